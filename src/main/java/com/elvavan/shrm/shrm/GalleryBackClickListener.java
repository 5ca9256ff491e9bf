package com.elvavan.shrm.shrm;

import android.view.View;

// Class: Back Click Listener
// Description:  This class provides a way to go to the previous screen
//
class GalleryBackClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryBackClickListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }
    
    @Override
    public void onClick(View v) {
        // Goes through the activity's back handling, the same as the system back button.
        activity.onBackPressed();
    }
}
