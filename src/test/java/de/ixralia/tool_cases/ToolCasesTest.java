/*
 * These tests exercise the tool_cases mod through the same Host harness. Loading registers 13
 * cases whose contents are ranked by material. Using a case needs a key unless in creative mode,
 * and "click 1" consumes key and case and fixes an outcome whose damage follows the rolled
 * condition. Other tests cover the full-inventory drop, stack size ranges, scrolling the grid,
 * timed drops with a saved counter, the spin tiers and the condition bands. Each test starts from
 * Host.fresh(), and those that change shared content lists restore them in finally.
 */
package de.ixralia.tool_cases;

import de.ixralia.Host;
import de.ixralia.tool_cases.capability.ITCCapability;
import de.ixralia.tool_cases.cases.CaseContent;
import de.ixralia.tool_cases.cases.CaseContentList;
import de.ixralia.tool_cases.cases.CaseContentRegistry;
import de.ixralia.tool_cases.cases.CaseRegistry;
import de.ixralia.tool_cases.cases.EnumCondition;
import de.ixralia.tool_cases.cases.EnumRarityLevel;
import de.ixralia.tool_cases.client.gui.GuiOpenCase;
import de.ixralia.tool_cases.helper.Inventories;
import de.ixralia.tool_cases.item.ItemToolCase;
import de.ixralia.tool_cases.spin.SpinGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ToolCasesTest {

    @BeforeEach
    void setUp() throws Exception {
        Host.fresh();
    }

    private static ITCCapability cap() {
        // The capability lives on Main.serverPlayer and holds the outcome and the drop counter.
        return Main.serverPlayer.getCapability(LuckyCases.TC_CAP, null);
    }

    /**
     * The case item itself is the key into CaseContentRegistry. Rarity names are listed in content
     * order.
     */
    private static String rarities(ItemToolCase caze) {
        return CaseContentRegistry.INSTANCE.getContentForCase(caze).contentList.stream().map(c -> c.getRarity().name()).collect(Collectors.joining(" "));
    }

    @Test
    void loadingRegistersTheCasesAndRanksTheirContentsByMaterial() {
        assertNotNull(Item.func_111206_d("tool_cases:material_case"));
        assertNotNull(LuckyCases.TC_CAP);
        assertTrue(GameRegistry.recipes.stream().anyMatch(recipe -> ((ItemStack) recipe[0]).func_77973_b() == LuckyCases.case_key));
        // Thirteen cases are registered in the static CaseRegistry.registry.
        assertEquals(13, CaseRegistry.registry.size());
        // Golden tools are fast (very rare pickaxe) but weak (common sword) and short-lived (common hoe)
        assertEquals("COMMON UNCOMMON RARE VERY_RARE VERY_RARE", rarities(LuckyCases.pickaxe_case));
        assertEquals("COMMON COMMON UNCOMMON RARE VERY_RARE", rarities(LuckyCases.sword_case));
        assertEquals("COMMON COMMON UNCOMMON RARE VERY_RARE", rarities(LuckyCases.hoe_case));
        // Three commons here, against two for the pickaxe, sword and hoe, so boots rank the
        // materials differently again.
        assertEquals("COMMON COMMON COMMON RARE VERY_RARE", rarities(LuckyCases.boot_case));
        assertEquals(20, CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.armor_case).contentList.size());
        assertEquals(29, CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.combat_case).contentList.size());
        assertEquals(15, CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.material_case).contentList.size());
    }

    @Test
    void rightClickNeedsAKeyAndOpensTheCaseScreen() throws Exception {
        Host.act("give tool_cases:pickaxe_case");
        Host.act("use 0");
        assertNull(Host.screen());
        assertTrue(Host.chat().contains("You need a case key to open this case."));

        Host.act("give tool_cases:case_key");
        List<String> drawn = Host.act("use 0");
        assertTrue(Host.screen() instanceof GuiOpenCase);
        assertTrue(drawn.contains("text \"Pickaxe Case\""));
        // Every line drawing one item named "… Pickaxe" counts, and the case holds five of them.
        assertEquals(5, drawn.stream().filter(line -> line.matches("item 1 x \\w+ Pickaxe at .*")).count());
    }

    @Test
    void openingConsumesKeyAndCaseAndGivesTheItemUnderTheMarker() throws Exception {
        Host.act("give tool_cases:pickaxe_case");
        Host.act("give tool_cases:case_key");
        Host.act("use 0");
        GuiOpenCase gui = (GuiOpenCase) Host.screen();
        // "click 1" fixes the outcome and at once consumes both the key and the case, before the
        // strip has moved.
        Host.act("click 1");
        ItemStack outcome = cap().getSpinOutCome();
        assertNotNull(gui.currentSpin);
        assertFalse(Inventories.hasItem(Main.inventory, LuckyCases.case_key));
        assertFalse(Inventories.hasItem(Main.inventory, LuckyCases.pickaxe_case));

        Host.act("key 1");
        assertSame(gui, Host.screen(), "keys are ignored while the strip spins");
        while (!gui.currentSpin.spinFinished()) gui.func_73876_c();
        int cell = Host.cellUnderMarker(gui.currentSpin.currentX, 170);
        assertSame(outcome.func_77973_b(), gui.currentSpin.spinSequence.get(cell).getItemStack().func_77973_b());
        // The damage is the max damage times the condition, truncated. For example, a max of 250
        // and a condition of 0.3 give a damage of 75.
        assertEquals((int) (outcome.func_77958_k() * gui.currentSpin.condition), outcome.func_77952_i());

        Thread.sleep(1100);
        gui.func_73876_c();
        assertEquals(1, gui.page);
        assertTrue(Main.draw().get(0).startsWith("text \"" + outcome.func_82833_r() + "\""));
        // On the result page "click 2" closes the screen. It gives the stack with the same damage
        // and clears the capability's outcome to null.
        Host.act("click 2");
        assertNull(Host.screen());
        assertSame(outcome.func_77973_b(), Host.slot(0).func_77973_b());
        assertEquals(outcome.func_77952_i(), Host.slot(0).func_77952_i());
        assertNull(cap().getSpinOutCome());
    }

    @Test
    void creativeModeNeedsNoKeyAndConsumesNothing() throws Exception {
        // Creative mode, with no key given: the spin still starts and the case stays in slot 0.
        Main.abilities.field_75098_d = true;
        Host.act("give tool_cases:sword_case");
        Host.act("use 0");
        Host.act("click 1");
        assertNotNull(((GuiOpenCase) Host.screen()).currentSpin);
        assertSame(LuckyCases.sword_case, Host.slot(0).func_77973_b());
    }

    @Test
    void aFullInventoryDropsTheOutcomeAtThePlayersFeet() throws Exception {
        Main.abilities.field_75098_d = true;
        Host.act("give tool_cases:axe_case");
        for (int slot = 1; slot < Main.inventory.field_70462_a.length; slot++) Main.inventory.field_70462_a[slot] = new ItemStack(Items.field_151055_y, 64);
        Host.act("use 0");
        Host.act("click 1");
        // The dropped entity must carry this very stack object, as assertSame shows, not a copy of
        // it.
        ItemStack outcome = cap().getSpinOutCome();
        Host.act("click 0");
        List<?> entities = MinecraftServer.instance.world.field_72996_f;
        assertEquals(1, entities.size());
        assertSame(outcome, ((EntityItem) entities.get(0)).func_92059_d());
    }

    @Test
    void aStackSizeRangeIncludesItsMaximum() throws Exception {
        List<CaseContent> contents = CaseContentRegistry.INSTANCE.getContentForCase(LuckyCases.material_case).contentList;
        List<CaseContent> saved = new ArrayList<>(contents);
        contents.clear();
        // The content's minimum and maximum stack size are both 1, so only a count of 1 lies in
        // the range. Its metadata 1 must come through into the outcome.
        contents.add(new CaseContent(new ItemStack(Items.field_151153_ao, 1, 1), EnumRarityLevel.VERY_RARE, 1, 1, false, 0));
        try {
            Main.abilities.field_75098_d = true;
            Host.act("give tool_cases:material_case");
            Host.act("use 0");
            Host.act("click 1");
            assertEquals(1, cap().getSpinOutCome().field_77994_a);
            assertEquals(1, cap().getSpinOutCome().func_77960_j());
        } finally {
            contents.clear();
            contents.addAll(saved);
        }
    }

    @Test
    void theGridScrollsNeverAboveTheTopAndEscCloses() throws Exception {
        Host.act("give tool_cases:pickaxe_case");
        Host.act("give tool_cases:case_key");
        Host.act("use 0");
        GuiOpenCase gui = (GuiOpenCase) Host.screen();
        // "click 4" scrolls the grid down by 10. "scroll +1" twice goes back to 0 and stops there,
        // "click 3" at the top stays at 0, and "scroll -1" adds 10 again.
        Host.act("click 4");
        assertEquals(10, gui.scrollAmt);
        Host.act("scroll +1");
        Host.act("scroll +1");
        assertEquals(0, gui.scrollAmt);
        Host.act("click 3");
        assertEquals(0, gui.scrollAmt);
        Host.act("scroll -1");
        assertEquals(10, gui.scrollAmt);
        Host.act("key 1");
        assertNull(Host.screen());
    }

    @Test
    void aToolCaseDropsEvery22800TicksAndTheCounterIsSaved() throws Exception {
        // The counter starts at 0 and 150 ticks pass. After the relog it must still read 150, so
        // it is saved with the player.
        cap().resetCaseDropTicker();
        Host.ticks(150);
        Host.act("relog");
        assertEquals(150, cap().getTicksSinceLastDrop());

        // 150 + 22649 = 22799 ticks, one short of the period. The next tick must drop a case, as a
        // stack of 1 to 5.
        Host.ticks(22799 - 150);
        assertFalse(hasToolCase());
        Host.ticks(1);
        assertTrue(hasToolCase());
        for (ItemStack stack : Main.inventory.field_70462_a)
            if (stack != null && stack.func_77973_b() instanceof ItemToolCase) assertTrue(stack.field_77994_a >= 1 && stack.field_77994_a <= 5);
    }

    private static boolean hasToolCase() {
        for (ItemStack stack : Main.inventory.field_70462_a) if (stack != null && stack.func_77973_b() instanceof ItemToolCase) return true;
        return false;
    }

    @Test
    void spinTiersFavourCommonAndEmptyTiersPassTheirShareOn() {
        // The fixed seed 1 makes the counts repeatable. Commons must pass 140, some uncommons must
        // appear, and the rest must come from higher tiers.
        List<CaseContent> spin = SpinGenerator.generateSpin(new Random(1), LuckyCases.pickaxe_case);
        long common = spin.stream().filter(c -> c.getRarity() == EnumRarityLevel.COMMON).count();
        long uncommon = spin.stream().filter(c -> c.getRarity() == EnumRarityLevel.UNCOMMON).count();
        assertEquals(SpinGenerator.GENERATED_SPINS, spin.size());
        assertTrue(common > 140 && uncommon > 10 && common + uncommon < SpinGenerator.GENERATED_SPINS, common + " / " + uncommon);

        // Contents registered under a null key form a list that generateSpin(…, null) reads. It
        // holds a single RARE content and is removed in finally.
        CaseContentList onlyRare = CaseContentRegistry.INSTANCE.registerCaseContentForCase(null);
        onlyRare.contentList.add(new CaseContent(Items.field_151045_i, EnumRarityLevel.RARE, 1, 3));
        try {
            spin = SpinGenerator.generateSpin(new Random(1), null);
            // Only RARE contents fill the strip, and its length lies between 100 and
            // GENERATED_SPINS, not at the full length.
            assertTrue(spin.size() < SpinGenerator.GENERATED_SPINS && spin.size() > 100);
            assertTrue(spin.stream().allMatch(c -> c.getRarity() == EnumRarityLevel.RARE));
        } finally {
            CaseContentRegistry.INSTANCE.removeContent(onlyRare);
        }
    }

    @Test
    void conditionBandsStartAtTheirLowerBound() {
        // Each band begins at its lower bound: 0.2, 0.4, 0.6 and 0.8. Values below 0 still map to
        // UNTOUCHED and values above 1 to SCARRED.
        assertEquals(EnumCondition.UNTOUCHED, EnumCondition.getEnumByFloat(-1));
        assertEquals(EnumCondition.UNTOUCHED, EnumCondition.getEnumByFloat(0.19F));
        assertEquals(EnumCondition.MINIMAL_WEAR, EnumCondition.getEnumByFloat(0.2F));
        assertEquals(EnumCondition.USED, EnumCondition.getEnumByFloat(0.4F));
        assertEquals(EnumCondition.WELL_WORN, EnumCondition.getEnumByFloat(0.6F));
        assertEquals(EnumCondition.SCARRED, EnumCondition.getEnumByFloat(0.8F));
        assertEquals(EnumCondition.SCARRED, EnumCondition.getEnumByFloat(2));
    }
}
