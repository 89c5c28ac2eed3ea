/*
 * Holds one callback's event and player and, when the connector thread runs it, passes them
 * unchanged to the wrapped handler of the owning MediaPreparedForwarder.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaPreparedTask extends SafeRunnable {
    private MediaPreparedForwarder owner;
    private MediaPreparedEvent mediaPreparedEvent;
    private MediaPlayer mediaPlayer;
    
    MediaPreparedTask(final MediaPreparedForwarder owner, final MediaPreparedEvent mediaPreparedEvent, final MediaPlayer mediaPlayer) {
        this.owner = owner;
        this.mediaPreparedEvent = mediaPreparedEvent;
        this.mediaPlayer = mediaPlayer;
    }
    
    @Override
    public final void safeRun() {
        this.owner.listener.handleCompletion(this.mediaPreparedEvent, this.mediaPlayer);
    }
}
