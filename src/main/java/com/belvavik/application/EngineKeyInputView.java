/*
 * Invisible view that forwards hardware and IME key events to the engine's native input queue as
 * triples of keyCode, a pressed flag and a Unicode character. It refreshes the screen wake lock on
 * each event.
 */
package com.belvavik.application;

import android.view.KeyEvent;
import android.view.View;

public class EngineKeyInputView extends View
{
	public EngineKeyInputView(EngineJNIActivity activity)
	{
		super(activity);
		
		mActivity = activity;
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
		boolean res = true;

		// Skip the placeholder character used by the IME workaround
		if (msg.getUnicodeChar() != EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER.charAt(0))
		{
			mActivity.mJNIRun.queueKeyEvent(keyCode, 1, msg.getUnicodeChar());
			mActivity.setKeepScreenOnWakeLock();

			// Let the system handle volume keys
			if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				res = super.onKeyDown(keyCode, msg);
		}

        return res;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent msg)
    {
		// Multi-character events with KEYCODE_UNKNOWN are split into one press per character. For
		// example, "ab" queues two presses and no releases.
		if (keyCode == KeyEvent.KEYCODE_UNKNOWN)
		{
			for(int i = 0; i < msg.getCharacters().length(); i++)
			{
				mActivity.mJNIRun.queueKeyEvent(keyCode, 1, (int)msg.getCharacters().charAt(i));
			}
		}

		mActivity.setKeepScreenOnWakeLock();
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg)
    {
		// Releases always carry character 0; only presses carry a character.
		mActivity.mJNIRun.queueKeyEvent(keyCode, 0, 0);
		mActivity.setKeepScreenOnWakeLock();

        return true;
    }

	private EngineJNIActivity	mActivity;
}
