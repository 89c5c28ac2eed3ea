// Stand-in for the Verizon Ads SDK's VASTVideoView: only what the ad-tracing adapters call.
package com.verizon.ads.vastcontroller;

public class VASTVideoView {
}
