package com.dralatec.traceback;

import com.dralatec.traceback.ads.SafeRunnable2;

/** A task whose failures are logged, never thrown: the SDK's runnable. */
public abstract class SafeRunnable extends SafeRunnable2 {
}
