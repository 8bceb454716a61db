/*
 * Pairs one case item with the mutable list of rewards it can yield; the list starts empty.
 */
package de.ixralia.tool_cases.cases;

import de.ixralia.tool_cases.item.ItemToolCase;

import java.util.ArrayList;
import java.util.List;

public class CaseContentList {

    public final ItemToolCase crate;

    public List<CaseContent> contentList;

    public CaseContentList(ItemToolCase crate) {
        this.crate = crate;
        contentList = new ArrayList<>();
    }
}
