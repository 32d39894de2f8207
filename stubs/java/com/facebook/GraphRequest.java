// Stand-in for the Facebook SDK's GraphRequest: a "me" request answers with the account set through FacebookSdk.setAccount.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers on the main thread with the requested fields of the account whose id the token
     * carries (email only with the email permission); null when the token is not that account's.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject profile = profile();
            callback.onCompleted(profile, new GraphResponse());
        });
    }

    private JSONObject profile() {
        JSONObject account = FacebookSdk.getAccount();
        if (account == null || token == null || !account.optString("id").equals(token.getUserId())) return null;
        String fields = parameters.getString("fields", "id,first_name,last_name");
        JSONObject profile = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                if (field.equals("email") && !token.getPermissions().contains("email")) continue;
                if (!account.isNull(field)) profile.put(field, account.get(field));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return profile;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
