/*
 * Hosts activity work on behalf of a CustomActivityListener that is passed in by
 * startCustomActivity. The launcher stores the listener in a static map under a random UUID and
 * puts that UUID in the intent. onCreate looks the listener up again and forwards creation and
 * activity results to it. The map entry is removed only when the activity is really finishing.
 */
package com.mivofen.ane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CustomActivity extends Activity {

    /**
     * An entry lives from startCustomActivity until this activity's onDestroy once it finishes. The
     * map is static and unsynchronized.
     */
    private static Map<String, CustomActivityListener> listeners = new HashMap<String, CustomActivityListener>();

    private CustomActivityListener listener;
    private String uuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extras bundle or "listener" extra fails here, before any lookup.
        uuid = getIntent().getExtras().getString("listener");
        Extension.debug("onCreate custom activity %s [%s]", uuid, listener);

        // getListener throws through Extension.fail when the UUID is unknown, so onCreate cannot
        // go on without a listener.
        listener = getListener(uuid);
        listener.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The entry stays while the activity is only recreated (e.g. on rotation), as the new
        // instance looks it up with the same UUID.
        if (isFinishing()) {
            releaseListener(uuid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities that the listener starts from this activity are handed back to
        // the same listener.
        listener.onActivityResult(this, requestCode, resultCode, data);
    }

    /*****************************************************************************************************************
     * static stuff
     *****************************************************************************************************************/

    private static CustomActivityListener getListener(String uuid) {
        CustomActivityListener ret = listeners.get(uuid);
        if (ret == null) {
            Extension.fail("No listener found for uuid %s", uuid);
        }
        return ret;
    }

    private static void releaseListener(String uuid) {
        listeners.remove(uuid);
    }

    static void startCustomActivity(Activity activity, CustomActivityListener listener) {
        // A fresh random UUID keys each launch, so several custom activities can each keep their
        // own listener.
        String uuid = UUID.randomUUID().toString();

        Extension.debug("Starting custom activity %s [%s]", listener, uuid);

        Intent intent = new Intent(activity, CustomActivity.class);
        // The entry must be stored before startActivity so that the new activity's onCreate finds
        // it.
        listeners.put(uuid, listener);
        intent.putExtra("listener", uuid);
        activity.startActivity(intent);
    }
}
