/*
 * Defers one ad event: it holds the listener, payload string and metadata list, and when run
 * through SafeRunnable's safeRun it hands them to the listener's dispatchAdEvent.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class PendingSend
  extends SafeRunnable {
  private ActivityLifecycleListener owner;
  private String payload;
  private List metadata;
  
  PendingSend(ActivityLifecycleListener listener, String payload, List metadata) {
    this.owner = listener;
    this.payload = payload;
    this.metadata = metadata;
  }
  
  @Override
  public final void safeRun() {
    owner.dispatchAdEvent(payload, metadata);
  }
}
