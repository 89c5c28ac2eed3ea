package com.dralatec.traceback.ads;

/**
 * Two callbacks for resume and pause transitions, with no call order enforced here.
 */
public interface Lifecycle {
    void resume();
    void pause();
}
