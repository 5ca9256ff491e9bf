/*
 * Closes the document-view screen by finishing its activity when the attached view is clicked.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class OpenDocuUrlCloseListener implements View.OnClickListener {
    final OpenDocuUrlActivity activity;

    OpenDocuUrlCloseListener(OpenDocuUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
