/*
 * Handles the server reply to a comment posted on a winner profile. It closes the keyboard and
 * progress dialog, then parses the JSON. On success it clears the input and appends each returned
 * comment to the profile's comment list before the adapter redraws; otherwise it shows the
 * server's error text in a toast. The listener works directly on the AwardWinnerProfile's views
 * and list, so it must run on the UI thread, where Volley delivers responses.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * Response handler for AwardWinnerProfile comments.
 */
class CommentPostResponseListener implements Response.Listener {
    final AwardWinnerProfile profile;

    CommentPostResponseListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Object response) {
        // The raw response is cast to String, so the request must yield a String; any other type
        // throws ClassCastException before the dialog is closed.
        handleCommentsResponse((String) response);
    }

    public void handleCommentsResponse(String response) {
        android.util.Log.d("res: ", "" + response);
        // The keyboard and progress dialog close before parsing, so they close whatever the
        // outcome.
        com.elvavan.shrm.settings.AppUtils.hideKeyboard(profile.context);
        profile.progressDialog.dismiss();
        org.json.JSONObject jsonObject;
        org.json.JSONObject commentJson;
        try {
            jsonObject = new org.json.JSONObject(response);
            // Success is read as a string and compared without case, so "true" and "TRUE" both
            // match; a missing key throws JSONException and goes to the catch.
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                // The input is cleared only on success, so a rejected comment stays in the field
                // for editing.
                profile.commentEditText.setText("");
                profile.commentEditText.clearFocus();
                // Returned comments are added after the existing ones. The two trailing empty
                // strings fill fields this response does not carry.
                for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                    commentJson = jsonObject.getJSONArray("data").getJSONObject(i);
                    profile.comments.add(new com.elvavan.shrm.model.CommentListMod(
                            commentJson.getString("social_comment_user_id"),
                            commentJson.getString("social_comment_user_name"),
                            commentJson.getString("social_comment_user_image"),
                            commentJson.getString("social_comment"),
                            commentJson.getString("social_comment_time"),
                            "", ""));
                }
                profile.commentAdapter.notifyDataSetChanged();
            } else {
                // The server's error text is shown. An empty message still shows because of the ""
                // prefix.
                Toast.makeText(profile.context, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                profile.progressDialog.dismiss();
            }

        } catch (Exception e) {
            // JSON errors end here after the dialog is already closed, so the screen is left as it
            // was apart from the log.
            android.util.Log.d("ex", e.getMessage());
        }

    }
}
