/*
 * Adapts a MediaPlayer.OnPreparedListener to the PreparedListenerWrapper.PreparedCallback
 * interface. It forwards the player from each onPrepared2 call to the delegate and ignores the
 * wrapper argument.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedForwarder implements PreparedListenerWrapper.PreparedCallback {
    private MediaPlayer.OnPreparedListener delegate;

    PreparedForwarder(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.delegate = onPreparedListener;
    }

    @Override
    public final void onPrepared2(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mp) {
        this.delegate.onPrepared(mp);
    }
}
