/*
 * Shows the rewards of a HowToWinPoints model as a list in a popup activity. createIntent nests
 * the model in a bundle, which onCreate reads before the base onCreate runs. The retry action from
 * getAssetsListener hands the model to the presenter, which pushes its rewards back through
 * showRewards into the adapter.
 */
package com.syrira.syriraSDK.loyalty.ui.earnpoints;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyPopupActivity;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.model.howtowin.HowToWinPoints;
import com.syrira.syriraSDK.loyalty.model.howtowin.Rewards;
import com.syrira.syriraSDK.loyalty.ui.adapter.EarnPointsAdapter;

import java.util.List;

public class EarnPointsActivity extends BaseLoyaltyPopupActivity implements EarnPointsContract.View2 {

    private HowToWinPoints points;
    private EarnPointsAdapter rewardsAdapter;

    public static Intent createIntent(Context context, HowToWinPoints model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Earn", model);

        Intent intent = new Intent(context, EarnPointsActivity.class);
        // If an instance already exists in the task, the activities above it are cleared and that
        // instance receives the intent instead of a new one starting.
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
        return new EarnPointsPresenter(language);
    }

    @Override
    public RetryAction getAssetsListener() {
        return this::loadPoints;
    }

    @Override
    public String getToolbarTitle() {
        // A single space keeps the toolbar title blank until loadPoints sets the localized title.
        return " ";
    }

    @Override
    public String getScreenName() {
        return "Earn";
    }

    @Override
    public void showRewards(List<Rewards> rewards) {
        // A null or empty list leaves the adapter's current rewards in place.
        if(rewards != null && rewards.size() > 0) {
            rewardsAdapter.rewards = rewards;
            rewardsAdapter.notifyDataSetChanged();
        }
    }

    private void loadPoints() {
        ((EarnPointsContract.Presenter) presenter).setPoints(points);
        setTitleText(stringProvider.getLocalizedString("learn_how_to_win_points"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The model is read before super.onCreate, so points is already set while the base class's
        // creation runs.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            points = bundle.getParcelable("Earn");
        }

        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rewardsAdapter = new EarnPointsAdapter(language);
        recyclerView.setAdapter(rewardsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardsAdapter.notifyDataSetChanged();
    }
}
