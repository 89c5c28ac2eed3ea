/*
 * Replays a deferred report once it is triggered: ReportTask registers it on the reporter's
 * connection while that connection is inactive, and execute() resubmits the same command and
 * supplier.
 */
package com.dralatec.traceback.ads;

final class ConnectedCallback
  implements Task2
{
  private ReportTask reportTask;
  private EventCallback2 command;
  private TracebackReporter.ResultSupplier supplier;

  ConnectedCallback(ReportTask reportTask, EventCallback2 command, TracebackReporter.ResultSupplier supplier)
  {
    this.reportTask = reportTask;
    this.command = command;
    this.supplier = supplier;
  }

  @Override
  public final void execute()
  {
    // Unregisters first, so later triggers do not resubmit this request a second time.
    TracebackReporter.connectionOf(this.reportTask.reporter).removeListener(this);

    TracebackReporter.runAsyncFor(this.reportTask.reporter, this.command, this.supplier);
  }
}
