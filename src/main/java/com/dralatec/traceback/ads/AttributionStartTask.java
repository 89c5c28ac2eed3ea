/*
 * Installs the wrapper listener into the AppsFlyer singleton while keeping whatever listener the
 * app had registered. It finds the SDK's field of listener type through the manager's Registry and
 * reads its current value. It registers a wrapper around that value unless a wrapper is already
 * there, so repeated dispatches do not stack wrappers. Any failure is logged and leaves
 * listenerRegistered false, which keeps the retry task idle.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;

final class AttributionStartTask extends SafeRunnable {
    private AttributionManager manager;
    private Context context;
    private AttributionCallback callback;

    AttributionStartTask(AttributionManager manager, Context context, AttributionCallback callback) {
        super();
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        try {
            Field listenerField = manager.reflectionHolder.getCache().findFieldByQuery(AppsFlyerLib.getInstance().getClass(), AppsFlyerConversionListener.class, 0, true, 0, 0, false, 0);
            listenerField.setAccessible(true);
            AppsFlyerConversionListener currentListener = (AppsFlyerConversionListener) listenerField.get(AppsFlyerLib.getInstance());
            if (!(currentListener instanceof AttributionManager.ConversionListenerWrapper)) {
                AppsFlyerLib.getInstance().registerConversionListener(context, manager.new ConversionListenerWrapper(context, currentListener, callback));
            }
            // Also set when a wrapper was already present, so the retry task is enabled either
            // way.
            manager.listenerRegistered = true;
        } catch (Throwable throwable) {
            TracebackLogger.logWithJson(AttributionManager.decode('\u16f6', 3, 18).intern(), AttributionManager.decode('\u1915', 227, 28).intern(), AttributionManager.decode('\uef22', 75, 9).intern(), throwable, null, true);
        }

    }
}
