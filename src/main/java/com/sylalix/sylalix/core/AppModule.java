/*
 * Holds the application instance and builds the app-wide objects that the provider factories hand
 * out: the analytics tracker, the preference store, the session and the API key. The session is
 * built from a preference store and a tracker passed in by the caller, so this method creates none
 * of its inputs itself.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.util.AppPreferences;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.GoogleAnalyticsTracker;
import com.sylalix.sylalix.util.SharedPreferencesStore;

public class AppModule {

    SylalixApp app;

    public AppModule(SylalixApp app) {
        this.app = app;
    }

    AnalyticsTracker createAnalytics() {
        return new GoogleAnalyticsTracker(app, "YOUR_GA_TRACKING_ID");
    }

    SylalixApp getApp() {
        return app;
    }

    AppPreferences createSettings() {
        return new SharedPreferencesStore(app);
    }

    Session createManager(AppPreferences appPreferences, AnalyticsTracker tracker) {
        return new Session(appPreferences, tracker);
    }

    /**
     * The key is read through DisplayUtils from the application passed in, not from the app field.
     */
    String createApiKey(SylalixApp application) {
        return DisplayUtils.getApiKey(application);
    }

}
