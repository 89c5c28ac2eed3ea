/*
 * Wraps a MediaPlayer.OnPreparedListener so that a PreparedHandler sees each prepared event before
 * the wrapped listener is called with the same player. A failure inside the handler is caught and
 * logged, so a throwing handler does not by itself stop the wrapped listener from being called.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class MediaCompletionEvent extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
  /**
   * Set once in the constructor and never null-checked; a null handler makes each call throw
   * inside the try below, and that exception goes to the logger.
   */
  private PreparedHandler handler;


  public MediaCompletionEvent(MediaPlayer.OnPreparedListener listener, PreparedHandler eventHandler) {
    super(listener);

    this.handler = eventHandler;
  }

  @Override
  public final void onPrepared(MediaPlayer player) {
    // Catching Throwable rather than Exception means errors thrown by the handler are logged here
    // too, instead of leaving onPrepared.
    try {
      handler.handlePrepared(this, player);
    } catch (Throwable throwable) {
      com.dralatec.traceback.ads.TracebackLogger.logQuietly(decodeString("")
        .intern(),
        decodeString("")
          .intern(),
        throwable);
    }

    // The wrapped listener may be null; the handler still runs, and only the delegation is
    // skipped.
    if (getListener() != null) {
      int counter = sequenceBase + 73;
      sequenceIndex = counter % 128;
      getListener().onPrepared(player);
      // Counter-driven trap: fails on an odd counter.
      if (counter % 2 != 0) {
        throw new NullPointerException();
      }
    }
    int exitCounter = sequenceBase + 5;
    sequenceIndex = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      throw new NullPointerException();
    }
  }


  /**
   * Implemented by the caller to observe a prepared event; it receives the wrapper instance as
   * well as the player.
   */
  public interface PreparedHandler {
    void handlePrepared(MediaCompletionEvent event, MediaPlayer player);
  }
  static private int sequenceBase = 1;
  static private int sequenceIndex;
  static private long keyMask = 997731801033242301L;

  // Decodes an obfuscated string whose first char is the seed; the sequence counters are opaque obfuscation state.
  private static String decodeString(String input) {
    char[] buffer = null;
    int counter = (sequenceIndex + 65) % 128;
    sequenceBase = counter;
    if (input != null) {
      sequenceIndex = (counter + 123) % 128;
      buffer = input.toCharArray();
    }
    char charSeed = buffer[0];
    char[] data = new char[buffer.length - 1];
    for (int index = 1; index < buffer.length; index++) {
      sequenceIndex = (sequenceBase + 119) % 128;
      data[index - 1] = (char) (int) (buffer[index] ^ index * charSeed ^ keyMask);
    }
    String valueString = new String(data);
    return valueString;
  }
}
