package de.ixralia.lucky_cases.attribute;

import java.util.List;

import net.minecraft.inventory.EntityEquipmentSlot;

/**
 * An attribute that case results may get, from one line of the config's attribute list.
 */
public class LCAttribute {

    /**
     * The attribute's name, e.g. "generic.maxHealth"; also used as the modifier's name.
     */
    public final String name;
    public final double min;
    public final double max;
    /**
     * The modifier operation: 0 adds the amount, 1 and 2 multiply.
     */
    public final int operation;
    /**
     * The slots in which the modifier may apply.
     */
    public final List<EntityEquipmentSlot> slots;

    public LCAttribute(String name, double min, double max, int operation, List<EntityEquipmentSlot> slots) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.operation = operation;
        this.slots = slots;
    }
}
