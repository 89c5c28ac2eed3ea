/*
 * Replays one seek-complete callback, with its captured event and player, to the owning
 * forwarder's wrapped handler when the connector thread runs this task.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaInfoTask extends SafeRunnable {
    private MediaInfoForwarder owner;
    private MediaInfoEvent mediaInfoEvent;
    private MediaPlayer mediaPlayer;
    
    MediaInfoTask(final MediaInfoForwarder owner, final MediaInfoEvent mediaInfoEvent, final MediaPlayer mediaPlayer) {
        this.owner = owner;
        this.mediaInfoEvent = mediaInfoEvent;
        this.mediaPlayer = mediaPlayer;
    }
    
    @Override
    public final void safeRun() {
        this.owner.listener.handleSeekComplete(this.mediaInfoEvent, this.mediaPlayer);
    }
}
