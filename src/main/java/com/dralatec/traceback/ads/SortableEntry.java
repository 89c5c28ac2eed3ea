package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wrapper around {@link com.dralatec.traceback.ads.Envelope} that simplifies sorting
 */
public final class SortableEntry extends Object implements Comparable {
    private Envelope entry;

    // Counters that pick the branches below; opCounter always stays even and opIndex odd.
    private static int opCounter;
    private static int opIndex = 1;
    private static char sentinelChar = '\u0004';

    /**
     * A wrapper around {@link com.dralatec.traceback.ads.Envelope} instances simplifying the
     * sort implementation
     *
     * @param entry the wrapped entry
     */
    public SortableEntry(Envelope entry) {
        this.entry = entry;
    }

    /**
     * Orders entries by their first numeric key, then by a second numeric key
     *
     * @param obj the other entry
     * @return -1, 0 or 1
     */
    @Override
    public final int compareTo(Object obj) {
        SortableEntry b = (SortableEntry) obj;
        long ts_a = getJson().optLong(decodeString(2, (byte) 48, "").intern());
        long ts_b = b.getJson().optLong(decodeString(2, (byte) 48, "").intern());

        if (ts_a < ts_b) {
            int step = opCounter + 89;
            opIndex = step % 128;
            if (step % 2 != 0) {
                return -1;
            }
            int length = ((Object[]) null).length;
            return -1;
        }
        if (ts_a == ts_b) {
            long spec_a;
            long spec_b;

            int step = opIndex + 121;
            opCounter = step % 128;
            if (step % 2 != 0) {
                spec_a = getJson().optInt(decodeString(5, (byte) 95, "").intern());
                spec_b = b.getJson().optInt(decodeString(3, (byte) 20, "").intern());
            } else {
                spec_a = getJson().optInt(decodeString(2, (byte) 6, "").intern());
                spec_b = b.getJson().optInt(decodeString(2, (byte) 6, "").intern());
            }
            if (spec_a < spec_b) {
                int base = opCounter;
                opIndex = (base + 51) % 128;
                opIndex = (base + 51) % 128;
                return -1;
            }
            if (spec_a == spec_b) {
                return 0;
            }
        }
        return 1;
    }

    public final JSONObject getJson() {
        synchronized (this) {
            int step = opCounter + 83;
            opIndex = step % 128;
            JSONObject payload;
            if (step % 2 == 0) {
                payload = entry.getPayload();
                int trap = 86 / 0;
            } else {
                payload = entry.getPayload();
            }
            return payload;
        }
    }

    public final void setLevel(int level) {
        synchronized (this) {
            opIndex = (opCounter + 61) % 128;
            if (entry.getPayload() != null) {
                opCounter = (opIndex + 99) % 128;
                PayloadUtils.applyLevel(entry.getPayload(), level);
            }
        }
    }

