/*
 * Handles the server text after a status post. It shows any message in the first data entry as a
 * toast, then refreshes the feed and resets the post form's image and text state.
 */
package com.elvavan.shrm.shrm;

import android.view.View;
import android.widget.Toast;

import com.elvavan.shrm.network.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class StatusPostCallback implements StringCallback {
    final StatusPostClickListener owner;

    StatusPostCallback(StatusPostClickListener owner) {
        this.owner = owner;
    }

    @Override

    public void onText(String text) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(text);
            // A parse failure or missing data array is only printed; the reset below runs whatever
            // the text holds.
            if (jsonObject.getJSONArray("data").getJSONObject(0).has("message")) {
                Toast.makeText(owner.activity.context, "" + jsonObject.getJSONArray("data").getJSONObject(0).getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        owner.activity.refreshFeed();
        owner.activity.imageSelected = false;
        owner.activity.selectedImageView.setImageBitmap(null);
        owner.activity.selectedImageView.setVisibility(View.GONE);
        owner.activity.conversationTextView.setText("");
        // Clearing selectedBitmap and imagePath lets the next post start with no image.
        owner.activity.selectedBitmap = null;
        owner.activity.conversationTextView.setText("");
        owner.activity.imagePath = "";

    }
}
