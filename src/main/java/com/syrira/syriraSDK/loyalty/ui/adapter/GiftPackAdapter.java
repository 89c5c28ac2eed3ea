/*
 * Shows gift packs in a RecyclerView, with one row layout for packs still to claim and another for
 * completed ones, chosen per position by the pack's completed flag. setGiftPacks supplies the list
 * and triggers a full rebind. getItemViewType, onCreateViewHolder and onBindViewHolder then share
 * the same two view-type codes. Open rows get a themed claim button; pressing it hides the button
 * and passes the bound pack to onItemClickListener. Completed rows show the title, a claim date
 * reformatted from an ISO timestamp, and the theme's claimed icon.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.giftpack.GiftPack;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class GiftPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the caller; while it is null, pressing a claim button only hides it.
     */
    public OnItemClickListener<GiftPack> onItemClickListener;
    /**
     * Output format for claim dates. It has no zone set, so it prints in the device's default
     * zone, and a UTC time near midnight can show as the previous or next day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The 'Z' is quoted, so it is matched as a literal character rather than as a zone, and the
     * time is read in UTC (set in the constructor).
     */
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    /**
     * The caller's list is kept as given, so later changes to it need another notify call to
     * appear.
     */
    private ArrayList<GiftPack> giftPacks;
    private String locale;
    private LoyaltyManager loyaltyManager;
    private LoyaltyStringProvider localizationManager;

    public GiftPackAdapter(String locale, LoyaltyManager loyaltyManager, LoyaltyStringProvider localizationManager) {
        this.locale = locale;
        this.loyaltyManager = loyaltyManager;
        this.localizationManager = localizationManager;
        // Must run before any bind so completedAt timestamps are read as UTC instead of the device
        // zone.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public void setGiftPacks(ArrayList<GiftPack> giftPacks) {
        this.giftPacks = giftPacks;
        // Full refresh, since the new list may differ in size and in which rows are completed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is null until setGiftPacks is first called, so the view shows no rows.
        return giftPacks == null ? 0 : giftPacks.size();
    }

    // 1 = completed gift pack, 0 = gift pack still to claim
    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so the list is non-null here.
        return giftPacks.get(position).isCompleted() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cases match the codes from getItemViewType; any other code yields no holder.
        switch (viewType) {
            case 0:
                return new AchievementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement, parent, false));
            case 1:
                return new CompletedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_completed, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                final AchievementViewHolder achievementViewHolder = (AchievementViewHolder) holder;
                final GiftPack pack = giftPacks.get(position);
                // Holders are recycled and onClick hides the button, so each bind makes it visible
                // again.
                achievementViewHolder.button.setVisibility(View.VISIBLE);
                // Stored so onClick reports the pack now shown, not the one the holder was first
                // bound to.
                achievementViewHolder.pack = pack;

                achievementViewHolder.titleView.setText(pack.getAssets().getInfoView().getTitle().getText().get(locale)).setStyle(pack.getAssets().getInfoView().getTitle().getStyle());

                WPTextView descriptionText;
                if (!pack.isCompleted()) {
                    String name = achievementViewHolder.pack.getAssets().getInfoView().getDescription().getText().get(locale);
                    // Fills in the reward amount placeholder, e.g. "Claim $$REWARD_AMOUNT$$ coins"
                    // with a total quantity of 50 becomes "Claim 50 coins".
                    name = name.replace("$$REWARD_AMOUNT$$", String.valueOf(pack.getReward().getMetadata().getTotalQuantity()));
                    descriptionText = achievementViewHolder.descriptionView.setText(name);
                } else {
                    descriptionText = achievementViewHolder.descriptionView.setText(pack.getCompletedAt());
                }
                descriptionText.setStyle(pack.getAssets().getInfoView().getDescription().getStyle());

                achievementViewHolder.button.setText(localizationManager.getLocalizedString("free")).setStyle(loyaltyManager.theme.getLoyalty().getButtons().getEnabledButton().getTitle().getStyle());
                // The theme's enabled-button background is handled as a flat colour or an image;
                // any other asset kind leaves the button background unchanged.
                WPAsset buttonBackground = loyaltyManager.theme.getLoyalty().getButtons().getEnabledButton().getBackground();
                if (buttonBackground instanceof WPColor) {
                    achievementViewHolder.button.setColor(((WPColor) buttonBackground).getStyle().getColor());
                } else if (buttonBackground instanceof WPImage) {
                    // Loaded asynchronously; on success the bitmaps go to the button, and on
                    // failure the button keeps the background it already had.
                    Syrira.getInstance().getImageLoader().load(((WPImage) buttonBackground).getUrl(locale), new ImageDownloader.Callback<Bitmap>() {
                        @Override
                        public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> responses) {
                            achievementViewHolder.button.setBitmaps(responses);
                        }

                        @Override
                        public void onFailure(ImageRequest<Bitmap> request) {

                        }
                    });
                }

                // The row image shows the reward's icon, not the pack's.
                Syrira.getInstance().getImageLoader().display(pack.getReward().getAssets().getInfoView().getIcon().getUrl(locale), achievementViewHolder.imageView);
                break;
            case 1:
                final CompletedViewHolder completedViewHolder = (CompletedViewHolder) holder;
                final GiftPack completedPack = giftPacks.get(position);
                // If parsing throws, the title and tick icon are still set, and the claim date is
                // cleared for this bind.
                try {
                    completedViewHolder.titleView.setText(completedPack.getAssets().getInfoView().getTitle().getText().get(locale)).setStyle(completedPack.getAssets().getInfoView().getTitle().getStyle());
                    Date date = isoDateFormat.parse(completedPack.getCompletedAt());
                    // The parsed instant is printed as year-month-day only, so the time of day is
                    // dropped.
                    completedViewHolder.claimDateView.setText(dateFormat.format(date)).setStyle(completedPack.getAssets().getInfoView().getDescription().getStyle());
                } catch (ParseException e) {
                    e.printStackTrace();
                    completedViewHolder.claimDateView.setText("");
                }

                // Reads the theme through the LoyaltyManager singleton, not through the manager
                // passed to the constructor.
                Syrira.getInstance().getImageLoader().display(LoyaltyManager.getInstance().theme.getLoyalty().getIcons().getClaimedIcon().getUrl(locale), completedViewHolder.iconView);
                break;
        }
    }

    /**
     * Row for a pack still to claim; its claim button is built in code and placed in the layout's
     * button container.
     */
    public final class AchievementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WPImageView imageView;
        WPTextView titleView;
        WPTextView descriptionView;
        WPTextResizedButton button;
        GiftPack pack;

        AchievementViewHolder(View itemView) {
            super(itemView);
            imageView = (WPImageView) itemView.findViewById(R.id.imageview_achievement_item_image);
            titleView = (WPTextView) itemView.findViewById(R.id.textview_achievement_item_title);
            descriptionView = (WPTextView) itemView.findViewById(R.id.textview_achievement_item_description);
            button = new WPTextResizedButton(itemView.getContext());
            button.setOnClickListener(this);
            ((ViewGroup) itemView.findViewById(R.id.view_button)).addView(button);
        }

        @Override
        public void onClick(View view) {
            // Hidden at once, so this row can't be pressed again until it is rebound.
            button.setVisibility(View.INVISIBLE);

            if (GiftPackAdapter.this.onItemClickListener != null) {
                GiftPackAdapter.this.onItemClickListener.onClick(pack);
            }
        }
    }

    /**
     * Row for a completed pack; it has no click handling.
     */
    public final class CompletedViewHolder extends RecyclerView.ViewHolder {
        WPImageView iconView;
        WPTextView claimDateView;
        WPTextView titleView;

        CompletedViewHolder(View itemView) {
            super(itemView);
            iconView = (WPImageView) itemView.findViewById(R.id.imageview_tick);
            claimDateView = (WPTextView) itemView.findViewById(R.id.textview_gift_claim_date);
            titleView = (WPTextView) itemView.findViewById(R.id.textview_gift_item_title);
        }
    }
}
