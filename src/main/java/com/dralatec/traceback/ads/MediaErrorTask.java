/*
 * Holds the event, player and both int codes of one callback and passes them, in the same order,
 * to the forwarder's wrapped handler on the connector thread. The handler's boolean result is
 * dropped.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaErrorTask extends SafeRunnable {
    private MediaErrorForwarder owner;
    private MediaErrorEvent mediaErrorEvent;
    private MediaPlayer mediaPlayer;
    private int n;
    private int n2;
    
    MediaErrorTask(final MediaErrorForwarder owner, final MediaErrorEvent mediaErrorEvent, final MediaPlayer mediaPlayer, final int n, final int n2) {
        this.owner = owner;
        this.mediaErrorEvent = mediaErrorEvent;
        this.mediaPlayer = mediaPlayer;
        this.n = n;
        this.n2 = n2;
    }
    
    @Override
    public final void safeRun() {
        this.owner.listener.handleInfo(this.mediaErrorEvent, this.mediaPlayer, this.n, this.n2);
    }
}
