// Stand-in for ThinkingData's ThinkingAnalyticsSDK (cn.thinkingdata.android, not served). Events are
// not sent to the collector, which this machine cannot reach: each tracked event is kept in memory
// (getTrackedEvents) with the account id, the distinct id and the super properties (static and
// dynamic) merged under its own properties. The distinct id is a random id kept in the app's
// preferences, so it stays the same across runs.
package cn.thinkingdata.android;

import android.content.SharedPreferences;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {

    public enum AutoTrackEventType {
        APP_START,
        APP_END,
        APP_INSTALL,
        APP_CRASH
    }

    /** Gives properties that are read again for each event. */
    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    /** One tracked event as it would have been sent. */
    public static class TrackedEvent {
        public final String eventName;
        public final String accountId;
        public final String distinctId;
        public final JSONObject properties;

        TrackedEvent(String eventName, String accountId, String distinctId, JSONObject properties) {
            this.eventName = eventName;
            this.accountId = accountId;
            this.distinctId = distinctId;
            this.properties = properties;
        }
    }

    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private static boolean trackLog;

    private final String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final List<TrackedEvent> events = new ArrayList<>();
    private final List<AutoTrackEventType> autoTrack = new ArrayList<>();
    private DynamicSuperPropertiesTracker dynamicTracker;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        SharedPreferences prefs = config.context.getSharedPreferences(
                "com.thinkingdata.analyse_" + config.appId, 0);
        String id = prefs.getString("distinctId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinctId", id).apply();
        }
        distinctId = id;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = instances.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            instances.put(config.appId, sdk);
        }
        return sdk;
    }

    public synchronized void login(String accountId) {
        this.accountId = accountId;
    }

    public synchronized void logout() {
        accountId = null;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        autoTrack.clear();
        autoTrack.addAll(eventTypes);
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public synchronized void unsetSuperProperty(String name) {
        superProperties.remove(name);
    }

    public synchronized void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        dynamicTracker = tracker;
    }

    /** Pages in the WebView would report through the app; no page script is served here. */
    public void setJsBridge(WebView webView) {
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        merge(all, superProperties);
        if (dynamicTracker != null) {
            merge(all, dynamicTracker.getDynamicSuperProperties());
        }
        merge(all, properties);
        events.add(new TrackedEvent(eventName, accountId, distinctId, all));
        if (trackLog) {
            android.util.Log.i("ThinkingAnalyticsSDK", eventName + " " + all);
        }
    }

    /** The events tracked so far, oldest first. */
    public synchronized List<TrackedEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
