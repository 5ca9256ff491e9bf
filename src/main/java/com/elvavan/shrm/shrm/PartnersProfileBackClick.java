/*
 * Click handler that passes a tap to PartnersProfileActivity's onBackPressed, so it acts like the
 * system back button.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class PartnersProfileBackClick implements View.OnClickListener {
    final PartnersProfileActivity activity;

    PartnersProfileBackClick(PartnersProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
