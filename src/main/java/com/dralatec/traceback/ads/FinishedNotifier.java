package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class FinishedNotifier extends SafeRunnable
{
  private EventCallback2 listener;
  private TimedPayload response;

  FinishedNotifier(EventCallback2 listener, TimedPayload response)
  {
    this.listener = listener;
    this.response = response;
  }

  @Override
  public final void safeRun()
    throws Exception
  {
    this.listener.onFinished(this.response);
  }
}
