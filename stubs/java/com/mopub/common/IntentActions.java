// Stand-in for the MoPub SDK's IntentActions: only what the ad-tracing adapters call.
package com.mopub.common;

public class IntentActions {
}
