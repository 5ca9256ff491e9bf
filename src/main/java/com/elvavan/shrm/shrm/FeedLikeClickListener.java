/*
 * Toggles the current user's like on one feed item. When online, it flips the item's like status,
 * moves its string like count by one, swaps the heart icon, refreshes the feed adapter and records
 * the new state in DisplayCommentActivity.liked. It then sends the matching action to the server
 * through LikeTask. The item is looked up in the activity's feedItems by the position captured
 * when the listener was built, and the holder must be a FeedViewHolder for the cast to work.
 */
package com.elvavan.shrm.shrm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvavan.shrm.R;
import com.elvavan.shrm.network.NetworkUtil;

/**
 * Click listener for the like buttons
 */
class FeedLikeClickListener implements View.OnClickListener {

    final ConversationAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    FeedLikeClickListener(final ConversationAdapter adapter, final int position, final RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Without a network connection nothing changes and a toast is shown.
        if (NetworkUtil.isNetworkAvailable(adapter.activity.context)) {
            String action = "";
            // The like state and count change locally before the server replies. LikeTask does not
            // revert them.
            if (adapter.activity.feedItems.get(position).getFeed_mylike_status().equals("no")) {
                adapter.activity.feedItems.get(position).setFeed_mylike_status("yes");
                // The static flag tracks the new like state for DisplayCommentActivity.
                DisplayCommentActivity.liked = true;
                // The count is stored as a string. A non-numeric value throws
                // NumberFormatException here.
                adapter.activity.feedItems.get(position).setLikeCount(String.valueOf(Integer.valueOf(adapter.activity.feedItems.get(position).getLikeCount()) + 1));
                ((FeedViewHolder)holder).likeButton.setImageResource(R.drawable.ic_like_red_24dp);
                // notifyDataSetChanged redraws the rows from feedItems, so the new count shows as
                // well as the icon.
                adapter.activity.feedAdapter.notifyDataSetChanged();
                action = "like";
            } else {
                adapter.activity.feedItems.get(position).setFeed_mylike_status("no");
                ((ImageView) view).setImageResource(R.drawable.ic_favorite_border_black_24dp);
                DisplayCommentActivity.liked = false;
                // Example: a count of "5" becomes "4"; as in the like branch, a non-numeric count
                // throws NumberFormatException.
                adapter.activity.feedItems.get(position).setLikeCount(String.valueOf(Integer.valueOf(adapter.activity.feedItems.get(position).getLikeCount()) - 1));
                ((FeedViewHolder)holder).likeButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                adapter.activity.feedAdapter.notifyDataSetChanged();
                action = "unlike";
            }
            // Sends "like" or "unlike", matching the branch just taken.
            new LikeTask(adapter.activity, adapter.activity.feedItems.get(position).getFeed_id(), action).execute();

        } else {
            Toast.makeText(adapter.activity.context, "Please check your Internet Connection    ", Toast.LENGTH_SHORT).show();
        }
    }
}
