/*
 * Runs the scratch-card screen for one offer, read from the launching intent. bindOffer styles the
 * popup, loads the card and button images and composes the card bitmap. Once those images are in,
 * it asks the presenter for the scratch, and the presenter answers through showScratch, which
 * loads the grid icons and hands them to the scratch view. When the card's own animation ends, a
 * fade from card to scratch view starts, and showWin and showLose end the round. animationDone and
 * doneScratching are saved across recreation, so a restored screen skips the reveal and keeps the
 * close button hidden.
 */
package com.syrira.syriraSDK.loyalty.ui.scratch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyPopupActivity;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.base.wrappers.CardAnimationListener;
import com.syrira.syriraSDK.loyalty.base.wrappers.ScratchImageCard;
import com.syrira.syriraSDK.loyalty.base.wrappers.ScratchListener;
import com.syrira.syriraSDK.loyalty.base.wrappers.ScratchView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.base.wrappers.progress.WPBlinkLoader;
import com.syrira.syriraSDK.loyalty.listener.ListenerHolder;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPColorStyle;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.loyalty.Offers;
import com.syrira.syriraSDK.loyalty.model.scratch.GridIcon;
import com.syrira.syriraSDK.loyalty.model.scratch.Scratch;
import com.syrira.syriraSDK.loyalty.model.start.SideView;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScratchActivity extends BaseLoyaltyPopupActivity implements CardAnimationListener, ScratchListener, RedeemDialog.RedeemDialogListener, ScratchContract.View {

    /**
     * Packs the offer as a parcelable under "data" inside a bundle extra named "bundle", which is
     * where onCreate looks for it; the flags make an existing instance at the top of the task
     * receive the intent and clear any activities above an existing instance.
     */
    public static Intent newIntent(Context context, Offers offer) {
        Bundle bundle = new Bundle();

        Intent intent = new Intent(context, ScratchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bundle.putParcelable("data", offer);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private ScratchImageCard scratchCard;
    private ScratchView scratchView;
    private WPTextResizedButton actionButton;
    private WPTextView descriptionText;

    /**
     * True only after showWin; back presses use it to decide whether to redeem instead of leaving.
     */
    private boolean isWin;
    private WPColorStyle overlayStyle;
    /**
     * Second image from bindOffer's load, reused by showScratch as the scratch view's base image;
     * null until that load succeeds.
     */
    private Bitmap scratchBitmap;
    private int orientation;
    private ValueAnimator revealAnimator;
    /**
     * animationDone records that the card-to-scratch reveal has started and doneScratching that a
     * result was shown; both are saved in onSaveInstanceState and restored in onCreate.
     */
    private boolean animationDone,doneScratching;
    private Scratch scratch;
    /**
     * Index of the grid icon flagged as the winner, or -1 when none is; set in showScratch and
     * used to pick the win bitmap.
     */
    private int winIconIndex;
    private ScratchViewModel viewModel;
    private WPImageView sideImage;
    private WPBlinkLoader loader;
    private Offers offer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scratch;
    }

    @Override
    public MvpPresenter createPresenter() {
        // The presenter shares the activity's language and gets a fresh ListenerHolder, which it
        // fills with its own response listener.
        return new ScratchPresenter(new ListenerHolder(), language);
    }

    @Override
    public RetryAction getAssetsListener() {
        // bindOffer is handed to the base activity as the action for its assets listener.
        return this::bindOffer;
    }

    @Override
    public String getScreenName() {
        return "Scratch";
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * Drives the reveal: as the animated value runs from 0 to 1 the card fades out and the scratch
     * view fades in, so at 0.3 the card has alpha 0.7 and the scratch view 0.3.
     */
    private void updateAlpha(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        scratchCard.setAlpha(1 - value);
        scratchView.setAlpha(value);

        // At the frame where the value is exactly 0, the scratch view is made visible and the
        // description switches to the scratcher text.
        if (value == 0f) {
            scratchView.setVisibility(View.VISIBLE);
            String text = offer.getAssets().getDetailView().getScratcher().getDescription().getText().get(language);
            descriptionText.setText(text);
        }
    }

    /**
     * For a win or pending scratch the button redeems the reward: the loader replaces the button
     * while the presenter redeems by reward id with element type "Scratch", and without a reward
     * only a debug line is logged. Any other status closes the screen.
     */
    private void onActionClicked(View view) {
        if (scratch.getStatus().equals("win") || scratch.getStatus().equals("pending")) {
            if(scratch.getReward() != null) {
                loader.setVisibility(View.VISIBLE);
                loader.start();
                actionButton.setVisibility(View.INVISIBLE);
                ((ScratchContract.Presenter)presenter).redeem(scratch.getReward().getRewardId(),"Scratch");
            }
            else
            {
                Logger.debug("Scratch Reward is Null");
            }
        } else {
            finish();
        }
    }

    /**
     * Applies the offer's assets to the screen and starts the image load; in this activity the
     * scratch request is sent only from that load's success callback.
     */
    private void bindOffer() {
        if (offer != null) {
            setPopupTitle(offer.getAssets().getDetailView().getTitle());
        }
        overlayStyle = ((WPColor) offer.getAssets().getDetailView().getScratcher().getOverlay()).getStyle().getColor();

        // An inactive offer shows the card at half opacity, disabled, with the unavailable text;
        // onAnimationFinished also returns early for it, so no reveal follows.
        if (offer.getStatus().equals("inactive")) {
            scratchCard.setAlpha(0.5f);
            scratchCard.setEnabled(false);
            descriptionText.setText(offer.getAssets().getDetailView().getUnavailableText().getText().get(language))
                    .setStyle(offer.getAssets().getDetailView().getUnavailableText().getStyle());
        } else {
            scratchCard.setEnabled(true);
            descriptionText.setText(offer.getAssets().getDetailView().getCardSelection().getDescription().getText().get(language))
                    .setStyle(offer.getAssets().getDetailView().getCardSelection().getDescription().getStyle());
        }


        // The button reads "collect" when the offer has no lose text and "ok" when it has one;
        // showScratch later resets the label from the scratch status.
        if (offer.getAssets().getDetailView().getLoseText() == null) {
            actionButton.setText(stringProvider.getLocalizedString("collect")).resize();
        } else {
            actionButton.setText(stringProvider.getLocalizedString("ok")).resize();
        }

        actionButton.setStyle(loyaltyManager.theme.getLoyalty().getButtons().getEnabledButton().getTitle().getStyle());

        // The card-selection icon URLs come first and the scratcher background URL is appended
        // last, so the callback below reads the images by position.
        List<String> list = offer.getAssets().getDetailView().getCardSelection().getIcon().getUrl(language);
        list.add(((WPImage) offer.getAssets().getDetailView().getScratcher().getBackground()).getUrl(language).get(0));


        if (list.size() > 0) {
            Syrira.getInstance().getImageLoader().load(list, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> data) {
                    // Index 1 is kept as scratchBitmap and also drawn as the inset icon, while
                    // index 0 fills the whole card bitmap.
                    scratchBitmap = data.get(1);
                    scratchCard.bitmaps = data;
                    scratchCard.setOverLay(overlayStyle);
                    Bitmap cardBackground = data.get(0);
                    Bitmap icon = data.get(1);
                    scratchCard.cardCanvas = new Canvas(scratchCard.cardBitmap);
                    scratchCard.cardCanvas.drawBitmap(cardBackground, null,
                            new RectF(0f, 0f, scratchCard.viewWidth, scratchCard.viewHeight), null);
                    // The overlay paint gets a horizontal linear gradient across gradientSize, a
                    // radial one centred in a gradientSize square, or the first colour flat; with
                    // gradientSize 200 the radial centre is (100, 100) with radius 100. Unknown
                    // types leave the paint as it was.
                    if (scratchCard.overlayStyle != null) {
                        switch (scratchCard.overlayStyle.getType()) {
                            case "linear":
                                scratchCard.shader = new LinearGradient(0f, 0f, scratchCard.gradientSize, 0f,
                                        scratchCard.colors, scratchCard.positions, Shader.TileMode.CLAMP);
                                scratchCard.overlayPaint.setShader(scratchCard.shader);
                                break;
                            case "radial":
                                scratchCard.shader = new RadialGradient(scratchCard.gradientSize / 2f,
                                        scratchCard.gradientSize / 2f, scratchCard.gradientSize / 2f,
                                        scratchCard.colors, scratchCard.positions, Shader.TileMode.CLAMP);
                                scratchCard.overlayPaint.setShader(scratchCard.shader);
                                break;
                            case "solid":
                                scratchCard.overlayPaint.setColor(scratchCard.colors[0]);
                                break;
                            default:
                                break;
                        }
                    }
                    // Icon with rounded corners and the overlay paint on top, drawn into the card's margins
                    Bitmap roundedIcon = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_4444);
                    Canvas iconCanvas = new Canvas(roundedIcon);
                    iconCanvas.drawRoundRect(new RectF(0f, 0f, icon.getWidth(), icon.getHeight()), 40f, 40f,
                            scratchCard.maskPaint);
                    iconCanvas.drawBitmap(icon, null, new RectF(0f, 0f, icon.getWidth(), icon.getHeight()),
                            scratchCard.bitmapPaint);
                    iconCanvas.drawRoundRect(new RectF(0f, 0f, icon.getWidth(), icon.getHeight()), 40f, 40f,
                            scratchCard.overlayPaint);
                    // The inset rectangle runs from (margin/2, margin*2.4) to (width - margin/2,
                    // height - margin); with margin 20 on a 300 by 400 card that is (10, 48) to
                    // (290, 380).
                    scratchCard.cardCanvas.drawBitmap(roundedIcon, null,
                            new RectF(scratchCard.margin / 2f, scratchCard.margin * 2.4f,
                                    scratchCard.viewWidth - scratchCard.margin / 2f,
                                    scratchCard.viewHeight - scratchCard.margin), null);
                    // Redraws the card, then asks the presenter for the scratch, whose parsed
                    // result comes back through showScratch.
                    scratchCard.invalidate();
                    ((ScratchContract.Presenter) presenter).viewScratch(offer.getId());
                }

                @Override
                public void onFailure(ImageRequest<Bitmap> request) {
                    // A failed card load shows the error dialog as an HTTP 500, and the scratch is
                    // never requested.
                    showErrorDialog(new NetworkResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, ""));
                }
            });
        }
        // The enabled-button background is either a flat colour or downloaded images; a failed
        // download leaves the button as it was.
        WPAsset button = loyaltyManager.theme.getLoyalty().getButtons().getEnabledButton().getBackground();

        if (button instanceof WPColor) {
            actionButton.setColor(((WPColor) button).getStyle().getColor());
        } else if (button instanceof WPImage) {
            Syrira.getInstance().getImageLoader().load(((WPImage) button).getUrl(loyaltyManager.getLoyaltyLanguage()), new ImageDownloader.Callback<Bitmap>() {
                @Override
                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> data) {
                    actionButton.setBackgroundImage(data);
                }

                @Override
                public void onFailure(ImageRequest<Bitmap> request) {
                }
            });
        }

        // Only the landscape layout is styled with the side view, so it is looked up only in that
        // orientation, with the same colour-or-image handling as the button.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sideImage = findViewById(R.id.side_view);
            SideView sideView = theme.getLoyalty().getPopup().getSideView();
            if (sideView != null) {
                WPAsset background = sideView.getBackground();
                if (background != null) {
                    if (background instanceof WPColor) {
                        sideImage.setColorStyle(((WPColor) background).getStyle().getColor()).setShape(((WPColor) background).getStyle().getShape());
                    } else if (background instanceof WPImage) {
                        Syrira.getInstance().getImageLoader().load(((WPImage) background).getUrl(loyaltyManager.getLoyaltyLanguage()), new ImageDownloader.Callback<Bitmap>() {
                            @Override
                            public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> data) {
                                sideImage.setBackgroundImage(data);
                            }

                            @Override
                            public void onFailure(ImageRequest<Bitmap> request) {
                            }
                        });
                    }
                }
            }
        }


        // A fresh screen prepares a 500 ms eased 0-to-1 animator that onAnimationFinished starts;
        // a restored screen that already revealed hides the card and shows the scratcher text at
        // once.
        if (!animationDone) {
            revealAnimator = ValueAnimator.ofFloat(0f, 1f);
            revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            revealAnimator.setDuration(500);
            revealAnimator.addUpdateListener(this::updateAlpha);
        } else {
            scratchCard.setVisibility(View.INVISIBLE);
            String desText = offer.getAssets().getDetailView().getScratcher().getDescription().getText().get(language);
            descriptionText.setText(desText);
        }
    }

    /*
        Callbacks
     */

    @Override
    public void onAnimationFinished() {

        Logger.info("Animation Finished");
        if (offer.getStatus().equals("inactive"))
            return;

        // Runs the reveal only the first time and depends on bindOffer having built revealAnimator
        // while animationDone was false.
        if (!animationDone) {
            revealAnimator.start();
            animationDone = true;
        }
    }

    @Override
    public void onBackPressed() {
        // After a win, back redeems the reward just as the action button does instead of leaving;
        // otherwise back leaves normally.
        if (isWin && (scratch != null && scratch.getStatus().equals("win") || scratch.getStatus().equals("pending"))) {
            if(scratch.getReward() != null) {
                loader.setVisibility(View.VISIBLE);
                loader.start();
                actionButton.setVisibility(View.INVISIBLE);
                ((ScratchContract.Presenter)presenter).redeem(scratch.getReward().getRewardId(),"Scratch");
            }
            else
            {
                Logger.debug("Scratch Reward is Null");
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The offer is read from the intent before super.onCreate, so it is already set when the
        // base activity's setup runs.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");


        if (bundle != null) {
            offer = bundle.getParcelable("data");
        }
        super.onCreate(savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
        winIconIndex = -1;


        // The view model comes from ViewModelProvider, so the same instance survives configuration
        // changes and is handed to the scratch view.
        viewModel = new ViewModelProvider(this).get(ScratchViewModel.class);
        // Restores the reveal and result flags under the keys written in onSaveInstanceState; a
        // screen that already showed a result keeps its close button hidden.
        if (savedInstanceState != null) {
            animationDone = savedInstanceState.getBoolean("state");
            doneScratching = savedInstanceState.getBoolean("isDoneWithScratching");
        }

        if(doneScratching)
            closeButton.setVisibility(View.INVISIBLE);

        actionButton = findViewById(R.id.WPTextResizedButton2);
        descriptionText = findViewById(R.id.description_text);
        scratchCard = findViewById(R.id.scratchImageCard);
        scratchView = findViewById(R.id.scratch_view);
        loader = findViewById(R.id.dotLoading1);
        // The activity listens both to the scratch view and to the card's animation, whose end
        // starts the reveal.
        scratchView.setScratchListener(this);
        scratchCard.setAnimationListener(this);


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the offer from a "bundle" entry of the saved state when one is present, and keeps
        // the intent's offer otherwise.
        Bundle bundle = savedInstanceState.getBundle("bundle");
        if (bundle != null) {
            offer = bundle.getParcelable("data");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBundle("offer", outState.getBundle("bundle"));
        // These two flags are what onCreate reads back to skip the reveal and hide the close
        // button.
        outState.putBoolean("state", animationDone);
        outState.putBoolean("isDoneWithScratching", doneScratching);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model is attached to the scratch view on every start, and again in showScratch.
        scratchView.setViewModel(viewModel);
    }

    @Override
    public void showLose() {
        // A loss marks the offer "completed" through the presenter; the request is sent without a
        // result listener.
        if (presenter != null) {
            ((ScratchContract.Presenter) presenter).updateStatus(scratch.getOfferId(), "completed");
        }
        if (offer.getAssets().getDetailView().getLoseText() != null) {
            descriptionText.setText(offer.getAssets().getDetailView().getLoseText().getText().get(language))
                    .setStyle(offer.getAssets().getDetailView().getLoseText().getStyle());
        }
        // The action button replaces the close button, so after a result the screen is left
        // through that button or back.
        isWin = false;
        doneScratching = true;
        actionButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void showWin() {
        // A win shows the win text and sets isWin, which makes back redeem the reward.
        descriptionText.setText(offer.getAssets().getDetailView().getWinText().getText().get(language))
                .setStyle(offer.getAssets().getDetailView().getWinText().getStyle());
        isWin = true;
        doneScratching = true;
        actionButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void showScratch(Scratch scratch) {
        this.scratch = scratch;
        scratchView.setViewModel(viewModel);
        // The label follows the scratch status: "collect" for win or pending, "ok" otherwise.
        actionButton.setText(stringProvider.getLocalizedString(scratch.getStatus().equals("win") || scratch.getStatus().equals("pending") ? "collect" : "ok"));

        // Grid icons are keyed by position: counts holds each icon's count, bitmaps starts with
        // null placeholders, and urls keeps the same order for the download. The one-element array
        // lets the callback read whether the lose icon was appended.
        final HashMap<Integer, Integer> counts = new HashMap<>();
        final HashMap<Integer, Bitmap> bitmaps = new HashMap<>();
        final List<String> urls = new ArrayList<>();
        final boolean[] loseIconIncluded = {false};

        actionButton.setOnClickListener(this::onActionClicked);
        List<GridIcon> gridIcons = scratch.getGridIcons();
        for (int i = 0; i < gridIcons.size(); i++) {
            GridIcon gridIcon = gridIcons.get(i);
            counts.put(i, gridIcon.getCount());
            bitmaps.put(i, null);
            urls.add(gridIcon.getUrl());
            // If several icons are flagged as winning, the last one's index is kept.
            if (gridIcon.getWin()) {
                winIconIndex = i;
            }
        }
        // The lose icon's first URL goes after all grid URLs, so its image is the last one
        // returned.
        if (offer.getAssets().getDetailView().getLoseIcon() != null) {
            loseIconIncluded[0] = true;
            urls.add(((WPImage) offer.getAssets().getDetailView().getLoseIcon()).getUrl(language).get(0));
        }

        if (urls.size() > 0) {
            Syrira.getInstance().getImageLoader().load(urls, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> data) {
                    // Before the reveal the card is shown for scratching; after it, the scratch
                    // view is shown at full opacity straight away.
                    if (!animationDone) {
                        scratchCard.setVisibility(View.VISIBLE);
                    } else {
                        scratchView.setVisibility(View.VISIBLE);
                        scratchView.setAlpha(1.0f);
                    }
                    int size = data.size();
                    Bitmap lose = null;
                    // With three grid icons and a lose icon, four images come back: indices 0 to 2
                    // fill bitmaps and index 3 becomes the lose image.
                    if (loseIconIncluded[0]) {
                        size = data.size() - 1;
                        lose = data.get(size);
                    }
                    for (int i = 0; i < size; i++) {
                        bitmaps.put(i, data.get(i));
                    }
                    // The win image is taken by the winning icon's grid index, or is null when no
                    // icon won.
                    Bitmap win = winIconIndex != -1 ? data.get(winIconIndex) : null;
                    // The base image is scratchBitmap from bindOffer when that load has finished;
                    // otherwise the card-selection icons are loaded again and the first is used.
                    // The tint is the first overlay colour parsed as a colour string.
                    if (scratchBitmap != null) {
                        scratchView.setImages(scratchBitmap, win, lose, Color.parseColor(overlayStyle.getColors().get(0)),
                                counts, bitmaps, offer.getMetadata().isShowGrid());
                    } else {
                        List<String> url = offer.getAssets().getDetailView().getCardSelection().getIcon().getUrl(language);

                        if (url.size() > 0) {
                            final Bitmap l = lose;
                            Syrira.getInstance().getImageLoader().load(url, new ImageDownloader.Callback<Bitmap>() {
                                @Override
                                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> data2) {
                                    scratchView.setImages(data2.get(0), win, l, Color.parseColor(overlayStyle.getColors().get(0)),
                                            counts, bitmaps, offer.getMetadata().isShowGrid());
                                }

                                @Override
                                public void onFailure(ImageRequest<Bitmap> request) {
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(ImageRequest<Bitmap> request) {
                    // A failed icon load shows the error dialog as an HTTP 500.
                    showErrorDialog(new NetworkResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, ""));
                }
            });
        }
    }

    @Override
    public void onConfirm(int code) {
        // Confirming and closing the redeem dialog both finish the screen, whatever the code.
        finish();
    }

    @Override
    public void onClose(int code) {
        finish();
    }
}
