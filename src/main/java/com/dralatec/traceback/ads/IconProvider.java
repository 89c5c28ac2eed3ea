package com.dralatec.traceback.ads;

import android.graphics.drawable.Drawable;

/**
 * The live-events overlay's own icons. Their art is not in the tree: none is given, so the overlay's buttons
 * show the framework icons that they name as their fallback.
 */
final class IconProvider {
    private IconProvider() {
    }

    static Drawable getDrawable(int id) {
        return null;
    }
}
