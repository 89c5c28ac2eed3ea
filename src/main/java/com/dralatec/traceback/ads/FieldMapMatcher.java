/*
 * Accepts a field only when its declared type is exactly java.util.Map and its current value is a
 * non-null map that contains one fixed key. decodeString builds that key from a slice of the
 * static char table. Its int array picks the slice offset and length, the rotation step and the
 * value subtracted, and the byte string and flag switch the other steps on.
 * MetricaDeviceIdReporter hands this filter to the registry's field search to find its parameter
 * map.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

final class FieldMapMatcher implements FieldFilter {

    private static char[] sTable = { };

    @Override
    public final boolean accept(FieldAccessor wrapper) {
        // The check uses equals, so a field declared as HashMap or another Map subtype is rejected
        // even when it holds a map.
        boolean isMap = wrapper.getField().getType().equals(Map.class);

        if (isMap) {
            Map map = (Map<?, ?>) wrapper.get();

            if (map != null) {
                return map.containsKey(decodeString("", new int[] { }, false).intern());
            }
        }

        return false;
    }

    private static String decodeString(String x, int[] y, boolean z) {
        try {
            byte[] borrowBuffer = x != null ? x.getBytes("ISO-8859-1") : null;

            int offset = y[0];
            int length = y[1];
            int resultLength = y[2];
            int step = y[3];

            char[] sparklePattern = sTable;
            char[] filterObject = new char[length];

            System.arraycopy(sparklePattern, offset, filterObject, 0, length);

            if (borrowBuffer != null) {
                char[] setAccessor = new char[length];
                char shadowMapper = 0;

                for (int bufferMeta = 0; bufferMeta < length; bufferMeta++) {
                    // Each char is doubled, one is added where the matching byte of x is 1, and
                    // the previous output char is subtracted, so every output char depends on the
                    // one before it. For example, table char 5 with byte 1 and previous output 3
                    // gives 10 + 1 - 3 = 8.
                    if (borrowBuffer[bufferMeta] == 1) {
                        setAccessor[bufferMeta] = (char)((filterObject[bufferMeta] << 1) + 1 - shadowMapper);
                    } else {
                        setAccessor[bufferMeta] = (char)((filterObject[bufferMeta] << 1) - shadowMapper);
                    }
                    shadowMapper = setAccessor[bufferMeta];
                }

                filterObject = setAccessor;
            }

            if (step > 0) {
                char[] resetBuffer = new char[length];
                System.arraycopy(filterObject, 0, resetBuffer, 0, length);

                // This rotates left by step. With length 5 and step 2, the chars at 0 and 1 move
                // to positions 3 and 4, and the other three shift to the front.
                int replaceAccessor = length - step;
                System.arraycopy(resetBuffer, 0, filterObject, replaceAccessor, step);
                System.arraycopy(resetBuffer, step, filterObject, 0, replaceAccessor);
            }

            if (z == true) {
                char[] resetBuffer = new char[length];

                for (int index = 0; index < length; index++) {
                    resetBuffer[index] = filterObject[length - index - 1];
                }

                filterObject = resetBuffer;
            }

            if (resultLength > 0) {
                for (int index = 0; index < length; index++) {
                    // The subtracted amount is the same y[2] value that the condition tests, so a
                    // zero or negative value leaves the chars unchanged.
                    filterObject[index] -= y[2];
                }
            }

            return new String(filterObject);
        } catch (Throwable thrown) {
            // Any failure propagates unchanged, including the checked UnsupportedEncodingException
            // that getBytes declares.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw ((T) thrown);
    }
}
