/*
 * Base for event-reporting services whose methods are marked as used by native code. It keeps the
 * activity and gives every reporting call an empty default body, so a subclass overrides only the
 * calls its backend supports.
 */
package com.lantatra.geniesandgems.eventreportservice;

import com.lantatra.geniesandgems.annotation.UsedByNativeCode;
import com.lantatra.geniesandgems.application.EngineJNIActivity;

import java.util.ArrayList;

public abstract class EngineIEventReportService {
    protected EngineJNIActivity mActivity;
    public EngineIEventReportService( EngineJNIActivity aMainActivity ) {
        mActivity = aMainActivity;
    }
    /**
     * Subclasses that register with the activity override this to undo it, as EngineFlurry does,
     * calling super first.
     */
    @UsedByNativeCode
    public void done() { }

    @UsedByNativeCode
    public void flurryLogEvent( String anEventId, ArrayList<String> anAttributeList, boolean timed ) throws Exception { }

    @UsedByNativeCode
    public void flurryEndTimedEvent( String anEventId, ArrayList<String> anAttributeList ) throws Exception { }

    @UsedByNativeCode
    public void flurrySetAge( int anAge ) throws Exception { }

    @UsedByNativeCode
    public void flurrySetUserId( String anUserId ) throws Exception { }
}
