package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

class SessionRateErrorListener implements w {

    final Session_Activity activity;

    SessionRateErrorListener(Session_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ac volleyError) {
        activity.progressDialog.dismiss();
        // Any request failure shows this message; the rating dialog stays open.
        Toast.makeText(activity.sessionActivity, "Connection slow", Toast.LENGTH_SHORT).show();
    }

}