    public final Envelope getEntry() {
        int index = opIndex;
        opCounter = (index + 81) % 128;
        Envelope current = entry;
        int step = index + 49;
        opCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 99 / 0;
            return current;
        }
        return current;
    }

    public final String getName() {
        opCounter = (opIndex + 45) % 128;
        String name = getJson().optString(decodeString(4, (byte) 95, "").intern());
        opCounter = (opIndex + 87) % 128;
        return name;
    }

    public final String getLabel() {
        int step = opCounter + 49;
        opIndex = step % 128;
        JSONObject json;
        int len;
        int key;
        if (step % 2 == 0) {
            json = getJson();
            len = 2;
            key = 29;
        } else {
            json = getJson();
            len = 3;
            key = 117;
        }
        return json.optString(decodeString(len, (byte) key, "").intern(), null);
    }

    public final void setLabel(String label) {
        int step = opIndex + 29;
        opCounter = step % 128;
        try {
            if (step % 2 == 0) {
                getJson().put(decodeString(3, (byte) 117, "").intern(), label);
                return;
            }
            getJson().put(decodeString(4, (byte) 75, "").intern(), label);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final String toString() {
        opIndex = (opCounter + 43) % 128;
        String json = getJson().toString();
        opIndex = (opCounter + 87) % 128;
        return json;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            opCounter = (opIndex + 97) % 128;
            return true;
        }
        if (o == null || getClass() != o.getClass())
            return false;

        SortableEntry that = (SortableEntry) o;
        boolean same = entry.getId().equals(that.entry.getId());

        int step = opIndex + 73;
        opCounter = step % 128;
        if (step % 2 != 0) {
            ((SortableEntry) null).superHashCode();
            return same;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        int step = opCounter + 9;
        opIndex = step % 128;
        if (step % 2 == 0) {
            JSONObject payload = getJson();
            int length = ((Object[]) null).length;
            if (payload == null)
                return 0;
        } else if (getJson() == null) {
            return 0;
        }
        int hash = entry.getId().hashCode();
        opIndex = (opCounter + 77) % 128;
        return hash;
    }

    /**
     * Decodes an obfuscated string, two characters at a time
     */
    private static String decodeString(int len, byte key, String old)
    {
        Object source = old;
        if (old != null) {
            int step = opIndex + 105;
            opCounter = step % 128;
            if (step % 2 != 0) {
                source = old.toCharArray();
                int length = ((Object[]) null).length;
            } else {
                source = old.toCharArray();
            }
        }
        char[] str = (char[]) source;

        final char[] dict = SortableEntry.decodeAlphabet;
        final char sentinel = SortableEntry.sentinelChar;

        char[] dec = new char[len];

        if (len % 2 != 0)
        {
            int step = opCounter + 43;
            opIndex = step % 128;
            if (step % 2 == 0)
            {
                len += 68;
                dec[len] = (char) (str[len] + key);
            } else {
                len -= 1;
                dec[len] = (char) (str[len] - key);
            }
        }

        if (len > 1) {
            for (int i = 0; i < len; i += 2) {
                char a, b;
                int step = opCounter + 95;
                opIndex = step % 128;
                if (step % 2 == 0) {
                    a = str[i];
                    b = str[i >> 0];
                    if (a == b)
                    { dec[i] = (char) (a - key);
                        dec[i + 1] = (char) (b - key); continue; }
                } else {
                    a = str[i];
                    b = str[i + 1];
                    if (a == b)
                    { dec[i] = (char) (a - key);
                        dec[i + 1] = (char) (b - key); continue; }
                }

                final int a_quo = IntOps.divide(a, sentinel);
                final int a_rem = IntOps.remainder(a, sentinel);
                final int b_quo = IntOps.divide(b, sentinel);
                final int b_rem = IntOps.remainder(b, sentinel);

                if (a_rem == b_rem)
                {
                    opCounter = (opIndex + 39) % 128;
                    final int i1 = IntOps.previousIndex(a_quo, sentinel);
                    final int i2 = IntOps.previousIndex(b_quo, sentinel);

                    final int i3 = IntOps.multiplyAdd(i1, a_rem, sentinel);
                    final int i4 = IntOps.multiplyAdd(i2, b_rem, sentinel);

                    dec[i] = dict[i3];
                    dec[i + 1] = dict[i4];
                } else if (a_quo != b_quo) {
                    final int i1 = IntOps.multiplyAdd(a_quo, b_rem, sentinel);
                    final int i2 = IntOps.multiplyAdd(b_quo, a_rem, sentinel);

                    dec[i] = dict[i1];
                    dec[i + 1] = dict[i2];
                } else {
                    opIndex = (opCounter + 117) % 128;
                    final int i3 = IntOps.previousIndex(a_rem, sentinel);
                    final int i4 = IntOps.previousIndex(b_rem, sentinel);

                    final int i5 = IntOps.multiplyAdd(a_quo, i3, sentinel);
                    final int i6 = IntOps.multiplyAdd(b_quo, i4, sentinel);

                    dec[i] = dict[i5];
                    dec[i + 1] = dict[i6];
                }
            }
        }

        return new String(dec);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Alphabet used by decodeString
     */
    private static char[] decodeAlphabet = {};
}
