/*
 * Intercepts MediaPlayer completion callbacks so that each one reaches a CompletionHandler first
 * and then the wrapped completion listener, if it is non-null. A Throwable from the handler goes
 * to TracebackLogger.logQuietly with two decoded strings and is not rethrown, so the wrapped
 * listener still sees the completion. decode is a keyed XOR stream in which StringUtil.mixKeys
 * updates a key array and a state array before each output char. The two static counters are
 * shared by onCompletion and decode and are stepped mod 128.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class MediaPreparedEvent extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    private CompletionHandler handler;

    public MediaPreparedEvent(MediaPlayer.OnCompletionListener onCompletionListener, CompletionHandler completionHandler) {
        super(onCompletionListener);
        handler = completionHandler;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer) {
        int step = primaryCounter + 45;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // The handler runs first. The catch keeps a failing handler from blocking the wrapped
        // listener.
        try {
            handler.handleCompletion(this, mediaplayer);
            int nextStep = secondaryCounter + 119;
            primaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable throwable) {
            TracebackLogger.logQuietly(decode("", "\0\0\0\0", -1906081467, "", '\uab39').intern(), decode("", "\0\0\0\0", -1638329661, "", '\0').intern(), throwable);
        }
        // A null wrapped listener is allowed and is simply skipped.
        if (getListener() != null) {
            getListener().onCompletion(mediaplayer);
        }
    }

    /**
     * key and state are clones, so mixKeys never alters the arrays built from the arguments.
     * keyXor changes key[0], and stateOffset is added to state[2] before the loop. keySource and
     * stateSource must be non-null, key must have at least four chars because the index (j + 3) %
     * 4 reaches 3, and state must have at least three.
     */
    private static String decode(String data, String stateSource, int stateOffset, String keySource, char keyXor) {
        char[] keyChars = null;
        if (keySource != null) {
            int step = secondaryCounter + 113;
            primaryCounter = step % 128;
            int parity = step % 2;
            keyChars = keySource.toCharArray();
        }
        char[] stateChars = null;
        if (stateSource != null) {
            int step = primaryCounter + 11;
            secondaryCounter = step % 128;
            if (step % 2 != 0) {
                stateChars = stateSource.toCharArray();
                // Throws a NullPointerException on odd steps.
                ((MediaPreparedEvent) null).superHashCode();
            } else {
                stateChars = stateSource.toCharArray();
            }
        }
        char[] dataChars = (data == null) ? null : data.toCharArray();
        char[] key = keyChars.clone();
        char[] state = stateChars.clone();
        key[0] = (char)(key[0] ^ keyXor);
        // The char cast wraps the sum mod 65536, so a negative stateOffset such as -1 turns
        // state[2] = 0 into 0xFFFF.
        state[2] = (char)(state[2] + stateOffset);
        char[] result = new char[dataChars.length];
        for(int j = 0; j < result.length; j++) {
            StringUtil.mixKeys(key, state, j);
            // The key index rotates through the four chars: j = 0 uses key[3], j = 1 uses key[0],
            // j = 4 uses key[3] again. keyB is a long, so the XOR is done in long arithmetic and
            // the cast keeps only the low 16 bits.
            result[j] = (char)(dataChars[j] ^ key[((j + 3) % 4)] ^ keyB ^ keyD ^ keyA);
        }
        return new String(result);
    }

    private static char keyA;
    private static long keyB;
    private static int keyD = -1100771904;
    // Counters stepped on every call; their parity picks some of the branches above.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    /**
     * Receives the wrapper and the player before the wrapped completion listener is called.
     */
    public static interface CompletionHandler {
        public abstract void handleCompletion(MediaPreparedEvent event, MediaPlayer player);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
