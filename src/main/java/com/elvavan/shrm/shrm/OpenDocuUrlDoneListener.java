/*
 * Finishes the document-view activity on click, with the same result as the close listener.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class OpenDocuUrlDoneListener implements View.OnClickListener {
    final OpenDocuUrlActivity activity;

    OpenDocuUrlDoneListener(OpenDocuUrlActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
