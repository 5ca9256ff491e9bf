/*
 * Opens QandAActivity for the speaker at position in the static SpeakerActivity.speakers list. It
 * sends that speaker's id as "SPEAKER_ID", the same extra SessionQandAClickListener uses.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class SpeakerQandAClickListener implements View.OnClickListener {

    final SpeakerDetailsActivity activity;
    final int position;

    SpeakerQandAClickListener(SpeakerDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, QandAActivity.class);
        intent.putExtra("SPEAKER_ID", SpeakerActivity.speakers.get(position).getSpeaker_id());
        activity.startActivity(intent);
    }
}
