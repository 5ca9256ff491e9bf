package com.elvavan.shrm.shrm;

import android.view.View;

// Class: Close button handler
// Description: This class provides a click event to close the edit profile screen
//
class EditProfileCloseListener implements View.OnClickListener {
    final EditProfileActivity activity;

    EditProfileCloseListener(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    @Override
    public void onClick(View view) {
        // Closes the screen without sending anything; values typed so far are not saved.
        activity.finish();
    }
}
