package com.elvavan.shrm.shrm;

import com.a.a.ac;
import com.a.a.w;
import com.elvavan.shrm.settings.ApiEndpoints;

class SponsorsErrorListener implements w {

    final SponsorsActivity activity;

    SponsorsErrorListener(SponsorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ac volleyError) {
        // Falls back to the copy SponsorsResponseListener cached under sponsorsEndpoint.
        activity.parseSponsorTypes(activity.dataStore.getResponse(ApiEndpoints.sponsorsEndpoint));
    }

}
