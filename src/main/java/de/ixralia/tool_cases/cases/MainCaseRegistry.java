/*
 * Fills the loot lists of thirteen cases with CaseContent entries. register first enters each case
 * with CaseRegistry and calls CaseContentRegistry.init. It then scans Item.field_150901_e once and
 * splits items by type into sword, pickaxe, axe, hoe, shovel and armor lists. Each single-type
 * case gets one entry per matching item, tiered COMMON to VERY_RARE against the WOOD, STONE and
 * IRON (or LEATHER, CHAIN and IRON) materials, and the material case gets a fixed list. The armor,
 * tool and combat cases are built by copying earlier lists, so the order of the sections matters;
 * finishMainRegistration later sorts every registered case's list by rarity.
 */
package de.ixralia.tool_cases.cases;

import de.ixralia.tool_cases.LuckyCases;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

/**
 * Holds no state of its own; both methods work on the static CaseRegistry and the shared
 * CaseContentRegistry.INSTANCE.
 */
public class MainCaseRegistry {

    /**
     * Each case's list is obtained through registerCaseContentForCase before anything is added to
     * it, and each composite case is filled only after the lists it copies are complete.
     */
    public static void register() {
        CaseRegistry.registerToolCase(LuckyCases.pickaxe_case);
        CaseRegistry.registerToolCase(LuckyCases.sword_case);
        CaseRegistry.registerToolCase(LuckyCases.shovel_case);
        CaseRegistry.registerToolCase(LuckyCases.hoe_case);
        CaseRegistry.registerToolCase(LuckyCases.axe_case);

        CaseRegistry.registerToolCase(LuckyCases.boot_case);
        CaseRegistry.registerToolCase(LuckyCases.legging_case);
        CaseRegistry.registerToolCase(LuckyCases.chestplate_case);
        CaseRegistry.registerToolCase(LuckyCases.helmet_case);
        CaseRegistry.registerToolCase(LuckyCases.armor_case);

        CaseRegistry.registerToolCase(LuckyCases.tool_case);
        CaseRegistry.registerToolCase(LuckyCases.combat_case);
        CaseRegistry.registerToolCase(LuckyCases.material_case);

        // init runs before any use of CaseContentRegistry.INSTANCE further down.
        CaseContentRegistry.init();

        // Buckets filled by the single pass below; the armor bucket holds every slot and is
        // filtered per case later.
        List<ItemSword> swords = new ArrayList<>();
        List<ItemPickaxe> pickaxes = new ArrayList<>();
        List<ItemAxe> axes = new ArrayList<>();
        List<ItemHoe> hoes = new ArrayList<>();
        List<ItemSpade> shovels = new ArrayList<>();

        List<ItemArmor> armors = new ArrayList<>();

        //Gathering data
        Item.field_150901_e.forEach(item -> {
            // The else-if chain puts each item into at most one bucket, checking the sword type
            // first; an item matching none of these types is skipped entirely.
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
            }
        });

        //Creating contents for each tool case

