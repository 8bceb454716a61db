// Stand-in for Minecraft 1.10.2: a creative inventory tab; every tab made is kept in order.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public abstract class CreativeTabs {

    public static final List<CreativeTabs> field_78032_a = new ArrayList<>();

    private final String field_78034_o;

    public CreativeTabs(String label) {
        this.field_78034_o = label;
        field_78032_a.add(this);
    }

    public String func_78013_b() {
        return field_78034_o;
    }

    public abstract Item func_78016_d();
}
