/*
 * Shows a popup screen with "available" and "history" tabs over a list of achievement items passed
 * in through the launching intent. onCreate reads the items and title from the intent bundle, then
 * builds and styles the tabs from the theme when the theme has a loyalty section. loadContent,
 * handed to the base class as the assets action, gives the items to the presenter, which splits
 * them by claimed state. Tab selections go to the presenter, which calls back setItems or
 * showHistory, and each of these swaps a new fragment into the frame. A status the presenter
 * stored while the view was away is shown as an error dialog in onStart.
 */
package com.syrira.syriraSDK.loyalty.ui.achievement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyPopupActivity;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTabLayout;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.ui.achievement.fragments.AvailableFragment;
import com.syrira.syriraSDK.loyalty.ui.achievement.fragments.HistoryFragment;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;
import com.syrira.syriraSDK.network.NetworkResponse;

import java.util.ArrayList;

public class AchievementActivity extends BaseLoyaltyPopupActivity implements TabLayout.BaseOnTabSelectedListener, RedeemDialog.RedeemDialogListener, AchievementContract.View2 {

    private WPTabLayout tabLayout;

    private ArrayList<Item> items; // the achievements (both available and history)
    private String title;

    /**
     * Items and title go into a nested bundle under "bundle", which onCreate unpacks with the same
     * keys. CLEAR_TOP with SINGLE_TOP brings a running instance to the top of the task rather than
     * starting a second one.
     */
    public static Intent createIntent(Context context, String title, ArrayList<Item> items) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putParcelableArrayList("extra_data", items);
        bundle.putString("title", title);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * A null or empty title leaves the toolbar text unchanged. tabLayout must already have been
     * set in onCreate.
     */
    private void loadContent() {
        if (title != null && !title.isEmpty())
            setTitleText(title);

        ((AchievementContract.Presenter) this.presenter).setItems(this.items);
        // select the first tab
        ((AchievementContract.Presenter) this.presenter).selectTab(0);
        // TabLayout selects the first tab added, and the listener was attached after that, so this
        // select() reaches onTabReselected, which does nothing. The direct selectTab(0) above is
        // what puts the available list on screen.
        tabLayout.getTabAt(0).select();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    public final MvpPresenter createPresenter() {
        // The queue is keyed by the loyalty card id and "ACHIEVEMENT". The presenter stores the
        // second argument, the activity's language, as its tag.
        return new AchievementPresenter(new NotificationQueue(loyaltyManager.loyaltyCardId, "ACHIEVEMENT"), language);
    }

    @Override
    public final RetryAction getAssetsListener() {
        // Items reach the presenter only when the base class runs this action, not from onCreate.
        return this::loadContent;
    }

    @Override
    public final void onClose(int buttonId) {
    }

    @Override
    public final String getToolbarTitle() {
        // Returns a single space; the shown title comes from setTitleText in loadContent.
        return " ";
    }

    @Override
    public final String getScreenName() {
        return "Achievement";
    }

    @Override
    public final void setItems(ArrayList<Item> items) {
        // The presenter calls this for tab 0 and again after a failed redemption so the list is
        // shown once more.
        showFragment(AvailableFragment.newInstance(items));
    }

    @Override
    public final void showHistory(ArrayList<Item> items) {
        showFragment(HistoryFragment.newInstance(items));
    }

    /**
     * Each call replaces whatever fragment is in the frame. commitAllowingStateLoss lets a
     * presenter callback that arrives after onSaveInstanceState still swap fragments, at the cost
     * that the change can be lost if the activity is restored.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.framelayout, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. A missing bundle leaves items and title null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            this.items = bundle.getParcelableArrayList("extra_data");
            this.title = bundle.getString("title");
        }

        super.onCreate(savedInstanceState);
        // Tabs are built only when the theme has a loyalty section; otherwise tabLayout stays
        // null. The getter chain expects every nested style object to be present.
        if (theme.getLoyalty() != null) {
            String tabFont = theme.getLoyalty().getTabs().getSelectedTabText().getStyle().getFont().getFontName();
            Typeface typeface = loyaltyManager.getTypeface(tabFont);

            tabLayout = (WPTabLayout) this.findViewById(R.id.tablayout);
            tabLayout.addTab(tabLayout.newTab().setText(stringProvider.getLocalizedString("available")));
            tabLayout.addTab(tabLayout.newTab().setText(stringProvider.getLocalizedString("history")));

            // Only the first entry of each color list is used. Color.parseColor throws
            // IllegalArgumentException on a string it cannot read.
            String unselectedTabFontColor = theme.getLoyalty().getTabs().getUnselectedTabText().getStyle().getColor().getColors().get(0);
            String selectedTabFontColor = theme.getLoyalty().getTabs().getSelectedTabText().getStyle().getColor().getColors().get(0);
            tabLayout.setTabTextColors(Color.parseColor(unselectedTabFontColor), Color.parseColor(selectedTabFontColor));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(selectedTabFontColor));
            // Added after both tabs exist, so the automatic selection of tab 0 does not reach
            // onTabSelected.
            tabLayout.addOnTabSelectedListener(this);

            // Walks TabLayout's child views: the first child holds one view per tab. Each
            // AppCompatTextView inside a tab gets the theme typeface and a size of 18 sp, since
            // setTextSize(float) uses scaled pixels.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof AppCompatTextView) {
                        TextView tab = (TextView) tabViewChild;
                        tab.setTypeface(typeface);
                        tab.setTextSize(18);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // restoreState keeps a reference to outState rather than a copy. Later writes by the
        // presenter therefore land in that same bundle, and onStart reads it back through
        // getStatusBundle.
        super.onSaveInstanceState(outState);
        // A result that arrives while detached goes under "status" here, for onStart to show.
        ((AchievementContract.Presenter) this.presenter).restoreState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bundle is null until onSaveInstanceState has run once, so a first start shows
        // nothing. For example, a success that arrived while detached leaves status 2000, which
        // becomes NetworkResponse(2000, "") here.
        Bundle bundle = ((AchievementContract.Presenter) this.presenter).getStatusBundle();
        if (bundle != null && bundle.containsKey("status")) {
            int status = bundle.getInt("status");
            NetworkResponse networkResponse = new NetworkResponse(status, "");
            showErrorDialog(networkResponse);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((AchievementContract.Presenter) this.presenter).selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onConfirm(int buttonId) {
    }
}
