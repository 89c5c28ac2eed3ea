/*
 * Forwards view layout changes to a script action and makes the same choice between inline and
 * connector-thread execution as the other forwarders. The argument list is this listener, then the
 * view, then the eight boxed bound ints, then the stored extras. Errors raised while building or
 * dispatching are logged with the action's name.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static int[] cipherKey = {};
    private List argList;
    private boolean inline;
    final ActionDefinition action;
    final Scope scope;
    final AdEventRouter connector;
    
    LayoutChangeListener(final List argList, final boolean inline, final ActionDefinition action, final Scope scope, final AdEventRouter connector) {
        this.argList = argList;
        this.inline = inline;
        this.action = action;
        this.scope = scope;
        this.connector = connector;
    }
    
    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        try {
            // The bounds come in platform order: new left, top, right and bottom, then old left,
            // top, right and bottom. They are autoboxed to Integer, so with two extras the list
            // holds 12 items.
            final List list = new ArrayList<Object>(Arrays.asList(this, view, n, n2, n3, n4, n5, n6, n7, n8));
            list.addAll(this.argList);
            if (!this.inline) {
                this.connector.runOnConnectorThread(new LayoutChangeTask(this, list));
            }
            else {
                this.action.execute(this.scope, this.connector, list);
            }
        }
        catch (Throwable t) {
            TraceLog.logError(this.connector.getLogTag(), decodeString(new int[] {}, 39).intern() + this.action.getName(), t);
        }
    }
    
    /**
     * Uses the same pairwise unpacking as AttachForwarder: each two ints become four chars for
     * cipherBlock, and the first n chars form the result.
     */
    private static String decodeString(final int[] array, final int n) {
        final char[] array2 = new char[4];
        final char[] array3 = new char[array.length << 1];
        // Cloned so that the static key array is left as it was, whatever the call does with its
        // copy.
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
