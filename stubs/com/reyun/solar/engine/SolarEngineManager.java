// Stand-in for the SolarEngine analytics SDK, which no registry here serves: start-up and event
// tracking. Nothing is sent anywhere; tracked event names are kept in memory for tests.
package com.reyun.solar.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * initialize answers onInitializationCompleted(0) on the main thread. track(eventName) records the
 * name; test hooks: getTrackedEvents() (a copy, in order) and reset().
 */
public final class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private final List<String> trackedEvents = new ArrayList<>();
    private volatile boolean logEnabled;

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config,
            OnInitializationCallback callback) {
        logEnabled = config != null && config.logEnabled;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitializationCompleted(0));
        }
    }

    /** Records one event by name. */
    public void track(String eventName) {
        synchronized (trackedEvents) {
            trackedEvents.add(eventName);
        }
        if (logEnabled) {
            Log.d("SolarEngine", "track " + eventName);
        }
    }

    /** Test hook: the names tracked so far, in order. */
    public List<String> getTrackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }

    /** Test hook: forget the tracked events and the log setting. */
    public void reset() {
        synchronized (trackedEvents) {
            trackedEvents.clear();
        }
        logEnabled = false;
    }
}
