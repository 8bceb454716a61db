package de.ixralia.lucky_cases.registry.command;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.ICaseContent;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.cases.content.SubItemBasedCaseContent;
import de.ixralia.lucky_cases.registry.IRegistryCommand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

/**
 * collectItems [kind]: adds every registered item of one kind, ranked by its material.
 */
public class CollectItemsCommand implements IRegistryCommand {

    /**
     * Enchantment and attribute chance of each tier, from COMMON to VERY_RARE.
     */
    private static final float[] CHANCES = {0.5F, 0.4F, 0.3F, 0.2F};

    private List<ItemSword> swords;
    private List<ItemPickaxe> pickaxes;
    private List<ItemAxe> axes;
    private List<ItemHoe> hoes;
    private List<ItemSpade> shovels;
    private List<ItemArmor> armors;
    private List<ItemFood> foods;

    @Override
    public String getCommandName() {
        return "collectItems";
    }

    @Override
    public void postInit() {
        // postInit runs before every command line, but all items are registered by then, so the
        // registry is scanned only the first time.
        if (swords != null) return;
        swords = new ArrayList<>();
        pickaxes = new ArrayList<>();
        axes = new ArrayList<>();
        hoes = new ArrayList<>();
        shovels = new ArrayList<>();
        armors = new ArrayList<>();
        foods = new ArrayList<>();

        Item.field_150901_e.forEach(item -> {
            // This is an if/else chain, so each item lands in at most one list, chosen by the
            // first instanceof that matches. Items matching none of these types are ignored.
            if (item instanceof ItemSword) {
                swords.add((ItemSword) item);
            } else if (item instanceof ItemPickaxe) {
                pickaxes.add((ItemPickaxe) item);
            } else if (item instanceof ItemAxe) {
                axes.add((ItemAxe) item);
            } else if (item instanceof ItemHoe) {
                hoes.add((ItemHoe) item);
            } else if (item instanceof ItemSpade) {
                shovels.add((ItemSpade) item);
            } else if (item instanceof ItemArmor) {
                armors.add((ItemArmor) item);
            } else if (item instanceof ItemFood) {
                foods.add((ItemFood) item);
            }
        });
    }

    @Override
    public void processCommand(List<String> args, List<String> tildeSegments, CaseContentList list, CaseRegistry.CaseRegistryEntry entry) {
        List<ICaseContent> contents = list.contentList;
        switch (args.get(0)) {
            case "pickaxe":
                addTools(contents, pickaxes);
                break;
            case "sword":
                // Swords compare their func_150931_i value with each material's func_78000_c.
                for (ItemSword sword : swords) {
                    contents.add(ranked(sword, sword.func_150931_i(), Item.ToolMaterial.WOOD.func_78000_c(), Item.ToolMaterial.STONE.func_78000_c(), Item.ToolMaterial.IRON.func_78000_c()));
                }
                break;
            case "shovel":
                addTools(contents, shovels);
                break;
            case "axe":
                addTools(contents, axes);
                break;
            case "hoe":
                // Hoes compare their func_77612_l with each material's func_77997_a.
                for (ItemHoe hoe : hoes) {
                    contents.add(ranked(hoe, hoe.func_77612_l(), Item.ToolMaterial.WOOD.func_77997_a(), Item.ToolMaterial.STONE.func_77997_a(), Item.ToolMaterial.IRON.func_77997_a()));
                }
                break;
            case "boot":
                addArmor(contents, EntityEquipmentSlot.FEET);
                break;
            case "legs":
                addArmor(contents, EntityEquipmentSlot.LEGS);
                break;
            case "chestplate":
                addArmor(contents, EntityEquipmentSlot.CHEST);
                break;
            case "helmet":
                addArmor(contents, EntityEquipmentSlot.HEAD);
                break;
            case "food":
                // Ranked by heal amount: below 4, 4 to 5, 6 to 7, 8 and above.
                for (ItemFood food : foods) {
                    ItemStack stack = new ItemStack(food);
                    int heal = food.func_150905_g(stack);
                    EnumRarityLevel rarity = heal < 4 ? EnumRarityLevel.COMMON : heal < 6 ? EnumRarityLevel.UNCOMMON : heal < 8 ? EnumRarityLevel.RARE : EnumRarityLevel.VERY_RARE;
                    contents.add(new ItemBasedCaseContent(stack, rarity, 1, 16, 0, 0));
                }
                break;
            case "enchantBooks":
                // The enchanted book's sub-items are one book per enchantment.
                contents.add(new SubItemBasedCaseContent(Item.func_111206_d("minecraft:enchanted_book"), EnumRarityLevel.RARE, 1, 1, 0, 0));
                break;
            default:
                throw new RuntimeException("Unknown item kind for collectItems: " + args.get(0));
        }
    }

    /**
     * Tools compare their material's func_77998_b with that of each vanilla material.
     */
    private static void addTools(List<ICaseContent> contents, List<? extends ItemTool> tools) {
        for (ItemTool tool : tools) {
            contents.add(ranked(tool, tool.func_150913_i().func_77998_b(), Item.ToolMaterial.WOOD.func_77998_b(), Item.ToolMaterial.STONE.func_77998_b(), Item.ToolMaterial.IRON.func_77998_b()));
        }
    }

    /**
     * Only pieces for the slot are kept. Each threshold is taken for the same slot, so pieces are
     * ranked against vanilla pieces of their own kind.
     */
    private void addArmor(List<ICaseContent> contents, EntityEquipmentSlot slot) {
        for (ItemArmor armor : armors) {
            if (armor.field_77881_a == slot) {
                contents.add(ranked(armor, armor.field_77879_b, ItemArmor.ArmorMaterial.LEATHER.func_78044_b(slot), ItemArmor.ArmorMaterial.CHAIN.func_78044_b(slot), ItemArmor.ArmorMaterial.IRON.func_78044_b(slot)));
            }
        }
    }

    /**
     * The thresholds are inclusive upper bounds of COMMON, UNCOMMON and RARE, taken from the vanilla
     * materials, so a value equal to the second one is UNCOMMON. Anything above the third,
     * including materials not named here, is VERY_RARE.
     */
    private static ItemBasedCaseContent ranked(Item item, float value, float common, float uncommon, float rare) {
        int tier = value <= common ? 0 : value <= uncommon ? 1 : value <= rare ? 2 : 3;
        return new ItemBasedCaseContent(new ItemStack(item), EnumRarityLevel.values()[tier], 0, 1, CHANCES[tier], CHANCES[tier]);
    }
}
