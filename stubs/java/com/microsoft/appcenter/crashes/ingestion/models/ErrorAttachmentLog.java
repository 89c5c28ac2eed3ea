package com.microsoft.appcenter.crashes.ingestion.models;

/**
 * Stand-in for App Center's ErrorAttachmentLog: a named text attached to a crash report.
 */
public class ErrorAttachmentLog
{
	private final String mText;
	private final String mFileName;

	private ErrorAttachmentLog(String text, String fileName)
	{
		mText = text;
		mFileName = fileName;
	}

	public static ErrorAttachmentLog attachmentWithText(String text, String fileName)
	{
		return new ErrorAttachmentLog(text, fileName);
	}

	public String getText()
	{
		return mText;
	}

	public String getFileName()
	{
		return mFileName;
	}
}
