// Stand-in for the Five ad SDK's FiveAdConfig: only what the ad-tracing adapters call.
package com.five_corp.ad;

public class FiveAdConfig {
    public java.lang.String appId;
}
