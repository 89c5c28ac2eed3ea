// Stand-in for the Mintegral (MBridge) ad SDK's CampaignUnit: only what the ad-tracing adapters call.
package com.mbridge.msdk.foundation.entity;

public class CampaignUnit {
}
