// Stand-in for the ironSource SDK's IronSourceError: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
