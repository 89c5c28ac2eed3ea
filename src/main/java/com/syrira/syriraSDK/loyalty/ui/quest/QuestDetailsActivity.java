/*
 * Shows one quest, picked by an id and a position, as a themed list, and lets the user redeem its
 * rewards. onCreate reads both values from the launching Intent and builds the RecyclerView and
 * QuestAdapter. The RetryAction from getAssetsListener hands the values to the presenter and
 * starts the load. The presenter answers through showQuest, which sets the toolbar title and gives
 * the adapter the quest. Item clicks pass a reward id to the presenter for redemption, and closing
 * or confirming a RedeemDialog loads the quest again.
 */
package com.syrira.syriraSDK.loyalty.ui.quest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyPopupActivity;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.listener.ListenerHolder;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;
import com.syrira.syriraSDK.loyalty.ui.adapter.OnItemClickListener;
import com.syrira.syriraSDK.loyalty.ui.adapter.QuestAdapter;
import com.syrira.syriraSDK.loyalty.ui.adapter.decor.SpacingItemDecoration;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;

public class QuestDetailsActivity extends BaseLoyaltyPopupActivity
    implements RedeemDialog.RedeemDialogListener, OnItemClickListener, QuestDetailsContract.QuestViewContract {

    /**
     * Built in onCreate and kept so the list's layout manager can be reached later.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created only when the theme has loyalty settings; showQuest checks the same condition before
     * using it.
     */
    private QuestAdapter questAdapter;
    /**
     * Read from the "questId" extra in onCreate; if it is null or empty, requestQuestDetails does
     * nothing.
     */
    private String questId;
    /**
     * Read from the "position" extra, which defaults to 0 when it is absent; it is passed to the
     * presenter with questId.
     */
    private int position;

    /**
     * Static constructor
     * @param context Context
     * @param questId id of the quest
     * @param position position of the quest
     * @return new Intent for the Activity
     */
    public static Intent createIntent(Context context, String questId, int position) {
        final Intent intent = new Intent(context, QuestDetailsActivity.class);
        intent.putExtra("questId", questId);
        intent.putExtra("position", position);
        // SINGLE_TOP with CLEAR_TOP makes Android reuse an instance that is already in the task
        // and close the activities above it, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Reached only through the RetryAction that getAssetsListener returns.
     */
    private void requestQuestDetails() {
        // With no quest id there is nothing to look up, so no request is made.
        if (TextUtils.isEmpty(questId)) {
            return;
        }
        // Without loyalty theme settings the adapter was never created in onCreate, so loading is
        // skipped.
        if (theme.getLoyalty() == null) {
            return;
        }
        ((QuestDetailsContract.QuestPresenterContract) presenter).setQuest(questId, position);
        ((QuestDetailsContract.QuestPresenterContract) presenter).loadQuest();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public final MvpPresenter createPresenter() {
        // The presenter gets a new ListenerHolder for its detail requests and the screen language,
        // which it uses as its asset key.
        return new QuestDetailsPresenter(new ListenerHolder(), language);
    }

    @Override
    public final RetryAction getAssetsListener() {
        return () -> requestQuestDetails();
    }

    @Override
    public final String getScreenName() {
        return "Quest";
    }

    @Override
    public final String getToolbarTitle() {
        // A single space rather than an empty title; showQuest replaces it with the quest group's
        // localized title once data arrives.
        return " ";
    }

    //Detail field tag call back
    @Override
    public void onClick(Object object) {
        // The adapter must pass a String reward id here; any other type fails this cast with a
        // ClassCastException.
        String questRewardId = ((String)object);
        ((QuestDetailsContract.QuestPresenterContract) presenter).redeemQuest(questRewardId);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Get questId
        Bundle extras = getIntent().getExtras();
        // The extras are read before super.onCreate, so questId and position are already set for
        // anything the base class starts during its own onCreate.
        if (extras != null) {
            questId = extras.getString("questId");
            position = extras.getInt("position");
        }
        super.onCreate(savedInstanceState);

        // The list is built only when the theme has loyalty settings, and every color and size
        // below comes from that theme.
        if (theme.getLoyalty() != null) {
            final RecyclerView recyclerView = findViewById(R.id.recycler_view);
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpacingItemDecoration(this, R.dimen.item_offset));
            questAdapter = new QuestAdapter(language, stringProvider, this);
            questAdapter.clickListener = this;
            questAdapter.backgroundColor = theme.getBgColor();
            questAdapter.textColor = theme.getTextColor();
            questAdapter.pendingColor = theme.getQuestPendingColor();
            questAdapter.currentColor = theme.getQuestCurrentColor();
            questAdapter.completedColor = theme.getQuestCompletedColor();
            questAdapter.circleWidth = theme.getQuestCircleWidth();
            questAdapter.cornerRadius = theme.getCornerRadius();
            recyclerView.setAdapter(questAdapter);

        }



    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * After the dialog is closed the quest is fetched again, so the list shows the state after any
     * redemption.
     */
    @Override
    public final void onClose(int requestCode) {
        ((QuestDetailsContract.QuestPresenterContract) presenter).loadQuest();
    }

    /**
     * Confirming also reloads the quest, the same as onClose.
     */
    @Override
    public final void onConfirm(int requestCode) {
        ((QuestDetailsContract.QuestPresenterContract) presenter).loadQuest();
    }

    @Override
    public final void showQuest(Quest quest) {
        if (theme.getLoyalty() != null) {
            // The title comes from the first entry of the current quest group, looked up by the
            // language key; an empty group leaves the title unchanged.
            if (quest.getCurrentQuestGroup().size() > 0) {
                String title = quest.getCurrentQuestGroup().get(0).getAssets().getInfoView().getTitle().getText().get(language);
                setTitleText(title);
            }
            // The adapter gets the whole Quest and redraws every row, because notifyDataSetChanged
            // does not track single items.
            questAdapter.quest = quest;
            questAdapter.notifyDataSetChanged();

        }
    }
}
