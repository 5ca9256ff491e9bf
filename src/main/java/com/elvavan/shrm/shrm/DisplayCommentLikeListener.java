/*
 * Toggles the like state of the feed item shown in DisplayCommentActivity when the like control is
 * clicked. The shared static flag DisplayCommentActivity.liked picks the branch and is flipped
 * first. The icon and caption are then updated at once. Last, a POST to feed_like_update.php goes
 * on the app-wide Volley queue, carrying the user id, feed id and action in the query string. The
 * reply listeners never touch the view, so the screen shows the new state whether or not the
 * server accepts it.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.elvavan.shrm.R;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

class DisplayCommentLikeListener implements View.OnClickListener {
    final LoadLikesTask parent;

    DisplayCommentLikeListener(LoadLikesTask loadLikesTask) {
        parent = loadLikesTask;
    }

    @Override
    public void onClick(View view) {

        // likesCount is not changed here, so the caption counts other people: with likesCount 3,
        // unliking shows "3 people like this" and liking shows "You and 3 people like this".
        if (DisplayCommentActivity.liked) {
            DisplayCommentActivity.liked = false;
            // Clearing the bitmap lets the background drawable set next show through.
            parent.activity.likeImageView.setImageBitmap(null);
            parent.activity.likeImageView.setBackgroundResource(R.drawable.
                    unlike);

            if(parent.activity.likesCount <= 0)
                parent.activity.likeTextView.setText("Be the first to like this");
            else
                parent.activity.likeTextView.setText((parent.activity.likesCount) + " people like this");


            // update like count
            String url = ApiEndpoints.baseUrl + "feed_like_update.php?userid=" + AppUtils.getPreference(parent.activity.context,"userid") + "&feedid=" + DisplayCommentActivity.feedId + "&action=unlike&type=feed";
            StringRequest request = new StringRequest(Request.Method.POST, url, new UnlikeResponseListener(this), new UnlikeErrorListener(this));

            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            requestQueue.add(request);

        } else {

            DisplayCommentActivity.liked = true;

            parent.activity.likeImageView.setImageBitmap(null);
            parent.activity.likeImageView.setBackgroundResource(R.drawable.
                    ic_like_red_24dp);

            if(parent.activity.likesCount <= 0)
                parent.activity.likeTextView.setText("You like this");
            else
                parent.activity.likeTextView.setText("You and " + (parent.activity.likesCount) + " people like this");

            // count the like and send to server
            String url = ApiEndpoints.baseUrl + "feed_like_update.php?userid=" + AppUtils.getPreference(parent.activity.context,"userid") + "&feedid=" + DisplayCommentActivity.feedId + "&action=like&type=feed";
            StringRequest request = new StringRequest(Request.Method.POST, url, new LikeResponseListener(this), new LikeErrorListener(this));

            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            requestQueue.add(request);

        }
    }
}
