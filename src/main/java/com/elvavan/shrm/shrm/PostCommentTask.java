/*
 * Posts the text in the activity's comment field for the current feed and user, then applies the
 * server's reply. The text and the user id are captured in the constructor on the UI thread.
 * sendComment reads the reply's "data" array in the background into a message and a local list of
 * comments. onCommentSent, on the UI thread, shows any message, re-enables the post button and
 * hides the keyboard; on success it also appends the comments and clears the field.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elvavan.shrm.model.CommentModel;
import com.elvavan.shrm.network.FeedService;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * sends the comment retrieved from
 * the edit field to the server
 */
class PostCommentTask extends AsyncTask<Void, Void, Void> {

    final DisplayCommentActivity activity;
    String userId = "";
    boolean success = false;
    private String commentText = "";
    /** The reply's comments, handed to the shown list on the UI thread. */
    private final List<CommentModel> postedComments = new ArrayList<>();

    PostCommentTask(final DisplayCommentActivity activity) {
        this.activity = activity;
        userId = AppUtils.getPreference(activity.context, "userid");
        // Captured here because the field may change while the request runs.
        commentText = activity.commentEditText.getText().toString();
    }


    private String message;

    protected Void sendComment(Void... voids) {
        JSONObject jsonObject = new FeedService(activity.context).postComment(userId, DisplayCommentActivity.feedId, commentText);
        if (jsonObject != null) {
            try {
                System.out.println("myres: " + jsonObject);
                if (jsonObject.getString("success").equals("true")) {
                    JSONArray res = jsonObject.getJSONArray("data");
                    // This default stands for no message from the server, and onCommentSent does
                    // not show it.
                    this.message = "You have already been rewarded for this action";
                    // An empty "data" array makes getJSONObject(0) throw. The exception is printed
                    // and success stays false.
                    if (res.getJSONObject(0).has("message"))
                        this.message = res.getJSONObject(0).getString("message");
                    // From here on the post counts as a success, even if parsing fails later.
                    success = true;
                    JSONArray result = jsonObject.getJSONArray("data");
                    // The same "data" array again. Every returned comment is appended to
                    // activity.comments once back on the UI thread.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject ob = result.getJSONObject(i);
                        if (ob != null) {
                            String image = ob.getString("social_comment_user_image");
                            String name = ob.getString("social_comment_user_name");
                            String comment = ob.getString("social_comment");
                            String time = ob.getString("social_comment_time");
                            String commentid = ob.getString("social_comment_id");
                            postedComments.add(new CommentModel(commentid, image, name, comment, time, ""));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void onCommentSent(Void success) {
        super.onPostExecute(success);
        // No toast appears for a null message, meaning no usable reply, or for the default text.
        if (this.message != null && !this.message.equals("You have already been rewarded for this action")) {
            Toast.makeText(activity.context, this.message + "  ", Toast.LENGTH_LONG).show();
        }
        // The button and the keyboard are reset whether or not the post succeeded.
        activity.commentButton.setEnabled(true);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (this.success) {
            // Counted once per successful post, however many comments the reply held.
            activity.postedCommentCount++;
            activity.comments.addAll(postedComments);
            activity.commentAdapter.notifyDataSetChanged();
            // Cleared only on success, so after a failure the text remains for another try.
            activity.commentEditText.setText("");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return sendComment(params);
    }

    @Override
    protected void onPostExecute(final Void success) {
        onCommentSent(success);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
