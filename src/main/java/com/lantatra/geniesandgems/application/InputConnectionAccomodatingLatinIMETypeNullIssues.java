package com.lantatra.geniesandgems.application;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Input connection of the engine's view. Its editable keeps one dummy character before the
 * cursor, and deleting it is turned into a DEL key press, so that the IME's backspace reaches the
 * engine as a key event.
 */
public class InputConnectionAccomodatingLatinIMETypeNullIssues extends BaseInputConnection
{
	private Editable mEditable;

	public InputConnectionAccomodatingLatinIMETypeNullIssues(View targetView, boolean fullEditor)
	{
		super(targetView, fullEditor);
	}

	@Override
	public Editable getEditable()
	{
		if (mEditable == null)
		{
			mEditable = new EditableAccomodatingLatinIMETypeNullIssues(EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER);
			Selection.setSelection(mEditable, 1);
		}
		else if (mEditable.length() == 0)
		{
			mEditable.append(EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER);
			Selection.setSelection(mEditable, 1);
		}
		return mEditable;
	}

	@Override
	public boolean deleteSurroundingText(int beforeLength, int afterLength)
	{
		if (beforeLength == 1 && afterLength == 0)
		{
			sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			return true;
		}
		return super.deleteSurroundingText(beforeLength, afterLength);
	}

	/**
	 * Committed text is sent with the editable's content, which starts with the dummy character:
	 * that is left out.
	 */
	@Override
	public boolean sendKeyEvent(KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE && event.getCharacters() != null
				&& event.getCharacters().startsWith(EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER))
			event = new KeyEvent(event.getDownTime(), event.getCharacters().substring(1), event.getDeviceId(), event.getFlags());
		return super.sendKeyEvent(event);
	}
}
