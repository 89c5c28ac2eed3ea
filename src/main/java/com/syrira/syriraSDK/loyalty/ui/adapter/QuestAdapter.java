/*
 * Binds the groups of the current quest into RecyclerView rows, one row per entry of
 * quest.getCurrentQuestGroup(). Each bind clears the row and fills the group title, reward text
 * and icons. QuestViewHolder.addSteps then inflates a sub-row for each step that has a detail
 * view, with a claim button or status icon and a progress indicator styled from the LoyaltyManager
 * theme. Claim taps, and a completed group whose steps are all claimed, both report a reward id
 * through clickListener. The inner layout is measured and driven toward that height by a
 * zero-length HeightAnimation, whose end marks the group expanded through ExpandCallback.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.base.wrappers.ImageStackView;
import com.syrira.syriraSDK.loyalty.base.wrappers.Indicator;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.base.wrappers.progress.WPBlinkLoader;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;
import com.syrira.syriraSDK.loyalty.model.quest.QuestGroup;
import com.syrira.syriraSDK.loyalty.model.quest.Step;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;
import com.syrira.syriraSDK.utils.AnimationEndListener;
import com.syrira.syriraSDK.utils.HeightAnimation;
import com.syrira.syriraSDK.utils.ViewHelper;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for Quest
 */

public final class QuestAdapter extends RecyclerView.Adapter {

    /**
     * Source of the rows; getItemCount returns 0 while it is null, and each bind position indexes
     * quest.getCurrentQuestGroup().
     */
    public Quest quest;

    private LoyaltyStringProvider strings;

    public int groupCount;

    public int stepCount;

    public int selectedPosition;

    public int pendingColor;

    public int currentColor;

    public int completedColor;

    public int claimedCount;

    /**
     * Theme colours and sizes that the screen hands over.
     */
    public int backgroundColor, textColor, cornerRadius;

    public float circleWidth;

    /**
     * Key used to pick the localized text and image URLs from every text map and asset read during
     * binding.
     */
    private String languageKey;

    /**
     * Context used for the views built in code: the loader, the claim buttons and the status icon
     * views.
     */
    private Context context;

    /**
     * Time of the last accepted claim tap, in SystemClock.elapsedRealtime milliseconds. One value
     * is shared by every row, so a tap on any claim button within 1000 ms of an accepted tap on
     * another row is also ignored.
     */
    private long lastClickTime;

    /**
     * quest is not set here; until it is assigned, getItemCount reports no rows.
     */
    public QuestAdapter(String languageKey, LoyaltyStringProvider strings, Context context) {
        this.languageKey = languageKey;
        this.strings = strings;
        this.context = context;
    }

    /**
     * Receives reward ids in two ways: a step's reward id when its claim button is tapped, and a
     * group's reward id when a bound group is completed and every one of its steps is claimed.
     */
    public OnItemClickListener<String> clickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with the parent so the row gets matching layout params, but not attached,
        // because RecyclerView attaches the row itself.
        View contactView = inflater.inflate(R.layout.item_quest, parent, false);
        return new QuestViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuestViewHolder myHolder = (QuestViewHolder) holder;
        // The group is looked up by the position parameter.
        QuestGroup prod = quest.getCurrentQuestGroup().get(position);

        // Holders are reused, so the step rows and button-area views from the previous bind are
        // removed first; otherwise they would accumulate across binds.
        myHolder.innerLayout.removeAllViews();
        myHolder.buttonContainer.removeAllViews();
        // Set before addSteps and the expand animation, because addSteps reads
        // group.getCurrentStep() and ExpandCallback marks this group expanded.
        myHolder.group = prod;

