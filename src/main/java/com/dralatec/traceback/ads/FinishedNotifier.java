/*
 * Hands a non-null response to the listener's onFinished; ReportTask posts it to the main thread
 * after a request returns a response.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class FinishedNotifier extends SafeRunnable
{
  private EventCallback2 listener;
  private HttpResponse response;

  FinishedNotifier(EventCallback2 listener, HttpResponse response)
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
