/*
 * Sets the activity's requested orientation from the YouTube player's fullscreen state: reverse
 * landscape on entering fullscreen, portrait on leaving it.
 */
package com.elvavan.shrm.shrm;

import android.content.pm.ActivityInfo;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Holds the player init listener only to reach its activity.
 */
class SessionOrientationListener implements YouTubePlayer.OnFullscreenListener {

    final SessionPlayerInitListener initListener;

    SessionOrientationListener(SessionPlayerInitListener initListener) {
        this.initListener = initListener;
    }

    @Override
    public void onFullscreen(boolean fullscreen) {

        if (fullscreen) {
            initListener.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            // Leaving fullscreen always forces portrait rather than restoring any earlier
            // orientation.
            initListener.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }
}
