/*
 * Holds one reward list per case, reached through a static INSTANCE.
 */
package de.ixralia.tool_cases.cases;

import de.ixralia.tool_cases.item.ItemToolCase;

import java.util.ArrayList;
import java.util.List;

public class CaseContentRegistry {

    public static CaseContentRegistry INSTANCE;

    public List<CaseContentList> contents;

    public static void init() {
        // INSTANCE stays null until this runs; calling it again replaces the registry and drops
        // every list registered before.
        INSTANCE = new CaseContentRegistry();
    }

    public CaseContentRegistry() {
        contents = new ArrayList<>();
    }

    public CaseContentList registerCaseContentForCase(ItemToolCase caze) {
        // Always appends a new list, even when this case already has one.
        CaseContentList list = new CaseContentList(caze);
        contents.add(list);
        return list;
    }

    public void removeContent(CaseContentList content) {
        contents.remove(content);
    }

    public CaseContentList getContentForCase(ItemToolCase caze) {
        for (CaseContentList content : contents) {
            // Compares by identity and returns the first match, so a second list for the same case
            // stays hidden until the first is removed.
            if (content.crate == caze) return content;
        }
        return null;
    }

}
