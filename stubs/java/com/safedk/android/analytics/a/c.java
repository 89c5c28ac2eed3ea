// Stand-in for SafeDK's a.c: reports SafeDK's own failures; here they go to the log.
package com.safedk.android.analytics.a;

import com.safedk.android.utils.Logger;

public class c {
    public void b(Throwable thrown) {
        Logger.e("SafeDK", "SafeDK failure", thrown);
    }
}
