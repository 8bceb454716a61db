// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {

    public ItemPickaxe(Item.ToolMaterial material) {
        // Unlike the game's pickaxe, this passes no effective blocks, attack damage or attack
        // speed.
        super(material);
    }
}
