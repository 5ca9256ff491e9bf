/*
 * Holds the name, comment and avatar views of one comment row, found by id once when the holder is
 * created, along with the adapter that made it.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;

public class  CommentViewHolder extends RecyclerView.ViewHolder {

    final CommentListAdapter adapter;
    TextView name,comment;
    ImageView image;

    public CommentViewHolder(CommentListAdapter commentListAdapter, View view) {
        super(view);
        this.adapter = commentListAdapter;
        this.name = (TextView) view.findViewById(R.id.nameTextView);
        this.comment = (TextView) view.findViewById(R.id.commentTextView);
        this.image = (ImageView) view.findViewById(R.id.awarProfileCommentImage);
    }

}
