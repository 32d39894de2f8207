// Stand-in for the OneSignal push SDK: a generated player id, and notifications opened by a run or test.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.UUID;

public final class OneSignal {
    private static String playerId;
    private static NotificationOpenedHandler openedHandler;
    private static IdsAvailableHandler idsHandler;

    private OneSignal() {
    }

    /** Starts a new registration: handlers of an earlier one are dropped. */
    public static Builder startInit(Context context) {
        playerId = null;
        idsHandler = null;
        openedHandler = null;
        return new Builder(context.getApplicationContext());
    }

    /** The player id is handed over once init has made it (at once when it already has). */
    public static void idsAvailable(IdsAvailableHandler handler) {
        idsHandler = handler;
        if (playerId != null) handler.idsAvailable(playerId, null);
    }

    /** The stand-in sends nothing, so the address is not kept. */
    public static void setEmail(String address) {
    }

    /**
     * Stand-in only: the user opens a notification carrying this additional data (may be null);
     * the app's open handler receives it.
     */
    public static void openNotification(JSONObject additionalData) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.additionalData = additionalData;
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static final class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;

        private Builder(Context context) {
            this.context = context;
        }

        /** Notifications are never shown by the stand-in, so the option has no effect. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Registers the device: its player id is made once and kept in the app's preferences. */
        public void init() {
            openedHandler = handler;
            SharedPreferences preferences = context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
            playerId = preferences.getString("player_id", null);
            if (playerId == null) {
                playerId = UUID.randomUUID().toString();
                preferences.edit().putString("player_id", playerId).apply();
            }
            if (idsHandler != null) idsHandler.idsAvailable(playerId, null);
        }
    }
}
