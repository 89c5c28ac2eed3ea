/*
 * Parses the JSON once, in the constructor, and the getters return those fields unchanged.
 * IabHelper's inventory query builds one for each product detail it receives, and Inventory keys
 * it by getSku.
 */
package com.lantatra.geniesandgems.purchase.GooglePlayV3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store describes it, read from the store's JSON.
 */
public class SkuDetails {
    String mSku;
    String mPrice;
    long mPriceAmountMicros;
    String mPriceCurrencyCode;
    String mTitle;
    String mDescription;
    String mJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        // Unlike Purchase, missing keys read as empty strings here, not null.
        mSku = o.optString("productId");
        mPrice = o.optString("price");
        // Millionths of the currency unit, so 1990000 in USD is 1.99; a missing key gives 0.
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mPriceCurrencyCode = o.optString("price_currency_code");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        // Prints the whole original JSON, not the parsed fields.
        return "SkuDetails:" + mJson;
    }
}
