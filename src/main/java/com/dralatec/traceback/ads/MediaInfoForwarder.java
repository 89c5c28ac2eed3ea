package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaInfoForwarder implements MediaInfoListener {
    private AdEventRouter connector;
    final MediaInfoListener listener;
    
    MediaInfoForwarder(final AdEventRouter connector, final MediaInfoListener listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final void handleSeekComplete(final MediaInfoEvent mediaInfoEvent, final MediaPlayer mediaPlayer) {
        this.connector.runOnConnectorThread(new MediaInfoTask(this, mediaInfoEvent, mediaPlayer));
    }
}
