/*
 * Script-callable entry points that create event listeners for views, media players and
 * broadcasts, and register the view and media listeners. Each bind method resolves an action with
 * getMethodByArgs and collects the extras with getArgList. It returns a listener that runs the
 * action with the event objects first and the extras after; a failed bind logs and returns null.
 * Each add or set method reads a target and a listener, then registers the listener through the
 * router's agent. It registers the listener directly when the optional boolean is true, or
 * otherwise wrapped in a forwarder that defers the call to the connector thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerBindings extends BaseAction {

    /**
     * Source table that decodeString slices by offset and length; it is shared by every call.
     */
    private static char[] charTable = {};

    // Args: action, extra args. The listener runs the action with (listener, event, view) prepended.
    public static Object bindViewListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            // Resolves the action from argument 0; a failure here or in getArgList is caught
            // below, logged, and turned into a null result.
            final ActionDefinition action = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            return new ViewEvent.ClickHandler() {
                @Override
                public final void handleClick(final ViewEvent viewEvent, final View view) {
                    // A list is built per click, so the captured extras are never handed to
                    // execute directly; with one extra the action sees [handler, viewEvent, view,
                    // extra].
                    final List args = new ArrayList<Object>(Arrays.asList(this, viewEvent, view));
                    args.addAll(handlerArgs);
                    action.execute(scope, connector, args);
                }
            };
        } catch (Exception ex) {
            // Only Exception is caught, so Errors thrown while binding still reach the caller.
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, true).intern(), ex);
            return null;
        }
    }
    
    // Args: view, listener, optional inline flag. Non-inline listeners are called on the connector thread.
    public static Object addViewListener(final AdEventRouter connector, final List<Object> argList) {
        final View view = getArg(argList, 0, View.class);
        // Position 1 is expected to hold a handler of the type that bindViewListener returns.
        final ViewEvent.ClickHandler listener = getArg(argList, 1, ViewEvent.ClickHandler.class);
        if (readBooleanArg(argList, 2)) {
            // The inline path registers the handler itself, so it runs on whatever thread delivers
            // the click.
            connector.getAgent().setViewListener(view, listener);
        } else {
            // Otherwise the forwarder posts each click to the connector thread before the handler
            // sees it.
            connector.getAgent().setViewListener(view, new ViewEventForwarder(connector, listener));
        }
        return null;
    }
    
    // Args: action, extra args. The action's result is returned from the touch callback.
    public static Object bindTouchListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition action = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            return new TouchEvent.TouchHandler() {
                @Override
                public final boolean handleTouch(final TouchEvent touchEvent, final View view, final MotionEvent motionEvent) {
                    final List args = new ArrayList<Object>(Arrays.asList(this, touchEvent, view, motionEvent));
                    args.addAll(handlerArgs);
                    // The action's boolean becomes the touch result only when the handler is
                    // registered inline.
                    return action.execute(scope, connector, args).toBoolean();
                }
            };
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, false).intern(), ex);
            return null;
        }
    }
    
    // Args: view, listener, optional inline flag.
    public static Object setTouchListener(final AdEventRouter connector, final List<Object> argList) {
        final View view = getArg(argList, 0, View.class);
        final TouchEvent.TouchHandler listener = getArg(argList, 1, TouchEvent.TouchHandler.class);
        if (readBooleanArg(argList, 2)) {
            connector.getAgent().setTouchListener(view, listener);
        } else {
            // The wrapper returns false at once and discards the deferred result, so a wrapped
            // touch handler never consumes the event.
            connector.getAgent().setTouchListener(view, new TouchForwarder(connector, listener));
        }
        return null;
    }
    
    // Args: action, extra args.
    public static Object bindMediaCompletionListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition action = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            // The anonymous type is MediaCompletionEvent.PreparedHandler, which
            // addMediaCompletionListener reads from position 1.
            return new MediaCompletionEvent.PreparedHandler() {
                @Override
                public final void handlePrepared(final MediaCompletionEvent event, final MediaPlayer player) {
                    final List args = new ArrayList<Object>(Arrays.asList(this, event, player));
                    args.addAll(handlerArgs);
                    action.execute(scope, connector, args);
                }
            };
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, true).intern(), ex);
            return null;
        }
    }
    
    // Args: media player, listener, optional inline flag.
    public static Object addMediaCompletionListener(final AdEventRouter connector, final List<Object> argList) {
        final MediaPlayer mediaPlayer = getArg(argList, 0, MediaPlayer.class);
        final MediaCompletionEvent.PreparedHandler mediaCompletionListener = getArg(argList, 1, MediaCompletionEvent.PreparedHandler.class);
        // This is the same check as readBooleanArg, written out: a missing third argument means
        // false, so the wrapped path is the default.
        if (argList.size() > 2 && getArg(argList, 2, Boolean.class)) {
            connector.getAgent().setMediaCompletionListener(mediaPlayer, mediaCompletionListener);
        } else {
            connector.getAgent().setMediaCompletionListener(mediaPlayer, new MediaCompletionForwarder(connector, mediaCompletionListener));
        }
        return null;
    }
    
    // Args: action, extra args. The action's result is returned from the error callback.
    public static Object bindMediaErrorListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition action = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            return new MediaErrorEvent.InfoHandler() {
                @Override
                public final boolean handleInfo(final MediaErrorEvent errorEvent, final MediaPlayer mediaPlayer, final int what, final int extra) {
                    // The what and extra values are autoboxed into the list after the player.
                    final List args = new ArrayList<Object>(Arrays.asList(this, errorEvent, mediaPlayer, what, extra));
                    args.addAll(handlerArgs);
                    // This boolean takes effect only on the inline path, because
                    // MediaErrorForwarder always answers false.
                    return action.execute(scope, connector, args).toBoolean();
                }
            };
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, true).intern(), ex);
            return null;
        }
    }
    
    // Args: media player, listener, optional inline flag.
    public static Object addMediaErrorListener(final AdEventRouter connector, final List<Object> argList) {
        final MediaPlayer mediaPlayer = getArg(argList, 0, MediaPlayer.class);
        final MediaErrorEvent.InfoHandler mediaErrorListener = getArg(argList, 1, MediaErrorEvent.InfoHandler.class);
        if (argList.size() > 2 && getArg(argList, 2, Boolean.class)) {
            connector.getAgent().setMediaErrorListener(mediaPlayer, mediaErrorListener);
        } else {
            connector.getAgent().setMediaErrorListener(mediaPlayer, new MediaErrorForwarder(connector, mediaErrorListener));
        }
        return null;
    }
    
    // Args: action, extra args.
    public static Object bindMediaPreparedListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition action = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            return new MediaPreparedEvent.CompletionHandler() {
                @Override
                public final void handleCompletion(final MediaPreparedEvent event, final MediaPlayer player ) {
                    final List args = new ArrayList<Object>(Arrays.asList(this, event, player ));
                    args.addAll(handlerArgs);
                    action.execute(scope, connector, args);
                }
            };
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, false).intern(), ex);
            return null;
        }
    }
    
    // Args: media player, listener, optional inline flag.
    public static Object addMediaPreparedListener(final AdEventRouter connector, final List<Object> argList) {
        // Both branches read the same two arguments; only the object that gets registered differs.
        if (argList.size() > 2 && getArg(argList, 2, Boolean.class)) {
            final MediaPlayer mediaPlayer = getArg(argList, 0, MediaPlayer.class);
            final MediaPreparedEvent.CompletionHandler mediaPreparedListener = getArg(argList, 1, MediaPreparedEvent.CompletionHandler.class);
            connector.getAgent().setMediaPreparedListener(mediaPlayer, mediaPreparedListener);
        } else {
            final MediaPlayer mediaPlayer2 = getArg(argList, 0, MediaPlayer.class);
            final MediaPreparedEvent.CompletionHandler mediaPreparedListener2 = getArg(argList, 1, MediaPreparedEvent.CompletionHandler.class);
            connector.getAgent().setMediaPreparedListener(mediaPlayer2, new MediaPreparedForwarder(connector, mediaPreparedListener2));
        }
        return null;
    }
    
    // Args: action, extra args, optional inline flag.
    public static Object bindBroadcastListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition action = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            // A missing flag means false, so by default the receiver defers the action to the
            // connector thread.
            final boolean isInline = readBooleanArg(argList, 2);
            // This method only creates the receiver; nothing here registers it.
            return new ReceiverForwarder(isInline, action, scope, connector, handlerArgs);
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, false).intern(), ex);
            return null;
        }
    }
    
    // Args: action, extra args.
    public static Object bindMediaInfoListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition action = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            return new MediaInfoEvent.SeekHandler() {
                @Override
                public final void handleSeekComplete(final MediaInfoEvent infoEvent, final MediaPlayer mediaPlayer) {
                    final List args = new ArrayList<Object>(Arrays.asList(this, infoEvent, mediaPlayer));
                    args.addAll(handlerArgs);
                    action.execute(scope, connector, args);
                }
            };
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, true).intern(), ex);
            return null;
        }
    }
    
    // Args: media player, listener, optional inline flag.
    public static Object addMediaInfoListener(final AdEventRouter connector, final List<Object> argList) {
        final MediaPlayer view = getArg(argList, 0, MediaPlayer.class);
        final MediaInfoEvent.SeekHandler infoListener = getArg(argList, 1, MediaInfoEvent.SeekHandler.class);
        if (readBooleanArg(argList, 2)) {
            connector.getAgent().setMediaInfoListener(view, infoListener);
        } else {
            connector.getAgent().setMediaInfoListener(view, new MediaInfoForwarder(connector, infoListener));
        }
        return null;
    }
    
    // Args: attach action, detach action, extra args, optional inline flag.
    public static Object bindAttachListener(final AdEventRouter scope, final List<Object> scripts, final Scope actions) {
        try {
            // Argument 0 runs on attach and argument 1 on detach, so the extras start at position
            // 2 and the flag sits at position 3.
            final ActionDefinition attachCallback = getMethodByArgs(scope, scripts, 0);
            final ActionDefinition detachCallback = getMethodByArgs(scope, scripts, 1);
            final List handlerArgs = getArgList(scripts, 2);
            final boolean isInline = readBooleanArg(scripts, 3);
            // The router parameter is named scope and the Scope parameter is named actions; the
            // constructor takes the Scope before the router, which gives this order.
            return new AttachForwarder(attachCallback, detachCallback, handlerArgs, isInline, actions, scope);
        } catch (Exception ex) {
            TraceLog.logError(scope.getLogTag(), decodeString("", new int[] {}, true).intern(), ex);
            return null;
        }
    }
    
    // Args: action, extra args, optional inline flag.
    public static Object bindLayoutChangeListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition method = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            final boolean isInline = readBooleanArg(argList, 2);
            // The flag decides whether layout changes run the action on the thread that reports
            // them or on the connector thread.
            return new LayoutChangeListener(handlerArgs, isInline, method, scope, connector);
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, false).intern(), ex);
            return null;
        }
    }
    
    // Args: action, extra args, optional inline flag.
    public static Object bindGestureListener(final AdEventRouter connector, final List<Object> argList, final Scope scope) {
        try {
            final ActionDefinition method = getMethodByArgs(connector, argList, 0);
            final List handlerArgs = getArgList(argList, 1);
            final boolean isInline = readBooleanArg(argList, 2);
            // Inline gestures report the action's result as consumed, while deferred ones always
            // report false.
            return new GestureForwarder(handlerArgs, isInline, method, scope, connector);
        } catch (Exception ex) {
            TraceLog.logError(connector.getLogTag(), decodeString("", new int[] {}, false).intern(), ex);
            return null;
        }
    }

    private static boolean readBooleanArg(final List<Object> argList, final int i) {
        // A list shorter than i+1 counts as false, so trailing flags can be left out; for a
        // 2-element list, index 2 gives false without reading anything.
        return argList.size() > i && getArg(argList, i, Boolean.class);
    }

    // params: offset into the table, length, shift, rotation
    private static String decodeString(final String mask, final int[] params, final boolean reverse) {
        // Works in a fixed order. It copies a slice of charTable, then, when a mask is present,
        // undoes a running difference. After that it rotates the chars, optionally reverses them,
        // and finally subtracts the shift.
        try {
            final byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            final int offset = params[0];
            final int length = params[1];
            final int shift = params[2];
            final int rotation = params[3];
            char[] chars = new char[length];
            // Copies the length chars that start at offset in the static table; the table itself
            // is never written.
            System.arraycopy(charTable, offset, chars, 0, length);
            if (maskBytes != null) {
                final char[] decoded = new char[length];
                char previous = '\0';
                // Each output char is twice the input char, plus 1 where the mask byte is 1, minus
                // the previous output char. For inputs [3, 5] with mask bytes [1, 0] the outputs
                // are 2*3+1-0=7, then 2*5-7=3. The mask must supply at least length bytes.
                for (int i = 0; i < length; i++) {
                    if (maskBytes[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            // Rotates left: the first rotation chars move to the end, so with length 5 and
            // rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                final char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                final int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal comes after rotation, and the two steps do not commute: cdeab reversed is
            // baedc.
            if (reverse) {
                final char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            // The shift is subtracted last from every char, and char arithmetic wraps modulo
            // 65536.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= shift;
                }
            }
            return new String(chars);
        } catch (Throwable t) {
            // Any failure, checked or unchecked, leaves as the original throwable without
            // wrapping.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the erased cast checks nothing,
        // so checked exceptions escape undeclared. The RuntimeException return type lets callers
        // write throw rethrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
