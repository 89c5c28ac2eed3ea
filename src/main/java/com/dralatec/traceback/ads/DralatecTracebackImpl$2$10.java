package com.dralatec.traceback.ads;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;

/* Relays ad lifecycle callbacks to the registered ad listener, if any. */
final class DralatecTracebackImpl$2$10 implements AdListener {
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$10(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final void adDisplayed(String param, Advertising.AdType adType) {
        if (DralatecTracebackImpl.getAdListener(owner.outer) != null) {
            DralatecTracebackImpl.getAdListener(owner.outer).adDisplayed(param, adType);
        }
    }

    @Override
    public final void adClosed(String param, Advertising.AdType adType) {
        if (DralatecTracebackImpl.getAdListener(owner.outer) != null) {
            DralatecTracebackImpl.getAdListener(owner.outer).adClosed(param, adType);
        }
    }
}
