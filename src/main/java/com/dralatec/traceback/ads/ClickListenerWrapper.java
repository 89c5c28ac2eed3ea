package com.dralatec.traceback.ads;

import android.view.View;

/**
 * Proxy wrapper for android.view.View.OnClickListener.
 */
public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {

    private static int tickA = 1;
    private static int tickB = 0;

    private static int keyInt = -1596385196;
    private static long keyLong;
    private static char keyChar = 0;

    /**
     * Interface used for click callback methods.
     */
    public interface ClickHandler {
        void handleClick(ClickListenerWrapper adapter, View view);
    }

    /**
     * Instance of handler.
     */
    private ClickHandler handler;

    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickHandler clickHandler) {
        super(onClickListener);
        this.handler = clickHandler;
    }

    /**
     * Implements onClick interface.
     */
    @Override
    public final void onClick(View view) {
        int i = tickA + 95;
        tickB = i % 128;
        boolean z = i % 2 != 0;
        try {
            if (z) {
                this.handler.handleClick(this, view);
                int i1 = 74 / 0;
            } else {
                this.handler.handleClick(this, view);
            }
        } catch (Throwable th) {
            TraceLogger.logThrowable(decodeText('\u0000', "", 0, "\u0000\u0000\u0000\u0000", "").intern(),
                    decodeText('\uEC0F', "", 0, "\u0000\u0000\u0000\u0000", "").intern(), th);
        }

        if (getListener() != null) {
            getListener().onClick(view);
            int i2 = tickA + 111;
            tickB = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    // Decodes an obfuscated string constant with a keystream seeded from s1 and s2.
    private static String decodeText(char c, String s1, int i, String s2, String s3) {
        char[] tempArray1 = s3 != null ? s3.toCharArray() : null;
        char[] tempArray2 = s2 != null ? s2.toCharArray() : null;
        char[] tempArray3 = (s1 != null ? s1.toCharArray() : null).clone();
        char[] tempArray4 = tempArray2.clone();
        tempArray3[0] = (char) (c ^ tempArray3[0]);
        tempArray4[2] = (char) (tempArray4[2] + i);
        int length = tempArray1.length;
        char[] tempArray = new char[length];

        int i3 = 0;
        while (i3 < length) {
            int i5 = tickA + 73;
            tickB = i5 % 128;
            if (i5 % 2 != 0) {
                KeyStream.advance(tempArray3, tempArray4, i3);
                char c1 = tempArray1[i3];
                tempArray[i3] = (char) ((tempArray3[i3 >> 3 >> 4] | c1 | keyLong) / keyInt / keyChar);
                i3 += 83;
                continue;
            }
            KeyStream.advance(tempArray3, tempArray4, i3);
            char c1 = tempArray1[i3];
            tempArray[i3] = (char) (tempArray3[(i3 + 3) % 4] ^ c1 ^ keyLong ^ keyInt ^ keyChar);
            i3++;
        }

        String s = new String(tempArray);

        int i6 = tickB + 67;
        tickA = i6 % 128;
        if (i6 % 2 != 0) {
            return s;
        }
        try {
            int i7 = 99 / 0;
            return s;
        } catch (Throwable th) {
            throw th;
        }
    }

}
