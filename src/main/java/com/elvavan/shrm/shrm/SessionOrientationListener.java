package com.elvavan.shrm.shrm;

import android.content.pm.ActivityInfo;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Holds the connection listener only to reach its activity.
 */
class SessionOrientationListener implements YouTubePlayer.OnFullscreenListener {

    final SessionConnectionListener connectionListener;

    SessionOrientationListener(SessionConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    @Override
    public void onFullscreen(boolean landscape) {

        // true selects reverse landscape, not plain landscape; false always forces portrait.
        if (landscape) {
            connectionListener.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            connectionListener.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }
}
