/*
 * Field filter that accepts a field only when its declared type is exactly WebChromeClient, so
 * fields typed as a subclass are rejected.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;

final class ChromeClientMatcher implements FieldFilter {
    @Override
    public final boolean accept(FieldAccessor fieldAccessor) {
        return WebChromeClient.class.equals(fieldAccessor.getField().getType());
    }
}
