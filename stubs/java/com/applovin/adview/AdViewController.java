// Stand-in for the AppLovin SDK's AdViewController: only what the ad-tracing adapters call.
package com.applovin.adview;

public class AdViewController {
    public void setAdDisplayListener(java.lang.Object a0) { }
}
