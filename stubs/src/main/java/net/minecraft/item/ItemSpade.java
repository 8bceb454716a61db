// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

public class ItemSpade extends ItemTool {

    public ItemSpade(Item.ToolMaterial material) {
        // Unlike the game's shovel, this passes no effective blocks, attack damage or attack
        // speed.
        super(material);
    }
}
