/*
 * Wraps a View.OnTouchListener so that a TouchHandler observes each touch before the wrapped
 * listener decides whether the touch is consumed. Any Throwable from the handler is caught and
 * logged. The value returned to the view always comes from the wrapped listener, or is false when
 * there is none.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEvent extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
  /**
   * Set once in the constructor; its boolean result is never read, so it cannot consume a touch.
   */
  private TouchHandler handler;


  public TouchEvent(View.OnTouchListener listener, TouchHandler eventHandler) {
    super(listener);

    this.handler = eventHandler;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    sequenceIndex = (sequenceBase + 53) % 128;
    // The handler's result is discarded; only the wrapped listener below decides what onTouch
    // returns.
    try {
      handler.handleTouch(this, view, event);
    } catch (Throwable throwable) {
      com.dralatec.traceback.ads.TracebackLogger.logQuietly(
        decodeString(-2051961087, -931743614, (byte) -72, -88, (short) -110).intern(),
        decodeString(-2051961063, -931743624, (byte) 101, -88, (short) -52).intern(),
        throwable);
    }

    // With no wrapped listener, returning false tells the view the touch was not consumed, so
    // normal touch handling continues.
    if (getListener() == null) return false;
    boolean handled = getListener().onTouch(view, event);
    sequenceBase = (sequenceIndex + 105) % 128;
    return handled;
  }


  /**
   * Returns a boolean, but TouchEvent ignores it; consumption is decided only by the wrapped
   * listener.
   */
  public interface TouchHandler {
    boolean handleTouch(TouchEvent event, View view, MotionEvent motionEvent);
  }
  static private int sequenceBase = 1;
  static private int sequenceIndex;
  static private short[] shortKeys;
  static private byte[] byteKeys = "".getBytes();
  static private int xorKeyA = 2051961087;
  static private int xorKeyB = 931743693;
  static private int seed = 87;

  // Decodes an obfuscated string from the key tables; a length of -1 means the length is read from the tables.
  private static String decodeString(int offset, int length, byte start, int increment, short maxValueOffset) {
    // Builds the result one char at a time: the first char is length plus xorKeyB, and each later
    // char is the previous one plus a table delta XORed with start.
    StringBuilder builder = new StringBuilder();
    int charKey = seed;
    int maxValue = increment + charKey;
    int shortShift = (maxValue == -1) ? 1 : 0;

    if (shortShift == 1) {
      int counter = sequenceBase;
      int next = counter + 109;
      sequenceIndex = next % 128;
      // Counter-driven trap: fails on an odd counter.
      if (next % 2 != 0) {
        throw new ArithmeticException("/ by zero");
      }
      if (byteKeys == null) {
        maxValue = (short) (shortKeys[xorKeyA + offset] + charKey);
      } else {
        sequenceIndex = (counter + 67) % 128;
        maxValue = (byte) (byteKeys[xorKeyA + offset] + charKey);
      }
    }

    // A maxValue of zero or less skips the loop and returns an empty string; otherwise the result
    // has maxValue chars.
    if (maxValue > 0) {
      int position = offset + maxValue - 2 + xorKeyA + shortShift;
      char charValue = ((char)(length + xorKeyB));
      builder.append(charValue);

      // The position index walks the key table backwards, one entry per char after the first.
      for (int index = 1; index < maxValue; index++) {
        short delta;
        // The byte table is used whenever it is present; the short table is read only when
        // byteKeys is null.
        if (byteKeys != null) {
          sequenceIndex = (sequenceBase + 21) % 128;
          delta = (byte) (byteKeys[position] + maxValueOffset);
        } else {
          delta = (short) (shortKeys[position] + maxValueOffset);
        }
        position--;
        charValue += delta ^ start;
        builder.append(charValue);
      }
    }

    return builder.toString();
  }
}
