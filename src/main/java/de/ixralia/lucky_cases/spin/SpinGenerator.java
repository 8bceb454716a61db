package de.ixralia.lucky_cases.spin;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.cases.content.ItemBasedCaseContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpinGenerator {

    public static int GENERATED_SPINS = 200;

    public static List<ItemBasedCaseContent> generateSpin(Random random, List<ItemBasedCaseContent> contents) {
        List<ItemBasedCaseContent> commonList = new ArrayList<>();
        List<ItemBasedCaseContent> uncommonList = new ArrayList<>();
        List<ItemBasedCaseContent> rareList = new ArrayList<>();
        List<ItemBasedCaseContent> veryrareList = new ArrayList<>();
        List<ItemBasedCaseContent> ultrarareList = new ArrayList<>();

        for (ItemBasedCaseContent content : contents) {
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
                case ULTRA_RARE:
                    ultrarareList.add(content);
                    break;
            }
        }

        int rarity = LuckyCases.spinRarity;

        List<ItemBasedCaseContent> spinSequence = new ArrayList<>(GENERATED_SPINS);

        // Each tier is picked with a chance of (rarity - 1) / rarity, otherwise the next rarer tier is tried
        for (int i = 0; i < GENERATED_SPINS; i++) {
            // With the default rarity 5, nextInt(5) <= 3 passes 4 of 5 draws, and each branch
            // draws anew, so with every tier filled: common 80%, uncommon 16%, rare 3.2%, very
            // rare 0.64%, ultra rare 0.16%. An empty tier passes its share on to the next.
            if (random.nextInt(rarity) <= rarity - 2 && commonList.size() > 0)
                spinSequence.add(commonList.get(random.nextInt(commonList.size())));
            else if (random.nextInt(rarity) <= rarity - 2 && uncommonList.size() > 0)
                spinSequence.add(uncommonList.get(random.nextInt(uncommonList.size())));
            else if (random.nextInt(rarity) <= rarity - 2 && rareList.size() > 0)
                spinSequence.add(rareList.get(random.nextInt(rareList.size())));
            else if (random.nextInt(rarity) <= rarity - 2 && veryrareList.size() > 0)
                spinSequence.add(veryrareList.get(random.nextInt(veryrareList.size())));
            else if (ultrarareList.size() > 0)
                spinSequence.add(ultrarareList.get(random.nextInt(ultrarareList.size())));
            else if (commonList.size() > 0)
                spinSequence.add(commonList.get(random.nextInt(commonList.size())));
        }

        // This may hold fewer than GENERATED_SPINS entries, since a pass adds nothing when it
        // falls through with ultra rare and common both empty.
        return spinSequence;
    }
}
