package com.dralatec.traceback.ads;

/**
 * Hands a report entry to the presenter's overlay.
 */
final class ReportPoster implements Runnable {

    private TracebackPresenter owner;
    private CacheEntry report;

    ReportPoster(TracebackPresenter owner, CacheEntry report) {
        this.owner = owner;
        this.report = report;
    }

    @Override
    public final void run() {
        owner.overlay.addItem(report);
    }
}
