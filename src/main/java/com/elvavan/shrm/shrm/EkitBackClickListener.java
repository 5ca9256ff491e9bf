/*
 * Passes a tap on the back control to the eKIT activity's own back handling, as a hardware back
 * press would.
 */
package com.elvavan.shrm.shrm;

/**
 * Back button click for eKITActivity.
 */
class EkitBackClickListener implements android.view.View.OnClickListener {
    final eKITActivity activity;

    EkitBackClickListener(eKITActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onBackPressed();
    }
}
