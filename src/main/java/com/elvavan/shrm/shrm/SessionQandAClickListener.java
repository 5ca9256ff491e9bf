/*
 * Opens QandAActivity for the session's speaker, passing activity.speakerId as "SPEAKER_ID"; the
 * intent is built from sessionActivity but started from the activity itself.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class SessionQandAClickListener implements View.OnClickListener {

    final Session_Activity activity;

    SessionQandAClickListener(Session_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.sessionActivity, QandAActivity.class);
        intent.putExtra("SPEAKER_ID", activity.speakerId);
        activity.startActivity(intent);
    }

}
