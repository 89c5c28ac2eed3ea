/*
 * An Android Service that reads a JSON array of serialized DLC entries from its start intent,
 * passes them to a DLCElementsHandler, and reports events and errors as broadcasts whose action is
 * the event type. Bound clients send Messages through a Messenger, and a MSG_PRIORITY_FILE message
 * carries a parcelable priority map that is forwarded to the handler. A receiver registered in
 * onCreate passes Wi-Fi and network changes on to the handler. When the handler reports that all
 * DLCs are complete, the service broadcasts a stop event and stops itself. The handler is created
 * on the first start command and reused on later ones.
 */
package com.lantatra.gs.DLC.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.DLCData;
import com.lantatra.gs.DLC.DLCElementsHandler;
import com.lantatra.gs.DLC.FileDownloadPriority;
import com.lantatra.gs.DLC.FilesPriorityContainerParcelable;
import com.lantatra.gs.DLC.FilesPriorityParcelable;
import com.lantatra.gs.DLC.connection.ConnectionStatus;

import org.json.JSONArray;
import org.json.JSONException;

public class DownloaderService extends Service {


    /**
     * onBind returns this Messenger. Its Handler uses the Looper of the thread that constructs the
     * service, which for an Android service is the main thread.
     */
    final Messenger messenger = new Messenger(new DownloaderHandler());
    class DownloaderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what code are ignored.
            switch (msg.what) {
                case ServerMessage.MSG_PRIORITY_FILE:
                {
                    Extension.debug( "Received priority file message");
                    Bundle bundle = msg.getData();

                    // Each setClassLoader call replaces the previous one, so
                    // FileDownloadPriority's loader is the one used to unparcel.
                    bundle.setClassLoader(FilesPriorityContainerParcelable.class.getClassLoader());
                    bundle.setClassLoader(FilesPriorityParcelable.class.getClassLoader());
                    bundle.setClassLoader(FileDownloadPriority.class.getClassLoader());
                    // The key "filesPriorityMap" must match the key the sender used.
                    FilesPriorityContainerParcelable priorities = bundle.getParcelable("filesPriorityMap");
                    dlcsElementsHandler.setFilesPriority(priorities.getMap());
                    break;
                }
            }
        }
    }


    /*
    *
    * Events msg
    * */

    public void dispatchEvent(String type,
                              String errorMessage,
                              int errorCode
    ) {
        // Error-only overload with no file names and no dlc id.
        dispatchEvent(type,errorMessage,errorCode, null, null,null);
    }

    public void dispatchEvent(String type,
                              String errorMessage,
                              int errorCode,
                              String dlcId
    ) {
        dispatchEvent(type,errorMessage,errorCode, null, null,dlcId);
    }

    public void dispatchEvent(String type,
                              String relativeFileName,
                              String absoluteFileName,
                              String dlcId
    ) {
        // File-event overload with error code 0 and a null error message.
        dispatchEvent(type,null,0 , relativeFileName, absoluteFileName,dlcId);

    }


    /**
     * All five extras are always put; absent values are sent as null, or 0 for error_code, so
     * receivers must handle nulls.
     */
    private void dispatchEvent(String type,
                               String errorMessage,
                               int errorCode,
                               String relativeFileName,
                               String absoluteFileName,
                               String dlcId
    ) {
        Intent intent = new Intent(type);
        intent.putExtra("relative_filename", relativeFileName);
        intent.putExtra("absolute_filename", absoluteFileName);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("dlc_id", dlcId);
        sendBroadcast(intent);
    }

    /**
     * Logs and broadcasts the error but leaves the service running.
     */
    public void fatalError(String type,
                                      String errorMessage,
                                      int errorCode,
                                      String dlcId){
        fatalError(type,errorMessage,errorCode, null, null,dlcId);
    }

    public void fatalError(String type,
                                      String errorMessage,
                                      int errorCode,
                                      String relativeFileName,
                                      String absoluteFileName,
                                      String dlcId){
        fatalError(type,errorMessage,errorCode, relativeFileName, absoluteFileName,dlcId, false);
    }

    public void fatalError(String type,
                                      String errorMessage,
                                      int errorCode,
                                      String relativeFileName,
                                      String absoluteFileName,
                                      String dlcId,
                                      boolean stopService){
        Extension.warn(errorMessage);
        dispatchEvent(type,errorMessage,errorCode, relativeFileName, absoluteFileName, dlcId);
        // Stops with false, so no DLC_STOP broadcast follows the error event.
        if(stopService)
            stopService(false);
    }


    /*
    *
    * service lifecycle section
    *
    * */

    @Override
    public void onCreate() {
        Extension.debug( "DownloaderService has started");
        // Registered once per service instance, before any DLC handler exists; onReceive checks
        // for that.
        createWifiStatusReceiver();
    }

    private void init(Intent intent) {
        Extension.debug( "init downloader service");
        addDLCs(intent);
    }

    /**
     * The receiver field is nulled so onDestroy does not unregister it a second time, which would
     * throw IllegalArgumentException. The optional DLC_STOP broadcast has null extras and error
     * code 0.
     */
    public void stopService(boolean shouldDispatchStopEvent) {
        Extension.debug( "stopping downloader service");
        if(wifiStatusReceiver != null) {
            unregisterReceiver(wifiStatusReceiver);
            wifiStatusReceiver = null;
        }

        if(shouldDispatchStopEvent)
            dispatchEvent("com.lantatra.dlc.DLC_STOP",null,0);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Extension.debug( "onStartCommand");
        // The handler must exist before init adds DLCs; repeated start commands add their DLCs to
        // the same handler.
        createDLCSElementHandler();


        init(intent);

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so its DLC list is added again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        Extension.debug( "DownloaderService has been destroyed");
        if(wifiStatusReceiver != null) {
            unregisterReceiver(wifiStatusReceiver);
            wifiStatusReceiver = null;
        }
    }



    @Override
    public IBinder onBind(Intent intent) {
        Extension.debug( "onBind");
        return messenger.getBinder();
    }

    // Listen for wifi enabled
    private BroadcastReceiver wifiStatusReceiver;
    private void createWifiStatusReceiver() {

        wifiStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Logs the current Wi-Fi state, then lets the handler react to the change.
                Extension.debug( "wifi has changed, status: %b", ConnectionStatus.isWifiEnabled(DownloaderService.this));

                if (dlcsElementsHandler != null)
                    dlcsElementsHandler.handleConnectionStatus();

                else
                    Extension.warn( "dlcsElementsHandler unavailable on BroadcastReceiver's onReceive method");

            }
        };

        // One receiver is registered under two filters; the single unregisterReceiver call in
        // stopService or onDestroy removes both registrations.
        registerReceiver(wifiStatusReceiver, new IntentFilter(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION));
        registerReceiver(wifiStatusReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }



    private DLCElementsHandler dlcsElementsHandler;
    private void createDLCSElementHandler() {
        if(dlcsElementsHandler == null) {
            // The completion callback stops the service and dispatches the stop event.
            dlcsElementsHandler = new DLCElementsHandler(this, new DLCElementsHandler.DownloadFileHandler() {
                @Override
                public void onDLCsCompleted() {
                    Extension.debug("all dlcs downloaded");
                    stopService(true);
                }

            });
        }
    }

    private void addDLCs(Intent intent) {
        // Expects a JSON array of strings, each of which is passed to DLCData.deserialize.
        String dlcsBase64 = intent.getStringExtra("dlcsData");
        try {
            // If parsing fails partway through, entries added before the failure stay and the rest
            // are skipped.
            JSONArray dlcsSerialized = new JSONArray(dlcsBase64);

            for(int i=0, total = dlcsSerialized.length(); i<total; ++i)
                dlcsElementsHandler.addDLC(DLCData.deserialize(dlcsSerialized.getString(i)));

        } catch (JSONException e) {
            Extension.warn(e.getMessage());
            e.printStackTrace();
        }
        // Runs even when parsing failed, so the handler starts with whatever entries were added.
        dlcsElementsHandler.init();
    }

}
