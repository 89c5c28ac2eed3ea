package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerTimeSync {
    private long localTime;
    private long clockOffset;
    private long serverTime;
    private long elapsedOffset;
    private int sourceId;

    private Boolean lastSyncResult = null;

    ServerTimeSync(int sourceId) {
        this.sourceId = sourceId;
        final ServerTimeSync ref = this;
        Config.getInstance().schedule(new DispatchTask() {
            private char[] decodeTable = {};

            @Override
            public final void onReady() throws UnsupportedEncodingException {
                TimeSnapshot timeSnapshot = Config.getInstance().currentSnapshot();
                long sinceEpoch = timeSnapshot.getSyncTime();
                if (sinceEpoch != 0L) {
                    lastSyncResult = true;
                } else {
                    lastSyncResult = false;
                    sinceEpoch = timeSnapshot.getLocalTime();
                    TracebackLogger
                            .logQuietly(decodeChars("", true, new int[] {}).intern(), decodeChars("", true, new int[] {}).intern(), null);
                }
                ref.serverTime = timeSnapshot.getServerTime();
                ref.localTime = timeSnapshot.getLocalTime();
                ref.elapsedOffset = sinceEpoch - ref.serverTime;
                ref.clockOffset = sinceEpoch - ref.localTime;
            }

            // Decodes an obfuscated string from the character table.
            private String decodeChars(String data, boolean reverse, int[] params) throws UnsupportedEncodingException {
                byte[] bytes = data != null ? data.getBytes("") : null;
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(decodeTable, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\u0000';
                    for (int index = 0; index < length; index++) {
                        if (bytes[index] == 1) {
                            decoded[index] = (char) (((chars[index] << 1) + 1) - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int index = 0; index < length; index++) {
                        reversed[index] = chars[length - index - 1];
                    }
                    chars = reversed;
                }
                if (offset > 0) {
                    for (int index = 0; index < length; index++) {
                        chars[index] = (char) (((int) chars[index]) - params[2]);
                    }
                }
                return new String(chars);
            }
        });

    }

    final boolean merge(JSONObject json) {
        if (hasTimestamps(json)) {
            return false;
        }
        if (lastSyncResult == null) {
            return false;
        }

        try {
            Long adjustedTime = null;
            Long adjustedSecondaryTime = null;

            boolean isClockSkewSmall = true;
            boolean wasSkewFix = false;

            // Entries from another source get the skew fix only while the clock skew is small
            if (json.optInt(decodeString('\u45a9', 3, 46).intern(), 1) != sourceId) {
                isClockSkewSmall = this.isClockSkewSmall(json);
            }

            if (isClockSkewSmall) {
                wasSkewFix = true;
                adjustedTime = json.optLong(decodeString('\0', 2, 49).intern()) + this.elapsedOffset;
                json.put(decodeString('\0', 3, 51).intern(), this.elapsedOffset);
            }
            else {
                adjustedTime = json.optLong(decodeString('\0', 3, 54).intern()) + this.clockOffset;
                json.put(decodeString('\ud04c', 3, 57).intern(), this.clockOffset);
            }

            json.put(EventKeys.ADJUSTED_TIME, adjustedTime);

            if (!lastSyncResult) {
                json.put(decodeString('\u90e5', 3, 60).intern(), false);
            }

            if (json.has(decodeString('\u0bb6', 3, 63).intern())) {
                if (wasSkewFix) {
                    adjustedSecondaryTime = json.optLong(decodeString('\0', 3, 66).intern()) + this.elapsedOffset;
                }
                else {
                    adjustedSecondaryTime = json.optLong(decodeString('\u0bb6', 3, 63).intern()) + this.clockOffset;
                }

                try {
                    json.put(decodeString('\u0bb6', 3, 63).intern(), adjustedSecondaryTime);
                } catch (JSONException ignored) {
                }
            }

            // Adjust the timestamp of the nested object as well
            JSONObject nested = json.optJSONObject(decodeString('\0', 9, 69).intern());
            if (nested == null) {
                return true;
            }

            Long adjustedNestedTime = null;
            if (wasSkewFix) {
                long nestedTime = nested.optLong(decodeString('\0', 1, 78).intern());
                if (nestedTime > 0L) {
                    adjustedNestedTime = nestedTime + this.elapsedOffset;
                }
            }
            else {
                long nestedTime = nested.optLong(decodeString('\u82bf', 1, 79).intern());
                if (nestedTime > 0L) {
                    adjustedNestedTime = nestedTime + this.clockOffset;
                }
            }

            if (adjustedNestedTime == null) {
                return true;
            }

            nested.put(decodeString('\u82bf', 1, 79).intern(), adjustedNestedTime);
        } catch (JSONException e) {
            return true;
        } catch (Exception e) {
            TracebackLogger.logQuietly(decodeString('\ud2bc', 21, 0).intern(),
                    decodeString('\ue7df', 25, 21).intern(), e);
            return false;
        }

        return true;
    }

    private static boolean hasTimestamps(JSONObject json) {
        return json.has(decodeString('\0', 3, 51).intern()) || json.has(decodeString('\ud04c', 3, 57).intern());
    }

    private boolean isClockSkewSmall(JSONObject json) {
        long syncSinceEpochDelta = (json.optLong(decodeString('\0', 3, 54).intern())) -
                (json.optLong(decodeString('\0', 2, 49).intern()));
        long deviceSinceEpochDelta = localTime - serverTime;
        long skewDiff = Math.abs(deviceSinceEpochDelta - syncSinceEpochDelta);

        return skewDiff <= 10L;
    }

    private static char[] keyChars = {};
    private static long keyMultiplier = 8275682518002731645L;

    // Decodes an obfuscated string from the character table.
    private static String decodeString(char key, int length, int startIndex) {
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            result[i] = (char) (keyChars[startIndex + i] ^ keyMultiplier * i ^ key);
            i ++;
        }
        return new String(result);
    }
}
