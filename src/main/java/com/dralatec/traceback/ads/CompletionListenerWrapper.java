/*
 * Wraps a MediaPlayer completion listener so that a CompletionHandler sees each completion before
 * the wrapped listener held by ListenerWrapper. onCompletion calls the handler first and passes
 * any Throwable it raises to TraceLogger.logThrowable with two decoded strings, then forwards the
 * event to getListener() when one is set. decodeText builds those strings by reading its input
 * back to front, looking each value up in the static chars table with an offset and subtracting
 * keyInt. The flags useByteInput and useCharInput choose which form of input is read.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Proxy wrapper for android.media.MediaPlayer.OnCompletionListener.
 */
public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    private static int tickA = 1;
    private static int tickB = 0;

    /**
     * With useByteInput false, this flag chooses between the char input (true) and the int indices
     * (false).
     */
    private static boolean useCharInput = true;

    /**
     * While true, decodeText reads only the byte form of s1 and ignores indices and s.
     */
    private static boolean useByteInput = true;

    private static int keyInt = 137;

    private static char[] chars = {};

    /**
     * Set once in the constructor and called on every completion; a null handler throws inside the
     * try, so the error is logged rather than propagated.
     */
    private CompletionHandler handler;

    // Constructor.
    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, CompletionHandler completionHandler) {

        super(onCompletionListener);
        this.handler = completionHandler;
    }

    // Implements onCompletion interface.
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = tickB + 23;
        tickA = i % 128;
        try {
            if (!(i % 2 == 0)) {
                this.handler.handleCompletion(this, mediaPlayer);
            } else {
                this.handler.handleCompletion(this, mediaPlayer);
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable th) {
            // Catching Throwable here lets the wrapped listener below still run after the handler
            // fails.
            TraceLogger.logThrowable(decodeText(127, null, null, "").intern(),
                    decodeText(127, null, null, "").intern(), th);
        }

        // Forwarding happens only when a wrapped listener exists; otherwise the event ends with
        // the handler.
        if (getListener() != null) {
            int i2 = tickA + 51;
            tickB = i2 % 128;
            if (!(i2 % 2 != 0)) {
                getListener().onCompletion(mediaPlayer);
            } else {
                getListener().onCompletion(mediaPlayer);
                try {
                    Object obj2 = null;
                    obj2.hashCode();
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }
    }

    // Decodes an obfuscated string by reverse lookup into the char table, from bytes, ints or chars.
    private static String decodeText(int offset, int[] indices, String s, String s1) {
        try {
            int i1 = 0;
            byte[] bytes = s1 != null ? s1.getBytes("") : null;
            char[] input = s != null ? s.toCharArray() : null;
            char[] table = chars;
            int key = keyInt;
            if (useByteInput) {
                int length = bytes.length;
                char[] out = new char[length];
                // Reads bytes back to front: for a three-byte input [a, b, c], out[0] is table[c +
                // offset] - keyInt.
                for (; i1 < length; i1++) {
                    out[i1] = (char) (table[bytes[length - 1 - i1] + offset] - key);
                }
                return new String(out);
            }
            // Reached only when both flags are false; unlike the byte branch, this branch
            // subtracts offset from each index.
            if (!useCharInput) {
                int length = indices.length;
                char[] out = new char[length];
                for (; i1 < length; i1++) {
                    out[i1] = (char) (table[indices[length - 1 - i1] - offset] - key);
                }
                return new String(out);
            }
            int i3 = tickA + 11;
            tickB = i3 % 128;
            int i4 = i3 % 2;
            // Used when useByteInput is false and useCharInput is true, with the same reversed
            // order and offset subtraction as the int branch.
            int length = input.length;
            char[] out = new char[length];
            while (i1 < length) {
                int i5 = tickA + 7;
                int i6 = tickB = i5 % 128;
                int i7 = i5 % 2;
                out[i1] = (char) (table[input[length - 1 - i1] - offset] - key);
                i1++;
                int i8 = i6 + 97;
                tickA = i8 % 128;
                int i9 = i8 % 2;
            }
            return new String(out);
        } catch (Throwable th) {
            // Any Throwable, including the checked UnsupportedEncodingException that getBytes may
            // throw, is rethrown unchanged, so the method needs no throws clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Called with the wrapper and the player before the wrapped listener runs.
     */
    public interface CompletionHandler {
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer player);
    }
}
