/*
 * Runs the DLC client against a local DLCServer serving files from a temporary folder and reads
 * the engine's DLC events back from the Engine log tag. Each test serves files and a manifest,
 * runs a download, then checks the files written under the DLC folder, the server's request log
 * and the order of events. Requests are recorded as method, path, byte range and status, so
 * bytes=0- 206 is a ranged partial-content answer and 404 a missing file.
 */
package com.lantatra.gs.DLC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.lantatra.gs.DLC.service.DownloaderService;
import com.lantatra.stubs.dlcserver.DLCServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The DLC jobs, from DLC through DownloaderService to the engine's dispatchPlatformEvent. */
@RunWith(RobolectricTestRunner.class)
public class DLCTest {
    /**
     * Holds the server's files, under the folder 62.85.107 that the DLC's requests name.
     */
    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private DLCServer server;
    private Activity activity;
    private DLC dlc;
    private File dlcFolder;

    @Before
    public void setUp() throws IOException {
        System.loadLibrary("c++_shared");
        System.loadLibrary("application");
        server = new DLCServer(serverFolder.getRoot());
        // The DLC reads its server address from the app's DLCServer meta-data, so the local
        // server's URL is written there before createInstance.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("DLCServer", server.getUrl());
        // Wi-Fi is the default network because on mobile the DLC fetches nothing, as
        // withoutWifiNothingIsFetched checks.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dlc = DLC.createInstance(activity);
        dlcFolder = Tools.getExternalDLCPath(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void setNetwork(int type) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Puts a file of the DLC "maps" on the server; returns its MD5. */
    private String serve(String name, String content) throws IOException {
        File file = new File(serverFolder.getRoot(), "62.85.107/maps/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // The checksum is taken from the same bytes that were written, so a manifest entry made
        // from it matches the served file.
        return Tools.getChecksum(content.getBytes(StandardCharsets.UTF_8));
    }

    private void serveManifest(String... namesAndChecksums) throws IOException {
        StringBuilder files = new StringBuilder();
        // Takes the arguments as name, checksum pairs, so an odd count runs past the end of the
        // array; a.txt with x gives {"dlc":{"files":[{"name":"a.txt","checksum":"x"}]}}.
        for (int i = 0; i < namesAndChecksums.length; i += 2) {
            files.append(i == 0 ? "" : ",").append(String.format("{\"name\":\"%s\",\"checksum\":\"%s\"}", namesAndChecksums[i], namesAndChecksums[i + 1]));
        }
        serve("manifest.json", "{\"dlc\":{\"files\":[" + files + "]}}");
    }

    /** Starts DLC "maps" and plays Android's part: the service is bound and gets the start intent. */
    private void start(boolean force) {
        // Clearing the log first leaves engineEvents with this run's events only.
        ShadowLog.clear();
        DownloaderService service = Robolectric.buildService(DownloaderService.class).create().get();
        // bindService on the service's component now returns this service's binder, standing in
        // for the system's binding.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloaderService.class), service.onBind(null));
        // Emptied so that the next started service read below is the one dlc.start asked for.
        shadowOf(app).clearStartedServices();
        dlc.start("maps", null, 0, force);
        // Delivers that start intent by hand with start id 1, as the system would after
        // startService.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
    }

    /** Runs until the DLC lets go of the service. */
    private void runUntilStopped() throws InterruptedException {
        // An empty receiver list for DLC_STOP_ACTION is taken as the sign that the run has ended.
        runUntil(() -> shadowOf(app).getReceiversForIntent(new Intent(DLCBroadcastActions.DLC_STOP_ACTION)).isEmpty());
    }

    private void download(boolean force) throws InterruptedException {
        start(force);
        runUntilStopped();
    }

    private void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Gives up after 1000 rounds, so the wait is at least 20 seconds of sleep plus looper
            // work.
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The DLC events that reached the engine. */
    private List<String> engineEvents() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Engine")) {
            // The absolute path field differs per run, so it is cut out, leaving relative, error,
            // errorId and dlc to compare.
            events.add(item.msg.replaceAll("absolute=[^,]*, ", ""));
        }
        return events;
    }

    /** The manifest lies outside the DLC folder, so its "relative" path is absolute. */
    private String manifestPath() {
        return new File(Tools.getExternalDLCBasePath(activity), "dlc-maps-manifest.json").getAbsolutePath();
    }

    private String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void downloadsEveryFileOfTheManifest() throws Exception {
        serveManifest("a.txt", serve("a.txt", "first"), "sub/b.txt", serve("sub/b.txt", "second"));
        download(false);

        assertEquals("first", read(new File(dlcFolder, "a.txt")));
        assertEquals("second", read(new File(dlcFolder, "sub/b.txt")));
        // Range bytes=0- with status 206 shows files are fetched by ranged request from the start.
        assertTrue(server.requests.contains("GET /62.85.107/maps/sub/b.txt bytes=0- 206"));
        String event = "DLC dispatchPlatformEvent(%s, relative=%s, error=, errorId=0, dlc=maps)";
        assertEquals(Arrays.asList(String.format(event, "event_dlc_manifest_ready", manifestPath()),
                String.format(event, "event_dlc_file_ready", "a.txt"),
                String.format(event, "event_dlc_file_ready", "sub/b.txt"),
                String.format(event, "event_dlc_finished", "")), engineEvents());
    }

    @Test
    public void fileWithWrongChecksumIsFetchedAgain() throws Exception {
        // The manifest carries the checksum of fresh while the server first hands out stale, so
        // the first copy fails the check.
        serveManifest("a.txt", serve("a.txt", "fresh"));
        serve("a.txt", "stale");
        start(false);
        runUntil(() -> server.requests.contains("GET /62.85.107/maps/a.txt bytes=0- 206"));
        // Switched only after the first request was seen, so the retry gets the right content.
        serve("a.txt", "fresh");
        runUntilStopped();

        assertEquals("fresh", read(new File(dlcFolder, "a.txt")));
        // Two fetches of a.txt but a single file_ready event: the bad copy is not reported.
        assertEquals(2, server.requests.stream().filter(r -> r.contains("maps/a.txt")).count());
        assertEquals(1, engineEvents().stream().filter(e -> e.contains("event_dlc_file_ready")).count());
    }

    @Test
    public void filePriorityChangesTheOrder() throws Exception {
        serveManifest("a.txt", serve("a.txt", "first"), "b.txt", serve("b.txt", "second"));
        // Priority -1 moves b.txt ahead of a.txt, which the manifest lists first; event 0 is the
        // manifest, so the files are events 1 and 2.
        dlc.setFileDownloadPriority("maps", "b.txt", -1);
        download(false);

        List<String> events = engineEvents();
        assertTrue(events.get(1).contains("relative=b.txt"));
        assertTrue(events.get(2).contains("relative=a.txt"));
    }

    @Test
    public void serviceIsBoundAgainWhenTheActivityStartsAgain() throws Exception {
        serveManifest("a.txt", serve("a.txt", "first"), "b.txt", serve("b.txt", "second"));
        start(false);
        shadowOf(Looper.getMainLooper()).idle();
        dlc.onStop();
        dlc.onStart();
        dlc.setFileDownloadPriority("maps", "b.txt", -1);
        // the DLC's receivers went with onStop, so the service's end shows as its own receiver leaving
        runUntil(() -> shadowOf(app).getReceiversForIntent(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)).isEmpty());

        // Request 0 is the manifest, so the priority set after the rebind must still put b.txt
        // first among the files.
        assertTrue(server.requests.get(1).contains("maps/b.txt"));
    }

