// Stand-in for the Mintegral ad SDK's WallService: only what the ad-tracing adapters call.
package com.mintegral.msdk.appwall.service;

public class WallService {
}
