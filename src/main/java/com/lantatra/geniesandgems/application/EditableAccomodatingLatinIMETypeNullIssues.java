package com.lantatra.geniesandgems.application;

import android.text.SpannableStringBuilder;

/**
 * The text that the IME edits for the engine's input connection. It always starts with one dummy
 * character, so that an IME in TYPE_NULL mode has something to delete and sends the DEL key
 * instead of doing nothing. Key events that carry the dummy character are ignored.
 */
public class EditableAccomodatingLatinIMETypeNullIssues extends SpannableStringBuilder
{
	public static final String ONE_UNPROCESSED_CHARACTER = "/";

	public EditableAccomodatingLatinIMETypeNullIssues(CharSequence source)
	{
		super(source);
	}
}
