package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/* Passes each received broadcast intent on to DeviceInfo. */
final class DralatecTracebackImpl$10 extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceInfo.updateBatteryInfo(intent);
    }
}
