/*
 * Closes the partner-details screen on click by finishing the activity directly rather than going
 * through back handling.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class PartnersDetailsCloseListener implements View.OnClickListener {
    final PartnersDetailsActivity activity;

    PartnersDetailsCloseListener(PartnersDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
