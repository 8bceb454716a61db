// Stand-in for Minecraft 1.10.2: a stack with size, damage and NBT; enchantments and attribute modifiers live in the NBT as in the game.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public final class ItemStack {

    public int field_77994_a;
    private final Item field_151002_e;
    private int field_77991_e;
    private NBTTagCompound field_77990_d;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    public ItemStack(Item item, int amount, int meta) {
        this.field_151002_e = item;
        this.field_77994_a = amount;
        this.field_77991_e = Math.max(meta, 0);
    }

    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) {
        return field_151002_e.func_77659_a(this, world, player, hand);
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_77952_i() {
        return field_77991_e;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public void func_77964_b(int meta) {
        this.field_77991_e = Math.max(meta, 0);
    }

    public int func_77958_k() {
        return field_151002_e.getMaxDamage(this);
    }

    public boolean func_77984_f() {
        return field_151002_e.func_77645_m();
    }

    public int func_77976_d() {
        return field_151002_e.func_77639_j();
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound nbt) {
        this.field_77990_d = nbt;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = field_77990_d.func_74737_b();
        return copy;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public String func_82833_r() {
        NBTTagCompound display = field_77990_d == null ? null : field_77990_d.func_74775_l("display");
        if (display != null && display.func_74764_b("Name")) return display.func_74779_i("Name");
        return field_151002_e.func_77653_i(this);
    }

    /**
     * This stub gives only the bracketed name, while the game's version also colours it by rarity,
     * italicises a custom name and adds a hover tooltip.
     */
    public ITextComponent func_151000_E() {
        return new TextComponentString("[" + func_82833_r() + "]");
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_74764_b("ench")) field_77990_d.func_74782_a("ench", new NBTTagList());
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
        tag.func_74777_a("lvl", (short) level);
        func_77986_q().func_74742_a(tag);
    }

    public NBTTagList func_77986_q() {
        return field_77990_d == null ? null : field_77990_d.func_150295_c("ench", 10);
    }

    /**
     * Unlike the game, no UUIDMost or UUIDLeast tags are written for the modifier.
     */
    public void func_185129_a(String attributeName, AttributeModifier modifier, EntityEquipmentSlot slot) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_74764_b("AttributeModifiers")) field_77990_d.func_74782_a("AttributeModifiers", new NBTTagList());
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("AttributeName", attributeName);
        tag.func_74778_a("Name", modifier.func_111166_b());
        tag.func_74780_a("Amount", modifier.func_111164_d());
        tag.func_74768_a("Operation", modifier.func_111169_c());
        if (slot != null) tag.func_74778_a("Slot", slot.func_188450_d());
        field_77990_d.func_150295_c("AttributeModifiers", 10).func_74742_a(tag);
    }

    /** Name, the item's own lines, enchantments and attribute modifiers. */
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        field_151002_e.func_77624_a(this, player, lines, advanced);
        if (field_77990_d != null) {
            addEnchantmentLines(func_77986_q(), lines);
            NBTTagList modifiers = field_77990_d.func_150295_c("AttributeModifiers", 10);
            for (int i = 0; i < modifiers.func_74745_c(); i++) {
                NBTTagCompound tag = modifiers.func_150305_b(i);
                lines.add("When in " + tag.func_74779_i("Slot") + ": " + (tag.func_74769_h("Amount") >= 0 ? "+" : "") + tag.func_74769_h("Amount")
                        + (tag.func_74762_e("Operation") == 0 ? " " : "x ") + tag.func_74779_i("AttributeName"));
            }
        }
        return lines;
    }

    static void addEnchantmentLines(NBTTagList enchantments, List<String> lines) {
        for (int i = 0; enchantments != null && i < enchantments.func_74745_c(); i++) {
            NBTTagCompound tag = enchantments.func_150305_b(i);
            lines.add(Enchantment.func_185262_c(tag.func_74762_e("id")).func_77316_c(tag.func_74762_e("lvl")));
        }
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + field_151002_e.func_77658_a() + "@" + field_77991_e;
    }
}
