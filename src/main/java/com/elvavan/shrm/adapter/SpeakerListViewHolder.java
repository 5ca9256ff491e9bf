/*
 * A plain holder for a speaker row's image, name and radio button, plus the SpeakerListAdapter
 * that made it; it has no behaviour.
 */
package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Holds one speaker row's views, assigned right after inflation.
 */
class SpeakerListViewHolder {
    ImageView image;

    TextView name;

    RadioButton radio;

    final SpeakerListAdapter adapter;

    SpeakerListViewHolder(SpeakerListAdapter speakerListAdapter) {
        this.adapter = speakerListAdapter;
    }
}
