/*
 * Handles the Volley reply for the Q&A speakers: the JSON reply is cached in the activity's local
 * store and then parsed by the activity from its string form.
 */
package com.elvavan.shrm.shrm;

import org.json.JSONObject;

class QandASpeakersResponse implements com.android.volley.Response.Listener {
    final QandAActivity activity;

    QandASpeakersResponse(QandAActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        // Caches the raw reply under "questionanswer.php" before parsing it. The error listener
        // replays this cached copy.
        activity.localStore.saveResponse("questionanswer.php", response.toString(), "");
        activity.parseSpeakers(response.toString());
    }

    @Override
    public void onResponse(Object response) {
        // The generic overload casts to JSONObject. A reply of any other type throws
        // ClassCastException.
        onResponse((JSONObject) response);
    }
}
