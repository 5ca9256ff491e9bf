/*
 * Routes a tap on the back control into the award details activity's own back handling, as a
 * hardware back press would.
 */
package com.elvavan.shrm.shrm;

/**
 * Back button click for AwardDetailsActivity.
 */
class AwardBackClickListener implements android.view.View.OnClickListener {
    final AwardDetailsActivity activity;

    AwardBackClickListener(AwardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onBackPressed();
    }
}
