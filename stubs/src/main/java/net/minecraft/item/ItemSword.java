// Stand-in for Minecraft 1.10.2: a sword, whose damage value is its material's.
package net.minecraft.item;

public class ItemSword extends Item {

    private final Item.ToolMaterial field_150933_b;

    public ItemSword(Item.ToolMaterial material) {
        this.field_150933_b = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
    }

    public float func_150931_i() {
        return field_150933_b.func_78000_c();
    }

    @Override
    public int func_77619_b() {
        return field_150933_b.func_77995_e();
    }
}