        List<CaseContent> contentList;
        //Generate pickaxe case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.pickaxe_case).contentList;
        // Picks the first threshold the item's func_150913_i().func_77998_b() does not exceed. A
        // value equal to WOOD's gives COMMON, above WOOD but up to STONE gives UNCOMMON, up to
        // IRON gives RARE, and anything higher, including materials above IRON, gives VERY_RARE.
        // Because the checks run from WOOD upward, a value tied with two materials takes the lower
        // tier. Every entry gets 0, 1 and true, with a float falling 0.5, 0.4, 0.3, 0.2 as the
        // tier rises.
        for (ItemPickaxe pickaxe : pickaxes) {
            if (pickaxe.func_150913_i().func_77998_b() <= Item.ToolMaterial.WOOD.func_77998_b()) {
                contentList.add(new CaseContent(pickaxe, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
            } else if (pickaxe.func_150913_i().func_77998_b() <= Item.ToolMaterial.STONE.func_77998_b()) {
                contentList.add(new CaseContent(pickaxe, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
            } else if (pickaxe.func_150913_i().func_77998_b() <= Item.ToolMaterial.IRON.func_77998_b()) {
                contentList.add(new CaseContent(pickaxe, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
            } else {
                contentList.add(new CaseContent(pickaxe, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
            }
        }
        //Generate sword case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.sword_case).contentList;
        // Swords are tiered on func_150931_i() against each material's func_78000_c(), not on the
        // value used for pickaxes, but they get the same four tiers and arguments.
        for (ItemSword sword : swords) {
            if (sword.func_150931_i() <= Item.ToolMaterial.WOOD.func_78000_c()) {
                contentList.add(new CaseContent(sword, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
            } else if (sword.func_150931_i() <= Item.ToolMaterial.STONE.func_78000_c()) {
                contentList.add(new CaseContent(sword, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
            } else if (sword.func_150931_i() <= Item.ToolMaterial.IRON.func_78000_c()) {
                contentList.add(new CaseContent(sword, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
            } else {
                contentList.add(new CaseContent(sword, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
            }
        }
        //Generate shovel case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.shovel_case).contentList;
        // Same tiering and arguments as the pickaxe loop, applied to shovels.
        for (ItemSpade shovel : shovels) {
            if (shovel.func_150913_i().func_77998_b() <= Item.ToolMaterial.WOOD.func_77998_b()) {
                contentList.add(new CaseContent(shovel, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
            } else if (shovel.func_150913_i().func_77998_b() <= Item.ToolMaterial.STONE.func_77998_b()) {
                contentList.add(new CaseContent(shovel, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
            } else if (shovel.func_150913_i().func_77998_b() <= Item.ToolMaterial.IRON.func_77998_b()) {
                contentList.add(new CaseContent(shovel, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
            } else {
                contentList.add(new CaseContent(shovel, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
            }
        }
        //Generate hoe case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.hoe_case).contentList;
        // Hoes compare func_77612_l() with each material's func_77997_a(); ties again fall to the
        // lower tier.
        for (ItemHoe hoe : hoes) {
            if (hoe.func_77612_l() <= Item.ToolMaterial.WOOD.func_77997_a()) {
                contentList.add(new CaseContent(hoe, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
            } else if (hoe.func_77612_l() <= Item.ToolMaterial.STONE.func_77997_a()) {
                contentList.add(new CaseContent(hoe, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
            } else if (hoe.func_77612_l() <= Item.ToolMaterial.IRON.func_77997_a()) {
                contentList.add(new CaseContent(hoe, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
            } else {
                contentList.add(new CaseContent(hoe, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
            }
        }
        //Generate axe case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.axe_case).contentList;
        // Same tiering and arguments as the pickaxe loop, applied to axes.
        for (ItemAxe axe : axes) {
            if (axe.func_150913_i().func_77998_b() <= Item.ToolMaterial.WOOD.func_77998_b()) {
                contentList.add(new CaseContent(axe, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
            } else if (axe.func_150913_i().func_77998_b() <= Item.ToolMaterial.STONE.func_77998_b()) {
                contentList.add(new CaseContent(axe, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
            } else if (axe.func_150913_i().func_77998_b() <= Item.ToolMaterial.IRON.func_77998_b()) {
                contentList.add(new CaseContent(axe, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
            } else {
                contentList.add(new CaseContent(axe, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
            }
        }

        //Generate boot case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.boot_case).contentList;
        // Each of the four armor loops walks the whole armors list and keeps only items whose
        // field_77881_a equals its slot. It then compares field_77879_b with the LEATHER, CHAIN
        // and IRON values for that same slot, so a boot is ranked only against boot values. Armor
        // of any other slot adds nothing here.
        for (ItemArmor armor : armors) {
            if (armor.field_77881_a == EntityEquipmentSlot.FEET) {
                if (armor.field_77879_b <= ItemArmor.ArmorMaterial.LEATHER.func_78044_b(EntityEquipmentSlot.FEET)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.CHAIN.func_78044_b(EntityEquipmentSlot.FEET)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.IRON.func_78044_b(EntityEquipmentSlot.FEET)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
                } else {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
                }
            }
        }
        //Generate legging case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.legging_case).contentList;
        // Same filter and tiering as the boot loop, for the LEGS slot.
        for (ItemArmor armor : armors) {
            if (armor.field_77881_a == EntityEquipmentSlot.LEGS) {
                if (armor.field_77879_b <= ItemArmor.ArmorMaterial.LEATHER.func_78044_b(EntityEquipmentSlot.LEGS)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.CHAIN.func_78044_b(EntityEquipmentSlot.LEGS)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.IRON.func_78044_b(EntityEquipmentSlot.LEGS)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
                } else {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
                }
            }
        }
        //Generate chestplate case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.chestplate_case).contentList;
        // Same filter and tiering as the boot loop, for the CHEST slot.
        for (ItemArmor armor : armors) {
            if (armor.field_77881_a == EntityEquipmentSlot.CHEST) {
                if (armor.field_77879_b <= ItemArmor.ArmorMaterial.LEATHER.func_78044_b(EntityEquipmentSlot.CHEST)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.CHAIN.func_78044_b(EntityEquipmentSlot.CHEST)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.IRON.func_78044_b(EntityEquipmentSlot.CHEST)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
                } else {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
                }
            }
        }
        //Generate helmet case content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.helmet_case).contentList;
        // Same filter and tiering as the boot loop, for the HEAD slot.
        for (ItemArmor armor : armors) {
            if (armor.field_77881_a == EntityEquipmentSlot.HEAD) {
                if (armor.field_77879_b <= ItemArmor.ArmorMaterial.LEATHER.func_78044_b(EntityEquipmentSlot.HEAD)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.COMMON, 0, 1, true, 0.5F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.CHAIN.func_78044_b(EntityEquipmentSlot.HEAD)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.UNCOMMON, 0, 1, true, 0.4F));
                } else if (armor.field_77879_b <= ItemArmor.ArmorMaterial.IRON.func_78044_b(EntityEquipmentSlot.HEAD)) {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.RARE, 0, 1, true, 0.3F));
                } else {
                    contentList.add(new CaseContent(armor, EnumRarityLevel.VERY_RARE, 0, 1, true, 0.2F));
                }
            }
        }

        //Generating materials content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.material_case).contentList;
        // Material entries are listed by hand rather than scanned. All of them pass false and a
        // float of 0, while the two int arguments vary per item, for example 1 and 32 for these
        // COMMON blocks against 1 and 2 for the VERY_RARE ones.
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150346_d), EnumRarityLevel.COMMON, 1, 32, false, 0));
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150347_e), EnumRarityLevel.COMMON, 1, 32, false, 0));
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150348_b), EnumRarityLevel.COMMON, 1, 32, false, 0));
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150336_V), EnumRarityLevel.COMMON, 1, 32, false, 0));

        // Items are passed directly, while the blocks above and below are first wrapped in a new
        // ItemStack.
        contentList.add(new CaseContent(Items.field_151044_h, EnumRarityLevel.UNCOMMON, 1, 15, false, 0));
        contentList.add(new CaseContent(Items.field_151042_j, EnumRarityLevel.UNCOMMON, 1, 10, false, 0));
        contentList.add(new CaseContent(Items.field_151137_ax, EnumRarityLevel.UNCOMMON, 1, 20, false, 0));

        // RARE entries here have upper int arguments of 5 and 3, below the 10 to 20 used for the
        // UNCOMMON entries.
        contentList.add(new CaseContent(Items.field_151043_k, EnumRarityLevel.RARE, 1, 5, false, 0));
        contentList.add(new CaseContent(Items.field_151045_i, EnumRarityLevel.RARE, 1, 3, false, 0));
        contentList.add(new CaseContent(Items.field_151166_bC, EnumRarityLevel.RARE, 1, 3, false, 0));

        // The VERY_RARE block entries all use 1 and 2 for the int arguments.
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150402_ci), EnumRarityLevel.VERY_RARE, 1, 2, false, 0));
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150339_S), EnumRarityLevel.VERY_RARE, 1, 2, false, 0));
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150475_bE), EnumRarityLevel.VERY_RARE, 1, 2, false, 0));
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150451_bX), EnumRarityLevel.VERY_RARE, 1, 2, false, 0));
        contentList.add(new CaseContent(new ItemStack(Blocks.field_150484_ah), EnumRarityLevel.VERY_RARE, 1, 2, false, 0));


        //Generating armor content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.armor_case).contentList;
        // Copies the four slot lists as they stand now, so this section must come after them.
        // addAll copies element references, so the same CaseContent objects sit in both lists, but
        // entries added to a slot list afterwards would not appear here.
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.boot_case).contentList);
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.legging_case).contentList);
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.chestplate_case).contentList);
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.helmet_case).contentList);

        //Generating tool content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.tool_case).contentList;
        // tool_case collects shovel, pickaxe, axe and hoe entries but not swords, which reach
        // combat_case instead.
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.shovel_case).contentList);
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.pickaxe_case).contentList);
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.axe_case).contentList);
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.hoe_case).contentList);

        //Generating combat content
        contentList = CaseContentRegistry.INSTANCE.registerCaseContentForCase(LuckyCases.combat_case).contentList;
        // Reads armor_case, which is complete only after the section above, so the armor and
        // combat sections cannot swap places.
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.armor_case).contentList);
        contentList.addAll(CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.sword_case).contentList);
        // The extra combat entries follow the two argument shapes used earlier: a single item with
        // true and a float, or stacks with false and 0.
        contentList.add(new CaseContent(Items.field_151031_f, EnumRarityLevel.RARE, 0, 1, true, 0.5F));
        contentList.add(new CaseContent(new ItemStack(Items.field_151153_ao), EnumRarityLevel.RARE, 1, 3, false, 0));
        // The ItemStack constructor's third argument sets metadata 1, so this is a separate entry
        // from the plain stack above, with its own rarity and amounts.
        contentList.add(new CaseContent(new ItemStack(Items.field_151153_ao, 1, 1), EnumRarityLevel.VERY_RARE, 1, 1, false, 0));
        contentList.add(new CaseContent(new ItemStack(Items.field_151032_g), EnumRarityLevel.UNCOMMON, 1, 10, false, 0));

    }

    /**
     * Sorts each list by the ascending ordinal of getRarity(), that is, by EnumRarityLevel
     * declaration order. It fetches content for every entry in CaseRegistry.registry, so it
     * depends on register having created those lists. Before the sort, combined lists keep their
     * build order, for example combat_case holds armor, then swords, then the extra entries. Each
     * list is sorted on its own, so CaseContent objects shared between lists are not reordered
     * together.
     */
    public static void finishMainRegistration() {
        for (CaseRegistry.CaseRegistryEntry registry : CaseRegistry.registry) {
            CaseContentRegistry.INSTANCE.getContentForCase(registry.toolCase).contentList.sort((o1, o2) -> Integer.compare(o1.getRarity().ordinal(), o2.getRarity().ordinal()));
        }
    }
}
