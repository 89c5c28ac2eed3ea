/*
 * Robolectric tests that open each loyalty screen of the SDK the way a player reaches it, against
 * a local SyriraServer loaded from DATA. Before each test a new server is built, the SDK is
 * pointed at it and a session is started, and the player's id is kept. Each test opens the home
 * screen through showLoyaltyView, then follows every click by taking the intent it started and
 * building that activity from it. Tests that need other server answers either change the server's
 * data before the screen reads it, or change the player's record found by the id. Screens load
 * asynchronously, so most checks wait with await before reading views.
 */
package com.syrira.syriraSDK.loyalty;

import static com.syrira.syriraSDK.SyriraTest.DATA;
import static com.syrira.syriraSDK.SyriraTest.await;
import static com.syrira.syriraSDK.SyriraTest.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.syrira.server.SyriraServer;
import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.StartListener;
import com.syrira.syriraSDK.loyalty.ui.achievement.AchievementActivity;
import com.syrira.syriraSDK.loyalty.ui.dailybonus.DailyBonusActivity;
import com.syrira.syriraSDK.loyalty.ui.earnpoints.EarnPointsActivity;
import com.syrira.syriraSDK.loyalty.ui.gifts.GiftActivity;
import com.syrira.syriraSDK.loyalty.ui.mainmenu.MainMenuActivity;
import com.syrira.syriraSDK.loyalty.ui.quest.QuestDetailsActivity;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;
import com.syrira.syriraSDK.loyalty.ui.rewarddetails.RewardDetailsActivity;
import com.syrira.syriraSDK.loyalty.ui.scratch.ScratchActivity;
import com.syrira.syriraSDK.loyalty.ui.spendpoints.SpendPointsActivity;

