/*
 * Runs a PreparedCallback for each MediaPlayer prepared event inside a try, so any Throwable it
 * throws is logged through TraceLogger. It then calls the wrapped OnPreparedListener if one is
 * set. The static counters are shared by every instance and step modulo 128 on each call.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Passes MediaPlayer prepared events to a callback first, then to the wrapped listener.
 */
public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private PreparedCallback callback;
    private static int rollIndex = 1;
    private static char[] keyChars = {};
    private static long decodeKey = -8371200710851159254L;
    private static int lastRollIndex;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int rollIndex3 = rollIndex + 5;
        lastRollIndex = rollIndex3 % 128;
        try {
            if (rollIndex3 % 2 != 0) {
                this.callback.onPrepared2(this, mp);
                int x = ((PreparedListenerWrapper) null).hashCode();
            } else {
                this.callback.onPrepared2(this, mp);
            }
        } catch (Throwable t) {
            // Tag and message come from adjacent slices of keyChars: positions 0 to 26, then 27 to
            // 57.
            TraceLogger.logThrowable(decodeChars(0, '\0', 27).intern(), decodeChars(27, '\0', 31).intern(), t);
        }
        // With a null listener the event ends after the callback; an exception from the listener
        // itself is not caught here.
        if (getListener() != null) {
            getListener().onPrepared(mp);
            int rollIndex4 = rollIndex + 19;
            lastRollIndex = rollIndex4 % 128;
            int parity = rollIndex4 % 2;
        }
    }

    // XORs a slice of the key chars with a position-dependent value.
    private static String decodeChars(int keyIdx, char xorByte, int len) {
        char[] chars = new char[len];
        int rollIndex3 = lastRollIndex + 59;
        rollIndex = rollIndex3 % 128;
        int parity = rollIndex3 % 2;
        int round = 0;
        while (round < len) {
            int rollIndex4 = lastRollIndex + 67;
            rollIndex = rollIndex4 % 128;
            int roundParity = rollIndex4 % 2;
            // Output char i is the low 16 bits of (i * decodeKey) XOR xorByte, XORed with
            // keyChars[keyIdx + i], so keyIdx + len must not exceed keyChars.length.
            chars[round] = (char) (((int) ((((long) round) * decodeKey) ^ ((long) xorByte))) ^ keyChars[keyIdx + round]);
            round++;
            int rollIndex5 = rollIndex + 103;
            lastRollIndex = rollIndex5 % 128;
            int nextParity = rollIndex5 % 2;
        }
        return new String(chars);
    }

    public interface PreparedCallback {
        void onPrepared2(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }
}
