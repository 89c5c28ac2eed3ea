/*
 * Groups ad SDK adapters. Its one nested type, InneractiveAdapter, reports the imported
 * InneractiveAdManager class and decodes its name, tag and info URL pair from a character table.
 * It picks which provider to build by probing which listener classes can be loaded. createProvider
 * tries the video-view listener first, then the video-view-core listener, and otherwise falls back
 * to a spot adapter, handing the agent to whichever it builds. The methods share the static
 * counters branchSeed and branchState, kept modulo 128, whose parity chooses between branches.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoViewCore;
import com.dralatec.traceback.IAgent;

public final class NetworkAdapters {

    public static final class InneractiveAdapter implements NetworkAdapter {
        private static int branchState;
        private static int branchSeed = 1;
        private static char[] encodedChars = {};

        /**
         * Returns true when the video-view listener class resolves and false when loading it
         * throws. Catching Throwable also covers linkage errors such as NoClassDefFoundError.
         */
        private static boolean hasVideoViewListener() {
            try {
                // When ShrinkCheck.useClassLiterals is true, the probe uses a class literal;
                // otherwise it falls through to Class.forName on a decoded name.
                if ((ShrinkCheck.useClassLiterals() ? 85 : '(') == 85) {
                    int i2 = branchSeed + 17;
                    branchState = i2 % 128;
                    int i3 = i2 % 2;
                    // Referencing the class fails when the SDK is not present.
                    Class cls = IArichMediaVideoView.BaseVideoViewListener.class;
                    return true;
                }
                // Class.forName throws if the named class cannot be loaded, and the catch below
                // turns that into false.
                Class.forName(decode(new int[]{}, "", true).intern());
            } catch (Throwable unused) {
                return false;
            }
            int i = branchSeed + 101;
            branchState = i % 128;
            if ((i % 2 != 0 ? 21 : '#') != '#') {
                try {
                    Object obj = null;
                    obj.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return true;
        }

        @Override
        public Class getSdkClass() {
            int i = branchSeed + 89;
            branchState = i % 128;
            char c = i % 2 != 0 ? '[' : '=';
            Class cls = InneractiveAdManager.class;
            if (c != '=') {
                try {
                    Object obj = null;
                    obj.toString();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return cls;
        }

        @Override
        public String getName() {
            int i = branchSeed + 21;
            branchState = i % 128;
            int i2 = i % 2;
            // These are the same decode arguments that getTag uses, so the name and the tag always
            // come out equal.
            String intern = decode(new int[]{}, "", false).intern();
            int i3 = branchSeed + 3;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            return intern;
        }

        @Override
        public String getTag() {
            int i = branchState + 95;
            branchSeed = i % 128;
            int i2 = i % 2;
            String intern = decode(new int[]{}, "", false).intern();
            int i3 = branchState + 21;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            return intern;
        }

        @Override
        public AdNetworkAdapter createProvider(IAgent iAgent) {
            int i = branchState + 101;
            branchSeed = i % 128;
            int i2 = i % 2;
            // The order matters: the video-view listener is checked first, the core listener only
            // when it is absent, and the spot adapter is the fallback when neither loads.
            if (hasVideoViewListener()) {
                VideoViewAdapter videoViewAdapter = new VideoViewAdapter(decode(new int[]{}, "", false).intern(), iAgent);
                int i3 = branchState + 75;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                return videoViewAdapter;
            } else if (hasVideoViewCoreListener()) {
                return new RichMediaVideoAdapter(decode(new int[]{}, "", false).intern(), iAgent);
            } else {
                return new SpotAdapter(decode(new int[]{}, "", false).intern(), iAgent);
            }
        }

        @Override
        public XorRequestUrl getInfoPair() {
            // The second decode passes null for str, so its byte-flag rebuilding step is skipped
            // and only the rotation, reversal and subtraction apply.
            XorRequestUrl xorRequestUrl = new XorRequestUrl(decode(new int[]{}, "", true).intern(), decode(new int[]{}, null, true).intern());
            int i = branchSeed + 83;
            branchState = i % 128;
            if ((i % 2 != 0 ? 'J' : '*') == 'J') {
                Object obj = null;
                try {
                    obj.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return xorRequestUrl;
        }

        /**
         * This probe uses the opposite sense of ShrinkCheck: Class.forName runs when
         * useClassLiterals is false, and the class literal is used otherwise.
         */
        private static boolean hasVideoViewCoreListener() {
            try {
                if ((ShrinkCheck.useClassLiterals() ? 'A' : 20) == 20) {
                    Class.forName(decode(new int[]{}, "", false).intern());
                    return true;
                }
            } catch (Throwable unused) {
                return false;
            }
            int i = branchState;
            branchSeed = (i + 35) % 128;
            try {
                // Referencing the class fails when the SDK is not present.
                Class cls = IArichMediaVideoViewCore.BaseVideoViewListener.class;
            } catch (Throwable unused) {
                return false;
            }
            int i2 = i + 73;
            branchSeed = i2 % 128;
            if ((i2 % 2 != 0 ? 20 : '1') != 20) {
                Object obj2 = null;
                try {
                    obj2.hashCode();
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return true;
        }

        // Decodes a string from a slice of the character table.
        private static String decode(int[] iArr, String str, boolean z) {
            try {
                boolean z2;
                byte[] bytes = str != null ? str.getBytes("") : null;
                // iArr holds four values: the start offset in the table, the length, the amount
                // subtracted from each character, and the rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = encodedChars;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    char c = 0;
                    for (int i5 = 0; i5 < i2; i5++) {
                        // Each output character is built from the previous output character c. A
                        // byte of 0 gives twice the input minus c, so 0x41 with c=0 becomes 0x82;
                        // a byte of 1 on the even path adds 1, giving 0x83.
                        if (bytes[i5] == 1) {
                            int i6 = branchSeed + 125;
                            branchState = i6 % 128;
                            if (i6 % 2 != 0) {
                                cArr3[i5] = (char) (((cArr2[i5] >> 1) >> 1) / c);
                            } else {
                                cArr3[i5] = (char) (((cArr2[i5] << 1) + 1) - c);
                            }
                        } else {
                            cArr3[i5] = (char) ((cArr2[i5] << 1) - c);
                        }
                        c = cArr3[i5];
                    }
                    cArr2 = cArr3;
                }
                if ((i4 > 0 ? ';' : 5) == ';') {
                    int i9 = branchState + 81;
                    branchSeed = i9 % 128;
                    int i10 = i9 % 2;
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    // Together with the next copy, this rotates the slice left by i4; for example,
                    // abcde with i4=2 becomes cdeab.
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr5 = new char[i2];
                    for (int i11 = 0; i11 < i2; i11++) {
                        // Reverses the slice, so abc becomes cba.
                        cArr5[i11] = cArr2[(i2 - i11) - 1];
                    }
                    int i12 = branchSeed + 107;
                    branchState = i12 % 128;
                    int i13 = i12 % 2;
                    cArr2 = cArr5;
                }
                // i3 and iArr[2] hold the same value, so the subtraction runs only when that value
                // is positive; for example, 'd' (100) minus 3 gives 'a'.
                char c3 = i3 > 0 ? '\'' : 30;
                int i14 = 0;
                if (c3 == '\'') {
                    while (true) {
                        z2 = i14 >= i2;
                        if (!(!z2)) {
                            break;
                        }
                        cArr2[i14] = (char) (cArr2[i14] - iArr[2]);
                        i14++;
                        int i15 = branchSeed + 51;
                        branchState = i15 % 128;
                        int i16 = i15 % 2;
                    }
                }
                return new String(cArr2);
            } catch (Throwable th) {
                // This also lets checked exceptions such as UnsupportedEncodingException from
                // getBytes pass through without a throws clause.
                throw rethrow(th);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown unchanged.
            // The RuntimeException return type lets callers write throw rethrow(th) to satisfy
            // flow analysis.
            throw (T) thrown;
        }
    }
}
