package de.ixralia.lucky_cases.attribute;

import de.ixralia.lucky_cases.LuckyCases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class LCAttributeCalculator {

    /**
     * Adds between minAttributesToGet and maxAtrributesToGet different attributes that fit one of
     * the slots, fewer when not enough fit. Each gets a random amount in [min, max] and one random
     * slot that both it and the item allow.
     */
    public static void addRandomAttributesToItemStack(ItemStack stack, List<LCAttribute> attributes, List<EntityEquipmentSlot> slots) {
        Random random = new Random();
        List<LCAttribute> fitting = new ArrayList<>();
        for (LCAttribute attribute : attributes) {
            if (!Collections.disjoint(attribute.slots, slots)) fitting.add(attribute);
        }

        // A minimum above the maximum (the config allows it) gives the minimum.
        int count = LuckyCases.minAttributesToGet + random.nextInt(Math.max(LuckyCases.maxAtrributesToGet - LuckyCases.minAttributesToGet, 0) + 1);
        // Shuffling and taking the first ones picks distinct attributes.
        Collections.shuffle(fitting, random);
        for (LCAttribute attribute : fitting.subList(0, Math.min(count, fitting.size()))) {
            List<EntityEquipmentSlot> attributeSlots = new ArrayList<>(attribute.slots);
            attributeSlots.retainAll(slots);
            EntityEquipmentSlot slot = attributeSlots.get(random.nextInt(attributeSlots.size()));
            double amount = attribute.min + random.nextDouble() * (attribute.max - attribute.min);
            stack.func_185129_a(attribute.name, new AttributeModifier(attribute.name, amount, attribute.operation), slot);
        }
    }
}
