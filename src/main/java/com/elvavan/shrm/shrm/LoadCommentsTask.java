/*
 * Fetches the comments of the feed named by DisplayCommentActivity.feedId for the stored user and
 * appends them to the activity's comments list. The background step parses each entry of the
 * "data" array into a CommentModel. The UI step dismisses the progress dialog and refreshes the
 * comment adapter only when the server reported success.
 */
package com.elvavan.shrm.shrm;

import android.os.AsyncTask;
import android.util.Log;

import com.elvavan.shrm.model.CommentModel;
import com.elvavan.shrm.network.FeedService;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Makes a request to server to load comments of a specific feed
 */
class LoadCommentsTask extends AsyncTask<Void, Void, Void> {

    String userId = "";
    boolean success = false;
    final DisplayCommentActivity activity;

    LoadCommentsTask(final DisplayCommentActivity activity) {
        this.activity = activity;
        // The user id is read once, when the task is created.
        userId = AppUtils.getPreference(activity.context, "userid");
    }

    protected Void loadComments(Void... voids) {
        JSONObject jsonObject = new FeedService(activity.context).fetchComments(userId, DisplayCommentActivity.feedId);
        if (jsonObject != null) {
            try {
                if (jsonObject.getString("success").equals("true")) {
                    success = true;
                    JSONArray result = jsonObject.getJSONArray("data");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject ob = result.getJSONObject(i);
                        if (ob != null) {
                            String id = ob.getString("social_comment_id");
                            String img = ob.getString("social_comment_user_image");
                            String name = ob.getString("social_comment_user_name");
                            String comment = ob.getString("social_comment");
                            String time = ob.getString("social_comment_time");
                            // Rows go straight into activity.comments from the background thread
                            // and are appended after any rows already there. The adapter hears of
                            // them only later, in onCommentsLoaded.
                            activity.comments.add(new CommentModel(id, img, name, comment, time, ""));
                        }
                    }
                }
            } catch (final Exception exception) {
                // A missing key stops the loop. Comments already added stay and success remains
                // true, so the partial list is shown.
                Log.d("ex--", exception.getMessage());
            }
        }
        return null;
    }

    protected void onCommentsLoaded(Void success) {
        // The dialog is dismissed on success and on failure alike.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        super.onPostExecute(success);
        if (this.success) {
            activity.commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadComments(params);
    }

    @Override
    protected void onPostExecute(Void success) {
        onCommentsLoaded(success);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
