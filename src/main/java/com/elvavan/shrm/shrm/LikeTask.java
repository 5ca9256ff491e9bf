/*
 * Sends a like or an unlike for one feed to the server on a background thread, using the stored
 * user id, and records whether the server reported success. doInBackground and onPostExecute only
 * forward to sendLike and onLikeSent.
 */
package com.elvavan.shrm.shrm;

import android.os.AsyncTask;

import com.elvavan.shrm.network.FeedService;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's like or unlike to the server
 */
class LikeTask extends AsyncTask<Void, Void, Void> {

    /**
     * Either "like" or "unlike", as passed by FeedLikeClickListener.
     */
    private String action = "";
    private String feedId = "";
    /**
     * True only when the response's "success" string is exactly "true". A null response or
     * unreadable JSON leaves it false and leaves error empty.
     */
    boolean success = false;
    String error = "";
    final ConversationActivity activity;

    public LikeTask(final ConversationActivity activity, final String feedId, final String action) {
        this.activity = activity;
        this.action = action;
        this.feedId = feedId;
    }

    protected Void sendLike(Void... voids) {

        JSONObject jsonObject = new FeedService(activity.context).updateLike(AppUtils.getPreference(activity.context, "userid"), feedId, action);
        if (jsonObject != null) {
            try {
                if (jsonObject.getString("success").equals("true")) {
                    success = true;
                } else {
                    // A missing "error" key throws JSONException here. The exception is printed
                    // and error stays empty.
                    error = jsonObject.getString("error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void onLikeSent(Void success) {
        super.onPostExecute(success);
        if (this.success) {
            if (action.equals("like")) {
            }
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return sendLike(params);
    }

    @Override
    protected void onPostExecute(Void success) {
        onLikeSent(success);
    }
}
