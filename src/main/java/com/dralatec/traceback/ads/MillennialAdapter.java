/*
 * Wraps an interstitial ad listener so that each SDK event is first reported to the enclosing
 * adapter and then passed on to the app's own listener. Each callback builds an event label with
 * decodeString and interns it. It hands the label to the owner's invokeCallback, along with this
 * sink, the shared CallContext, the ad and any error status. Only after that, and only when a
 * delegate was supplied, does the same event reach the delegate. The static counters flowState and
 * stateSlot are rewritten during most callbacks and pick which branch runs; all instances share
 * them without synchronization.
 */
package com.dralatec.traceback.ads;
import com.millennialmedia.InterstitialAd;

public final class MillennialAdapter extends AdNetworkAdapter {
    static int counter = 1;

    /**
     * Implements both the SDK listener interface and AdEventSink, and passes itself as the first
     * argument of every invokeCallback call; getDelegate exposes the wrapped listener.
     */
    class InterstitialAdListener2 implements InterstitialAd.InterstitialListener, AdEventSink {
        /**
         * stateSlot and flowState start at 0 and 1 and only ever get non-negative sums taken
         * modulo 128, so they stay in 0..127; their parity chooses branches.
         */
        private static int stateSlot = 0;
        private static short[] shortKeyTable;
        private static int flowState = 1;
        /**
         * Added to decodeString's offset argument to get the label length, e.g. 35 + 120 = 155, 35
         * + 4 = 39, while 35 + (-36) = -1 makes decodeString read the length from the table.
         */
        private static int keyOffset = 35;
        private static byte[] encodedBytes = {-6, 36, -38, -40, 41, -8, 5, 36, -102, 103, -42, 44, -46, 42, -38, -47, -58, 59, -48, 35, 46, -48, 46, -38, -38, -42, 42, -35, -2, -2, -55, -49, 53, 62, 45, -44, 53, -60, 21, -24, -55, 119, -118, 59, -63, 63, -57, 55, 60, 43, -42, 61, -50, -61, 61, -61, 55, 55, 59, -57, 48, 19, -7, 6, -7, -10, -28, 20, 14, -80, 77, -4, 6, -8, 0, -16, -5, -20, 17, -6, 9, 4, -6, 4, -16, -16, -4, 0, -9, -44, -2, 120, 126, -124, -113, -100, 72, -113, -128, -110, 98, 120, -58, 59, -118, 112, -114, 118, -122, -115, -102, 103, -116, 127, 114, -116, 114, -122, -122, -118, 118, -127, -94, -6, -93, -82, 88, 95, 117, -119, -93, 29, -32, 81, -85, 85, -83, 93, 86, 65, -68, 87, -92, -87, 87, -87, 93, 93, 81, -83, 90, 121, -5, -23, -20, 30, -20, -21, 63, -61, -23, 87, -86, 27, -31, 31, -25, 23, 28, 11, -10, 29, -18, -29, 29, -29, 23, 23, 27, -25, 16, 51, 5, -87, 80, -93, 69, -88, -84, -85, -86, 86, 121, -101, 88, 87, 79, -66, 117, -123, -87, 23, -22, 91, -95, 95, -89, 87, 92, 75, -74, 93, -82, -93, 93, -93, 87, 87, 91, -89, 80, 115, -5, -57, -53, 49, -63, -64, 11, -17, -57, 121, -124, 53, -49, 49, -55, 57, 50, 37, -40, 51, -64, -51, 51, -51, 57, 57, 53, -55, 62, 29};
        /**
         * decodeSeed plus a caller's positionShift gives the table start index, e.g. -1501522654 +
         * 1501522654 = 0 for onLoaded.
         */
        private static int decodeSeed = -1501522654;
        /**
         * Added to indexOffset and cast to char to form the first character of each label.
         */
        private static int charBase = 1499615020;
        /**
         * Captured once at construction; every reported event goes through this adapter.
         */
        private MillennialAdapter owner = MillennialAdapter.this;
        /**
         * May be null; each callback checks it before forwarding, and the SDK event is still
         * reported to the owner either way.
         */
        private InterstitialAd.InterstitialListener delegate;
        private CallContext tracker;

        /**
         * Stores both arguments as given, without null checks.
         */
        InterstitialAdListener2(InterstitialAd.InterstitialListener callback, CallContext context) {
            this.delegate = callback;
            this.tracker = context;
        }

