/*
 * Test applied to a View, returning true when it matches.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
