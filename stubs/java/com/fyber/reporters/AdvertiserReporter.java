// Stand-in for the Fyber SDK's AdvertiserReporter: only what the ad-tracing adapters call.
package com.fyber.reporters;

public class AdvertiserReporter {
}
