/*
 * Screen that lists the steps of one daily bonus. onCreate styles the header from the theme, hands
 * the bonus id from the extra_data intent extra to the presenter and wires a RecyclerView to a
 * DailyBonusAdapter built on that presenter. The presenter drives the screen through showProgress,
 * hideProgress, refreshList and showClaimDialog, and the bonus is reloaded on every onResume and
 * each time the claim dialog reports it has finished.
 */
package com.syrira.syriraSDK.loyalty.ui.dailybonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyActivity;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.model.dailybonus.StepToClaim;
import com.syrira.syriraSDK.loyalty.ui.adapter.DailyBonusAdapter;
import com.syrira.syriraSDK.loyalty.ui.adapter.decor.CheckerboardSpacingDecoration;
import com.syrira.syriraSDK.loyalty.ui.dailybonus.bonus.BonusFragment;
import com.syrira.syriraSDK.utils.SyriraUtils;

public class DailyBonusActivity extends BaseLoyaltyActivity implements DailyBonusContract.View2, BonusFragment.InteractionListener {

    private DailyBonusAdapter adapter;
    private ProgressBar progressBar;


    /**
     * With SINGLE_TOP and CLEAR_TOP an instance already in the task is kept, the activities above
     * it are closed, and it gets the intent through onNewIntent rather than onCreate, where the id
     * is read.
     */
    public static Intent createIntent(Context context, String bonusId) {
        Intent intent = new Intent(context, DailyBonusActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_data", bonusId);
        return intent;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daily_bonus;
    }

    @Override
    public final String getScreenName() {
        return getString(R.string.daily_bonus_title);
    }

    @Override
    public final MvpPresenter createPresenter() {
        return new DailyBonusPresenter();
    }


    @Override
    public final RetryAction getAssetsListener() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = findViewById(R.id.linearlayout_earnpoints);
        TextView title = findViewById(R.id.textview_earnpoints_layout_title);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        progressBar = findViewById(R.id.progress_dailybonus_bar);

        SyriraUtils.ViewWithRoundCorner(layout, theme.getBgColor(), theme.getCornerRadius());
        title.setTextColor(theme.getTextColor());

        Bundle data = getIntent().getExtras();
        // Without extras no id reaches the presenter.
        if (data != null)
            ((DailyBonusContract.Presenter) presenter).setBonusId(data.getString("extra_data"));

        title.setText(stringProvider.getLocalizedString("come_back_every_day_for_bigger_rewards"));
        TextView toolbarTitle = findViewById(R.id.toobar_title);
        if (toolbarTitle != null)
            toolbarTitle.setText(stringProvider.getLocalizedString("daily_bonus_title"));


        // Rows change content but not the RecyclerView's own size, so it need not re-measure
        // itself on adapter changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CheckerboardSpacingDecoration());
        adapter = new DailyBonusAdapter((DailyBonusContract.Presenter) presenter, stringProvider);
        // Colours are set after construction and before setAdapter, so they are in place before
        // any row is bound.
        adapter.oddColor = theme.getOddTableViewCellBgColor();
        adapter.evenColor = theme.getEvenTableViewCellBgColor();
        adapter.highlightColor = theme.getTextColor();
        theme.getEarnPointsTipBgColor();
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloading here refreshes the list each time the screen returns to the foreground, including
     * the first start.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DailyBonusContract.Presenter) presenter).loadBonus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final String getToolbarTitle() {
        // A blank title; the visible title is written straight to toobar_title in onCreate.
        return " ";
    }

    @Override
    public final void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showClaimDialog(StepToClaim daily, String bonusId) {
        // When the BonusFragment dialog finishes, onFinished reloads the bonus.
        BonusFragment.newInstance(daily, bonusId).show(getSupportFragmentManager(), "tst");
    }

    @Override
    public final void hideProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void refreshList() {
        // Redraws every row after the presenter has stored new bonus data.
        adapter.notifyDataSetChanged();
    }


    /**
     * Reloads so the list reflects the state after a claim.
     */
    @Override
    public final void onFinished() {
        ((DailyBonusContract.Presenter) presenter).loadBonus();
    }
}
