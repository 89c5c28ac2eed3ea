/*
 * Calls a SeekCompleteCallback for each MediaPlayer seek-complete event inside a try, so a
 * Throwable from it is logged through TraceLogger. It then forwards the event to the wrapped
 * listener when one is set. decodeString rebuilds the log strings from packed int arrays using
 * CharBlockCipher and the static keyTable. The static counters are shared across instances and
 * step modulo 128.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Passes MediaPlayer seek-complete events to a callback first, then to the wrapped listener.
 */
public final class SeekCompleteListenerWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private SeekCompleteCallback callback;
    private static int[] keyTable = {};
    private static int rollIndex = 1;
    private static int lastRollIndex;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        int rollIndex3 = rollIndex + 37;
        lastRollIndex = rollIndex3 % 128;
        try {
            if (rollIndex3 % 2 == 0) {
                this.callback.onSeekComplete2(this, mp);
            } else {
                this.callback.onSeekComplete2(this, mp);
                int x = 21 / 0;
            }
            int rollIndex4 = rollIndex + 57;
            lastRollIndex = rollIndex4 % 128;
            int parity = rollIndex4 % 2;
        } catch (Throwable t) {
            TraceLogger.logThrowable(decodeString(new int[]{}, 31).intern(), decodeString(new int[]{}, 35).intern(), t);
        }
        // The wrapped listener runs outside the try, so its exceptions propagate out of
        // onSeekComplete unlogged.
        if (getListener() != null) {
            int rollIndex5 = rollIndex + 95;
            lastRollIndex = rollIndex5 % 128;
            if (rollIndex5 % 2 != 0) {
                getListener().onSeekComplete(mp);
                int x = 62 / 0;
            } else {
                getListener().onSeekComplete(mp);
            }
        }
        int rollIndex6 = lastRollIndex + 111;
        rollIndex = rollIndex6 % 128;
        int parity = rollIndex6 % 2;
    }

    // Each pair of ints holds four chars, decoded in place with a copy of the key table.
    private static String decodeString(int[] inArray, int len) {
        int rollIndex3 = rollIndex + 71;
        lastRollIndex = rollIndex3 % 128;
        int parity = rollIndex3 % 2;
        char[] chars = new char[4];
        // Each int carries two chars, so the output holds twice as many chars as the input has
        // ints.
        char[] outBytes = new char[inArray.length << 1];
        int[] localKeyTable = (int[]) keyTable.clone();
        int round = 0;
        // The loop steps two ints at a time and reads inArray[round + 1], so inArray must have an
        // even length.
        while (round < inArray.length) {
            int rollIndex4 = rollIndex + 119;
            lastRollIndex = rollIndex4 % 128;
            int roundParity = rollIndex4 % 2;
            int currentInt = inArray[round];
            // The high 16 bits become the first char and the low 16 bits the second; an int of
            // 0x00410042 would give 0x41 then 0x42.
            chars[0] = (char) (currentInt >> 16);
            chars[1] = (char) currentInt;
            int nextInt = inArray[round + 1];
            chars[2] = (char) (nextInt >> 16);
            chars[3] = (char) nextInt;
            CharBlockCipher.process(chars, localKeyTable, false);
            // Each pair of ints fills four chars starting at round * 2; for example, round 2
            // writes indexes 4 to 7.
            int currentOffset = round << 1;
            outBytes[currentOffset] = chars[0];
            outBytes[currentOffset + 1] = chars[1];
            outBytes[currentOffset + 2] = chars[2];
            outBytes[currentOffset + 3] = chars[3];
            round += 2;
        }
        // len trims the decoded buffer and must be at most inArray.length * 2.
        return new String(outBytes, 0, len);
    }

    public interface SeekCompleteCallback {
        void onSeekComplete2(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }
}
