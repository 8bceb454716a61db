// Stand-in for Minecraft 1.10.2: the attributes the mods name.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {

    /**
     * Name only; the game's attributes also carry default values and allowed ranges.
     */
    public static final IAttribute field_111267_a = () -> "generic.maxHealth";
    public static final IAttribute field_111266_c = () -> "generic.knockbackResistance";
    public static final IAttribute field_111263_d = () -> "generic.movementSpeed";
    public static final IAttribute field_188790_f = () -> "generic.attackSpeed";
    public static final IAttribute field_188792_h = () -> "generic.luck";
}
