/*
 * An invisible layer that TouchOverlay places over a group. On each intercepted touch it builds a
 * Snapshot of the raw screen position, rounded to whole pixels, plus wall-clock and
 * elapsed-realtime stamps. It then stores that Snapshot as the owner's last touch and passes it to
 * the owner's listener step, in that order. Errors while recording are caught and logged, so they
 * do not change how the event is dispatched.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

// Transparent layer that records the position and time of each touch
// passing through it without consuming the event.
final class TouchLayer extends RelativeLayout {
    /**
     * The overlay that created this layer and receives every touch it records.
     */
    private TouchOverlay owner;
    private static int counterA = 1;
    private static int counterB = 0;
    private static char[] cipherText = {};

    TouchLayer(TouchOverlay owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Raw coordinates are relative to the screen, not to this layer, so layers in
            // different groups report comparable positions; rounding turns 120.6 into 121 and
            // 120.4 into 120.
            Snapshot touch = new Snapshot(Math.round(event.getRawX()), Math.round(event.getRawY()), BatteryState.getCalendarTimeMillis(), BatteryState.getElapsedRealtime());
            // Storing comes before publishing, so anything reacting to the published touch already
            // sees it through getLastTouch.
            TouchOverlay.storeLastTouch(owner, touch);
            TouchOverlay.publishTouch(owner, touch);
        } catch (Throwable e) {
            TracebackLogger.logQuietly(decodeString("", new int[]{}, false).intern(), decodeString("", new int[]{}, true).intern(), e);
        }

        // Returning RelativeLayout's own answer, normally false, leaves the event unclaimed here,
        // so dispatch continues to the views beneath the layer.
        boolean intercepted = super.onInterceptTouchEvent(event);
        int counter = counterA + 33;
        counterB = counter % 128;
        int parity = counter % 2;
        return intercepted;
    }

    /**
     * Builds text from a slice of cipherText chosen by params as start, length, shift and
     * rotation. When seed bytes are given, each char is rebuilt from its doubled value, a bit from
     * the seed and the char decoded before it. Then the slice is rotated, optionally reversed, and
     * shift is subtracted from every char.
     */
    private static String decodeString(String seed, int[] params, boolean reverse) {
        try {
            Object source = seed;
            if ((seed != null ? 40 : 65) == 40) {
                int counter = counterA + 83;
                counterB = counter % 128;
                int parity = counter % 2;
                source = seed.getBytes("");
            }
            byte[] bits = (byte[]) source;
            int index = 0;
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = cipherText;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if ((bits != null ? 0 : 1) == 0) {
                int counter = counterA + 55;
                counterB = counter % 128;
                char[] decoded;
                int position;
                if ((counter % 2 != 0 ? 62 : 50) != 50) {
                    decoded = new char[length];
                    position = 1;
                } else {
                    decoded = new char[length];
                    position = 0;
                }
                char previous = '\0';
                for (; position < length; position++) {
                    if (bits[position] == 1) {
                        decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                    } else {
                        decoded[position] = (char) ((chars[position] << 1) - previous);
                    }
                    previous = decoded[position];
                }
                chars = decoded;
            }
            // Rotates left by rotation places: with length 5, rotation 2 and "abcde", split is 3,
            // copy[0..2] lands at positions 3 and 4 and copy[2..5] at 0 to 2, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int counter = counterB + 115;
                counterA = counter % 128;
                int parity = counter % 2;
                for (int i = 0; i < length; i++) {
                    int step = counterB + 111;
                    counterA = step % 128;
                    int stepParity = step % 2;
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if ((shift > 0 ? 49 : 40) != 40) {
                int counter = counterB + 109;
                counterA = counter % 128;
                int parity = counter % 2;
                while (index < length) {
                    chars[index] -= params[2];
                    index++;
                    int step = counterB + 105;
                    counterA = step % 128;
                    int stepParity = step % 2;
                }
            }
            return new String(chars);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the cast does not check anything and the original
        // throwable propagates unchanged; the RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
