/*
 * These tests check that cases reach the client and the player while driven through the Host
 * harness. They cover four things: a relog fills ServersCaseContentCache, case items build their
 * tooltips and creative tab entries, timed and mob drops obey the static LuckyCases settings, and
 * /getluckycase replies in chat. Host.fresh() runs before every test. Tests that change static
 * settings save them first and put them back in finally, because those fields outlive the test.
 * The cases() helper counts what ended up in Main.inventory.
 */
package de.ixralia.lucky_cases;

import de.ixralia.Host;
import de.ixralia.lucky_cases.capability.ILCCapability;
import de.ixralia.lucky_cases.cases.CaseContentRegistry;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.client.case_cache.ServersCaseContentCache;
import de.ixralia.lucky_cases.item.ItemLuckyCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DropsAndSyncTest {

    /**
     * Each test expects a fresh world: an empty inventory and empty chat. Checks such as
     * cases().isEmpty() and the exact chat list rely on this reset.
     */
    @BeforeEach
    void setUp() throws Exception {
        Host.fresh();
    }

    /**
     * Tick counters are read from the capability on Main.serverPlayer, the same player object that
     * a relog has to restore.
     */
    private static ILCCapability cap() {
        return Main.serverPlayer.getCapability(LuckyCases.LC_CAP, null);
    }

    /** How many stacks of each case the inventory holds (a lucky case stacks to 1). */
    private static Map<String, Integer> cases() {
        // Stacks are keyed by the case name stored in their NBT under ItemLuckyCase.case_name_nbt,
        // and null slots are skipped. For example, two bow_case stacks and one wizard_case stack
        // give {bow_case=2, wizard_case=1}.
        Map<String, Integer> cases = new HashMap<>();
        for (ItemStack stack : Main.inventory.field_70462_a)
            if (stack != null && stack.func_77973_b() == LuckyCases.lucky_case) cases.merge(stack.func_77978_p().func_74779_i(ItemLuckyCase.case_name_nbt), 1, Integer::sum);
        return cases;
    }

    @Test
    void loggingInFillsTheClientsCacheWithEveryCase() throws Exception {
        // The cache is emptied first, so the 16 entries found afterwards can only have come from
        // the relog.
        ServersCaseContentCache.INSTANCE.resetCache();
        Host.act("relog");
        assertEquals(16, ServersCaseContentCache.INSTANCE.getCache().size());
        CaseRegistry.CaseRegistryEntry entry = ServersCaseContentCache.INSTANCE.getEntryByName("hungry_case");
        // The cached entry is a separate object from the registry's own entry. Content lookups
        // with it, as on the next lines, must therefore match by case name rather than by
        // identity.
        assertNotSame(CaseRegistry.INSTANCE.getRegistryEntryForName("hungry_case"), entry);
        // Both the localized name and the useLocalisation flag must arrive together with the
        // entry.
        assertEquals("Hungry Man's Case true", entry.localizedName + " " + entry.useLocalisation);
        assertEquals(CaseContentRegistry.INSTANCE.getContentForCase(entry).collectItemBasedCaseContent().size(),
                ServersCaseContentCache.INSTANCE.getCacheContent(entry).collectItemBasedCaseContent().size());
    }

    @Test
    void theCaseItemShowsItsNameTooltipAndEveryCaseInTheTab() throws Exception {
        Host.act("command getluckycase bow_case");
        Host.act("command getluckycase hungry_case");
        // The two commands fill slots 0 and 1 in order, so slot 0 is the bow case.
        List<String> bow = Host.slot(0).func_82840_a(Main.clientPlayer, false);
        // Only the first seven lines are fixed here: the case name, the header, then one line per
        // content, each with its rarity's formatting prefix.
        assertEquals("[Bow Case, What you can get:, \u00a7bStick, \u00a7bString, \u00a75Bow, \u00a75Arrow, \u00a7dSpectral Arrow]", bow.subList(0, 7).toString());
        List<String> hungry = Host.slot(1).func_82840_a(Main.clientPlayer, false);
        // Two header lines plus five rarity lines. A case with many contents is listed one line
        // per rarity instead of one line per item, and index 5 is a rarity line whose items are
        // joined with " | ".
        assertEquals(2 + 5, hungry.size(), "ten contents or more are listed by rarity");
        assertEquals("\u00a7cCooked Beef | \u00a7cCooked Porkchop | \u00a7cGolden Apple", hungry.get(5));
        // A case without a name, or with one the server sent no contents for, is a plain Lucky Case
        Host.act("give lucky_cases:case_lucky 1 {}");
        Host.act("give lucky_cases:case_lucky 1 {case_name_nbt:\"gone_case\"}");
        assertEquals("[Lucky Case, What you can get:]", Host.slot(2).func_82840_a(Main.clientPlayer, false).toString());
        assertEquals("[Lucky Case, What you can get:]", Host.slot(3).func_82840_a(Main.clientPlayer, false).toString());
        // Slot 3 holds the case with the unknown name. Even with a key in the inventory, using it
        // opens no case screen.
        Host.act("give lucky_cases:case_key");
        Host.act("use 3");
        assertNull(Host.screen(), "no case screen opens");

        List<ItemStack> tab = new ArrayList<>();
        // The item's sub-item method fills the list with every tab entry. Its 16 entries match the
        // 16 registered cases, and the last one is the Wizards Case.
        LuckyCases.lucky_case.func_150895_a(LuckyCases.lucky_case, LuckyCases.lucky_cases_tab, tab);
        assertEquals(16, tab.size());
        assertEquals("Wizards Case", tab.get(15).func_82833_r());
    }

    @Test
    void timedDropsFollowTheConfigAndTheCounterIsSaved() throws Exception {
        // All three settings are saved here and restored in finally, so the shorter drop period
        // does not reach later tests.
        int ticks = LuckyCases.caseDropTicksNeeded, types = LuckyCases.differentCaseTypesToDropAtMaximum, perType = LuckyCases.maxCasesPerType;
        LuckyCases.caseDropTicksNeeded = 30;
        LuckyCases.differentCaseTypesToDropAtMaximum = 2;
        LuckyCases.maxCasesPerType = 3;
        try {
            // Resetting the ticker makes the counter start from 0, so 20 ticks really means 20.
            cap().resetCaseDropTicker();
            Host.ticks(20);
            // A relog between ticks must keep the counter at 20, which shows that it is stored
            // with the player's capability.
            Host.act("relog");
            assertEquals(20, cap().getTicksSinceLastDrop());
            // Twenty plus nine is 29 ticks, one short of the 30 needed, so nothing has dropped
            // yet. The next tick is the 30th.
            Host.ticks(9);
            assertTrue(cases().isEmpty());
            Host.ticks(1);
            // With at most 2 case types and 3 stacks per type, the map has one or two keys and no
            // value above 3.
            assertTrue(cases().size() >= 1 && cases().size() <= 2 && cases().values().stream().allMatch(n -> n <= 3), cases().toString());

            // With timed drops off, 60 fresh ticks (two full periods of 30) must still give
            // nothing. finally switches the setting back on.
            LuckyCases.dropCasesAtTime = false;
            Host.fresh();
            Host.ticks(60);
            assertTrue(cases().isEmpty());
        } finally {
            LuckyCases.caseDropTicksNeeded = ticks;
            LuckyCases.differentCaseTypesToDropAtMaximum = types;
            LuckyCases.maxCasesPerType = perType;
            LuckyCases.dropCasesAtTime = true;
        }
    }

    @Test
    void killedMobsDropACaseByChanceWhenSwitchedOn() throws Exception {
        float chance = LuckyCases.chanceForMobDrop;
        try {
            // A chance of 1 makes every kill drop a case while mob drops are on.
            LuckyCases.chanceForMobDrop = 1;
            Host.act("kill zombie");
            assertEquals(1, cases().size());
            // The second kill happens with mob drops switched off and the third with a chance of
            // 0. Neither should add anything.
            LuckyCases.letMobsDropCases = false;
            Host.act("kill zombie");
            LuckyCases.letMobsDropCases = true;
            LuckyCases.chanceForMobDrop = 0;
            Host.act("kill zombie");
            // This sums stacks rather than counting names, so a second stack of the same case
            // would also fail the check.
            assertEquals(1, cases().values().stream().mapToInt(Integer::intValue).sum());
        } finally {
            LuckyCases.chanceForMobDrop = chance;
            LuckyCases.letMobsDropCases = true;
        }
    }

    @Test
    void getLuckyCaseGivesTheNamedCaseAndAnswersMistakesInChat() throws Exception {
        // The missing argument produces the usage line and the unknown name produces the second
        // message, both in chat in that order. Neither gives a case.
        Host.act("command getluckycase");
        Host.act("command getluckycase no_such_case");
        assertEquals("[Usage: /getluckycase <case name>, There is no case named no_such_case]", Host.chat().toString());
        assertTrue(cases().isEmpty());
        Host.act("command getluckycase wizard_case");
        // The command gives exactly one stack of the named case.
        assertEquals("{wizard_case=1}", cases().toString());
    }
}
