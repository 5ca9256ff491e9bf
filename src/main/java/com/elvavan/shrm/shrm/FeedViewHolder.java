/*
 * Holds the child views of one conversation_item_row layout, so that binding does not search the
 * row again. The constructor looks up each view once by id. ConversationAdapter then sets text,
 * images, visibility and listeners on these public fields at every bind.
 */
package com.elvavan.shrm.shrm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;

/**
 * View holder for the conversations
 */
class FeedViewHolder extends RecyclerView.ViewHolder {

    public TextView name, status, time, likeCount, commentCount;
    public RelativeLayout parent;
    public ImageView feedImage, likeButton, commentButton, shareButton, userImage;
    final ConversationActivity activity;
    public FeedViewHolder(final ConversationActivity activity, final View itemView) {
        super(itemView);
        this.activity = activity;
        // A lookup returns null if the inflated layout lacks that id.
        userImage = (ImageView) itemView.findViewById(R.id.userImageView);
        name = (TextView) itemView.findViewById(R.id.conversation_name);
        time = (TextView) itemView.findViewById(R.id.conversation_time);
        status = (TextView) itemView.findViewById(R.id.conversation_status);
        parent = (RelativeLayout) itemView.findViewById(R.id.parent);
        likeButton = (ImageView) itemView.findViewById(R.id.likeBtn);
        commentButton = (ImageView) itemView.findViewById(R.id.commnetBtn);
        shareButton = (ImageView) itemView.findViewById(R.id.shareBtn);
        likeCount = (TextView) itemView.findViewById(R.id.likeCount);
        commentCount = (TextView) itemView.findViewById(R.id.commentCount);
        feedImage = (ImageView) itemView.findViewById(R.id.conversaton_feedimage);
    }
}
