package com.elvavan.shrm.shrm;

import com.a.a.ac;
import com.a.a.w;

class AgendaErrorListener implements w {

    final AgendaActivity activity;


    AgendaErrorListener(AgendaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ac volleyError) {
        activity.progressDialog.dismiss();
        // Falls back to the copy AgendaResponseListener cached under the same "GetSessions.php"
        // key.
        activity.loadAgenda(activity.localStore.getResponse("GetSessions.php"));
    }
}
