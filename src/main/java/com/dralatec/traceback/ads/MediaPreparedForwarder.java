/*
 * Wraps a completion handler that was added without the inline flag. Each callback becomes a
 * MediaPreparedTask handed to the router's runOnConnectorThread rather than a direct call.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaPreparedForwarder implements MediaPreparedEvent.CompletionHandler {
    private AdEventRouter connector;
    final MediaPreparedEvent.CompletionHandler listener;
    
    MediaPreparedForwarder(final AdEventRouter connector, final MediaPreparedEvent.CompletionHandler listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final void handleCompletion(final MediaPreparedEvent mediaPreparedEvent, final MediaPlayer mediaPlayer) {
        this.connector.runOnConnectorThread(new MediaPreparedTask(this, mediaPreparedEvent, mediaPlayer));
    }
}
