/*
 * Opens the speaker's getSpeaker_twitter() link, taken from SpeakerActivity.speakers at position,
 * with ACTION_VIEW; an empty link shows a toast instead.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SpeakerTwitterClickListener implements View.OnClickListener {

    final SpeakerDetailsActivity activity;
    final int position;

    SpeakerTwitterClickListener(SpeakerDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(!SpeakerActivity.speakers.get(position).getSpeaker_twitter().equals("")) {
            // The link is parsed as it is, so it must be a full URI; no scheme is added.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SpeakerActivity.speakers.get(position).getSpeaker_twitter()));
            activity.startActivity(intent);
        }
        else {
            Toast.makeText(activity.context,"Link is not available" , Toast.LENGTH_SHORT).show();
        }
    }
}
