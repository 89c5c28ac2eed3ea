/*
 * Defers info-handler calls, with both int codes, to the connector thread through MediaErrorTask.
 * It returns false before the wrapped handler has run, so to the caller the event always appears
 * unhandled.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaErrorForwarder implements MediaErrorEvent.InfoHandler {
    private AdEventRouter connector;
    final MediaErrorEvent.InfoHandler listener;
    
    MediaErrorForwarder(final AdEventRouter connector, final MediaErrorEvent.InfoHandler listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final boolean handleInfo(final MediaErrorEvent mediaErrorEvent, final MediaPlayer mediaPlayer, final int n, final int n2) {
        this.connector.runOnConnectorThread(new MediaErrorTask(this, mediaErrorEvent, mediaPlayer, n, n2));
        return false;
    }
}
