/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so that a SeekHandler is told about each finished
 * seek before the wrapped listener gets the same player. The handler call sits in a try that
 * catches Throwable and passes it to TracebackLogger, so a failing handler is logged instead of
 * leaving the callback before delegation.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class MediaInfoEvent extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
  /**
   * Assigned only in the constructor; if it is null, the handler call throws inside the try and is
   * logged like any other handler failure.
   */
  private SeekHandler handler;


  public MediaInfoEvent(MediaPlayer.OnSeekCompleteListener listener, SeekHandler eventHandler) {
    super(listener);

    this.handler = eventHandler;
  }

  @Override
  public final void onSeekComplete(MediaPlayer player) {
    // The handler runs first, so it observes the seek before the wrapped listener reacts to it.
    try {
      handler.handleSeekComplete(this, player);
    } catch (Throwable throwable) {
      com.dralatec.traceback.ads.TracebackLogger.logQuietly(
        decodeString('\u6929', 0, 31).intern(),
        decodeString('\0', 31, 35).intern(),
        throwable);
    }

    // When no listener was wrapped, the seek is still reported to the handler and nothing is
    // forwarded.
    if (getListener() != null) {
      int counter = sequenceIndex + 25;
      sequenceBase = counter % 128;
      getListener().onSeekComplete(player);
      // Counter-driven trap: fails on an even counter.
      if (counter % 2 == 0) {
        throw new NullPointerException();
      }
      sequenceIndex = (sequenceBase + 111) % 128;
    }
    sequenceBase = (sequenceIndex + 123) % 128;
  }


  /**
   * Callback that receives the wrapper instance and the player for each completed seek.
   */
  public interface SeekHandler {
    void handleSeekComplete(MediaInfoEvent event, MediaPlayer player);
  }
  static private int sequenceBase = 1;
  static private int sequenceIndex;
  static private char[] decodeKey = "".toCharArray();
  static private long keyMask = -2004508244033997742L;

  // Decodes an obfuscated string from decodeKey; the sequence counters are opaque obfuscation state.
  private static String decodeString(char charSeed, int offset, int length) {
    char[] chars = new char[length];
    for (int index = 0; index < length; index++) {
      sequenceBase = (sequenceIndex + 51) % 128;
      chars[index] = (char) (int) (decodeKey[offset + index] ^ index * keyMask ^ charSeed);
    }
    String output = new String(chars);
    int counter = sequenceBase + 123;
    sequenceIndex = counter % 128;
    // Counter-driven trap: fails on an odd counter.
    if (counter % 2 != 0) {
      throw new NullPointerException();
    }
    return output;
  }
}
