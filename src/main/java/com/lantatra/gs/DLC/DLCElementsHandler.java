package com.lantatra.gs.DLC;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.connection.ConnectionStatus;
import com.lantatra.gs.DLC.service.DownloaderService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps every queued DLC in priority order and picks at most one active DLC at a time. Any other
 * DLC that gets switched away from is paused.
 */
public class DLCElementsHandler {

	private DownloaderService context;
	private DownloadFileHandler downloadedFileHandler;
	public static final int ALLOWED_MANIFEST_RETRIES = 3;
	public static final int ALLOWED_FILES_RETRIES = 4;
	private final List<DLCElement> dlcs; // the queue of all DLCs handled (thread safe)
	// the DLC that is being processed
	private DLCElement activeDlc;

	public DLCElementsHandler(DownloaderService context, final DownloadFileHandler downloadedFileHandler) {
		super();
		this.context = context;
		this.downloadedFileHandler = downloadedFileHandler;
		dlcs = Collections.synchronizedList(new ArrayList<DLCElement>());
	}

	/**
	 * With forceUpdate this always accepts. Otherwise it rejects the data when an element with the
	 * same id is already queued.
	 */
	private boolean canBeAdded(DLCData data) {
		if (data.forceUpdate()) {
			// If I have to forceUpdate I don't care about items with same Id
			// in the queue, I have to download them anyway.
			return true;
		}
		// If I don't have to forceUpdate I want to verify that the current DLC
		// wasn't
		// already added
		boolean exists = false;
		String dlcId = data.getId();
		// Iterating a synchronizedList still needs the list lock held by hand, or a concurrent add
		// or remove breaks the iteration.
		synchronized (dlcs) {
			Iterator<DLCElement> iterator = dlcs.iterator();
			// Search if there is a DLCElement with the same id in the queue
			while (iterator.hasNext() && !exists) {
				DLCElement current = iterator.next();
				if (current.getId().equals(dlcId)) {
					exists = true;
				}
			}
		}
		return !exists;
	}

	/**
	 * Adds the DLC in the position with the correct priority. To establish the
	 * correct position it iterates over the active DLCs until it finds one with
	 * less priority than the new one.
	 **/
	private void insertByPriority(DLCElement dlc) {
		int index = 0;
		boolean hasPriority = false;
		synchronized (dlcs) {
			Iterator<DLCElement> iterator = dlcs.iterator();

			while (iterator.hasNext() && !hasPriority) {
				DLCElement current = iterator.next();
				if (current.hasMorePriorityThan(dlc)) {
					index++;
				} else {
					// Once I find the first DLCElement with lower priority than
					// the current one I
					// stop looking for it.
					hasPriority = true;
				}
			}
			dlcs.add(index, dlc);
		}

		Extension.debug("%s dlc added to dlcs handler", dlc.getId());
	}

	public void addDLC(DLCData dlcData) {
		final String dlcId = dlcData.getId();
		if (!canBeAdded(dlcData)) {
			return;
		}

		// Lookups by id take the first match, so the old entry is removed to keep ids unique. When
		// no entry exists, getDlc gives null and removeDLC ignores it.
		if (dlcData.forceUpdate()) {
			// Removes any DLC with the same id from the queue (adding it
			// again will force a new Download of all files)
			removeDLC(getDlc(dlcData.getId()));
		}

		int priority = dlcData.getPriority();
		String config = dlcData.getConfig();
		DLCElement dlcElement = new DLCElement(context, dlcId, priority, config,
				ALLOWED_MANIFEST_RETRIES, new DLCElement.DLCElementCallback() {

					@Override
					public void onManifestReady(DLCElement dlc) {
						Extension.debug(dlc.getId()+" manifest ready");
						// A ready manifest that outranks the active DLC takes over from it. The
						// old one is paused with fresh retry counters so it can resume later in
						// queue order.
						if (dlc.hasMorePriorityThan(activeDlc)) {
							if (activeDlc != null) {
								Extension.debug("%s dlc has higher priority than active dlc [%s], sorting dlcs",
										dlc.getId(), activeDlc.getId());
								activeDlc.setPause(true);
								activeDlc.resetRetriesCounters();
							}
							dlc.resetRetriesCounters();
							searchActiveDLC();
						}

						// Only the element chosen as active starts downloading; the others wait
						// for continueDownload.
						if (activeDlc == dlc) {
							downloadActiveDLC();
						}
					}

					@Override
					public void onManifestError(DLCElement dlc, String errorMessage, int errorId) {
						// A non-null message ends this DLC, while a null one leaves it queued. In
						// both cases a new active DLC is picked only when this was the active one
						// and can no longer be active.
						if (errorMessage != null) {
							finalizeDLC(dlcId);
						}
						if (dlc == activeDlc && !activeDlc.canBeActive()) {
							searchActiveDLC();
						}
					}
				}, ALLOWED_FILES_RETRIES, new DLCQueueManager.QueueHandler() {

					@Override
					public void onFileFinished(File file) {
						context.dispatchEvent("com.lantatra.dlc.DLC_FILE_READY", Tools.getRelativePath(file,
								Tools.getExternalDLCPath(context)), file.getAbsolutePath(), dlcId);
					}

					@Override
					public void onFileError(File file, String errorMessage, int errorCode) {
						context.fatalError("com.lantatra.dlc.DLC_FILE_ERROR", errorMessage, errorCode,
								Tools.getRelativePath(file, Tools.getExternalDLCPath(context)), file.getAbsolutePath(),
								dlcId);
						finalizeDLC(dlcId);
					}

					@Override
					public void onDLCFinished() {
						finalizeDLC(dlcId);
					}

					@Override
					public void onAllowedFilesRetriesReached() {
						// Reaching the file retry limit re-picks the active DLC instead of
						// finalizing this one.
						continueDownload();
					}
				}, dlcData.forceUpdate());

		// Unavailable elements are never queued.
		if (dlcElement.isAvailable()) {
			insertByPriority(dlcElement);
		}
	}

