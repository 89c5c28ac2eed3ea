// Stand-in for the Smaato SDK's SmaatoSdk: only what the ad-tracing adapters call.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
