package com.sylalix.sylalix;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.core.AppComponent;
import com.sylalix.sylalix.core.Session;
import com.sylalix.sylalix.core.SylalixApp;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.request.InitRequest;
import com.sylalix.sylalix.network.request.LoginRequest;
import com.sylalix.sylalix.network.request.SignUpRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;

/** Puts the app where a user stands after the splash's init call and, when asked, a login or sign-up. */
public final class Accounts {
    private static int count;

    public static AppComponent app() {
        return ((SylalixApp) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    public static Session session() {
        return app().session();
    }

    /** The splash's init call (guest id, country codes, money values) applied to the session. */
    public static void init() {
        session().applyInitResponse(app().repository().init(new InitRequest(null)).toBlocking().first());
    }

    public static User login(String email, String password) {
        if (session().getCountryCodes() == null) init();
        User user = app().repository().login(new LoginRequest(email, password)).toBlocking().first().getUser();
        session().saveUser(user);
        return user;
    }

    /** Signs a new account up (after init, unless done) (its e-mail is returned by user.getEmail(), password "secret12") and logs in. */
    public static User signUp() {
        if (session().getCountryCodes() == null) init();
        String email = "user" + System.nanoTime() + "-" + (++count) + "@example.com";
        User user = app().repository().signup(new SignUpRequest("Deniz", "Kaya", email, "secret12")).toBlocking().first().getUser();
        session().saveUser(user);
        return user;
    }

    /** Books a table as the current guest (phone code read from the backend); returns the guest id. */
    public static String guestWithReservation() {
        init();
        com.sylalix.sylalix.model.Phone phone = new com.sylalix.sylalix.model.Phone("+90", "5329876543");
        String date = java.time.LocalDate.now().plusDays(3).toString();
        for (String code : new String[]{null, ""}) {
            app().repository().submitReservation(new com.sylalix.sylalix.network.request.ReservationRequest("4", "guest@example.com",
                    "Deniz", "Kaya", phone, null, date, "13:30", 1, null, code == null ? null : backend.BackendServer.lastCode("+905329876543"),
                    null, null, null, null, null, null, null, null, null, null)).toBlocking().first();
        }
        return session().getGuestId();
    }

    /** The alert dialog showing last (not the loading dialog), or null. */
    public static AlertDialog dialog() {
        AlertDialog shown = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) shown = (AlertDialog) d;
        }
        return shown;
    }

    /** Taps the toolbar's navigation icon (close or back). */
    public static void tapNavigation(android.app.Activity activity) {
        android.view.ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    public static String dialogMessage() {
        AlertDialog dialog = dialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
