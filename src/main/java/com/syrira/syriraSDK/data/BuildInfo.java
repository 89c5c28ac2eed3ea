package com.syrira.syriraSDK.data;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.message.MessageBuilder;

import org.json.JSONObject;

public final class BuildInfo {
    /**
     * The purchase-status request for one SKU, with the message header naming the user.
     */
    public static JSONObject toRequestBody(String sku) {
        JSONObject body = new JSONObject();
        try {
            body.put("sku", sku);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return MessageBuilder.appendHeaderToMessage(Syrira.getInstance().getMessageHeader(), body);
    }
}
