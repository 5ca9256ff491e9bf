/*
 * Click handler that gives a view the same effect as the system back key on the AboutActivity it
 * holds.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
