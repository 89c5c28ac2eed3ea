/*
 * Gives every item the same margins from a dimension resource: the full spacing above and below
 * and half of it on each side, so two items side by side end up one spacing apart.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    private SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // Halving uses integer division, so a 9-pixel spacing gives 4 pixels left and right.
        rect.set(this.spacing / 2, this.spacing, this.spacing / 2, this.spacing);
    }

    public SpacingItemDecoration(Context context, int dimenResId) {
        this(context.getResources().getDimensionPixelSize(dimenResId));
    }

}
