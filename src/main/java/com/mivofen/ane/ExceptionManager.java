package com.mivofen.ane;

import android.util.Log;

/**
 * Last stop for a throwable that reaches an entry point AIR calls (Extension.createContext,
 * Function.call). It is logged, and the entry point hands null back to AIR: no context, no result.
 */
public class ExceptionManager {

    private static final ExceptionManager instance = new ExceptionManager();

    public static ExceptionManager getInstance() {
        return instance;
    }

    public Object handleException(Throwable e) {
        Log.e(Extension.TAG, "Unhandled exception", e);
        return null;
    }
}
