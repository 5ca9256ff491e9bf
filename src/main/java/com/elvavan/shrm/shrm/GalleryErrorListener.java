package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Class: Error handler
// Description: This class shows the stored response when there is failed call back from server
//
class GalleryErrorListener implements Response.ErrorListener {
    final GalleryActivity activity;

    GalleryErrorListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This key must match the one GalleryResponseListener saves under.
        String response = activity.offlineStore.load("getGallery.php");

        activity.parseGalleryResponse(response);

    }
}
