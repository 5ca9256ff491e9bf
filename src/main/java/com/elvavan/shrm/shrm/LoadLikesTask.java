/*
 * Fetches who liked the feed named by DisplayCommentActivity.feedId and fills the activity's
 * likerIds and likes lists in the background. Back on the UI thread, it sets the static liked
 * flag, likesCount, and the like line's text and icon. These follow from how many ids came back
 * and whether the current user is among them. The image's click listener is attached last, whether
 * or not the request succeeded, and is given this task.
 */
package com.elvavan.shrm.shrm;

import android.os.AsyncTask;
import android.view.View;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.CommentModel;
import com.elvavan.shrm.network.FeedService;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests the server for the user who have liked a specific feed
 */
class LoadLikesTask extends AsyncTask<Void, Void, Void> {

    boolean success = false;
    String userId = "";
    final DisplayCommentActivity activity;


    LoadLikesTask(final DisplayCommentActivity activity) {
        this.activity = activity;
        userId = AppUtils.getPreference(activity.context, "userid");
    }

    /**
     * likerIds gets each liker's user id. likes gets a row with that id in the last field.
     * Neither list is cleared first.
     */
    protected Void loadLikes(Void... voids) {
        JSONObject jsonObject = new FeedService(activity.context).fetchLikes(userId, DisplayCommentActivity.feedId);
        if (jsonObject != null) {
            try {
                if (jsonObject.getString("success").equals("true")) {
                    success = true;
                    JSONArray result = jsonObject.getJSONArray("data");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject ob = result.getJSONObject(i);
                        if (ob != null) {
                            String name = ob.getString("social_like_user_name");
                            String id = ob.getString("social_like_id");
                            String uid = ob.getString("social_like_user_id");
                            activity.likerIds.add(uid);
                            activity.likes.add(new CommentModel(id, "", name, "", "", uid));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Worked cases: three likers including the current user give "You and 2 people like this" and
     * likesCount 2. One liker who is the user gives "You like this" and likesCount 0. Three other
     * likers give "3 people like this" and likesCount 3. So likesCount counts likers other than
     * the user, except for an empty list, where it is left unchanged.
     */
    protected void onLikesLoaded(Void success) {
        super.onPostExecute(success);
        // On failure, the flag, the count and the texts keep their previous values.
        if (this.success) {
            // The static flag records whether the current user likes this feed.
            DisplayCommentActivity.liked = activity.likerIds.contains(userId);
            if (activity.likerIds.size() != 0) {
                activity.likesCount = activity.likerIds.size();
                activity.likeImageView.setVisibility(View.VISIBLE);
                activity.likeTextView.setVisibility(View.VISIBLE);
                if (activity.likerIds.size() == 1) {
                    System.out.println("c2: " + activity.likesCount);
                    if (activity.likerIds.contains(userId)) {
                        System.out.println("c: " + activity.likesCount);
                        activity.likeTextView.setText("You like this");
                        activity.likesCount--;
                        // Clearing the bitmap first lets the red heart background show through the
                        // ImageView.
                        activity.likeImageView.setImageBitmap(null);
                        activity.likeImageView.setBackgroundResource(R.drawable.ic_like_red_24dp);
                    } else {
                        activity.likeTextView.setText("1 person likes this");
                    }
                } else {
                    if (activity.likerIds.contains(userId)) {
                        activity.likeTextView.setText("You and " + (activity.likerIds.size() - 1) + " people like this");
                        activity.likesCount--;
                        System.out.println("c3: " + activity.likesCount);
                        activity.likeImageView.setImageBitmap(null);
                        activity.likeImageView.setBackgroundResource(R.drawable.ic_like_red_24dp);
                    } else {
                        System.out.println("c4: " + activity.likesCount);
                        activity.likeTextView.setText(activity.likerIds.size() + " people like this");
                    }
                }
            } else {

                // With no likers only the text is made visible; the like image keeps its current
                // visibility.
                activity.likeTextView.setVisibility(View.VISIBLE);
                activity.likeTextView.setText("Be the first to like this");
            }
        }
        // Attached even after a failed request, so the image responds to clicks in every case.
        activity.likeImageView.setOnClickListener(new DisplayCommentLikeListener(this));
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadLikes(params);
    }

    @Override
    protected void onPostExecute(Void success) {
        onLikesLoaded(success);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
