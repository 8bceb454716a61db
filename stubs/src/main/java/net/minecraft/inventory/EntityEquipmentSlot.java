// Stand-in for Minecraft 1.10.2.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    /**
     * Keeps only the per-type index and name; the game's slots also carry a hand or armor type and
     * a second index.
     */
    MAINHAND(0, "mainhand"), OFFHAND(1, "offhand"), FEET(0, "feet"), LEGS(1, "legs"), CHEST(2, "chest"), HEAD(3, "head");

    private final int index;
    private final String name;

    EntityEquipmentSlot(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int func_188454_b() {
        return index;
    }

    public String func_188450_d() {
        return name;
    }
}
