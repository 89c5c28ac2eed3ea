package com.microsoft.appcenter.crashes;

import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import com.microsoft.appcenter.crashes.model.ErrorReport;

/**
 * Stand-in for App Center's CrashesListener.
 */
public interface CrashesListener
{
	/**
	 * App Center's listener also declares shouldProcess and the sending callbacks, which this stub
	 * leaves out.
	 */
	Iterable<ErrorAttachmentLog> getErrorAttachments(ErrorReport report);
}
