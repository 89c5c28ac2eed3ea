// Stand-in for the Tapjoy SDK's MraidView: only what the ad-tracing adapters call.
package com.tapjoy.mraid.view;

public class MraidView {
}
