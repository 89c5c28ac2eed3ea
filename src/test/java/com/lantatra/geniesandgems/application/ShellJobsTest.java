/*
 * Each test launches the app, drives one shell job, and waits for its result in the Engine log
 * through expect. onGL puts a job on the GL thread through runOnGLThread and returns a future, so
 * calls the engine makes from its own thread come from that thread; run also waits for the answer.
 * Every test calls Host.kill in finally, which ends the GL thread.
 */
package com.lantatra.geniesandgems.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.lantatra.geniesandgems.R;
import com.lantatra.geniesandgems.host.Host;
import com.lantatra.geniesandgems.host.HostTestRunner;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * The jobs that the shell offers the engine, each run in the started app: the engine's part is
 * played by the engine stand-in (keys that it handles as the game's menu would) or by the test on
 * the GL thread, and what comes back is read from the stand-in's "Engine" log.
 */
@RunWith(HostTestRunner.class)
public class ShellJobsTest
{
	@Test
	public void lifecycleReachesTheEngine() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		EngineJNIActivity activity = app.get();
		try
		{
			List<String> heard = new ArrayList<>();
			// Records lifecycle callbacks in order. onActivityResult returns false, so no result
			// is claimed.
			activity.registerActivityResultDelegate(new EngineJNIActivity.ActivityResultDelegate()
			{
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) { return false; }
				public void onActivityStart() { heard.add("start"); }
				public void onActivityStop() { heard.add("stop"); }
				public void onPause() { heard.add("pause"); }
				public void onResume() { heard.add("resume"); }
			});

			app.pause().stop();
			expect("setPause\\(\\d+, true\\)", 1);
			app.restart().resume();
			expect("setPause\\(\\d+, false\\)", 1);
			// A quick pause and resume: the GL thread takes neither until both have been called.
			synchronized (activity.mGLThread)
			{
				app.pause().resume();
			}
			expect("setPause\\(\\d+, false\\)", 2);
			// replaceAll strips everything up to the last space and the closing parenthesis, so
			// "setPause(12, true)" becomes "true". The sequence comes from stop, restart, and the
			// quick pause and resume.
			assertEquals("true false true false", engine().stream().filter(m -> m.startsWith("setPause")).map(m -> m.replaceAll(".* |\\)", "")).collect(Collectors.joining(" ")));
			app.windowFocusChanged(false);
			expect("setActive\\(\\d+, false\\)", 1);
			app.windowFocusChanged(true);
			// Two are needed because a setActive true was logged before the focus loss.
			expect("setActive\\(\\d+, true\\)", 2);

			Configuration landscape = new Configuration(activity.getResources().getConfiguration());
			landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
			app.configurationChange(landscape);
			expect("onOrientationChanged\\(\\d+\\)", 1);

			run(activity, () -> { activity.onForceExit(); return null; });
			// The force exit from the GL thread adds the final pause and stop.
			assertEquals(Arrays.asList("pause", "stop", "start", "resume", "pause", "resume", "pause", "stop"), heard);

			onGL(activity, () -> { activity.onApplicationExitedByUsed(); return null; });
			Host.waitFor(activity::isFinishing);
			// onDestroy, which the system runs next, ends the GL thread (Host.kill does that part without
			// the System.exit that follows), and the engine hears done.
			Host.kill(activity);
			expect("done\\(\\d+\\) after \\d+ frames and \\d+ idle calls", 1);
		}
		finally
		{
			Host.kill(activity);
		}
	}

	@Test
	public void surfaceTouchesKeysAndKeyboardReachTheEngine() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		EngineJNIActivity activity = app.get();
		try
		{
			// The fake surface reports a 470 by 320 change, which the engine receives as resize.
			shadowOf(activity.mGLView).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 470, 320);
			expect("resize\\(\\d+, 470, 320\\)", 1);

			// The engine logs pointer ids one higher than the event's ids: id 0 shows as pointer=1
			// and id 1 as pointer=2.
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
			MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
			MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			ids[0].id = 0;
			ids[1].id = 1;
			at[0].x = 110; at[0].y = 210; at[0].pressure = 1;
			at[1].x = 50; at[1].y = 60; at[1].pressure = 0.5f;
			// The action is ACTION_POINTER_DOWN (5) with index 1 shifted in, so 5 | 1 << 8 = 261.
			// Only pointer 1 is forwarded, with the masked action 5.
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
			// A move forwards every pointer, one line each with action 2.
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
			assertEquals(Arrays.asList(
					"queueMotionEvent(action=0, x=100.0, y=200.0, pressure=1.00, pointer=1)",
					"queueMotionEvent(action=5, x=50.0, y=60.0, pressure=0.50, pointer=2)",
					"queueMotionEvent(action=2, x=110.0, y=210.0, pressure=1.00, pointer=1)",
					"queueMotionEvent(action=2, x=50.0, y=60.0, pressure=0.50, pointer=2)",
					"queueMotionEvent(action=6, x=50.0, y=60.0, pressure=0.50, pointer=2)"),
					engine().stream().filter(m -> m.startsWith("queueMotionEvent")).map(m -> m.replaceFirst("\\(\\d+, ", "(")).collect(Collectors.toList()));

			press(activity, KeyEvent.KEYCODE_X);
			press(activity, KeyEvent.KEYCODE_SLASH);
			InputConnection ime = activity.mGLView.onCreateInputConnection(new EditorInfo());
			ime.deleteSurroundingText(1, 0);
			ime.commitText("ok", 1);
			shadowOf(Looper.getMainLooper()).idle();
			// X goes down with its character 120 and up with 0, and slash gives only its up event.
			// The deleted character comes as DEL (67) down and up. Committed "ok" arrives as two
			// down events with key code 0 and characters 111 and 107.
			assertEquals(Arrays.asList("queueKeyEvent(52, 1, 120)", "queueKeyEvent(52, 0, 0)", "queueKeyEvent(76, 0, 0)",
					"queueKeyEvent(67, 1, 0)", "queueKeyEvent(67, 0, 0)", "queueKeyEvent(0, 1, 111)", "queueKeyEvent(0, 1, 107)"),
					engine().stream().filter(m -> m.startsWith("queueKeyEvent")).map(m -> m.replaceFirst("\\(\\d+, ", "(")).collect(Collectors.toList()));

			InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			onGL(activity, () -> { activity.changeScreenKeyboardState(true); return null; });
			// The keyboard is shown from the GL thread's request after a handoff, so visibility is
			// polled.
			Host.waitFor(() -> shadowOf(keyboard).isSoftInputVisible());
			onGL(activity, () -> { activity.changeScreenKeyboardState(false); return null; });
			Host.waitFor(() -> !shadowOf(keyboard).isSoftInputVisible());

			onGL(activity, () -> { activity.disableEngineInput(); activity.enableEngineInput(); return null; });
			expect("setInputEnabled\\(\\d+, true\\)", 1);
			// The joined lines must show a false before a later true.
			assertTrue(engine().stream().filter(m -> m.startsWith("setInputEnabled")).collect(Collectors.joining()).matches(".*false.*true.*"));
		}
		finally
		{
			Host.kill(activity);
		}
	}

	@Test
	public void messageBoxesGiveTheEngineThePressedButton() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		EngineJNIActivity activity = app.get();
		try
		{
			// The modal box blocks the GL thread until a button is pressed, so the future stays
			// open.
			CompletableFuture<Object> modal = onGL(activity, () -> activity.showModalMessageBox("Save", "Keep your gems?", "Yes", "No", ""));
			AlertDialog box = dialogAfter(null);
			// While the box is up, the engine's idle is still called with forced=true.
			expect("idle\\(\\d+, forced=true\\): first call", 1);
			assertFalse(modal.isDone());
			box.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			Host.waitFor(modal::isDone);
			// The negative button, No, is answered as 1.
			assertEquals(1, modal.join());
			// Input is disabled while the box is up and enabled again after the click.
			assertTrue(engine().stream().filter(m -> m.startsWith("setInputEnabled")).collect(Collectors.joining()).matches(".*false.*true.*"));

			onGL(activity, () -> activity.showModalMessageBoxAsync(7, "Gift", "Open it?", new ArrayList<>(Arrays.asList("Open", "Later", "Never"))));
			box = dialogAfter(box);
			// With three labels, the neutral button carries the third one and is reported as
			// button=2.
			box.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			expect("onMessageBoxButtonClicked\\(handler=7, button=2\\)", 1);

			onGL(activity, () -> {
				// The handle returned by the async box is passed straight to Stop, which closes
				// the box before any click.
				activity.showModalMessageBoxAsyncStop(activity.showModalMessageBoxAsync(8, "Offer", "Later?", new ArrayList<>(Arrays.asList("OK"))));
				return null;
			});
			AlertDialog stopped = dialogAfter(box);
			Host.waitFor(() -> !stopped.isShowing());
			// An empty GL job is run first, so any callback queued on that thread has run before
			// the handler=8 check.
			run(activity, () -> null);
			assertTrue(engine().stream().noneMatch(m -> m.contains("handler=8")));

			// The exception message appears in a dialog, and its positive button finishes the
			// activity.
			activity.reportException("EngineAppCenter() AppCenter startup failed ", new IllegalStateException("no app secret"));
			AlertDialog report = dialogAfter(stopped);
			assertTrue(shadowOf(report).getMessage().toString().contains("no app secret"));
			report.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Host.waitFor(activity::isFinishing);
		}
		finally
		{
			Host.kill(activity);
		}
	}

	@Test
	public void engineReadsDeviceInfoAndTextLabels()
	{
		// The shell reads these launch extras as the notification type, the notification data and
		// the SafeDK user id.
		Intent notification = new Intent().putExtra("notificationType", 1).putExtra("notificationUserData", "chest-7")
				.putExtra("SafeDKUserId", "safedk-42");
		ActivityController<EngineJNIActivity> app = Host.launch(notification);
		EngineJNIActivity activity = app.get();
		try
		{
			press(activity, KeyEvent.KEYCODE_I);
			expect("info launched from notification data -> .*", 1);
			Map<String, String> info = engine().stream().filter(m -> m.startsWith("info "))
					.collect(Collectors.toMap(m -> m.substring(5, m.indexOf(" -> ")), m -> m.substring(m.indexOf(" -> ") + 4)));
			// 27 info lines are expected, and none of them may report that its getter threw.
			assertEquals(27, info.size());
			assertTrue(info.toString(), info.values().stream().noneMatch(v -> v.startsWith("threw")));
			assertTrue(info.get("process memory"), Long.parseLong(info.get("process memory")) > 0);
			assertEquals("EN--US", info.get("locale"));
			assertEquals("35", info.get("sdk"));
			assertEquals("62.85.107.05172105", info.get("version name"));
			assertEquals("62085107", info.get("version code"));
			assertEquals(activity.getApkPath(), info.get("apk path"));
			assertEquals(activity.getFilesDir() + "/", info.get("data path"));
			assertTrue(info.get("display"), info.get("display").contains("width=" + activity.getResources().getDisplayMetrics().widthPixels));
			assertEquals("true", info.get("installed com.lantatra.geniesandgems.gp"));
			assertEquals("false", info.get("installed com.lantatra.notinstalled"));
			// Looking a resource up by type and name yields the generated R constant.
			assertEquals(String.valueOf(R.string.app_name), info.get("resource id string/app_name"));
			assertEquals("helpshift.localhost", info.get("manifest string hs_domain"));
			assertEquals("3", info.get("manifest int sgn_adjust_3"));
			assertEquals("safedk-42", info.get("SafeDK user id"));
			assertEquals("1", info.get("launched from notification type"));
			assertEquals("chest-7", info.get("launched from notification data"));

			press(activity, KeyEvent.KEYCODE_L);
			// A 128x32 label at 4 bytes a pixel is 128 * 32 * 4 = 16384 bytes.
			expect("createTextLabel\\(\"Genies & Gems\", 128x32, flags=0x21\\) -> 16384 bytes RGBA, \\d+ pixels drawn", 1);
		}
		finally
		{
			Host.kill(activity);
		}
	}

	@Test
	public void soundOutputPullsBuffersAndStopsWhileTheEnginePauses()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		EngineJNIActivity activity = app.get();
		AtomicInteger loudBuffers = new AtomicInteger();
		// Reads the first 16-bit little-endian sample of each written buffer, and a buffer counts
		// as loud when it is plus or minus 8000. For example, bytes 0x40, 0x1F give 0x1F40 = 8000.
		ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
			if (data.length > 1 && Math.abs((short) ((data[1] << 8) | (data[0] & 0xff))) == 8000)
				loudBuffers.incrementAndGet();
		};
		ShadowAudioTrack.addAudioDataListener(speaker);
		try
		{
			// The first press turns sound on, and the press at the end turns it off.
			press(activity, KeyEvent.KEYCODE_A);
			expect("sound: output \\d+ Hz, \\d+ frames a buffer", 1);
			expect("sound: first buffer mixed", 1);
			Host.waitFor(() -> loudBuffers.get() > 0);

			app.pause();
			expect("sound: paused after \\d+ buffers", 1);
			app.resume();
			expect("sound: playing again", 1);
			int before = loudBuffers.get();
			// Playing again is proven only by loud buffers written after the resume, beyond the
			// count before it.
			Host.waitFor(() -> loudBuffers.get() > before);

			press(activity, KeyEvent.KEYCODE_A);
			expect("sound off after \\d+ buffers", 1);
		}
		finally
		{
			Host.kill(activity);
			// The listener is registered statically, so it is removed to stop it counting in later
			// tests.
			ShadowAudioTrack.removeAudioDataListener(speaker);
		}
	}

	@Test
	public void httpRequestsOfTheEngineGoOutOverOkHttp() throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Echoes the method, URI, Content-Type, X-Token and body, so each request's reply
			// shows what was sent.
			byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " type=" + exchange.getRequestHeaders().getFirst("Content-Type")
					+ " token=" + exchange.getRequestHeaders().getFirst("X-Token") + " body=" + new String(exchange.getRequestBody().readAllBytes())).getBytes();
			exchange.getResponseHeaders().add("X-Server", "loopback");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(reply);
			}
		});
		// The connection drops while the body is being read.
		server.createContext("/cut", exchange -> {
			// Announces 100 bytes, sends 4 and closes, so reading the body fails.
			exchange.sendResponseHeaders(200, 100);
			exchange.getResponseBody().write("half".getBytes());
			exchange.close();
		});
		server.start();
		int closedPort;
		// Takes a free port and closes the socket at once, so nothing listens there and request 3
		// cannot connect.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			closedPort = socket.getLocalPort();
		}
		String url = "http://127.0.0.1:" + server.getAddress().getPort();

		ActivityController<EngineJNIActivity> app = Host.launch();
		EngineJNIActivity activity = app.get();
		try
		{
			HashMap<String, String> headers = new HashMap<>();
			// The header is given in lower case, yet the server reads it as Content-Type, because
			// HttpServer header names are case-insensitive.
			headers.put("content-type", "application/json");
			headers.put("X-Token", "abc");
			onGL(activity, () -> {
				EngineJNIHTTP http = activity.createHTTP(77);
				http.sendRequest(1, url + "/scores?top=3", new HashMap<>(), new byte[0], "GET");
				http.sendRequest(2, url + "/save", headers, "{\"gems\":12}".getBytes(), "POST");
				http.sendRequest(3, "http://127.0.0.1:" + closedPort + "/", new HashMap<>(), new byte[0], "GET");
				http.sendRequest(4, url + "/cut", new HashMap<>(), new byte[0], "GET");
				return null;
			});
			// HttpServer sends header names with only the first letter in upper case, hence
			// X-server.
			expect("HTTP onSuccess\\(77, request=1, status=200, headers=\\[.*X-server, loopback.*\\], \\d+ bytes: GET /scores\\?top=3 type=null token=null body=\\)", 1);
			// The back-reference \1 requires the bytes received to equal the total.
			expect("HTTP onProgress\\(77, request=1, (\\d+) of \\1 bytes\\)", 1);
			expect("HTTP onSuccess\\(77, request=2, status=200, .* bytes: POST /save type=application/json token=abc body=\\{\"gems\":12\\}\\)", 1);
			expect("HTTP onFailed\\(77, request=3, .*" + closedPort + ".*\\)", 1);
			expect("HTTP onFailed\\(77, request=4, .*\\)", 1);
		}
		finally
		{
			Host.kill(activity);
			server.stop(0);
		}
	}

	@Test
	public void urlsShareAndWakeLocksGoToTheSystem() throws Exception
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		EngineJNIActivity activity = app.get();
		try
		{
			run(activity, () -> { activity.openUrl(""); activity.openUrl("https://play.example/gems?id=7"); return null; });
			Intent view = started(activity);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(Uri.parse("https://play.example/gems?id=7"), view.getData());
			// The empty URL started nothing, so the view intent above was the only activity
			// started.
			assertNull(shadowOf(activity).getNextStartedActivity());

			onGL(activity, () -> { activity.UniversalShare("Share your gems", "I found 12 gems"); return null; });
			Intent chooser = started(activity);
			// The chooser wraps the SEND intent as its EXTRA_INTENT.
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Share your gems", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals("text/plain", share.getType());
			assertEquals("I found 12 gems", share.getStringExtra(Intent.EXTRA_TEXT));

			// mWakeLock is private and read by reflection.
			java.lang.reflect.Field field = EngineJNIActivity.class.getDeclaredField("mWakeLock");
			field.setAccessible(true);
			PowerManager.WakeLock awake = (PowerManager.WakeLock) field.get(activity);
			run(activity, () -> { activity.setWakeLock(true); return null; });
			assertTrue(awake.isHeld());
			run(activity, () -> { activity.setWakeLock(false); activity.setKeepScreenOnWakeLock(); return null; });
			assertFalse(awake.isHeld());
			// The keep-screen-on call takes a new wake lock, the latest one created, while
			// mWakeLock is released.
			assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		}
		finally
		{
			Host.kill(activity);
		}
	}

	@Test
	public void splashStaysForItsDelayUntilTheEngineIsReady()
	{
		ActivityController<EngineJNIActivity> app = Host.launch();
		EngineJNIActivity activity = app.get();
		try
		{
			ViewGroup content = activity.findViewById(android.R.id.content);
			// Two children while the splash is up; afterwards only the main layout remains.
			assertEquals(2, content.getChildCount());
			CompletableFuture<Object> loading = onGL(activity, () -> {
				activity.waitForSplashDelay();
				activity.OnApplicationInited();
				return null;
			});
			// While the GL thread waits for the splash delay, the engine's idle is called with
			// forced=false.
			expect("idle\\(\\d+, forced=false\\): first call", 1);
			assertFalse(loading.isDone());

			// Advances the main looper clock by the splash delay, so the removal of the splash
			// runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EngineJNIActivity.SPLASH_DELAY_TIME));
			Host.waitFor(() -> content.getChildCount() == 1);
			assertEquals(activity.getMainLayout(), content.getChildAt(0));
		}
		finally
		{
			Host.kill(activity);
		}
	}

	/** Runs the job on the GL thread, as the engine calls the shell. */
	private static CompletableFuture<Object> onGL(EngineJNIActivity activity, Callable<Object> job)
	{
		CompletableFuture<Object> result = new CompletableFuture<>();
		activity.runOnGLThread(() -> {
			try
			{
				result.complete(job.call());
			}
			catch (Throwable t)
			{
				// A failing job completes the future exceptionally, so the caller's join rethrows
				// it wrapped in a CompletionException.
				result.completeExceptionally(t);
			}
		});
		return result;
	}

	/** Runs the job on the GL thread and waits for its answer. */
	private static Object run(EngineJNIActivity activity, Callable<Object> job)
	{
		CompletableFuture<Object> result = onGL(activity, job);
		Host.waitFor(result::isDone);
		return result.join();
	}

	private static List<String> engine()
	{
		return ShadowLog.getLogsForTag("Engine").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** Waits until the engine has logged at least count lines that match. */
	private static void expect(String regex, int count)
	{
		try
		{
			// Counts every matching line from the start of the run, so a count of 2 needs a second
			// match after an earlier one.
			Host.waitFor(() -> engine().stream().filter(m -> m.matches(regex)).count() >= count);
		}
		catch (AssertionError e)
		{
			// Lists every Engine line in the failure, to show what was logged instead.
			throw new AssertionError("no " + regex + " in " + engine(), e);
		}
	}

	private static void press(EngineJNIActivity activity, int key)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
	}

	private static AlertDialog dialogAfter(AlertDialog previous)
	{
		// Waits for a dialog other than the previous one; with null, any dialog is accepted.
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static Intent started(EngineJNIActivity activity)
	{
		Intent[] next = new Intent[1];
		// Takes the next started activity off the queue, so a later call sees the one after it.
		Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}
}
