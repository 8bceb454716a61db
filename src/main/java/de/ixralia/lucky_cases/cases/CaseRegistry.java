package de.ixralia.lucky_cases.cases;

import java.util.ArrayList;
import java.util.List;

/**
 * Every case defined in the config, in config order.
 */
public class CaseRegistry {

    public static final CaseRegistry INSTANCE = new CaseRegistry();

    public List<CaseRegistryEntry> registry = new ArrayList<>();

    /**
     * Always appends. A name registered twice leaves a second entry that getRegistryEntryForName
     * never returns.
     */
    public void registerCase(String caseName, String localizedName, boolean useLocalisation) {
        registry.add(new CaseRegistryEntry(caseName, localizedName, useLocalisation));
    }

    /**
     * First entry with that name, or null when the name is unknown.
     */
    public CaseRegistryEntry getRegistryEntryForName(String caseName) {
        for (CaseRegistryEntry entry : registry) {
            if (entry.caseName.equals(caseName)) return entry;
        }
        return null;
    }

    public static class CaseRegistryEntry {
        public final String caseName;
        /**
         * Shown as the case's name when useLocalisation is false; otherwise the lang key
         * "lucky_cases_[caseName].lucky_case" is used.
         */
        public final String localizedName;
        public final boolean useLocalisation;

        public CaseRegistryEntry(String caseName, String localizedName, boolean useLocalisation) {
            this.caseName = caseName;
            this.localizedName = localizedName;
            this.useLocalisation = useLocalisation;
        }
    }
}
