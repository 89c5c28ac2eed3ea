// Stand-in for the Mintegral ad SDK's TabListView: only what the ad-tracing adapters call.
package com.mintegral.msdk.appwallex;

public class TabListView {
}
