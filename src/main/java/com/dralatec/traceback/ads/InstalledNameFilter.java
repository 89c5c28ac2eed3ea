/*
 * Acts as the list callback that narrows the full list of installed applications to those package
 * names that also appear in a given candidate list. It passes the matches to a name callback in
 * the order the apps were listed.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

final class InstalledNameFilter implements PackageScanner.AppListCallback {

    private PackageScanner.NameListCallback listener;
    private List names;

    InstalledNameFilter(List names, PackageScanner.NameListCallback callback) {
        this.names = names;
        this.listener = callback;
    }

    @Override
    public final void onAppsLoaded(List<ApplicationInfo> apps) {
        List<String> matched = new ArrayList<String>();
        for (ApplicationInfo app : apps) {
            // A package is matched by exact equals against the candidates; the raw List accepts
            // any element type.
            if (names.contains(app.packageName)) {
                matched.add(app.packageName);
            }
        }
        // Called even when nothing matched, with an empty list, so the caller always gets an
        // answer.
        listener.onNamesFound(matched);
    }

}
