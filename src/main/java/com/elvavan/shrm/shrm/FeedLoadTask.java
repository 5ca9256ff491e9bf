package com.elvavan.shrm.shrm;

import android.os.AsyncTask;
import android.util.Log;

import com.elvavan.shrm.model.NewsFeedModel;
import com.elvavan.shrm.network.FeedService;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user feeds
 */
class FeedLoadTask extends AsyncTask<Void, Void, Void> {

    private int limit;
    private boolean loaded = false;
    private String userId;
    final ConversationActivity activity;
    /** The page's rows, handed to the shown list on the UI thread. */
    private final List<NewsFeedModel> pageItems = new ArrayList<>();

    public FeedLoadTask(final ConversationActivity activity, String userId, int limit) {
        this.activity = activity;
        this.limit = limit;
        this.userId = userId;
    }

    protected Void loadFeeds(Void... voids) {
        // Requests the page in activity.pageNumber, 10 items per page, for the user id stored in
        // preferences.
        JSONObject jsonObject = new FeedService(activity.context).fetchStatuses(AppUtils.getPreference(activity.context, "userid"), activity.pageNumber + "", "10");
        Log.d("jsonObject::", "" + jsonObject);
        if (jsonObject != null) {
            try {
                // Only the string "true" counts as success. Anything else leaves loaded false.
                if (jsonObject.getString("success").equals("true")) {
                    // Set before parsing. A failure partway resets it, and the page's rows are not
                    // shown.
                    loaded = true;
                    JSONArray result = jsonObject.getJSONArray("data");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject ob = result.getJSONObject(i);
                        if (ob != null) {
                            // Every key is required. getString throws on a missing one and the
                            // rest of the page is dropped.
                            String id = ob.getString("feed_id");
                            String status = ob.getString("feed_status");
                            String name = ob.getString("feed_username");
                            String time = ob.getString("feed_time");
                            String userImage = ob.getString("feed_user_image");
                            String feedImage = ob.getString("feed_image");
                            String commentCount = ob.getString("feed_comment_count");
                            String likeCount = ob.getString("feed_like_count");
                            // The response has no separate feed time, so it is stored empty.
                            String feedTime = "";
                            String userid = ob.getString("feed_user_id");
                            String mylike_status = ob.getString("feed_mylike_status");
                            pageItems.add(new NewsFeedModel(id, status, name, time, userImage, feedImage, commentCount, likeCount, feedTime, userid, mylike_status));
                        }
                    }
                }
            } catch (final Exception exception) {
                exception.printStackTrace();
                loaded = false;
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread. The dialog and the refresh indicator are dismissed either way. The
     * rows are added and the page number advances only when loaded, so a failed page is requested
     * again.
     */
    protected void onFeedsLoaded(Void success) {
        super.onPostExecute(success);

        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.swipeRefreshLayout.setRefreshing(false);
        if (loaded) {
            activity.feedItems.addAll(pageItems);
            activity.pageNumber++;
            activity.feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadFeeds(params);
    }

    @Override
    protected void onPostExecute(Void success) {
        onFeedsLoaded(success);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
