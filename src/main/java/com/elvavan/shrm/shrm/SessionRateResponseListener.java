/*
 * Handles the server's reply to a rating POST. A "success" value of exactly "true" marks the rated
 * item (childItem when itemType is 1, otherwise parentItem) and the activity's rateStatus as
 * "Yes", which makes RateSessionClickListener refuse a second rating. Any other value shows the
 * reply's "error" text. Both branches close the rating dialog.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SessionRateResponseListener implements Response.Listener {

    final Session_Activity activity;

    SessionRateResponseListener(Session_Activity activity) {
        this.activity = activity;
    }

    public void handleRateResponse(JSONObject response) {
        Log.d("response", response.toString());
        activity.progressDialog.dismiss();

        try {
            // getString throws JSONException when a key is missing; the catch only prints it, so
            // the rating dialog stays open and no toast appears.
            String status = response.getString("success");
            if (status.equals("true")) {
                if(activity.itemType == 1)
                {
                    activity.childItem.setSessionRateStatus("Yes");
                    activity.rateStatus = "Yes";
                }
                else {
                    activity.parentItem.setSessionRateStatus("Yes");
                    activity.rateStatus = "Yes";
                }
                activity.dialog.dismiss();
                Toast.makeText(activity.sessionActivity, "Rated Successfully", Toast.LENGTH_SHORT).show();
            } else {
                activity.dialog.dismiss();
                Toast.makeText(activity.sessionActivity, response.getString("error") + "  ", Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        handleRateResponse((JSONObject) response);
    }
}
