/*
 * Handles the server reply to a like or unlike on the award-winner profile. On success it swaps
 * the button image, moves the shown count by one and sets the profile's likeAction to the opposite
 * action for the next tap. On failure it shows the server's error. The profile's likeButton,
 * likeCountText, likeAction and context are shared with the screen that sends the request.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.elvavan.shrm.R;

/**
 * Response handler for like action in AwardWinnerProfile.
 */
class WinnerLikeResponseListener implements Listener {
    final AwardWinnerProfile profile;

    WinnerLikeResponseListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Object response) {
        // A reply that is not a JSONObject throws ClassCastException here, before either catch
        // block is reached.
        handleLikeResponse((org.json.JSONObject) response);
    }

    public void handleLikeResponse(org.json.JSONObject response) {
        try {
            try {
                // Success means the string "true" in any letter case. Any other value leads to the
                // error toast.
                if (response.getString("success").equalsIgnoreCase("true")) {

                    int sum;
                    // The server's action says what was just done. likeAction is then switched to
                    // the action the next tap should send.
                    profile.likeAction = response.getString("action");
                    if (profile.likeAction.equalsIgnoreCase("like")) {
                        profile.likeButton.setImageResource(R.drawable.like_72);
                        // The count is changed from the shown text, not from a server total. For
                        // example, 12 becomes 13 on like and 11 on unlike. Non-numeric text throws
                        // into the catch.
                        sum = Integer.parseInt(profile.likeCountText.getText().toString()) + 1;
                        profile.likeCountText.setText(String.valueOf(sum));

                        profile.likeAction = "unlike";
                    } else {
                        // Any action other than "like", including "unlike" or an unexpected word,
                        // is treated as an unlike.
                        profile.likeButton.setImageResource(R.drawable.unlike_72);
                        sum = Integer.parseInt(profile.likeCountText.getText().toString()) - 1;
                        profile.likeCountText.setText(String.valueOf(sum));
                        profile.likeAction = "like";
                    }
                    // The confirmation text comes from the first data entry of the response.
                    Toast.makeText(profile.context, "" + response.getJSONArray("data").getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(profile.context, "" + response.getString("error"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                // Any failure in the block, such as a missing key or a count that is not a number,
                // is only logged under "exc".
                android.util.Log.d("exc", "" + ex.getMessage());
            }
        } catch (Exception e) {
            // Reached only if the inner catch block itself throws, because the inner block already
            // catches every Exception.
            android.util.Log.d("exc", e.getMessage());
        }
    }
}
