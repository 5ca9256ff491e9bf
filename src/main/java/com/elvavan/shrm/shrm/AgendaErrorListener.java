/*
 * Falls back to the agenda JSON cached under "GetSessions.php" when the Volley request fails,
 * after dismissing the activity's progress dialog.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AgendaErrorListener implements Response.ErrorListener {

    final AgendaActivity activity;


    AgendaErrorListener(AgendaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressDialog.dismiss();
        activity.loadAgenda(activity.localStore.getResponse("GetSessions.php"));
    }
}
