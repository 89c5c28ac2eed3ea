/*
 * Shows a RecyclerView of daily-bonus steps, taking the step count from the presenter, alternating
 * two background colors by position and passing each row tap to the presenter as a step claim. The
 * colors are public fields set after construction; until both are non-zero, rows are left
 * uncolored.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.ui.dailybonus.DailyBonusContract;

public final class DailyBonusAdapter extends RecyclerView.Adapter {
  private DailyBonusContract.Presenter controller;
  private LoyaltyStringProvider stringResources;
  public int evenColor;
  public int oddColor;
  public int highlightColor;

  public DailyBonusAdapter(final DailyBonusContract.Presenter controller,
                           final LoyaltyStringProvider stringResources) {
    super();
    this.controller = controller;
    this.stringResources = stringResources;
  }

  @Override
  public int getItemCount() {
    return controller.getTotalSteps();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final DailyBonusViewHolder viewHolder = (DailyBonusViewHolder) holder;
    // The presenter is asked to refresh on every bind, before any coloring, so the call runs once
    // for each row bound rather than once for the list.
    controller.onRefresh();
    if (evenColor == 0 || oddColor == 0) {
      return;
    }
    // Rows alternate starting at position 0: positions 0, 2 and 4 get evenColor, and positions 1
    // and 3 get oddColor.
    if (position % 2 == 0) {
      viewHolder.setItemColor(evenColor);
    } else {
      viewHolder.setItemColor(oddColor);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return new DailyBonusViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_daily_bonus, parent, false));
  }

  public final class DailyBonusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ConstraintLayout itemLayout;
    private ImageView statusImage;
    private TextView stepCounter;
    private FrameLayout statusFrame;

    DailyBonusViewHolder(final View itemView) {
      super(itemView);

      itemLayout = itemView.findViewById(R.id.item_layout);
      statusImage = itemView.findViewById(R.id.imageview_dailybonus_status_image);
      stepCounter = itemView.findViewById(R.id.textview_dailybonus_step_counter);
      statusFrame = itemView.findViewById(R.id.framelayout_dailybonus_status);
      itemView.setOnClickListener(this);
    }


    public void setItemColor(final int color) {
      itemLayout.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
      // Passes the row's current adapter position as the index of the step to claim.
      controller.claimStep(getAdapterPosition());
    }
  }
}
