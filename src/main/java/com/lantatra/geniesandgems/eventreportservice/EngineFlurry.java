/*
 * Reports analytics events to Flurry by finding FlurryAgent's static methods through reflection,
 * so the Flurry library is needed only at run time. The constructor resolves each Method once,
 * calls init with the activity and account id, and registers a lifecycle delegate with the
 * activity. That delegate starts a Flurry session when the activity starts and ends it when the
 * activity stops. The event methods turn a flat attribute list into a map and invoke the cached
 * Methods with a null target, since they are static. done unregisters the delegate.
 */
package com.lantatra.geniesandgems.eventreportservice;

import android.content.Context;
import android.content.Intent;

import com.lantatra.geniesandgems.application.EngineJNIActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EngineFlurry extends EngineIEventReportService {

    /**
     * Only start and stop are acted on; resume and pause do nothing, and onActivityResult returns
     * false for every request.
     */
    private EngineJNIActivity.ActivityResultDelegate mActivityResultDelegate = new EngineJNIActivity.ActivityResultDelegate() {
        public void onResume() {}
        public void onPause()  {}
        public void onActivityStart() {
            if( mOnStartSessionMethod != null ) {
                try {
                    // Any exception from the reflective call is printed instead of thrown, so a
                    // failing Flurry call does not escape the lifecycle callback.
                    mOnStartSessionMethod.invoke(null, mActivity);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        public void onActivityStop() 
        {
            if( mOnEndSessionMethod != null ) {
                try {
                    mOnEndSessionMethod.invoke(null, mActivity);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    };
    /**
     * Static FlurryAgent methods, resolved once in the constructor and later invoked with a null
     * receiver.
     */
    private Method mOnStartSessionMethod ;
    private Method mOnEndSessionMethod ;
    private Method mLogEventMethod ;
    private Method mEndTimedEventMethod ;
    private Method mSetAgeMethod ;
    private Method mSetUserIdMethod ;

    public EngineFlurry(EngineJNIActivity aMainActivity, String flurryAccountId) throws Exception {
        super( aMainActivity );
        aMainActivity.registerActivityResultDelegate(mActivityResultDelegate);
        String url = "com.flurry.android.FlurryAgent";
        Class cls = null;
        try {
            // A missing class becomes a plain Exception with a hint. A missing method makes
            // getMethod throw NoSuchMethodException, which also leaves the constructor.
            cls = Class.forName(url);
        } catch(ClassNotFoundException e) {
            throw new Exception( "Can't init Flurry. Did you forget to add 'FlurryAnalytics.jar' to libs?" );
        }
        // init is used just once, so it is held in a local instead of a field.
        Method mStartSessionMethod = cls.getMethod( "init", Context.class, String.class );
        mOnStartSessionMethod = cls.getMethod( "onStartSession", Context.class );
        mOnEndSessionMethod = cls.getMethod( "onEndSession", Context.class );
        mLogEventMethod = cls.getMethod( "logEvent", String.class, Map.class, boolean.class );
        mEndTimedEventMethod = cls.getMethod( "endTimedEvent", String.class, Map.class );
        mSetAgeMethod = cls.getMethod( "setAge", int.class );
        mSetUserIdMethod = cls.getMethod( "setUserId", String.class );
        // mActivity is the field set by the superclass constructor from aMainActivity.
        mStartSessionMethod.invoke(null, mActivity, flurryAccountId );
    }

    public void done() {
        super.done();
        mActivity.unregisterActivityResultDelegate( mActivityResultDelegate );
    }

    @Override
    public void flurryLogEvent( String eventId, ArrayList<String> anAttributeList, boolean timed ) throws Exception {
        // getMethod either returns a Method or throws, so after a successful constructor this
        // check always passes.
        if( mLogEventMethod != null ) {
            Map<String, String> map = new HashMap<String, String>();
            // Attributes alternate key then value: ["level","3","mode","hard"] gives {level=3,
            // mode=hard}. An odd-length list makes get(i+1) throw IndexOutOfBoundsException, and a
            // repeated key keeps its last value.
            for(int i = 0; i < anAttributeList.size(); i += 2) {
                map.put( anAttributeList.get(i), anAttributeList.get(i+1) );
            }
            mLogEventMethod.invoke(null, eventId, map, timed);
        }
    }

    @Override
    public void flurryEndTimedEvent( String eventId, ArrayList<String> anAttributeList ) throws Exception {
        if( mEndTimedEventMethod != null ) {
            Map<String, String> map = new HashMap<String, String>();
            // Same key-value pairing as in flurryLogEvent.
            for(int i = 0; i < anAttributeList.size(); i += 2) {
                map.put( anAttributeList.get(i), anAttributeList.get(i+1) );
            }
            mEndTimedEventMethod.invoke(null, eventId, map);
        }
    }

    @Override
    public void flurrySetAge( int anAge ) throws Exception {
        if( mSetAgeMethod != null ) {
            // anAge is boxed to Integer for invoke, which unboxes it to the int parameter of
            // setAge.
            mSetAgeMethod.invoke(null, anAge );
        }
    }

    @Override
    public void flurrySetUserId( String aUserId ) throws Exception {
        if( mSetUserIdMethod != null ) {
            mSetUserIdMethod.invoke(null, aUserId);
        }
    }
};
