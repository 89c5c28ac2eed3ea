/*
 * Posts each seek-complete callback as a MediaInfoTask to the connector thread instead of calling
 * the wrapped handler directly; this wrapper is used when the listener was added without the
 * inline flag.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaInfoForwarder implements MediaInfoEvent.SeekHandler {
    private AdEventRouter connector;
    final MediaInfoEvent.SeekHandler listener;
    
    MediaInfoForwarder(final AdEventRouter connector, final MediaInfoEvent.SeekHandler listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final void handleSeekComplete(final MediaInfoEvent mediaInfoEvent, final MediaPlayer mediaPlayer) {
        this.connector.runOnConnectorThread(new MediaInfoTask(this, mediaInfoEvent, mediaPlayer));
    }
}
