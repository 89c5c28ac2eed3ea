// Stand-in for the Mintegral ad SDK's MTGAuthorityActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.mtgjscommon.authority.activity;

public class MTGAuthorityActivity {
}
