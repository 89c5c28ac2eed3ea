/*
 * Shows a dialog of four boxes, each hiding one point value from the step to claim. Tapping a box
 * fades its donut image, reveals the points and asks the presenter to claim them. onCreate reads
 * the arguments packed by newInstance. onViewCreated tags the boxes 0 to 3, shuffles the values
 * and reads any claim status the presenter wrote into saved state. The chosen box and its points
 * live in BonusViewState, so onStart can redraw the revealed box after the view is rebuilt, and
 * the host context is told through InteractionListener when the claim succeeds.
 */
package com.syrira.syriraSDK.loyalty.ui.dailybonus.bonus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.BaseFragment2;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.base.ui.LoyaltyViewModel;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;
import com.syrira.syriraSDK.loyalty.model.dailybonus.StepToClaim;
import com.syrira.syriraSDK.network.NetworkResponse;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Locale;

public final class BonusFragment extends BaseFragment2 implements View.OnClickListener, BonusContract.View2 {

    private ConstraintLayout bonusBox1, bonusBox2, bonusBox3, bonusBox4;
    private ProgressBar progressBar;
    private LoyaltyStringProvider strings;


    /**
     * Blocks a second tap while the first one's fade runs; it resets with each new fragment
     * instance, so after recreation the view state's claimed flag does the blocking.
     */
    private boolean clicked = false;

    StepToClaim stepToClaim;
    String bonusId;

