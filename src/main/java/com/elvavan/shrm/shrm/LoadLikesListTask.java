/*
 * Fetches the users who liked the feed item DisplayLikesActivity.feedId and turns them into the
 * likes screen's list and summary line. doInBackground runs fetchLikes, which calls FeedService,
 * appends each liker to the activity's likerIds and likes lists, and sets hasLikes on a successful
 * reply. onPostExecute runs showLikes, which dismisses the loading dialog, refreshes the adapter
 * and picks the summary text from how many ids were collected and whether the current user is
 * among them. The activity's lists and the hasLikes and userId fields carry the state from the
 * first phase to the second.
 */
package com.elvavan.shrm.shrm;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.CommentModel;
import com.elvavan.shrm.network.FeedService;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the users who liked a feed item on a worker thread, then refreshes the list and sets the
 * summary text and icon on the UI thread.
 */
class LoadLikesListTask extends AsyncTask<Void, Void, Void> {
    final DisplayLikesActivity activity;

    String userId;
    /**
     * Set on the worker thread and read only afterwards in showLikes; while it is false the
     * summary text is left as it was.
     */
    boolean hasLikes = false;

    LoadLikesListTask(DisplayLikesActivity displayLikesActivity) {
        activity = displayLikesActivity;
        // This is read once and used to tell whether the current user is among the likers.
        userId = AppUtils.getPreference(activity.activityContext, "userid");
    }

    protected Void fetchLikes(final Void... params) {
        FeedService service = new FeedService(activity.activityContext);
        // The feed id is read from a static field of DisplayLikesActivity, so that field must be
        // set before the task runs.
        JSONObject result = service.fetchLikes(userId, DisplayLikesActivity.feedId);
        if (result != null) {
            try {
                // hasLikes is set only when success is the string "true". On a null result or any
                // other value, the lists stay as they were.
                if (result.getString("success").equals("true")) {
                    Log.d("hhh", "" + result);
                    hasLikes = true;
                    JSONArray dataArray = result.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        if (dataObject != null) {
                            // fetch like data
                            String likeImage = dataObject.getString("social_like_user_image");
                            String likeName = dataObject.getString("social_like_user_name");
                            String likeId = dataObject.getString("social_like_id");
                            // This local shadows the userId field; the field still holds the
                            // current user.
                            String userId = dataObject.getString("social_like_user_id");

                            // The summary below counts and searches likerIds by user id.
                            activity.likerIds.add(userId);
                            // The liker's user id goes last; the two empty strings fill fields
                            // this reply does not carry.
                            activity.likes.add(new CommentModel(likeId,likeImage, likeName, "","", userId));
                        }
                    }
                }
            } catch (Exception ex) {
                // A parse error stops the loop, and rows added before it stay in both lists.
                ex.printStackTrace();
            }
        }

        return null;
    }

    protected void showLikes(final Void result) {
        // The dialog is dismissed before the views are updated, and only if it is still showing.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();

        super.onPostExecute(result);

        System.out.println("po: " + activity.likerIds.size());
        // The adapter is notified here on the UI thread, after the worker has already added rows
        // to the lists it shows.
        activity.likesAdapter.notifyDataSetChanged();

        // With 3 ids including the current user, the text is "You and 2 people like this"; without
        // the current user, it is "3 people like this".
        if(hasLikes) {
            // A successful reply with no rows leads to "Be the first to like this" when no ids
            // were collected before.
            if(activity.likerIds.size() != 0) {
                activity.likeText.setVisibility(View.VISIBLE);
                // With exactly one id, the current user gets "You like this" and the red heart as
                // background; anyone else gets "1 person likes this" and the icon is left alone.
                if (activity.likerIds.size() == 1) {
                    if (activity.likerIds.contains(userId)) {
                        activity.likeText.setText("You like this");
                        activity.likeImage.setImageBitmap(null);
                        activity.likeImage.setBackgroundResource(R.drawable.
                                ic_like_red_24dp);
                    } else
                        activity.likeText.setText("1 person likes this");
                } else if (activity.likerIds.contains(userId)) {
                    // Subtracting one leaves out the current user; with 2 ids the text reads "You
                    // and 1 people like this".
                    activity.likeText.setText("You and " + (activity.likerIds.size() - 1) + " people like this");
                    activity.likeImage.setImageBitmap(null);
                    activity.likeImage.setBackgroundResource(R.drawable.
                            ic_like_red_24dp);
                }
                else
                    activity.likeText.setText(activity.likerIds.size() + " people like this");
            }
            else {
                System.out.println("h1: " + activity.likerIds.size());
                activity.likeText.setText("Be the first to like this");
            }
        }
        else
        {
            // When the fetch did not succeed, the text is left untouched and only the bitmap is
            // cleared.
            activity.likeImage.setImageBitmap(null);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The network work runs here, off the UI thread.
        return fetchLikes(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // View updates happen here, on the UI thread.
        showLikes(aVoid);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
