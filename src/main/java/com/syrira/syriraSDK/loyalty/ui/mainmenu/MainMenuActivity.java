/*
 * Runs the loyalty home screen: a toolbar with point totals, a featured card with a bubble and a
 * live countdown, a quest progress view, a list of offer tiles, and a row of reward buttons for
 * spending points. The activity is the view half of an MVP pair: createPresenter builds a
 * MainMenuPresenter, onResume calls reloadData, which asks it to loadData, and the
 * MainMenuContract.View2 methods below fill each section from that content and the theme's loyalty
 * styles. Clicks on tiles, the featured card, quests, rewards and toolbar buttons check
 * connectivity first, then start a detail activity or add a RedeemDialog. A CountdownTicker
 * notifies a WeakObserverList that is shared with the offers adapter and with this activity.
 * onResume starts the ticker and onPause stops it and drops all observers.
 */
package com.syrira.syriraSDK.loyalty.ui.mainmenu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.analytics.AnalyticsTracker;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyActivity;
import com.syrira.syriraSDK.loyalty.base.WeakObserverList;
import com.syrira.syriraSDK.loyalty.base.exception.AchievementsEmptyException;
import com.syrira.syriraSDK.loyalty.base.exception.HowToWinPointsEmptyException;
import com.syrira.syriraSDK.loyalty.base.exception.SpendPointsEmptyException;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.base.wrappers.BubbleView;
import com.syrira.syriraSDK.loyalty.base.wrappers.QuestCallback;
import com.syrira.syriraSDK.loyalty.base.wrappers.QuestView;
import com.syrira.syriraSDK.loyalty.base.wrappers.ShadowView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPResizedText;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.base.wrappers.progress.WPProgress;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPButton;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPColorStyle;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPShape;
import com.syrira.syriraSDK.loyalty.model.base.WPStyle;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.detailviewmodel.DetailView;
import com.syrira.syriraSDK.loyalty.model.loyalty.Featured;
import com.syrira.syriraSDK.loyalty.model.loyalty.Offers;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;
import com.syrira.syriraSDK.loyalty.model.quest.QuestGroup;
import com.syrira.syriraSDK.loyalty.model.quest.Step;
import com.syrira.syriraSDK.loyalty.model.spendpoints.RewardGroup;
import com.syrira.syriraSDK.loyalty.model.start.Bubble;
import com.syrira.syriraSDK.loyalty.model.start.Card;
import com.syrira.syriraSDK.loyalty.model.start.SpendPointsStart;
import com.syrira.syriraSDK.loyalty.model.start.TacticTiles;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;
import com.syrira.syriraSDK.loyalty.ui.achievement.AchievementActivity;
import com.syrira.syriraSDK.loyalty.ui.adapter.OffersAdapter;
import com.syrira.syriraSDK.loyalty.ui.adapter.OnItemClickListener;
import com.syrira.syriraSDK.loyalty.ui.dailybonus.DailyBonusActivity;
import com.syrira.syriraSDK.loyalty.ui.earnpoints.EarnPointsActivity;
import com.syrira.syriraSDK.loyalty.ui.gifts.GiftActivity;
import com.syrira.syriraSDK.loyalty.ui.quest.QuestDetailsActivity;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;
import com.syrira.syriraSDK.loyalty.ui.rewarddetails.RewardDetailsActivity;
import com.syrira.syriraSDK.loyalty.ui.scratch.ScratchActivity;
import com.syrira.syriraSDK.loyalty.ui.spendpoints.SpendPointsActivity;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.utils.CountdownTicker;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * One instance plays several roles. It is the click handler for the toolbar and the spend-points
 * link, the quest callback, the redeem dialog listener and a countdown observer, so each of those
 * paths arrives at a method of this class.
 */
public class MainMenuActivity extends BaseLoyaltyActivity implements View.OnClickListener, View.OnLongClickListener, QuestCallback, RedeemDialog.RedeemDialogListener, MainMenuContract.View2, Observer {

    /**
     * The featured card's background and icon. showFeatured fills them from the featured content,
     * and the background takes its shape from the theme's container corner radius.
     */
    WPImageView featuredBackground;
    ImageView featuredIcon;

    /**
     * Read once in onCreate. It picks the offers layout manager and decides whether the edge
     * shadows are wired. A rotation recreates the activity, so it is read again then.
     */
    private int orientation;
    private RecyclerView recyclerView;
    private LinearLayout spendPointsContainer;
    private ConstraintLayout spendPointsLayout;
    private WPImageView closeButton;
    private WPTextView tacticTitle;
    private WPTextView spendPointsTitle;
    private WPTextView spendPointsViewMore;
    private WPTextResizedButton latestPointsButton;
    private WPTextResizedButton lifeTimePointsButton;
    private WPProgress progressBar;
    private WPImageView spendPointsBackground;
    private WPImageView howToWinButton;
    private WPTextView toolbarTitle;
    /**
     * Looked up only in landscape, together with leftShadow, so both stay null in portrait, where
     * nothing touches them.
     */
    private ShadowView rightShadow;
    private ShadowView leftShadow;
    private ConstraintLayout featuredView;
    private FrameLayout featuredActiveTimeLayout;
    private WPImageView activeTimeBackground;
    private WPResizedText activeTimeText;
    private WPResizedText featuredDescription;
    private BubbleView bubbleView;

    /**
     * Looked up again on every showQuest call rather than in onCreate, so it is null until the
     * first quest arrives.
     */
    private QuestView questView;
    private OffersAdapter offersAdapter;
    /**
     * Holds the last non-null quest given to showQuest. onQuestClicked uses it to choose the
     * target. A later null quest hides the view but leaves this value unchanged.
     */
    private Quest currentQuest;
    /**
     * The same list is passed to the CountdownTicker and the OffersAdapter, so offer tiles and the
     * featured countdown update from one tick. Like the ticker, it is created only when onCreate
     * gets past the theme check.
     */
    private WeakObserverList countdownObservers;
    private CountdownTicker countdownTicker;
    /**
     * Set by showFeaturedOffer and read on every countdown tick by update. The featured card's
     * status text depends on it, not on the offer passed to showFeatured.
     */
    private Offers currentOffers;
    /**
     * Kept from the last showRewardGroups call so that a button click, which reports only an id,
     * can be matched back to its full RewardGroup.
     */
    private List<RewardGroup> rewardGroups;
    private boolean firstLoad = true;

    @Override
    public final String getScreenName() {
        return "Home";
    }

    /**
     * Each call builds a new presenter and a new NotificationQueue. The queue is keyed by the
     * loyalty card id and the "OFFER" tag, and the presenter also gets the SDK's notification
     * listener.
     */
    @Override
    public final MvpPresenter createPresenter() {
        return new MainMenuPresenter(loyaltyManager, new NotificationQueue(loyaltyManager.loyaltyCardId, "OFFER"),
                Syrira.getInstance().getNotificationListener());
    }

