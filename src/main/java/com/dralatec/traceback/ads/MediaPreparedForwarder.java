package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaPreparedForwarder implements MediaPreparedListener {
    private AdEventRouter connector;
    final MediaPreparedListener listener;
    
    MediaPreparedForwarder(final AdEventRouter connector, final MediaPreparedListener listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final void handleCompletion(final MediaPreparedEvent mediaPreparedEvent, final MediaPlayer mediaPlayer) {
        this.connector.runOnConnectorThread(new MediaPreparedTask(this, mediaPreparedEvent, mediaPlayer));
    }
}
