// Stand-in for the Five ad SDK's FiveAdListener: only what the ad-tracing adapters call.
package com.five_corp.ad;

public interface FiveAdListener {
    /**
     * This stub's ErrorCode is an empty class with no constants, while the SDK's ErrorCode is an
     * enum naming each kind of failure.
     */
    public static class ErrorCode {
    }
    void onFiveAdLoad(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdClick(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdClose(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdStart(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdPause(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdResume(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdViewThrough(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdReplay(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdImpressionImage(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdStall(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdRecover(com.five_corp.ad.FiveAdInterface a0);
    void onFiveAdError(com.five_corp.ad.FiveAdInterface a0, com.five_corp.ad.FiveAdListener.ErrorCode a1);
}
