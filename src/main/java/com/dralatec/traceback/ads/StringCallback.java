/*
 * Callback whose single method hands one String result to the implementer.
 */
package com.dralatec.traceback.ads;

public interface StringCallback {
    void onResult(String result);
}
