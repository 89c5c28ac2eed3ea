/*
 * Runs Runnables on Android message queues. One Handler is bound to the main Looper when the class
 * loads, and a second is bound to a background HandlerThread that starts on first use. The post
 * methods hand work to whichever Handler fits, while runOnMainThread runs the task at once when
 * the caller is already on the main thread. As they run, the methods also step two shared static
 * counters, cursor and callCounter, keeping each in 0..127 with % 128 and branching on their
 * parity; none of the methods returns these counters.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public final class HandlerUtils {
    /**
     * seedKey and table are set once in initFields and read only by decodeName.
     */
    private static long seedKey;
    private static int cursor;
    private static char[] table;
    /**
     * Bound to the main Looper in the static initializer and never reassigned, so every
     * main-thread post goes through this one queue.
     */
    private static Handler mainHandler;
    /**
     * Stays null until the first getBackgroundHandler call creates it under the class lock.
     */
    private static Handler backgroundHandler;
    /**
     * Starts at 1 and is stepped by the arithmetic in each method, staying in 0..127.
     */
    private static int callCounter;

    static {
        callCounter = 1;
        // Must run before anything that reaches decodeName, because it fills the table and seedKey
        // that decodeName reads.
        initFields();
        // Looper.getMainLooper() works from any thread, so loading the class off the main thread
        // still binds this Handler to the main queue.
        mainHandler = new Handler(Looper.getMainLooper());
        int next = cursor + 91;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                Object[] empty = null;
                if (empty.length == 0) {
                }
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Every path that returns hands back mainHandler; the counter arithmetic only selects which
     * branch returns it.
     */
    public static Handler getMainHandler() {
        int next = callCounter + 19;
        cursor = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            Handler handler = mainHandler;
            try {
                Object[] empty = null;
                if (empty.length != 0) {
                    return handler;
                }
                return handler;
            } catch (Throwable error) {
                throw error;
            }
        }
        Handler handler = mainHandler;
        int afterNext = callCounter + 53;
        cursor = afterNext % 128;
        if ((afterNext % 2 != 0 ? 1 : 0) != 1) {
            return handler;
        }
        try {
            ((HandlerUtils) null).baseHashCode();
            return handler;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The runnable runs synchronously when the caller is already on the main thread and is queued
     * otherwise, so callers cannot count on it having run when this method returns.
     */
    public static void runOnMainThread(Runnable runnable) {
        int next = callCounter + 35;
        cursor = next % 128;
        int parity = next % 2;
        // On a thread with no Looper, myLooper() returns null, which also differs from the main
        // Looper, so such threads post.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 1 : 0) != 1) {
            mainHandler.post(runnable);
            return;
        }
        int branch = cursor + 117;
        callCounter = branch % 128;
        if (!(branch % 2 == 0)) {
            runnable.run();
            return;
        }
        runnable.run();
        try {
            Object[] empty = null;
            if (empty.length == 0) {
            }
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Unlike runOnMainThread, this always enqueues, even on the main thread, so the runnable runs
     * only after the current message has finished.
     */
    public static void postToMainThread(Runnable runnable) {
        int next = cursor + 109;
        callCounter = next % 128;
        int parity = next % 2;
        mainHandler.post(runnable);
        int nextNext = cursor + 3;
        callCounter = nextNext % 128;
        int parity2 = nextNext % 2;
    }

    /**
     * Handler delays are measured on the uptime clock, so time the device spends in deep sleep
     * does not count toward delayMs.
     */
    public static void postToMainThreadDelayed(SafeRunnable runnable, long delayMs) {
        int next = cursor + 105;
        callCounter = next % 128;
        int parity = next % 2;
        mainHandler.postDelayed(runnable, delayMs);
        int nextNext = cursor + 7;
        callCounter = nextNext % 128;
        if ((nextNext % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((HandlerUtils) null).baseHashCode();
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Going through getBackgroundHandler starts the thread on first use. All tasks then run one at
     * a time on that single thread, in the order they were posted.
     */
    public static void postToBackground(Runnable runnable) {
        int next = cursor + 35;
        callCounter = next % 128;
        int parity = next % 2;
        getBackgroundHandler().post(runnable);
        int nextNext = cursor + 69;
        callCounter = nextNext % 128;
        if ((nextNext % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            Object[] empty = null;
            if (empty.length != 0) {
            }
        } catch (Throwable error) {
            throw error;
        }
    }

    public static void postToBackgroundDelayed(Runnable runnable, long delayMs) {
        int next = cursor + 125;
        callCounter = next % 128;
        // Both branches post the same runnable with the same delay; parity only decides what
        // follows the post.
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            getBackgroundHandler().postDelayed(runnable, delayMs);
        } else {
            getBackgroundHandler().postDelayed(runnable, delayMs);
            try {
                Object[] empty = null;
                if (empty.length != 0) {
                }
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * The method is static synchronized and so locks on the class, which lets only one of several
     * racing first callers create the HandlerThread.
     */
    private static synchronized Handler getBackgroundHandler() {
        int next = cursor + 73;
        callCounter = next % 128;
        int parity = next % 2;
        if (backgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread(decodeName(0, (char) 0, 10).intern());
            // start() must come before getLooper(), which blocks until the new thread has prepared
            // its Looper.
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            backgroundHandler = handler;
            int nextNext = callCounter + 35;
            cursor = nextNext % 128;
            int parity2 = nextNext % 2;
        }
        return backgroundHandler;
    }

    /**
     * Called from the static initializer before the main Handler is built.
     */
    static void initFields() {
        table = new char[0];
        seedKey = -955563887216342889L;
    }

    // Decodes length chars of the table starting at offset.
    private static String decodeName(int offset, char mask, int length) {
        int next = cursor + 41;
        callCounter = next % 128;
        int parity = next % 2;
        char[] buffer = new char[length];
        // The ternary loop condition is the same as i < length.
        for (int i = 0; (i < length ? 35 : 21) != 21; i++) {
            // The long product i * seedKey is cut to its low 16 bits by the char cast. At i = 0
            // that term is 0, so the first char is just table[offset] ^ mask.
            buffer[i] = (char) (table[offset + i] ^ (i * seedKey) ^ mask);
            int nextNext = cursor + 33;
            callCounter = nextNext % 128;
            int remainder = nextNext % 2;
        }
        return new String(buffer);
    }

    /**
     * Returns Object's default hashCode for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