        @Override
        public void onLoaded(InterstitialAd ad) {
            // With the initial flowState of 1, the sum is 30, which is even, so the else branch at
            // the second invokeCallback runs.
            int workIndex = flowState;
            int validationKey = workIndex + 29;
            stateSlot = validationKey % 128;
            if ((validationKey % 2 == 0 ? 'Y' : '+') != 'Y') {
                // An odd sum takes this branch, whose offset of 120 gives a label length of 155
                // directly instead of reading it from the table.
                this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, 120, (byte) 18, -1499614947, 1501522654).intern(), ad);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) -37, -1499614947, 1501522654).intern(), ad);
                if ((this.delegate != null ? 'C' : 'D') == 'D') {
                    return;
                }
            }
            // A second counter step with +121 chooses between the two forwarding paths once the
            // event has been reported.
            int workIndex5 = flowState;
            int validationKey3 = workIndex5 + 121;
            stateSlot = validationKey3 % 128;
            if ((validationKey3 % 2 == 0 ? 'a' : '+') != 'a') {
                this.delegate.onLoaded(ad);
                // always throws ArithmeticException
                int trap = 34 / 0;
            } else {
                this.delegate.onLoaded(ad);
            }
        }

        @Override
        public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
            // Reports the error status together with the ad, then forwards both unchanged; the
            // counters move before and after forwarding.
            int workIndex = stateSlot;
            flowState = (workIndex + 121) % 128;
            this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) 54, -1499614947, 1501522683).intern(), ad, interstitialErrorStatus);
            if (!(this.delegate == null)) {
                int workIndex2 = stateSlot;
                flowState = (workIndex2 + 19) % 128;
                this.delegate.onLoadFailed(ad, interstitialErrorStatus);
                int workIndex3 = flowState;
                stateSlot = (workIndex3 + 17) % 128;
            }
        }

        @Override
        public void onShown(InterstitialAd ad) {
            // Branches on the parity of flowState itself, not of the sum: odd uses offset -36
            // (length from the table), even uses offset 4 (length 39).
            int workIndex = flowState;
            stateSlot = (workIndex + 11) % 128;
            if ((workIndex % 2 != 0 ? 'o' : ';') != ';') {
                this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) -15, -1499614947, 1501522716).intern(), ad);
                if ((this.delegate != null ? (char) 6 : '5') == '5') {
                    return;
                }
            } else {
                this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, 4, (byte) 102, -1499614947, 1501522716).intern(), ad);
                if (this.delegate == null) {
                    return;
                }
            }
            int workIndex3 = stateSlot;
            flowState = (workIndex3 + 47) % 128;
            this.delegate.onShown(ad);
        }

        @Override
        public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
            int workIndex = flowState;
            int validationKey = workIndex + 27;
            stateSlot = validationKey % 128;
            this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) -121, -1499614947, 1501522744).intern(), ad, interstitialErrorStatus);
            // The ternary mixes a char and an int, so both promote to int; the result equals '6'
            // only when a delegate exists.
            if ((this.delegate != null ? '6' : 7) == '6') {
                int workIndex3 = stateSlot;
                int validationKey2 = workIndex3 + 79;
                flowState = validationKey2 % 128;
                this.delegate.onShowFailed(ad, interstitialErrorStatus);
                if (validationKey2 % 2 == 0) {
                    // always throws ArithmeticException
                    int trap = 58 / 0;
                }
            }
        }

        @Override
        public void onClosed(InterstitialAd ad) {
            // Reports first, then forwards; the counters change only when a delegate is present.
            this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) 92, -1499614947, 1501522777).intern(), ad);
            if ((this.delegate != null ? 'F' : (char) 31) != 31) {
                int workIndex = flowState;
                stateSlot = (workIndex + 61) % 128;
                this.delegate.onClosed(ad);
                flowState = (stateSlot + 15) % 128;
            }
        }

        @Override
        public void onClicked(InterstitialAd ad) {
            // The char 4 compared with the int 4 is true only for a non-null delegate; the counter
            // update below runs either way.
            this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) 22, -1499614947, 1501522806).intern(), ad);
            if ((this.delegate != null ? (char) 4 : 'N') == 4) {
                int workIndex = flowState;
                int validationKey = workIndex + 17;
                stateSlot = validationKey % 128;
                this.delegate.onClicked(ad);
            }
            int workIndex3 = stateSlot;
            flowState = (workIndex3 + 93) % 128;
        }

        @Override
        public void onAdLeftApplication(InterstitialAd ad) {
            // The flowState update after the if runs whether or not the event was forwarded.
            this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) 86, -1499614947, 1501522836).intern(), ad);
            if ((this.delegate != null ? (char) 3 : 'E') != 'E') {
                int workIndex = flowState;
                stateSlot = (workIndex + 43) % 128;
                this.delegate.onAdLeftApplication(ad);
            }
            int workIndex2 = stateSlot;
            flowState = (workIndex2 + 67) % 128;
        }

        @Override
        public void onExpired(InterstitialAd ad) {
            // The counters advance only inside the forwarding branch.
            this.owner.invokeCallback(this, this.tracker, decodeString((short) 0, -36, (byte) 56, -1499614947, 1501522876).intern(), ad);
            if ((this.delegate != null ? (char) 4 : 17) != 17) {
                int workIndex = flowState;
                int validationKey = workIndex + 105;
                stateSlot = validationKey % 128;
                this.delegate.onExpired(ad);
                if (validationKey % 2 != 0) {
                    // always throws NullPointerException
                    int nullLength = ((Object[]) null).length;
                }
                int workIndex2 = stateSlot;
                flowState = (workIndex2 + 77) % 128;
            }
        }

        @Override
        public final Object getDelegate() {
            // Both branches pick the same delegate field; the counters advance by 99 and then 65
            // around the choice.
            InterstitialAd.InterstitialListener interstitialListener;
            int workIndex = flowState + 99;
            int checkValue = workIndex % 128;
            stateSlot = checkValue;
            if (workIndex % 2 == 0) {
                interstitialListener = this.delegate;
            } else {
                interstitialListener = this.delegate;
                // always throws NullPointerException
                int nullLength = ((Object[]) null).length;
            }
            checkValue += 65;
            flowState = checkValue % 128;
            if (checkValue % 2 != 0) {
                return interstitialListener;
            }
            // always throws NullPointerException
            int nullLength2 = ((Object[]) null).length;
            return interstitialListener;
        }

        // Decodes an obfuscated string from the key tables.
        private static String decodeString(short seedSalt, int offset, byte xorKey, int indexOffset, int positionShift) {
            // The first char is indexOffset + charBase; each later char adds (table byte +
            // seedSalt) XOR xorKey to the previous char, walking the table backwards from
            // boundary.
            StringBuilder word = new StringBuilder();
            int codedValue = keyOffset + offset;
            // a length of -1 means the real length is read from the table
            boolean lengthFromTable = codedValue == -1;
            if (lengthFromTable) {
                int workIndex = stateSlot + 81;
                flowState = workIndex % 128;
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The byte cast keeps the stored length within -128..127, and keyOffset is
                    // added to it; a result of zero or less yields an empty string.
                    codedValue = (byte) (bytes[decodeSeed + positionShift] + keyOffset);
                } else {
                    // Used only when encodedBytes is null; entries are then read as shorts, with
                    // the same index and keyOffset.
                    codedValue = (short) (shortKeyTable[decodeSeed + positionShift] + keyOffset);
                }
            }
            // A non-positive length skips the loop entirely and returns "".
            if (codedValue > 0) {
                // Example for a direct length: onShown's even branch gives 1501522716 + 39 - 2 -
                // 1501522654 = 99, and the loop reads indices 99 down to 62. When the length came
                // from the table, the extra +1 makes the last read land one past the length entry,
                // so that entry is never used as a character.
                int boundary = positionShift + codedValue - 2 + decodeSeed + (lengthFromTable ? 1 : 0);
                char symbol = (char) (indexOffset + charBase);
                word.append(symbol);
                for (int walker = 1; walker < codedValue; walker++) {
                    byte[] bytes = encodedBytes;
                    short step;
                    if (bytes != null) {
                        int workIndex2 = flowState + 79;
                        stateSlot = workIndex2 % 128;
                        step = (byte) (bytes[boundary] + seedSalt);
                    } else {
                        step = (short) (shortKeyTable[boundary] + seedSalt);
                    }
                    // Compound assignment narrows back to char, so the sum wraps modulo 65536.
                    symbol += step ^ xorKey;
                    boundary--;
                    word.append(symbol);
                }
            }
            // Callers intern the result, so repeated labels share one String instance.
            return word.toString();
        }
    }
}
