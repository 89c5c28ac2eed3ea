// Stand-in for the Mintegral ad SDK's RoverCampaignUnit: only what the ad-tracing adapters call.
package com.mintegral.msdk.rover;

public class RoverCampaignUnit {
}
