// Stand-in for Play Billing's SkuDetails: a product as the store describes it, in the store's JSON form.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String mOriginalJson;
    private final JSONObject mParsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        mOriginalJson = jsonSkuDetails;
        mParsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSku() {
        return mParsedJson.optString("productId");
    }

    public String getType() {
        return mParsedJson.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + mOriginalJson;
    }
}
