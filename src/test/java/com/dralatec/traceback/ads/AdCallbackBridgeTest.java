package com.dralatec.traceback.ads;

import static org.junit.Assert.assertArrayEquals;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import org.junit.Test;

/**
 * The adapters' callback bridges hand their arguments on whichever branch the shared counter picks. The event names
 * are hidden and empty, so the cases drive what runs without them, as the connector would once it had the names.
 */
public class AdCallbackBridgeTest {
    @Test
    public void vungleListenerIsAddedOnBothBranches() {
        VungleBridge.VunglePubBridge bridge = new VungleBridge.VunglePubBridge("vungle", null);
        VungleBridge.VunglePubBridge.EventListenerWrapper wrapper =
                VungleBridge.VunglePubBridge.wrapEventListener(bridge, null, null);
        final EventListener[][] added = new EventListener[1][];
        VunglePub publisher = new VunglePub() {
            @Override
            public void addEventListeners(EventListener[] listeners) {
                added[0] = listeners;
            }
        };
        for (int cycle = 0; cycle < 2; cycle++) {
            VungleBridge.VunglePubBridge.cycle = cycle;
            VungleBridge.VunglePubBridge.addEventListener(publisher, wrapper);
            assertArrayEquals(new EventListener[] {wrapper}, added[0]);
        }
    }
}
