/*
 * Pairs an offer id with its list of achievement items, read through getters only and, unlike the
 * items, not parcelable.
 */
package com.syrira.syriraSDK.loyalty.model.achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one achievements offer.
 */
public class Achievement {
    private String offerId;
    private ArrayList<Item> items;

    public String getOfferId() {
        return offerId;
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
