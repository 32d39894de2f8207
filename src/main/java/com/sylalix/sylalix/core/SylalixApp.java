package com.sylalix.sylalix.core;

import android.app.Application;
import android.content.Context;

import com.onesignal.e1;
import com.onesignal.p0;
import com.sylalix.sylalix.ui.splash.SplashActivity;
import com.sylalix.sylalix.util.AppLifecycleObserver;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.PreChatForm;

import org.json.JSONObject;

/**
 * Application class. It holds static ids that the notification-open handler sets and other screens
 * read. It also holds the language that BaseActivity uses for its locale.
 */
public class SylalixApp extends Application {

    public static String restaurantId;
    public static String reservationId;
    public static String restaurantListId;
    public static String language;
    public static String reviewReservationId;
    /**
     * This is registered for activity callbacks in onCreate. Its listener hooks do nothing, and it
     * is only queried through isInBackground.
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

    Session appManager;
    private AppComponent appComponent;

    private void initFacebook() {
        com.facebook.m.c(getApplicationContext());
        com.facebook.e0.g_2.a(this);
    }

    private void initPushNotifications() {
        e1.p builder = e1.o(this);
        builder.a(e1.b0.Notification);
        builder.a(new e1.z() {
            @Override
            public void a(p0 notification) {
                JSONObject additionalData = notification.a.a.e;
                // A notification with no additional data leaves the earlier ids in place. A
                // missing key becomes null.
                if (additionalData != null) {
                    restaurantId = notification.a.a.e.optString("restaurantId", null);
                    reservationId = notification.a.a.e.optString("reservationId", null);
                    restaurantListId = notification.a.a.e.optString("restaurantListId", null);
                    reviewReservationId = notification.a.a.e.optString("reviewReservationId", null);
                }
                // The splash screen is started only while isInBackground reports false.
                if (!startupGate.isInBackground()) {
                    startActivity(SplashActivity.createIntent(SylalixApp.this));
                }
            }
        });
        builder.a();
        e1.a(new e1.w() {
            @Override public void a(String key, String value) {
                // appManager is assigned in onCreate before initPushNotifications runs.
                appManager.setDisplayMode(key);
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

        d.a.a.a.c_2.a(this, new com.crashlytics.android.a_2());
        registerActivityLifecycleCallbacks(startupGate);

        DaggerCoreComponent.Builder builder = DaggerCoreComponent.builder();
        builder.setCoreModule(new AppModule(this));
        builder.setNetworkModule(new NetworkModule());

        appComponent = builder.build();
        // This must come before initPushNotifications and the language read, which both use
        // appManager.
        appManager = appComponent.session();

        initFacebook();
        initZopim();
        initPushNotifications();
        // BaseActivity.attachBaseContext builds its Locale from this value. It is set here, before
        // any activity exists.
        language = appManager.getLanguageKey();
        b.c.a.a_2.a(this);


    }


}
