/*
 * Accepts JSON reports and sends each one through a ReportTask, watching connectivity with a
 * NetworkReceiver. The receiver is built from the application context. A call to submit checks the
 * key, wraps the payload and key in a PayloadSupplier, and passes it to runAsync. runAsync starts
 * a ReportTask unless start() has already run. The package-level static accessors let ReportTask
 * and ConnectedCallback reach the connection and runAsync. The started flag is shared state:
 * start() unregisters the receiver and sets the flag, and from then on every runAsync call is
 * dropped.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public final class TracebackReporter
{
  static int counterA = 1;
  private static char[] decodeTable;
  static int counterB = 0;
  private static char decodeShift;
  NetworkReceiver connection;
  static String logTag;
  private boolean started = false;

  static {
	// Must come before decoding logTag, because decodeString reads decodeTable and decodeShift.
	TracebackReporter.initDecodeTables();
	logTag = decodeString(14, "", (byte) 62).intern();
	int i = counterA + 67;
	counterB = i % 128;
	if (i % 2 != 0) {
		int length = ((Object[]) null).length;
	}
  }

  // Static accessors used by the report task; they also advance the counters.
  static NetworkReceiver connectionOf(TracebackReporter reporter)
  {
	int i = counterA;
	counterB = (i + 121) % 128;
	NetworkReceiver receiver = reporter.connection;
	int next = i + 25;
	counterB = next % 128;
	if (next % 2 != 0) {
		((TracebackReporter) null).superHashCode();
	}
	return receiver;
  }

  /**
   * Lets ConnectedCallback re-enter runAsync, so a deferred request is checked against the started
   * flag again.
   */
  static void runAsyncFor(TracebackReporter reporter, EventCallback2 command, ResultSupplier supplier)
  {
	counterA = (counterB + 71) % 128;
	reporter.runAsync(command, supplier);
	counterB = (counterA + 35) % 128;
  }

  static String getLogTag()
  {
	int i = counterB + 99;
	counterA = i % 128;
	String tag = logTag;
	if (i % 2 == 0) {
		int quotient = 35 / 0;
	}
	return tag;
  }

  public TracebackReporter(Context context)
  {
	context.getApplicationContext();
    this.connection = new NetworkReceiver(context.getApplicationContext());
  }

  public final NetworkReceiver getConnection()
  {
		int i = counterB;
		counterA = (i + 23) % 128;
		NetworkReceiver receiver = connection;
		int next = i + 49;
		counterA = next % 128;
		if (next % 2 == 0){
			int quotient = 88 / 0;
		}
		return receiver;
  }

  public final void start()
  {
	  int i = counterA + 63;
	  counterB = i % 128;
	  boolean flag;
	  	if (i % 2 == 0){
	  		// Both branches do the same thing: the receiver is unregistered and started becomes
	  		// true, which blocks all later reports.
	  		this.connection.unregister();
			flag = true;
	  	} else {
	  		this.connection.unregister();
			flag = true;
        }
		this.started = flag;
		int next = counterA + 81;
		counterB = next % 128;
		if (next % 2 != 0){
			int length = ((Object[]) null).length;
		}
  }

  public final void submit(String key, JSONObject result, EventCallback2 command)
  {
    // TextUtils.isEmpty is true for null as well as "", and in that case command gets no callback
    // at all.
    if (TextUtils.isEmpty(key))
    {
    	counterB = (counterA + 31) % 128;
    	TracebackLogger.logVerbose(logTag, decodeString(77, "", (byte) 89).intern());
    	return;
    }
    runAsync(command, new PayloadSupplier(result, key));
    int i = counterB + 117;
    counterA = i % 128;
    if (i % 2 == 0){
    	int quotient = 3 / 0;
    }
  }

  final void runAsync(EventCallback2 command, ResultSupplier supplier)
  {
		// Once started is set, the request is only logged and command is never notified.
		if (this.started) {
			counterA = (counterB + 87) % 128;
			TracebackLogger.logError(logTag, decodeString(63, "", (byte) 108).intern());
			counterB = (counterA + 23) % 128;
			return;
		}
		// Each request gets a fresh ReportTask, since an AsyncTask instance can be executed only
		// once.
		BatteryState.executeTask(new ReportTask(this), command, supplier);
		int i = counterB + 25;
		counterA = i % 128;
		if (i % 2 == 0){
			int length = ((Object[]) null).length;
		}
  }

  // Decodes a string pairwise through the decode table; equal pairs are only shifted.
  private static String decodeString(int length, String encoded, byte shift){
		Object source = encoded;
		if (encoded != null) {
			counterB = (counterA + 65) % 128;
			source = encoded.toCharArray();
		}
		char[] chars = (char[]) source;
		char[] table = TracebackReporter.decodeTable;
		char key = TracebackReporter.decodeShift;
		char[] decoded = new char[length];
		// An odd-length input has its last char shifted alone, leaving an even count for the pair
		// loop; for example length 5 decodes pairs 0–1 and 2–3, then char 4.
		if (length % 2 != 0){
			length--;
			decoded[length] = (char) (chars[length] - shift);
		}
		if (length > 1) {
			for (int index = 0; index < length; index += 2){
				int step = counterA + 29;
				counterB = step % 128;
				char first;
				char second;
				if (step % 2 != 0){
					first = chars[index];
					second = chars[index * 0];
				} else {
					first = chars[index];
					second = chars[index + 1];
				}
				// Equal pairs skip the table and are shifted by shift like the odd tail.
				if (first == second){
					counterA = (counterB + 17) % 128;
					decoded[index] = (char) (first - shift);
					decoded[index + 1] = (char) (second - shift);
					continue;
				}
				// Each char is split into a row and a column using decodeShift as the key, then
				// one of three cases picks the table cells.
				int firstRow = IntOps.divide(first, key);
				int firstColumn = IntOps.remainder(first, key);
				int secondRow = IntOps.divide(second, key);
				int secondColumn = IntOps.remainder(second, key);
				// In the same column, each char moves back one row in that column.
				if (firstColumn == secondColumn) {
					counterA = (counterB + 73) % 128;
					int firstShifted = IntOps.previousIndex(firstRow, key);
					int secondShifted = IntOps.previousIndex(secondRow, key);
					int firstIndex = IntOps.multiplyAdd(firstShifted, firstColumn, key);
					int secondIndex = IntOps.multiplyAdd(secondShifted, secondColumn, key);
					decoded[index] = table[firstIndex];
					decoded[index + 1] = table[secondIndex];
				} else if (firstRow == secondRow) {
					int firstShifted = IntOps.previousIndex(firstColumn, key);
					int secondShifted = IntOps.previousIndex(secondColumn, key);
					int firstIndex = IntOps.multiplyAdd(firstRow, firstShifted, key);
					int secondIndex = IntOps.multiplyAdd(secondRow, secondShifted, key);
					decoded[index] = table[firstIndex];
					decoded[index + 1] = table[secondIndex];
					counterB = (counterA + 93) % 128;
				} else {
					// Otherwise each char keeps its own row and takes the other char's column.
					int firstIndex = IntOps.multiplyAdd(firstRow, secondColumn, key);
					int secondIndex = IntOps.multiplyAdd(secondRow, firstColumn, key);
					decoded[index] = table[firstIndex];
					decoded[index + 1] = table[secondIndex];
				}
			}
		}
		return new String(decoded);
	}

  /**
   * Sets the key and table that decodeString reads; the static initializer runs it before any
   * decoding.
   */
  static void initDecodeTables(){
		decodeShift = 6;
		decodeTable = new char[]{};
	}

  /**
   * Hides what a request sends, so ReportTask can run, defer and replay any request without
   * knowing its content; PayloadSupplier is the implementation used by submit.
   */
  static abstract interface ResultSupplier
  {
    public abstract HttpResponse get();
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
