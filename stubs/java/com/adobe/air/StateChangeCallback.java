/* Stand-in for Adobe AIR's StateChangeCallback: told of the AIR host activity's lifecycle. */
package com.adobe.air;

import android.content.res.Configuration;

public interface StateChangeCallback {
    void onActivityStateChanged(AndroidActivityWrapper.ActivityState state);

    void onConfigurationChanged(Configuration config);
}
