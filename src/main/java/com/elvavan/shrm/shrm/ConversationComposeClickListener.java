/*
 * Opens the post popup on the conversation screen when the compose view is clicked and marks that
 * a popup is pending.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class ConversationComposeClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationComposeClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Here the popup is shown first and the pending flag is set afterwards.
        activity.showPostPopup();
        activity.postPopupPending = true;
    }
}
