// Stand-in for the Fyber SDK's InstallReporter: only what the ad-tracing adapters call.
package com.fyber.reporters;

public class InstallReporter {
}
