// Stand-in for the MoPub SDK's MraidController: only what the ad-tracing adapters call.
package com.mopub.mraid;

public class MraidController {
}
