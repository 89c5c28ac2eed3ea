// Stand-in for the Vungle SDK's VungleWebClient: only what the ad-tracing adapters call.
package com.vungle.warren.ui.view;

public class VungleWebClient {
}
