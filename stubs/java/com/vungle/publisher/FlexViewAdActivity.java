// Stand-in for the Vungle SDK's FlexViewAdActivity: only what the ad-tracing adapters call.
package com.vungle.publisher;

public class FlexViewAdActivity {
}
