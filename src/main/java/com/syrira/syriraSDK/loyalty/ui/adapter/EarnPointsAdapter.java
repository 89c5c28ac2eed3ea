/*
 * Lists reward rules as rows of title and description text in a fixed language, reading straight
 * from a public list of Rewards. Each description has its reward-amount placeholder filled with
 * that reward's points.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.model.howtowin.Rewards;
import com.syrira.syriraSDK.loyalty.model.loyalty.InfoView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class EarnPointsAdapter extends RecyclerView.Adapter {
  /**
   * Assigning the list does not refresh the view by itself; null yields an empty list.
   */
  public List<Rewards> rewards;
  private String language;

  public EarnPointsAdapter(final String language) {
    super();
    this.language = language;
  }

  @Override
  public int getItemCount() {
    return rewards == null ? 0 : rewards.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final EarnPointsViewHolder viewHolder = (EarnPointsViewHolder) holder;
    final Rewards item = rewards.get(position);

    // A null item, or one without assets, is skipped, so the row keeps whatever text its views
    // held from an earlier bind.
    if (item != null && item.getAssets() != null) {
      final InfoView infoView = item.getAssets().getInfoView();

      // Title and description are each optional; one that is absent is cleared.
      if (infoView.getTitle() != null) {
        viewHolder.titleView.setText(infoView.getTitle().getText().get(language))
            .setTextStyle(item.getAssets().getInfoView().getTitle().getStyle());
      } else {
        viewHolder.titleView.setText("");
      }

      if (infoView.getDescription() != null) {
        // Points use US digit grouping, e.g. 2500 becomes "2,500", which then replaces every
        // $$REWARD_AMOUNT$$ in the localized description.
        final String formattedPrice = NumberFormat.getIntegerInstance(Locale.US)
            .format(item.getPoints());
        final String formatted = infoView.getDescription().getText().get(language)
            .replace("$$REWARD_AMOUNT$$", formattedPrice);
        viewHolder.descriptionView.setText(formatted).setTextStyle(item.getAssets().getInfoView()
            .getDescription().getStyle());
      } else {
        viewHolder.descriptionView.setText("");
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return new EarnPointsViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_earn_points, parent, false));
  }

  /**
   * Holds the two text views that the adapter writes into; the item layout must supply the title
   * and description ids.
   */
  public final class EarnPointsViewHolder extends RecyclerView.ViewHolder {

    WPTextView titleView;
    WPTextView descriptionView;

    EarnPointsViewHolder(final View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.title);
      descriptionView = itemView.findViewById(R.id.description);
    }
  }
}
