/*
 * Builds a random sequence of contents for one tool case. The case's contents come from the
 * registry and are split into four rarity buckets. Then GENERATED_SPINS draws are made, each
 * walking from the common bucket toward very rare until a chance roll passes. The returned list
 * can be shorter than GENERATED_SPINS.
 */
package de.ixralia.tool_cases.spin;

import de.ixralia.tool_cases.cases.CaseContent;
import de.ixralia.tool_cases.cases.CaseContentList;
import de.ixralia.tool_cases.cases.CaseContentRegistry;
import de.ixralia.tool_cases.item.ItemToolCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpinGenerator {

    /**
     * Read on every call as both the loop count and the initial list capacity; it is not final, so
     * a change affects all later spins.
     */
    public static int GENERATED_SPINS = 200;

    public static List<CaseContent> generateSpin(Random random, ItemToolCase caze) {
        CaseContentList contentList = CaseContentRegistry.INSTANCE.getContentForCase(caze);

        List<CaseContent> commonList = new ArrayList<>();
        List<CaseContent> uncommonList = new ArrayList<>();
        List<CaseContent> rareList = new ArrayList<>();
        List<CaseContent> veryrareList = new ArrayList<>();

        for (CaseContent content : contentList.contentList) {
            switch (content.getRarity()) {
                case COMMON:
                    commonList.add(content);
                    break;
                case UNCOMMON:
                    uncommonList.add(content);
                    break;
                case RARE:
                    rareList.add(content);
                    break;
                case VERY_RARE:
                    veryrareList.add(content);
                    break;
            }
        }

        int rarity = 5;

        List<CaseContent> spinSequence = new ArrayList<>(GENERATED_SPINS);

        // Each tier is picked with a chance of (rarity - 1) / rarity, otherwise the next rarer tier is tried
        for (int i = 0; i < GENERATED_SPINS; i++) {
            // With all buckets filled, a spin lands common 80%, uncommon 16%, rare 3.2% and very
            // rare 0.8%. An empty bucket still uses up its roll before the draw falls through.
            if (random.nextInt(rarity) <= rarity - 2 && commonList.size() > 0)
                spinSequence.add(commonList.get(random.nextInt(commonList.size())));
            else if (random.nextInt(rarity) <= rarity - 2 && uncommonList.size() > 0)
                spinSequence.add(uncommonList.get(random.nextInt(uncommonList.size())));
            else if (random.nextInt(rarity) <= rarity - 2 && rareList.size() > 0)
                spinSequence.add(rareList.get(random.nextInt(rareList.size())));
            else if (veryrareList.size() > 0)
                spinSequence.add(veryrareList.get(random.nextInt(veryrareList.size())));
            else if (commonList.size() > 0)
                spinSequence.add(commonList.get(random.nextInt(commonList.size())));
        }

        // When the very rare and common buckets are both empty, a spin whose rolls all fail adds
        // nothing, so fewer entries come back.
        return spinSequence;
    }
}
