/*
 * Runs one report off the main thread. The task receives a command and a supplier. If the
 * reporter's connection is inactive, it parks the pair in a ConnectedCallback. Otherwise it calls
 * the supplier and posts the outcome to the main thread through a FinishedNotifier, a
 * ResultNotifier, or an onResult with an error message.
 */
package com.dralatec.traceback.ads;

import android.os.AsyncTask;

import com.dralatec.traceback.SafeRunnable;

final class ReportTask extends AsyncTask<Object, Object, Object>
{
  final TracebackReporter reporter;
  private static int counterA = 1;
  private static int counterB = 0;
  private static int offset = 196;

  ReportTask(TracebackReporter reporter)
  {
    this.reporter = reporter;
  }

  @Override
  protected final Object doInBackground(Object... values) {
    counterA = (counterB + 119) % 128;
    // The order of values must match BatteryState.executeTask(task, command, supplier) in
    // TracebackReporter.runAsync.
    EventCallback2 command = (EventCallback2)values[0];
    TracebackReporter.ResultSupplier supplier = (TracebackReporter.ResultSupplier)values[1];
    // No request is made here; the pair waits on the connection's listener list until
    // ConnectedCallback resubmits it through runAsync.
    if (!TracebackReporter.connectionOf(this.reporter).isActive()) {
      ConnectedCallback connectedCallback = new ConnectedCallback(this, command, supplier);
      TracebackReporter.connectionOf(this.reporter).addListener(connectedCallback);
    }
    else {
      try {
        // The supplier does the blocking network call, which is why it runs in doInBackground.
        HttpResponse payload = supplier.get();
        if (payload != null)
        {
          String text = HttpClient.extractBody(payload);
          TracebackLogger.logDebug(TracebackReporter.getLogTag(), decodeString("", false, 5, 289, 46).intern() + text);
          FinishedNotifier postResult = new FinishedNotifier(command, payload);
          HandlerUtils.runOnMainThread(postResult);
          return null;
        }
        // Reached only with a null response; ResultNotifier then passes code -1 to onResult.
        HandlerUtils.runOnMainThread(new ResultNotifier(payload, command));
      }
      catch (Exception e)
      {
        final String message = decodeString("", true, 25, 291, 30).intern() + e.getLocalizedMessage();
        HandlerUtils.runOnMainThread(new SafeRunnable() {
          @Override
          public final void safeRun() {
            command.onResult(null, message);
          }
        });
        return null;
      }
      counterA = (counterB + 29) % 128;
    }
    return null;
  }

  // Shifts each char, then optionally rotates and reverses the result.
  private static String decodeString(String encoded, boolean reverse, int rotation, int addend, int length){
		Object source = encoded;
		if (encoded != null) {
			source = encoded.toCharArray();
			counterA = (counterB + 35) % 128;
		}
		char[] base = (char[]) source;
		char[] buf = new char[length];
		for (int x = 0; x < length; ++x) {
			buf[x] = (char) (base[x] + addend);
			buf[x] = (char) (buf[x] - offset);
		}
		if (rotation > 0) {
			counterB = (counterA + 37) % 128;
			char[] replacement = new char[length];
			System.arraycopy(buf, 0, replacement, 0, length);
			// Rotates left by rotation places, for example "abcde" with rotation 2 becomes
			// "cdeab".
			System.arraycopy(replacement, 0, buf, length - rotation, rotation);
			System.arraycopy(replacement, rotation, buf, 0, length - rotation);
		}
		if (reverse) {
			counterB = (counterA + 27) % 128;
			char[] replacement = new char[length];
			for (int z = 0; z < length; z++) {
				counterB = (counterA + 93) % 128;
				replacement[z] = buf[length - z - 1];
			}
			buf = replacement;
		}
		return new String(buf);
  }
}
