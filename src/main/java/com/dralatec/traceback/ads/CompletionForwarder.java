/*
 * Adapts a plain MediaPlayer.OnCompletionListener to the
 * CompletionListenerWrapper.CompletionHandler callback, passing only the player on to the delegate
 * and ignoring the wrapper argument.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionForwarder implements CompletionListenerWrapper.CompletionHandler {
    private MediaPlayer.OnCompletionListener delegate;

    CompletionForwarder(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.delegate = onCompletionListener;
    }

    @Override
    public final void handleCompletion(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mp) {
        this.delegate.onCompletion(mp);
    }
}
