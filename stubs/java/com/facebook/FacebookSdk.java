// Stand-in for the Facebook SDK's FacebookSdk, holding the account a run or test signs in with.
package com.facebook;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookSdk {
    private static Context applicationContext;
    private static JSONObject account;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Stand-in only: the Facebook account a login answers with (a null id: none, so logins are
     * cancelled). A null email means the user refuses the email permission. Ends any session.
     */
    public static void setAccount(String id, String firstName, String lastName, String email, String photoUrl) {
        AccessToken.setCurrentAccessToken(null);
        if (id == null) {
            account = null;
            return;
        }
        try {
            account = new JSONObject().put("id", id).put("first_name", firstName).put("last_name", lastName)
                    .put("email", email)
                    .put("picture", new JSONObject().put("data", new JSONObject().put("url", photoUrl)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Stand-in only: the account set with setAccount, or null. */
    public static JSONObject getAccount() {
        return account;
    }
}
