/*
 * Back button on the profile screen: it calls ProfileActivity's onBackPressed, matching the system
 * back key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class ProfileBackClick implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileBackClick(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
