package com.elvavan.shrm.shrm;

import android.util.Log;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class SessionConnectionListener implements YouTubePlayer.OnInitializedListener {

    final String sessionId;
    public YouTubePlayer session;
    final  Session_Activity activity;

    SessionConnectionListener(Session_Activity activity, String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    /**
     * Failures show the error's text as a long toast and are also logged.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider connection, YouTubeInitializationResult error) {
        String errorMessage = error.toString();
        Toast.makeText(activity.sessionActivity, errorMessage, Toast.LENGTH_LONG).show();
        Log.d("errorMessage:", errorMessage);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider connection, YouTubePlayer session, boolean floating) {
        // Nothing is attached or stored when floating is true, so this.session keeps its earlier
        // value, or null if never set.
        if (!floating) {
            session.setOnFullscreenListener(new SessionOrientationListener(this));
            this.session = session;
            session.cueVideo(sessionId);
        }
    }

}
