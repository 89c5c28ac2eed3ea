// Stand-in for the Tapjoy SDK's ActionHandler: only what the ad-tracing adapters call.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
