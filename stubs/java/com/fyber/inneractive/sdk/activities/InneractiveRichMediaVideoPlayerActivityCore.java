// Stand-in for the Fyber SDK's InneractiveRichMediaVideoPlayerActivityCore: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.activities;

public class InneractiveRichMediaVideoPlayerActivityCore {
}