    public BonusFragment() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_bonus;
    }

    private InteractionListener listener;

    /**
     * Puts the step and bonus id into arguments under "stepToClaim" and "id", which onCreate reads
     * back; arguments are restored when the system recreates the fragment, unlike constructor
     * parameters.
     */
    public static BonusFragment newInstance(StepToClaim stepToClaim, String bonusId) {
        Bundle args = new Bundle();
        BonusFragment fragment = new BonusFragment();
        args.putParcelable("stepToClaim", stepToClaim);
        args.putString("id", bonusId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        // The queue is keyed by the loyalty card id and "bonus"; after a successful claim the
        // presenter queues the step id on it and sends pending entries.
        NotificationQueue repo = new NotificationQueue(LoyaltyManager.getInstance().loyaltyCardId, "bonus");
        return new BonusFragmentPresenter(repo);
    }

    @Override
    public LoyaltyViewModel createViewModel() {
        // Scoped to this fragment, so claimed, selectedIndex and points outlive a configuration
        // change while the fragment's own fields are rebuilt.
        return ViewModelProviders.of(this).get(BonusViewState.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            stepToClaim = args.getParcelable("stepToClaim");
            bonusId = args.getString("id");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws unless the host context implements InteractionListener, so listener is set from
        // attach until onDetach clears it.
        if(context instanceof InteractionListener)
            listener = (InteractionListener) context;
        else throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter builds the claim path from this id, so it has to be set before any tap can
        // send a claim.
        if (bonusId != null) {
            ((BonusContract.Presenter) presenter).setStepId(bonusId);
        }
        // findViewWithTag compares with equals, so the saved index, boxed as an Integer, matches
        // the Integer tag 0 to 3 of the chosen box, whose saved points are then shown again.
        if (((BonusViewState) viewModel).claimed) {
            if (getView().findViewWithTag(((BonusViewState) viewModel).selectedIndex) != null)
                showBonusPoints(getView().findViewWithTag(((BonusViewState) viewModel).selectedIndex), ((BonusViewState) viewModel).points);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A claim result that arrives while detached goes under "status" here, for onViewCreated.
        ((BonusContract.Presenter) presenter).restoreState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets only the layout's own boxes and title show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bonusBox1 = view.findViewById(R.id.include1);
        bonusBox1.setTag(0);
        bonusBox2 = view.findViewById(R.id.include2);
        bonusBox2.setTag(1);
        bonusBox3 = view.findViewById(R.id.include3);
        bonusBox3.setTag(2);
        bonusBox4 = view.findViewById(R.id.include4);
        bonusBox4.setTag(3);
        strings = new LoyaltyStringProvider(getActivity(), LoyaltyManager.getInstance());

        // The value list is shuffled in place, so box tag n pays whatever value lands at index n.
        // A rebuilt view shuffles again, which is why the revealed points are restored from the
        // view state and not re-read from the list.
        boolean validData = stepToClaim != null;

        //Randomize order
        if(validData && !stepToClaim.getValue().isEmpty())
            Collections.shuffle(stepToClaim.getValue());

        progressBar = view.findViewById(R.id.progress_bonus_bar);

        // The presenter writes "status" only when a claim answer arrives while no view is
        // attached. A status of 200 tells the listener the claim finished. Any other non-zero HTTP
        // code dismisses the dialog. A missing key reads as 0 and changes nothing.
        if(savedInstanceState != null) {
            int status = savedInstanceState.getInt("status");
            hideProgress();
            if(status == 200) {
                if(listener != null)
                    listener.onFinished();
            }
            else if(status != 0)
                dismiss();
        }

        TextView title = view.findViewById(R.id.textview_dailog_bonus_title);
        title.setTextColor(theme.getTextColor());
        title.setText(strings.getLocalizedString("daily_bonus_dialog_title"));
        bonusBox1.setBackgroundResource(R.drawable.bg_green_gradient);
        bonusBox2.setBackgroundResource(R.drawable.bg_blue_gradient);
        bonusBox3.setBackgroundResource(R.drawable.bg_orange_gradient);
        bonusBox4.setBackgroundResource(R.drawable.bg_purple_gradient);

        bonusBox1.setOnClickListener(this);
        bonusBox2.setOnClickListener(this);
        bonusBox3.setOnClickListener(this);
        bonusBox4.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull final View view) {
        // Proceeds only for the first tap and only when no claim has been recorded; the reveal and
        // the claim wait until the one-second fade ends.
        if (!clicked && !((BonusViewState) viewModel).claimed) {
            clicked = true;
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // With an empty bonus id nothing is claimed, yet clicked stays true, so the
                    // boxes stop responding to taps.
                    if(!TextUtils.isEmpty(bonusId)) {
                        int step = stepToClaim.getStep();
                        // The box tag picks the shuffled value: tapping the third box (tag 2) pays
                        // the points at index 2 of the list, e.g. 500 if that value was shuffled
                        // there.
                        int amountValue = stepToClaim.getValue().get(Integer.valueOf(view.getTag().toString())).getPoints();
                        showBonusPoints(view, amountValue);
                        ((BonusContract.Presenter) presenter).claimStep(bonusId, step, "points", amountValue);
                        ((BonusViewState) viewModel).selectedIndex = Integer.valueOf(view.getTag().toString());
                        ((BonusViewState) viewModel).points = amountValue;
                        ((BonusViewState) viewModel).claimed = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.findViewById(R.id.imageview_item_bonus_donut).startAnimation(animation);
        }
    }

    @Override
    public void showProgress() {
        if(progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(NetworkResponse error) {

    }

    @Override
    public void onClaimSuccess() {
        // Reached from the presenter's success path while a view is attached; the presenter then
        // hides progress and queues the notification.
        listener.onFinished();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    /**
     * Formats the points with US grouping (1500 becomes "1,500") inside the localized
     * "daily_bonus_points" text, then swaps the donut image for the crack image and the points
     * label.
     */
    private void showBonusPoints(View view, int bonusPoints){
        TextView amountValueText = view.findViewById(R.id.textview_item_bonus_points);

        amountValueText.setText(strings.getLocalizedString("daily_bonus_points",
                NumberFormat.getNumberInstance(Locale.US).format(bonusPoints)));
        view.findViewById(R.id.imageview_item_bonus_donut).setVisibility(View.GONE);
        view.findViewById(R.id.imageview_item_bonus_main_crack).setVisibility(View.VISIBLE);
        view.findViewById(R.id.textview_item_bonus_points).setVisibility(View.VISIBLE);
    }

    /**
     * The host's onFinished runs either directly on success or from onViewCreated when the saved
     * status is 200.
     */
    public interface InteractionListener {
        void onFinished();
    }
}
