// Stand-in for the Amazon ads SDK's AdActivity: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public interface AdActivity {
    public static interface AdActivityAdapter {
        void setActivity(android.app.Activity a0);
        void preOnCreate();
        void onCreate();
        void onPause();
        void onResume();
        void onWindowFocusChanged();
        void onStop();
        void onDestroy();
        void onConfigurationChanged(android.content.res.Configuration a0);
        boolean onBackPressed();
    }
}
