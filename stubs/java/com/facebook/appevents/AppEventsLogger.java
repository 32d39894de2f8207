// Stand-in for the Facebook SDK's AppEventsLogger (app activation only, nothing is sent).
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private static Application activatedApp;

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        activatedApp = application;
    }
}
