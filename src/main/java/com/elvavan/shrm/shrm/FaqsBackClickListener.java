/*
 * Routes a click on the attached view through FAQsActivity.onBackPressed, so it behaves like the
 * system back key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class FaqsBackClickListener implements View.OnClickListener {
    final FAQsActivity activity;

    FaqsBackClickListener(FAQsActivity faQsActivity) {
        activity = faQsActivity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
