// Stand-in for the Vungle SDK's LocalAdContract: only what the ad-tracing adapters call.
package com.vungle.warren.ui.contract;

/**
 * Declares a presenter interface of playback, exit and save-state callbacks that attaches an
 * AdContract.AdView, plus a view type extending AdView.
 */
public interface LocalAdContract {
    public static interface LocalPresenter {
        void onProgressUpdate(int a0, float a1);
        void onVideoStart(int a0, float a1);
        void onMute(boolean a0);
        void onDownload();
        boolean onMediaError(java.lang.String a0);
        void onPrivacy();
        void detach(boolean a0);
        void detach(int a0);
        boolean handleExit();
        boolean handleExit(java.lang.String a0);
        void start();
        void stop(boolean a0, boolean a1);
        void generateSaveState(com.vungle.warren.ui.state.OptionsState a0);
        void restoreFromSave(com.vungle.warren.ui.state.OptionsState a0);
        void onViewConfigurationChanged();
        void onMraidAction(java.lang.String a0);
        void attach(com.vungle.warren.ui.contract.AdContract.AdView view, com.vungle.warren.ui.state.OptionsState state);
        void setEventListener(com.vungle.warren.ui.contract.AdContract.AdvertisementPresenter.EventListener eventListener);
    }
    public static interface LocalView extends com.vungle.warren.ui.contract.AdContract.AdView {
    }
}
