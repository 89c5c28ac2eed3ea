/*
 * Shows the rewards of one RewardGroup, passed in as a Parcelable, together with the user's
 * current points. onCreate unpacks the group and builds the themed adapter. showRewardGroup, which
 * runs through the RetryAction, sets the title and gives the presenter the rewards and the
 * LoyaltyManager points; the presenter calls showRewardList back. A tap on an affordable reward
 * requests its details, and showDetails opens a RedeemDialog with request code 3 under the tag
 * "redeem_tag". Confirming that dialog calls redeemReward, and the presenter's callbacks dismiss
 * the dialog, show the result and refresh points. A result that arrives while no view is attached
 * is written into the saved-state bundle, and onStart shows it.
 */
package com.syrira.syriraSDK.loyalty.ui.rewarddetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyPopupActivity;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;
import com.syrira.syriraSDK.loyalty.listener.ListenerHolder;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;
import com.syrira.syriraSDK.loyalty.model.spendpoints.RewardGroup;
import com.syrira.syriraSDK.loyalty.ui.adapter.OnItemClickListener;
import com.syrira.syriraSDK.loyalty.ui.adapter.RewardAdapter;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;
import com.syrira.syriraSDK.network.NetworkResponse;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity showing the rewards of a reward group
 */
public class RewardDetailsActivity extends BaseLoyaltyPopupActivity
    implements RedeemDialog.RedeemDialogListener, OnItemClickListener, RewardDetailsContract.RewardDetailsView {

    /**
     * Unpacked in onCreate from the nested bundle; showPoints reads its subtitle assets.
     */
    private RewardGroup rewardGroup;
    private RewardAdapter rewardAdapter;
    /**
     * Set when an affordable reward is tapped and kept across recreation; onConfirm redeems this
     * id.
     */
    private String rewardId;
    private WPTextView pointsTextView;
    /**
     * The clicked reward's metadata amount; showDetails adds it to the details JSON only when it
     * is not zero.
     */
    private int redeemAmount;

    /**
     * Static constructor
     * @param context Context
     * @param group Reward group to be displayed
     * @return new Intent for the Activity
     */
    public static Intent createIntent(Context context, RewardGroup group) {
        // The group goes into an inner Bundle under "extra_data", which is stored as the "bundle"
        // extra; onCreate reads back the same two keys.
        final Bundle bundle = new Bundle();
        final Intent intent = new Intent(context, RewardDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bundle.putParcelable("extra_data", group);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Reached only through the RetryAction from getAssetsListener; without a group nothing is
     * shown.
     */
    private void showRewardGroup() {
        if (rewardGroup == null) {
            return;
        }
        // The detail view title is looked up by language and used only when it is not empty;
        // otherwise the toolbar keeps the " " from getToolbarTitle.
        String title = rewardGroup.getAssets().getDetailView().getTitle().getText().get(language);
        if (title != null && !title.isEmpty()) {
            setTitleText(title);
        }
        ((RewardDetailsContract.RewardDetailsPresenter) presenter).showRewards(rewardGroup.getRewards(), rewardGroup.getId()); //to show rewards

        ((RewardDetailsContract.RewardDetailsPresenter) presenter).setCurrentPoints(LoyaltyManager.getInstance().currentPoints);
        // The presenter's copy of the points is what isRewardAvailable compares prices with, and
        // the same value fills the subtitle.
        showPoints(LoyaltyManager.getInstance().currentPoints);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public final MvpPresenter createPresenter() {
        // Reward notifications are queued for the user's loyalty card with the type "REWARD".
        return new RewardDetailsPresenter(new ListenerHolder(), new NotificationQueue(
                loyaltyManager.loyaltyCardId, "REWARD"), language);
    }

    @Override
    public final RetryAction getAssetsListener() {
        return () -> showRewardGroup();
    }

    @Override
    public final String getScreenName() {
        return "RewardGroup";
    }

    @Override
    public final String getToolbarTitle() {
        return " ";
    }

    /**
     * Reward is clicked. Requests its details if the user has enough points.
     * @param object Reward object
     */
    @Override
    public void onClick(Object object) {
        // The object must be a Reward. With 500 points, a reward priced at 500 is accepted and one
        // priced at 501 is ignored without any message.
        Reward reward = (Reward) object;
        if(((RewardDetailsContract.RewardDetailsPresenter) presenter).isRewardAvailable(reward.getPrice().getPoints())) {
            // The amount and id are stored before the request, so showDetails and onConfirm can
            // use them when the response and the user's choice come back.
            redeemAmount = reward.getMetadata().getAmount();
            rewardId = reward.getId();
            ((RewardDetailsContract.RewardDetailsPresenter) presenter).requestDetails(reward.getId(), "REWARD");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The class loader must be set before getParcelable, so the RewardGroup class can be found
        // when the bundle is unparceled.
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            bundle.setClassLoader(RewardGroup.class.getClassLoader());
            rewardGroup = (RewardGroup) bundle.getParcelable("extra_data");
        }
        // The group is read before super.onCreate, so it is already set when the base class runs
        // its setup.
        super.onCreate(savedInstanceState);

        // The list, the points view and the adapter exist only when the theme has loyalty
        // settings.
        if (theme.getLoyalty() != null) {
            final RecyclerView recyclerView = findViewById(R.id.recycler_view);
            pointsTextView = findViewById(R.id.points_textView);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(RewardDetailsActivity.this);
            recyclerView.setLayoutManager(mLayoutManager);

            rewardAdapter = new RewardAdapter(language, stringProvider);
            rewardAdapter.clickListener = this;
            // The adapter starts with the points known now; showPoints updates them after a
            // redemption.
            rewardAdapter.points = loyaltyManager.currentPoints;
            rewardAdapter.enabledBackground = theme.getLoyalty().getButtons().getEnabledButton().getBackground();
            rewardAdapter.disabledBackground = theme.getLoyalty().getButtons().getDisabledButton().getBackground();
            recyclerView.setAdapter(rewardAdapter);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the reward id so that a confirm after the activity is recreated still redeems
        // the right reward.
        rewardId = savedInstanceState.getString("reward_id");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A redeem dialog left visible when the activity comes back from stopped is closed.
        dismissRedeemDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        ((RewardDetailsContract.RewardDetailsPresenter) presenter).restoreState(savedInstanceState);
        // restoreState, called just before this, hands the presenter this outState bundle; a
        // redemption result that arrives while detached is written into it under "status".
        savedInstanceState.putString("reward_id", rewardId);
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A result the presenter recorded while no view was attached is shown here, once the
        // activity is started again.
        Bundle bundle = ((RewardDetailsContract.RewardDetailsPresenter) presenter).getBundle();
        if (bundle != null && bundle.containsKey("status")) {
            int status = bundle.getInt("status");
            showResult(status);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            ((RewardDetailsContract.RewardDetailsPresenter) presenter).destroy();
        }
    }

    @Override
    public final void dismissRedeemDialog() {
        // dismissAllowingStateLoss can close the dialog even after the state has been saved; an
        // IllegalStateException is printed and ignored.
        try {
            FragmentManager fm = getSupportFragmentManager();
            RedeemDialog redeemDialog = (RedeemDialog) fm.findFragmentByTag("redeem_tag");
            if (redeemDialog != null && redeemDialog.isVisible()) {
                redeemDialog.dismissAllowingStateLoss();
            }
        }  catch (IllegalStateException ie) {
            ie.printStackTrace();
        }
    }

    @Override
    public final void showResult(int code) {
        try {
            // A result dialog built from the response code is added under the same tag, so
            // dismissRedeemDialog and showRedeemLoading can find it.
            RedeemDialog dialogFragment = RedeemDialog.newInstance(code);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(dialogFragment, "redeem_tag");
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
        }
    }


    // Redemption confirmed by the user
    @Override
    public final void onConfirm(int requestCode) {
        // Without a stored reward id the dialog is simply closed. With one, only request code 3,
        // the code given by showDetails, starts a redemption.
        if (rewardId != null && !rewardId.isEmpty()) {
            Logger.info("User Accepts the Reward with ID : "+rewardId);
            if (requestCode == 3) {
                ((RewardDetailsContract.RewardDetailsPresenter) presenter).redeemReward(rewardId);
            }
        } else {
            Logger.info("Reward is Empty");
            dismissRedeemDialog();
        }
    }

    @Override
    public final void onClose(int requestCode) {
    }

    @Override
    public final void showPoints(long points) {

        // The subtitle template's "$$CURRENT_POINTS$$" is replaced by the points in US integer
        // format, so 12500 becomes "12,500". Without a template nothing is shown and the adapter
        // keeps its old points.
        String pointsText = rewardGroup.getAssets().getDetailView().getSubTitle().getText().get(language);
        if (pointsText != null) {
            NumberFormat nm = NumberFormat.getIntegerInstance(Locale.US);
            String pay = nm.format(points);
            pointsText = pointsText.replace("$$CURRENT_POINTS$$", pay);
            pointsTextView.withText(pointsText).withStyle(rewardGroup.getAssets().getDetailView().getSubTitle().getStyle());
            pointsTextView.setVisibility(View.VISIBLE);
            if (rewardAdapter != null) {
                rewardAdapter.points = points;
            }
        }
    }

    // Shows the loading state of the open redeem dialog
    @Override
    public final void showRedeemLoading() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            RedeemDialog redeemDialog = (RedeemDialog) fm.findFragmentByTag("redeem_tag");
            if (redeemDialog != null && redeemDialog.isVisible()) {
                // Only a visible dialog is changed: its OK button is hidden, its spinner runs and
                // its loading flag is set while the redemption is in progress.
                redeemDialog.okButton.setVisibility(View.INVISIBLE);
                redeemDialog.loadingIndicator.start();
                redeemDialog.loadingIndicator.setVisibility(View.VISIBLE);
                redeemDialog.loading = true;
            }
        }  catch (IllegalStateException ie) {
            ie.printStackTrace();
        }
    }

    @Override
    public final void showRewardList(List<Reward> rewards) {
        // Replaces the adapter's whole list and redraws it.
        rewardAdapter.rewards = rewards;
        rewardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showDetails(JSONObject response) {
        try {
            try {
                // The amount from the last tapped reward is added only when it is not zero; put
                // overwrites any "amount" already in the response.
                if (redeemAmount != 0) {
                    response.put("amount", redeemAmount);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The response is wrapped as a 200 NetworkResponse, and request code 3 is what
            // onConfirm later checks to start the redemption.
            RedeemDialog dialogFragment = RedeemDialog.newInstance(new NetworkResponse(200, response.toString()), 3);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(dialogFragment, "redeem_tag");
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
        }
    }


}
