/*
 * Backs a RecyclerView of chip buttons, one per reward group in the public rewardGroups list, all
 * of one view type. Binding only looks up the group at the holder's position and logs when that
 * position is out of range. Pressing a chip reports the group at the holder's current position to
 * onItemClickListener.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPButton;
import com.syrira.syriraSDK.loyalty.model.spendpoints.RewardGroup;

import java.util.ArrayList;
import java.util.List;

public final class SpendPointsAdapter extends RecyclerView.Adapter {
    /**
     * Public and never replaced here, so callers that edit it must notify the adapter themselves.
     */
    public List<RewardGroup> rewardGroups;
    public OnItemClickListener<RewardGroup> onItemClickListener;

    private String language;

    public SpendPointsAdapter(String language) {
        this.language = language;
        rewardGroups = new ArrayList<RewardGroup>();
    }

    @Override
    public int getItemCount() {
        return rewardGroups == null ? 0 : rewardGroups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spend_point_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
        try {
            // The group found is not used; an out-of-range position is caught and logged instead
            // of thrown.
            rewardGroups.get(chipViewHolder.getAdapterPosition());
        } catch (IndexOutOfBoundsException e) {
            Logger.info("Offers are empty");
        }
    }

    public final class ChipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WPButton button;

        ChipViewHolder(View itemView) {
            super(itemView);
            button = (WPButton) itemView.findViewById(R.id.CButton);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null && rewardGroups.size() != 0) {
                final int position = getAdapterPosition();
                // getAdapterPosition gives -1 (NO_POSITION) when the holder is not bound, and the
                // size check covers a list that shrank after the last bind.
                if (position >= 0 && rewardGroups.size() > position) {
                    onItemClickListener.onClick(rewardGroups.get(position));
                }
            }
        }
    }
}
