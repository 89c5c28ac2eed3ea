/*
 * Turns a ConfigEntry into script loading and ad listeners. setupAds first loads web-view script
 * from the entry's meta, using the hint when it is non-empty and the name and value keys
 * otherwise. It then registers one AdEventRouter for each item whose isEnabled returns false,
 * giving it the AdNode chain that buildAdNode makes for that item. The getters read from the
 * config or the AgentHandle, and broadcastEvent passes each event to every listener added during
 * setup.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.DralatecConnector;

import java.util.Iterator;
import java.util.List;

/**
 * The four key chars are passed to CharCipher2.transform in the order C, D, A, B, so swapping them
 * changes every decoded string.
 */
public final class AdConnector extends DralatecConnector {
    private static char keyA = '\uee3f';
    private static char keyB = '\u2444';
    private static char keyC = '\ucadf';
    private static char keyD = '\u97e2';
    private ConfigEntry config;
    private JsBridgeDispatcher listenerFactory;
    private AgentHandle settings;

    public AdConnector(Context context, ConfigEntry ConfigEntry, IAgent agent, JsBridgeDispatcher listenerFactory, AgentHandle settings) {
        super(context, agent);
        this.config = ConfigEntry;
        this.listenerFactory = listenerFactory;
        this.settings = settings;
    }

    @Override
    public final void setupAds() {
        // With no meta, no script is loaded, but the item listeners are still set up.
        LocalizedText localizedText = config.getMeta();
        if (localizedText != null) {
            if (TextUtils.isEmpty(localizedText.getHint())) {
                loadWebViewJs(null, localizedText.getNameKey(), localizedText.getValueKey());
            } else {
                loadWebViewJs(localizedText.getHint());
            }
        }
        Iterator<String> iterator = config.getItems().keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ItemConfig itemConfig = (ItemConfig) config.getItems().get(key);
            // Items whose isEnabled returns true get no listener.
            if (itemConfig.isEnabled()) continue;
            AdNode adNode = buildAdNode(itemConfig);
            addAdListener(new AdEventRouter(this, listenerFactory, settings, adNode, config.getRoot()));
        }
    }

    // Builds the node chain by following each item's parent path
    private AdNode buildAdNode(ItemConfig itemConfig) {
        if (itemConfig == null) {
            return null;
        }
        // getPath names the parent item; when no item has that key, the lookup gives null and the
        // recursion stops. The paths must not form a cycle, or the recursion never reaches null.
        ItemConfig parentConfig = (ItemConfig) config.getItems().get(itemConfig.getPath());
        // The parent chain is built first, so the node for the item itself ends up at the head.
        // For example, item C with path B, B with path A, and A with an unknown path gives
        // C→B→A→null.
        return new AdNode(itemConfig, buildAdNode(parentConfig));
    }

    @Override
    public final String getSdkName() {
        return config.getName();
    }

    @Override
    public final String getAdType() {
        return config.getType();
    }

    @Override
    public final String getAdUrl() {
        return config.getUrl();
    }

    @Override
    public final String getFullSdkVersion() {
        return settings.getDecodeKey();
    }

    @Override
    public final String getAdVersion() {
        return config.getVersion();
    }

    @Override
    public final String getConnectorName() {
        return settings.getDefaultName();
    }

    @Override
    public final String getSdkKey() {
        // A key is looked up only for a non-empty default name that matches neither of the two
        // reserved names decoded below. Any other name returns null.
        String defaultName = settings.getDefaultName();
        if (!TextUtils.isEmpty(defaultName)
                && !decryptString("").intern().equals(defaultName)
                && !decryptString("").intern().equals(defaultName)) {
            return config.findValue(settings.getDefaultName());
        }
        return null;
    }

    @Override
    public final String getSdkHash() {
        return config.getHash();
    }

    @Override
    public final List<String> getAdFields() {
        return config.getNames();
    }

    @Override
    public final void broadcastEvent(String eventName, List<Object> args) {
        // Each listener receives the same args list, so a listener that changes it affects the
        // listeners after it.
        for (ConnectorAdListener listener : getAdListeners()) {
            listener.broadcastEvent(eventName, args);
        }
    }

    // Decodes an obfuscated string; the first decoded char holds the length
    private static String decryptString(String s) {
        // Chars are taken in pairs, so the input must have an even length. An odd length reads one
        // past the end of the array.
        char[] source = s.toCharArray();
        char[] decoded = new char[source.length];
        char[] pair = new char[2];
        for (int index = 0; index < source.length; index += 2) {
            pair[0] = source[index];
            pair[1] = source[index + 1];
            CharCipher2.transform(pair, keyC, keyD, keyA, keyB);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
        }
        // The first decoded char is the length of the result, which starts at index 1. For
        // example, if decoded[0] is 3, the result is decoded[1] through decoded[3].
        return new String(decoded, 1, decoded[0]);
    }
}
