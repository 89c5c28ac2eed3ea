/*
 * Field filter that accepts a field only when its declared type is exactly WebViewClient.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

final class WebViewClientMatcher implements FieldFilter {
    @Override
    public final boolean accept(FieldAccessor fieldAccessor) {
        return WebViewClient.class.equals(fieldAccessor.getField().getType());
    }
}
