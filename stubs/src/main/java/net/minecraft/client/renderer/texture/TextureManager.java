// Stand-in for Minecraft 1.10.2: binding checks that the texture is shipped, as the game logs a missing one.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    public void func_110577_a(ResourceLocation resource) {
        String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        if (getClass().getClassLoader().getResource(path) == null) System.err.println("Failed to load texture: " + resource);
    }
}
