// Stand-in for Forge (Minecraft 1.10.2): checks that the item model is shipped, as the game logs a missing one.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        String path = "assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json";
        if (ModelLoader.class.getClassLoader().getResource(path) == null) System.err.println("Exception loading model for variant " + model);
    }
}
