/*
 * Runs on a background thread, as posted by PackageScanner.loadInstalledApps. It asks the
 * PackageManager for installed applications with no extra flags and logs any failure. It then
 * hands the result to the callback on the main thread. unscramble builds the log texts from the
 * shared keyChars table.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

final class LoadAppsRunnable extends SafeRunnable {

    /**
     * Character table that unscramble copies slices from; ops[0] and ops[1] choose the slice.
     */
    private static char[] keyChars = {};

    final PackageScanner.AppListCallback callback;
    private PackageScanner scanner;

    LoadAppsRunnable(PackageScanner scanner, PackageScanner.AppListCallback callback) {
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public final void safeRun() throws UnsupportedEncodingException {
        // Starts as an empty list so the callback still runs, with no apps, when the query throws.
        List<ApplicationInfo> infos = new ArrayList<ApplicationInfo>();
        try {
            infos = scanner.context.getPackageManager().getInstalledApplications(0);
        } catch (Exception e) {
            Logger.error(unscramble(new int[]{}, "", true).intern(),
                    unscramble(new int[]{}, "", true).intern() + e.getLocalizedMessage());
        }

        // Copied into final locals so the anonymous runnable below can capture them.
        final List<ApplicationInfo> apps = infos;
        final LoadAppsRunnable owner = this;

        HandlerUtils.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                owner.callback.onAppsLoaded(apps);
            }
        });
    }

    // Decodes an obfuscated string constant from the key table.
    private static String unscramble(int[] ops, String flags, boolean reverse) throws UnsupportedEncodingException {
        // When flags is given, its bytes act as one bit per character in the step below.
        byte[] bytes = flags != null ? flags.getBytes("") : null;
        // ops holds four numbers: start and count of the slice, a value subtracted from each char,
        // and a rotation amount.
        int start = ops[0];
        int count = ops[1];
        int offset = ops[2];
        int shift = ops[3];
        char[] buf = new char[count];

        System.arraycopy(keyChars, start, buf, 0, count);

        if (bytes != null) {
            char[] tmp = new char[count];
            char prev = 0;
            for (int i = 0; i < count; i++) {
                if (bytes[i] == 1) {
                    // Each output char is its slice char doubled, plus the flag bit, minus the
                    // previous output char; for slice values 3 then 5 with bits 1 then 0 this
                    // gives 7, then 10-7 = 3.
                    tmp[i] = (char) ((buf[i] << 1) + 1 - prev);
                } else {
                    tmp[i] = (char) ((buf[i] << 1) - prev);
                }
                prev = tmp[i];
            }
            buf = tmp;
        }

        if (shift > 0) {
            char[] swapped = new char[count];
            System.arraycopy(buf, 0, swapped, 0, count);
            // Rotates left by shift: with count 5 and shift 2, a b c d e becomes c d e a b.
            System.arraycopy(swapped, 0, buf, count - shift, shift);
            System.arraycopy(swapped, shift, buf, 0, count - shift);
        }

        char[] result;
        if (reverse) {
            result = new char[count];
            for (int i = 0; i < count; i++) {
                // Mirrors the buffer, so index 0 takes the last char.
                result[i] = buf[(count - i) - 1];
            }
        } else {
            result = buf;
        }

        if (offset > 0) {
            for (int i = 0; i < count; i++) {
                result[i] = (char) (result[i] - ops[2]);
            }
        }

        return new String(result);
    }
}
