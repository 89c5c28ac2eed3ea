package com.syrira.syriraSDK.loyalty.model.scratch;


/**
 * One icon of the scratch grid: its image path, how often it shows, and whether it wins.
 */
public class GridIcon {
    private String url;
    private int count;
    private boolean win;

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public boolean getWin() {
        return win;
    }
}
