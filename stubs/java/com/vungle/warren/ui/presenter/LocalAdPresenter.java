// Stand-in for the Vungle SDK's LocalAdPresenter: only what the ad-tracing adapters call.
package com.vungle.warren.ui.presenter;

public class LocalAdPresenter {
}
