/*
 * Sets up the Helpshift support SDK from keys stored in the manifest, then opens its conversation
 * or FAQ screens. Both show methods turn the engine's flat string map into custom issue fields,
 * where each value becomes a pair of a type tag and the raw string. The constructor installs the
 * SDK, so it has to run before either show call.
 */
package com.lantatra.geniesandgems.application;

import android.util.Log;

import com.helpshift.Core;
import com.helpshift.InstallConfig;
import com.helpshift.support.Support;

import java.util.HashMap;
import java.util.Map;

public class EngineHelpshift {

    private static final String TAG = "EngineHelpshift";

    /**
     * Initializes the Helpshift SDK with the keys read from the manifest.
     */
    public EngineHelpshift(EngineJNIActivity activity) throws Exception {
        InstallConfig  config = new InstallConfig.Builder()
                .build();
        // Support is registered with Core before install, which is the order the SDK expects.
        Core.init(Support.getInstance());
        Core.install(activity.getApplication(), activity.getManifestXMLString("hs_api_key"), activity.getManifestXMLString("hs_domain"), activity.getManifestXMLString("hs_app_id"), config);
    }

    /*
     Opens the Helpshift conversation screen, passing the given custom issue fields.
     */
    public void showConversation(EngineJNIActivity activity, HashMap<String, String> custom) {
        Map<String, Object> config = new HashMap<>();
        // Only keys recognized by ApplyCustomIssueFieldType reach Helpshift; any other key is
        // logged and dropped.
        config.put("hs-custom-issue-field", ApplyCustomIssueFieldType(custom));
        Support.showConversation(activity, config);
    }

    public void showFAQs(EngineJNIActivity activity, HashMap<String, String> custom) {
        Map<String, Object> config = new HashMap<>();
        config.put("hs-custom-issue-field", ApplyCustomIssueFieldType(custom));
        Support.showFAQs(activity, config);
    }

    /**
     * Each value is passed on unchanged as a string, even for numeric or boolean fields. For
     * example, {"game_level":"12","foo":"x"} yields {"game_level":["n","12"]} and a warning for
     * foo. A null map throws NullPointerException at entrySet.
     */
    private Map<String, String[]> ApplyCustomIssueFieldType(HashMap<String, String> custom)
    {
        Map<String, String[]> customIssueFields = new HashMap<>();

        for (Map.Entry<String,String> entry : custom.entrySet())
        {
            if ((entry.getKey().equals("game")) || (entry.getKey().equals("client_id")) || (entry.getKey().equals("facebook_id")) || (entry.getKey().equals("device_id")) )
            {
                // Matching is exact and case-sensitive, so "Game" falls through to the warning
                // branch.
                customIssueFields.put(entry.getKey(), new String[]{"sl", entry.getValue()});
            }
            else if ((entry.getKey().equals("game_level")) || (entry.getKey().equals("number_of_facebook_friends")))
            {
                customIssueFields.put(entry.getKey(), new String[]{"n", entry.getValue()});
            }
            else if (entry.getKey().equals("facebook_connected"))
            {
                customIssueFields.put(entry.getKey(), new String[]{"b", entry.getValue()});
            }
            else
            {
                Log.w(TAG, "Unrecognized Key " + entry.getKey() + " with value " + entry.getValue());
            }
        }

        return customIssueFields;
    }

}
