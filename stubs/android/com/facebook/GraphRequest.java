// Stand-in for the Facebook SDK 4.x GraphRequest: a "me" request answered from the account the
// stand-in LoginManager signs in, with the fields the request asks for ("id,name" by default).
package com.facebook;

import android.os.Bundle;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers at once on this thread from LoginManager's account fields, with no network call; the
     * SDK runs the Graph request in the background.
     */
    public void executeAsync() {
        Map<String, String> account = new HashMap<>();
        account.put("id", LoginManager.accountId);
        account.put("first_name", LoginManager.accountFirstName);
        account.put("last_name", LoginManager.accountLastName);
        account.put("name", LoginManager.accountFirstName + " " + LoginManager.accountLastName);
        account.put("email", LoginManager.accountEmail);
        Map<String, String> me = new HashMap<>();
        for (String field : parameters.getString("fields", "id,name").split(",")) {
            if (account.containsKey(field)) {
                me.put(field, account.get(field));
            }
        }
        callback.onCompleted(new JSONObject(me), new GraphResponse());
    }
}
