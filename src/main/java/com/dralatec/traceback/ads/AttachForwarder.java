/*
 * Relays a view's attach and detach callbacks to two script actions, one for each. Both callbacks
 * go through dispatchAttachEvent, which builds the argument list as this forwarder, then the view,
 * then the stored extra arguments. When the inline flag is set, the action runs on the thread that
 * delivered the callback. Otherwise an AttachTask carries the list to the router's connector
 * thread. Any throwable raised while building or dispatching here is logged with the action's name
 * and does not reach the view system.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class AttachForwarder implements View.OnAttachStateChangeListener {
    private static int[] cipherKey = {};
    private ActionDefinition attachAction;
    private ActionDefinition detachAction;
    private List argList;
    /**
     * When true, actions run directly on the thread that delivers the view callback.
     */
    private boolean flag;
    final Scope scope;
    final AdEventRouter connector;
    
    AttachForwarder(final ActionDefinition attachAction, final ActionDefinition detachAction, final List argList, final boolean flag, final Scope scope, final AdEventRouter connector) {
        this.attachAction = attachAction;
        this.detachAction = detachAction;
        this.argList = argList;
        this.flag = flag;
        this.scope = scope;
        this.connector = connector;
    }
    
    @Override
    public final void onViewAttachedToWindow(final View view) {
        this.dispatchAttachEvent(this.attachAction, view);
    }
    
    @Override
    public final void onViewDetachedFromWindow(final View view) {
        this.dispatchAttachEvent(this.detachAction, view);
    }
    
    private void dispatchAttachEvent(final ActionDefinition actionRef, final View view) {
        try {
            // A fresh list for each event keeps the stored extras unchanged across calls; with two
            // extras the action sees [this, view, extra0, extra1].
            final List list = new ArrayList<Object>(Arrays.asList(this, view));
            list.addAll(this.argList);
            if (this.flag) {
                actionRef.execute(this.scope, this.connector, list);
                return;
            }
            this.connector.runOnConnectorThread(new AttachTask(this, actionRef, list));
        }
        catch (Throwable t) {
            TraceLog.logError(this.connector.getLogTag(), new StringBuilder().append(decodeString(new int[] {}, 44).intern()).append(actionRef.getName()).toString(), t);
        }
    }
    
    /**
     * Reads the ints two at a time and splits each into its high and low 16 bits, so each pair
     * yields four chars that cipherBlock works on. The block for pair i is written starting at
     * 2*i, and only the first n chars are returned. The array is read in pairs, so its length is
     * expected to be even.
     */
    private static String decodeString(final int[] array, final int n) {
        final char[] array2 = new char[4];
        final char[] array3 = new char[array.length << 1];
        // Giving cipherBlock a fresh copy on each call leaves the static key array as it was,
        // whatever cipherBlock does with the array it receives.
        final int[] array4 = cipherKey.clone();
        for (int i = 0; i < array.length; i += 2) {
            array2[0] = (char)(array[i] >> 16);
            array2[1] = (char)array[i];
            array2[2] = (char)(array[i + 1] >> 16);
            array2[3] = (char)array[i + 1];
            StringCodec.cipherBlock(array2, array4, false);
            final int n2 = i << 1;
            array3[n2] = array2[0];
            array3[n2 + 1] = array2[1];
            array3[n2 + 2] = array2[2];
            array3[n2 + 3] = array2[3];
        }
        return new String(array3, 0, n);
    }
}
