// Stand-in for the Mintegral ad SDK's MTGAlertDialog: only what the ad-tracing adapters call.
package com.mintegral.msdk.videocommon.dialog;

public class MTGAlertDialog {
}