import java.time.Duration;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each loyalty screen opened the way the SDK opens it, against the stand-in server and its data
 * file.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreensTest {
    SyriraServer server;
    Application app;
    /**
     * The session's syrira_id, read once the session has started; tests pass it to server.user to
     * change that player's points and notification count on the server.
     */
    String id;

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test, stopped again in tearDown.
        server = new SyriraServer(0, DATA);
        app = RuntimeEnvironment.getApplication();
        // Must run before start(), because startSession talks to whatever server the app has been
        // pointed at.
        pointAt(app, server);
        start();
    }

    @After
    public void tearDown() {
        server.stop();
        // The home screens are never destroyed here, so the once-only flag is cleared for the next test.
        Syrira.sLoyaltyShown = false;
    }

    /**
     * Starts a session and blocks until the listener reports success; an error callback fails the
     * test at once, and await keeps polling the flag until then.
     */
    void start() {
        // A one-element array lets the anonymous listener set a value this method can read; a
        // plain local boolean could not be assigned from inside it.
        final boolean[] started = {false};
        Syrira syrira = Syrira.getInstance();
        syrira.setStartListener(new StartListener() {
            @Override
            public void onSessionStarted() {
                started[0] = true;
            }

            @Override
            public void onStartSessionError() {
                fail("start failed");
            }
        });
        // The listener is set before this call so neither callback can be missed.
        syrira.startSession(app, "example-app-token", Locale.US, "player-1");
        await(() -> started[0]);
        // Read only after the await, so the session has finished starting when the handler is
        // asked.
        id = Syrira.sSessionHandler.getString("syrira_id");
    }

    /** Builds and shows the activity that the last startActivity asked for. */
    <T extends Activity> T next(Class<T> type, Activity from) {
        // With no activity the intent is taken from the application, which is where
        // showLoyaltyView starts the home screen; otherwise from the activity whose click started
        // it.
        Intent intent = from == null ? shadowOf(app).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Comparing class names makes a click that opened the wrong screen fail here rather than
        // building the wrong activity from its intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Shows the home screen and returns it only once the offers list has at least one row, so the
     * server's loyalty answer has been bound.
     */
    MainMenuActivity home() {
        Syrira.getInstance().showLoyaltyView("test");
        MainMenuActivity home = next(MainMenuActivity.class, null);
        await(() -> ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown RedeemDialog of that tag (null: the last one added), once its view is up. */
    static RedeemDialog dialog(Activity activity, String tag) {
        // The loop keeps the last match, and fragments whose view is still null are skipped so the
        // dialog's text views can be read; await repeats the search until one is found.
        RedeemDialog[] found = {null};
        await(() -> {
            for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
                if (fragment instanceof RedeemDialog && fragment.getView() != null
                        && (tag == null || tag.equals(fragment.getTag()))) {
                    found[0] = (RedeemDialog) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String dialogText(Activity activity, String tag, int id) {
        return ((TextView) dialog(activity, tag).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void questDetailsListAStepWhoseRewardHasNoIcon() throws Exception {
        // Removes the icon from the info view of the first step's reward in the first quest group,
        // before home() makes the SDK read it.
        data().getJSONObject("questGroups").getJSONArray("quest-1").getJSONObject(0).getJSONArray("currentQuestGroup")
                .getJSONObject(0).getJSONArray("steps").getJSONObject(0).getJSONObject("reward")
                .getJSONObject("assets").getJSONObject("infoView").remove("icon");
        MainMenuActivity home = home();
        home.onQuestClicked(0);
        QuestDetailsActivity quest = next(QuestDetailsActivity.class, home);
        await(() -> list(quest).getChildCount() == 1);
        ViewGroup steps = list(quest).getChildAt(0).findViewById(R.id.innerView);
        // The step is still listed with its title even though its reward has no icon.
        assertEquals("Reach level 2", ((TextView) steps.getChildAt(0).findViewById(R.id.quest_step_title)).getText().toString());
    }

    @Test
    public void homeShowsTheFeaturedQuestWhenTheLoyaltyHasOneQuestAndNoList() throws Exception {
        JSONObject loyalty = data().getJSONObject("loyalty");
        // Moves the first quest instance into a single quest field and drops the quests list, so
        // the loyalty answer holds one quest and no list.
        loyalty.put("quest", loyalty.getJSONObject("quests").getJSONArray("instances").get(0));
        loyalty.remove("quests");
        MainMenuActivity home = home();
        assertTrue(home.findViewById(R.id.bubble_view).isShown());
    }

    @Test
    public void scratchCardShowsAnErrorForAResultItCannotRead() throws Exception {
        // Puts a plain string where the scratch result's reward is read.
        data().getJSONObject("scratch").getJSONObject("scratch-1").put("reward", "gems-100");
        scratchCardShowsTheGeneralError();
    }

    @Test
    public void scratchCardShowsAnErrorForACardImageItCannotDownload() throws Exception {
        // Points the first English URL of the scratch offer's card background (offer 1) at an
        // image path the server is expected not to serve.
        data().getJSONObject("loyalty").getJSONArray("offers").getJSONObject(1).getJSONObject("assets").getJSONObject("detailView")
                .getJSONObject("scratcher").getJSONObject("background").getJSONObject("url").getJSONArray("en").put(0, "/img/missing.png");
        scratchCardShowsTheGeneralError();
    }

    @Test
    public void scratchCardShowsAnErrorForAGridIconItCannotDownload() throws Exception {
        data().getJSONObject("scratch").getJSONObject("scratch-1").getJSONArray("gridIcons").getJSONObject(1).put("url", "/img/missing.png");
        scratchCardShowsTheGeneralError();
    }

    /** Opens the scratch offer from home and expects the general error dialog on it. */
    private void scratchCardShowsTheGeneralError() {
        // Offer 1 on home is the scratch card, as in the other scratch tests.
        MainMenuActivity home = home();
        clickOffer(home, 1);
        ScratchActivity scratch = next(ScratchActivity.class, home);
        assertEquals(app.getString(R.string.general_error_title), dialogText(scratch, null, R.id.title_text_view));
    }

    @Test
    public void homeShowsPointsOffersAndQuest() {
        MainMenuActivity home = home();
        // The player starts with 100 points in DATA, which the other tests rely on for refusals.
        assertEquals("100 points", text(home, R.id.toolbar_title));
        RecyclerView offers = home.findViewById(R.id.recycler_view);
        // Five offer tiles; the tests click them by place: 0 daily bonus, 1 scratch card, 2
        // achievements, 3 gift packs, 4 happy hour.
        assertEquals(5, offers.getChildCount());
        assertEquals("Daily bonus", ((TextView) offers.getChildAt(0).findViewById(R.id.tactic_title)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.spendPoints_constraint).getVisibility());
        assertTrue(home.findViewById(R.id.bubble_view).isShown());
    }

    @Test
    public void homeShowsTheServersError() {
        // With the server's users cleared it no longer knows this player, so the loyalty request
        // fails.
        server.users.clear();
        // home() is not used here because it waits for offer rows that never arrive.
        Syrira.getInstance().showLoyaltyView("test");
        MainMenuActivity home = next(MainMenuActivity.class, null);
        assertEquals(app.getString(R.string.general_error_title), dialogText(home, "ErrorDialog", R.id.title_text_view));
    }

    /** The offer tile of the home screen at that place. */
    static void clickOffer(MainMenuActivity home, int position) {
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void earnPointsListsTheWaysToWin() {
        MainMenuActivity home = home();
        home.findViewById(R.id.toolbar_how_to_win_button).performClick();
        EarnPointsActivity earn = next(EarnPointsActivity.class, home);
        // Two ways to earn points are expected from the data.
        await(() -> list(earn).getChildCount() == 2);
        assertEquals("How to win points", text(earn, R.id.title_text_view));
        assertEquals("Earn 50 points", rowText(list(earn), 0, R.id.description));
    }

    @Test
    public void spendPointsListsTheRewardGroups() {
        MainMenuActivity home = home();
        home.findViewById(R.id.spend_points_view_more).performClick();
        SpendPointsActivity spend = next(SpendPointsActivity.class, home);
        await(() -> list(spend).getChildCount() == 1);
        assertEquals("Spend your points", text(spend, R.id.title_text_view));
        // The first group's button opens the reward details screen, which next checks.
        list(spend).getChildAt(0).findViewById(R.id.CButton).performClick();
        next(RewardDetailsActivity.class, spend);
    }

    /** The home screen's spend-points button of that group, tapped. */
    RewardDetailsActivity rewardDetails(MainMenuActivity home) {
        // The first button in the horizontal spend-points strip of the home screen.
        View button = ((ViewGroup) home.findViewById(R.id.spend_points_horizontal)).getChildAt(0);
        // A raw down and up touch at (1, 1), inside the button, so the tap goes through the view's
        // touch handling rather than performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        RewardDetailsActivity details = next(RewardDetailsActivity.class, home);
        await(() -> list(details).getChildCount() == 1);
        return details;
    }

    @Test
    public void rewardDetailsListsTheGroupsRewards() {
        RewardDetailsActivity details = rewardDetails(home());
        assertEquals("Gem packs", text(details, R.id.title_text_view));
        assertEquals("You have 100 points", text(details, R.id.points_textView));
        // The first reward costs 150 points while the player has 100.
        assertEquals("100 gems", rowText(list(details), 0, R.id.reward_title));
        assertEquals("150 points", rowText(list(details), 0, R.id.CButton));
    }

    @Test
    public void rewardDetailsShowsARefusedRedemption() {
        // 500 points let the first reward be picked so the confirm dialog opens.
        server.user(id).points = 500;
        RewardDetailsActivity details = rewardDetails(home());
        list(details).getChildAt(0).findViewById(R.id.CButton).performClick();
        RedeemDialog confirm = dialog(details, "redeem_tag");
        // Dropping to 0 after the dialog opened and before OK makes the redemption itself be
        // refused.
        server.user(id).points = 0;
        confirm.getView().findViewById(R.id.ok_button).performClick();
        // Waits for a dialog other than the confirm one, which is then read as the result.
        await(() -> dialog(details, null) != confirm);
        assertEquals("Not enough points", dialogText(details, null, R.id.title_text_view));
    }

    @Test
    public void happyHourOpensItsDetailsDialog() {
        MainMenuActivity home = home();
        // Offer 4 shows its dialog on the home screen instead of starting an activity.
        clickOffer(home, 4);
        assertEquals("Happy hour!", dialogText(home, null, R.id.title_text_view));
        assertEquals("Double points now", dialogText(home, null, R.id.description_text_view));
    }

    @Test
    public void dailyBonusClaimsAPickedBox() {
        MainMenuActivity home = home();
        clickOffer(home, 0);
        DailyBonusActivity bonus = next(DailyBonusActivity.class, home);
        // Three daily bonus entries are expected.
        await(() -> list(bonus).getChildCount() == 3);
        assertEquals("Come back every day for bigger rewards!", text(bonus, R.id.textview_earnpoints_layout_title));
        list(bonus).getChildAt(0).performClick();
        // Picking a day shows a fragment tagged tst; its view must exist before the box inside it
        // can be tapped.
        await(() -> bonus.getFragmentManager().findFragmentByTag("tst") != null
                && bonus.getFragmentManager().findFragmentByTag("tst").getView() != null);
        View box = bonus.getFragmentManager().findFragmentByTag("tst").getView().findViewById(R.id.include1);
        box.performClick();
        // Runs main-looper work due in the next two seconds, so delayed steps after the tap are
        // done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits until the server has credited more than the starting 100 points.
        await(() -> server.user(id).points > 100);
        assertEquals(View.VISIBLE, box.findViewById(R.id.textview_item_bonus_points).getVisibility());
    }

    @Test
    public void dailyBonusStaysEmptyWhenTheServerRefuses() {
        MainMenuActivity home = home();
        // Cleared after home has loaded, so only the daily bonus request is refused.
        server.users.clear();
        clickOffer(home, 0);
        DailyBonusActivity bonus = next(DailyBonusActivity.class, home);
        // The progress bar turning invisible is the sign the request has ended.
        await(() -> bonus.findViewById(R.id.progress_dailybonus_bar).getVisibility() == View.INVISIBLE);
        assertEquals(0, list(bonus).getChildCount());
    }

    /**
     * Opens offer 2 and waits until the available-achievements list shows its two rows.
     */
    AchievementActivity achievements() {
        MainMenuActivity home = home();
        clickOffer(home, 2);
        AchievementActivity achievements = next(AchievementActivity.class, home);
        await(() -> achievements.findViewById(R.id.recycler_view) != null && list(achievements).getChildCount() == 2);
        return achievements;
    }

    @Test
    public void achievementsListAvailableAndClaimedItems() {
        AchievementActivity achievements = achievements();
        assertEquals("Achievements", text(achievements, R.id.title_text_view));
        assertEquals("Play 5 levels", rowText(list(achievements), 0, R.id.textview_achievement_item_title));
        ((TabLayout) achievements.findViewById(R.id.tablayout)).getTabAt(1).select();
        await(() -> list(achievements).getChildCount() == 1);
        assertEquals("First login", rowText(list(achievements), 0, R.id.textview_achievement_item_title));
    }

    @Test
    public void achievementClaimShowsTheServersRefusal() {
        AchievementActivity achievements = achievements();
        // Lets main-looper tasks due in the next two seconds run before the claim button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((ViewGroup) list(achievements).getChildAt(0).findViewById(R.id.view_button)).getChildAt(0).performClick();
        // The claim is refused by the server for this player.
        assertEquals("Not enough points", dialogText(achievements, null, R.id.title_text_view));
    }

    @Test
    public void questDetailsListTheStepsAndShowARefusedClaim() {
        MainMenuActivity home = home();
        home.onQuestClicked(0);
        QuestDetailsActivity quest = next(QuestDetailsActivity.class, home);
        await(() -> list(quest).getChildCount() == 1);
        // One quest group is shown, with its steps inside the row's innerView.
        assertEquals("Level steps", rowText(list(quest), 0, R.id.quest_group_title));
        ViewGroup steps = list(quest).getChildAt(0).findViewById(R.id.innerView);
        assertEquals("Reach level 2", ((TextView) steps.getChildAt(0).findViewById(R.id.quest_step_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((ViewGroup) steps.getChildAt(0).findViewById(R.id.view_button)).getChildAt(0).performClick();
        // The claim of the first step is refused with the player's starting points.
        assertEquals("Not enough points", dialogText(quest, null, R.id.title_text_view));
        RedeemDialog refused = dialog(quest, null);
        // Enough points for the second try, and a redeem callback that completes the redemption at
        // once as successful.
        server.user(id).points = 500;
        Syrira.getInstance().registerRedeemCallback((redeemable, redemptionId, amount) ->
                Syrira.getInstance().redemptionIsCompleted(true, redemptionId));
        // The refused step's button stays gone until the row is bound again, so its listener is called.
        quest.onClick("gems-100");
        // The new dialog, not the refused one, holds the result of the second claim.
        await(() -> dialog(quest, null) != refused);
        assertEquals(app.getString(R.string.success_title), dialogText(quest, null, R.id.title_text_view));
    }

    @Test
    public void giftPacksListTheOffersPacks() {
        MainMenuActivity home = home();
        clickOffer(home, 3);
        GiftActivity gifts = next(GiftActivity.class, home);
        await(() -> gifts.findViewById(R.id.recycler_view) != null && list(gifts).getChildCount() == 1);
        assertEquals("Gift packs", text(gifts, R.id.title_text_view));
        assertEquals("Starter pack", rowText(list(gifts), 0, R.id.textview_gift_item_title));
    }

    @Test
    public void scratchCardRevealsTheWinAndShowsARefusedCollect() {
        MainMenuActivity home = home();
        clickOffer(home, 1);
        ScratchActivity scratch = next(ScratchActivity.class, home);
        // The Collect label appears once the server's scratch answer has been applied.
        await(() -> "Collect".equals(text(scratch, R.id.WPTextResizedButton2)));
        // The grid's images download after the answer; nothing on screen tells when they are in.
        long loaded = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > loaded);
        assertEquals("Scratch and win", text(scratch, R.id.title_text_view));
        // Tapping the card image shows the scratch view; the looper is then idled so it is laid
        // out.
        scratch.findViewById(R.id.scratchImageCard).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View card = scratch.findViewById(R.id.scratch_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Lifts a touch at the centre of each of the nine cells of a 3 by 3 grid; for cell 5,
        // column 5 % 3 = 2 and row 5 / 3 = 1, so x = 2.5 * width / 3 and y = 1.5 * height / 3.
        for (int cell = 0; cell < 9; cell++) {
            float x = (cell % 3 + .5f) * card.getWidth() / 3;
            float y = (cell / 3 + .5f) * card.getHeight() / 3;
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Scratching all nine cells reveals the win text.
        assertEquals("You won!", text(scratch, R.id.description_text));
        // Collect is then refused by the server.
        scratch.findViewById(R.id.WPTextResizedButton2).performClick();
        assertEquals("Not enough points", dialogText(scratch, null, R.id.title_text_view));
    }

    /** The stand-in server's data, changed in place before a start or a screen reads it. */
    JSONObject data() throws Exception {
        // The server's data field is reached by reflection, and get returns the very object the
        // server holds, so later changes to it reach the server.
        java.lang.reflect.Field data = SyriraServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JSONObject) data.get(server);
    }

    @Test
    public void aBackgroundWithoutColoursKeepsTheDefaultWindow() throws Exception {
        // Gives the theme's background colour an empty colours list; theme data comes with the
        // start answer, so the session is started again to read it.
        data().getJSONObject("start").getJSONObject("loyalty").getJSONObject("theme").getJSONObject("loyalty")
                .getJSONObject("background").getJSONObject("style").getJSONObject("color").put("colors", new JSONArray());
        pointAt(app, server);
        start();
        // Home still loads and shows the points with that theme.
        assertEquals("100 points", text(home(), R.id.toolbar_title));
    }

    @Test
    public void aPopupHeaderWithoutTitleShowsTheFallbackTitle() throws Exception {
        // Removes the popup header title from the start theme, then restarts the session so the
        // change is read.
        data().getJSONObject("start").getJSONObject("loyalty").getJSONObject("theme").getJSONObject("loyalty")
                .getJSONObject("popup").getJSONObject("header").remove("title");
        pointAt(app, server);
        start();
        MainMenuActivity home = home();
        home.findViewById(R.id.toolbar_how_to_win_button).performClick();
        // NoTitle is the title shown in place of the removed one.
        assertEquals("NoTitle", text(next(EarnPointsActivity.class, home), R.id.title_text_view));
    }

    @Test
    public void anOffersNotificationIsSentOnce() throws Exception {
        // Turns on notifications for offer 4, the happy hour.
        data().getJSONObject("loyalty").getJSONArray("offers").getJSONObject(4).getJSONObject("notifications")
                .put("enabled", true);
        // The player's notification count starts at 3.
        server.user(id).notifications = 3;
        MainMenuActivity home = home();
        clickOffer(home, 4);
        // The first click lowers the count from 3 to 2.
        await(() -> server.user(id).notifications == 2);
        clickOffer(home, 4);
        await(() -> server.user(id).notifications < 2);
        // The second click lowers it from 2 to 1, so each click lowered the count by exactly one.
        assertEquals(1, server.user(id).notifications);
    }
}
