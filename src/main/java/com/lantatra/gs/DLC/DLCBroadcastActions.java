/*
 * Broadcast action names that DLC listens for; DLCElement passes them to the downloader service
 * when it reports init and manifest errors and a ready manifest.
 */
package com.lantatra.gs.DLC;

public class DLCBroadcastActions {
	public static final String DLC_INIT_ERROR_ACTION		= "com.lantatra.dlc.DLC_INIT_ERROR";
    public static final String DLC_MANIFEST_READY_ACTION	= "com.lantatra.dlc.DLC_MANIFEST_READY";
	public static final String DLC_MANIFEST_ERROR_ACTION	= "com.lantatra.dlc.DLC_MANIFEST_ERROR";
	public static final String DLC_FILE_READY_ACTION		= "com.lantatra.dlc.DLC_FILE_READY";
    public static final String DLC_FILE_ERROR_ACTION		= "com.lantatra.dlc.DLC_FILE_ERROR";
    public static final String DLC_FINISH_ACTION			= "com.lantatra.dlc.DLC_FINISH";
    public static final String DLC_STOP_ACTION				= "com.lantatra.dlc.DLC_STOP";
}
