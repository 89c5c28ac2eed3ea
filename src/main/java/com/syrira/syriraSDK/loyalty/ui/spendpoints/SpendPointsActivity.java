/*
 * Lists the reward groups from the SpendPoints model carried in the intent. onCreate unpacks the
 * model, runs the base creation, then builds the RecyclerView and its adapter. showRewardGroups,
 * returned as the RetryAction, takes the popup title from the theme's spend-points styling and
 * hands the groups to the adapter. Clicking a group starts RewardDetailsActivity for that group.
 */
package com.syrira.syriraSDK.loyalty.ui.spendpoints;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyPopupActivity;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.model.spendpoints.SpendPoints;
import com.syrira.syriraSDK.loyalty.ui.adapter.SpendPointsAdapter;
import com.syrira.syriraSDK.loyalty.ui.rewarddetails.RewardDetailsActivity;

/**
 * Popup listing every reward group on which points can be spent, taken from the SpendPoints model
 * passed in the intent. A group opens its reward details.
 */
public class SpendPointsActivity extends BaseLoyaltyPopupActivity {

    private SpendPoints spendPoints;
    private SpendPointsAdapter adapter;

    public static Intent createIntent(Context context, SpendPoints spendPoints) {
        Bundle bundle = new Bundle();
        // The key "Spend" must match the one onCreate reads back.
        bundle.putParcelable("Spend", spendPoints);
        Intent intent = new Intent(context, SpendPointsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<MvpView>() {
        };
    }

    @Override
    public RetryAction getAssetsListener() {
        // showRewardGroups uses adapter, which exists only once onCreate has built it after
        // super.onCreate.
        return this::showRewardGroups;
    }

    @Override
    public String getToolbarTitle() {
        return " ";
    }

    @Override
    public String getScreenName() {
        return "Spend";
    }

    private void showRewardGroups() {
        // Without a spend-points part in the theme, setPopupTitle is not called here.
        if (theme.getLoyalty().getSpendPoints() != null) {
            setPopupTitle(theme.getLoyalty().getSpendPoints().getTitle());
        }
        if (spendPoints != null) {
            // The adapter's list is replaced as a whole, so notifyDataSetChanged redraws every
            // row.
            adapter.rewardGroups = spendPoints.getRewardGroups();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            bundle.setClassLoader(SpendPoints.class.getClassLoader());
            spendPoints = bundle.getParcelable("Spend");
        }
        // The model is read before the base creation, and the views are looked up after it, once
        // the layout from getLayoutId is in place for findViewById.
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpendPointsAdapter(language);
        // Each click opens RewardDetailsActivity for the clicked group.
        adapter.onItemClickListener = group -> startActivity(RewardDetailsActivity.createIntent(this, group));
        recyclerView.setAdapter(adapter);
    }
}
