// Stand-in for Minecraft 1.10.2: the cause of a death, with the entity that caused it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {

    private final Entity entity;

    private DamageSource(Entity entity) {
        this.entity = entity;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource(player);
    }

    public Entity func_76346_g() {
        return entity;
    }
}
