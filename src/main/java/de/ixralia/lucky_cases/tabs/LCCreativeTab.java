/*
 * Defines a creative-inventory tab whose label the constructor passes unchanged to the
 * CreativeTabs base class.
 */
package de.ixralia.lucky_cases.tabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class LCCreativeTab extends CreativeTabs
{
    public LCCreativeTab(String label)
    {
        super(label);
    }

    // This tab has no icon item.
    @Override
    public Item func_78016_d()
    {
        return null;
    }
}
