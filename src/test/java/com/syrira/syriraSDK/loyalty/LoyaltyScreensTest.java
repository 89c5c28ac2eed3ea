package com.syrira.syriraSDK.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.server.SyriraServer;
import com.syrira.syriraSDK.ActivityMonitor;
import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.StartListener;
import com.syrira.syriraSDK.loyalty.ui.mainmenu.MainMenuActivity;
import com.syrira.syriraSDK.loyalty.ui.redeem.RedeemDialog;
import com.syrira.syriraSDK.preferences.EncryptedPreferences;
import com.syrira.syriraSDK.preferences.EncryptedPreferencesAlt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each loyalty screen opened the way the SDK opens it, against the stand-in server with the
 * core's data file and this test's theme and offers (screens.json) laid over it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    SyriraServer server;
    Application app;
    String id;

    @Before
    public void setUp() throws Exception {
        server = new SyriraServer(0, data());
        app = RuntimeEnvironment.getApplication();
        android.os.Bundle meta = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString("syrira_server", server.url());
        meta.putString("syrira_cdn", server.url() + "cdn");
        // The SDK keeps its singletons in statics, which outlive Robolectric's application.
        for (Class<?> c : new Class<?>[]{Syrira.class, LoyaltyManager.class,
                com.syrira.syriraSDK.analytics.SessionManager.class}) {
            setStatic(c, "instance", null);
        }
        setStatic(EncryptedPreferences.class, "prefs", null);
        setStatic(EncryptedPreferencesAlt.class, "prefs", null);
        setStatic(ActivityMonitor.class, "instance", null);
        Syrira.sContext = null;
        Syrira.sInitialized = false;
        Syrira.sLoyaltyShown = false;
        Syrira.lockSDK = false;
        start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The core's data file with screens.json laid over it, beside a copy of its images. */
    File data() throws Exception {
        File stubs = new File("stubs/syrira");
        JSONObject data = new JSONObject(read(new File(stubs, "server.json")));
        JSONObject screens = new JSONObject(read(new File(getClass().getResource("screens.json").toURI())));
        data.put("loyalty", screens.getJSONObject("loyalty"));
        lay(screens.getJSONObject("start").getJSONObject("loyalty").getJSONObject("theme"),
                data.getJSONObject("start").getJSONObject("loyalty").getJSONObject("theme"));
        for (String kind : new String[]{"details", "questGroups", "scratch"}) {
            lay(screens.getJSONObject(kind), data.getJSONObject(kind));
        }
        File dir = folder.newFolder();
        File img = new File(dir, "cdn/img");
        img.mkdirs();
        for (File image : new File(stubs, "cdn/img").listFiles()) {
            Files.copy(image.toPath(), new File(img, image.getName()).toPath());
        }
        File file = new File(dir, "server.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static void lay(JSONObject from, JSONObject onto) throws Exception {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            onto.put(key, from.get(key));
        }
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        java.lang.reflect.Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until done, for up to 10 s. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void start() {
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
        syrira.startSession(app, "example-app-token", Locale.US, "player-1");
        await(() -> started[0]);
        id = Syrira.sSessionHandler.getString("syrira_id");
    }

    /** Builds and shows the activity that the last startActivity asked for. */
    <T extends Activity> T next(Class<T> type, Activity from) {
        Intent intent = from == null ? shadowOf(app).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    MainMenuActivity home() {
        Syrira.getInstance().showLoyaltyView("test");
        MainMenuActivity home = next(MainMenuActivity.class, null);
        await(() -> ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the shown RedeemDialog's view of that id, once the dialog is up. */
    static String dialogText(Activity activity, String tag, int id) {
        await(() -> activity.getFragmentManager().findFragmentByTag(tag) != null
                && ((RedeemDialog) activity.getFragmentManager().findFragmentByTag(tag)).getView() != null);
        View view = ((RedeemDialog) activity.getFragmentManager().findFragmentByTag(tag)).getView();
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsPointsOffersAndQuest() {
        MainMenuActivity home = home();
        assertEquals("100 points", text(home, R.id.toolbar_title));
        RecyclerView offers = home.findViewById(R.id.recycler_view);
        assertEquals(5, offers.getChildCount());
        assertEquals("Daily bonus", ((TextView) offers.getChildAt(0).findViewById(R.id.tactic_title)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.spendPoints_constraint).getVisibility());
    }

    @Test
    public void homeShowsTheServersError() {
        server.users.clear();
        Syrira.getInstance().showLoyaltyView("test");
        MainMenuActivity home = next(MainMenuActivity.class, null);
        assertEquals(app.getString(R.string.general_error_title), dialogText(home, "ErrorDialog", R.id.title_text_view));
    }
}
