/*
 * Marks a post popup as pending on the conversation screen, then requests camera permission; the
 * flag is set before the request starts.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class ConversationPickImageListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationPickImageListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postPopupPending = true;
        activity.requestCameraPermission();
    }
}
