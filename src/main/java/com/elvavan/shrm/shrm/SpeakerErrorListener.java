/*
 * On a failed speakers request, parses the copy that SpeakerResponseListener cached under
 * "GetSpeakers.php", then dismisses the progress dialog.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SpeakerErrorListener implements Response.ErrorListener {

    final SpeakerActivity activity;

    SpeakerErrorListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.parseSpeakers(activity.localStore.getResponse("GetSpeakers.php"));
        activity.progressDialog.dismiss();
    }

}
