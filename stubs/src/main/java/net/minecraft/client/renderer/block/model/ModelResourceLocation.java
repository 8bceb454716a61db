// Stand-in for Minecraft 1.10.2.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {

    private final String field_177560_a;

    public ModelResourceLocation(String location, String variant) {
        super(location);
        this.field_177560_a = variant;
    }

    public String func_177518_c() {
        return field_177560_a;
    }
}
