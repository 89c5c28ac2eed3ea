// Stand-in for the Fyber SDK's Reporter: only what the ad-tracing adapters call.
package com.fyber.reporters;

public class Reporter {
}
