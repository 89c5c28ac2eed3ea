package com.dralatec.traceback;

/** The app's listener for ads that the SDK sees shown and closed. */
public interface AdListener {
    void adDisplayed(String placeId, Advertising.AdType adType);

    void adClosed(String placeId, Advertising.AdType adType);
}
