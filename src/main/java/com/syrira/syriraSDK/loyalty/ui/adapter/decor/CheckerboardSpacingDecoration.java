/*
 * Adds a fixed 1-pixel margin around each list item, alternating by adapter position: even
 * positions get top, right and bottom, odd positions left, top and bottom.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckerboardSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 1;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // A view with no adapter position gives -1, and -1 % 2 is -1, so it takes the odd branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            rect.set(0, this.spacing, this.spacing, this.spacing);
        } else {
            rect.set(this.spacing, this.spacing, 0, this.spacing);
        }

    }

    public CheckerboardSpacingDecoration() {
    }
}
