/*
 * Gives each case item a numeric id in registration order, with lookups in both directions over
 * one static list.
 */
package de.ixralia.tool_cases.cases;

import de.ixralia.tool_cases.item.ItemToolCase;

import java.util.ArrayList;
import java.util.List;

public class CaseRegistry {

    public static List<CaseRegistryEntry> registry = new ArrayList<>();

    public static void registerToolCase(ItemToolCase toolCase) {
        // The id is the list size before adding, so ids run 0, 1, 2 and so on; since nothing is
        // removed, they stay unique.
        registry.add(new CaseRegistryEntry(registry.size(), toolCase));
    }

    public static int getToolCaseRegistryID(ItemToolCase toolCase) {
        for (CaseRegistryEntry entry : registry) {
            // A case registered twice gets two ids, and this lookup returns the lower one.
            if (entry.toolCase == toolCase) return entry.id;
        }
        // -1 signals an unregistered case; getToolCaseByID signals the same with null.
        return -1;
    }

    public static ItemToolCase getToolCaseByID(int ID) {
        for (CaseRegistryEntry entry : registry)
            if (entry.id == ID) return entry.toolCase;
        return null;
    }

    public static class CaseRegistryEntry {
        int id;
        ItemToolCase toolCase;

        public CaseRegistryEntry(int id, ItemToolCase toolCase) {
            this.id = id;
            this.toolCase = toolCase;
        }
    }

}
