// Stand-in for the Vungle SDK's LocalAdContract: only what the ad-tracing adapters call.
package com.vungle.warren.ui.contract;

public interface LocalAdContract {
    public static class LocalPresenter {
            public void attach(com.vungle.warren.ui.contract.LocalAdContract.LocalView a0, com.vungle.warren.ui.state.OptionsState a1) { }
            public void onProgressUpdate(int a0, float a1) { }
            public void onVideoStart(int a0, float a1) { }
            public void onMute(boolean a0) { }
            public void onDownload() { }
            public java.lang.Object onMediaError(java.lang.String a0) { return null; }
            public void onPrivacy() { }
            public void detach(boolean a0) { }
            public void detach(int a0) { }
            public boolean handleExit() { return false; }
            public boolean handleExit(java.lang.String a0) { return false; }
            public void start() { }
            public void stop(boolean a0, boolean a1) { }
            public void generateSaveState(com.vungle.warren.ui.state.OptionsState a0) { }
            public void restoreFromSave(com.vungle.warren.ui.state.OptionsState a0) { }
            public void onViewConfigurationChanged() { }
            public void onMraidAction(java.lang.String a0) { }
            public void attach(com.vungle.warren.ui.contract.AdContract.AdView view, com.vungle.warren.ui.state.OptionsState state) {
            }
            public void setEventListener(com.vungle.warren.ui.contract.AdContract.AdvertisementPresenter.EventListener eventListener) {
            }
    }
    public static class LocalView {
    }
}
