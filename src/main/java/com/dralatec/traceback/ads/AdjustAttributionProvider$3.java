/*
 * Main-thread task that dispatch posts to run the first attribution check; it passes its stored
 * provider and callback to pollAttribution, which may then re-post pollRunnable.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdjustAttributionProvider$3 extends SafeRunnable
{
  private AdjustAttributionProvider provider;
  private AttributionCallback callback;

  AdjustAttributionProvider$3(AdjustAttributionProvider paramAdjustAttributionProvider, AttributionCallback paramAttributionCallback)
  {
    provider = paramAdjustAttributionProvider;
    callback = paramAttributionCallback;
  }
  
  @Override
  public final void safeRun()
  {
    AdjustAttributionProvider.pollAttribution(provider, callback);
  }
}
