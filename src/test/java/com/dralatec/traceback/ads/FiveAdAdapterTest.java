package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The registry's FiveAd descriptor finds the SDK (its stand-in), and the adapter's handlers reach the ad through
 * the adapter and put the adapter's wrapper before the app's listener. The descriptor's adapter name and the
 * handlers' names are hidden and empty, so the handlers run as the connector would once it had looked them up.
 */
public class FiveAdAdapterTest {
    @Test
    public void descriptorFindsTheSdkAndTheAdapterHandlersReachTheAd() {
        assertSame(FiveAd.class, new FiveAdProbeCheck().getSdkClass());

        FiveAdInterface ad = new FiveAdInterface("slot-7");
        FiveAdListener appListener = (FiveAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FiveAdListener.class}, (proxy, method, args) -> null);
        new ListenerSetterFunction().apply(Arrays.<Object>asList(ad, appListener), null);

        assertSame(appListener, new ListenerGetterFunction().apply(Collections.<Object>singletonList(ad), null));
        assertEquals("slot-7", new SlotIdFunction().apply(Collections.<Object>singletonList(ad), null));
        assertSame(FiveAd.getSingleton(), new SingletonFunction().apply(Collections.emptyList(), null));

        FiveAdAdapter adapter = new FiveAdAdapter("five", null);
        assertSame(appListener, FiveAdAdapter.wrapListener(adapter, appListener, null).getListener());
    }
}
