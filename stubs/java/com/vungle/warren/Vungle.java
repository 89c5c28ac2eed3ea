// Stand-in for the Vungle SDK's Vungle: only what the ad-tracing adapters call.
package com.vungle.warren;

public class Vungle {
}
