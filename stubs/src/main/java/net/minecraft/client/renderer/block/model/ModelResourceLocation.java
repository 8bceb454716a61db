// Stand-in for Minecraft 1.10.2.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {

    public ModelResourceLocation(String location, String variant) {
        // Drops the variant, unlike the game, which keeps it.
        super(location);
    }
}
