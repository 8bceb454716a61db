package de.ixralia.lucky_cases.cases.content;

import java.util.ArrayList;
import java.util.List;

public class ContentHelper {

    /**
     * Keeps the list order, putting each sub-item content's sub-items in its place. That expansion
     * is client-only (see SubItemBasedCaseContent#convertToItemBasedList).
     */
    public static List<ItemBasedCaseContent> convertToItemBasedCaseContent(List<ICaseContent> contents) {
        List<ItemBasedCaseContent> list = new ArrayList<>();
        for (ICaseContent content : contents) {
            if (content instanceof ItemBasedCaseContent) {
                list.add((ItemBasedCaseContent) content);
            } else if (content instanceof SubItemBasedCaseContent) {
                list.addAll(((SubItemBasedCaseContent) content).convertToItemBasedList());
            }
        }
        return list;
    }
}
