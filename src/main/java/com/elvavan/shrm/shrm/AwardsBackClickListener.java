/*
 * Click handler that sends the awards winner list screen's back button to the activity's normal
 * back behaviour.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class AwardsBackClickListener implements View.OnClickListener {
    final AwardsWinnerListActivity activity;

    AwardsBackClickListener(AwardsWinnerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
