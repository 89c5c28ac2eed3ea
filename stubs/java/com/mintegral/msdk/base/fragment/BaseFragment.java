// Stand-in for the Mintegral ad SDK's BaseFragment: only what the ad-tracing adapters call.
package com.mintegral.msdk.base.fragment;

public class BaseFragment {
}
