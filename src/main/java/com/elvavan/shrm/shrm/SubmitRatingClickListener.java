/*
 * Sends the rating picked in the dialog as a POST to session_rate_comment.php with the user id
 * from preferences, the session id, the rating text and a comment. It first requires a rating
 * above zero and an available network, and shows a toast when either is missing. Replies go to the
 * listeners the activity creates, which dismiss the progress dialog shown here.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

class SubmitRatingClickListener implements View.OnClickListener {

    final RateSessionClickListener rateListener;

    public String comment;

    SubmitRatingClickListener(RateSessionClickListener rateListener) {
        this.rateListener = rateListener;
    }

    @Override
    public void onClick(View view) {
        // Reset on every tap right before it is put in the map, so the comment parameter is always
        // sent as an empty string.
        comment = "";
        // rating is the truncated bar value, so half a star gives 0 and is refused, though
        // ratingText would read "0.5".
        if (rateListener.rating > 0) {

            if (NetworkUtil.isNetworkAvailable(rateListener.activity.sessionActivity)) {
                rateListener.activity.progressDialog.show();
                RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();

                Map<String, String> param = new HashMap();
                param.put("userid", AppUtils.getPreference(rateListener.activity.sessionActivity, "userid"));
                param.put("sessionid", rateListener.activity.sessionId);
                // Sent as the float's text, for example "4.0", not the int rating.
                param.put("rate", rateListener.ratingText);
                param.put("comment", comment);

                JsonObjectRequest networkRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "session_rate_comment.php", param, rateListener.activity.createResponseListener(), rateListener.activity.createErrorListener());
                Log.d("URLS", networkRequest.toString());
                requestQueue.add(networkRequest);

            }
            else {
                Toast.makeText(rateListener.activity.sessionActivity, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(rateListener.activity.sessionActivity, "Please add rating", Toast.LENGTH_SHORT).show();
        }
    }

}
