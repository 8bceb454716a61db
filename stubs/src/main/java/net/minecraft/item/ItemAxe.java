// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

public class ItemAxe extends ItemTool {

    public ItemAxe(Item.ToolMaterial material) {
        // Unlike the game's axe, this passes no effective blocks, attack damage or attack speed.
        super(material);
    }
}
