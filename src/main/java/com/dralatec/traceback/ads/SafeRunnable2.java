package com.dralatec.traceback.ads;

public abstract class SafeRunnable2  implements Runnable {

    private static int decodeOffset;
    private static int decodeCounter = 1;
    private static long decodeSalt;
    private static int decodeIndex;
    private static char decodeMask = '\u14ed';

    @Override
    public final void run() {
        final int decodeIndex = SafeRunnable2.decodeCounter + 85;
        SafeRunnable2.decodeIndex = decodeIndex % 128;
        final int n = (decodeIndex % 2 != 0) ? 83 : 6;
        Throwable t = null;
        try {
            if (n != 6) {
                this.safeRun();
                int n2 = 60 / 0;
            }
            else {
                this.safeRun();
            }
        }
        catch (Throwable t2) {
            t = t2;
        }
        if (t == null) {
            return;
        }
        try {
            this.onThrowableCaught(t);
        }
        catch (Throwable t3) {}
    }

    public abstract void safeRun() throws Exception;

    public void onThrowableCaught(final Throwable t) {
        TracebackLogger.logWithMessage(decodeString("", "\u0000\u0000\u0000\u0000", 0, "", '\u2c94').intern(), decodeString("", "\u0000\u0000\u0000\u0000", 2024196781, "", '\ub19c').intern() + this.getClass().getName(), decodeString("", "\u0000\u0000\u0000\u0000", 0, "", '\u564d').intern() + this.getClass().getName() + decodeString("", "\u0000\u0000\u0000\u0000", 1450230335, "", '\u5da5').intern(), t);
        Logger.logError(decodeString("", "\u0000\u0000\u0000\u0000", 0, "", '\u2c94').intern(), decodeString("", "\u0000\u0000\u0000\u0000", 2024196781, "", '\ub19c').intern() + this.getClass().getName());
        Logger.logErrorSilently(decodeString("", "\u0000\u0000\u0000\u0000", 0, "", '\u2c94').intern(), decodeString("", "\u0000\u0000\u0000\u0000", 0, "", '\u0000').intern(), t);
        final int n = SafeRunnable2.decodeCounter + 71;
        SafeRunnable2.decodeIndex = n % 128;
        if (n % 2 != 0) {
            final int n2 = 16 / 0;
        }
    }

    // Decodes an obfuscated string using the mixed key arrays.
    private static String decodeString(String s, String s2, int n, String s3, char c){
        final int start = SafeRunnable2.decodeCounter + 91;
        SafeRunnable2.decodeIndex = start % 128;
        final int n3 = start % 2;
        final char[] array3 = (s3 != null) ? s3.toCharArray() : null;
        final char[] array = (s2 != null) ? s2.toCharArray() : null;
        final char[] array2 = (s != null) ? s.toCharArray() : null;
        final char[] array4 = array3.clone();
        final char[] array5 = array.clone();
        array4[0] ^= c;
        array5[2] += (char)n;
        final int length = array2.length;
        final char[] array6 = new char[length];
        for(int i = 0;i<length;i++){
            final int n2 = SafeRunnable2.decodeCounter + 113;
            SafeRunnable2.decodeIndex = n2 % 128;
            final int n4 = n2 % 2;
            KeyMixer.mix(array4, array5, i);
            array6[i] = (char)(array2[i] ^ array4[(i + 3) % 4] ^ SafeRunnable2.decodeSalt ^ SafeRunnable2.decodeOffset ^ decodeMask);
            final int n5 = SafeRunnable2.decodeCounter + 21;
            SafeRunnable2.decodeIndex = n5 % 128;
            final int n6 = n5 % 2;
        }
        return new String(array6);
    }

}
