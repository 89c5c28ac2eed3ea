package com.syrira.syriraSDK.loyalty.model.scratch;

import java.util.List;

/**
 * The result of a scratch card: win or lose, and the grid of icons to uncover.
 */
public class Scratch {
    private String offerId;
    private String status;
    private ScratchReward reward;
    private List<GridIcon> gridIcons;

    public String getOfferId() {
        return offerId;
    }

    public String getStatus() {
        return status;
    }

    public ScratchReward getReward() {
        return reward;
    }

    public List<GridIcon> getGridIcons() {
        return gridIcons;
    }
}
