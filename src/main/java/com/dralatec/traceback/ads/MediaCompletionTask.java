/*
 * Carries one callback's event and player to the connector thread. When run, it calls the owning
 * forwarder's wrapped handler with them, reading that handler from the owner at run time.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaCompletionTask extends SafeRunnable {
    private MediaCompletionForwarder owner;
    private MediaCompletionEvent mediaCompletionEvent;
    private MediaPlayer mediaPlayer;
    
    MediaCompletionTask(final MediaCompletionForwarder owner, final MediaCompletionEvent mediaCompletionEvent, final MediaPlayer mediaPlayer) {
        this.owner = owner;
        this.mediaCompletionEvent = mediaCompletionEvent;
        this.mediaPlayer = mediaPlayer;
    }
    
    @Override
    public final void safeRun() {
        this.owner.listener.handlePrepared(this.mediaCompletionEvent, this.mediaPlayer);
    }
}
