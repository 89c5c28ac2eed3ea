package com.syrira.syriraSDK.json;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.message.MessageBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuildInfo {
    /**
     * The dynamic-pricing request: the device time zone, with the message header naming the user.
     */
    public static JSONObject buildPricingRequestBody(String timezone) throws JSONException {
        JSONObject body = new JSONObject().put("timezone", timezone);
        return MessageBuilder.appendHeaderToMessage(Syrira.getInstance().getMessageHeader(), body);
    }
}
