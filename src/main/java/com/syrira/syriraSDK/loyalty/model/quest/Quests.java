package com.syrira.syriraSDK.loyalty.model.quest;

import java.util.List;

/**
 * The quest instances in the sdk/loyalty answer.
 */
public class Quests {
    private List<Quest> instances;

    public List<Quest> getInstances() {
        return instances;
    }
}