        // When there is no subtitle, the title view is cleared.
        if (prod.getAssets().getDetailView().getSubTitle() != null) {
            myHolder.titleView.withText(prod.getAssets().getDetailView().getSubTitle().getText()
                    .get(languageKey)).withStyle(prod
                    .getAssets().getDetailView().getSubTitle().getStyle());

        } else {
            myHolder.titleView.withText("");
        }
        if (prod.getReward().getAssets().getInfoView().getDescription() != null) {
            // Whole-number formatting with US grouping, e.g. 1500 becomes "1,500"; the result
            // replaces every $$REWARD_AMOUNT$$ in the localized reward description.
            String amount = NumberFormat.getIntegerInstance(Locale.US).format(prod.getReward()
                    .getAmount());
            String text = prod.getReward().getAssets().getInfoView().getDescription()
                    .getText().get(languageKey).replace("$$REWARD_AMOUNT$$", amount);
            myHolder.amountView.withText(text).withStyle(LoyaltyManager
                    .getInstance().theme.getLoyalty().getQuest().getRewardAmount().getStyle());
        } else {
            myHolder.amountView.withText("");
        }


        // Built on every bind, but added to the button area only when the group qualifies for the
        // automatic claim below.
        WPBlinkLoader loader = new WPBlinkLoader(context);
        loader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loader.setGravity(Gravity.CENTER);
        loader.setBlinkingColor(Color.parseColor("#FEF295"));
        loader.setNeutralColor(Color.parseColor("#2841B2"));


        WPImage groupIcon = prod.getAssets().getDetailView().getIcon();
        if (groupIcon != null) {
            Syrira.getInstance().getImageLoader().display(groupIcon.getUrl(languageKey), myHolder.groupImage);
        }

        WPImage rewardIcon = prod.getReward().getAssets().getInfoView().getIcon();
        if (rewardIcon != null) {
            Syrira.getInstance().getImageLoader().display(rewardIcon.getUrl(languageKey), myHolder.rewardImage);
        }


        // innerLayout must hold all step rows before it is measured below, since the measured
        // height sets the expansion target.
        myHolder.addSteps(myHolder.innerLayout, prod.getSteps(), position);


        //expand view
        View v = myHolder.innerLayout;
        final ExpandCallback expandCallback = new ExpandCallback(myHolder);

        // Measures at most the screen width wide with unlimited height, so targetHeight is the
        // height the layout needs for all its step rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        ViewHelper.setViewHeight(v, 1);

        v.setVisibility(View.VISIBLE);
        Animation a = new HeightAnimation(targetHeight, v);

        // With a zero duration the target height applies at once, and the AnimationEndListener
        // then runs ExpandCallback to mark the group expanded.
        a.setDuration(0);
        a.setAnimationListener(new AnimationEndListener(expandCallback));
        v.startAnimation(a);


        // isDone stays true only if every step status is exactly "claimed"; a group with no steps
        // also counts as done.
        boolean isDone = true;
        for (Step step : prod.getSteps()) {
            if (!step.getStatus().equals("claimed")) {
                isDone = false;
            }
        }


        // A done group whose own status is "completed" shows the blinking loader and reports its
        // reward id during binding. This therefore fires again on every rebind while the group
        // stays in that state.
        if (isDone) {
            if (prod.getStatus().equals("completed")) {
                myHolder.buttonContainer.addView(loader);
                loader.startBlinking();
                myHolder.buttonContainer.invalidate();
                clickListener.onClick(prod.getReward().getId());

            }
        }

        ImageStackView isv = new ImageStackView(context);


