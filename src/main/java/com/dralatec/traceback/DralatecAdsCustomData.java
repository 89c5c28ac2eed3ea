package com.dralatec.traceback;

import org.json.JSONObject;

/** The app's custom data added to each impression. */
public interface DralatecAdsCustomData {
    JSONObject getImpressionCustomData(String placeId, Advertising.AdType adType, JSONObject data);
}
