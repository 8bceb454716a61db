package de.ixralia.lucky_cases.cases;

import java.util.ArrayList;
import java.util.List;

public class CaseContentRegistry {

    public static final CaseContentRegistry INSTANCE = new CaseContentRegistry();

    public List<CaseContentList> contents = new ArrayList<>();

    /**
     * Called once per command line of a case, so every line of the same case adds to the one list
     * made for its first line.
     */
    public CaseContentList registerCaseContentForCase(CaseRegistry.CaseRegistryEntry entry) {
        CaseContentList list = getContentForCase(entry);
        if (list == null) {
            list = new CaseContentList(entry);
            contents.add(list);
        }
        return list;
    }

    /**
     * Matches by case name, not identity, because the client passes entries decoded from the
     * network. Returns null when the case has no list, e.g. one with an empty body.
     */
    public CaseContentList getContentForCase(CaseRegistry.CaseRegistryEntry entry) {
        for (CaseContentList content : contents) {
            if (content.entry.caseName.equals(entry.caseName)) return content;
        }
        return null;
    }
}
