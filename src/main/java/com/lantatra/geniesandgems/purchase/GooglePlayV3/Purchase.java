package com.lantatra.geniesandgems.purchase.GooglePlayV3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it: its original JSON, the store's signature of it, and the
 * fields read from the JSON. Missing fields are null.
 */
public class Purchase {
    String mItemType;
    public String mSku;
    String mDeveloperPayload;
    String mToken;
    String mOriginalJson;
    String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(mOriginalJson);
        mSku = o.optString("productId", null);
        mDeveloperPayload = o.optString("developerPayload", null);
        mToken = o.optString("purchaseToken", null);
        mSignature = signature;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
