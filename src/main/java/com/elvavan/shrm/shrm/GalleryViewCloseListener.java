package com.elvavan.shrm.shrm;

import android.view.View;

// Class: Close Click Listener
// Description: This class closes the gallery view screen
class GalleryViewCloseListener implements View.OnClickListener {
    final GalleryViewActivity activity;

    GalleryViewCloseListener(GalleryViewActivity galleryViewActivity) {
        activity = galleryViewActivity;
    }
    
    @Override
    public void onClick(View view) {
        // Finishes only this screen, returning to the previous one.
        activity.finish();
    }
}
