/*
 * Finishes the sponsor details activity when the attached view is clicked, removing it from the
 * back stack.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SponsorDetailCloseListener implements View.OnClickListener {

    final SponsorsDetailActivity activity;

    SponsorDetailCloseListener(SponsorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
