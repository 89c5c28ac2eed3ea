// Stand-in for the Fyber SDK's Fyber: only what the ad-tracing adapters call.
package com.fyber;

public enum Fyber {
    RELEASE_VERSION_STRING;
}
