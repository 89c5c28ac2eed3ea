/*
 * Answers questions about installed packages through the application context's PackageManager.
 * Listing is asynchronous: a LoadAppsRunnable runs on a background thread and calls back on the
 * main thread, optionally through an InstalledNameFilter that keeps only candidate names. Install
 * times, update times and presence checks are synchronous and return 0, 0 or false on failure.
 * getUid looks up one fixed package, whose name decode builds.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public final class PackageScanner {

    /**
     * These three values are XORed into every output char in decode.
     */
    private static long xorLong = 2908599613285875165L;
    private static int xorInt;
    private static char xorChar;

    Context context;

    public PackageScanner(Context context) {
        // Keeping the application context stops the scanner from holding a shorter-lived activity
        // context.
        this.context = context.getApplicationContext();
    }

    public void listInstalledPackages(List<String> candidates, NameListCallback callback) {
        loadInstalledApps(new InstalledNameFilter(candidates, callback));
    }

    public void loadInstalledApps(AppListCallback callback) {
        HandlerUtils.postToBackground(new LoadAppsRunnable(this, callback));
    }

    public long getFirstInstallTime(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Throwable ignored) {
            // 0 means the time is unknown, including when the package is not installed.
            return 0L;
        }
    }

    public long getLastUpdateTime(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    public boolean isInstalled(String packageName) {
        return findApplicationInfo(packageName) != null;
    }

    public int getUid() {
        // Returns the uid of a fixed package whose name decode builds, or -1 when it is absent or
        // the lookup fails.
        ApplicationInfo info = findApplicationInfo(decode('\u6d30', "", -1891831674, "", "").intern());
        if (info != null) {
            return info.uid;
        }
        return -1;
    }

    private ApplicationInfo findApplicationInfo(String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Exception e) {
            Logger.error(decode('\u991b', "", 0, "", "").intern(),
                    decode('\0', "", 0, "", "").intern() + e.getLocalizedMessage());
        }
        return null;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char seed, String key, int offset, String state, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        // Works on copies so the caller's strings are left unchanged while the scheduler changes
        // the key and state.
        char[] keyCopy = keyChars.clone();
        char[] stateCopy = stateChars.clone();
        keyCopy[0] = (char) (seed ^ keyCopy[0]);
        stateCopy[2] += (char) offset;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // KeyScheduler.advance is called with the copies before each char, so each char is
            // XORed with a changed key.
            KeyScheduler.advance(keyCopy, stateCopy, index);
            // The key char used cycles through positions 3, 0, 1, 2 as index goes 0, 1, 2, 3.
            result[index] = (char) (int) (dataChars[index] ^ keyCopy[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
        }
        return new String(result);
    }

    // ---- Inner interfaces ----

    public interface AppListCallback {
        /**
         * Receives the full list of applications on the main thread; the list is empty when the
         * query failed.
         */
        void onAppsLoaded(List<ApplicationInfo> apps);
    }

    public interface NameListCallback {
        /**
         * Receives the installed names that matched the candidates; the list may be empty.
         */
        void onNamesFound(List<String> names);
    }

}
