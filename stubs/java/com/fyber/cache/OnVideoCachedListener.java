// Stand-in for the Fyber SDK's OnVideoCachedListener: only what the ad-tracing adapters call.
package com.fyber.cache;

public class OnVideoCachedListener {
}
