/*
 * Drives the SDK's public calls through a local server loaded from the DATA file and checks both
 * the callbacks the host gets and the events the server records. setUp makes a new server, points
 * the app's manifest metadata at it and resets the SDK's statics, so every test begins with an
 * unstarted SDK; tearDown stops that server. Most tests first call start, which waits for the
 * start listener and keeps the user id the SDK stored; sent, adEvents and redemptionStatus then
 * read that user's records on the server while holding the server's lock. Asynchronous work is
 * waited on with await, which idles the main looper between checks.
 */
package com.syrira.syriraSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syrira.server.SyriraServer;
import com.syrira.syriraSDK.api.ApiCallback;
import com.syrira.syriraSDK.api.IAdListener;
import com.syrira.syriraSDK.api.IAppOptions;
import com.syrira.syriraSDK.api.ResponseListener;
import com.syrira.syriraSDK.api.JSONEventListener;
import com.syrira.syriraSDK.api.NotificationBalanceListener;
import com.syrira.syriraSDK.api.RewardUnlockListener;
import com.syrira.syriraSDK.api.StartListener;
import com.syrira.syriraSDK.api.StoreItem;
import com.syrira.syriraSDK.api.StringListener;
import com.syrira.syriraSDK.interstitial.ui.InterstitialActivity;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.model.iad.IAdChild;
import com.syrira.syriraSDK.loyalty.model.iad.IAdModel;
import com.syrira.syriraSDK.loyalty.model.iad.IAdResponse;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.loyalty.redemption.RedemptionBase;
import com.syrira.syriraSDK.loyalty.redemption.RedemptionCallback;
import com.syrira.syriraSDK.loyalty.redemption.RewardRedemption;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.loyalty.model.redeemable.Redeemable;
import com.syrira.syriraSDK.preferences.EncryptedPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The SDK's public calls against the stand-in server, as a host app makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class SyriraTest {
    /**
     * A relative path, resolved against the working directory, so the tests expect to run from the
     * project root; queriesGetTheirAnswers also reads this file to compare answers with the
     * records they come from.
     */
    public static final File DATA = new File("stubs/syrira/server.json");

    SyriraServer server;
    Application app;
    Syrira syrira;
    /**
     * Set by start; sent, adEvents and redemptionStatus look up the server user by it, so they are
     * only usable after start.
     */
    String id;

    @Before
    public void setUp() throws Exception {
        // Every test gets its own server object, stopped again in tearDown.
        server = new SyriraServer(0, DATA);
        app = RuntimeEnvironment.getApplication();
        pointAt(app, server);
        // Called after pointAt has cleared the static instance field, so this test works with a
        // newly built SDK object.
        syrira = Syrira.getInstance();
    }

    /** Points the SDK's settings at the server and clears what an earlier test left in its statics. */
    public static void pointAt(Application app, SyriraServer server) throws Exception {
        // The metadata is edited in place on the package info Robolectric holds, so the SDK finds
        // the server address, and the CDN address formed by appending "cdn", when it reads its
        // settings.
        android.os.Bundle meta = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString("syrira_server", server.url());
        meta.putString("syrira_cdn", server.url() + "cdn");
        // The SDK keeps its singletons in statics, which outlive Robolectric's application.
        for (Class<?> c : new Class<?>[]{Syrira.class, LoyaltyManager.class,
                com.syrira.syriraSDK.analytics.SessionManager.class}) {
            // Clears each listed class's private static field named instance through reflection.
            setStatic(c, "instance", null);
        }
        // The remaining statics are public enough to be reset directly, so no test inherits a
        // context, an initialized or locked state, or a shown-loyalty flag from an earlier one.
        ActivityMonitor.instance = null;
        Syrira.sContext = null;
        Syrira.sInitialized = false;
        Syrira.lockSDK = false;
        Syrira.sLoyaltyShown = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets a static field by name, private ones included; getDeclaredField only searches the class
     * itself, so the field must be declared on c, and a wrong name throws NoSuchFieldException.
     */
    public static void setStatic(Class<?> c, String name, Object value) throws Exception {
        java.lang.reflect.Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until done, for up to 10 s. */
    public static void await(BooleanSupplier done) {
        // The condition is checked before any looper work, so a condition already true returns at
        // once without running queued tasks.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each round runs pending main-thread work, then sleeps 10 ms so background threads
            // can progress before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts a session for player-1 and blocks until the start listener reports success; a start
     * error fails the test at once.
     */
    String start() {
        // A one-element array, so the anonymous listener can set a flag that the lambda passed to
        // await can read.
        final boolean[] started = {false};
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
        // This token matches the server data; anUnknownTokenIsAStartError shows that any other
        // token fails.
        syrira.startSession(app, "example-app-token", Locale.US, "player-1");
        await(() -> started[0]);
        // The user id the server assigned, read back from the SDK's session store under
        // "syrira_id".
        id = Syrira.sSessionHandler.getString("syrira_id");
        return id;
    }

    /** The messages of that type that the server got from the user, in order. */
    List<JSONObject> sent(String type) {
        // Reads under the server's own lock and returns a new list of payloads; an event of the
        // type without a payload adds a null entry.
        synchronized (server) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : server.user(id).events) {
                if (event.optString("type").equals(type)) {
                    found.add(event.optJSONObject("payload"));
                }
            }
            return found;
        }
    }

    /**
     * At least count messages, not exactly count, so tests that need an exact number check the
     * size afterwards.
     */
    void awaitSent(String type, int count) {
        await(() -> sent(type).size() >= count);
    }

    @Test
    public void startSessionStartsAndReportsFirstRunAndOpen() {
        start();
        assertEquals("user-1", id);
        awaitSent("OPEN", 1);
        awaitSent("FIRST_RUN", 1);
        JSONObject start = sent("WP_START_SESSION_COMMAND").get(0);
        assertEquals("Syrira", start.optString("publisher"));
        // No await here: loyalty is already ready with the user's 100 points when start returns.
        assertTrue(LoyaltyManager.getInstance().ready);
        assertEquals(100, LoyaltyManager.getInstance().currentPoints);
    }

    @Test
    public void startSessionRefusesAnEmptyToken() {
        try {
            // The empty token is rejected synchronously, before any context is stored, so sContext
            // stays null.
            syrira.startSession(app, "", Locale.US, null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertNull(Syrira.sContext);
        }
    }

    @Test
    public void anUnknownTokenIsAStartError() {
        final boolean[] error = {false};
        syrira.setStartListener(new StartListener() {
            @Override
            public void onSessionStarted() {
                fail();
            }

            @Override
            public void onStartSessionError() {
                error[0] = true;
            }
        });
        // Unlike the empty token this one passes the argument check and fails only at the server,
        // so the error callback arrives asynchronously and no user id is stored.
        syrira.startSession(app, "other-token", Locale.US, null);
        await(() -> error[0]);
        assertNull(Syrira.sSessionHandler.getString("syrira_id"));
    }

    @Test
    public void aStartWithNoImagesToPreloadCompletes() throws Exception {
        // Removes the image list from the start response's loyalty section through the server's
        // private data field, so the start has nothing to preload.
        java.lang.reflect.Field data = SyriraServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JSONObject) data.get(server)).getJSONObject("start").getJSONObject("loyalty").remove("images");
        start();
        assertTrue(LoyaltyManager.getInstance().ready);
    }

    @Test
    public void refreshLoyaltyStartsAgainForTheSameUserAndTellsTheLoyaltyListener() {
        start();
        final List<Boolean> enabled = new ArrayList<>();
        // The listener is set after start, yet a single refresh leads to two calls, both true.
        syrira.setLoyaltyListener(enabled::add);
        syrira.refreshLoyalty();
        await(() -> enabled.size() == 2);
        assertEquals(Arrays.asList(true, true), enabled);
        // The refresh sends a second start command, now reporting lastStringTable 1, and the
        // server still holds one user, so no new user was made.
        assertEquals(2, sent("WP_START_SESSION_COMMAND").size());
        assertEquals(1, sent("WP_START_SESSION_COMMAND").get(1).optLong("lastStringTable"));
        assertEquals(1, server.users.size());
    }

    @Test
    public void openIsTrackedOncePerDayUnlessForced() {
        start();
        awaitSent("OPEN", 1);
        // A second trackOpen on the same day and a second trackFirstRun send nothing;
        // forceTrackOpen sends another OPEN, giving two in all.
        syrira.trackOpen();
        syrira.trackFirstRun();
        syrira.forceTrackOpen();
        // The action is sent after the calls above and used as a marker: once it has arrived, the
        // counts of the earlier events are checked.
        syrira.trackAction("marker", null);
        awaitSent("INAPP_ACTION", 1);
        assertEquals(2, sent("OPEN").size());
        assertEquals(1, sent("FIRST_RUN").size());
    }

    @Test
    public void trackingCallsSendTheirPayloads() throws Exception {
        start();
        syrira.trackTime(20000);
        syrira.trackBalance("gems", 10, 25, "shop");
        syrira.trackKVP("level", "7");
        HashMap<String, String> profile = new HashMap<>();
        profile.put("name", "Ada");
        syrira.trackUserProfile(profile);
        // The action data is a JSON string and arrives as a nested object under "data".
        syrira.trackAction("boss", "{\"boss\":\"dragon\"}");
        awaitSent("INAPP_ACTION", 1);
        // Each tracking call has its own event type; the time arrives as the string "20000", the
        // balance as the number 25 under currentBalance.
        assertEquals("20000", sent("TIME_SPENT").get(0).getString("timeSpent"));
        assertEquals(25, sent("WP_BALANCE_CHANGED_EVENT").get(0).getLong("currentBalance"));
        assertEquals("7", sent("WP_TRACK_KVP_COMMAND").get(0).getString("level"));
        assertEquals("Ada", sent("WP_USER_PROFILE_EVENT").get(0).getString("name"));
        assertEquals("dragon", sent("INAPP_ACTION").get(0).getJSONObject("data").getString("boss"));
    }

    @Test
    public void excludedEventsAreNotSent() {
        start();
        // Events are excluded by the type name the server sees, here TIME_SPENT.
        syrira.setExcludeEvents(new ArrayList<>(Collections.singletonList("TIME_SPENT")));
        syrira.trackTime(20000);
        // The action is the marker whose arrival shows the excluded event would have been sent by
        // then.
        syrira.trackAction("marker", null);
        awaitSent("INAPP_ACTION", 1);
        assertTrue(sent("TIME_SPENT").isEmpty());
    }

    @Test
    public void earnedPointsReachTheBalanceUnlockAndNotificationListeners() {
        start();
        final List<Redeemable> balance = new ArrayList<>();
        final List<Redeemable> unlocked = new ArrayList<>();
        final int[] notifications = {-1};
        syrira.setBalanceIncreasedListener((NotificationBalanceListener) (event, rewards) -> balance.addAll(rewards));
        syrira.setRewardUnlockedListener((RewardUnlockListener) (event, rewards) -> unlocked.addAll(rewards));
        syrira.setNotificationListener(total -> notifications[0] = total);
        // Setting the notification listener calls it at once with the current count, 0, before any
        // points are earned.
        assertEquals(0, notifications[0]);
        // level_up earns 50 points: the server balance goes from 100 to 150, which unlocks
        // gems_100 and raises the notification count to 1.
        syrira.trackAction("level_up", null);
        await(() -> !unlocked.isEmpty() && notifications[0] == 1);
        assertEquals(50, balance.get(0).getAmount());
        assertEquals("gems_100", unlocked.get(0).getSku());
        assertEquals(150, server.user(id).points);
    }

    @Test
    public void tagsChangeTheAdTagsTheHostIsTold() {
        start();
        final List<String> tags = new ArrayList<>();
        // The listener replaces its list with each set of tags it is told; the second argument is
        // a list with one supplier of the ad type.
        syrira.setAdsTagListener((com.syrira.syriraSDK.api.AdsListener) (type, list) -> {
            tags.clear();
            tags.addAll(list);
        }, Collections.singletonList(() -> "INTERSTITIAL"));
        syrira.addTag("vip");
        await(() -> tags.contains("vip"));
        // After the removal the tags the host is told go back to the single tag "shop".
        syrira.removeTag("vip");
        awaitSent("WP_REMOVE_TAG_COMMAND", 1);
        await(() -> tags.equals(Collections.singletonList("shop")));
    }

    @Test
    public void purchasesAreTrackedWithTheirPricingAndAnInvalidCurrencyIsRefused() throws Exception {
        start();
        // Waits until the SKU data from the start maps gems_100 to pricing test pt-1.
        await(() -> "pt-1".equals(syrira.getSkus(Collections.singletonList("gems_100")).get("gems_100")));
        // XYZ is refused as a currency and sends nothing; only the EUR purchase reaches the
        // server, with the pricing test id under dpData.
        syrira.trackPurchase(4.99, "XYZ", "order-0", "gems_100", "token-0", "");
        syrira.trackPurchase(4.99, "EUR", "order-1", "gems_100", "token-1", "");
        awaitSent("PURCHASE", 1);
        JSONObject purchase = sent("PURCHASE").get(0);
        assertEquals("EUR", purchase.getString("currency"));
        assertEquals("pt-1", purchase.getJSONObject("dpData").getString("pricingTestId"));
        assertEquals(1, sent("PURCHASE").size());
        final String[] status = {null};
        syrira.getPurchaseStatus("gems_100", new ApiCallback() {
            @Override
            public void onResponse(String response) {
                status[0] = response;
            }

            @Override
            public void onFailure(String error) {
                fail(error);
            }
        });
        await(() -> status[0] != null);
        assertTrue(new JSONObject(status[0]).getBoolean("purchased"));
    }

    @Test
    public void getSkusGivesValidTokensAndDropsExpiredOnes() {
        start();
        await(() -> Syrira.sSkuMapHandler.getString("gems_100") != null);
        // Adds an entry whose sale window starts at 1 and ends at 2, long past, so it counts as
        // expired.
        Syrira.sSkuMapHandler.putString("old_sku",
                "{\"sku\":\"old_sale\",\"idPT\":\"pt-0\",\"start\":1,\"end\":2,\"status\":\"active\",\"group\":\"A\"}");
        // For each requested SKU the map holds its pricing test id while valid, the SKU itself
        // when expired and nothing when unknown; the expired entry is also removed from the store.
        HashMap<String, String> skus = syrira.getSkus(Arrays.asList("gems_100", "old_sku", "none"));
        assertEquals("pt-1", skus.get("gems_100"));
        assertEquals("old_sku", skus.get("old_sku"));
        assertNull(skus.get("none"));
        assertNull(Syrira.sSkuMapHandler.getString("old_sku"));
        syrira.trackAction("marker", null);
        awaitSent("INAPP_ACTION", 1);
        List<String> actions = new ArrayList<>();
        // The fetch and the expiry are each reported as a DP_EVENT, with actions DPT_FETCH and
        // DPT_OFF.
        for (JSONObject dp : sent("DP_EVENT")) {
            actions.add(dp.optString("action"));
        }
        assertTrue(actions.toString(), actions.containsAll(Arrays.asList("DPT_FETCH", "DPT_OFF")));
    }

    @Test
    public void storeCallsShareTheStoreSession() throws Exception {
        start();
        StoreItem item = new StoreItem.Builder().withSku("gems_100").withCurrency("EUR").withPrice(4.99).build();
        // The impression opens a store session; the intent and exit events that follow carry the
        // same storeSessionId.
        syrira.trackStoreImpression("shop", Collections.singletonList(item));
        syrira.trackPurchaseIntent(item);
        syrira.trackStoreExit("shop");
        awaitSent("WP_STORE_EXIT_EVENT", 1);
        String session = sent("WP_STORE_IMPRESSION_EVENT").get(0).getString("storeSessionId");
        assertEquals(session, sent("WP_PURCHASE_INTENT_EVENT").get(0).getString("storeSessionId"));
        assertEquals(session, sent("WP_STORE_EXIT_EVENT").get(0).getString("storeSessionId"));
        assertEquals("gems_100", sent("WP_PURCHASE_INTENT_EVENT").get(0).getJSONObject("item").getString("sku"));
    }

    /** A JSON listener that keeps what it gets. */
    static final class Reply implements JSONEventListener {
        /**
         * Null until onSuccess runs, which is what queriesGetTheirAnswers waits on; onError fails
         * the test.
         */
        JSONObject json;

        @Override
        public void onSuccess(JSONObject response) {
            json = response;
        }

        @Override
        public void onError() {
            fail();
        }
    }

    @Test
    public void queriesGetTheirAnswers() throws Exception {
        start();
        // Read as UTF-8 so the detail, quest and scratch answers can be compared with the exact
        // records they come from.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), "UTF-8"));
        Reply points = new Reply();
        Reply inventory = new Reply();
        Reply detail = new Reply();
        Reply quest = new Reply();
        Reply scratch = new Reply();
        Reply status = new Reply();
        syrira.queryPointsForEvent("level_up", null, points);
        syrira.getInventoryRequest(Collections.singletonList(1), Collections.singletonList(0), inventory);
        syrira.viewDetailsRequest("gems-100", "reward", detail);
        syrira.viewQuestDetailsRequest("quest-1", 0, quest);
        syrira.viewScratchRequest("scratch-1", scratch);
        syrira.statusUpdateScratchRequest("scratch-1", "used", status);
        // All six requests are in flight together; the wait ends only when every Reply holds an
        // answer.
        await(() -> points.json != null && inventory.json != null && detail.json != null && quest.json != null
                && scratch.json != null && status.json != null);
        assertEquals(50, points.json.getInt("points"));
        assertEquals(1, inventory.json.getJSONArray("items").length());
        assertEquals("gems-100", inventory.json.getJSONArray("items").getJSONObject(0).getString("id"));
        // Compared as serialized JSON, so key order has to match as well as the values.
        assertEquals(data.getJSONObject("details").getJSONObject("gems-100").toString(), detail.json.toString());
        assertEquals(data.getJSONObject("questGroups").getJSONArray("quest-1").getJSONObject(0).toString(),
                quest.json.toString());
        assertEquals(data.getJSONObject("scratch").getJSONObject("scratch-1").toString(), scratch.json.toString());
        assertEquals("used", status.json.getString("status"));
    }

    @Test
    public void getLoyaltyGivesTheUsersPoints() throws Exception {
        start();
        final String[] loyalty = {null};
        // The answer is raw JSON text with the balance at loyalty.points.current.
        syrira.getLoyalty(null, (StringListener) response -> loyalty[0] = response);
        await(() -> loyalty[0] != null);
        assertEquals(100, new JSONObject(loyalty[0]).getJSONObject("loyalty").getJSONObject("points").getInt("current"));
    }

    @Test
    public void eventsWaitOfflineAndGoOnceOnline() {
        start();
        awaitSent("OPEN", 1);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the SDK treats the device as offline, so the action is kept in
        // the local database instead of being sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        syrira.trackAction("offline", null);
        await(() -> Syrira.mDatabaseLayer.loadEvents(30).size() == 1);
        assertTrue(sent("INAPP_ACTION").isEmpty());
        // With the network back, onPause leads to the stored event being sent and the table
        // emptied.
        shadowOf(cm).setActiveNetworkInfo(online);
        syrira.onPause();
        awaitSent("INAPP_ACTION", 1);
        await(() -> Syrira.mDatabaseLayer.loadEvents(30).isEmpty());
    }

    @Test
    public void anEventRowWithoutMessageHoldsNoLaterEventBack() throws Exception {
        start();
        awaitSent("OPEN", 1);
        // A row kept from the table before version 7, which had no message column.
        java.lang.reflect.Field database = Syrira.mDatabaseLayer.getClass().getDeclaredField("database");
        database.setAccessible(true);
        // The row has only id, category and sequence and no message; the later level_up must still
        // be sent and both rows must leave the table.
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("id", "old-1");
        row.put("category", "OPEN");
        row.put("sequence", 0);
        ((android.database.sqlite.SQLiteDatabase) database.get(Syrira.mDatabaseLayer)).insert("events", null, row);
        syrira.trackAction("level_up", null);
        awaitSent("INAPP_ACTION", 1);
        await(() -> Syrira.mDatabaseLayer.loadEvents(30).isEmpty());
    }

    @Test
    public void storedDataIsEncrypted() {
        start();
        // The raw file name repeats the package name; read as plain preferences it must show
        // neither the key nor the id.
        String file = app.getPackageName() + app.getPackageName() + ".xnd_sdk_prefs";
        String raw = app.getSharedPreferences(file, 0).getAll().toString();
        assertFalse(raw, raw.contains("syrira_id") || raw.contains(id));
        // Read back through EncryptedPreferences with an AesHelper built from the package name,
        // the same id comes out.
        assertEquals(id, new EncryptedPreferences(app, app.getPackageName() + ".xnd_sdk_prefs", new com.syrira.syriraSDK.utils.AesHelper(
                app.getPackageName())).getString("syrira_id", null));
    }

    @Test
    public void foregroundTimeOver15SecondsIsTracked() {
        start();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The activity stays visible for 20 s of looper time, past the 15 s threshold, so pausing
        // and stopping it reports at least 20000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        screen.pause().stop();
        // The extra second lets work scheduled after the stop run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        awaitSent("TIME_SPENT", 1);
        assertTrue(Long.parseLong(sent("TIME_SPENT").get(0).optString("timeSpent")) >= 20000);
    }

    @Test
    public void iconDisplaysGoToTheAnalytics() {
        start();
        syrira.trackLoyIconDisplay("home");
        // The icon display shows up in the server's analytics sessions for the user rather than as
        // an event.
        await(() -> server.user(id).analyticsSessions > 0);
    }

    @Test
    public void showLoyaltyViewOpensTheLoyaltyScreenOnce() {
        start();
        // The first call starts MainMenuActivity; the second starts nothing, so the screen opens
        // once.
        syrira.showLoyaltyView("button");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.syrira.syriraSDK.loyalty.ui.mainmenu.MainMenuActivity", intent.getComponent().getClassName());
        syrira.showLoyaltyView("button");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An ad listener that keeps what it is told. */
    static final class AdCalls implements IAdListener {
        /**
         * Records every callback in order, with the error or action appended, so tests compare
         * whole sequences.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onFailed(String error) {
            calls.add("failed " + error);
        }

        @Override
        public void onOpened() {
            calls.add("opened");
        }

        @Override
        public void onClosed() {
            calls.add("closed");
        }

        @Override
        public void onClick(String action) {
            calls.add("click " + action);
        }
    }

    /**
     * Options for an image ad, never HTML, of the given type and tag.
     */
    static IAppOptions options(final String adType, final String tag) {
        return new IAppOptions() {
            @Override
            public boolean isHtml() {
                return false;
            }

            @Override
            public boolean isImage() {
                return true;
            }

            @Override
            public String getAdType() {
                return adType;
            }

            @Override
            public String getTag() {
                return tag;
            }
        };
    }

    /**
     * The actions of the ad events the server recorded for the user, in order, read under the
     * server's lock.
     */
    List<String> adEvents() {
        synchronized (server) {
            List<String> actions = new ArrayList<>();
            for (JSONObject event : server.user(id).adEvents) {
                actions.add(event.optString("action"));
            }
            return actions;
        }
    }

    @Test
    public void showAdOpensTheInterstitialAndReportsItsButtons() {
        start();
        AdCalls ad = new AdCalls();
        // showAd loads the ad and starts InterstitialActivity; the started intent is used to build
        // the screen twice.
        syrira.showAd(options("INTERSTITIAL", "shop"), ad);
        final Intent[] opened = {null};
        // The ad loads asynchronously, so the started intent is polled for and kept for later.
        await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        InterstitialActivity screen = Robolectric.buildActivity(InterstitialActivity.class, opened[0]).setup().get();
        // The action button finishes the screen and reports a click carrying the ad's action.
        screen.findViewById(R.id.action_button).performClick();
        assertTrue(screen.isFinishing());
        // A second screen from the same intent is closed with its close button.
        Robolectric.buildActivity(InterstitialActivity.class, opened[0]).setup().get()
                .findViewById(R.id.close_button).performClick();
        // Five callbacks: loaded and opened, the click, then opened and closed for the second
        // screen; the server sees IMPRESSION and BTN_CLICKED, then IMPRESSION and BTN_CLOSE.
        await(() -> ad.calls.size() == 5);
        assertEquals(Arrays.asList("loaded", "opened"), ad.calls.subList(0, 2));
        assertTrue(ad.calls.get(2), ad.calls.get(2).startsWith("click ") && ad.calls.get(2).contains("example.com"));
        assertEquals(Arrays.asList("opened", "closed"), ad.calls.subList(3, 5));
        await(() -> adEvents().equals(Arrays.asList("IMPRESSION", "BTN_CLICKED", "IMPRESSION", "BTN_CLOSE")));
    }

    @Test
    public void anActionButtonWithoutActionReportsItsClick() {
        start();
        AdCalls ad = new AdCalls();
        syrira.showAd(options("INTERSTITIAL", "shop"), ad);
        final Intent[] opened = {null};
        await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Clears every child's action in the parceled response and puts it back in the intent, so
        // the screen is built from an ad whose button has no action and its click is reported as
        // "click null".
        IAdResponse response = opened[0].getParcelableExtra("IAD_RESPONSE");
        for (IAdChild child : response.getContent().getChildren()) {
            child.setAction(null);
        }
        opened[0].putExtra("IAD_RESPONSE", response);
        InterstitialActivity screen = Robolectric.buildActivity(InterstitialActivity.class, opened[0]).setup().get();
        screen.findViewById(R.id.action_button).performClick();
        assertTrue(screen.isFinishing());
        await(() -> ad.calls.contains("click null"));
        await(() -> adEvents().contains("BTN_CLICKED"));
    }

    @Test
    public void aCancelledAdIsNotShownAndAMissingOneFails() {
        start();
        AdCalls ad = new AdCalls();
        syrira.showAd(options("INTERSTITIAL", "shop"), ad);
        // Cancelled right after the request, the ad still reports loaded but opens no screen; the
        // next request opens exactly one.
        syrira.cancelAdRequest();
        await(() -> ad.calls.contains("loaded"));
        syrira.showAd(options("INTERSTITIAL", "shop"), ad);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();
        assertNull(shadowOf(app).getNextStartedActivity());
        // A BANNER request with an empty tag finds no ad, so the calls are loaded, loaded and then
        // a failure naming "No ad".
        syrira.showAd(options("BANNER", ""), ad);
        await(() -> ad.calls.size() == 3);
        assertTrue(ad.calls.get(2), ad.calls.get(2).startsWith("failed ") && ad.calls.get(2).contains("No ad"));
    }

    @Test
    public void getAdHandsTheAdToItsListener() {
        start();
        AdCalls ad = new AdCalls();
        final IAdModel[] model = {null};
        // getAd hands the model to the response listener and tells the ad listener only loaded;
        // nothing is opened.
        syrira.getAd(options("INTERSTITIAL", "shop"), ad, new ResponseListener<IAdModel>() {
            @Override
            public void onSuccess(IAdModel response, NetworkResponse raw) {
                model[0] = response;
            }

            @Override
            public void onFailure(NetworkResponse raw) {
                fail(raw.toString());
            }
        });
        await(() -> model[0] != null);
        assertEquals("ad-1", model[0].getPayload().getId());
        assertEquals(Collections.singletonList("loaded"), ad.calls);
    }

    /**
     * Status of the first redemption in the map's iteration order, or null while the user has
     * none.
     */
    String redemptionStatus() {
        synchronized (server) {
            Iterator<JSONObject> redemptions = server.user(id).redemptions.values().iterator();
            return redemptions.hasNext() ? redemptions.next().optString("status") : null;
        }
    }

    /**
     * Earns 50 points with level_up and waits until the server holds 150, then redeems gems-100
     * from rewards through an empty anonymous RedemptionBase subclass; success needs no action,
     * failure fails the test.
     */
    void redeem() {
        syrira.trackAction("level_up", null);
        await(() -> server.user(id).points == 150);
        new RedemptionBase() {
        }.startRedemption("rewards", "gems-100", new RedemptionCallback() {
            @Override
            public void onSuccess(LoyTransaction transaction) {
            }

            @Override
            public void onFailure(NetworkResponse response) {
                fail(response.toString());
            }
        });
    }

    @Test
    public void aRedeemedRewardReachesTheHostAndCompletesOnItsAnswer() {
        start();
        final List<String> delivered = new ArrayList<>();
        // The host callback records the reward and completes it at once, so the server marks it
        // complete and the 150 points are spent, leaving 0.
        syrira.registerRedeemCallback((redeemable, redemptionId, amount) -> {
            delivered.add(redeemable.getSku() + " x" + amount);
            syrira.redemptionIsCompleted(true, redemptionId);
        });
        redeem();
        await(() -> "complete".equals(redemptionStatus()));
        assertEquals(Collections.singletonList("gems_100 x1"), delivered);
        assertEquals(0, server.user(id).points);
    }

    @Test
    public void aStartedRewardHasItsPriceWhenTheStartListenerCommitsIt() {
        // The debug flag is set in the metadata before the session starts; the test then looks for
        // a transaction line in the SDK's log.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("syrira_debug", true);
        start();
        syrira.trackAction("level_up", null);
        await(() -> server.user(id).points == 150);
        final boolean[] started = {false};
        // The start listener commits the transaction itself; the log must show the reward priced
        // at 150, the points just earned.
        new RewardRedemption(null).redeemReward("gems-100", new RedemptionStartResultListener<LoyTransaction>() {
            @Override
            public void success(LoyTransaction transaction) {
                transaction.commit();
                started[0] = true;
            }

            @Override
            public void failure(NetworkResponse response) {
                fail(response.toString());
            }
        });
        await(() -> started[0]);
        assertTrue(ShadowLog.getLogsForTag("syriraSDK").stream()
                .anyMatch(log -> log.msg.equals("Transaction LOY_REWARD price 150 complete false")));
    }

    @Test
    public void aRedemptionTheHostLeavesUnansweredFailsAndIsRefunded() throws Exception {
        start();
        // Shortens the wait for the host's answer to 1 second; the callback below never completes
        // the redemption, so it runs out, is marked failed and the 150 points are refunded.
        setStatic(Syrira.class, "sRedemptionTimeoutSeconds", 1);
        syrira.registerRedeemCallback((redeemable, redemptionId, amount) -> {
        });
        redeem();
        await(() -> "failed".equals(redemptionStatus()));
        assertEquals(150, server.user(id).points);
    }
}
