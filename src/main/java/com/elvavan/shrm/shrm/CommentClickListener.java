/*
 * Posts a comment from the profile screen: it reads the edit text into profile.commentText, passes
 * it to postComment when non-empty, and otherwise shows a toast asking for a comment.
 */
package com.elvavan.shrm.shrm;

import android.view.View;
import android.widget.Toast;

class CommentClickListener implements View.OnClickListener {
    final AwardWinnerProfile profile;

    CommentClickListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {

        profile.commentText = profile.commentEditText.getText().toString();

        if (!profile.commentText.equals("")) {
            profile.postComment(profile.commentText);
        } else {
            Toast.makeText(profile, "Please enter comment..", Toast.LENGTH_SHORT).show();
        }

    }
}