        // Only a "claimed" group gets the claimed icon; any other status leaves the button area
        // holding at most the loader. The status must be non-null, since a switch on a null String
        // throws NullPointerException.
        String s = prod.getStatus();
        switch (s) {

            case "claimed":
                myHolder.setStatusIcon(isv, true);
                myHolder.buttonContainer.addView(isv);
                myHolder.buttonContainer.invalidate();
                break;
        }


    }

    @Override
    public int getItemCount() {
        if (quest == null) {
            return 0;
        }
        // One row per group in the current quest group list.
        return quest.getCurrentQuestGroup().size();
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Holder for a quest group row.
     */
    public final class QuestViewHolder extends RecyclerView.ViewHolder {

        /**
         * Group bound last; set in onBindViewHolder and read by addSteps and ExpandCallback.
         */
        QuestGroup group;

        /**
         * Container for the step sub-rows; it is cleared on each bind and resized by the expand
         * animation.
         */
        LinearLayout innerLayout;

        WPImageView groupImage;

        WPTextView titleView;

        /**
         * Holds the group's loader or claimed icon; it is cleared on each bind.
         */
        ViewGroup buttonContainer;

        WPTextView amountView;

        WPImageView rewardImage;


        QuestViewHolder(View itemView) {
            super(itemView);
            groupImage = itemView.findViewById(R.id.quest_group_image);
            rewardImage = itemView.findViewById(R.id.quest_group_reward);
            titleView = itemView.findViewById(R.id.quest_group_title);
            amountView = itemView.findViewById(R.id.quest_group_amount);
            innerLayout = itemView.findViewById(R.id.innerView);
            buttonContainer = itemView.findViewById(R.id.view_button);
        }

        /**
         * Builds one sub-row per step that has a detail view and skips the rest. itemView
         * supplies only the Context and position is the row's bind position; rows are added to
         * innerLayout.
         */
        final void addSteps(final View itemView, List<Step> steps, int position) {


            // 45 dp converted to pixels, used as the height of both the claim button and the
            // status icon view of every step.
            int pixelHeight = (int) SyriraUtils.convertDpToPixel(45, itemView.getContext());


            for (int i = 0; i < steps.size(); i++) {
                final Step step = steps.get(i);
                if (step.getAssets().getDetailView() != null) {
                    LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                    // Inflated with no parent, so the root's layout_ attributes are not applied;
                    // the addView at the end gives the sub-row innerLayout's default params.
                    View view = inflater.inflate(R.layout.item_sub_quest, null);

                    // This sub-row's own loader and button area are captured by the click handler,
                    // so a tap swaps this row's button for this row's loader.
                    final WPBlinkLoader loader = view.findViewById(R.id.dotLoading1);
                    final ViewGroup buttonContainer = view.findViewById(R.id.view_button);

                    final WPTextView stepTitle = view.findViewById(R.id.quest_step_title);

                    WPText subtitle = step.getAssets().getDetailView().getTitle();
                    if (subtitle != null) {
                        stepTitle.withText(step.getAssets().getDetailView().getTitle().getText().get(languageKey))
                                .withStyle(step.getAssets().getDetailView().getTitle().getStyle());
                    }


                    WPTextView rewardText = view.findViewById(R.id.quest_step_reward_amount);
                    if (step.getReward().getAssets().getInfoView().getDescription() != null) {
                        // Step amounts go in through String.valueOf without grouping, so 1500
                        // appears as "1500", unlike the group row's "1,500".
                        rewardText.withText(step.getReward().getAssets().getInfoView().getDescription()
                                .getText().get(languageKey).replace("$$REWARD_AMOUNT$$", String
                                        .valueOf(step.getReward().getAmount())))
                                .withStyle(step.getReward().getAssets().getInfoView().getDescription().getStyle());
                    }

                    WPTextView description = view.findViewById(R.id.quest_step_description);
                    WPText descText = step.getAssets().getDetailView().getDescription();
                    if (descText != null) {
                        description.withText(step.getAssets().getDetailView().getDescription()
                                .getText().get(languageKey))
                                .withStyle(step.getAssets().getDetailView().getDescription().getStyle());
                    }

                    WPImageView image = view.findViewById(R.id.quest_step_reward_image);
                    WPImage image2 = step.getReward().getAssets().getInfoView().getIcon();

                    if (image2 != null) {
                        Syrira.getInstance().getImageLoader().display(image2.getUrl(languageKey), image);
                    }

                    // A new button and a new icon view are built for each step; which one is added
                    // depends on the step status below.
                    final WPTextResizedButton btn = new WPTextResizedButton(context);
                    btn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixelHeight));

                    ImageStackView isv = new ImageStackView(context);
                    isv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixelHeight));


                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View myView) {

                            // Without a clickListener, a tap does nothing and does not update
                            // lastClickTime.
                            if (clickListener != null) {
                                // ignore taps within a second of the previous claim
                                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                                    return;
                                }
                                lastClickTime = SystemClock.elapsedRealtime();
                                // The tapped button is removed and the loader shown before the
                                // listener runs, so this row no longer offers a button to tap
                                // again.
                                buttonContainer.removeView(myView);
                                loader.startBlinking();
                                loader.setVisibility(View.VISIBLE);
                                clickListener.onClick(step.getReward().getId());

                            }
                        }
                    });


                    WPTextResizedButton claimButton = btn.withText(strings.getLocalizedString("claim"));
                    claimButton.autoResize = true;
                    claimButton.withStyle(LoyaltyManager.getInstance()
                            .theme.getLoyalty().getButtons().getEnabledButton().getTitle().getStyle());

                    WPAsset asset = LoyaltyManager.getInstance().theme.getLoyalty().getButtons().getEnabledButton().getBackground();

                    // A WPColor background is applied at once and a WPImage is downloaded and
                    // applied later; any other asset type leaves the background as it is.
                    if (asset instanceof WPColor) {
                        btn.applyBackgroundColor(((WPColor) asset).getStyle().getColor());
                    } else if (asset instanceof WPImage) {
                        WPImage image1 = (WPImage) asset;
                        Syrira.getInstance().getImageLoader().load(image1.getUrl(languageKey), new ImageDownloader.Callback<Bitmap>() {
                            @Override
                            public void onFailure(ImageRequest<Bitmap> req) {

                            }

                            @Override
                            public void onSuccess(ImageRequest<Bitmap> req, List<Bitmap> imageIn) {

                                btn.applyBackgroundImages(imageIn);
                            }
                        });
                    }


                    String s = step.getStatus();
                    // Maps step status to the button area: "completed" and "unlocked" get the
                    // claim button, "locked" and "current" the locked icon, and "claimed" the
                    // claimed icon. Any other status gets nothing, and a null status throws
                    // NullPointerException here.
                    switch (s) {

                        case "completed":
                        case "unlocked":


                            buttonContainer.addView(btn);
                            buttonContainer.invalidate();
                            break;
                        case "locked":
                        case "current":
                            setStatusIcon(isv, false);

                            buttonContainer.addView(isv);
                            buttonContainer.invalidate();
                            break;
                        case "claimed":
                            setStatusIcon(isv, true);

                            buttonContainer.addView(isv);
                            buttonContainer.invalidate();
                            break;
                    }


                    Indicator progressView = view.findViewById(R.id.indicator);


                    int cStep = group.getCurrentStep();
                    // The indicator is configured only when the group has a current step (cStep of
                    // 0 or more) or this row's position is at or before the quest's current group
                    // index. For example, cStep -1 with current group index 1 and position 2
                    // leaves the indicator unconfigured.
                    if (cStep >= 0 || quest.getCurrentGroupIndex() >= position) {
                        int stepCount = steps.size();

                        String currentValue = step.getStatus();


                        String currentS = steps.get(i).getStatus();


                        // This local quest is the theme's quest style; it shadows the adapter's
                        // quest field for the rest of the block.
                        com.syrira.syriraSDK.loyalty.model.start.Quest quest = LoyaltyManager.getInstance().theme.getLoyalty().getQuest();

                        // status and currentStatus both receive this step's status, because
                        // steps.get(i) is the same step.
                        progressView.currentStatus = currentS;
                        progressView.status = currentValue;
                        // stepIndex is the position in the full step list and stepCount counts
                        // every step, including steps skipped for lacking a detail view.
                        progressView.stepIndex = i;
                        progressView.stepCount = stepCount;
                        progressView.currentStep = cStep;

                        // Only the first colour string of each theme colour is parsed into an ARGB
                        // int.
                        int pendingC = Color.parseColor(quest.getPendingColor().getStyle().getColor().getColors().get(0));
                        int currentC = Color.parseColor(quest.getCurrentColor().getStyle().getColor().getColors().get(0));
                        int completedC = Color.parseColor(quest.getCompletedColor().getStyle().getColor().getColors().get(0));

                        progressView.pendingColor = pendingC;
                        progressView.currentColor = currentC;
                        progressView.completedColor = completedC;

                        float circleWidth = quest.getCircleWidth();
                        float strokWidth = quest.getStrokeWidth();
                        // Theme widths are in dp and are scaled by screen density. For example,
                        // circleWidth 20 at density 3 gives 60 px, an inner circle of 42 px and a
                        // small circle of 15 px.
                        float px1 = circleWidth * progressView.getContext().getResources().getDisplayMetrics().density;
                        float px2 = strokWidth * progressView.getContext().getResources().getDisplayMetrics().density;


                        progressView.circleWidth = px1;
                        progressView.strokeWidth = px2;
                        progressView.innerCircleSize = progressView.circleWidth * 0.7F;
                        progressView.smallCircleSize = progressView.circleWidth / 4.0F;
                        // Each state colour gets a fresh anti-aliased paint; defaultPaint keeps
                        // Paint's default colour.
                        progressView.pendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        progressView.pendingPaint.setColor(progressView.pendingColor);
                        progressView.currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        progressView.currentPaint.setColor(progressView.currentColor);
                        progressView.completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        progressView.completedPaint.setColor(progressView.completedColor);
                        progressView.defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    }

                    // When the step's info view has an icon, it is downloaded and the first bitmap
                    // is handed to the indicator.
                    if (step.getAssets().getInfoView() != null) {
                        if (step.getAssets().getInfoView().getIcon() != null) {
                            WPImage icon = step.getAssets().getInfoView().getIcon();

                            Syrira.getInstance().getImageLoader().load(icon.getUrl(languageKey), new ImageDownloader.Callback<Bitmap>() {
                                @Override
                                public void onFailure(ImageRequest<Bitmap> req) {

                                }

                                @Override
                                public void onSuccess(ImageRequest<Bitmap> req, List<Bitmap> imageIn) {
                                    progressView.setQuestImage(imageIn.get(0));
                                }
                            });

                        }
                    }
                    innerLayout.addView(view);
                }
            }


        }

        /**
         * Fills an icon view with the theme's claimed icon, or with the locked icon plus, when the
         * disabled-button background is a WPImage, that image as its background. Both downloads
         * finish asynchronously after binding returns.
         */
        void setStatusIcon(final ImageStackView isv, boolean claimed) {

            List<String> urls;
            if (claimed) {
                urls = LoyaltyManager.getInstance().theme.getLoyalty().getIcons().getClaimedIcon().getUrl(languageKey);
            } else {

                WPAsset bg = LoyaltyManager
                        .getInstance().theme.getLoyalty().getButtons().getDisabledButton().getBackground();
                // The disabled-button background is applied only when it is an image; any other
                // background type is not used.
                urls = LoyaltyManager.getInstance().theme.getLoyalty().getIcons().getLockedIcon().getUrl(languageKey);
                if (bg instanceof WPImage) {
                    WPImage image1 = (WPImage) bg;
                    Syrira.getInstance().getImageLoader().load(image1.getUrl(languageKey), new ImageDownloader.Callback<Bitmap>() {
                        @Override
                        public void onFailure(ImageRequest<Bitmap> req) {

                        }

                        @Override
                        public void onSuccess(ImageRequest<Bitmap> req, List<Bitmap> imageIn) {

                            isv.applyBackgroundImages(imageIn);
                        }
                    });
                }
            }

            // The icon URLs are loaded as one request and only the first bitmap is shown; a failed
            // download is only logged.
            Syrira.getInstance().getImageLoader().load(urls, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public void onFailure(ImageRequest<Bitmap> req) {

                    Logger.error("No" + "Image");
                }

                @Override
                public void onSuccess(ImageRequest<Bitmap> req, List<Bitmap> imageIn) {


                    isv.setImage(imageIn.get(0));
                }
            });
        }


    }


}
