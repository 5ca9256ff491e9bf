/*
 * Volley callback that rebuilds the award winner's comment list from a String JSON response. When
 * success is "true" (case ignored) it clears profile.comments and adds one CommentListMod per data
 * entry; otherwise it toasts the server's error text. In both cases the adapter is then told to
 * refresh.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.widget.Toast;

import com.elvavan.shrm.model.CommentListMod;

import org.json.JSONObject;

class CommentsResponseListener implements com.android.volley.Response.Listener {
    final AwardWinnerProfile profile;

    CommentsResponseListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    public void handleResponse(String response) {
        Log.d("res: ", "" + response);
        profile.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                jsonObject.getJSONArray("data");
                // The list is cleared only after success is confirmed, so a failure response keeps
                // the old comments on screen.
                profile.comments.clear();
                for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                    JSONObject commentJson = jsonObject.getJSONArray("data").getJSONObject(i);
                    // Each entry must carry all seven fields. A missing key throws, the catch
                    // swallows it, and the comments added before it stay in the list without an
                    // adapter refresh.
                    CommentListMod commentListMod = new CommentListMod(commentJson.getString("social_comment_id"),
                            commentJson.getString("social_comment_user_name"), commentJson.getString("social_comment_user_image"), commentJson.getString("social_comment"),
                            commentJson.getString("social_comment_time"), commentJson.getString("social_comment_like"), commentJson.getString("mylikestatus"));
                    profile.comments.add(commentListMod);
                }
            } else {

                Toast.makeText(profile.context, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
            profile.commentAdapter.notifyDataSetChanged();
            profile.progressDialog.dismiss();
        } catch (Exception exc) {
            exc.getStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
