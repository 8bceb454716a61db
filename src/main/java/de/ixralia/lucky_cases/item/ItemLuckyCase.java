/*
 * Gives a lucky case item its name, tooltip and use behaviour from the case name stored in its
 * NBT, looking that name up in ServersCaseContentCache. On use, it requires LuckyCases.case_key in
 * the inventory unless player.field_71075_bZ.field_75098_d is set. The key is only checked here;
 * SpinMessageToServer's handler later consumes it. Name and tooltip fall back to defaults when the
 * stack has no NBT or the cache has no matching entry.
 */
package de.ixralia.lucky_cases.item;

import com.google.common.collect.Multimap;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.LuckyCaseGenerator;
import de.ixralia.lucky_cases.cases.content.ContentHelper;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.client.ClientProxy;
import de.ixralia.lucky_cases.client.case_cache.ServersCaseContentCache;
import de.ixralia.lucky_cases.helper.Inventories;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemLuckyCase extends BasicItem {

    /**
     * NBT key under which each case stack stores the name of its case; every lookup in this class
     * reads it with func_74779_i.
     */
    public static final String case_name_nbt = "case_name_nbt";

    public ItemLuckyCase(String name) {
        super(name, 1);
    }

    /**
     * Attaches an empty compound to any stack that lacks one, so the case-name reads in the other
     * methods find a compound.
     */
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(ItemStack itemStack, World world, EntityPlayer player, EnumHand hand) {
        NBTTagCompound nbt = itemStack.func_77978_p();

        // Players with field_75098_d set skip the key check entirely; others fail here without a
        // key, and the key is not taken until the server handles the spin.
        if (!player.field_71075_bZ.field_75098_d && !Inventories.hasItem(player.field_71071_by, LuckyCases.case_key)) {
            if (world.field_72995_K) ClientProxy.handleCaseClickNoKey();

            return new ActionResult<>(EnumActionResult.FAIL, itemStack);
        }

        // The screen only opens when world.field_72995_K is true, and only for a case name that
        // the cache can resolve to an entry.
        if (world.field_72995_K) {
            CaseRegistry.CaseRegistryEntry entry = ServersCaseContentCache.INSTANCE.getEntryByName(nbt.func_74779_i(case_name_nbt));
            // A case that the server sent no contents for has no screen to open
            if (entry != null) ClientProxy.handleCaseClick(entry, hand);
        }

        return new ActionResult<>(EnumActionResult.SUCCESS, itemStack);
    }

    /**
     * Lists the possible contents under a fixed header line, reading them from the cached content
     * list for the stack's case name; with no NBT only the header is shown.
     */
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        tooltip.add(I18n.func_135052_a("lucky_cases_lucky_case_tooltip_what_you_can_get.info"));
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt != null) {
            CaseContentList contentList = ServersCaseContentCache.INSTANCE.getCacheContent(ServersCaseContentCache.INSTANCE.getEntryByName(nbt.func_74779_i(case_name_nbt)));
            // Ten or more item contents are grouped into one line per rarity level, names joined
            // by " | ", so two items A and B of one rarity give "A | B", each name prefixed with
            // its rarity's formatting; nine or fewer get one line per item.
            if (contentList != null && contentList.collectItemBasedCaseContent().size() >= 10) {
                for (EnumRarityLevel value : EnumRarityLevel.values()) {
                    String s = "";

                    boolean first = true;
                    for (ItemBasedCaseContent itemBasedCaseContent : ContentHelper.convertToItemBasedCaseContent(contentList.getContentsByRarity(value))) {
                        if (!first) s += " | ";
                        first = false;
                        s += itemBasedCaseContent.getRarity().getFormatting() + itemBasedCaseContent.getItemStack().func_82833_r();
                    }

                    // A rarity level with no contents still adds a line, which is then empty.
                    tooltip.add(s);
                }
            } else if (contentList != null) {
                for (ItemBasedCaseContent itemBasedCaseContent : contentList.collectItemBasedCaseContent()) {
                    tooltip.add(itemBasedCaseContent.getRarity().getFormatting() + itemBasedCaseContent.getItemStack().func_82833_r());
                }
            }
        }
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return super.getAttributeModifiers(slot, stack);
    }

    /**
     * Adds one generated case stack per content list in ServersCaseContentCache, in cache order;
     * an empty cache adds nothing.
     */
    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List<ItemStack> subItems) {
        for (CaseContentList contentList : ServersCaseContentCache.INSTANCE.getCache()) {
            subItems.add(LuckyCaseGenerator.generateLuckyCase(contentList.entry.caseName));
        }
    }

    /**
     * Chooses the displayed name from the cached entry; a stack without NBT or with an unknown
     * case name keeps the name from the superclass.
     */
    @Override
    public String func_77653_i(ItemStack stack) {
        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            CaseRegistry.CaseRegistryEntry entry = ServersCaseContentCache.INSTANCE.getEntryByName(nbt.func_74779_i(case_name_nbt));
            if (entry == null) return super.func_77653_i(stack);
            // For a case named "weapons" the translation key is "lucky_cases_weapons.lucky_case";
            // without localisation the entry's fixed localizedName is shown.
            if (entry.useLocalisation) return I18n.func_135052_a("lucky_cases_" + entry.caseName + ".lucky_case");
            else return entry.localizedName;
        }
        return super.func_77653_i(stack);
    }
}
