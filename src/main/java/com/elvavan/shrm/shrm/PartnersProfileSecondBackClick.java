/*
 * A second back control on the partner profile screen, doing the same as the first: it calls
 * onBackPressed on the activity.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class PartnersProfileSecondBackClick implements View.OnClickListener {
    final PartnersProfileActivity activity;

    PartnersProfileSecondBackClick(PartnersProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
