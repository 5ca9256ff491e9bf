/*
 * Frees the selected image's bitmap, if there is one, and clears the reference, then requests
 * camera permission again.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class ConversationRemoveImageListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationRemoveImageListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedBitmap != null) {
            // recycle() releases the pixel memory, so the field is nulled right after to keep the
            // recycled bitmap from being drawn or reused.
            activity.selectedBitmap.recycle();
            activity.selectedBitmap = null;
            System.gc();
        }
        activity.requestCameraPermission();
    }
}
