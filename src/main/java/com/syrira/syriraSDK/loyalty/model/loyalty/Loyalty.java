package com.syrira.syriraSDK.loyalty.model.loyalty;


/**
 * The user's loyalty status in the sdk/loyalty answer.
 */
public class Loyalty {
    private Points points;

    public Points getPoints() {
        return points;
    }
}
