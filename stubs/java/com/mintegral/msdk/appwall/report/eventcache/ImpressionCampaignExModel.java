// Stand-in for the Mintegral ad SDK's ImpressionCampaignExModel: only what the ad-tracing adapters call.
package com.mintegral.msdk.appwall.report.eventcache;

public class ImpressionCampaignExModel {
}
