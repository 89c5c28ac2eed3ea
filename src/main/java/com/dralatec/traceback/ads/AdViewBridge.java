/*
 * Declares the hooks an ad integration provides: finding the ad view in an activity, loading an ad
 * into a typed field accessor, attaching media player prepared, completion and error callbacks,
 * view click and touch callbacks, and building an ad unit id for a provider.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface AdViewBridge {

    public View findAdView(final Activity forActivity);


    public <T> FieldAccessor<T> loadAd(Object forAdObject, ReportConfig forReportConfig);

    public void setOnPreparedListener(MediaPlayer forMediaPlayer, MediaInfoEvent.MediaInfoListener forCallback);

    public void setOnCompletionListener(MediaPlayer forMediaPlayer, MediaCompletionEvent.MediaCompletionListener forCallback);

    public void setOnClickListener(View forView, ViewEvent.ViewEventListener forCallback);

    /**
     * Returns the id and also takes a string callback; the implementation decides how the two
     * results relate.
     */
    public String buildAdUnitId(Providers.ProviderInfo forProviderInfo, StringCallback forCallback);

    public void setOnErrorListener(MediaPlayer forMediaPlayer, MediaErrorEvent.MediaErrorListener forCallback);

    public void setOnMediaPreparedListener(MediaPlayer forMediaPlayer, MediaPreparedEvent.MediaPreparedListener forCallback);


    public void setOnTouchListener(View forView, TouchEvent.TouchListener forCallback);
}
