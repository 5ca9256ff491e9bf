/*
 * Finishes the sponsor details activity on click, doing the same as SponsorDetailCloseListener.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SponsorDetailDoneListener implements View.OnClickListener {

    final SponsorsDetailActivity activity;

    SponsorDetailDoneListener(SponsorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
