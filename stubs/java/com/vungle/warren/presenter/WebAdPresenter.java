// Stand-in for the Vungle SDK's WebAdPresenter: only what the ad-tracing adapters call.
package com.vungle.warren.presenter;

public class WebAdPresenter {
}
