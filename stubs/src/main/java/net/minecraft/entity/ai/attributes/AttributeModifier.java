// Stand-in for Minecraft 1.10.2.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {

    private final String name;
    private final double amount;
    private final int operation;

    /**
     * Unlike the game, no UUID is made and the operation is not checked to be 0 to 2.
     */
    public AttributeModifier(String name, double amount, int operation) {
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public String func_111166_b() {
        return name;
    }

    public double func_111164_d() {
        return amount;
    }

    public int func_111169_c() {
        return operation;
    }
}
