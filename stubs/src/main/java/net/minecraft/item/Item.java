// Stand-in for Minecraft 1.10.2 / Forge: an item type, and the registry of every item with the vanilla ones.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item> {

    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    private static final Map<Block, Item> field_179220_a = new HashMap<>();
    private static int nextId = 256;

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private String field_77774_bZ;
    private CreativeTabs field_77701_a;
    private ResourceLocation registryName;

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public Item func_77655_b(String unlocalizedName) {
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return field_77701_a;
    }

    /** Forge: a name without a domain gets the id of the mod being loaded. */
    public final Item setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name.contains(":") ? name : Loader.activeModId + ":" + name));
    }

    @Override
    public final Item setRegistryName(ResourceLocation name) {
        // A name can be set again here; Forge throws when an entry already has a registry name.
        this.registryName = name;
        return this;
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public boolean func_77645_m() {
        return field_77699_b > 0 && !field_77787_bX;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int func_77619_b() {
        return 0;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /** The lang file's name; vanilla items, whose names are not shipped, show their registry name in title case. */
    public String func_77653_i(ItemStack stack) {
        String key = func_77667_c(stack) + ".name";
        String name = I18n.func_135052_a(key);
        if (!name.equals(key) || registryName == null) return name.trim();
        // The title-cased fallback exists only here; the game returns the untranslated key,
        // trimmed, when no translation is found.
        StringBuilder title = new StringBuilder();
        for (String word : registryName.func_110623_a().split("_"))
            title.append(title.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return title.toString();
    }

    public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, stack);
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
    }

    public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> subItems) {
        subItems.add(new ItemStack(item));
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return HashMultimap.create();
    }

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return field_150901_e.func_148754_a(id);
    }

    public static Item func_150898_a(Block block) {
        return field_179220_a.get(block);
    }

    /** By registry name ("minecraft:stick" or "stick") or numeric id; null when unknown. */
    public static Item func_111206_d(String id) {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        return item != null || !id.matches("\\d+") ? item : func_150899_d(Integer.parseInt(id));
    }

    public static void register(ResourceLocation name, Item item) {
        item.setRegistryName(name);
        // Ids count up from 256 in registration order, so vanilla items do not get their game ids
        // (stick is 280 in the game) and numeric lookups find other items.
        field_150901_e.func_177775_a(nextId++, name, item);
    }

    private static Item vanilla(String name, Item item) {
        register(new ResourceLocation(name), item.func_77655_b(name));
        return item;
    }

    /**
     * The vanilla items with their real material values: every tool and armor piece of every
     * material, some foods, and the items the mods and the default configs name.
     */
    public static void func_150900_l() {
        for (Block block : Block.field_149771_c)
            field_179220_a.put(block, vanilla(Block.field_149771_c.func_177774_c(block).func_110623_a(), new Item()));
        String[] toolNames = {"wooden", "stone", "iron", "golden", "diamond"};
        ToolMaterial[] tools = {ToolMaterial.WOOD, ToolMaterial.STONE, ToolMaterial.IRON, ToolMaterial.GOLD, ToolMaterial.EMERALD};
        for (int i = 0; i < tools.length; i++) {
            vanilla(toolNames[i] + "_sword", new ItemSword(tools[i]));
            vanilla(toolNames[i] + "_shovel", new ItemSpade(tools[i]));
            vanilla(toolNames[i] + "_pickaxe", new ItemPickaxe(tools[i]));
            vanilla(toolNames[i] + "_axe", new ItemAxe(tools[i]));
            vanilla(toolNames[i] + "_hoe", new ItemHoe(tools[i]));
        }
        String[] armorNames = {"leather", "chainmail", "iron", "golden", "diamond"};
        for (int i = 0; i < armorNames.length; i++) {
            ItemArmor.ArmorMaterial material = ItemArmor.ArmorMaterial.values()[i];
            vanilla(armorNames[i] + "_helmet", new ItemArmor(material, 0, EntityEquipmentSlot.HEAD));
            vanilla(armorNames[i] + "_chestplate", new ItemArmor(material, 0, EntityEquipmentSlot.CHEST));
            vanilla(armorNames[i] + "_leggings", new ItemArmor(material, 0, EntityEquipmentSlot.LEGS));
            vanilla(armorNames[i] + "_boots", new ItemArmor(material, 0, EntityEquipmentSlot.FEET));
        }
        String[] foods = {"apple 4", "bread 5", "cooked_beef 8", "cookie 2", "golden_carrot 6", "carrot 3", "baked_potato 5",
                "cooked_porkchop 8", "cooked_chicken 6", "rotten_flesh 4", "melon 2"};
        // Every food here gets 0.6 saturation; the game sets it per food, for example 0.3 for
        // apple and 0.8 for cooked beef.
        for (String food : foods) vanilla(food.split(" ")[0], new ItemFood(Integer.parseInt(food.split(" ")[1]), 0.6F, false));
        vanilla("golden_apple", new ItemFood(4, 1.2F, false) {
            @Override
            public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> subItems) {
                subItems.add(new ItemStack(item, 1, 0));
                subItems.add(new ItemStack(item, 1, 1));
            }
        }.func_77627_a(true));
        for (String name : new String[]{"stick", "coal", "diamond", "emerald", "iron_ingot", "gold_ingot", "redstone", "quartz",
                "prismarine_crystals", "brick", "netherbrick", "string", "leather", "paper", "book", "arrow", "spectral_arrow", "experience_bottle"})
            vanilla(name, new Item());
        vanilla("dye", new Item().func_77627_a(true));
        vanilla("bow", new Item() {
            @Override
            public int func_77619_b() {
                return 1;
            }
        }.func_77656_e(384).func_77625_d(1));
        vanilla("tipped_arrow", new Item() {
            @Override
            public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> subItems) {
                // Only four potions are listed; the game lists one arrow for each registered
                // potion type.
                for (String potion : new String[]{"swiftness", "healing", "poison", "strength"}) {
                    ItemStack stack = new ItemStack(item);
                    stack.func_77982_d(new NBTTagCompound());
                    stack.func_77978_p().func_74778_a("Potion", "minecraft:" + potion);
                    subItems.add(stack);
                }
            }

            @Override
            public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
                // Shows the raw potion id, whereas the game lists the potion's effects and
                // durations.
                if (stack.func_77942_o()) tooltip.add("Potion: " + stack.func_77978_p().func_74779_i("Potion"));
            }
        });
        vanilla("enchanted_book", new Item() {
            /** One book per enchantment, at its highest level. */
            @Override
            public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> subItems) {
                for (Enchantment enchantment : Enchantment.field_185264_b) {
                    ItemStack stack = new ItemStack(item);
                    NBTTagCompound stored = new NBTTagCompound();
                    stored.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
                    stored.func_74777_a("lvl", (short) enchantment.func_77325_b());
                    NBTTagList list = new NBTTagList();
                    list.func_74742_a(stored);
                    stack.func_77982_d(new NBTTagCompound());
                    stack.func_77978_p().func_74782_a("StoredEnchantments", list);
                    subItems.add(stack);
                }
            }

            @Override
            public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
                ItemStack.addEnchantmentLines(stack.func_77978_p().func_150295_c("StoredEnchantments", 10), tooltip);
            }
        }.func_77625_d(1));
    }

    public enum ToolMaterial {
        /**
         * Uses, efficiency, damage and enchantability match the game, but the harvest level each
         * material has there is left out.
         */
        WOOD(59, 2.0F, 0.0F, 15), STONE(131, 4.0F, 1.0F, 5), IRON(250, 6.0F, 2.0F, 14), EMERALD(1561, 8.0F, 3.0F, 10), GOLD(32, 12.0F, 0.0F, 22);

        private final int maxUses;
        private final float efficiency;
        private final float damageVsEntity;
        private final int enchantability;

        ToolMaterial(int maxUses, float efficiency, float damageVsEntity, int enchantability) {
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damageVsEntity = damageVsEntity;
            this.enchantability = enchantability;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_77998_b() {
            return efficiency;
        }

        public float func_78000_c() {
            return damageVsEntity;
        }

        public int func_77995_e() {
            return enchantability;
        }
    }
}
