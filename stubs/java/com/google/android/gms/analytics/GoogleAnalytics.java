// Stand-in for Google Analytics' GoogleAnalytics: keeps every hit its trackers send so a test can read what was tracked.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Map<String, String>> hits = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per application (a new application, as in a new test, gets a new one). */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new GoogleAnalytics(application);
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    void record(Map<String, String> hit) {
        hits.add(Collections.unmodifiableMap(hit));
    }

    /**
     * Stand-in only: the hits sent so far, oldest first, keyed by Measurement Protocol parameter
     * ("&t" type, "&cd" screen, "&cdN" custom dimension, "&ec"/"&ea"/"&el" event, "&pa" product
     * action, "&prNid"/"&prNnm"... products, "&ilNnm"/"&ilNpiMid"... impressions, "&cs"/"&cm"/"&cn"
     * campaign).
     */
    public List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(hits);
    }
}