	/**
	 * Close the given DLC checking if some more items remains available in the
	 * queue. If not finish the entire process.
	 * 
	 */
	private void finalizeDLC(String dlcId) {
		Extension.debug("%s dlc completed!", dlcId);
		DLCElement dlc = getDlc(dlcId);
		dlc.setComplete();
		context.dispatchEvent("com.lantatra.dlc.DLC_FINISH", null, 0, dlcId);
		removeDLC(dlc);

		int remainingDlcs = getRemainingDlcs();

		if (remainingDlcs > 0) {
			Extension.debug("%d remaining DLCs", remainingDlcs);
			continueDownload();
		} else {
			Extension.debug("No DLCs available");
			downloadedFileHandler.onDLCsCompleted();
		}
	}

	private void removeDLC(DLCElement dlc) {
		if (dlc != null) {
			dlc.setComplete();
			synchronized (dlcs) {
				dlcs.remove(dlc);
			}
			Extension.debug("%s dlc removed from dlcs handler", dlc.getId());
		}
	}

	private int getRemainingDlcs() {
		int remaining = 0;
		synchronized (dlcs) {
			Iterator<DLCElement> dlcIterator = dlcs.iterator();

			while (dlcIterator.hasNext()) {
				if (dlcIterator.next().isAvailable()) {
					remaining++;
				}
			}
		}
		return remaining;
	}

	private void continueDownload() {
		searchActiveDLC();
		downloadActiveDLC();
	}

	public void init() {
		init(false);
	}

	/**
	 * With forceConnectionRetry, the shared delays and each element's retry timers are reset
	 * before every element is initialized.
	 */
	public void init(boolean forceConnectionRetry) {
		searchActiveDLC();

		if (forceConnectionRetry) {
			SharedDelayHandler.resetDelay(SharedDelayHandler.MANIFEST);
			SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
		}

		synchronized (dlcs) {
			// A copy, as an element whose init fails at once is removed from dlcs meanwhile.
			Iterator<DLCElement> dlcIterator = new ArrayList<DLCElement>(dlcs).iterator();
			while (dlcIterator.hasNext()) {
				DLCElement item = dlcIterator.next();
				if (forceConnectionRetry) {
					// reset connection retries
					item.resetRetriesTimers();
				}
				item.init();
			}
		}
	}

	private void downloadActiveDLC() {
		if (activeDlc != null) {
			activeDlc.setPause(false);
			activeDlc.download();
		}
	}

	/**
	 * The first pass takes the first element in priority order that canBeActive. If none can, the
	 * second pass resets every element's retry counters and takes the first available one. The
	 * shared delays are reset only when the active DLC changes.
	 */
	private void searchActiveDLC() {
		DLCElement newActive = null;

		synchronized (dlcs) {
			Iterator<DLCElement> dlcIterator = dlcs.iterator();

			// First try to find a DLC that can be active
			while (dlcIterator.hasNext() && newActive == null) {
				DLCElement item = dlcIterator.next();
				if (item.canBeActive()) {
					Extension.debug("active dlc will be " + item.getId());
					newActive = item;
				}
			}

			// If there's no active DLC, reset connection retries and search for an active dlc
			if (newActive == null) {
				for (DLCElement dlcElement : dlcs) {
					dlcElement.resetRetriesCounters();

					if (newActive == null && dlcElement.isAvailable()) {
						Extension.debug("active dlc will be " + dlcElement.getId());
						newActive = dlcElement;
					}
				}
			}
		}

		if (activeDlc != newActive) {
			if (activeDlc != null) {
				activeDlc.setPause(true);
			}

			activeDlc = newActive;
			SharedDelayHandler.resetDelay(SharedDelayHandler.MANIFEST);
			SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
		}
	}

	public void handleConnectionStatus() {
		if (ConnectionStatus.isWifiEnabled(context)) {
			init(true);
		} else {
			// Without WiFi, the active DLC keeps running only when it may use cellular data.
			if (activeDlc != null && !activeDlc.canUseCellularData()) {
				activeDlc.setPause(true);
			}
		}
	}

	/**
	 * Returns the first element with this id, or null when none is queued.
	 */
	private DLCElement getDlc(String dlcId) {
		DLCElement dlc = null;
		synchronized (dlcs) {
			Iterator<DLCElement> iterator = dlcs.iterator();
			while (dlc == null && iterator.hasNext()) {
				DLCElement current = iterator.next();
				if (current.getId().equals(dlcId)) {
					dlc = current;
				}
			}
		}
		return dlc;
	}

	public void setFilesPriority(Map<String, Map<String, FileDownloadPriority>> filesDownloadPriority) {
		for (String id : filesDownloadPriority.keySet()) {
			DLCElement dlc = getDlc(id);
			if (dlc != null) {
				dlc.setFilesPriority(filesDownloadPriority.get(id));
			}
		}
	}

	public interface DownloadFileHandler {
		public void onDLCsCompleted();
	}
}
