/*
 * Runs the DLC side of a native extension inside the app's activity: the host calls start,
 * resolvePath, getDirectoryListing and setFileDownloadPriority by name. start records each DLC
 * registration in dlcsData, registers one broadcast receiver, then starts and binds
 * DownloaderService, passing every registration as JSON in the intent. Progress and errors come
 * back as broadcasts, which the receiver turns into native platform events. Priorities are stored
 * in dlcFilesPriorities and sent over the bound Messenger once serviceMessenger is set. Path
 * lookups look in the APK assets first, then in the external DLC folder, and cache asset results
 * in per-instance maps.
 */
package com.lantatra.gs.DLC;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.mivofen.ane.Context;
import com.mivofen.ane.ContextVersion;
import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.service.DownloaderService;
import com.lantatra.gs.DLC.service.ServerMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DLC extends Context
{
	/**
	 * Bundled assets always get "app:"; files on external storage get "file:" only when the
	 * DLCAddFilePrefix meta-data flag is true, otherwise they are plain absolute paths.
	 */
	private static final String BUNDLED_FILES_PREFIX	= "app:";
	private static final String FILES_PREFIX			= "file:";
	public static final String DLC_PREFERENCES			= "dlc-preferences";

	/**
	 * Negative codes sent as the errorId of error events; start uses ALREADY_STARTED_ERROR, and
	 * DLCElement uses CONFIG_ERROR when its init fails.
	 */
	public static final int ALREADY_STARTED_ERROR	= -2;
	public static final int CONFIG_ERROR 			= -3;
	public static final int METADATA_ERROR			= -4;

	public static final int MANIFEST_MISSING_ERROR	= -5;
	public static final int MANIFEST_IO_ERROR		= -6;
	public static final int MANIFEST_JSON_ERROR		= -7;
	public static final int NO_SPACE_ERROR			= -8;
	public static final int NO_CONTEXT_ERROR		= -9;
	public static final int NO_WIFI_ERROR			= -10;

	public static final int NOT_STARTED_ERROR		= -11;

	public static final String NO_SPACE_ERROR_MSG	= "No space left on device";

	/**
	 * Set only while the service is bound (onServiceConnected); updateFilesPriority does nothing
	 * while it is null.
	 */
	private Messenger serviceMessenger;

	/**
	 * Last instance made through createInstance; it is not set when the no-argument constructor is
	 * used.
	 */
	public static DLC activeInstance;
	private BroadcastReceiver dlcServiceReceiver;

	/**
	 * Cache of asset folder listings keyed by relative folder path without a trailing slash, so
	 * each folder is listed from the APK once.
	 */
	private Map<String, String[]> bundleFolderLists = new HashMap<String, String[]>();

	/**
	 * Priorities keyed by DLC id, then by relative file name; the first priority set for a file is
	 * kept.
	 */
	private Map<String, Map<String, FileDownloadPriority> > dlcFilesPriorities = new HashMap<String, Map<String, FileDownloadPriority> >();
	/**
	 * Caches whether an asset path exists (true) or failed to open (false), so each path is probed
	 * in the APK once.
	 */
	private Map<String, Boolean> bundleFiles = new HashMap<String, Boolean>();

	/**
	 * Synchronized list, but every iteration or multi-step change also holds its monitor, because
	 * the wrapper only guards single calls.
	 */
	private List<DLCData> dlcsData;
	private boolean addFilePrefix;

	/**
	 * True while no bind is held; bindDownloaderService binds only when it is true.
	 */
	private boolean canBind;

	/**
	 * Registers the four functions the host may call by name; the DLC list starts empty and
	 * binding is allowed.
	 */
	public DLC(Activity activity)
	{
		super(activity, ContextVersion.V2);
		this.generateResponseObject = true;

		Extension.debug("DLC.DLC()");

		this.registerFunction("start");
		this.registerFunction("resolvePath");
		this.registerFunction("getDirectoryListing");
		this.registerFunction("setFileDownloadPriority");

		this.dlcsData = Collections.synchronizedList(new ArrayList<DLCData>());

		this.canBind = true;
	}

	// Extension.createContext, as the AIR host calls it, needs a no-argument constructor; the
	// activity then comes from the host.
	public DLC()
	{
		this(null);
	}

	/**
	 * Replaces activeInstance on every call, so only the newest instance is reachable through it.
	 */
	public static DLC createInstance(Activity activity)
	{
		activeInstance = new DLC(activity);
		return activeInstance;
	}

	/**
	 * Reads the DLCAddFilePrefix boolean from the application's meta-data; a missing meta-data
	 * bundle or key, or a lookup failure, leaves it false.
	 */
	private void processAppDescriptor()
	{
		this.addFilePrefix = false;
		try
		{
			ApplicationInfo app = this.getActivity().getPackageManager().getApplicationInfo(this.getActivity().getPackageName(), PackageManager.GET_META_DATA);
			addFilePrefix = app.metaData != null && app.metaData.getBoolean("DLCAddFilePrefix");
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Extension.warn(e, e.getMessage());
		}
	}

	@Override
	protected void initContext()
	{
		this.processAppDescriptor();
	}

	@Override
	public void onStart()
	{
	    this.bindDownloaderService();
	}

	@Override
	public void onStop()
	{
		this.stop();
	}

	/**
	 * Matches by id after null is mapped to DLCData.DEFAULT_ID, holding the list's lock for the
	 * whole scan.
	 */
	private boolean isRegistered(String id)
	{

		synchronized(this.dlcsData)
		{
			Iterator<DLCData> it = this.dlcsData.iterator();
			id = DLCData.generateId(id);
			while (it.hasNext())
			{
				DLCData dlc = it.next();
				if (dlc.getId().equals(id))
					return true;
			}
		}
		return false;
	}

	/**
	 * A repeated id without forceUpdate only reports ALREADY_STARTED_ERROR to the host; with
	 * forceUpdate the old entry is replaced and the service is started again with the new list.
	 */
	public void start(String id, String config, int priority, boolean forceUpdate)
	{
		(new MigrationTool(this.getActivity())).start();

		// A null id becomes "default", so calls with null and with "default" count as the same
		// DLC.
		id = DLCData.generateId(id);
		Extension.debug("DLC.start(%s, %s, %d)", id, (config != null ? config : DLCData.DEFAULT_CONFIG), priority);

		boolean allReadyRegistered = isRegistered(id);
		if (!forceUpdate && allReadyRegistered)
		{
			asyncFlashCall(null, null, "onDLCErrorEventReceived", "event_dlc_init_error", "DLC already started", ALREADY_STARTED_ERROR, id);
			Extension.warn("%s DLC already started", id);
			return;
		}

		this.registerDlc(id, config, priority, forceUpdate, allReadyRegistered);
		Extension.debug("%s dlc registered%s", id, forceUpdate ? " [FORCED]" : "");
		this.registerServiceActions();
		this.bindDownloaderService();
	}

	/**
	 * The old entry is removed before the new one is added, so a forced restart keeps one entry
	 * per id.
	 */
	private void registerDlc(String id, String config, int priority, boolean forceUpdate, boolean allReadyRegistered)
	{
		if (allReadyRegistered)
			this.unregisterDlc(id);

		synchronized(this.dlcsData)
		{
			DLCData dlcData = new DLCData(id, config, priority, forceUpdate);
			this.dlcsData.add(dlcData);
		}
	}

	private void unregisterDlc(String dlcID)
	{
		synchronized(this.dlcsData)
		{
			int index = 0;
			// Linear search; if the id is missing, index ends at size() and remove throws.
			while ((index < this.dlcsData.size()) && !this.dlcsData.get(index).getId().equals(dlcID))
			{
				index++;
			}
			// removal fails if the element was not found; the failure is only logged
			try
			{
				this.dlcsData.remove(index);
			}
			catch(Exception e)
			{
				Extension.warn("unregisterDlc failed for dlc id %s, this is part of a wrong flow", dlcID);
				e.printStackTrace();
			}

			Extension.debug("%s dlc unregistered", dlcID);
		}
	}

	/**
	 * Called from onStop, dispose and the DLC_STOP broadcast; unbinding when not bound throws
	 * IllegalArgumentException, which is only logged.
	 */
	private void stop()
	{
	    Extension.debug("Unbinding DLC service");
	    try
	    {
	        // unbind or else we get leaked; the binding can exist while no messenger is set
	        this.getActivity().unbindService(this.connection);
	    }
	    catch (IllegalArgumentException e)
	    {
	        Extension.debug(e.toString());
	    }
	    // Clearing the messenger stops priority messages, and canBind lets the next
	    // bindDownloaderService bind again.
	    serviceMessenger = null;
	    canBind = true;

	    this.unregisterServiceActions();
	}

	/**
	 * Returns early when a receiver already exists, so repeated start calls do not register it
	 * twice.
	 */
	private void registerServiceActions()
	{
		if (this.dlcServiceReceiver != null)
		{
			Extension.debug("DLC.registerServiceActions - receiver already registered!");
			return;
		}

		this.dlcServiceReceiver = new BroadcastReceiver()
		{
			@Override
            public void onReceive(android.content.Context context, Intent intent)
            {
				String action = intent.getAction();
				Extension.debug("DLC.onReceive: %s", action);

				Bundle extras = intent.getExtras();
				// Every action reads dlc_id; the error actions also read error_message and
				// error_code, and the file and manifest actions read relative_filename and
				// absolute_filename.
				String dlcID = (String)extras.get("dlc_id");

				if (action.equals(DLCBroadcastActions.DLC_INIT_ERROR_ACTION))
				{
					dispatchPlatformEvent("onDLCErrorEventReceived", "", "", extras.get("error_message").toString(), (Integer)extras.get("error_code"), dlcID);
				}
				else if (action.equals(DLCBroadcastActions.DLC_MANIFEST_READY_ACTION))
				{
					dispatchPlatformEvent("event_dlc_manifest_ready", extras.get("relative_filename").toString(), extras.get("absolute_filename").toString(), "", 0, dlcID);
				}
				else if (action.equals(DLCBroadcastActions.DLC_MANIFEST_ERROR_ACTION))
				{
					dispatchPlatformEvent("event_dlc_manifest_error", extras.get("relative_filename").toString(), extras.get("absolute_filename").toString(), extras.get("error_message").toString(), (Integer)extras.get("error_code"), dlcID);
				}
				else if (action.equals(DLCBroadcastActions.DLC_FILE_READY_ACTION))
				{
					dispatchPlatformEvent("event_dlc_file_ready", extras.get("relative_filename").toString(), extras.get("absolute_filename").toString(), "", 0, dlcID);

				}
				else if (action.equals(DLCBroadcastActions.DLC_FILE_ERROR_ACTION))
				{
					dispatchPlatformEvent("event_dlc_file_error", extras.get("relative_filename").toString(), extras.get("absolute_filename").toString(), extras.get("error_message").toString(), (Integer)extras.get("error_code"), dlcID);
				}
				else if (action.equals(DLCBroadcastActions.DLC_FINISH_ACTION))
				{
					// The DLC is removed before the finished event, so a start for the same id
					// made from that event is not rejected as already started.
					unregisterDlc(dlcID);
					dispatchPlatformEvent("event_dlc_finished", "", "", "", 0, dlcID);
				}
				else if (action.equals(DLCBroadcastActions.DLC_STOP_ACTION))
				{
					// stop also unregisters this receiver, so no later broadcast reaches it until
					// start registers a new one.
					stop();
				}
            }
        };

		// One receiver instance is registered once per action; the single unregisterReceiver call
		// in unregisterServiceActions drops all of them.
		this.registerServiceReceiver(new IntentFilter(DLCBroadcastActions.DLC_INIT_ERROR_ACTION));
		this.registerServiceReceiver(new IntentFilter(DLCBroadcastActions.DLC_MANIFEST_READY_ACTION));
		this.registerServiceReceiver(new IntentFilter(DLCBroadcastActions.DLC_MANIFEST_ERROR_ACTION));
		this.registerServiceReceiver(new IntentFilter(DLCBroadcastActions.DLC_FILE_READY_ACTION));
		this.registerServiceReceiver(new IntentFilter(DLCBroadcastActions.DLC_FILE_ERROR_ACTION));
		this.registerServiceReceiver(new IntentFilter(DLCBroadcastActions.DLC_FINISH_ACTION));
		this.registerServiceReceiver(new IntentFilter(DLCBroadcastActions.DLC_STOP_ACTION));
	}

	/**
	 * On API 33 (TIRAMISU) and newer the receiver is flagged RECEIVER_NOT_EXPORTED, so only
	 * broadcasts from within the app are delivered.
	 */
	private void registerServiceReceiver(IntentFilter filter)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			this.getActivity().registerReceiver(this.dlcServiceReceiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			this.getActivity().registerReceiver(this.dlcServiceReceiver, filter);
		}
	}

	/**
	 * Synchronized on this instance, and the field is cleared afterwards so registerServiceActions
	 * can create a fresh receiver.
	 */
	private synchronized void unregisterServiceActions()
	{
		if (this.dlcServiceReceiver != null)
		{
    		try
    		{
    			this.getActivity().unregisterReceiver(this.dlcServiceReceiver);
    		}
    		catch(IllegalArgumentException e)
    		{
    			Extension.debug(e.toString());
    		}

    		this.dlcServiceReceiver = null;
		}
	}


	/**
	 * Links the binding to the messenger: connect sets it, and disconnect clears it and allows a
	 * new bind.
	 */
	private ServiceConnection connection = new ServiceConnection()
	{
	    @Override
	    public void onServiceConnected(ComponentName className, IBinder service)
	    {
	    	Extension.debug("DLC service connected");

	        serviceMessenger = new Messenger(service);

	        // Priorities set before the service connected were only stored, so they are sent here.
	        updateFilesPriority();
	    }

	    @Override
	    public void onServiceDisconnected(ComponentName className)
	    {
	    	Extension.debug("DLC service disconnected");

	        serviceMessenger = null;
	        canBind = true;
	    }
	};

	/**
	 * The extra "dlcsData" is a JSON array whose elements are the JSON strings of each DLCData,
	 * not nested objects; DLCData.deserialize parses each element.
	 */
	private Intent generateDownloaderIntent()
	{
		Intent intent = new Intent(this.getActivity(), DownloaderService.class);

		JSONArray jsonDlcsData = new JSONArray();
		synchronized(this.dlcsData)
		{
			for (DLCData dlcData : this.dlcsData)
			{
				jsonDlcsData.put(dlcData.toString());
			}
		}
		intent.putExtra("dlcsData", jsonDlcsData.toString());

		return intent;
	}

	/**
	 * startService runs on every call, so the service always receives the current registration
	 * list, even when already bound.
	 */
	private void bindDownloaderService()
	{
		Intent intent = this.generateDownloaderIntent();
		this.getActivity().startService(intent);

		if (this.canBind)
		{
			// canBind stays false after a successful bind, so repeated calls only restart the
			// service. onServiceDisconnected and stop set it back to true.
			this.canBind = !this.getActivity().bindService(intent, this.connection, android.content.Context.BIND_AUTO_CREATE);
		}
	}

	/**
	 * Example: "data/levels/a.bin" gives searchFile "a.bin" and folderPath "data/levels"; an asset
	 * hit returns "app:/data/levels/a.bin", and a DLC copy under <DLC path>/data/levels replaces
	 * it when the asset is missing or dlcPriority is true.
	 */
	public String resolvePath(String filename, boolean dlcPriority)
	{
		String[] tokens = filename.split("/");
		String searchFile = tokens[Math.max(0, tokens.length - 1)];
		String folderPath = (tokens.length == 1 ? "" : filename.substring(0, filename.lastIndexOf("/")));

		String foundPath = doFindInPackage(folderPath, searchFile);
		if (foundPath == null || dlcPriority)
		{
			File dlcPath = new File(Tools.getExternalDLCPath(this.getActivity()), folderPath);
			if ( dlcPath.exists() )
			{
				String dlcFile = doFindInDLC(dlcPath, searchFile);
				// The package result is kept when the DLC search finds nothing, so dlcPriority
				// only prefers the DLC copy, it never hides the asset.
				foundPath = dlcFile != null ? dlcFile : foundPath;
			}
		}

		return foundPath;
	}

	/**
	 * Opening the asset is the existence test; the stream is closed right away and the outcome
	 * cached in bundleFiles.
	 */
	private String doFindInPackage(String folderPath, String searchFile)
	{
		String packageFullPath = (folderPath.isEmpty() ? "" : folderPath + "/") + searchFile;
		try
		{
			if (!bundleFiles.containsKey(packageFullPath))
			{
				AssetManager assetManager = this.getActivity().getAssets();

				InputStream assetStream = assetManager.open(packageFullPath);
				assetStream.close();

				bundleFiles.put(packageFullPath, true);
			}

			// The format always puts a slash after the prefix: folder "" gives "app:/a.bin",
			// folder "data" gives "app:/data/a.bin".
			return bundleFiles.get(packageFullPath) ? String.format("%s%s/%s", this.getFilePrefix(true), folderPath.length() == 0 ? folderPath : "/"+folderPath, searchFile) : null;
		}
		catch (IOException e)
		{
			Extension.debug("Error finding file %s/%s in package. %s", folderPath, searchFile, e.getMessage());
			// A failed open is cached as false, so later lookups for that path return null without
			// touching the AssetManager.
			bundleFiles.put(packageFullPath, false);
		}

		return null;
	}

	/**
	 * Depth-first search that matches on the file name only, returning the first match in
	 * listFiles order; a same-named file in another subfolder can be returned.
	 */
	private String doFindInDLC(File inPath, String searchFile)
	{
		File[] files = inPath.listFiles();

		for (File file : files)
		{
			Extension.debug("looking for file %s at %s. Current file iteration: %s", searchFile, inPath.getName(), file.getName());
			if (file.isDirectory())
			{
				String fileFound = doFindInDLC(file, searchFile);
	    		if (fileFound != null)
	    		{
	    			return fileFound;
	    		}
			}
			else if (file.getName().equals(searchFile))
	    	{
	    		return this.getFilePrefix(false) + file.getAbsolutePath();
	    	}
		}

		return null;
	}

	/**
	 * Merges asset entries for the folder with DLC files lying directly in the matching external
	 * folder; DLC files already listed from the assets are skipped.
	 */
	public List<String> getDirectoryListing(String dirRelPath)
	{
		List<String> outList = new ArrayList<String>();

		// Only one trailing slash is stripped, so "data/" and "data" share the same cache key.
		if (dirRelPath.endsWith("/"))
		{
			dirRelPath = dirRelPath.substring(0, dirRelPath.length()-1);
		}

		// inject app package files
		try
		{
			// Asset listings are cached per folder and never refreshed.
			String[] assetsList = this.bundleFolderLists.get(dirRelPath);
			if (assetsList == null)
			{
				assetsList = this.getActivity().getAssets().list(dirRelPath);
				this.bundleFolderLists.put(dirRelPath, assetsList);
			}

			String packagePrefix = (dirRelPath.length() == 0 ? "" : dirRelPath+"/");
			for (String packageFile : assetsList)
			{
				// Entries take the form "app:/<folder>/<name>", the same shape doFindInPackage
				// returns.
				outList.add(String.format("%s/%s%s", this.getFilePrefix(true), packagePrefix, packageFile));
			}
		}
		catch (IOException e)
		{
			Extension.debug("Error listing files in package at %s. %s", dirRelPath, e.getMessage());
		}

		// inject dlc files
		File dlcPath = Tools.getExternalDLCPath(this.getActivity());
		// A copy of the asset entries is passed, so the duplicate check does not see the DLC
		// entries being added.
		outList.addAll(this.listDLCDirRecursive(new File(dlcPath, dirRelPath), dlcPath, new ArrayList<String>(outList)));

		return outList;
	}

	/**
	 * Creates the destination's parent folders before handing both files to Tools.moveFile.
	 */
	public void moveFile(String source, String destination)
	{
		File inFile = new File(source);
		File outFile = new File(destination);

		outFile.getParentFile().mkdirs();
		outFile.mkdirs();

		Tools.moveFile(inFile, outFile, true);
	}

	private String getFilePrefix(boolean bundleFile)
	{
		return bundleFile ? BUNDLED_FILES_PREFIX : (this.addFilePrefix ? FILES_PREFIX : "");
	}

	/**
	 * Lists only regular files directly inside dlcDir; subdirectories are skipped, and a missing
	 * or unreadable folder gives an empty list.
	 */
	private List<String> listDLCDirRecursive(File dlcDir, File baseDir, List<String> overridenPackageFiles)
	{
		List<String> foundFiles = new ArrayList<String>();

		File list[] = dlcDir.listFiles();
		if (list == null)
		{
			return foundFiles;
		}

		for (File file : list)
		{
			// A DLC file is skipped when "app:/" plus its path relative to baseDir equals an asset
			// entry already in the listing.
			if (!file.isDirectory())
			{
				// ignore files already listed from the bundle package
				if (!overridenPackageFiles.contains(String.format("%s/%s", this.getFilePrefix(true),Tools.getRelativePath(file, baseDir))))
				{
					foundFiles.add(this.getFilePrefix(false) + file.getAbsolutePath());
				}
			}
		}

		return foundFiles;
	}

    /**
     * Only the first priority given for a file is stored and sent; later calls for the same DLC
     * and file change nothing.
     */
    public void setFileDownloadPriority(String dlcID, String relativeFilename, int priority)
    {
		if (!this.dlcFilesPriorities.containsKey(dlcID))
		{
			this.dlcFilesPriorities.put(dlcID, new HashMap<String, FileDownloadPriority>());
		}

		Map<String, FileDownloadPriority> filesPriorities = this.dlcFilesPriorities.get(dlcID);
		if (filesPriorities.containsKey(relativeFilename))
		{
			// there is already a priority set for this file, we finish here, no update request will be done to the service
			return;
		}

		filesPriorities.put(relativeFilename, FileDownloadPriority.create(relativeFilename, priority));

		this.updateFilesPriority();
    }

    /**
     * Sends the whole priority map for every DLC in each message, not only the entry that changed.
     */
    public void updateFilesPriority()
    {
    	if (this.serviceMessenger == null)
    	{
			// no service to communicate to
			return;
    	}

    	if (this.dlcFilesPriorities.isEmpty())
    	{
			return;
    	}

        Message message = Message.obtain(null, ServerMessage.MSG_PRIORITY_FILE);

        Bundle bundle = new Bundle();
        // The map is wrapped in FilesPriorityContainerParcelable so it can cross the Messenger
        // inside a Bundle.
        bundle.putParcelable("filesPriorityMap", FilesPriorityContainerParcelable.build(this.dlcFilesPriorities));
        message.setData(bundle);

        try
        {
        	this.serviceMessenger.send(message);
        }
		catch (RemoteException e)
		{
			Extension.warn(e.getMessage());
			e.printStackTrace();
		}
    }

	/**
	 * dispose can come without onStop, so the binding and receiver are released here as well.
	 */
	@Override
	public void dispose()
	{
		super.dispose();

		// The service binding and receivers are also released here, since dispose can come without onStop.
		this.stop();
	}

	/**
	 * Implemented in native code; error events pass empty paths, and success events pass an empty
	 * error and code 0.
	 */
	private static native void dispatchPlatformEvent(String eventId, String relativePath, String absolutePath, String error, int errorId, String dlcId);
}
