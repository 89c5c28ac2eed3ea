/*
 * Binds a list of rewards to RecyclerView rows, one row per entry in rewards. Each bind fills the
 * title, description and icon from the reward's info view. When the reward has a price, the bind
 * labels the button with the formatted points and picks enabledBackground or disabledBackground by
 * comparing that price with the points field. Image backgrounds and notification icons arrive
 * asynchronously through RewardIconCallback and NotificationIconCallback, which write to the
 * holder's button. Button taps report the holder's last bound reward to clickListener.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for list of available {@link Reward}s
 */

public final class RewardAdapter extends RecyclerView.Adapter {

    public List<Reward> rewards;

    public OnItemClickListener<Reward> clickListener;

    /**
     * Balance compared with each reward's price: a reward uses enabledBackground when its price is
     * at most this value. For example, 500 points covers a 500-point reward but not a 501-point
     * one.
     */
    public long points;

    /**
     * A WPColor background is applied directly and a WPImage is downloaded; any other value,
     * including null, leaves the button background unchanged.
     */
    public WPAsset enabledBackground;

    public WPAsset disabledBackground;

    private String languageKey;

    private LoyaltyStringProvider strings;

    /**
     * Starts with an empty reward list, so no rows show until rewards is filled; points starts at
     * 0 and both backgrounds at null.
     */
    public RewardAdapter(String languageKey, LoyaltyStringProvider strings) {
        this.languageKey = languageKey;
        this.rewards = new ArrayList<>();
        this.strings = strings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.item_reward, parent, false);
        return new RewardViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RewardViewHolder myHolder = (RewardViewHolder) holder;
        // A position past the end of rewards is caught and logged, so that bind leaves the row as
        // it was instead of failing.
        try {
            int position = i;
            Reward reward = rewards.get(position);
            // Stored so the holder's click handler reports the reward bound to this row, not the
            // one it held before recycling.
            myHolder.reward = reward;

            WPText titleInfo = reward.getAssets().getInfoView().getTitle();
            WPText descriptionInfo = reward.getAssets().getInfoView().getDescription();

            if (titleInfo != null) {
                myHolder.titleView.withText(titleInfo.getText().get(languageKey)).withStyle(titleInfo.getStyle());
            } else {
                myHolder.titleView.withText("");
            }
            if (descriptionInfo != null) {
                // The amount comes from the reward's metadata and is formatted with US grouping,
                // e.g. 25000 becomes "25,000". It replaces every $$REWARD_AMOUNT$$ in the
                // localized description.
                String amount = NumberFormat.getIntegerInstance(Locale.US).format(reward.getMetadata().getAmount());
                String desc = descriptionInfo.getText().get(languageKey).replace("$$REWARD_AMOUNT$$", amount);
                myHolder.descriptionView.withText(desc).withStyle(descriptionInfo.getStyle());
            } else {
                myHolder.descriptionView.withText("");
            }

            WPImage iconFromServer = reward.getAssets().getInfoView().getIcon();

            if (iconFromServer != null) {
                Syrira.getInstance().getImageLoader().display(iconFromServer.getUrl(languageKey), myHolder.imageView);
            }

            // A reward without a price gets no button text, background or notification update on
            // this bind.
            if (reward.getPrice() != null) {
                final String points = NumberFormat.getIntegerInstance(Locale.US).format(reward.getPrice().getPoints());
                WPTextResizedButton pointsButton = myHolder.button.withText(strings.getLocalizedString("points_p", points));
                pointsButton.autoResize = true;
                pointsButton.withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getButton().getStyle());

                WPAsset wpasset = null;
                if (reward.getPrice().getPoints() <= this.points) {
                    wpasset = this.enabledBackground;
                } else {
                    wpasset = this.disabledBackground;
                }

                if (wpasset instanceof WPColor) {
                    myHolder.button.applyBackgroundColor(((WPColor) wpasset).getStyle().getColor());
                } else if (wpasset instanceof WPImage) {
                    WPImage image1 = (WPImage) wpasset;
                    Syrira.getInstance().getImageLoader().load(image1.getUrl(languageKey), new RewardIconCallback(myHolder));
                }

                if (reward.getNotifications().getEnabled()) {
                    // Only the first localized URL of the theme's notification icon is used, and
                    // the download starts only when that URL is non-empty.
                    String notifyIconUrl = LoyaltyManager.getInstance().theme.getLoyalty().getIcons().getNotificationIcon().getUrl(languageKey).get(0);
                    if (notifyIconUrl != null && !TextUtils.isEmpty(notifyIconUrl)) {

                        Syrira.getInstance().getImageLoader().load(notifyIconUrl, new NotificationIconCallback(myHolder));
                    }
                } else {
                    // Clears the icon so a recycled row does not keep one from a reward that had
                    // notifications enabled.
                    myHolder.button.setNotificationIcon((Bitmap) null);
                }
            }

        } catch (IndexOutOfBoundsException e) {
            Logger.info("Offers are empty");
        }
    }

    @Override
    public int getItemCount() {
        if (rewards == null) {
            return 0;
        }
        return rewards.size();
    }

    /**
     * Holder for the individual row in the reward list.
     */
    public final class RewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Reward reward;

        WPTextView titleView;

        WPTextView descriptionView;

        WPImageView imageView;

        WPTextResizedButton button;

        RewardViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.reward_title);
            descriptionView = itemView.findViewById(R.id.reward_description);
            imageView = itemView.findViewById(R.id.reward_image);
            button = itemView.findViewById(R.id.CButton);


            // The holder is its own click listener, so each tap reads the reward field as of the
            // latest bind.
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no clickListener is set.
            if (clickListener != null) {
                clickListener.onClick(reward);
            }
        }
    }
}
