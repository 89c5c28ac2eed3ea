package com.syrira.syriraSDK.api;

import java.util.ArrayList;

/**
 * Gets the tags the server sends for the ad types given to Syrira.setAdsTagListener.
 */
public interface AdsListener extends EventListener<ArrayList<String>> {
    void onTags(String type, ArrayList<String> tags);
}
