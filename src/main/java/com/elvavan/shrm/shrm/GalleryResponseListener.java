package com.elvavan.shrm.shrm;

import com.android.volley.Response;

import org.json.JSONObject;

// Class: Response handle Listener
// Description:  This class provides a way to store and show the response from the server
//
class GalleryResponseListener implements Response.Listener {
    final GalleryActivity activity;

    GalleryResponseListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    public void handleResponse(JSONObject response) {

        // Cached under the literal "getGallery.php", the same key GalleryErrorListener loads, so
        // the two must change together.
        activity.offlineStore.save("getGallery.php", response.toString(), "");
        activity.parseGalleryResponse(response.toString());
    }


    @Override
    public void onResponse(final Object response) {
        handleResponse((JSONObject) response);
    }
}
