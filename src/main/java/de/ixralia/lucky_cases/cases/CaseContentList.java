package de.ixralia.lucky_cases.cases;

import de.ixralia.lucky_cases.cases.content.ContentHelper;
import de.ixralia.lucky_cases.cases.content.ICaseContent;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;

import java.util.ArrayList;
import java.util.List;

public class CaseContentList {

    public final CaseRegistry.CaseRegistryEntry entry;

    public List<ICaseContent> contentList;

    /**
     * Drops for one case. entry is fixed, contentList stays mutable.
     */
    public CaseContentList(CaseRegistry.CaseRegistryEntry entry) {
        this.entry = entry;
        contentList = new ArrayList<>();
    }

    /**
     * Every content as a single stack, with each sub-item content replaced by its sub-items.
     * Built anew on each call.
     */
    public List<ItemBasedCaseContent> collectItemBasedCaseContent() {
        return ContentHelper.convertToItemBasedCaseContent(contentList);
    }

    /**
     * The contents of one rarity, in list order.
     */
    public List<ICaseContent> getContentsByRarity(EnumRarityLevel rarity) {
        List<ICaseContent> list = new ArrayList<>();
        for (ICaseContent content : contentList) {
            if (content.getRarity() == rarity) list.add(content);
        }
        return list;
    }
}
