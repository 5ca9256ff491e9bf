/*
 * Closes the award details activity outright on tap, instead of going through back handling as the
 * back listener does.
 */
package com.elvavan.shrm.shrm;

/**
 * Click listener that finishes AwardDetailsActivity.
 */
class AwardFinishClickListener implements android.view.View.OnClickListener {
    final AwardDetailsActivity activity;

    AwardFinishClickListener(AwardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.finish();
    }
}
