package com.syrira.syriraSDK.api;

/**
 * What the host asks of an interstitial: html and/or image content, its ad type and tag.
 */
public interface IAppOptions {
    boolean isHtml();

    boolean isImage();

    String getAdType();

    String getTag();
}
