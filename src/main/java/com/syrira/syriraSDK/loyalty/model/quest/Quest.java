/*
 * Holds one quest's offer id, view type and assets, plus its QuestGroup list and the index of the
 * current group.
 */
package com.syrira.syriraSDK.loyalty.model.quest;

import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import java.util.List;

/**
 * A quest: its groups of steps, and the group the user is on.
 */
public class Quest {
    private String offerId;
    private String questViewType;
    private Assets assets;
    private List<QuestGroup> currentQuestGroup;
    /**
     * Nothing here ties this index to the list's size, so code that indexes currentQuestGroup with
     * it has to check the range itself.
     */
    private int currentGroupIndex;

    public String getOfferId() {
        return offerId;
    }

    public String getQuestViewType() {
        return questViewType;
    }

    public Assets getAssets() {
        return assets;
    }

    public List<QuestGroup> getCurrentQuestGroup() {
        return currentQuestGroup;
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }
}
