// Stand-in for Minecraft 1.10.2: a living entity; the host names the mob it stands for.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {

    private final String name;

    public EntityLivingBase(World world, String name) {
        super(world);
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }
}
