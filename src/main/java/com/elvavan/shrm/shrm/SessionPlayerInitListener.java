/*
 * Receives the initialization callback for the YouTube player on the session screen. On a fresh
 * start it cues the given video id without playing it, keeps the player in a public field and
 * attaches a fullscreen listener built around this object. On failure it reports the error.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class SessionPlayerInitListener implements YouTubePlayer.OnInitializedListener {

    /**
     * The id handed to cueVideo. It is fixed at construction.
     */
    final String videoId;
    /**
     * Public, and stays null until a fresh initialization succeeds.
     */
    public YouTubePlayer player;
    final  Session_Activity activity;

    SessionPlayerInitListener(Session_Activity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    /**
     * Failures show the error's text as a long toast and are also logged.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        String errorMessage = error.toString();
        Toast.makeText(activity.sessionActivity, errorMessage, Toast.LENGTH_LONG).show();
        Log.d("errorMessage:", errorMessage);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Nothing is attached or stored when wasRestored is true, so this.player keeps its earlier
        // value, or null if never set.
        if (!wasRestored) {
            player.setOnFullscreenListener(new SessionOrientationListener(this));
            this.player = player;
            // cueVideo loads the video's thumbnail and waits for the user to press play, rather
            // than starting playback.
            player.cueVideo(videoId);
        }
    }

}