    @Test
    public void filesLeftOutOfANewManifestAreRemoved() throws Exception {
        String a = serve("a.txt", "first");
        serveManifest("a.txt", a, "b.txt", serve("b.txt", "second"));
        download(false);
        serveManifest("a.txt", a);
        // The forced second run removes b.txt, and the a.txt count of one across both runs means
        // it is not fetched again.
        download(true);

        assertTrue(new File(dlcFolder, "a.txt").exists());
        assertFalse(new File(dlcFolder, "b.txt").exists());
        assertEquals(1, server.requests.stream().filter(r -> r.contains("maps/a.txt")).count());
    }

    @Test
    public void missingManifestIsAnError() throws Exception {
        download(false);

        assertEquals("DLC dispatchPlatformEvent(event_dlc_manifest_error, relative=" + manifestPath() + ", "
                + "error=Manifest for dlc maps cannot be found, errorId=404, dlc=maps)", engineEvents().get(0));
    }

    @Test
    public void versionNameWithoutADotIsUsedWhole() throws Exception {
        // With version name 62 the whole name becomes the server folder, as the manifest request
        // path shows.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "62";
        download(false);

        assertTrue(server.requests.contains("GET /62/maps/manifest.json bytes=0- 404"));
    }

    @Test
    public void withoutWifiNothingIsFetched() throws Exception {
        serveManifest("a.txt", serve("a.txt", "first"));
        // On a mobile network the run ends with errorId -10 and no request reaches the server.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        download(false);

        assertTrue(engineEvents().get(0).contains("event_dlc_manifest_error"));
        assertTrue(engineEvents().get(0).contains("errorId=-10"));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void resolvePathFindsDownloadedFiles() throws Exception {
        new File(dlcFolder, "sub/deeper").mkdirs();
        new File(dlcFolder, "sub/deeper/c.txt").createNewFile();

        // sub/c.txt resolves to sub/deeper/c.txt, so the lookup searches below the named folder by
        // file name; a name not there or a different folder gives null.
        assertEquals(new File(dlcFolder, "sub/deeper/c.txt").getAbsolutePath(), dlc.resolvePath("sub/c.txt", false));
        assertNull(dlc.resolvePath("sub/d.txt", false));
        assertNull(dlc.resolvePath("other/c.txt", false));
    }

    @Test
    public void directoryListingHoldsTheFolderFiles() throws Exception {
        new File(dlcFolder, "sub/deeper").mkdirs();
        new File(dlcFolder, "sub/b.txt").createNewFile();
        new File(dlcFolder, "sub/deeper/c.txt").createNewFile();

        // Only files directly in sub/ are listed; the file in sub/deeper is left out.
        assertEquals(Arrays.asList(new File(dlcFolder, "sub/b.txt").getAbsolutePath()), dlc.getDirectoryListing("sub/"));
    }

    @Test
    public void moveFileMakesTheFolders() throws Exception {
        File source = new File(dlcFolder, "a.txt");
        Files.write(source.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        File destination = new File(dlcFolder, "new/folder/a.txt");
        // new/folder does not exist yet, so moveFile must create it for the move to succeed.
        dlc.moveFile(source.getAbsolutePath(), destination.getAbsolutePath());

        assertFalse(source.exists());
        assertEquals("first", read(destination));
    }
}
