/*
 * Caches the views of one chat row, which has a left container for received messages and a right
 * container for sent ones, each with its own time, name, text and thumbnail views. ChatAdapter
 * toggles the visibility of the two containers and fills only the visible side, so
 * view_row_message must contain both sets.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;

public class ChatViewHolder extends RecyclerView.ViewHolder {

    final ChatAdapter adapter;

    /**
     * The row's root view, which the adapter also uses as the Context source for Picasso.
     */
    public final View root;
    public final LinearLayout leftContainer;
    public final TextView leftTime;
    public final TextView leftName;
    public final TextView leftText;
    public final ImageView leftImage;

    public final LinearLayout rightContainer;
    public final TextView rightTime;
    public final TextView rightName;
    public final TextView rightText;
    public final ImageView rightImage;

    public ChatViewHolder(ChatAdapter chatAdapter,View root) {
        super(root);
        this.adapter = chatAdapter;
        this.root = root;
        leftContainer = (LinearLayout) root.findViewById(R.id.left_container);
        leftTime = (TextView) root.findViewById(R.id.txt_left_time);
        leftName = (TextView) root.findViewById(R.id.txt_left_name);
        leftText = (TextView) root.findViewById(R.id.txt_left);
        leftImage = (ImageView) root.findViewById(R.id.img_left_thumbnail);

        rightContainer = (LinearLayout) root.findViewById(R.id.right_container);
        rightTime = (TextView) root.findViewById(R.id.txt_right_time);
        rightName = (TextView) root.findViewById(R.id.txt_right_name);
        rightText = (TextView) root.findViewById(R.id.txt_right);
        rightImage = (ImageView) root.findViewById(R.id.img_right_thumbnail);
    }
}
