// Stand-in for the Fyber SDK's RewardedActionReporter: only what the ad-tracing adapters call.
package com.fyber.reporters;

public class RewardedActionReporter {
}
