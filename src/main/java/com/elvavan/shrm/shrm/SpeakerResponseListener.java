/*
 * Caches the speakers JSON under "GetSpeakers.php", where SpeakerErrorListener reads it after a
 * later failure, then parses the same text into the activity and dismisses the progress dialog.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;

import org.json.JSONObject;

class SpeakerResponseListener implements Response.Listener {

    final SpeakerActivity activity;

    SpeakerResponseListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    public void handleSpeakersResponse(JSONObject response) {
        activity.localStore.saveResponse("GetSpeakers.php", response.toString(), "");
        activity.parseSpeakers(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object response) {
        handleSpeakersResponse((JSONObject) response);
    }
}
