/*
 * Animation-end callback for quest rows: when the height animation it is attached to finishes, it
 * marks the holder's bound group as expanded.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import com.syrira.syriraSDK.utils.ViewHelper;

class ExpandCallback implements ViewHelper.OnAnimationDone {
    final QuestAdapter.QuestViewHolder viewHolder;

    ExpandCallback(QuestAdapter.QuestViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onDone() {
        viewHolder.group.setExpanded(true);
    }
}
