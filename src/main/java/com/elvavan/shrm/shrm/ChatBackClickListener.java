/*
 * Click handler that runs the chat screen's normal back behaviour when tapped.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class ChatBackClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatBackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
