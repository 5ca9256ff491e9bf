/*
 * Sends a like update for the award winner shown on the profile screen. With a network, it POSTs
 * the profile's likeAction, the saved userid, winnerId and type "feed" to winner_like_update.php
 * on the shared Volley queue, using the profile's own success and error listeners; without a
 * network it shows a toast.
 */
package com.elvavan.shrm.shrm;

import android.view.View;
import android.widget.Toast;
import com.android.volley.Request;

import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class LikeClickListener implements View.OnClickListener {
    final AwardWinnerProfile profile;

    LikeClickListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(profile.context)) {
            com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<String, String>();
            // likeAction is read at click time, so the profile's current value decides what the
            // server is asked to do; nothing here changes it.
            params.put("action", profile.likeAction);
            params.put("userid", AppUtils.getPreference(profile.context, "userid"));
            params.put("winnerid", profile.winnerId);
            params.put("type", "feed");
            JsonObjectRequest likeRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiEndpoints.baseUrl + "winner_like_update.php",
                    params,
                    profile.createSuccessListener(),
                    profile.createErrorListener());

            queue.add(likeRequest);

        } else {
            Toast.makeText(profile.context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
        }
    }
}
