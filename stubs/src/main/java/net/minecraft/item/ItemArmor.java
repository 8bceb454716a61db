// Stand-in for Minecraft 1.10.2: an armor piece with its material's real protection per slot.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {

    private static final int[] field_77882_bY = {13, 15, 16, 11};

    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    private final ItemArmor.ArmorMaterial field_77878_bZ;

    /**
     * The render index is ignored, though the game stores it; the game also sets the combat tab
     * and armor toughness.
     */
    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.field_77878_bZ = material;
        this.field_77881_a = slot;
        this.field_77879_b = material.func_78044_b(slot);
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_78046_a(slot));
    }

    @Override
    public int func_77619_b() {
        return field_77878_bZ.func_78045_a();
    }

    public enum ArmorMaterial {
        /**
         * The game's materials also carry toughness, which is 2 for diamond.
         */
        LEATHER(5, new int[]{1, 2, 3, 1}, 15), CHAIN(15, new int[]{1, 4, 5, 2}, 12), IRON(15, new int[]{2, 5, 6, 2}, 9),
        GOLD(7, new int[]{1, 3, 5, 2}, 25), DIAMOND(33, new int[]{3, 6, 8, 3}, 10);

        private final int maxDamageFactor;
        /** Indexed by the slot index: feet, legs, chest, head. */
        private final int[] damageReductionAmountArray;
        private final int enchantability;

        ArmorMaterial(int maxDamageFactor, int[] damageReductionAmountArray, int enchantability) {
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = damageReductionAmountArray;
            this.enchantability = enchantability;
        }

        public int func_78046_a(EntityEquipmentSlot slot) {
            return field_77882_bY[slot.func_188454_b()] * maxDamageFactor;
        }

        public int func_78044_b(EntityEquipmentSlot slot) {
            return damageReductionAmountArray[slot.func_188454_b()];
        }

        public int func_78045_a() {
            return enchantability;
        }
    }
}
