/*
 * Item base that sets max stack size (64 unless given), registry name, a lucky_cases_ prefixed
 * unlocalized name and the mod's creative tab, then registers itself while constructed.
 */
package de.ixralia.lucky_cases.item;

import de.ixralia.lucky_cases.LuckyCases;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BasicItem extends Item {

    public BasicItem(String name) {
        this(name, 64);
    }

    public BasicItem(String name, int maxStackSize) {
        super();
        this.func_77625_d(maxStackSize);
        this.setRegistryName(name);
        this.func_77655_b("lucky_cases_" + name);
        this.func_77637_a(LuckyCases.lucky_cases_tab);

        GameRegistry.register(this);
    }
}
