package de.ixralia.lucky_cases.client.case_cache;

import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's copy of the server's case contents, as the server sent them on login. Lookups
 * match by case name, since entries that came over the network are new objects.
 */
public class ServersCaseContentCache {

    public static final ServersCaseContentCache INSTANCE = new ServersCaseContentCache();

    private List<CaseContentList> cache = new ArrayList<>();

    public void resetCache() {
        cache.clear();
    }

    public void registerContent(CaseContentList list) {
        cache.add(list);
    }

    public List<CaseContentList> getCache() {
        return cache;
    }

    /**
     * The cached list of the case with the entry's name; null for a null entry or an unknown case.
     */
    public CaseContentList getCacheContent(CaseRegistry.CaseRegistryEntry entry) {
        if (entry != null) {
            for (CaseContentList list : cache) {
                if (list.entry.caseName.equals(entry.caseName)) return list;
            }
        }
        return null;
    }

    /**
     * The cached entry of the case with this name; null when the server sent no such case.
     */
    public CaseRegistry.CaseRegistryEntry getEntryByName(String caseName) {
        for (CaseContentList list : cache) {
            if (list.entry.caseName.equals(caseName)) return list.entry;
        }
        return null;
    }
}
