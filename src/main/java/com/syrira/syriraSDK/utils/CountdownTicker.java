package com.syrira.syriraSDK.utils;

import android.os.Handler;
import android.os.Looper;

import com.syrira.syriraSDK.loyalty.base.WeakObserverList;

/**
 * Ticks the observers (the offers' countdowns) once every delay ms on the main thread while
 * tickRunnable is posted; the screen posts it on resume and removes it on pause.
 */
public final class CountdownTicker {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delay = 1000;
    public final Runnable tickRunnable;

    public CountdownTicker(final WeakObserverList observers) {
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                observers.notifyObservers();
                handler.postDelayed(this, delay);
            }
        };
    }
}
