/*
 * Wraps a View.OnClickListener so that a ClickHandler is told about each click before the wrapped
 * listener handles it. A Throwable from the handler is caught and handed to TracebackLogger, and
 * then the click is forwarded to the wrapped listener when one exists.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public final class ViewEvent extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
  /**
   * Assigned only in the constructor; a null handler throws inside the try and is logged rather
   * than leaving onClick.
   */
  private ClickHandler handler;


  public ViewEvent(View.OnClickListener listener, ClickHandler eventHandler) {
    super(listener);

    this.handler = eventHandler;
  }

  @Override
  public final void onClick(View view) {
    sequenceBase = (sequenceIndex + 75) % 128;
    // The handler runs first, so it sees the click before any side effects of the wrapped
    // listener.
    try {
      handler.handleClick(this, view);
    } catch (Throwable throwable) {
      com.dralatec.traceback.ads.TracebackLogger.logQuietly(
        decodeString('\0', 0, 24).intern(),
        decodeString('\0', 24, 28).intern(),
        throwable);
    }

    // A null wrapped listener ends the call after the handler has run; the click is simply not
    // forwarded.
    if (getListener() == null) return;
    sequenceBase = (sequenceIndex + 89) % 128;
    getListener().onClick(view);
  }


  /**
   * Callback that receives the wrapper instance and the clicked view for each click.
   */
  public interface ClickHandler {
    void handleClick(ViewEvent event, View view);
  }
  static private int sequenceBase = 1;
  static private int sequenceIndex;
  static private char[] decodeKey = "".toCharArray();
  static private long keyMask = 2097851126109019723L;

  // Decodes an obfuscated string from decodeKey; the sequence counters are opaque obfuscation state.
  private static String decodeString(char charSeed, int offset, int length) {
    // The output has exactly length chars, each taken from decodeKey starting at offset, so offset
    // plus length must not pass the end of decodeKey.
    int counter = (sequenceIndex + 35) % 128;
    sequenceBase = counter;
    char[] chars = new char[length];
    sequenceIndex = (counter + 91) % 128;
    for (int index = 0; index < length; index++) {
      chars[index] = (char) (int) (decodeKey[offset + index] ^ index * keyMask ^ charSeed);
      sequenceIndex = (sequenceBase + 77) % 128;
    }
    String output = new String(chars);
    return output;
  }
}
