/*
 * Stand-in for the loyalty SDK's server: answers the SDK's calls on loopback, keeping each user's
 * points, notifications, tags, redemptions, step bonuses and purchases in memory, and serving the
 * loyalty documents, rewards, ads and pricing of a small data file (format: README, "Loyalty and
 * analytics SDK: core"). Run: SyriraServer <port> <data file>.
 */
package com.syrira.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SyriraServer {

    /** One player, as the server knows them. */
    public static final class User {
        public final String id;
        public final String apiKey;
        public long points;
        public long totalPoints;
        public int notifications;
        public final Set<String> tags = new LinkedHashSet<>();
        public final Set<String> unlocked = new LinkedHashSet<>();
        public final Map<String, String> offerStatus = new HashMap<>();
        public final Map<String, JSONObject> redemptions = new HashMap<>();
        public final Map<String, Integer> bonusStep = new HashMap<>();
        public final Map<String, LocalDate> bonusDay = new HashMap<>();
        public final List<String> purchases = new ArrayList<>();
        public final List<JSONObject> events = new ArrayList<>();
        public final List<JSONObject> adEvents = new ArrayList<>();
        public int analyticsSessions;

        User(String id, String apiKey) {
            this.id = id;
            this.apiKey = apiKey;
        }
    }

    private static final Pattern REDEEM_START = Pattern.compile("sdk/(rewards|codes)/([^/]+)/start");
    private static final Pattern REDEEM_COMPLETE = Pattern.compile("sdk/redemptions/([^/]+)/complete");
    private static final Pattern STEP_BONUS = Pattern.compile("sdk/stepBonus/([^/]+)/(get|claim)");

    public final Map<String, User> users = new HashMap<>();
    private final Map<String, String> userByDevice = new HashMap<>();
    private final JSONObject data;
    private final File cdn;
    private final HttpServer http;
    private int nextId = 1;

    /** Listens on loopback; port 0 takes a free one. */
    public SyriraServer(int port, File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        cdn = new File(dataFile.getParentFile(), "cdn");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        SyriraServer server = new SyriraServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Syrira stand-in server on " + server.url());
    }

    /** The base URL for the syrira_server setting; the CDN is url() + "cdn". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int code = 200;
        Object answer;
        try {
            if (path.startsWith("cdn/")) {
                File file = new File(cdn, path.substring(4));
                if (!file.isFile()) {
                    send(exchange, 404, new byte[0]);
                } else {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                }
                return;
            }
            String body = read(exchange.getRequestBody());
            answer = route(path, query(exchange.getRequestURI().getRawQuery()), body, caller(exchange));
        } catch (HttpError e) {
            code = e.code;
            answer = e.body;
        } catch (JSONException | RuntimeException e) {
            code = 400;
            answer = error(e.toString());
        }
        send(exchange, code, String.valueOf(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String path, Map<String, String> query, String body, User caller) throws JSONException, HttpError {
        switch (path) {
            case "sdk/start":
                return start(new JSONObject(body));
            case "sdk/events":
                return events(new JSONArray(body));
            case "sdk/loyalty":
                return loyalty(need(caller));
            case "ad/get":
                return ad(new JSONObject(body));
            case "ad/track":
                JSONObject track = new JSONObject(body);
                userOf(track.getJSONObject("header")).adEvents.add(track.getJSONObject("payload"));
                return new JSONObject();
            case "sdk/analytics":
                JSONArray sessions = new JSONArray(body);
                for (int i = 0; i < sessions.length(); i++) {
                    User user = users.get(sessions.getJSONObject(i).optString("syriraId"));
                    if (user != null) {
                        user.analyticsSessions++;
                    }
                }
                return new JSONObject();
            case "sdk/notifications":
                User seen = need(caller);
                seen.notifications = Math.max(0, seen.notifications - new JSONArray(body).length());
                return new JSONObject();
            case "sdk/dynamicPricing":
                userOf(new JSONObject(body).getJSONObject("header"));
                return data.optJSONObject("pricing") == null ? new JSONObject() : data.getJSONObject("pricing");
            case "sdk/purchase":
                JSONObject purchase = new JSONObject(body);
                String sku = purchase.getString("sku");
                int count = 0;
                for (String bought : userOf(purchase.getJSONObject("header")).purchases) {
                    count += bought.equals(sku) ? 1 : 0;
                }
                return new JSONObject().put("sku", sku).put("purchased", count > 0).put("count", count);
            default:
        }
        Matcher m = REDEEM_START.matcher(path);
        if (m.matches()) {
            return startRedemption(need(caller), m.group(1), m.group(2));
        }
        m = REDEEM_COMPLETE.matcher(path);
        if (m.matches()) {
            return completeRedemption(need(caller), m.group(1), Boolean.parseBoolean(query.get("success")));
        }
        m = STEP_BONUS.matcher(path);
        if (m.matches()) {
            return m.group(2).equals("get") ? stepBonus(need(caller), m.group(1))
                    : claimBonus(need(caller), m.group(1), new JSONObject(body));
        }
        throw new HttpError(404, error("No such endpoint: " + path));
    }

    /** WP_START_SESSION_COMMAND: the user of the header (a new one for a new device) and the app's start data. */
    private JSONObject start(JSONObject message) throws JSONException, HttpError {
        JSONObject header = message.getJSONObject("header");
        String apiKey = header.optString("apiKey");
        if (!contains(data.getJSONArray("apiKeys"), apiKey)) {
            throw new HttpError(403, error("Unknown apiKey"));
        }
        User user = users.get(header.optString("syriraId"));
        if (user == null && userByDevice.containsKey(header.optString("deviceId"))) {
            user = users.get(userByDevice.get(header.optString("deviceId")));
        }
        if (user == null) {
            user = new User("user-" + nextId++, apiKey);
            user.points = user.totalPoints = data.optLong("welcomePoints");
            users.put(user.id, user);
            userByDevice.put(header.optString("deviceId"), user.id);
        }
        user.events.add(message);
        JSONObject answer = new JSONObject(data.getJSONObject("start").toString());
        answer.getJSONObject("loyalty").put("points", points(user));
        return answer.put("syriraId", user.id).put("_id", "card-" + user.id)
                .put("notifications", notifications(user));
    }

    /** A batch of messages: each is kept and acknowledged; queries are answered and changes pushed. */
    private JSONObject events(JSONArray batch) throws JSONException {
        JSONArray acks = new JSONArray();
        JSONArray messages = new JSONArray();
        User last = null;
        for (int i = 0; i < batch.length(); i++) {
            JSONObject message = batch.getJSONObject(i);
            JSONObject header = message.getJSONObject("header");
            String clientId = header.getString("clientId");
            User user = users.get(header.optString("syriraId"));
            if (user == null) {
                acks.put(new JSONObject().put("error", new JSONObject().put("clientId", clientId)));
                continue;
            }
            last = user;
            user.events.add(message);
            JSONObject payload = message.optJSONObject("payload");
            if (payload == null) {
                payload = new JSONObject();
            }
            switch (message.getString("type")) {
                case "INAPP_ACTION":
                    earn(user, payload.optString("action"), messages, clientId);
                    break;
                case "PURCHASE":
                    user.purchases.add(payload.getJSONObject("purchaseData").getString("productId"));
                    break;
                case "WP_ADD_TAG_COMMAND":
                case "WP_REMOVE_TAG_COMMAND":
                    if (message.getString("type").equals("WP_ADD_TAG_COMMAND")) {
                        user.tags.add(payload.getString("tag"));
                    } else {
                        user.tags.remove(payload.getString("tag"));
                    }
                    pushAdTags(user, messages, clientId);
                    break;
                case "WP_REWARD_FOR_EVENT_QUERY":
                    String action = payload.optString("action");
                    reply(messages, "WP_REWARD_FOR_EVENT_QUERY", clientId, new JSONObject()
                            .put("action", action).put("points", actions().optLong(action)));
                    break;
                case "WP_DETAIL_VIEW_QUERY":
                    reply(messages, "WP_DETAIL_VIEW_QUERY", clientId, document("details", payload.getString("documentId")));
                    break;
                case "WP_LOY_QUESTGROUPS_QUERY":
                    JSONArray groups = data.getJSONObject("questGroups").optJSONArray(payload.getString("offerId"));
                    int index = payload.optInt("groupIndex");
                    reply(messages, "WP_LOY_QUESTGROUPS_QUERY", clientId,
                            groups == null || index >= groups.length() ? new JSONObject() : groups.getJSONObject(index));
                    break;
                case "WP_REWARD_FOR_LOTTERY_QUERY":
                    reply(messages, "WP_REWARD_FOR_LOTTERY_QUERY", clientId, document("scratch", payload.getString("offerId")));
                    break;
                case "WP_TACTIC_STATUS_UPDATE_COMMAND":
                    user.offerStatus.put(payload.getString("offerId"), payload.getString("status"));
                    reply(messages, "WP_TACTIC_STATUS_UPDATE_COMMAND", clientId, payload);
                    break;
                case "WP_GET_INVENTORY_QUERY":
                    reply(messages, "WP_GET_INVENTORY_COMMAND", clientId, inventory(payload));
                    break;
                default:
            }
            acks.put(new JSONObject().put("success", new JSONObject().put("clientId", clientId)));
        }
        JSONObject answer = new JSONObject().put("events", acks);
        if (last != null) {
            JSONObject count = new JSONObject().put("total", last.notifications);
            reply(messages, "WP_UPDATE_NOTIFICATIONS_COMMAND", "server", count);
            answer.put("messages", messages).put("notifications", notifications(last));
        }
        return answer;
    }

    /** Points for an action of the data file's "actions"; rewards whose price the total now reaches unlock. */
    private void earn(User user, String action, JSONArray messages, String clientId) throws JSONException {
        long earned = actions().optLong(action);
        if (earned <= 0) {
            return;
        }
        user.points += earned;
        user.totalPoints += earned;
        user.notifications++;
        JSONObject points = new JSONObject().put("amount", 1).put("redeemable", new JSONObject()
                .put("sku", "points").put("amount", earned)).put("assets", new JSONObject());
        reply(messages, "WP_NOTIFICATION_BALANCE_INCREASED_COMMAND", clientId,
                new JSONObject().put("event", action).put("rewards", new JSONArray().put(points)));
        JSONArray unlocked = new JSONArray();
        JSONObject rewards = data.getJSONObject("rewards");
        for (Iterator<String> ids = rewards.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject reward = rewards.getJSONObject(id);
            if (user.totalPoints >= reward.getLong("points") && user.unlocked.add(id)) {
                unlocked.put(new JSONObject(reward.toString()).put("assets", new JSONObject()));
            }
        }
        if (unlocked.length() > 0) {
            reply(messages, "WP_NOTIFICATION_REWARD_UNLOCKED_COMMAND", clientId,
                    new JSONObject().put("event", action).put("rewards", unlocked));
        }
    }

    /** For each ad type, the tags of its ads that this user may see. */
    private void pushAdTags(User user, JSONArray messages, String clientId) throws JSONException {
        Map<String, JSONArray> byType = new HashMap<>();
        JSONArray ads = data.getJSONArray("ads");
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            if (!byType.containsKey(ad.getString("adType"))) {
                byType.put(ad.getString("adType"), new JSONArray());
            }
            if (visible(user, ad)) {
                byType.get(ad.getString("adType")).put(ad.getString("tag"));
            }
        }
        for (Map.Entry<String, JSONArray> type : byType.entrySet()) {
            reply(messages, "WP_NOTIFICATION_GET_TAG_COMMAND", clientId,
                    new JSONObject().put("type", type.getKey()).put("tags", type.getValue()));
        }
    }

    private JSONObject inventory(JSONObject query) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray all = data.getJSONArray("inventory");
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (contains(query.getJSONArray("invTypes"), item.getInt("type"))
                    && contains(query.getJSONArray("itemStatuses"), item.getInt("status"))) {
                items.put(item);
            }
        }
        return new JSONObject().put("items", items);
    }

    /** The loyalty document of the data file with this user's points, notifications and offer states. */
    private JSONObject loyalty(User user) throws JSONException {
        JSONObject answer = new JSONObject(data.getJSONObject("loyalty").toString());
        JSONArray offers = answer.optJSONArray("offers");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (user.offerStatus.containsKey(offer.optString("_id"))) {
                offer.put("status", user.offerStatus.get(offer.optString("_id")));
            }
        }
        answer.put("loyalty", new JSONObject().put("points", points(user)));
        return answer.put("notifications", notifications(user));
    }

    /** WP_GET_BANNER_QUERY: the first ad of the asked type (and tag, when one is given) that the user may see. */
    private JSONObject ad(JSONObject message) throws JSONException, HttpError {
        User user = userOf(message.getJSONObject("header"));
        JSONObject query = message.getJSONObject("payload");
        JSONArray ads = data.getJSONArray("ads");
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            if (ad.getString("adType").equals(query.optString("adType"))
                    && (query.optString("tag").isEmpty() || ad.getString("tag").equals(query.optString("tag")))
                    && visible(user, ad)) {
                return new JSONObject().put("type", "WP_GET_BANNER_QUERY").put("payload", ad.getJSONObject("payload"));
            }
        }
        throw new HttpError(404, error("No ad for " + query));
    }

    /** Reserves the price of a reward (or gift code) for a pending redemption that the app delivers. */
    private JSONObject startRedemption(User user, String kind, String id) throws JSONException, HttpError {
        JSONObject reward = data.getJSONObject(kind).optJSONObject(id);
        if (reward == null) {
            throw new HttpError(404, error("No such reward: " + id));
        }
        long price = reward.getLong("points");
        if (user.points < price) {
            throw new HttpError(409, new JSONObject().put("title", text("Not enough points"))
                    .put("description", text("This reward needs " + price + " points.")));
        }
        user.points -= price;
        JSONObject redemption = new JSONObject().put("id", "redemption-" + nextId++).put("status", "pending")
                .put("points", price);
        user.redemptions.put(redemption.getString("id"), redemption);
        return new JSONObject().put("redemption", redemption).put("reward", reward);
    }

    /** The app's answer for a redemption: kept on success, points given back otherwise. */
    private JSONObject completeRedemption(User user, String id, boolean success) throws JSONException, HttpError {
        JSONObject redemption = user.redemptions.get(id);
        if (redemption == null) {
            throw new HttpError(404, error("No such redemption: " + id));
        }
        if (redemption.getString("status").equals("pending")) {
            redemption.put("status", success ? "complete" : "failed");
            if (!success) {
                user.points += redemption.getLong("points");
            }
        }
        return new JSONObject().put("status", redemption.getString("status")).put("loyalty", loyalty(user));
    }

    /** The next step of a daily bonus: one claim a day, each step offering the data file's choice of points. */
    private JSONObject stepBonus(User user, String id) throws JSONException, HttpError {
        JSONArray steps = bonusSteps(id);
        int step = user.bonusStep.getOrDefault(id, 0) % steps.length();
        JSONArray value = new JSONArray();
        for (int i = 0; i < steps.getJSONArray(step).length(); i++) {
            value.put(new JSONObject().put("points", steps.getJSONArray(step).getLong(i)));
        }
        boolean claimable = !LocalDate.now().equals(user.bonusDay.get(id));
        return new JSONObject().put("totalSteps", steps.length()).put("stepToClaim", new JSONObject()
                .put("step", step + 1).put("canBeClaimed", claimable).put("value", value));
    }

    private JSONObject claimBonus(User user, String id, JSONObject claim) throws JSONException, HttpError {
        JSONObject next = stepBonus(user, id).getJSONObject("stepToClaim");
        boolean offered = false;
        for (int i = 0; i < next.getJSONArray("value").length(); i++) {
            offered |= next.getJSONArray("value").getJSONObject(i).getLong("points") == claim.optLong("amount");
        }
        if (!next.getBoolean("canBeClaimed") || next.getInt("step") != claim.optInt("step") || !offered) {
            return new JSONObject().put("success", false);
        }
        user.points += claim.getLong("amount");
        user.totalPoints += claim.getLong("amount");
        user.bonusStep.put(id, user.bonusStep.getOrDefault(id, 0) + 1);
        user.bonusDay.put(id, LocalDate.now());
        return new JSONObject().put("success", true);
    }

    private JSONArray bonusSteps(String id) throws JSONException, HttpError {
        JSONArray steps = data.getJSONObject("stepBonus").optJSONArray(id);
        if (steps == null) {
            throw new HttpError(404, error("No such step bonus: " + id));
        }
        return steps;
    }

    private static boolean visible(User user, JSONObject ad) {
        return !ad.has("audience") || user.tags.contains(ad.optString("audience"));
    }

    private JSONObject actions() throws JSONException {
        return data.getJSONObject("actions");
    }

    private JSONObject document(String kind, String id) throws JSONException {
        JSONObject document = data.getJSONObject(kind).optJSONObject(id);
        return document == null ? new JSONObject() : document;
    }

    private static JSONObject points(User user) throws JSONException {
        return new JSONObject().put("current", user.points).put("total", user.totalPoints);
    }

    private static JSONObject notifications(User user) throws JSONException {
        return new JSONObject().put("total", user.notifications).put("enabled", true);
    }

    private static void reply(JSONArray messages, String type, String clientId, JSONObject payload) throws JSONException {
        messages.put(new JSONObject().put("type", type).put("header", new JSONObject().put("clientId", clientId))
                .put("payload", payload));
    }

    private static JSONObject text(String english) throws JSONException {
        return new JSONObject().put("en", english);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(JSONArray array, Object value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.get(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The user a message header names; 401 for an unknown one. */
    private User userOf(JSONObject header) throws HttpError {
        return need(users.get(header.optString("syriraId")));
    }

    private static User need(User user) throws HttpError {
        if (user == null) {
            throw new HttpError(401, error("Unknown user"));
        }
        return user;
    }

    /** The user of a Basic authorization (syrira id : app token), or null. */
    private User caller(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)),
                StandardCharsets.UTF_8).split(":", 2);
        User user = users.get(credentials[0]);
        return user != null && credentials.length == 2 && user.apiKey.equals(credentials[1]) ? user : null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class HttpError extends Exception {
        final int code;
        final JSONObject body;

        HttpError(int code, JSONObject body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }
}
