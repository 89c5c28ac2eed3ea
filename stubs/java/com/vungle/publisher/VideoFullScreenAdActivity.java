// Stand-in for the Vungle SDK's VideoFullScreenAdActivity: only what the ad-tracing adapters call.
package com.vungle.publisher;

public class VideoFullScreenAdActivity {
}
