package com.syrira.syriraSDK.loyalty.model.redeemable;


/**
 * A redemption on the server: its id, status and price in points.
 */
public class Redemption {
    private String id;
    private String status;
    private long points;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getPoints() {
        return points;
    }
}
