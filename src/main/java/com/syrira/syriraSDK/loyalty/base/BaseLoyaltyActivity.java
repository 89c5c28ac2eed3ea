/*
 * Base activity for loyalty screens. onCreate applies layout direction and the stored orientation,
 * then inflates the subclass layout. It reads theme and language from the LoyaltyManager
 * singleton, records analytics, tints the window from the theme, and wires the toolbar and back
 * button. It binds a presenter kept in a LoyaltyViewModel. Subclasses supply the layout, title,
 * screen name, presenter factory and asset listener. The screen name also drives analytics: "Home"
 * queues the tracking start task and "RewardGroup" records no impression. onDestroy undoes the
 * listener registration, queues the stop task and detaches the presenter.
 */
package com.syrira.syriraSDK.loyalty.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.syrira.syriraSDK.ActivityMonitor;
import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.analytics.AnalyticsStartTask;
import com.syrira.syriraSDK.analytics.AnalyticsStopTask;
import com.syrira.syriraSDK.analytics.AnalyticsTracker;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.ui.LoyaltyViewModel;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.model.start.LoyTheme;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.image.ImageLoader;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoyaltyActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity implements
        MvpView {
    public LoyaltyManager loyaltyManager;
    public LoyaltyStringProvider stringProvider;
    public LoyTheme theme;
    public String language;
    public P presenter;
    protected boolean rtl;
    protected ActivityMonitor activityMonitor;
    /**
     * Forwards app foreground and background transitions to analytics, tagged with this screen's
     * name; it is added to ActivityMonitor in onCreate and removed in onDestroy.
     */
    protected ActivityMonitor.ActivityListenerAdapter foregroundListener = new ActivityMonitor.ActivityListenerAdapter() {
        @Override
        public final void onForeground() {
            Logger.debug(BaseLoyaltyActivity.this.getScreenName() + " onForeground Loy");
            loyaltyManager.analyticsTracker.onViewForeground(BaseLoyaltyActivity.this.getScreenName());
        }

        @Override
        public final void onBackground() {
            Logger.debug(BaseLoyaltyActivity.this.getScreenName() + " onBackground Loy");
            loyaltyManager.analyticsTracker.onViewBackground(BaseLoyaltyActivity.this.getScreenName());
        }
    };

    /**
     * Called by the popup subclass once background bitmaps arrive; returning null skips the
     * notification.
     */
    protected abstract RetryAction getAssetsListener();

    public abstract int getLayoutId();

    public abstract String getToolbarTitle();

    public abstract String getScreenName();

    protected abstract P createPresenter();

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state, where a plain commit would throw.
     */
    @Override
    public final void showErrorDialog(NetworkResponse d) {
        RedeemDialog someErrorDialog = RedeemDialog.newInstance(d, 1);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(someErrorDialog, null);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Direction is applied before setContentView, so the layout is inflated after the change.
        rtl = Syrira.isRtl();
        SyriraUtils.changeDirection(this, rtl);
        try {
            // The orientation comes from session preferences, defaulting to 2; a
            // NullPointerException from an unready session handler is logged and the default
            // system orientation stays.
            int orientation = Syrira.sSessionHandler.prefs.getInt("orientation", 2);
            setRequestedOrientation(orientation);
        } catch (NullPointerException e) {
            Logger.error("Error :" + e.getMessage());
        }
        Logger.debug(getScreenName() + " onCreate");
        // getLayoutId and getScreenName must already work here, before any subclass state from
        // onCreate exists.
        setContentView(getLayoutId());
        loyaltyManager = LoyaltyManager.getInstance();
        // Only the "Home" screen queues AnalyticsStartTask, and only while tracking is enabled;
        // the task runs on the tracker's executor, off this thread.
        if (getScreenName().equals("Home")) {
            AnalyticsTracker tracker = loyaltyManager.analyticsTracker;
            if (LoyaltyManager.getInstance().trackingEnabled) {
                tracker.executor.execute(new AnalyticsStartTask(tracker));
            }
        }
        if (!getScreenName().equals("RewardGroup")) {
            loyaltyManager.analyticsTracker.onViewImpression(getScreenName());
        }
        // Theme, language and the string provider are taken once per creation, so later changes in
        // LoyaltyManager reach a screen only when it is recreated.
        theme = loyaltyManager.theme;
        language = loyaltyManager.getLoyaltyLanguage();
        stringProvider = new LoyaltyStringProvider(this, loyaltyManager);
        if (loyaltyManager == null) {
            Logger.error("Loy theme is null");
        }
        try {
            // getInstance may return null, and the NullPointerException catch keeps a failure
            // there from stopping onCreate.
            activityMonitor = ActivityMonitor.getInstance();
            if (activityMonitor != null) {
                activityMonitor.addListener(foregroundListener);
            }
        } catch (NullPointerException e) {
            Logger.error("Error loyActivityMonitor :" + e.getMessage());
        }
        // The window colour is the first entry of the theme's background colour list, for example
        // "#FF0000". A missing node, an empty list or an unparsable string is caught, leaving the
        // default window background.
        if (theme.getLoyalty() != null && theme.getLoyalty().getBackground() != null) {
            try {
                String backgroundColor = theme.getLoyalty().getBackground().getStyle().getColor().getColors().get(0);
                int color = Color.parseColor(backgroundColor);
                ColorDrawable cd = new ColorDrawable(color);
                getWindow().setBackgroundDrawable(cd);
                // On API 21+ both system bars take the same colour; clearing
                // FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required
                // for setStatusBarColor to take effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window w = getWindow();
                    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    w.setStatusBarColor(color);
                    w.setNavigationBarColor(color);
                }
            } catch (NullPointerException | IllegalArgumentException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar only when the layout contains one and the subclass
        // returns a non-empty title.
        if (!TextUtils.isEmpty(getToolbarTitle()) && toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ImageView backButton = findViewById(R.id.toolbar_back_button);
        if (backButton != null) {
            // A theme icon path is loaded through the shared image loader; without one the bundled
            // arrow is shown, and either way a click finishes the activity.
            if (!TextUtils.isEmpty(theme.getBackButtonIcon())) {
                ImageLoader imageLoader = Syrira.getInstance().getImageLoader();
                // The theme value is a path on the CDN; the image loader puts the CDN host before it.
                String iconUrl = theme.getBackButtonIcon();
                List<String> iconUrls = new ArrayList<>();
                iconUrls.add(iconUrl);
                imageLoader.display(iconUrls, backButton);
            } else {
                backButton.setImageResource(R.drawable.ic_arrow_back);
            }
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // The ViewModel outlives configuration recreation, so createPresenter runs only for the
        // first instance and later instances reattach the stored presenter.
        LoyaltyViewModel loyaltyViewModel = ViewModelProviders.of(this).get(LoyaltyViewModel.class);
        if (loyaltyViewModel.presenter == null) {
            loyaltyViewModel.setPresenter(createPresenter());
        }
        // Unchecked cast: the ViewModel stores the presenter untyped, and it is trusted to be the
        // P that createPresenter returned.
        presenter = (P) loyaltyViewModel.presenter;
        presenter.attachView(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The screen is closed on return from the background when the manager, theme or the
        // theme's loyalty section is missing.
        if (loyaltyManager == null) {
            finish();
        }
        if (theme == null) {
            finish();
        }
        if (theme.getLoyalty() == null) {
            finish();
        }
        Logger.debug(getScreenName() + " onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(getScreenName() + " onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same missing-data checks as onRestart run on every resume.
        if (loyaltyManager == null) {
            finish();
        }
        if (theme == null) {
            finish();
        }
        if (theme.getLoyalty() == null) {
            finish();
        }
        Logger.debug(getScreenName() + " OnResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(getScreenName() + " onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(getScreenName() + " onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(getScreenName() + " onDestroy");
        // Every screen reports its close and, with tracking enabled, queues AnalyticsStopTask, not
        // only the screen that started tracking.
        loyaltyManager.analyticsTracker.onViewClose(getScreenName());
        AnalyticsTracker tracker = loyaltyManager.analyticsTracker;
        if (LoyaltyManager.getInstance().trackingEnabled) {
            tracker.executor.execute(new AnalyticsStopTask(tracker));
        }
        if (activityMonitor != null) {
            // The removal holds the listeners collection's monitor, so it is serialized with other
            // code that synchronizes on that collection.
            synchronized (activityMonitor.listeners) {
                activityMonitor.listeners.remove(foregroundListener);
            }
        }
        if (presenter != null) {
            // Only the view reference is dropped; the presenter stays in the ViewModel for reuse
            // after recreation.
            presenter.detachView();
        }
    }
}
