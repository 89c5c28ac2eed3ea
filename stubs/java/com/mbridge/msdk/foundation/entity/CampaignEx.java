// Stand-in for the Mintegral (MBridge) ad SDK's CampaignEx: only what the ad-tracing adapters call.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
}
