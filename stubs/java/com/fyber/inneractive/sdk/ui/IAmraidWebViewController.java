// Stand-in for the Fyber SDK's IAmraidWebViewController: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {
}
