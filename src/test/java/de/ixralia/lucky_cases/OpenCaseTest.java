/*
 * These tests drive a full case opening through GuiOpenCase. Using a case without a key only posts
 * a chat message. With a key, the screen draws the content grid, "click 1" fixes the outcome at
 * once in the player's capability and takes the key, the screen is then ticked until the strip
 * stops, and closing the result page hands the outcome over. Other tests check that the grid comes
 * from the client cache while the server spins its own list, the full-inventory drop, the
 * attribute calculator, the spin tiers of SpinGenerator and the condition bands.
 */
package de.ixralia.lucky_cases;

import de.ixralia.Host;
import de.ixralia.lucky_cases.attribute.LCAttribute;
import de.ixralia.lucky_cases.attribute.LCAttributeCalculator;
import de.ixralia.lucky_cases.capability.ILCCapability;
import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.EnumCondition;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.ICaseContent;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;
import de.ixralia.lucky_cases.client.case_cache.ServersCaseContentCache;
import de.ixralia.lucky_cases.client.gui.GuiOpenCase;
import de.ixralia.lucky_cases.helper.Inventories;
import de.ixralia.lucky_cases.spin.SpinGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OpenCaseTest {

    @BeforeEach
    void setUp() throws Exception {
        Host.fresh();
    }

    private static ILCCapability cap() {
        return Main.serverPlayer.getCapability(LuckyCases.LC_CAP, null);
    }

    @Test
    void openingACaseSpinsItsContentsAndClosingGivesTheOutcome() throws Exception {
        Host.act("command getluckycase bow_case");
        Host.act("use 0");
        // Without a key, using the case only posts this message and opens no screen.
        assertTrue(Host.chat().contains("You need a case key to open this case."));
        Host.act("give lucky_cases:case_key");
        // The test reads drawn again after rendering by hand, so the hover tooltip is expected to
        // show up in this same list.
        List<String> drawn = Host.act("use 0");
        GuiOpenCase gui = (GuiOpenCase) Host.screen();
        assertTrue(drawn.contains("text \"Bow Case\""));
        assertEquals(9, drawn.stream().filter(line -> line.startsWith("item ")).count());
        // Together with 131,110 below, this shows the hover point lies inside the stick's cell
        // drawn at 130,109, which is what brings up its tooltip.
        assertTrue(drawn.contains("item 1 x Stick at 130,109"));
        gui.func_73863_a(131, 110, 0);
        assertTrue(drawn.contains("text \"Stick\""), "the hovered content shows its tooltip");

        // Clicking starts the spin. The outcome can be read from the capability right away, before
        // the strip has moved, and the key is gone by then.
        Host.act("click 1");
        ItemStack outcome = cap().getSpinOutCome();
        assertFalse(Inventories.hasItem(Main.inventory, LuckyCases.case_key));
        Host.act("key 1");
        assertSame(gui, Host.screen(), "keys are ignored while the strip spins");
        while (!gui.currentSpin.spinFinished()) gui.func_73876_c();
        // The cell under the marker is worked out from the strip's end position. Its content must
        // be the one the outcome came from.
        ItemBasedCaseContent underMarker = gui.currentSpin.spinSequence.get(Host.cellUnderMarker(gui.currentSpin.currentX, 170));
        // An exact stack match is accepted, or for a damageable item the same item with any
        // damage, because the rolled condition changes the damage.
        assertTrue(outcome.func_77969_a(underMarker.getItemStack()) || outcome.func_77984_f() && outcome.func_77973_b() == underMarker.getItemStack().func_77973_b());
        // When a content's minimal condition is at least 1, the condition becomes the stack size.
        // For example, a condition of 3.4 gives a stack of 3.
        if (underMarker.getMinimalCondition() >= 1) assertEquals((int) gui.currentSpin.condition, outcome.field_77994_a);

        // The wait is over a second, so the next tick can switch the screen to the result page,
        // page 1.
        Thread.sleep(1100);
        gui.func_73876_c();
        drawn = Main.draw();
        assertEquals(1, gui.page);
        // The first drawn line is the outcome's name in its rarity colour, cut to 24 bits and
        // printed as six hex digits. For example, 0xFF55FFFF prints as #55ffff.
        assertEquals(String.format("text \"%s\" (#%06x)", outcome.func_82833_r(), underMarker.getRarity().getColorCode() & 0xFFFFFF), drawn.get(0));
        // On the result page a key closes the screen. The case has left slot 0, and the outcome
        // lands in slot 1, which the used key freed.
        Host.act("key 1");
        assertNull(Host.screen());
        assertNull(Host.slot(0), "the case left the hand that opened it");
        assertSame(outcome.func_77973_b(), Host.slot(1).func_77973_b());
        assertTrue(Host.chat().contains(underMarker.getRarity().getFormatting() + "Player has just opened a case and received"));
    }

    @Test
    void theGridAndItsTooltipsShowTheClientsCacheWhileTheServerSpinsItsOwnContents() throws Exception {
        // The client cache for bow_case is replaced by a single diamond. finally restores it,
        // because the cache outlives the test.
        CaseContentList cached = ServersCaseContentCache.INSTANCE.getCacheContent(ServersCaseContentCache.INSTANCE.getEntryByName("bow_case"));
        List<ICaseContent> saved = new ArrayList<>(cached.contentList);
        cached.contentList.clear();
        cached.contentList.add(new ItemBasedCaseContent(new ItemStack(Items.field_151045_i), EnumRarityLevel.COMMON, 0, 1, 0, 0));
        try {
            Host.act("command getluckycase bow_case");
            Host.act("give lucky_cases:case_key");
            List<String> drawn = Host.act("use 0");
            // The grid is drawn from the client cache, so it shows the diamond.
            assertTrue(drawn.contains("item 1 x Diamond at 130,109"));
            Host.screen().func_73863_a(131, 110, 0);
            assertTrue(drawn.contains("text \"Diamond\""), "the hovered content's tooltip is the one drawn in the grid");
            Host.act("click 1");
            // The outcome comes from the server's own bow_case contents, which have no diamond.
            assertNotSame(Items.field_151045_i, cap().getSpinOutCome().func_77973_b(), "the server spins the case's own contents");
        } finally {
            cached.contentList.clear();
            cached.contentList.addAll(saved);
        }
    }

    @Test
    void aFullInventoryDropsTheOutcomeAtThePlayersFeet() throws Exception {
        // In creative mode no key is given. All slots but slot 0, which gets the case, are filled
        // with full stacks of 64, so the outcome cannot fit.
        Main.abilities.field_75098_d = true;
        Host.act("command getluckycase sword_case");
        for (int slot = 1; slot < Main.inventory.field_70462_a.length; slot++) Main.inventory.field_70462_a[slot] = new ItemStack(Items.field_151055_y, 64);
        Host.act("use 0");
        Host.act("click 1");
        GuiOpenCase gui = (GuiOpenCase) Host.screen();
        while (!gui.currentSpin.spinFinished()) gui.func_73876_c();
        Host.act("key 1");
        List<?> entities = MinecraftServer.instance.world.field_72996_f;
        // The only entity in the world is the dropped outcome.
        assertEquals(1, entities.size());
        assertSame(gui.currentSpin.result.func_77973_b(), ((EntityItem) entities.get(0)).func_92059_d().func_77973_b());
        assertSame(LuckyCases.lucky_case, Host.slot(0).func_77973_b(), "creative mode keeps the case");
    }

    @Test
    void attributesFitTheSlotsAndTheirCountStaysInTheConfiguredRange() {
        // Both limits are saved and restored in finally, because the calculator reads the static
        // settings.
        int min = LuckyCases.minAttributesToGet, max = LuckyCases.maxAtrributesToGet;
        LuckyCases.minAttributesToGet = 1;
        LuckyCases.maxAtrributesToGet = 2;
        // Attribute b fits only the feet, which are not among the allowed slots, so it must never
        // be applied. c fits the offhand and the head, so only its offhand use is possible.
        List<LCAttribute> attributes = Arrays.asList(new LCAttribute("a", 0.1, 0.2, 0, Collections.singletonList(EntityEquipmentSlot.MAINHAND)),
                new LCAttribute("b", 1, 2, 1, Collections.singletonList(EntityEquipmentSlot.FEET)),
                new LCAttribute("c", 3, 4, 0, Arrays.asList(EntityEquipmentSlot.OFFHAND, EntityEquipmentSlot.HEAD)));
        try {
            List<Integer> counts = new ArrayList<>();
            // Thirty draws make it very likely that both counts 1 and 2 appear, while each single
            // draw must stay within the range.
            for (int i = 0; i < 30; i++) {
                ItemStack stack = new ItemStack(Items.field_151055_y);
                LCAttributeCalculator.addRandomAttributesToItemStack(stack, attributes, Arrays.asList(EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND));
                // The modifiers are read as a list of compound tags, tag type 10, under
                // "AttributeModifiers".
                NBTTagList modifiers = stack.func_77978_p().func_150295_c("AttributeModifiers", 10);
                counts.add(modifiers.func_74745_c());
                for (int m = 0; m < modifiers.func_74745_c(); m++) {
                    NBTTagCompound modifier = modifiers.func_150305_b(m);
                    String name = modifier.func_74779_i("AttributeName");
                    double amount = modifier.func_74769_h("Amount");
                    // Each modifier is either a in the mainhand with an amount in [0.1, 0.2], or c
                    // in the offhand with an amount in [3, 4].
                    assertTrue(name.equals("a") ? modifier.func_74779_i("Slot").equals("mainhand") && amount >= 0.1 && amount <= 0.2
                            : name.equals("c") && modifier.func_74779_i("Slot").equals("offhand") && amount >= 3 && amount <= 4, modifier.toString());
                }
            }
            assertTrue(counts.contains(1) && counts.contains(2) && counts.stream().allMatch(n -> n == 1 || n == 2), counts.toString());
        } finally {
            LuckyCases.minAttributesToGet = min;
            LuckyCases.maxAtrributesToGet = max;
        }
    }

    @Test
    void spinTiersFollowTheConfiguredRarityAndEmptyTiersPassTheirShareOn() {
        List<ItemBasedCaseContent> all = new ArrayList<>();
        // One stick per rarity, so a content's rarity alone tells which tier placed it.
        for (EnumRarityLevel rarity : EnumRarityLevel.values()) all.add(new ItemBasedCaseContent(new ItemStack(Items.field_151055_y), rarity, 1, 2, 0, 0));
        int rarity = LuckyCases.spinRarity;
        try {
            // With the same seed, a spinRarity of 5 yields more than 140 commons and a value of 2
            // yields fewer than 130. A higher value weights the strip towards COMMON.
            LuckyCases.spinRarity = 5;
            long common = SpinGenerator.generateSpin(new Random(3), all).stream().filter(c -> c.getRarity() == EnumRarityLevel.COMMON).count();
            LuckyCases.spinRarity = 2;
            long commonAtTwo = SpinGenerator.generateSpin(new Random(3), all).stream().filter(c -> c.getRarity() == EnumRarityLevel.COMMON).count();
            assertTrue(common > 140 && commonAtTwo < 130, common + " / " + commonAtTwo);

            // Only the ULTRA_RARE content is present, so every other tier is empty. The strip
            // still has the full GENERATED_SPINS length, filled with that one content.
            List<ItemBasedCaseContent> spin = SpinGenerator.generateSpin(new Random(3), all.subList(4, 5));
            assertEquals(SpinGenerator.GENERATED_SPINS, spin.size());
            assertTrue(spin.stream().allMatch(c -> c.getRarity() == EnumRarityLevel.ULTRA_RARE));
        } finally {
            LuckyCases.spinRarity = rarity;
        }
    }

    @Test
    void conditionBandsAndTheirNames() {
        // 0.19 falls just below the 0.2 boundary. 1.5 is far above the top band and is still
        // SCARRED.
        assertEquals(EnumCondition.UNTOUCHED, EnumCondition.getEnumByFloat(0.19F));
        assertEquals(EnumCondition.MINIMAL_WEAR, EnumCondition.getEnumByFloat(0.2F));
        assertEquals(EnumCondition.SCARRED, EnumCondition.getEnumByFloat(1.5F));
        assertEquals("Well-Worn", EnumCondition.WELL_WORN.getName());
    }
}
