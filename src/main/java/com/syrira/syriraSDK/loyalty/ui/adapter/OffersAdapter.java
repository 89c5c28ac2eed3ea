/*
 * Shows loyalty offers as cards in a RecyclerView. setOffers swaps in a new list and redraws, and
 * each row is inflated from item_tactic into an OfferViewHolder whose bind fills the title, the
 * countdown box, the icons, the background and, for inactive offers, a theme overlay. Holders of
 * offers that are not yet active join the shared WeakObserverList, and each of its notifications
 * runs update, which rewrites the countdown text and marks the offer active once it is due. A
 * click on a bound row hands that row's offer to offerClickListener.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.base.WeakObserverList;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPResizedText;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.loyalty.InfoBox;
import com.syrira.syriraSDK.loyalty.model.loyalty.Offers;
import com.syrira.syriraSDK.loyalty.ui.adapter.decor.CustomCardView;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class OffersAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller; its notifications reach update in every holder that bind registered.
     */
    private WeakObserverList observerRegistry;
    /**
     * Read only in the OfferViewHolder constructor, so set it before rows are created; holders
     * built earlier keep the old radius.
     */
    public int cornerRadius;
    /**
     * onClick calls it directly, so it must be set before any row can be clicked.
     */
    public OnItemClickListener<Offers> offerClickListener;
    private String languageCode;
    private List<Offers> offers;
    private LoyaltyStringProvider translator;

    /**
     * Keeps the given list object itself, so later edits to it appear only after another notify
     * call; a null list makes the adapter report zero rows.
     */
    public final void setOffers(List<Offers> offers) {
        this.offers = offers;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.offers == null ? 0 : this.offers.size();
    }


    /**
     * The id is just the position, so an offer's id changes whenever it moves in the list.
     */
    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates OfferViewHolder rows.
        OffersAdapter.OfferViewHolder viewHolder = (OffersAdapter.OfferViewHolder) holder;
        try {
            // Binds by the position argument. If that index is past the end of the list, the
            // exception is logged and the row keeps its old content.
            int adapterPosition = position;
            viewHolder.bind(offers.get(adapterPosition));
            // After a successful bind the holder is marked non-recyclable, so RecyclerView does
            // not hand it to another position.
            viewHolder.setIsRecyclable(false);
        } catch (IndexOutOfBoundsException e) {
            Logger.info("Offers are empty");
        }

    }


    /**
     * viewType is ignored; every row uses the item_tactic layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OffersAdapter.OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tactic, parent, false));
    }

    public OffersAdapter(String languageCode, LoyaltyStringProvider translator, WeakObserverList observerRegistry) {
        this.languageCode = languageCode;
        // Starts empty so getItemCount is 0 until setOffers is called.
        this.offers = new ArrayList<>();
        this.translator = translator;
        this.observerRegistry = observerRegistry;
    }

    /**
     * Holds the views of one card and the offer last bound to it; as a java.util.Observer it
     * receives the countdown notifications from the shared registry.
     */
    protected final class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Observer {
        protected Offers offer;
        protected CustomCardView cardView;
        protected WPResizedText titleText;
        protected WPImageView iconImage;
        protected WPResizedText countDownText;
        protected WPImageView backgroundImage;
        protected WPImageView countDownBackground;
        protected ConstraintLayout constraintLayout;
        protected WPImageView notificationIcon;
        protected WPImageView overlayImage;

        OfferViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_view);
            this.titleText = (WPResizedText) view.findViewById(R.id.tactic_title);
            this.iconImage = (WPImageView) view.findViewById(R.id.tactic_image);
            this.countDownText = (WPResizedText) view.findViewById(R.id.tactic_count_down);
            this.backgroundImage = (WPImageView) view.findViewById(R.id.bg_imageView);
            this.countDownBackground = (WPImageView) view.findViewById(R.id.tactic_count_down_bg);
            this.constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraint);
            this.notificationIcon = (WPImageView) view.findViewById(R.id.notification_icon);
            this.overlayImage = (WPImageView) view.findViewById(R.id.overlay);
            view.setOnClickListener(this);
            this.cardView.setRadius((float) OffersAdapter.this.cornerRadius);
        }

        public final void bind(Offers offer) {
            // Stored for onClick and update, which both act on the most recently bound offer.
            this.offer = offer;

            // getAssets and getInfoView are read outside any try block, so an offer must carry
            // both; only the title and the info box may be null here.
            InfoBox infoBox = offer.getAssets().getInfoView().getInfoBox();
            WPText titleText = offer.getAssets().getInfoView().getTitle();
            if (titleText != null) {
                this.titleText.setTextValue(titleText.getText().get(OffersAdapter.this.languageCode)).applyStyle(titleText.getStyle());
            }


            String type = offer.getType();
            // Quest, achievement and master gift pack tiles hide the countdown box; every other
            // type, including any not listed, shows both countdown views.
            switch (type) {
                case "QUEST":
                case "ACHIEVEMENTS":
                case "MASTERGIFTPACK":
                    this.countDownBackground.setVisibility(View.INVISIBLE);
                    this.countDownText.setVisibility(View.INVISIBLE);
                    break;
                default:
                    this.countDownBackground.setVisibility(View.VISIBLE);
                    this.countDownText.setVisibility(View.VISIBLE);
                    // With no info box the countdown views are made visible but are neither styled
                    // nor filled here.
                    if (infoBox != null) {
                        this.countDownText.applyStyle(infoBox.getTitle().getStyle());
                        try {
                            // Offers that are not active yet register for countdown updates
                            if (offer.getStatus().equals("active") || offer.getStatus().equals("pending")) {
                                this.countDownText.setTextValue(OffersAdapter.this.translator.getLocalizedString("active_now"));
                            } else if (!OffersAdapter.this.observerRegistry.hasObserver(this)) {
                                OffersAdapter.this.observerRegistry.addObserver(this);
                            }
                            WPAsset background = infoBox.getBackground();
                            // Only a colour or an image background is applied; any other asset
                            // kind leaves the countdown background as it was.
                            if (infoBox.getBackground() != null)
                                if (background instanceof WPColor) {
                                    this.countDownBackground.setColorStyle(((WPColor) background).getStyle().getColor());
                                } else if (background instanceof WPImage) {
                                    Syrira.getInstance().getImageLoader().display(((WPImage) background).getUrl(OffersAdapter.this.languageCode), this.countDownBackground);
                                }
                        } catch (NullPointerException e) {
                            // A null in the status or background chain ends only this block; the
                            // notification and image block below still runs for the offer.
                            Logger.error("Error on InfoBox Error :" + offer.getId());
                        }
                    }
                    break;
            }


            // One try covers the notification icon, the card icon, the background and the overlay
            // in that order, so a null at an early step, such as missing notification settings,
            // skips every later step.
            try {
                if (offer.getNotifications().getEnabled()) {
                    Syrira.getInstance()
                            .getImageLoader()
                            .display(LoyaltyManager.getInstance().theme.getLoyalty().getIcons().getNotificationIcon().getUrl(OffersAdapter.this.languageCode), this.notificationIcon);
                    this.notificationIcon.setVisibility(View.VISIBLE);
                } else {
                    this.notificationIcon.setVisibility(View.INVISIBLE);
                }
                Syrira.getInstance().getImageLoader().display(offer.getAssets().getInfoView().getIcon().getUrl(OffersAdapter.this.languageCode), this.iconImage);
                WPAsset background = offer.getAssets().getInfoView().getBackground();
                if (background instanceof WPColor) {
                    this.backgroundImage.setColorStyle(((WPColor) background).getStyle().getColor());
                } else if (background instanceof WPImage) {
                    Syrira.getInstance().getImageLoader().display(((WPImage) background).getUrl(OffersAdapter.this.languageCode), this.backgroundImage);
                }

                // Only the exact status inactive gets the theme's disabled overlay, as a colour or
                // an image; any other status hides it, and a disabled asset of another kind leaves
                // the overlay's visibility unchanged.
                if (offer.getStatus().equals("inactive")) {
                    WPAsset disabledOfferColor = LoyaltyManager.getInstance().theme.getLoyalty().getTacticTiles().getDisabledOfferColor();
                    if (disabledOfferColor instanceof WPColor) {
                        this.overlayImage.setColorStyle(((WPColor) disabledOfferColor).getStyle().getColor());
                        this.overlayImage.setVisibility(View.VISIBLE);
                    } else if (disabledOfferColor instanceof WPImage) {
                        Syrira.getInstance().getImageLoader().display(((WPImage) disabledOfferColor).getUrl(OffersAdapter.this.languageCode), this.overlayImage);
                        this.overlayImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.overlayImage.setVisibility(View.INVISIBLE);
                }

            } catch (NullPointerException e) {
                Logger.error("Error on Images Error :" + offer.getId());
            }
        }

        /**
         * getAdapterPosition returns -1 when the holder has no current position, for example while
         * its row is being removed, and such clicks are dropped.
         */
        @Override
        public final void onClick(View view) {
            if (this.getAdapterPosition() != -1) {
                OffersAdapter.this.offerClickListener.onClick(this.offer);
            }

        }


        /**
         * Runs on every registry notification and ignores its arguments. timeLeft is scaled by
         * 1000 before it is passed with the current time, so a value of 90 becomes 90000.
         */
        @Override
        public final void update(Observable observable, Object data) {
            String remaining = SyriraUtils.calculateRemainingDays((this.offer.getTimeLeft() * 1000L), System.currentTimeMillis(), OffersAdapter.this.translator);

            // The offer turns active if its status already says so or the computed text is exactly
            // active; setStatus changes the Offers object held in the adapter's list, so a later
            // bind of it shows active_now without registering again.
            if (this.offer.getStatus().equals("active") || this.offer.getStatus().equals("pending") || remaining.equals("active")) {
                this.offer.setStatus("active");
                this.overlayImage.setVisibility(View.INVISIBLE);
                this.countDownText.setTextValue(OffersAdapter.this.translator.getLocalizedString("active_now"));
            } else {
                this.countDownText.setTextValue(remaining);
            }
        }
    }
}
