package com.elvavan.shrm.shrm;

import com.a.a.ac;
import com.a.a.w;

class SpeakerErrorListener implements w {

    final SpeakerActivity activity;

    SpeakerErrorListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ac volleyError) {
        // Falls back to the speakers response SpeakerResponseListener cached earlier.
        activity.parseSpeakers(activity.localStore.getResponse("GetSpeakers.php"));
        activity.progressDialog.dismiss();
    }

}
