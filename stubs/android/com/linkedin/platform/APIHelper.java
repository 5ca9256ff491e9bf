// Stand-in for the LinkedIn Mobile SDK APIHelper: answers a profile request from the account the
// stand-in LISessionManager signed in (id, formattedName, emailAddress), whatever the url.
package com.linkedin.platform;

import android.content.Context;

import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class APIHelper {

    public static APIHelper getInstance(Context context) {
        return new APIHelper();
    }

    /**
     * Calls the listener before returning; the SDK answers later, after a network request.
     */
    public void getRequest(Context context, String url, ApiListener apiListener) {
        if (!LISessionManager.getInstance(context).signedIn) {
            apiListener.onApiError(new LIApiError("not signed in"));
            return;
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("id", LISessionManager.accountId);
        profile.put("formattedName", LISessionManager.accountName);
        profile.put("emailAddress", LISessionManager.accountEmail);
        apiListener.onApiSuccess(new ApiResponse(new JSONObject(profile)));
    }
}
