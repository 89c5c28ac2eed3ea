/*
 * Hands each MediaPlayer info event to an InfoCallback inside a try block, so a Throwable from the
 * callback is logged through TraceLogger and not thrown to the player. It then returns whatever
 * the wrapped listener answers. The static counters rollIndex and lastRollIndex are shared by
 * every instance and move modulo 128 on each call.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Passes MediaPlayer info events to a callback first, then to the wrapped listener.
 */
public final class InfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private InfoCallback callback;
    private static int rollIndex = 1;
    private static long decodeKey = -4816960172624513290L;
    private static int lastRollIndex;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        int rollIndex3 = rollIndex + 119;
        lastRollIndex = rollIndex3 % 128;
        try {
            if (rollIndex3 % 2 != 0) {
                this.callback.onInfo2(this, mp, what, extra);
                int x = 92 / 0;
            } else {
                this.callback.onInfo2(this, mp, what, extra);
            }
        } catch (Throwable t) {
            TraceLogger.logThrowable(decodeString("").intern(), decodeString("").intern(), t);
        }
        // With no wrapped listener, the event is reported as unhandled (false), whatever the
        // callback returned.
        if (getListener() == null) {
            int rollIndex4 = lastRollIndex + 79;
            rollIndex = rollIndex4 % 128;
            if (rollIndex4 % 2 == 0) {
                int x = 34 / 0;
                return false;
            }
            return false;
        }
        // The listener call sits outside the try, so an exception it throws propagates out of
        // onInfo instead of being logged.
        int rollIndex5 = lastRollIndex + 99;
        rollIndex = rollIndex5 % 128;
        if (rollIndex5 % 2 == 0) {
            boolean handled = getListener().onInfo(mp, what, extra);
            int length = ((Object[]) null).length;
            return handled;
        }
        return getListener().onInfo(mp, what, extra);
    }

    // The first four decoded chars act as the key for the rest of the string.
    private static String decodeString(String encoded) {
        char[] encodedChars;
        int rollIndex3 = rollIndex + 7;
        lastRollIndex = rollIndex3 % 128;
        if (rollIndex3 % 2 != 0) {
            int length = ((Object[]) null).length;
            if (encoded != null) {
                encodedChars = encoded.toCharArray();
            } else {
                encodedChars = (char[]) null;
            }
        } else if (encoded != null) {
            encodedChars = encoded.toCharArray();
        } else {
            encodedChars = (char[]) null;
        }
        char[] chars = encodedChars;
        char[] buf = CharMixer.mix(decodeKey, chars);
        int i = 4;
        // Each later char is XORed with one of the four leading chars in turn and with the low 16
        // bits of (i - 4) * decodeKey. At i = 5 that is buf[1] and 1 * decodeKey; at i = 8 it
        // wraps back to buf[0] with 4 * decodeKey.
        while (i < buf.length) {
            buf[i] = (char) (int) (buf[i] ^ buf[i % 4] ^ (i - 4) * decodeKey);
            i++;
            int rollIndex4 = rollIndex + 121;
            lastRollIndex = rollIndex4 % 128;
            int parity = rollIndex4 % 2;
        }
        // The four leading chars are dropped, so the result is four chars shorter than the mixed
        // buffer.
        return new String(buf, 4, buf.length - 4);
    }

    /**
     * onInfo ignores the boolean returned here; only the wrapped listener's result goes back to
     * MediaPlayer.
     */
    public interface InfoCallback {
        boolean onInfo2(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
