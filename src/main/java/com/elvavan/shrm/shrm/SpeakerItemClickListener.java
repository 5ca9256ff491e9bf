/*
 * Opens SpeakerDetailsActivity for a tapped row, passing only its position as the "position"
 * extra. The detail listeners use that number as an index into SpeakerActivity.speakers, so row
 * order must match that list.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SpeakerItemClickListener implements AdapterView.OnItemClickListener {

    final SpeakerActivity activity;

    SpeakerItemClickListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.speakerActivity, SpeakerDetailsActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
