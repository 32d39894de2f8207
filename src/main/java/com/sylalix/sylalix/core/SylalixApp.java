/*
 * Application entry point that builds the dependency component and starts the third-party SDKs.
 * onCreate starts crash reporting, registers the lifecycle observer, builds the component from
 * AppModule and NetworkModule, takes the session from it, sets up the Facebook SDK, chat and push
 * notifications, and then reads the language. Opening a push notification copies its ids into the
 * public static fields and starts the splash screen when the app is not in the background.
 */
package com.sylalix.sylalix.core;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;
import com.onesignal.OSNotificationOpenResult;
import com.sylalix.sylalix.ui.splash.SplashActivity;
import com.sylalix.sylalix.util.AppLifecycleObserver;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.PreChatForm;

import org.json.JSONObject;

public class SylalixApp extends Application {

    /**
     * Four of these ids come from the last opened notification; language is set from the session
     * in onCreate, and BaseActivity uses it to wrap every activity context.
     */
    public static String restaurantId;
    public static String reservationId;
    public static String restaurantListId;
    public static String language;
    public static String reviewReservationId;
    /**
     * Registered as activity lifecycle callbacks in onCreate. Its listener does nothing; the only
     * use here is the isInBackground check before the splash screen is started.
     */
    AppLifecycleObserver startupGate = new AppLifecycleObserver(new AppLifecycleObserver.Listener() {
        @Override
        public void onBackground() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onForeground() {

        }
    });

    Session sessionManager;
    private AppComponent appComponent;

    private void initFacebook() {
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        com.facebook.appevents.AppEventsLogger.activateApp(this);
    }

    private void initPushNotifications() {
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenResult notification) {
                JSONObject additionalData = notification.notification.payload.additionalData;
                // The ids are read only when the payload carries extra data, and then all four are
                // overwritten, with null for any missing key; a payload without extra data keeps
                // the previous values.
                if (additionalData != null) {
                    restaurantId = notification.notification.payload.additionalData.optString("restaurantId", null);
                    reservationId = notification.notification.payload.additionalData.optString("reservationId", null);
                    restaurantListId = notification.notification.payload.additionalData.optString("restaurantListId", null);
                    reviewReservationId = notification.notification.payload.additionalData.optString("reviewReservationId", null);
                }
                if (!startupGate.isInBackground()) {
                    startActivity(SplashActivity.createIntent(SylalixApp.this));
                }
            }
        });
        builder.init();
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override public void idsAvailable(String key, String value) {
                // sessionManager is assigned in onCreate before initPushNotifications runs.
                sessionManager.setPushToken(key);
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    /**
     * The pre-chat form requires name, email and phone as editable fields, the message is
     * optional, and every chat is tagged android.
     */
    protected void initZopim() {
        final PreChatForm preChatForm = new PreChatForm.Builder()
                .name(PreChatForm.Field.REQUIRED_EDITABLE)
                .email(PreChatForm.Field.REQUIRED_EDITABLE)
                .phoneNumber(PreChatForm.Field.REQUIRED_EDITABLE)
                .message(PreChatForm.Field.OPTIONAL)
                .build();
        ZopimChat.init("YOUR_ZOPIM_ACCOUNT_KEY")
                .preChatForm(preChatForm)
                .tags("android");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting is set up first so that failures later in onCreate can be reported.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        // Registered before any activity is created, so the observer sees every activity
        // transition.
        registerActivityLifecycleCallbacks(startupGate);

        CoreComponent.Builder builder = CoreComponent.builder();
        builder.setCoreModule(new AppModule(this));
        builder.setNetworkModule(new NetworkModule());

        appComponent = builder.build();
        // This must come before initPushNotifications and the language read, which both use
        // sessionManager.
        sessionManager = appComponent.session();

        initFacebook();
        initZopim();
        initPushNotifications();
        language = sessionManager.getLanguageKey();
        b.c.a.a_2.a(this);


    }


}
