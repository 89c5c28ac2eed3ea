// Stand-in for the Vungle SDK's MraidFullScreenAdActivity: only what the ad-tracing adapters call.
package com.vungle.publisher;

public class MraidFullScreenAdActivity {
}
