/*
 * Intercepts MediaPlayer info callbacks so that each one reaches an InfoHandler first and then the
 * wrapped listener, if one is set. A Throwable from the handler goes to TracebackLogger.logQuietly
 * with two decoded strings and is not rethrown, so the wrapped listener still runs. decode turns a
 * string into text two chars at a time through Cipher2.decryptPair with four static key chars.
 * onInfo and decode both step the two static counters mod 128.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class MediaErrorEvent extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {

    private InfoHandler handler;

    public MediaErrorEvent(MediaPlayer.OnInfoListener listener, InfoHandler handler1) {
        super(listener);
        handler = handler1;
    }

    /**
     * Returns false when there is no wrapped listener and otherwise whatever the wrapped listener
     * returns. The boolean from handleInfo is ignored.
     */
    @Override
    public final boolean onInfo(MediaPlayer mediaplayer, int what, int extra) {
        int step = secondaryCounter + 1;
        primaryCounter = step % 128;
        int parity = step % 2;
        // The handler runs before the wrapped listener. Catching Throwable keeps a failing handler
        // from stopping delivery.
        try {
            handler.handleInfo(this, mediaplayer, what, extra);
        } catch (Throwable throwable) {
            TracebackLogger.logQuietly(decode("").intern(), decode("").intern(), throwable);
        }
        // With no wrapped listener, the info is reported as not handled.
        if (getListener() == null) {
            int nextStep = primaryCounter + 83;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return false;
        }
        int nextStep = secondaryCounter + 93;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return getListener().onInfo(mediaplayer, what, extra);
    }

    /**
     * Each pair of input chars is passed through Cipher2.decryptPair with keyD, keyA, keyB, keyC
     * in that order. The first decoded char gives the text length, and the text starts at index 1.
     * The input length must be even, because each step reads chars[i + 1].
     */
    private static String decode(String s) {
        char[] chars = null;
        if (s != null) {
            chars = s.toCharArray();
            int step = secondaryCounter + 95;
            primaryCounter = step % 128;
            int parity = step % 2;
        }
        char[] result = new char[chars.length];
        char[] cArray = new char[2];
        for (int i = 0; i < result.length; i += 2) {
            int loopStep = secondaryCounter + 41;
            primaryCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            cArray[0] = chars[i];
            cArray[1] = chars[i + 1];
            Cipher2.decryptPair(cArray, keyD, keyA, keyB, keyC);
            result[i] = cArray[0];
            result[i + 1] = cArray[1];
        }
        // Example: if result[0] is 5, the string is made of result[1] through result[5].
        String decoded = new String(result, 1, result[0]);
        int endStep = secondaryCounter + 113;
        primaryCounter = endStep % 128;
        if (endStep % 2 == 0) {
            // Throws a NullPointerException on even steps.
            ((MediaErrorEvent) null).superHashCode();
        }
        return decoded;
    }

    // Counters stepped on every call; their parity picks some of the branches above.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    /**
     * These key chars feed Cipher2.decryptPair, and the order in which decode passes them matters.
     */
    private static char keyA = '\u7ee0';
    private static char keyB = '\u0870';
    private static char keyC = '\u1b65';
    private static char keyD = '\ub5be';

    /**
     * Receives the wrapper itself and the raw info arguments before the wrapped listener does.
     * onInfo does not use its return value.
     */
    public static interface InfoHandler {
        public abstract boolean handleInfo(MediaErrorEvent event, MediaPlayer player, int what, int extra);
    }

    /**
     * ListenerWrapper does not override hashCode, so this returns Object's identity hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
