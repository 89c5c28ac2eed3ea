// Stand-in for the ironSource SDK's AbstractAdapter: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class AbstractAdapter {
}
