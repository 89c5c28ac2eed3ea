// Stand-in for the Fyber SDK's Fyber: only what the ad-tracing adapters call.
package com.fyber;

public class Fyber {
    public static final String RELEASE_VERSION_STRING = null;
}
