/*
 * Receives key events in a view and queues them to the engine through the activity's mJNIRun,
 * using action 1 for a press and 0 for a release. Every event that is not filtered out also calls
 * setKeepScreenOnWakeLock on the activity.
 */
package com.lantatra.geniesandgems.application;

import android.view.KeyEvent;
import android.view.View;

public class EngineKeyInputView extends View
{
    private EngineJNIActivity mActivity;

    public EngineKeyInputView(EngineJNIActivity inActivity)
    {
        super(inActivity);

        mActivity = inActivity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A key whose character equals the first char of
        // EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER is consumed without
        // reaching the engine or refreshing the wake lock.
        if (event.getUnicodeChar() == EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER.charAt(0))
            return true;
        
        mActivity.mJNIRun.queueKeyEvent(keyCode, 1, event.getUnicodeChar());

        mActivity.setKeepScreenOnWakeLock();

        // Let the system handle the hardware volume keys.
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
            return super.onKeyDown(keyCode, event);

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // A release sends only the key code, with character 0.
        mActivity.mJNIRun.queueKeyEvent(keyCode, 0, 0);

        mActivity.setKeepScreenOnWakeLock();

        return true;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event)
    {
        // A KEYCODE_UNKNOWN multiple event carries a whole string. Each character is queued as a
        // separate press, with no matching release.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN)
        {
            for (int i = 0; i < event.getCharacters().length(); i++)
            {
                mActivity.mJNIRun.queueKeyEvent(keyCode, 1, event.getCharacters().charAt(i));
            }
        }

        mActivity.setKeepScreenOnWakeLock();

        return true;
    }

}
