// Stand-in for the Vungle SDK's AdActivity: only what the ad-tracing adapters call.
package com.vungle.warren;

public interface AdActivity {
}
