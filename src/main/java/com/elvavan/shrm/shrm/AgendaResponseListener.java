/*
 * Handles a successful agenda request: dismisses the progress dialog, caches the JSON text under
 * "GetSessions.php" so AgendaErrorListener can replay it after a failure, then passes the same
 * text to loadAgenda.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class AgendaResponseListener implements Response.Listener {

    final AgendaActivity activity;


    AgendaResponseListener(AgendaActivity activity) {
        this.activity = activity;
    }

    public void handleAgendaResponse(JSONObject response) {
        Log.d("response", response.toString());
        activity.progressDialog.dismiss();
        activity.localStore.saveResponse("GetSessions.php", response.toString(), "");
        activity.loadAgenda(response.toString());
    }

    @Override
    public void onResponse(Object response) {
        handleAgendaResponse((JSONObject) response);
    }
}
