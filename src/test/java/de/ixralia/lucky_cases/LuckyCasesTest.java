/*
 * These tests check how cases are loaded. The default config is written, then the items, the
 * capability, the key recipe and 16 cases are registered with known contents. The per-line parser
 * commandRegisterCases is run on scratch CaseContentLists, a content list is shown to be found by
 * case name, and bad input is shown to stop loading with a RuntimeException. The helpers reduce
 * content lists to short strings so that order, rarity and count can each be checked with one
 * equality.
 */
package de.ixralia.lucky_cases;

import de.ixralia.Host;
import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseContentRegistry;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.EnumRarityLevel;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LuckyCasesTest {

    @BeforeEach
    void setUp() throws Exception {
        Host.fresh();
    }

    /**
     * The case is looked up by name in CaseRegistry, then its list in CaseContentRegistry. Only
     * the item-based contents are kept.
     */
    private static List<ItemBasedCaseContent> contents(String caseName) {
        return CaseContentRegistry.INSTANCE.getContentForCase(CaseRegistry.INSTANCE.getRegistryEntryForName(caseName)).collectItemBasedCaseContent();
    }

    private static String names(List<ItemBasedCaseContent> contents) {
        // Each content becomes its display name plus its rarity ordinal. For example, a wooden
        // pickaxe of the first rarity gives "Wooden Pickaxe@0".
        return contents.stream().map(c -> c.getItemStack().func_82833_r() + "@" + c.getRarity().ordinal()).collect(Collectors.joining(", "));
    }

    @Test
    void withoutAConfigTheDefaultsAreWrittenAndTheSixteenCasesLoad() {
        // With no config present, loading must have written one under Host.GAME_DIR.
        assertTrue(new File(Host.GAME_DIR, "config/lucky_cases.cfg").exists());
        assertNotNull(Item.func_111206_d("lucky_cases:case_key"));
        assertNotNull(Item.func_111206_d("lucky_cases:case_lucky"));
        assertNotNull(LuckyCases.LC_CAP);
        // Each recipe's first element is treated as its output stack. At least one must yield the
        // case key.
        assertTrue(GameRegistry.recipes.stream().anyMatch(recipe -> ((ItemStack) recipe[0]).func_77973_b() == LuckyCases.case_key));
        assertEquals(16, CaseRegistry.INSTANCE.registry.size());
        // This fixes both the order and the rarity of the five pickaxes.
        assertEquals("Wooden Pickaxe@0, Stone Pickaxe@1, Iron Pickaxe@2, Golden Pickaxe@3, Diamond Pickaxe@3", names(contents("pickaxe_case")));
        assertEquals(20, contents("armor_case").size());
        // 4 + 8 + 4 + 5 + 2 = 23 contents, written as a sum of groups.
        assertEquals(4 + 8 + 4 + 5 + 2, contents("material_case").size());
        assertTrue(names(contents("material_case")).contains("Gold Block@3, Iron Block@3"));
        List<ItemBasedCaseContent> hungry = contents("hungry_case");
        // The golden apple appears as two entries, with rarity ordinals 3 and 4.
        assertEquals("3 4", hungry.stream().filter(c -> c.getItemStack().func_77973_b() == Item.func_111206_d("golden_apple"))
                .map(c -> "" + c.getRarity().ordinal()).collect(Collectors.joining(" ")));
        // Four Tipped Arrow entries have four distinct NBT tags, so contents that differ only in
        // NBT are kept apart.
        assertEquals(4, contents("bow_case").stream().filter(c -> c.getItemStack().func_82833_r().equals("Tipped Arrow")).map(c -> c.getItemStack().func_77978_p()).distinct().count());
        assertEquals(8 + 6, contents("wizard_case").size());
    }

    @Test
    void commandLinesReadStacksNbtRaritiesAndRemoveByStackAndRarity() {
        CaseContentList list = new CaseContentList(new CaseRegistry.CaseRegistryEntry("t", "T", true));
        // The line is read as follows. "2x" is the stack size, "@1" is the metadata, the NBT sits
        // between the tildes, and then come rarity 3, conditions 1 to 4, enchantment chance 0.5
        // and attribute chance 0.25. The two asserts below read each of these back.
        LuckyCases.instance.commandRegisterCases("addItem 2xminecraft:golden_apple@1 ~{display:{Name:\"Shiny\"}}~ 3 1 4 0.5 0.25", "t", list);
        ItemBasedCaseContent added = (ItemBasedCaseContent) list.contentList.get(0);
        assertEquals("2xitem.golden_apple@1 Shiny", added.getItemStack() + " " + added.getItemStack().func_82833_r());
        assertEquals("VERY_RARE 1.0 4.0 0.5 0.25", added.getRarity() + " " + added.getMinimalCondition() + " " + added.getMaximalCondition()
                + " " + added.getChanceForEnchantment() + " " + added.getChanceForAttribute());

        // subList adds the golden apple's sub-items at rarity 3. Here that makes three item
        // contents in total, counting the Shiny stack.
        LuckyCases.instance.commandRegisterCases("subList 1xminecraft:golden_apple@0 3 1 2 0 0", "t", list);
        // removeItem matches on rarity as well. Nothing in the list has rarity 2, so this removes
        // nothing.
        LuckyCases.instance.commandRegisterCases("removeItem 1xminecraft:golden_apple@1 ~null~ 2", "t", list);
        assertEquals(3, list.collectItemBasedCaseContent().size(), "another rarity removes nothing");
        // At rarity 3 with no NBT, only the plain metadata-1 sub-item matches. The Shiny stack's
        // NBT differs, so it stays.
        LuckyCases.instance.commandRegisterCases("removeItem 1xminecraft:golden_apple@1 ~null~ 3", "t", list);
        assertEquals("Shiny@3, Golden Apple@3", names(list.collectItemBasedCaseContent()), "the sub-item is excluded, the stack with other NBT stays");
        // Giving the same NBT as the added stack removes the Shiny entry too.
        LuckyCases.instance.commandRegisterCases("removeItem 1xminecraft:golden_apple@1 ~{display:{Name:\"Shiny\"}}~ 3", "t", list);
        assertEquals("Golden Apple@3", names(list.collectItemBasedCaseContent()));

        // combine looks its source up by name in the global registries, so src must be registered
        // there. It is removed again before the asserts so that later tests still see 16 cases.
        CaseRegistry.INSTANCE.registerCase("src", "Src", false);
        CaseContentList src = CaseContentRegistry.INSTANCE.registerCaseContentForCase(CaseRegistry.INSTANCE.getRegistryEntryForName("src"));
        LuckyCases.instance.commandRegisterCases("subList 1xminecraft:golden_apple@0 2 1 3 0 0", "src", src);
        CaseContentList dst = new CaseContentList(new CaseRegistry.CaseRegistryEntry("dst", "Dst", false));
        LuckyCases.instance.commandRegisterCases("combine src", "dst", dst);
        CaseRegistry.INSTANCE.registry.removeIf(entry -> entry.caseName.equals("src"));
        CaseContentRegistry.INSTANCE.contents.remove(src);
        // The removal changes only dst: src keeps both entries, and dst keeps only the metadata-0
        // apple.
        LuckyCases.instance.commandRegisterCases("removeItem 1xminecraft:golden_apple@1 ~null~ 2", "dst", dst);
        assertEquals(2, src.collectItemBasedCaseContent().size(), "a combined case keeps what the combining case removes");
        assertEquals("[1xitem.golden_apple@0]", dst.collectItemBasedCaseContent().stream().map(c -> "" + c.getItemStack()).collect(Collectors.toList()).toString());

        // oreDict adds the blocks for the ingotBlocks name at rarity 1, here a gold and an iron
        // block.
        LuckyCases.instance.commandRegisterCases("oreDict 1 ingotBlocks 1 5", "t", list);
        LuckyCases.instance.commandRegisterCases("addItem 1xminecraft:experience_bottle@0 ~null~ 4 1 1000 0 0", "t", list);
        // setRenderItem adds no content: the list stays at four entries. They are in insertion
        // order, not rarity order.
        LuckyCases.instance.commandRegisterCases("setRenderItem 1xminecraft:stick@0 ~null~", "t", list);
        assertEquals("Golden Apple@3, Gold Block@1, Iron Block@1, Experience Bottle@4", names(list.collectItemBasedCaseContent()));
    }

    @Test
    void oneListPerCaseFoundByName() {
        // The entry is built fresh, like one received from the server, but shares the case name
        // with the registered one.
        CaseRegistry.CaseRegistryEntry fromNetwork = new CaseRegistry.CaseRegistryEntry("bow_case", "Bow Case", true);
        CaseContentList list = CaseContentRegistry.INSTANCE.getContentForCase(fromNetwork);
        // Registering contents for an already-registered case hands back the existing list instead
        // of creating a second one.
        assertSame(list, CaseContentRegistry.INSTANCE.registerCaseContentForCase(CaseRegistry.INSTANCE.getRegistryEntryForName("bow_case")));
        assertEquals(EnumRarityLevel.COMMON, list.contentList.get(0).getRarity(), "sorted by rarity");
    }

    @Test
    void aBadCaseEntryOrAnUnknownCommandStopsLoading() {
        CaseContentList list = new CaseContentList(new CaseRegistry.CaseRegistryEntry("t", "T", true));
        // An unknown command name is reported with the name as written.
        assertEquals("Unknown Command: addItems", assertThrows(RuntimeException.class,
                () -> LuckyCases.instance.commandRegisterCases("addItems 1xminecraft:stick@0 ~null~ 0 1 2 0 0", "t", list)).getMessage());
        // combine with a case name that is not registered throws.
        assertThrows(RuntimeException.class, () -> LuckyCases.instance.commandRegisterCases("combine no_such_case", "t", list));
        // An item id that does not resolve throws instead of being skipped.
        assertThrows(RuntimeException.class, () -> LuckyCases.instance.commandRegisterCases("addItem 1xminecraft:no_such_item@0 ~null~ 0 1 2 0 0", "t", list));

        // postInit parses caseRegistryText. The text is swapped for a bad entry, and the exception
        // message repeats the whole input.
        String text = LuckyCases.instance.caseRegistryText;
        LuckyCases.instance.caseRegistryText = "bad_case ~Bad~ true* collectItems food;";
        try {
            assertEquals("Invalid config input for Lucky Cases has been found: bad_case ~Bad~ true* collectItems food;",
                    assertThrows(RuntimeException.class, () -> LuckyCases.instance.postInit(null)).getMessage());
        } finally {
            // The text is restored and bad_case dropped in case it was registered before the
            // throw, so later tests keep the real 16 cases.
            LuckyCases.instance.caseRegistryText = text;
            CaseRegistry.INSTANCE.registry.removeIf(entry -> entry.caseName.equals("bad_case"));
        }
    }
}
