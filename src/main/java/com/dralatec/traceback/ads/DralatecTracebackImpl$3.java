package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.UidReadyCallback;

final class DralatecTracebackImpl$3 extends SafeRunnable {
    final private Context context;
    final UidReadyCallback callback;

    DralatecTracebackImpl$3(Context context, UidReadyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        String deviceId = DeviceInfo.getDeviceId(this.context);
        // deliver the id on the main thread
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                DralatecTracebackImpl$3.this.callback.onUidReady(deviceId);
            }
        });
    }
}
