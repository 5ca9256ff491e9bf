/*
 * Handles the share button on the speaker screen by sending the activity's prepared speakerInfo
 * text through an ACTION_SEND intent.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class SpeakerShareClickListener implements View.OnClickListener {

    final SpeakerDetailsActivity activity;

    SpeakerShareClickListener(SpeakerDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the speaker text the screen built (name, photo URL, home, work, about) as plain text.
     */
    @Override
    public void onClick(View view) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The text is read when the button is clicked, so it carries whatever speakerInfo holds at
        // that moment.
        share.putExtra(Intent.EXTRA_TEXT, activity.speakerInfo);
        share.setType("text/plain");
        activity.startActivity(share);
    }
}
