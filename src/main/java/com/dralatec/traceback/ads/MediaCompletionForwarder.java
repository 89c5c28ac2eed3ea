/*
 * Wraps a completion handler that was added without the inline flag. Each callback is queued as a
 * MediaCompletionTask through the router's runOnConnectorThread instead of calling the wrapped
 * handler directly.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaCompletionForwarder implements MediaCompletionEvent.PreparedHandler {
    private AdEventRouter connector;
    final MediaCompletionEvent.PreparedHandler listener;
    
    MediaCompletionForwarder(final AdEventRouter connector, final MediaCompletionEvent.PreparedHandler listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final void handlePrepared(final MediaCompletionEvent mediaCompletionEvent, final MediaPlayer mediaPlayer) {
        this.connector.runOnConnectorThread(new MediaCompletionTask(this, mediaCompletionEvent, mediaPlayer));
    }
}
