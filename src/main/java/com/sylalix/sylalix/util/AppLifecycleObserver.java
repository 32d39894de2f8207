/*
 * Turns the platform's per-activity lifecycle callbacks into app-wide foreground, background and
 * reset events by counting started activities. The listener hears onForeground when the count
 * leaves zero and onBackground when it returns to zero, except across a configuration change,
 * where the paused activity's flag suppresses both. onReset fires when a finishing activity is
 * destroyed while nothing is started. The instance must be registered on the Application to
 * receive any callbacks.
 */
package com.sylalix.sylalix.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppLifecycleObserver implements
        Application.ActivityLifecycleCallbacks {

    /**
     * Starts true and is cleared by the first started activity; it becomes true again only in the
     * reset path of onActivityDestroyed, not when onBackground fires.
     */
    private boolean inBackground = true;
    private boolean changingConfigurations = false;
    private int startedCount = 0;

    private Listener listener;

    public AppLifecycleObserver(Listener listener) {
        this.listener = listener;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (startedCount == 0 && activity.isFinishing()) {
            listener.onReset();
            inBackground = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        changingConfigurations = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Rotation trace: pause sets changingConfigurations, stop drops the count to zero without
        // onBackground, the new instance starts at zero still flagged so onForeground is skipped,
        // and its resume clears the flag.
        if (startedCount == 0 && !changingConfigurations) {
            listener.onForeground();
        }

        startedCount++;
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;

        if (startedCount == 0 && !changingConfigurations) {
            // Application goes to background
            listener.onBackground();
        }
    }

    public interface Listener {
        void onForeground();

        void onBackground();

        void onReset();
    }
}
