package com.elvavan.shrm.shrm;

import android.util.Log;
import android.widget.Toast;

import com.google.android.a.a.b_2;
import com.google.android.a.a.c_2;
import com.google.android.a.a.e_2;
import com.google.android.a.a.f;

class SessionConnectionListener implements e_2 {

    final String sessionId;
    public c_2 session;
    final  Session_Activity activity;

    SessionConnectionListener(Session_Activity activity, String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    /**
     * Failures show the error's text as a long toast and are also logged.
     */
    @Override
    public void a(f connection, b_2 error) {
        String errorMessage = error.toString();
        Toast.makeText(activity.sessionActivity, errorMessage, Toast.LENGTH_LONG).show();
        Log.d("errorMessage:", errorMessage);
    }

    @Override
    public void a(f connection, c_2 session, boolean floating) {
        // Nothing is attached or stored when floating is true, so this.session keeps its earlier
        // value, or null if never set.
        if (!floating) {
            session.a(new SessionOrientationListener(this));
            this.session = session;
            session.a(sessionId);
        }
    }

}
