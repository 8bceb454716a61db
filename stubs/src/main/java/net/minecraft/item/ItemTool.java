// Stand-in for Minecraft 1.10.2: a tool of a material, with its durability and enchantability.
package net.minecraft.item;

public class ItemTool extends Item {

    protected Item.ToolMaterial field_77862_b;

    protected ItemTool(Item.ToolMaterial material) {
        this.field_77862_b = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
    }

    public Item.ToolMaterial func_150913_i() {
        return field_77862_b;
    }

    @Override
    public int func_77619_b() {
        return field_77862_b.func_77995_e();
    }
}
