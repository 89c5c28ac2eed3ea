package com.microsoft.appcenter.crashes;

import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import com.microsoft.appcenter.crashes.model.ErrorReport;

/**
 * Stand-in for App Center's AbstractCrashesListener: no attachments unless overridden.
 */
public abstract class AbstractCrashesListener implements CrashesListener
{
	@Override
	public Iterable<ErrorAttachmentLog> getErrorAttachments(ErrorReport report)
	{
		return null;
	}
}
