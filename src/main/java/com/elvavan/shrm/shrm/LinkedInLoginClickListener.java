/*
 * Starts LinkedIn sign-in on click. It first asks the login activity for a player id when none is
 * held, records "LinkedIn" as the static login source, and then initialises the LinkedIn session
 * with the activity's scope and a new LinkedInAuthListener.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

import com.linkedin.platform.LISessionManager;

class LinkedInLoginClickListener implements View.OnClickListener {

    final Login_Activity activity;

    LinkedInLoginClickListener(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.playerId != null) {
            if (activity.playerId.equals("")) {
                activity.requestPlayerId();
            }
        } else {
            activity.requestPlayerId();
        }

        Login_Activity.loginSource = "LinkedIn";
        LISessionManager.getInstance(activity.getApplicationContext()).init(activity.activity,
                Login_Activity.buildLinkedInScope(), new LinkedInAuthListener(this), true);

    }
}
