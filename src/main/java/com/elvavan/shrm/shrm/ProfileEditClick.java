/*
 * Opens EditProfileActivity from the profile screen for a result. The reply comes back to
 * ProfileActivity tagged with request code 111.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class ProfileEditClick implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileEditClick(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity,
                EditProfileActivity.class);
        activity.startActivityForResult(intent,111);
    }
}
