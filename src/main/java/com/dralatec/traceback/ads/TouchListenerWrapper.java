package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Proxy wrapper for android.view.View.OnTouchListener.
 */
public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {

    private static int tickA = 1;
    private static int tickB = 0;
    private static char[] chars = {};

    private TouchHandler handler;

    // Constructor.
    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchHandler touchHandler) {
        super(onTouchListener);
        this.handler = touchHandler;
    }

    // Implements onTouch interface.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = tickA + 33;
        tickB = i % 128;
        boolean z = i % 2 != 0;
        try {
            if (!z) {
                this.handler.handleTouch(this, view, motionEvent);
            } else {
                this.handler.handleTouch(this, view, motionEvent);
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable th) {
            TraceLogger.logThrowable(decodeText(new int[0], "", true).intern(),
                    decodeText(new int[0], "", false).intern(), th);
        }

        if (!(getListener() != null)) {
            int i2 = tickB + 1;
            tickA = i2 % 128;
            int i5 = i2 % 2;
            return false;
        }
        int i3 = tickA + 63;
        tickB = i3 % 128;
        int i4 = i3 % 2;
        return getListener().onTouch(view, motionEvent);
    }

    // Decodes an obfuscated string from a slice of the char table (offset, length, shift, rotation).
    private static String decodeText(int[] iArr, String str, boolean z) {
        try {
            Object obj = str;
            int i = 0;
            if (str != null) {
                int i1 = tickA + 69;
                tickB = i1 % 128;
                int i2 = i1 % 2;
                obj = str.getBytes("");
                int i3 = tickB + 53;
                tickA = i3 % 128;
                int i3b = i3 % 2;
            }
            byte[] bArr = (byte[]) obj;
            int i4 = iArr[0];
            int i5 = iArr[1];
            int i6 = iArr[2];
            int i7 = iArr[3];
            char[] cArr = chars;
            char[] cArr3 = new char[i5];
            System.arraycopy(cArr, i4, cArr3, 0, i5);
            if (bArr != null) {
                int i8 = tickB + 57;
                tickA = i8 % 128;
                char[] cArr4;
                int i9;
                char c;
                if (i8 % 2 == 0) {
                    cArr4 = new char[i5];
                    i9 = 1;
                    c = '\u0001';
                } else {
                    cArr4 = new char[i5];
                    i9 = 0;
                    c = '\0';
                }
                for (; i9 < i5; i9++) {
                    int i10 = tickB + 39;
                    tickA = i10 % 128;
                    int i10b = i10 % 2;
                    if (bArr[i9] == 1) {
                        cArr4[i9] = (char) (((cArr3[i9] << 1) + 1) - c);
                    } else {
                        cArr4[i9] = (char) ((cArr3[i9] << 1) - c);
                    }
                    c = cArr4[i9];
                }
                cArr3 = cArr4;
            }

            if (i7 > 0) {
                char[] cArr6 = new char[i5];
                System.arraycopy(cArr3, 0, cArr6, 0, i5);
                int i11 = i5 - i7;
                System.arraycopy(cArr6, 0, cArr3, i11, i7);
                System.arraycopy(cArr6, i7, cArr3, 0, i11);
            }

            if (z) {
                int i13 = tickB + 65;
                tickA = i13 % 128;
                int i14 = i13 % 2;
                char[] cArr10 = new char[i5];
                for (int i12 = 0; i12 < i5; i12++) {
                    int i15 = tickB + 29;
                    tickA = i15 % 128;
                    int i15b = i15 % 2;
                    cArr10[i12] = cArr3[i5 - i12 - 1];
                }
                cArr3 = cArr10;
            }

            if (i6 > 0) {
                int i16 = tickB + 21;
                tickA = i16 % 128;
                int i17 = i16 % 2;
                for (; i < i5; i++) {
                    cArr3[i] -= iArr[2];
                }
            }

            return new String(cArr3);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface TouchHandler {
        boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event);
    }
}