    @Override
    public final RetryAction getAssetsListener() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main_menu;
    }

    /**
     * No fixed toolbar title is supplied. showPoints writes the title instead, from the theme
     * card's template.
     */
    @Override
    public final String getToolbarTitle() {
        return null;
    }

    /**
     * Only calls through to the base class. onDestroy uses it to tell a rotation from a real exit.
     */
    @Override
    public boolean isChangingConfigurations() {
        return super.isChangingConfigurations();
    }

    /**
     * Runs whenever countdownObservers notifies, which setFeatured triggers right after registering
     * this activity. It reads currentOffers, so setFeaturedOffer must have stored a non-null offer
     * first. The stored time-left value is multiplied by 1000 before it is handed over with the
     * current clock, so a value of 50 is passed as 50000.
     */
    @Override
    public void update(Observable observable, final Object o) {
        // The remaining time is worked out afresh on each tick against the current clock. A
        // shrinking result therefore shows a live countdown, even though the stored time-left
        // value itself is never changed.
        final String timeLeft = SyriraUtils.calculateRemainingDays(currentOffers.getTimeLeft() * 1000L, System.currentTimeMillis(), stringProvider);

        // This comparison relies on the exact text calculateRemainingDays returns once time is up.
        // Any other wording falls through to the status check below.
        if (timeLeft.equals("0 seconds")){
            activeTimeText.setText(stringProvider.getLocalizedString("active_now"));
        } else {
            // An offer already marked "active" or "pending" shows "active now" before its time
            // runs out. A pending offer is rewritten to active on the shared Offers object, so
            // later ticks and clicks see it as active. For example, a pending HAPPY_HOUR offer
            // then opens its redeem dialog when tapped.
            if (currentOffers.getStatus().equals("active") || currentOffers.getStatus().equals("pending")) {
                currentOffers.setStatus("active");
                activeTimeText.setText(stringProvider.getLocalizedString("active_now"));
            } else {
                // Any other status, such as inactive, shows the formatted remaining time, which
                // refreshes on every tick while the activity stays registered.
                activeTimeText.setText(timeLeft);
            }
        }
    }

    /*
    Callback called when an offer is clicked.
    Checks the type of the offer and navigates to the corresponding view.
     */
    OnItemClickListener<Offers> offerClickListener = new OnItemClickListener<Offers>() {
        // Used both by the offer tiles and, through onOfferClicked, by the featured card. Without
        // a connection it shows the NO_CONNECTION dialog and stops. Otherwise the presenter
        // schedules a notification for the offer before any type check, so scheduling also happens
        // for offers that then open nothing, such as an inactive SCRATCH or an unknown type.
        @Override
        public final void onClick(final Offers item) {
            if (!isNetworkConnected()) {
                showError(NetworkRequest.NO_CONNECTION);
                return;
            }

            Offers offer = item;

            ((MainMenuContract.Presenter) presenter).scheduleOfferNotification(offer);

            // Dispatch is on the exact type string. Types not listed reach default and do nothing
            // beyond the notification scheduled above.
            switch (offer.getType()) {
                // Only the offer id is passed on, so DailyBonusActivity must load the rest itself.
                // The "Daily Bonus" analytics click is recorded before the screen starts.
                case "STEP": {

                    String id =  offer.getId();
                    loyaltyManager.analyticsTracker.onViewClick("Daily Bonus");
                    startActivity(DailyBonusActivity.createIntent(MainMenuActivity.this, id));
                    break;
                }
                case "SCRATCH":
                    // A scratch offer opens for any status other than exactly "inactive",
                    // including pending. Unlike the other types, the whole Offers object goes into
                    // the intent.
                    if (!offer.getStatus().equals("inactive")) {
                        startActivity(ScratchActivity.newIntent(MainMenuActivity.this, item));
                    }
                    break;

                case "ACHIEVEMENTS":
                    // getAchievementItems runs before onViewClick, so when it throws
                    // AchievementsEmptyException no analytics click is recorded and nothing opens.
                    // The screen title comes from the detail view title in the current language.
                    try {
                        ArrayList<Item> itemList = ((MainMenuContract.Presenter) presenter).getAchievementItems(offer.getId());
                        loyaltyManager.analyticsTracker.onViewClick("Achievement");
                        startActivity(AchievementActivity.createIntent(MainMenuActivity.this,offer.getAssets().getDetailView().getTitle().getText().get(language),itemList));
                    } catch (AchievementsEmptyException e) {
                        e.printStackTrace();
                    }
                    break;

                case "MASTERGIFTPACK":

                    // The gift pack screen gets only the offer's detail view, not the offer
                    // itself.
                    loyaltyManager.analyticsTracker.onViewClick("Giftpack");
                    startActivity(GiftActivity.createIntent(MainMenuActivity.this, offer.getAssets().getDetailView()));

                    break;

                case "HAPPY_HOUR":
                case "HAPPY_DAY":

                    // A redeem dialog is added only when the offer has a detail view and its
                    // status is exactly "active". Otherwise the click does nothing visible.
                    // commitAllowingStateLoss lets the add go through even after the activity
                    // state has been saved, instead of throwing.
                    if (offer.getAssets().getDetailView() != null) {
                        if (offer.getStatus().equals("active")) {
                            DetailView detailView = offer.getAssets().getDetailView();
                            RedeemDialog redeemDialog = RedeemDialog.newInstance(detailView);
                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.add(redeemDialog, null);
                            transaction.commitAllowingStateLoss();
                        }
                    }
                    break;

                default:
                    break;
            }

        }

    };

    @Override
    public void onClick(View view) {

        // Only the three views registered in onCreate send clicks here. Any other id matches no
        // branch and is ignored.
        int viewId = view.getId();

        if (viewId == R.id.toolbar_how_to_win_button) {

            // Shares its path with the featured card's EARN_POINTS click, so both do the same
            // connectivity check and analytics.
            onEarnPointsClicked(view);

        } else if (viewId == R.id.spend_points_view_more) {

            if (!isNetworkConnected()) {
                showError(NetworkRequest.NO_CONNECTION);
                return;
            }

            // The "Spend" analytics click is recorded before getSpendPoints runs. If that throws
            // SpendPointsEmptyException, the click is still counted but no screen opens.
            try {
                loyaltyManager.analyticsTracker.onViewClick("Spend");
                startActivity(SpendPointsActivity.createIntent(MainMenuActivity.this,
                        ((MainMenuContract.Presenter) presenter).getSpendPoints()));
            } catch (SpendPointsEmptyException e) {
                e.printStackTrace();
            }

        } else if (viewId == R.id.toolbar_close_button) {
            // Calls the base onBackPressed directly, bypassing any override of onBackPressed in
            // this class hierarchy below this call.
            super.onBackPressed(); //close and do nothing
        }

    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks a long press as handled, so no later long-click handling or default
        // action runs for it.
        return true;
    }

    /*
    Handles earn points button clicks.
    Retrieves the how to win points view content and navigates to the Earn Points View.
     */
    private void onEarnPointsClicked(View view) {

        // The view argument is not used; the method behaves the same for the toolbar button and
        // the featured card.
        if (!isNetworkConnected()) {
            showError(NetworkRequest.NO_CONNECTION);
            return;
        }

        // As with spend points, the "Earn" click is recorded before getHowToWinPoints is
        // evaluated. A HowToWinPointsEmptyException is therefore counted as a click but leaves the
        // user on this screen.
        try {
            loyaltyManager.analyticsTracker.onViewClick("Earn");
            startActivity(EarnPointsActivity.createIntent(MainMenuActivity.this,
                    ((MainMenuContract.Presenter) presenter).getHowToWinPoints()));
        } catch (HowToWinPointsEmptyException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showLoading() {
        // The progress bar is only switched between VISIBLE and GONE. No count of pending loads is
        // kept, so one hideLoading hides it whatever loading remains.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(int errorCode) {

        // Each call adds a new dialog tagged "ErrorDialog" without looking for one already
        // showing. The user's answer comes back through onConfirm or onClose, with the same error
        // code.
        RedeemDialog redeemDialog = RedeemDialog.newInstance(errorCode);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(redeemDialog, "ErrorDialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Views and click listeners are bound before the theme check. When the theme has no loyalty
     * section, the layout manager, adapter, countdownObservers and countdownTicker stay null. onPause
     * and reloadData guard for that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Read after super.onCreate so the resources reflect the configuration this instance was
        // created for.
        orientation = MainMenuActivity.this.getResources().getConfiguration().orientation;


        recyclerView = findViewById(R.id.recycler_view);
        spendPointsContainer = findViewById(R.id.spend_points_horizontal);

        spendPointsLayout = findViewById(R.id.spendPoints_constraint);

        latestPointsButton = findViewById(R.id.latest_points);
        lifeTimePointsButton = findViewById(R.id.life_time_points);

        progressBar = findViewById(R.id.progress_main_menu_bar);

        howToWinButton = findViewById(R.id.toolbar_how_to_win_button);
        tacticTitle = findViewById(R.id.tactic_title);
        spendPointsTitle = findViewById(R.id.spend_points_title);
        spendPointsViewMore = findViewById(R.id.spend_points_view_more);
        spendPointsBackground = findViewById(R.id.spend_points_bg);
        toolbarTitle = findViewById(R.id.toolbar_title);
        closeButton = findViewById(R.id.toolbar_close_button);
        bubbleView = findViewById(R.id.bubble_view);
        featuredView = findViewById(R.id.featured_view);
        featuredBackground = findViewById(R.id.featured_view_bg);
        featuredIcon = findViewById(R.id.featured_view_icon);
        featuredActiveTimeLayout = findViewById(R.id.featured_view_active_time);
        activeTimeBackground = findViewById(R.id.active_time_bg);
        activeTimeText = findViewById(R.id.active_time_text);
        featuredDescription = findViewById(R.id.featured_view_description);

        // Only these three views use this activity as their click listener. The featured card gets
        // its own listener in showFeatured, and reward buttons get one in showRewardGroups.
        closeButton.setOnClickListener(this);
        spendPointsViewMore.setOnClickListener(this);
        howToWinButton.setOnClickListener(this);


        ((MainMenuContract.Presenter) presenter).setSections(LoyaltyManager.getInstance().sections);

        // The presenter receives the sections before this check, so it has them even when setup
        // stops here and onResume later finishes the activity.
        if (theme.getLoyalty() == null) {
            return;
        }

        final WPImage closeImage = theme.getLoyalty().getIcons().getCloseIcon();

        // The declared type is already WPImage, so this instanceof check serves only to skip the
        // load when the theme has no close icon: instanceof is false for null.
        if (closeImage instanceof WPImage) {
            Syrira.getInstance().getImageLoader().display(closeImage.getUrl(language), closeButton);
        }

        // Landscape uses a single horizontal row with edge shadows; portrait uses a grid of three
        // columns.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayoutManager linearLayoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        // The list is created first because both the ticker and the adapter must be built around
        // this same instance. Tiles register with it, and ticks reach them through it.
        countdownObservers = new WeakObserverList();

        countdownTicker = new CountdownTicker(countdownObservers);

        offersAdapter = new OffersAdapter(language,
                stringProvider,countdownObservers);


        // Corner radius and click listener are set before the adapter is attached, so the first
        // tiles bound already use them.
        offersAdapter.cornerRadius = theme.getCornerRadius();
        offersAdapter.offerClickListener = offerClickListener;


        recyclerView.setAdapter(offersAdapter);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a full layout pass when offers are set.
        recyclerView.setHasFixedSize(true);


        if (orientation ==Configuration.ORIENTATION_LANDSCAPE) {


            // The shadows are tinted with the first entry of the loyalty background's color list
            // so they fade into the screen background.
            String mainBackgroundColor = theme.getLoyalty().getBackground().getStyle().getColor().getColors().get(0);

            leftShadow = findViewById(R.id.left_shadow);
            rightShadow = findViewById(R.id.right_shadow);

            // One shadow is turned 180 degrees, the left one in right-to-left layouts and the
            // right one otherwise, so the pair mirror each other at the two edges.
            ShadowView startShadow = rtl ? leftShadow : rightShadow;
            startShadow.setRotation(180);
            leftShadow.setBackgroundColor(mainBackgroundColor);
            rightShadow.setBackgroundColor(mainBackgroundColor);

            // When scrolling settles, shadows are shown only on sides that can still scroll. At
            // the start, with forward scroll only, the left one hides; at the end the right one
            // hides; in the middle both show. If the row cannot scroll either way, no branch runs
            // and the shadows keep their last state. Any exception is logged and not rethrown.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    try {
                        if (recyclerView.canScrollHorizontally(1) && !recyclerView.canScrollHorizontally(-1)) {
                            SyriraUtils.hideAnimation(leftShadow);
                            SyriraUtils.showAnimation(rightShadow);
                        } else if (!recyclerView.canScrollHorizontally(1) && recyclerView.canScrollHorizontally(-1)) {
                            SyriraUtils.hideAnimation(rightShadow);
                            SyriraUtils.showAnimation(leftShadow);
                        } else if (recyclerView.canScrollHorizontally(1) && recyclerView.canScrollHorizontally(-1)) {
                            SyriraUtils.showAnimation(leftShadow);
                            SyriraUtils.showAnimation(rightShadow);
                        }
                    } catch (Exception e) {
                        Logger.error("scrolling error: " + e);
                    }
                }

                @Override
                public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Any movement shows both shadows. onScrollStateChanged then hides the edge
                    // that has run out once scrolling stops.
                    SyriraUtils.showAnimation(leftShadow);
                    SyriraUtils.showAnimation(rightShadow);
                }
            });

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Events are sent and the tracker is stopped only when the activity is really ending. A
        // rotation skips this, so the tracker carries over to the new instance. The send runs on
        // the tracker's executor and only when tracking is enabled, while onStop runs whenever a
        // tracker exists.
        if (!isChangingConfigurations() && loyaltyManager.analyticsTracker != null) {
            final AnalyticsTracker analyticsTracker = loyaltyManager.analyticsTracker;
            if (LoyaltyManager.getInstance().trackingEnabled) {
                analyticsTracker.executor.execute(() -> analyticsTracker.sendEvents());
            }
            loyaltyManager.analyticsTracker.onStop();
        }
        // Cleared on every destroy, rotations included; the next instance's onCreate runs in the
        // base class, which this does not show.
        Syrira.sLoyaltyShown = false;
    }

    @Override
    public void onPause() {

        // Dropping all observers stops tiles and the featured countdown from receiving ticks.
        // Removing the pending runnable stops the tick loop. Both fields may be null when onCreate
        // returned early, hence the checks.
        if (countdownObservers != null)
            countdownObservers.observers.clear();

        if (countdownTicker != null)
            countdownTicker.handler.removeCallbacks(countdownTicker.tickRunnable);

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        // finish does not return from this method, so reloadData below still runs. Its own theme
        // check then keeps it from touching the fields left null.
        if (theme.getLoyalty() == null) {
            finish();
        }

        // The same loyalty check is repeated on the manager's theme, so a missing loyalty section
        // in either one closes the screen.
        if (loyaltyManager.theme.getLoyalty() == null) {
            finish();
        }

        // Reloading on every resume refreshes points, offers and quests after the user comes back
        // from a detail screen.
        reloadData();

        // Restarts the tick loop that onPause stopped, with the ticker's own delay. It is posted
        // after reloadData so the fresh content is registered before the first tick.
        if (countdownTicker != null)
            countdownTicker.handler.postDelayed(countdownTicker.tickRunnable, countdownTicker.delay);

        // From Android P on, the window may draw into the short-edge display cutout. The attribute
        // is set on each resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
     * Clears the current content and asks the presenter to load it again.
     */
    private void reloadData() {


        // countdownObservers is only created when onCreate passed this same check.
        if (theme.getLoyalty() == null) {
            return;
        }

        // Old observers are dropped before the adapter is emptied and new data requested, so stale
        // tiles and the old featured offer stop receiving ticks. Whatever the new content needs
        // registers again when it is shown.
        countdownObservers.observers.clear();

        if (offersAdapter != null) {
            offersAdapter.setOffers(null);
        }

        ((MainMenuContract.Presenter) presenter).loadData();

    }

    private boolean isNetworkConnected() {
        // Connected only when an active network exists and reports connected. No active network,
        // for example in airplane mode, counts as offline.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    /*
     * Update the contents of the quest view.
     */
    @Override
    public final void showQuest(final Quest quest) {

        // Hiding uses INVISIBLE rather than GONE, so the quest area keeps its space in the layout.
        questView = findViewById(R.id.space_new);

        // A null quest also hides the bubble, even if showFeatured has filled it. currentQuest
        // keeps its old value.
        if (quest == null) { //remove quest View if no quest is available
            bubbleView.setVisibility(View.INVISIBLE);
            questView.setVisibility(View.INVISIBLE);
        } else {

            // The callback makes item taps reach onQuestClicked, and the view type set here
            // decides there whether the tapped position or the current group index is used.
            currentQuest = quest;
            questView.questViewType = quest.getQuestViewType();
            questView.rtl = rtl;
            questView.setQuestCallback(this);

            //Set bubble title and subtitle
            setBubbleText(quest.getAssets().getDetailView().getTitle(),quest.getAssets().getDetailView().getSubTitle());


            // The quest's own title and subtitle have just been written to the bubble.
            // showFeatured writes the bubble too, so whichever runs later wins.
            List<QuestGroup> questGroups = quest.getCurrentQuestGroup();

            // icons, titles and notificationList are filled in step, one entry per group or step,
            // so index i in each refers to the same item.
            int itemCount = 0;
            int currentIndex = 0;

            List<String> icons = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            List<Boolean> notificationList = new ArrayList<>();

            // In GROUPS mode every group is one item and currentIndex is the quest's current group
            // index. Any other view type shows the steps of the current group.
            if (quest.getQuestViewType().equals("GROUPS")) {
                itemCount = questGroups.size();
                questView.itemCount = itemCount;
                currentIndex = quest.getCurrentGroupIndex();

                for (int i = 0; i < itemCount; i++) { //Add icons and states for each group
                    icons.add(questGroups.get(i).getAssets().getInfoView().getIcon().getUrl(language).get(0));
                    titles.add(questGroups.get(i).getAssets().getInfoView().getTitle().getText().get(0));

                    String groupStatus = questGroups.get(i).getStatus();
                    int notifications = questGroups.get(i).getNotifications();


                    // A completed or claimed group becomes TRUE with zero notifications and FALSE
                    // with more; for example, a claimed group with 2 notifications yields FALSE. A
                    // negative count yields null. A current group is FALSE only when it has
                    // notifications and null otherwise. Locked and unknown states are null.
                    switch (groupStatus) {

                        case "completed":
                        case "claimed": {
                            Boolean temp;
                            if (notifications == 0) {
                                temp = true;
                            } else if (notifications > 0) {
                                temp = false;
                            } else {
                                temp = null;
                            }
                            notificationList.add(temp);

                            break;
                        }

                        case "current": {
                            Boolean temp;
                            if (notifications == 0) {
                                temp = null;
                            } else if (notifications > 0) {
                                temp = false;
                            } else {
                                temp = null;
                            }
                            notificationList.add(temp);
                            break;

                        }

                        case "locked":
                        default: {
                            notificationList.add(null);
                            break;
                        }

                    }


                }

            } else {

                // If the current group is null, the method returns before any image load. The
                // quest view keeps the type and callback set above but also its previous icons and
                // visibility.
                QuestGroup questGroup = questGroups.get(quest.getCurrentGroupIndex());

                if (questGroup == null) {
                    return;
                }

                List<Step> steps = questGroup.getSteps();

                itemCount = steps.size();
                questView.itemCount = itemCount;
                currentIndex = questGroup.getCurrentStep();

                for (int i = 0; i < itemCount; i++) {
                    icons.add(steps.get(i).getAssets().getInfoView().getIcon().getUrl(language).get(0));
                    titles.add(steps.get(i).getAssets().getInfoView().getTitle().getText().get(0));

                    String stepStatus = steps.get(i).getStatus();


                    // Step states map more simply than groups: unlocked gives FALSE, completed or
                    // claimed gives TRUE, and current, locked or anything unknown gives null,
                    // whatever the notification counts.
                    switch (stepStatus) {

                        case "unlocked": {
                            notificationList.add(Boolean.FALSE);
                            break;
                        }

                        case "current": {
                            notificationList.add(null);
                            break;
                        }
                        case "completed":
                        case "claimed": {
                            notificationList.add(Boolean.TRUE);
                            break;
                        }

                        case "locked":
                        default: {
                            notificationList.add(null);
                            break;
                        }

                    }

                }

            }

            // Each asset uses only the first URL of its list for the current language.
            String centerImageUrl = quest.getAssets().getDetailView().getIcon().getUrl(language).get(0);

            final List<String> finalIcons = icons;

            // currentIndex is reassigned above, so the anonymous callback can capture it only
            // through this final copy.
            final int finalCurrentIndex = currentIndex;

            final List<String> finalTitles = titles;

            final List<Boolean> finalNotificationList = notificationList;

            // The four loads finish in no set order, and each writes one field of the quest view.
            // Failures are ignored, so a missing image leaves that field as it was. Only the
            // icon-list callback makes the view visible, so the center, notification and claimed
            // images can arrive after it shows.
            Syrira.getInstance().getImageLoader().load(centerImageUrl, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                    questView.setQuestCenterImage(list.get(0));
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                }
            });

            String notificationUrl = theme.getLoyalty().getIcons().getNotificationIcon().getUrl(language).get(0);
            Syrira.getInstance().getImageLoader().load(notificationUrl, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                    questView.notificationIcon = list.get(0);
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                }
            });

            String claimedUrl = theme.getLoyalty().getIcons().getClaimedIcon().getUrl(language).get(0);
            Syrira.getInstance().getImageLoader().load(claimedUrl, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                    questView.claimedIcon = list.get(0);
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                }
            });

            // All item icons come back in one list, in the order of finalIcons, and become
            // questView.icons, which keeps them aligned with titles and notification states.
            // Everything else about the view is set here too, with fixed values: four items per
            // row, progress 0, not animated, nothing selected (-1) and progress hidden.
            Syrira.getInstance().getImageLoader().load(finalIcons, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {

                    questView.notificationStates = finalNotificationList;
                    int itemsPerRow = 4;

                    questView.currentIndex = finalCurrentIndex;
                    questView.itemsPerRow = itemsPerRow;
                    questView.icons = list;
                    questView.titles = finalTitles;

                    // The description comes from the theme's quest section, not from the quest
                    // itself, so every quest shows the same text.
                    String descriptionText = theme.getLoyalty().getQuest().getDescription().getText().get(language);
                    questView.description = descriptionText;

                    int backgroundColor = Color.parseColor("#0d204f");
                    questView.backgroundColor = backgroundColor;

                    questView.progress = 0;
                    questView.animated = false;
                    questView.selectedIndex = -1;

                    int descriptionTextColor = Color.parseColor("#ffffff"); //white
                    questView.descriptionPaint.setColor(descriptionTextColor);

                    int completedColorStart = Color.parseColor("#14DFB8");
                    int completedColorEnd = Color.parseColor("#994C40DD");
                    questView.gradientColors = new int[]{completedColorStart, completedColorEnd};

                    final int accentColor = Color.parseColor("#8398FF");
                    questView.accentColor = accentColor;
                    questView.accentPaint.setColor(accentColor);

                    questView.showProgress = false;

                    questView.setVisibility(View.VISIBLE);
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                }
            });


        }
    }


    @Override
    public final void showOffers(List<Offers> offers) {
        // The section title is styled only when the theme has tactic tiles. The offers are passed
        // on either way, and the adapter replaces its current contents with them.
        TacticTiles wpTacticTiles = theme.getLoyalty().getTacticTiles();

        if (wpTacticTiles != null) {
            tacticTitle.setText(wpTacticTiles.getTitle().getText().get(language)).setTextStyle(wpTacticTiles.getTitle().getStyle());
        }

        offersAdapter.setOffers(offers);

    }

    @Override
    public final void showPoints(boolean showPoints) {
        // Nothing changes when the theme has no card. In the toolbar title, $$TOTAL_POINTS$$ is
        // filled without grouping while $$CURRENT_POINTS$$ uses US grouping. For example, with
        // both at 12345 the title reads 12345 and 12,345 respectively. The title is written
        // whatever showPoints says.
        final Card card = theme.getLoyalty().getCard();

        if (card != null) {
            WPText title = card.getTitle();
            WPButton latestPoints = card.getLatestPoints();
            WPButton totalPoints = card.getTotalPoints();

            if (title.getText() != null) {
                NumberFormat formatter = NumberFormat.getIntegerInstance(Locale.US);

                String currentPoints = formatter.format(loyaltyManager.currentPoints);

                toolbarTitle.setText(title.getText().get(language)
                        .replace("$$TOTAL_POINTS$$", String.valueOf(loyaltyManager.totalPoints))
                        .replace("$$CURRENT_POINTS$$", currentPoints))
                        .setTextStyle(title.getStyle());

            }
            // With showPoints false both point buttons are removed from the layout, but the
            // toolbar title above still shows the totals.
            if (!showPoints) {
                latestPointsButton.setVisibility(View.GONE);
                lifeTimePointsButton.setVisibility(View.GONE);
            } else {

                // The latest-points button shows only for positive earned points, so 0 hides it.
                // Its text fills $$LATEST_POINTS$$ with US grouping, so 1500 becomes 1,500.
                if (loyaltyManager.earnedPoints > 0) {
                    latestPointsButton.active = true;
                    latestPointsButton.setVisibility(View.VISIBLE);
                    NumberFormat formatter = NumberFormat.getIntegerInstance(Locale.US);
                    String earnedPoints = formatter.format(loyaltyManager.earnedPoints);
                    latestPointsButton.setText(latestPoints.getTitle().getText().get(language)
                            .replace("$$LATEST_POINTS$$", earnedPoints)).setTextStyle(latestPoints.getTitle().getStyle());

                    final WPAsset latestPointsBackground = latestPoints.getBackground();

                    // A color background sets corners and colors at once, while an image
                    // background is applied later from a callback. Any other asset type leaves the
                    // button's background as it was.
                    if (latestPointsBackground instanceof WPColor) {
                        latestPointsButton.setRoundCorners(((WPColor) latestPointsBackground).getStyle().getShape());
                        latestPointsButton.setColor(((WPColor) latestPointsBackground).getStyle().getColor());
                    } else if (latestPointsBackground instanceof WPImage) {
                        Syrira.getInstance().getImageLoader().load(((WPImage) latestPointsBackground).getUrl(language), new ImageDownloader.Callback<Bitmap>() {
                            @Override
                            public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                                latestPointsButton.setBackgroundImage(list);
                            }

                            @Override
                            public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                            }
                        });
                    }

                } else {
                    latestPointsButton.setVisibility(View.GONE);
                }

                // The lifetime button shows for any non-negative total, including 0, and hides
                // only for negative values. Its text uses grouping, unlike the toolbar title's
                // total.
                if (loyaltyManager.totalPoints >= 0) {
                    lifeTimePointsButton.active = true;
                    lifeTimePointsButton.setVisibility(View.VISIBLE);
                    NumberFormat formatter = NumberFormat.getIntegerInstance(Locale.US);
                    String lifetimePoints = formatter.format(loyaltyManager.totalPoints);
                    lifeTimePointsButton.setTextStyle(totalPoints.getTitle().getStyle()).setText(totalPoints.getTitle().getText().get(language)
                            .replace("$$TOTAL_POINTS$$", lifetimePoints));
                    final WPAsset lifeTimeBackground = totalPoints.getBackground();

                    if (lifeTimeBackground instanceof WPColor) {
                        lifeTimePointsButton.setRoundCorners(((WPColor) lifeTimeBackground).getStyle().getShape());
                        lifeTimePointsButton.setColor(((WPColor) lifeTimeBackground).getStyle().getColor());
                    } else if (lifeTimeBackground instanceof WPImage) {
                        Syrira.getInstance().getImageLoader().load(((WPImage) lifeTimeBackground).getUrl(language), new ImageDownloader.Callback<Bitmap>() {
                            @Override
                            public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                                lifeTimePointsButton.setBackgroundImage(list);
                            }

                            @Override
                            public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                            }
                        });
                    }

                } else {
                    lifeTimePointsButton.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public final void onConfirm(int errorCode) {
        // Error code 1 closes the screen; any other code clears the content and reloads it.
        // onClose below behaves the same, so dismissing and confirming lead to the same result.
        if (errorCode == 1) {
            finish();
        } else reloadData();
    }

    @Override
    public final void onClose(int errorCode) {
        if (errorCode == 1) {
            finish();
        } else reloadData();
    }

    /*
    Called when a quest is clicked.
    Retrieves the quest view content and navigates to the corresponding quest view with each view type.
     */
    @Override
    public final void onQuestClicked(int pos) {

        if (!isNetworkConnected()) {
            showError(NetworkRequest.NO_CONNECTION);
            return;
        }

        if (currentQuest == null) {
            return;
        }
        // In GROUPS mode the tapped position picks the group to open. In any other mode pos is
        // ignored and the current group index is sent, so every step tap opens the same group.
        if (currentQuest.getQuestViewType().equals("GROUPS")) {
            //go to select group view
            startActivity(QuestDetailsActivity.createIntent(MainMenuActivity.this, currentQuest.getOfferId(), pos));
        } else {
            //go to select steps view
            startActivity(QuestDetailsActivity.createIntent(MainMenuActivity.this, currentQuest.getOfferId(),
                    currentQuest.getCurrentGroupIndex()));
        }
    }

    @Override
    public final void showRewardGroups(List<RewardGroup> rewards) {

        // Three buttons fit the visible width. With dpToPixels at 15 and a scroll view 1080 pixels
        // wide, the width is (1080 - 6*15) / 3 = 330. Each button also gets a 15-pixel margin on
        // each side, so 3 * (330 + 30) fills the 1080 exactly. Widths and heights are read when
        // this runs, and one params object is shared by all buttons.
        int rewardCount = 3;

        this.rewardGroups = rewards;

        // Removing the old buttons keeps repeated calls from adding a second row.
        spendPointsContainer.removeAllViews();
        final float dpToPixels = SyriraUtils.convertDpToPixel(5, getApplicationContext());
        int width = (int)(findViewById(R.id.horizontalScrollView).getWidth() - 6 * dpToPixels) / rewardCount;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,spendPointsContainer.getHeight());
        int borderWidth = (int)dpToPixels;
        params.setMargins(borderWidth, 0, borderWidth, 0);

        for (RewardGroup reward : rewardGroups) {
            final com.syrira.syriraSDK.loyalty.base.wrappers.WPButton wpButton =
                    new com.syrira.syriraSDK.loyalty.base.wrappers.WPButton(this);

            // right-align the label for RTL layouts
            if (rtl) {
                wpButton.rightAligned = rtl;
                wpButton.strokeTextPaint.setTextAlign(Paint.Align.RIGHT);
                wpButton.labelPaint.setTextAlign(Paint.Align.RIGHT);
            }

            // The button reports only this id when clicked. openRewardDetails uses it to find the
            // matching group in rewardGroups.
            wpButton.setButtonId(reward.getId());
            wpButton.setOnClickListener(new OnItemClickListener<String>() {
                @Override
                public void onClick(String id) {
                    openRewardDetails(id);
                }
            });
            wpButton.setLayoutParams(params);

            WPText title = reward.getAssets().getInfoView().getTitle();
            WPStyle spendPointsTextStyle = title.getStyle();
            // The button's own text size is given to textHelper as its starting size before the
            // style is applied. Then typeface and size are copied to both label and stroke paints.
            // Shadow and underline are applied only when the style enables them and effects are
            // not disabled.
            wpButton.textHelper.textSize = wpButton.textSize;
            wpButton.textHelper.setStyle(spendPointsTextStyle);
            wpButton.labelPaint.setTypeface(wpButton.textHelper.typeface);
            wpButton.strokeTextPaint.setTypeface(wpButton.textHelper.typeface);
            wpButton.strokeTextPaint.setTextSize(wpButton.textHelper.textSize);
            wpButton.labelPaint.setTextSize(wpButton.textHelper.textSize);
            if (wpButton.textHelper.shadowEnabled && !wpButton.textHelper.effectsDisabled) {
                wpButton.labelPaint.setShadowLayer(wpButton.textHelper.shadowRadius, wpButton.textHelper.shadowOffset[0],
                        wpButton.textHelper.shadowOffset[1], wpButton.textHelper.shadowColor);
            }
            if (wpButton.textHelper.underline && !wpButton.textHelper.effectsDisabled) {
                wpButton.labelPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            if (wpButton.textHelper.shadowEnabled && !wpButton.textHelper.effectsDisabled) {
                wpButton.strokeTextPaint.setShadowLayer(wpButton.textHelper.shadowRadius, wpButton.textHelper.shadowOffset[0],
                        wpButton.textHelper.shadowOffset[1], wpButton.textHelper.shadowColor);
            }
            if (wpButton.textHelper.underline && !wpButton.textHelper.effectsDisabled) {
                wpButton.strokeTextPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            wpButton.strokeTextPaint.setStrokeWidth(wpButton.textHelper.strokeWidth);
            wpButton.text = title.getText().get(language);
            // Bounds are measured after text, typeface and size are final, so the layout request
            // below uses the correct text size.
            wpButton.textBounds = SyriraUtils.textViewSizeCalculator(wpButton.text, wpButton.labelPaint);
            wpButton.requestLayout();
            wpButton.postInvalidate();

            WPImage icon = reward.getAssets().getInfoView().getIcon();
            WPAsset spendPointsBackground = reward.getAssets().getInfoView().getBackground();

            // The first bitmap of the reward's icon goes into backgroundImage, and the button
            // redraws when it arrives. A failed load leaves the button without it.
            Syrira.getInstance().getImageLoader().load(icon.getUrl(language), new ImageDownloader.Callback<Bitmap>() {
                @Override
                public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                    wpButton.backgroundImage = list.get(0);
                    wpButton.invalidate();
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> imageRequest) {
                }
            });

            // A color background is stored as its style plus color and point tables that the
            // button draws from. An image background arrives later and sets both the bitmaps and
            // the inner image view.
            if (spendPointsBackground instanceof WPColor) {
                WPColorStyle spendPointsColorStyle = ((WPColor) spendPointsBackground).getStyle().getColor();
                wpButton.colorStyle = spendPointsColorStyle;
                wpButton.colors = spendPointsColorStyle.getColorTable();
                wpButton.radii = spendPointsColorStyle.getPointsTable();

            } else if (spendPointsBackground instanceof WPImage) {
                Syrira.getInstance().getImageLoader().load(((WPImage) spendPointsBackground).getUrl(language), new ImageDownloader.Callback<Bitmap>() {
                    @Override
                    public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                        wpButton.bitmaps = list;
                        wpButton.imageView.setBackgroundImage(list);
                        wpButton.requestLayout();
                        wpButton.postInvalidate();

                    }

                    @Override
                    public final void onFailure(ImageRequest<Bitmap> imageRequest) {
                    }
                });

            }

            // The notification badge is loaded only for rewards whose notifications are enabled
            // and only when the theme has a non-empty icon URL. An empty result list leaves the
            // button without a badge.
            if (reward.getNotifications().getEnabled()) {
                String redeemUrl = theme.getLoyalty().getIcons().getNotificationIcon().getUrl(language).get(0);
                if (redeemUrl != null && !TextUtils.isEmpty(redeemUrl)) {
                    Syrira.getInstance().getImageLoader().load(redeemUrl, new ImageDownloader.Callback<Bitmap>() {
                        @Override
                        public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                            if (list != null && list.size() > 0) {
                                wpButton.icon = list.get(0);
                                wpButton.requestLayout();
                                wpButton.postInvalidate();
                            }
                        }

                        @Override
                        public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                        }
                    });
                }
            }

            // Buttons are added in the order of the reward list.
            spendPointsContainer.addView(wpButton);
        }
    }

    private void setBubbleText(WPText mTitle, WPText mSubTitle) {
        // An early return here leaves the bubble with its previous text and visibility. Either
        // caller can therefore leave a bubble that no longer matches its content.
        if (mTitle == null || mSubTitle == null) {
            return;
        }

        Bubble bubble = theme.getLoyalty().getFeaturedView().getBubble();

        if (bubble == null) {
            return;
        }

        if (bubbleView == null) {
            return;
        }

        // Both backgrounds are treated as WPColor; the bubble reads its radius, color and shape
        // from that style.
        final float bubbleTitleCornerRadius = ((WPColor) bubble.getTitleBackground()).getStyle().getShape().getCornerRadius();
        final float bubbleSubTitleCornerRadius = ((WPColor) bubble.getSubTitleBackground()).getStyle().getShape().getCornerRadius();


        // The two arrays complement each other: the title uses the radius in its first four
        // entries and zero in the last four, and the subtitle does the reverse, so each half is
        // rounded on the side where the other is square.
        bubbleView.titleCornerRadii = new float[]{
                bubbleTitleCornerRadius, bubbleTitleCornerRadius, bubbleTitleCornerRadius, bubbleTitleCornerRadius,
                0, 0, 0, 0,};
        bubbleView.subTitleCornerRadii = new float[]{0, 0, 0, 0, bubbleSubTitleCornerRadius,
                bubbleSubTitleCornerRadius, bubbleSubTitleCornerRadius, bubbleSubTitleCornerRadius,};

        final String titleBackgroundColor = ((WPColor) bubble.getTitleBackground()).getStyle().getColor().getColors().get(0);
        final String subTitleBackgroundColor = ((WPColor) bubble.getSubTitleBackground()).getStyle().getColor().getColors().get(0);
        // A missing or empty color string leaves that paint's previous color in place instead of
        // failing in parseColor.
        if (titleBackgroundColor != null && !titleBackgroundColor.isEmpty()) {
            bubbleView.titleBackgroundPaint.setColor(Color.parseColor(titleBackgroundColor));
        }
        if (subTitleBackgroundColor != null && !subTitleBackgroundColor.isEmpty()) {
            bubbleView.subTitleBackgroundPaint.setColor(Color.parseColor(subTitleBackgroundColor));
        }
        bubbleView.invalidate();

        final String title = mTitle.getText().get(language);
        final WPStyle titleStyle = mTitle.getStyle();
        bubbleView.titleTextStyle.setStyle(titleStyle);
        // The title's default size is 17 and the subtitle's is 12. Stroke widths are converted
        // from dp to pixels below, while text sizes are taken as the style object gives them.
        bubbleView.titleTextStyle.setDefaultTextSize(17.0F);
        bubbleView.title = title;
        bubbleView.titlePaint.setTypeface(bubbleView.titleTextStyle.typeface);
        bubbleView.titleStrokePaint.setTypeface(bubbleView.titleTextStyle.typeface);
        bubbleView.titlePaint.setTextSize(bubbleView.titleTextStyle.textSize);
        bubbleView.titleStrokePaint.setTextSize(bubbleView.titleTextStyle.textSize);
        bubbleView.titleStrokePaint.setStrokeWidth(
                SyriraUtils.convertDpToPixel(bubbleView.titleTextStyle.strokeWidth, bubbleView.getContext()));
        if (bubbleView.titleTextStyle.shadowEnabled && !bubbleView.titleTextStyle.effectsDisabled) {
            bubbleView.titlePaint.setShadowLayer(bubbleView.titleTextStyle.shadowRadius,
                    bubbleView.titleTextStyle.shadowOffset[0], bubbleView.titleTextStyle.shadowOffset[1],
                    bubbleView.titleTextStyle.shadowColor);
        }
        if (bubbleView.titleTextStyle.underline && !bubbleView.titleTextStyle.effectsDisabled) {
            bubbleView.titlePaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        if (bubbleView.titleTextStyle.shadowEnabled && !bubbleView.titleTextStyle.effectsDisabled) {
            bubbleView.titleStrokePaint.setShadowLayer(bubbleView.titleTextStyle.shadowRadius,
                    bubbleView.titleTextStyle.shadowOffset[0], bubbleView.titleTextStyle.shadowOffset[1],
                    bubbleView.titleTextStyle.shadowColor);
        }
        if (bubbleView.titleTextStyle.underline && !bubbleView.titleTextStyle.effectsDisabled) {
            bubbleView.titleStrokePaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        final String subTitle = mSubTitle.getText().get(language);
        final WPStyle subTitleStyle = mSubTitle.getStyle();
        bubbleView.subTitleTextStyle.setStyle(subTitleStyle);
        bubbleView.subTitleTextStyle.setDefaultTextSize(12.0F);
        bubbleView.subTitle = subTitle;
        bubbleView.subTitleStrokePaint.setStrokeWidth(
                SyriraUtils.convertDpToPixel(bubbleView.subTitleTextStyle.strokeWidth, bubbleView.getContext()));
        bubbleView.subTitlePaint.setTextSize(bubbleView.subTitleTextStyle.textSize);
        bubbleView.subTitleStrokePaint.setTextSize(bubbleView.subTitleTextStyle.textSize);
        bubbleView.subTitlePaint.setTypeface(bubbleView.subTitleTextStyle.typeface);
        bubbleView.subTitleStrokePaint.setTypeface(bubbleView.subTitleTextStyle.typeface);
        if (bubbleView.subTitleTextStyle.shadowEnabled && !bubbleView.subTitleTextStyle.effectsDisabled) {
            bubbleView.subTitlePaint.setShadowLayer(bubbleView.subTitleTextStyle.shadowRadius,
                    bubbleView.subTitleTextStyle.shadowOffset[0], bubbleView.subTitleTextStyle.shadowOffset[1],
                    bubbleView.subTitleTextStyle.shadowColor);
        }
        if (bubbleView.subTitleTextStyle.underline && !bubbleView.subTitleTextStyle.effectsDisabled) {
            bubbleView.subTitlePaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        if (bubbleView.subTitleTextStyle.shadowEnabled && !bubbleView.subTitleTextStyle.effectsDisabled) {
            bubbleView.subTitleStrokePaint.setShadowLayer(bubbleView.subTitleTextStyle.shadowRadius,
                    bubbleView.subTitleTextStyle.shadowOffset[0], bubbleView.subTitleTextStyle.shadowOffset[1],
                    bubbleView.subTitleTextStyle.shadowColor);
        }
        if (bubbleView.subTitleTextStyle.underline && !bubbleView.subTitleTextStyle.effectsDisabled) {
            bubbleView.subTitleStrokePaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        // The bubble becomes visible only after both halves are fully styled, so it never draws
        // with half-applied paints.
        bubbleView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showFeatured(final Featured featured, final String result , final Offers offers, boolean activeTime) {

        // Both branches show the card and wire clicks the same way by result. EARN_POINTS opens
        // the earn screen, any other value routes through the offer listener, and SPEND_POINTS
        // sets nothing, so a listener from an earlier call stays. activeTime matters only for the
        // status section further down.
        if (activeTime && offers != null) {
            featuredView.setVisibility(View.VISIBLE);

            switch (result) {
                case "EARN_POINTS":
                    featuredView.setOnClickListener(v -> onEarnPointsClicked(v));
                    break;
                case "SPEND_POINTS":
                    break;
                default:
                    // it is live offer
                    if (offerClickListener != null && offers != null) {
                        featuredView.setOnClickListener(v -> onOfferClicked(offers,v));
                    }
                    break;
            }

       } else {
            featuredView.setVisibility(View.VISIBLE);

            switch (result) {
                case "EARN_POINTS":
                    featuredView.setOnClickListener(v -> onEarnPointsClicked(v));
                    break;
                case "SPEND_POINTS":

                    break;
                default:
                    // it is live offer
                    if (offerClickListener != null && offers != null) {
                        featuredView.setOnClickListener(v -> onOfferClicked(offers,v));
                    }
                    break;
            }

        }


        // featured is dereferenced here, so callers must pass a non-null value even when no
        // featured offer exists.
        setBubbleText(featured.getTitle(), featured.getSubTitle());

        // The card's corners come from the theme container radius, whatever the featured content
        // says. The background is either a color style or images loaded later.
        WPShape bgShape = new WPShape();
        bgShape.setCornerRadius(theme.getLoyalty().getFeaturedView().getContainer().getCornerRadius());
        featuredBackground.setShape(bgShape);
        WPAsset background = featured.getBackground();
        if (background instanceof WPColor) {
            featuredBackground.setColorStyle(((WPColor) background).getStyle().getColor());
        } else if (background instanceof WPImage) {
            List<String> backgroundUrl = ((WPImage) background).getUrl(language);
            Syrira.getInstance().getImageLoader().load(backgroundUrl, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                    featuredBackground.setBackgroundImage(list);
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> imageRequest) {

                }
            });
        }

        // Without an icon the previous bitmap stays in featuredIcon.
        if (featured.getIcon() != null) {
            String iconUrl = featured.getIcon().getUrl(language).get(0);
            Syrira.getInstance().getImageLoader().load(iconUrl, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public final void onSuccess(ImageRequest<Bitmap> imageRequest, List<Bitmap> list) {
                    featuredIcon.setImageBitmap(list.get(0));
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> imageRequest) {
                }
            });
        }

        // The status pill needs both an active time and an offer, plus a status background in the
        // theme. Its color style is applied only when the offer's own info-view background is a
        // color.
        if (activeTime && offers != null) {
            featuredActiveTimeLayout.setVisibility(View.VISIBLE);
            final WPAsset statusBackground = theme.getLoyalty().getFeaturedView().getContainer().getStatusBackground();

            if (statusBackground != null) {

                WPShape activeTimeShape = new WPShape();
                activeTimeShape.setCornerRadius(((WPColor) statusBackground).getStyle().getShape().getCornerRadius());
                activeTimeBackground.setShape(activeTimeShape);

                if (offers.getAssets().getInfoView().getBackground() instanceof WPColor) {
                    activeTimeBackground.setColorStyle(((WPColor) statusBackground).getStyle().getColor());
                }

                activeTimeText.setTextStyle(offers.getAssets().getInfoView().getTitle().getStyle());

                // Active or pending offers show "active now" at once. Any other status registers
                // this activity once, since the check prevents double registration, and notifies
                // at once, so update writes the text now and again on every tick. update reads
                // currentOffers, so showFeaturedOffer should have stored the same offer.
                if (offers.getStatus().equals("active") || offers.getStatus().equals("pending")) {
                    activeTimeText.setText(stringProvider.getLocalizedString("active_now"));
                } else {
                    if (!countdownObservers.hasObserver(MainMenuActivity.this)) {
                        countdownObservers.addObserver(MainMenuActivity.this);
                    }
                    countdownObservers.notifyObservers();
                }
            }
        } else {
            // The active time layout is shown again when a later call has active time and an
            // offer.
            featuredActiveTimeLayout.setVisibility(View.GONE);
        }


        // With no description the view is neither hidden nor cleared, so text from an earlier call
        // stays visible.
        if (featured.getDescription() != null) {
            featuredDescription.setVisibility(View.VISIBLE);
            featuredDescription.setText(featured.getDescription().getText().get(language));
            featuredDescription.setTextStyle(featured.getDescription().getStyle());

        }

    }

    @Override
    public final void showFeaturedOffer(Offers offers) {
        // This offer is what update reads on each countdown tick.
        this.currentOffers = offers;
    }

    /**
     * The view is ignored. Routing through offerClickListener gives the featured card the same
     * connectivity check, notification scheduling and type dispatch as a tile.
     */
    private void onOfferClicked(Offers offer, View v) {
        offerClickListener.onClick(offer);
    }

    @Override
    public final void hideSpendPoints() {
        // Guarded so the call is harmless before views are bound.
        if (spendPointsLayout != null) {
            spendPointsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showSpendPoints() {
        // Without a spend-points section in the theme the method returns before making anything
        // visible, so the layout keeps its previous state.
        SpendPointsStart spendPoints = theme.getLoyalty().getSpendPoints();

        if (spendPoints == null) {
            return;
        }

        spendPointsLayout.setVisibility(View.VISIBLE);
        spendPointsTitle.setVisibility(View.VISIBLE);
        spendPointsTitle.setText(spendPoints.getTitle().getText().get(language)).setTextStyle(spendPoints.getTitle().getStyle());

        WPAsset background = spendPoints.getBackground();

        // A color background is set at once. An image is handed to the image loader to display in
        // the background view.
        if (background instanceof WPColor) {
            spendPointsBackground.setColorStyle(((WPColor) background).getStyle().getColor());
        } else if (background instanceof WPImage) {
            Syrira.getInstance().getImageLoader().display(((WPImage) background).getUrl(language), spendPointsBackground);
        }

    }

    @Override
    public final void showEarnPoints() {
        // Returns without showing the button when the theme lacks a loyalty section. The
        // instanceof check below only skips a missing icon, since its declared type is already
        // WPImage.
        if (theme.getLoyalty() == null) {
            return;
        }

        howToWinButton.setVisibility(View.VISIBLE);

        WPImage infoIcon = theme.getLoyalty().getIcons().getInformationIcon();

        if (infoIcon instanceof WPImage) {
            Syrira.getInstance().getImageLoader().display(infoIcon.getUrl(language), howToWinButton);
        }
    }

    private void openRewardDetails(String id) {
        // Checks connectivity before searching, so an offline tap shows the error dialog even for
        // an unknown id.
        if (!isNetworkConnected()) {
            showError(NetworkRequest.NO_CONNECTION);
            return;
        }

        // A linear search opens the first group whose id matches. If nothing matches, or before
        // showRewardGroups has run, the click does nothing.
        if (rewardGroups != null) {
            for (int i = 0; i < rewardGroups.size(); i++) {

                if (id.equals(rewardGroups.get(i).getId())) {
                    startActivity(RewardDetailsActivity.createIntent(MainMenuActivity.this, rewardGroups.get(i)));
                    break;
                }

            }
        }
    }

}
