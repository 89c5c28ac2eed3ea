package com.dralatec.traceback.ads;

import java.nio.charset.Charset;

import com.dralatec.traceback.SafeRunnable;

final class ResultNotifier extends SafeRunnable
{
  private static int counterA = 1;
  private static int counterB = 0;
  private static char[] emptyChars = {};
  private HttpResponse response;
  private EventCallback2 listener;

  ResultNotifier(HttpResponse response, EventCallback2 listener)
  {
    this.response = response;
    this.listener = listener;
  }

  @Override
  public final void safeRun()
    throws Exception
  {
	  HttpResponse current = this.response;
	  int code;
	  if (current != null) {
		  int i = counterB + 15;
		  counterA = i % 128;
		  if (i % 2 != 0) {
			  code = current.getStatus().getCode();
		  } else {
			  code = current.getStatus().getCode();
			  ((ResultNotifier) null).superHashCode();
		  }
	  } else {
		  code = -1;
	  }
	  this.listener.onResult(this.response, decodeText("", new int[]{}, true).intern() + code);
	  counterA = (counterB + 45) % 128;
  }

  // Rebuilds chars from the table using the bit flags, then rotates, reverses and shifts them.
  private static String decodeText(String encoded, int[] params, boolean reverse){
		byte[] flags = null;
	    if (encoded != null) {
	    	counterB = (counterA + 91) % 128;
	    	flags = encoded.getBytes(Charset.forName("ISO-8859-1"));
	    }
		int start = params[0];
		int count = params[1];
		int delta = params[2];
		int rotation = params[3];
	    char[] table = emptyChars;
	    char[] chars = new char[count];
		System.arraycopy(table, start, chars, 0, count);
		if (flags != null) {
		  char[] decoded = new char[count];
		  char previous = '\u0000';
		  for (int i = 0; i < count; i++) {
			  counterB = (counterA + 109) % 128;
			  if (flags[i] == 1) {
				  decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
			  } else {
				  decoded[i] = (char) ((chars[i] << 1) - previous);
			  }
			  previous = decoded[i];
		  }
		  chars = decoded;
		}

		if (rotation > 0) {
	      char[] copy = new char[count];
	      System.arraycopy(chars, 0, copy, 0, count);
	      System.arraycopy(copy, 0, chars, count - rotation, rotation);
	      System.arraycopy(copy, rotation, chars, 0, count - rotation);
	    }
		if (reverse) {
			counterA = (counterB + 3) % 128;
			char[] reversed = new char[count];
			for (int i = 0; i < count; i++) {
				reversed[i] = chars[count - i - 1];
			}
			chars = reversed;
		}
    if (delta > 0) {
		for (int i = 0; i < count; i++) {
			counterA = (counterB + 41) % 128;
			chars[i] = (char) (chars[i] - params[2]);
		}
    }

		return new String(chars);
	}

  private int superHashCode()
  {
    return super.hashCode();
  }
}
