package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a speaker row's photo and name views, plus the adapter that built it.
 */
class SpeakerViewHolder {

	final SpeakerAdapter adapter;
	ImageView image;
	TextView name;

	SpeakerViewHolder(SpeakerAdapter adapter) {

		this.adapter = adapter;
	}

}
