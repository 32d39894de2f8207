// Stand-in for the Facebook SDK's LoginManager: a login answers with the account set through FacebookSdk.setAccount.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import org.json.JSONObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The last registered callback gets the next login's answer. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Answers on the main thread: with no account set, cancel; otherwise success with a token
     * granting the asked permissions (without "email" when the account has no email).
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) return;
            JSONObject account = FacebookSdk.getAccount();
            if (account == null) {
                target.onCancel();
                return;
            }
            Set<String> granted = new LinkedHashSet<>(permissions);
            if (account.isNull("email")) granted.remove("email");
            String id = account.optString("id");
            AccessToken token = new AccessToken("token-" + id, id, granted);
            AccessToken.setCurrentAccessToken(token);
            target.onSuccess(new LoginResult(token));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
