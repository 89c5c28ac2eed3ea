// Stand-in for the Vungle SDK's VungleWebViewActivity: only what the ad-tracing adapters call.
package com.vungle.warren.ui;

public class VungleWebViewActivity {
}
