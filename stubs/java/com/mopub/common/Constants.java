// Stand-in for the MoPub SDK's Constants: only what the ad-tracing adapters call.
package com.mopub.common;

public class Constants {
}
