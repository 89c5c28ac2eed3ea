/*
 * Keeps the state of one DLC inside DownloaderService: it parses the config, decides whether
 * cellular data may be used, and builds its DLCManifest and DLCQueueManager. init loads the
 * manifest. On failure it either reports a fatal error or retries after a delay that grows
 * fourfold each time, and on success it fills the queue and tells the handler. download starts the
 * queue only after the manifest is initialized, and setComplete cancels the pending retry and
 * stops the queue. The service decides when to call init and download, using canBeActive and
 * hasMorePriorityThan.
 */
package com.lantatra.gs.DLC;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.connection.ConnectionStatus;
import com.lantatra.gs.DLC.service.DownloaderService;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class DLCElement
{
	/**
	 * Called from init; onManifestError fires for both fatal and retryable failures.
	 */
	public interface DLCElementCallback
	{
		public void onManifestError(DLCElement element, String error, int errorCode);
		public void onManifestReady(DLCElement element);
	}

	/**
	 * Set to true only when the constructor finishes without exceptions; set back to false by a
	 * fatal manifest error or by setComplete.
	 */
	private boolean available;

	private DownloaderService context;
	private DLCManifest manifest;
	private DLCQueueManager dlcQueue;

	private String id;
	private int priority;

	/**
	 * currentManifestRetries counts load attempts made by init and is reset to 0 when a manifest
	 * loads; canBeActive compares it to allowedManifestRetries.
	 */
	private int allowedManifestRetries;
	private DLCElementCallback manifestHandler;
	private int currentManifestRetries;
	/**
	 * True between a retryable failure and its timer firing, which blocks canLoadManifest so a
	 * second load cannot start meanwhile.
	 */
	private boolean waitingManifestRetry;

	/**
	 * First retry delay in milliseconds; retryInitDelay is multiplied by 4 before each retry.
	 */
	private final int RETRY_INIT_DELAY 		= 1000;
	private int retryInitDelay				= RETRY_INIT_DELAY;
	private TimerWrapper manifestTimer;

	private boolean forceUpdate;

	private boolean canUseCellularData;

	private JSONObject config;

	public boolean canUseCellularData()
	{
		return this.canUseCellularData;
	}

	public String getId()
	{
		return id;
	}

	public int getPriority()
	{
		return this.priority;
	}

	/**
	 * Lower numbers win: priority 1 beats 3, and any element beats null.
	 */
	public boolean hasMorePriorityThan(DLCElement anotherDLC)
	{
		return (anotherDLC == null) || (this.priority < anotherDLC.getPriority());
	}

	public boolean isAvailable()
	{
		return available;
	}

	/**
	 * constructor for DLC.
	 *
	 * @param context 				Downloader service context.
	 * @param id					DLC id
	 * @param priority				queue priority, lower is more prioritary
	 * @param config				configuration object as string
	 * @param allowedManifestRetries total set of valid retries to get the manifest properly
	 * @param manifestHandler		handler to be receive the callbacks related with manifest load.
	 * @param allowedFilesRetries	total set of valid retries to get a file properly.
	 * @param queueHandler			handler for the files queue callbacks.
	 * @param forceUpdate			whether the manifest load is forced.
	 */
	public DLCElement(
						DownloaderService context,
						String 		id,
						int 		priority,
						String 		config,
						int 		allowedManifestRetries,
						DLCElementCallback manifestHandler,
						int 		allowedFilesRetries,
						DLCQueueManager.QueueHandler queueHandler,
						boolean 	forceUpdate
					)
	{
		this.context 		= context;
		this.id 			= id;
		this.priority 		= priority;

		this.available		= false;

		this.manifestHandler  = manifestHandler;
		this.allowedManifestRetries  = allowedManifestRetries;
		this.forceUpdate = forceUpdate;

		try
		{
			this.config = new JSONObject(config);

			// The config's allowCellularAccess overrides the app's DLCAllowsCellularAccess
			// meta-data; without either, cellular data is not allowed.
			if (this.config.has("allowCellularAccess"))
			{
				this.canUseCellularData = this.config.getBoolean("allowCellularAccess");
			}
			else
			{
				ApplicationInfo app = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
				this.canUseCellularData = app.metaData != null && app.metaData.getBoolean("DLCAllowsCellularAccess");
			}

			// dlc initialization
			this.manifest = new DLCManifest(this.context, this.id, this.config, this.canUseCellularData);

			this.dlcQueue = new DLCQueueManager(context, allowedFilesRetries, this.canUseCellularData);
			this.dlcQueue.setHandler(queueHandler);

			this.manifestTimer = new TimerWrapper();

			// init finished without errors
			this.available = true;
		}
		catch (JSONException e2)
		{
			throwInitException(e2.getMessage());
		}
		catch (PackageManager.NameNotFoundException e)
		{
			throwInitException(e.getMessage());
		}
		catch (DLCManifest.InitializationException e)
		{
			throwInitException(e.getMessage());
		}
	}

	/**
	 * Every constructor failure is reported to the service as DLC_INIT_ERROR with CONFIG_ERROR.
	 */
	private void throwInitException(String info)
	{
		context.fatalError(DLCBroadcastActions.DLC_INIT_ERROR_ACTION, "Cannot access config or metadata: " + info, DLC.CONFIG_ERROR, this.id);
	}

	/**
	 * Marking the element unavailable also stops a retry timer that fires later from scheduling
	 * another.
	 */
	public void setComplete()
	{
		this.available = false;

		this.manifest.deleteBakFiles();
		this.manifestTimer.cancel();
		this.dlcQueue.stop();
	}

	/**
	 * Blocks a load while one is running, after success, during a retry wait, or when the element
	 * is unavailable.
	 */
	private boolean canLoadManifest()
	{
		return this.available && !this.manifest.isInitializing() && !this.manifest.IsInitialized() && !this.waitingManifestRetry;
	}

	public void resetRetriesCounters()
	{
		this.currentManifestRetries = 0;
		this.dlcQueue.resetFilesRetriesCounter();
    }

	/**
	 * Returns the retry delay to 1000 ms as well as zeroing the counters.
	 */
	public void resetRetriesTimers()
	{
		this.retryInitDelay 			= RETRY_INIT_DELAY;
		this.resetRetriesCounters();
	}

	/**
	 * Needs a working element, manifest and file retry budgets left, and either cellular
	 * permission or Wi-Fi.
	 */
	public boolean canBeActive()
	{
		return this.available
				&& (this.currentManifestRetries < this.allowedManifestRetries)
				&& !this.dlcQueue.allowedFilesRetriesReached()
				&& (this.canUseCellularData || ConnectionStatus.isWifiEnabled(context))
				;
	}

	/**
	 * If the manifest is already loaded this only repeats onManifestReady; otherwise a load starts
	 * when canLoadManifest allows it.
	 */
	public void init()
	{
		if (this.manifest.IsInitialized())
		{
			this.manifestHandler.onManifestReady(this);
		}
		else if (this.canLoadManifest())
		{
			// The attempt is counted before loading, so allowedManifestRetries 3 allows three
			// attempts before canBeActive turns false.
			this.currentManifestRetries++;
			this.manifest.load(new DLCManifest.ManifestCallback()
			{
				@Override
				public void onError(String errorMessage, int errorCode)
				{
					// A non-null message is fatal and disables the element; a null message means
					// retry later.
					if (errorMessage != null)
					{
						available = false;

						context.fatalError(
											DLCBroadcastActions.DLC_MANIFEST_ERROR_ACTION,
											errorMessage,
											errorCode,
											Tools.getRelativePath(manifest.getFile(), Tools.getExternalDLCPath(context)),
											manifest.getFile().getAbsolutePath(),
											id
										  );
					}
					else
					{
						waitingManifestRetry = true;

						// Any earlier timer is cancelled first, so only one retry is pending.
						manifestTimer.cancel();
						if (available)
						{
							manifestTimer.schedule(new TimerTask()
							{
								@Override
								public void run()
								{
									waitingManifestRetry = false;
									// The delay grows after use: retries wait 1000, then 4000,
									// then 16000 ms. The task runs on the Timer's own thread.
									retryInitDelay *= 4;
									init();
								}
							}, retryInitDelay);
						}
					}

					// The handler hears about both kinds of failure, after the fatal report or the
					// retry scheduling.
					manifestHandler.onManifestError(DLCElement.this, errorMessage, errorCode);
				}

				@Override
				public void onReady(Boolean broadcast)
				{
					// A successful load restarts the attempt count for later reloads.
					currentManifestRetries = 0;

					if (broadcast)
					{
						context.dispatchEvent(DLCBroadcastActions.DLC_MANIFEST_READY_ACTION,
								Tools.getRelativePath(manifest.getFile(), Tools.getExternalDLCPath(context)),
								manifest.getFile().getAbsolutePath(),
								id);
					}

					// The queue is filled from the manifest before the handler is told, so
					// download can start the queue right away.
					dlcQueue.init(manifest);
					manifestHandler.onManifestReady(DLCElement.this);
				}
			}, this.forceUpdate);
		}
	}

	public void setPause(boolean pause)
	{
		this.dlcQueue.setPause(pause);
	}

	public DLCManifest getManifest()
	{
		return manifest;
	}

	/**
	 * Does nothing until the manifest is initialized, so init must succeed first.
	 */
	public void download()
	{
		if (this.manifest.IsInitialized())
		{
			this.dlcQueue.start();
		}
	}

 	public void setFilesPriority(Map<String, FileDownloadPriority> filesDownloadPriority)
 	{
		this.dlcQueue.setFilesPriority(filesDownloadPriority);
 	}

 	/**
 	 * Holds at most one Timer; cancel discards it, and schedule creates a new Timer for each task.
 	 */
 	private class TimerWrapper
 	{
 		private Timer timer;

 		public void cancel()
 		{
 			if (this.timer != null)
 			{
 				this.timer.cancel();
 				this.timer = null;
 			}
 		}

 		/**
 		 * A still-active earlier timer is only warned about and then dropped from the field
 		 * without being cancelled.
 		 */
 		public void schedule(TimerTask task, int delay)
 		{
 			if (this.timer != null)
 			{
 				Extension.warn("trying to schedule timer again with no previous cancellation");
 			}

 			this.timer = new Timer();
 			this.timer.schedule(task, delay);
 		}
 	}
}
