package de.ixralia.lucky_cases.cases;

public class MainCaseRegistry {

    /**
     * Call this only after every case's commands have run.
     */
    public static void finishMainRegistration() {
        for (CaseContentList list : CaseContentRegistry.INSTANCE.contents) {
            // Sorts in ascending EnumRarityLevel ordinal. List.sort is stable, so entries of equal
            // rarity keep their command order. Each list is sorted on its own, even where entries
            // are shared with another list through combine.
            list.contentList.sort((o1, o2) -> Integer.compare(o1.getRarity().ordinal(), o2.getRarity().ordinal()));
        }
    }
}
