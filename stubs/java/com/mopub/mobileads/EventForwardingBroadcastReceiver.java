// Stand-in for the MoPub SDK's EventForwardingBroadcastReceiver: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class EventForwardingBroadcastReceiver {
}
