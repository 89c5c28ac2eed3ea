/*
 * Starts an SDK session by sending a start message with a header through an ApiClient, then
 * reading the JSON reply into the shared LoyaltyManager, the preference store and static Syrira
 * fields. The constructor reads the stored lock times and sets the static Syrira.lockSDK flag.
 * While that flag is set, startSession only logs. A successful reply fills the theme, points,
 * locale maps, strings, notifications and pricing settings, reports to the loyalty and start
 * listeners, then removes the lock times. Failure codes 556 and 557 write new lock times and set
 * the flag. customParams is read when the message is built; the listener fields are read when the
 * reply arrives.
 */
package com.syrira.syriraSDK.session2;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.syrira.syriraSDK.PreferenceStore;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.LoyaltyListener;
import com.syrira.syriraSDK.api.NotificationListener;
import com.syrira.syriraSDK.api.ResponseListener;
import com.syrira.syriraSDK.api.StartListener;
import com.syrira.syriraSDK.storage.EventStorage;
import com.syrira.syriraSDK.json.BuildInfo;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.events.EventManager;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.message.MessageBuilder;
import com.syrira.syriraSDK.network.ApiClient;
import com.syrira.syriraSDK.network.ApiService;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestType;
import com.syrira.syriraSDK.pricing.service.PricingServiceConfig;
import com.syrira.syriraSDK.utils.ColorCodec;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionManager {

    /**
     * Any of these three listeners may be null. Each call site checks for null before calling, so
     * an unset listener is skipped without error.
     */
    public NotificationListener notificationListener;
    public LoyaltyListener loyaltyListener;
    public StartListener startListener;
    /**
     * Passed into the start message as is each time startSession runs, so changes only take effect
     * on the next start.
     */
    public HashMap<String, String> customParams;
    /**
     * When true, every reply, success or failure, deletes the stored syrira_id and clears event
     * storage. Nothing in this class sets it back to false.
     */
    public boolean sessionInvalidated;

    /**
     * Supplies the service name for the pricing log line, and is handed to the listener that
     * receives the dynamic pricing reply.
     */
    PricingServiceConfig pricingManager;
    /**
     * May be null. A successful start sets its sendBlocked to false.
     */
    EventManager eventManager;
    /**
     * The shared instance from getInstance. The reply handler writes its fields directly, so other
     * holders of the singleton see the new values.
     */
    LoyaltyManager loyaltyManager;
    PreferenceStore preferences;

    /**
     * Read once from preferences in the constructor. The failure handler uses this value, not a
     * fresh read, to decide whether a 556 starts a first lock or lengthens an existing one.
     */
    long timeOfDeath;
    /**
     * End of the lock in epoch milliseconds. It is used by the constructor check and shown in the
     * log while locked.
     */
    private long resurrectionAt;

    private MessageBuilder requestFactory;
    /**
     * Sends the start message. Its listener is replaced on every startSession call.
     */
    private ApiService requestExecutor;
    private Locale locale;
    /**
     * Receives four theme colors and encodes them into the loyalty theme name.
     */
    private ColorCodec themeColorCodec;
    /**
     * May be null, so it is cleared only after a null check.
     */
    private EventStorage eventStorage;

    /**
     * Stores the collaborators, then derives Syrira.lockSDK from the stored lock times. Example:
     * with TimeOfDeath 1000 and ResurrectionAt 5000, a clock of 3000 locks and a clock of 6000
     * unlocks. A negative TimeOfDeath leaves the flag unchanged.
     */
    public SessionManager(EventStorage eventStorage, final PreferenceStore preferenceStore, final Locale locale, final EventManager eventManager) {
        this.locale = locale;
        this.eventManager = eventManager;
        requestFactory = new MessageBuilder();
        pricingManager = new PricingServiceConfig();
        preferences = preferenceStore;
        this.eventStorage = eventStorage;
        sessionInvalidated = false;
        themeColorCodec = new ColorCodec();
        requestExecutor = new ApiClient();
        loyaltyManager = LoyaltyManager.getInstance();
        // A TimeOfDeath of zero is treated as no recorded lock.
        timeOfDeath = preferences.getLong("TimeOfDeath");
        resurrectionAt = preferences.getLong("ResurrectionAt");

        if (timeOfDeath != 0L) {
            if (timeOfDeath > 0L) {
                final long currentTimeMillis;
                // The SDK locks only while the clock has not passed a non-zero ResurrectionAt.
                // Reaching that time in a later construction clears the lock.
                if ((currentTimeMillis = System.currentTimeMillis()) <= resurrectionAt && resurrectionAt != 0L) {
                    Syrira.lockSDK = true;
                } else {
                    Syrira.lockSDK = false;
                }
            }
        } else {
            Syrira.lockSDK = false;
        }
    }

    public final void startSession() {
        // Stays 0 unless the locale matches the language saved by an earlier start in the same
        // process.
        long updatedOn = 0L;

        if (Syrira.lockSDK) {
            Logger.info("There is only death until : " + resurrectionAt);
        } else {
            // Sends the stored lastStringTable value only when this instance's locale string
            // equals the code saved by a previous start. Note that the saved code comes from
            // Syrira.sLocale, while the comparison uses the constructor's locale.
            if (loyaltyManager.languageCode != null && locale.toString().equals(loyaltyManager.languageCode)) {
                updatedOn = preferences.getLongOrDefault("lastStringTable", 0L);
            }

            loyaltyManager.languageCode = Syrira.sLocale.toString();

            // Builds the session body from the locale string, updatedOn, customParams and the
            // special SKU price.
            JSONObject start = MessageBuilder.buildStartSessionMessage(locale.toString(), updatedOn, customParams, Syrira.sSpecialSkuPrice);
            // Builds the header from static Syrira fields and the syrira_id, app token and
            // device_id read from preferences.
            JSONObject header = MessageBuilder.buildMessageHeader(Syrira.sUserName, preferences.getString("syrira_id"), preferences.getString("app token"), Syrira.sPackageName,
                    Syrira.sSdkVersion, Syrira.sTimezone, Syrira.sAppVersion, SyriraUtils.getUUID(),
                    preferences.getString("device_id"), Syrira.sSessionId);
            // The listener must be set before startSdk runs, so that this start's reply is handled
            // here.
            requestExecutor.setListener(new ResponseListener() {
                @Override
                public void onSuccess(Object response, NetworkResponse networkResponse) {
                    // An invalidated session drops the stored syrira id and clears stored events
                    // before the response is read. This happens on success and on failure.
                    if (sessionInvalidated) {
                        preferences.remove("syrira_id");
                        if (eventStorage != null) {
                            eventStorage.clear();
                        }
                    }

                    try {
                        // The raw response is parsed from its string form. Any JSON error in this
                        // block jumps to the catch, which reports a start error.
                        JSONObject loyalty, responseObject = new JSONObject(networkResponse.response.toString());
                        if (responseObject.has("_id")) {
                            loyaltyManager.loyaltyCardId = responseObject.getString("_id");
                        }

                        // A missing loyalty object becomes an empty one, so every later
                        // loyalty.has check is false and the start is reported as loyalty
                        // disabled.
                        loyalty = responseObject.has("loyalty") ? responseObject.getJSONObject("loyalty") : new JSONObject();

                        if (responseObject.has("loyalty")) {
                            if (loyaltyManager != null) {
                                JSONObject theme;
                                // When loyalty is present, theme and points are required. A
                                // missing one throws JSONException before any loyalty field is
                                // set.
                                theme = loyalty.getJSONObject("theme");

                                JSONObject points;
                                points = loyalty.getJSONObject("points");

                                if (loyalty.has("uiSections")) {
                                    JSONArray uiSections = loyalty.getJSONArray("uiSections");
                                    loyaltyManager.sections.setJson(uiSections);

                                }

                                // The saved value is sent as updatedOn by the next start when the
                                // locale matches.
                                long lastStringTable;
                                if (loyalty.has("lastStringTable")) {
                                    lastStringTable = loyalty.getLong("lastStringTable");
                                    preferences.putLong("lastStringTable", lastStringTable);
                                }

                                if (loyalty.has("enabled")) {
                                    loyaltyManager.ready = loyalty.getBoolean("enabled");

                                } else {
                                    loyaltyManager.ready = false;
                                }

                                // If analytics is present, its enabled key is required. Otherwise
                                // tracking is off.
                                if (loyalty.has("analytics")) {
                                    JSONObject json;
                                    json = loyalty.getJSONObject("analytics");
                                    loyaltyManager.trackingEnabled = json.getBoolean(("enabled"));
                                } else {
                                    loyaltyManager.trackingEnabled = false;
                                }

                                //parse loyalty locale map into the sdk manager loyaltyLocaleMap
                                if (loyalty.has("loyaltyLocaleMap")) {
                                    // Each key is put into the existing map. Keys from earlier
                                    // starts that this reply lacks therefore stay.
                                    JSONObject JSON_node = loyalty.getJSONObject("loyaltyLocaleMap");
                                    Iterator<String> keys = JSON_node.keys();
                                    for (Iterator<String> key = keys; key.hasNext(); ) {
                                        String keyValue = key.next();
                                        loyaltyManager.loyaltyLocaleMap.put(keyValue, JSON_node.getString(keyValue));
                                    }
                                }

                                //parse client locale map to sdk manager clientLocaleMap objects from json
                                if (loyalty.has("clientLocaleMap")) {
                                    JSONObject JSON_node = loyalty.getJSONObject("clientLocaleMap");
                                    Iterator<String> keys = JSON_node.keys();
                                    for (Iterator<String> key = keys; key.hasNext(); ) {
                                        String keyValue = key.next();
                                        loyaltyManager.clientLocaleMap.put(keyValue, JSON_node.getString(keyValue));
                                    }
                                }

                                //keep the raw strings table and persist it
                                if (loyalty.has("strings")) {
                                    // The strings object is held in memory and also saved as text
                                    // under local_strings_map.
                                    loyaltyManager.localizations = loyalty.getJSONObject("strings");
                                    loyaltyManager.preferences.putString("local_strings_map", loyaltyManager.localizations.toString());
                                }

                                // buttonColor and the current and total points are required. Any
                                // of them missing sends control to the catch.
                                loyaltyManager.buttonColor = SyriraUtils.colorStringToInt(loyalty.getString("buttonColor"));
                                loyaltyManager.currentPoints = points.getLong("current");
                                loyaltyManager.totalPoints = points.getLong("total");
                                // The theme object is set first, so the scaled corner radius below
                                // is the last value applied.
                                loyaltyManager.theme.setThemeObject(theme);

                                if (theme.has("cornerRadius")) {
                                    int cornerRadius = theme.getInt("cornerRadius");
                                    // This is skipped while densityDpi is 0. The math is
                                    // integer: radius 8 with densityDpi 480 gives 8*480/160 =
                                    // 24, and radius 5 with 200 gives 1000/160 = 6.
                                    if (loyaltyManager.densityDpi != 0) {
                                        loyaltyManager.theme.setCornerRadius(cornerRadius * loyaltyManager.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
                                    }
                                }
                                //cache the fonts listed by the theme
                                if (theme.getJSONObject("loyalty").has("fonts")) {
                                    // Each font is cached under its name up to the first dot, so
                                    // title.ttf is keyed as title. A JSONException stops caching
                                    // the remaining fonts but not the session start.
                                    JSONArray fonts = theme.getJSONObject("loyalty").getJSONArray("fonts");
                                    try {
                                        for (int i = 0; i < fonts.length(); i++) {
                                            loyaltyManager.cacheTypeface(((String) fonts.get(i)).split("\\.")[0], Syrira.getInstance().getTypeface(fonts.get(i).toString()));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The four colors are passed in this fixed order, which is the
                                // order the encoding sees.
                                themeColorCodec.colors = Arrays.asList(new String[]{loyaltyManager.theme.getLoyaltyTitleFontColor(),
                                        loyaltyManager.theme.getCardBackgroundColor(), loyaltyManager.theme.getAvatarBackgroundColor(),
                                        loyaltyManager.theme.getNotificationColor()});
                                loyaltyManager.themeName = themeColorCodec.encode();

                            }
                        }

                        //notifications
                        if (responseObject.has("notifications")) {
                            JSONObject notification = responseObject.getJSONObject("notifications");
                            // Notifications are parsed here, whether or not loyalty is present.
                            loyaltyManager.parseNotifications(notification);
                        }

                        if (responseObject.has("control")) {
                            // Saved only when the reply carries control. Otherwise the earlier
                            // stored value stays.
                            preferences.putBoolean("control_group", responseObject.getBoolean("control"));
                        }

                        // syriraId is required. Without it the catch branch reports a start
                        // error, and the lock times below are not removed.
                        preferences.putString("syrira_id", responseObject.getString("syriraId"));

                        // Event sending is unblocked once the syrira id has been stored.
                        if (null != eventManager) {
                            eventManager.sendBlocked = false;
                        }

                        // On the first successful start the flag is set, then the first run and an
                        // open are tracked. Later starts flush the queued events instead.
                        if (Syrira.sInitialized) {
                            Syrira.getInstance().dumpEvents();
                        } else {
                            Syrira.sInitialized = true;
                            Syrira.getInstance().trackFirstRun();
                            Syrira.getInstance().forceTrackOpen();
                        }

                        // If pricing is present, its enabled key is required.
                        if (responseObject.has("pricing")) {
                            if (responseObject.getJSONObject("pricing").getBoolean("enabled")) {
                                // request dynamic pricing for the device timezone
                                String timezone = Syrira.sTimezone;
                                Logger.debug(pricingManager.serviceName, "dynamic Pricing request()");
                                // The pricing request is sent as a JSON POST. Its reply is handled
                                // by a listener bound to pricingManager, so the session start does
                                // not wait for it.
                                NetworkRequest networkRequest = Syrira.getNetworkRequest();
                                networkRequest.path = "sdk/dynamicPricing";
                                networkRequest.method = HttpMethod.POST;
                                networkRequest.requestType = RequestType.JSON;
                                networkRequest.body = BuildInfo.buildPricingRequestBody(timezone);
                                networkRequest.callback = new PricingServiceConfig.PricingResponseListener(pricingManager);
                                networkRequest.execute();
                            }

                            // The pricing control flag is saved only if the reply includes it.
                            if (responseObject.getJSONObject("pricing").has("control")) {
                                preferences.putBoolean("pricing_control_group", responseObject.getJSONObject("pricing").getBoolean("control"));
                            }
                        }

                        if (null != notificationListener && responseObject.has("notifications")) {
                            // notifications.total is required here. If it is missing, the catch
                            // reports a start error even though the syrira id, events and pricing
                            // request above have already been handled.
                            notificationListener.onNotificationsChanged(responseObject.getJSONObject("notifications").getInt("total"));
                        }

                        // Outcome by case: enabled true with no images key or an empty list
                        // reports loyalty on at once; a non-empty list reports loyalty on after
                        // the download finishes; enabled false or missing reports loyalty off.
                        // Every path calls onSessionStarted.
                        if (loyalty.has("enabled")) {
                            if (loyalty.getBoolean("enabled")) {
                                if (loyalty.has("images")) {
                                    JSONArray images = loyalty.getJSONArray("images");
                                    // sdk is fully started if there are no images to pre-download
                                    if (images.length() == 0) {
                                        if (null != loyaltyListener) {
                                            loyaltyListener.onLoyaltyStatusChanged(true);
                                        }

                                        if (null != startListener) {
                                            startListener.onSessionStarted();
                                        }
                                    } else {
                                        // The URLs are collected in array order and loaded as one
                                        // batch.
                                        List<String> urlsToDownload = new ArrayList<String>();

                                        if (images.length() != 0) {
                                            for (int i = 0; i < images.length(); i++) {
                                                urlsToDownload.add(images.getString(i));
                                            }
                                            Syrira.getInstance().getImageLoader().load(urlsToDownload, new ImageDownloader.Callback<Bitmap>() {
                                                @Override
                                                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> data) {
                                                    // sdk is fully started if all preload images are loaded
                                                    if (null != loyaltyListener) {
                                                        loyaltyListener.onLoyaltyStatusChanged(true);
                                                    }

                                                    if (null != startListener) {
                                                        startListener.onSessionStarted();
                                                    }

                                                }

                                                // A failed download is reported exactly like a
                                                // success, so a broken image does not hold back the
                                                // start.
                                                @Override
                                                public void onFailure(ImageRequest<Bitmap> request) {
                                                    if (null != loyaltyListener) {
                                                        loyaltyListener.onLoyaltyStatusChanged(true);
                                                    }

                                                    if (null != startListener) {
                                                        startListener.onSessionStarted();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    if (null != loyaltyListener) {
                                        loyaltyListener.onLoyaltyStatusChanged(true);
                                    }

                                    if (null != startListener) {
                                        startListener.onSessionStarted();
                                    }
                                }

                            } else {
                                //sdk is fully started if loyalty is disabled
                                if (null != loyaltyListener) {
                                    loyaltyListener.onLoyaltyStatusChanged(false);
                                }

                                if (null != startListener) {
                                    startListener.onSessionStarted();
                                }
                            }
                        } else {
                            // A missing enabled flag counts as disabled, as above.
                            if (null != loyaltyListener) {
                                loyaltyListener.onLoyaltyStatusChanged(false);
                            }

                            if (null != startListener) {
                                startListener.onSessionStarted();
                            }
                        }
                        // events excluded from tracking
                        if (responseObject.has("excludeEvents")) {
                            // A fresh list replaces the old one, so an empty array clears all
                            // exclusions. A missing key keeps the previous list.
                            JSONArray exclusion = responseObject.getJSONArray("excludeEvents");
                            Syrira.getInstance().setExcludeEvents(new ArrayList<String>());
                            for (int i = 0; i < exclusion.length(); i++) {
                                Syrira.getInstance().getExcludeEvents().add(exclusion.get(i).toString());
                            }
                        }
                        // The lock times are removed only when every required key above parsed
                        // without an exception.
                        preferences.remove("TimeOfDeath");
                        preferences.remove("ResurrectionAt");

                    } catch (JSONException | JsonParseException e) {
                        // These flags are reset, but any state written before the exception
                        // remains in place.
                        loyaltyManager.ready = false;
                        loyaltyManager.trackingEnabled = false;

                        if (startListener != null) {
                            startListener.onStartSessionError();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(NetworkResponse response) {
                    if (sessionInvalidated) {
                        preferences.remove("syrira_id");
                        if (eventStorage != null) {
                            eventStorage.clear();
                        }
                    }

                    // Every failure resets these flags, even if an earlier start had set them.
                    loyaltyManager.ready = false;
                    loyaltyManager.trackingEnabled = false;
                    // Only 556 and 557 lock the SDK. Every failure still resets ready and
                    // trackingEnabled and reports the error.
                    if (response.code == 556 || response.code == 557) {
                        final int data = response.code;
                        final long currentTimeMillis = System.currentTimeMillis();

                        // A 557 locks for ten thousand days from now.
                        if (data == 557) { // 557
                            preferences.putLong("TimeOfDeath", currentTimeMillis);
                            preferences.putLong("ResurrectionAt", currentTimeMillis + TimeUnit.DAYS.toMillis(10000));
                        } else {
                            if (timeOfDeath == 0L) { //556
                                // A first 556 locks for 60 minutes plus 0 to 19 random minutes.
                                // For example, a roll of 7 locks for 67 minutes.
                                final long resurrectAt = currentTimeMillis + (TimeUnit.MINUTES.toMillis(60L) + TimeUnit.MINUTES.toMillis(new Random().nextInt(20)));
                                preferences.putLong("TimeOfDeath", currentTimeMillis);
                                preferences.putLong("ResurrectionAt", resurrectAt);
                            } else {
                                // A repeated 556 doubles the span measured from the original
                                // TimeOfDeath, which is not moved. A lock from minute 0 to 70 is
                                // extended to end at minute 140, and the next extension ends at
                                // minute 280.
                                long received;
                                long send;
                                received = preferences.getLong("TimeOfDeath");
                                send = preferences.getLong("ResurrectionAt");
                                preferences.putLong("ResurrectionAt", received + 2 * (send - received));
                            }
                        }

                        // In this class only the constructor clears the flag, so later
                        // startSession calls on this instance only log.
                        Syrira.lockSDK = true;
                    }

                    // Reported for every failure code, after any lock has been written.
                    if (null != startListener) {
                        startListener.onStartSessionError();
                    }

                }
            });
            // The header is merged into the start message and sent. The reply arrives through the
            // listener set above.
            requestExecutor.startSdk(MessageBuilder.appendHeaderToMessage(header, start));
        }
    }
}
