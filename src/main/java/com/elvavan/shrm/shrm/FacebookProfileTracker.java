/*
 * A Facebook profile tracker that copies the first current profile it sees into the login
 * activity; once a profile is stored, later changes leave it alone.
 */
package com.elvavan.shrm.shrm;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

class FacebookProfileTracker extends ProfileTracker {

    final Login_Activity activity;

    FacebookProfileTracker(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        if (activity.userProfile == null) {
            activity.userProfile = currentProfile;
        }
    }
}
