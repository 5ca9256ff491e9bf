/*
 * Handles the post button on the comments screen. With a network connection and non-empty text, it
 * disables the button and starts a PostCommentTask; otherwise it shows a short toast.
 */
package com.elvavan.shrm.shrm;

import android.view.View;
import android.widget.Toast;

import com.elvavan.shrm.network.NetworkUtil;

/**
 * Click listener for this post button
 */
class PostCommentClickListener implements View.OnClickListener {

    final DisplayCommentActivity activity;

    PostCommentClickListener(final DisplayCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            // Whitespace-only text is not empty and is sent.
            if (activity.commentEditText.getText().toString().equals("")) {
                Toast.makeText(activity.context, "Please write comment first   ", Toast.LENGTH_SHORT).show();
            } else {
                // The button stays disabled until PostCommentTask re-enables it after the reply,
                // so a repeated tap cannot start a second task meanwhile.
                activity.commentButton.setEnabled(false);
                new PostCommentTask(activity).execute();
            }
        } else {
            Toast.makeText(activity.context, "Please check your Internet Connection and try again    ", Toast.LENGTH_SHORT).show();
        }
    }
}
