// Stand-in for the Mintegral (MBridge) ad SDK's BaseFragment: only what the ad-tracing adapters call.
package com.mbridge.msdk.foundation.fragment;

public class BaseFragment {
}
