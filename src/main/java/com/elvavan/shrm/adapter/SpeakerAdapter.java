/*
 * Lists speakers, each with a name and a round photo. Every getView inflates a fresh row and
 * holder and ignores the view offered for reuse. Glide loads the photo as a center-cropped bitmap
 * into a SpeakerImageTarget, which makes it circular. getItem returns null and every id is 0, so
 * an item can be reached only through the list passed in.
 */
package com.elvavan.shrm.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavan.shrm.R;
import com.elvavan.shrm.model.SpeakerModel;

import java.util.ArrayList;

public class SpeakerAdapter extends BaseAdapter {

	Activity activity;
	ArrayList<SpeakerModel> speakers;
	LayoutInflater inflater;

	public SpeakerAdapter(Activity act, ArrayList<SpeakerModel> speakers) {

		activity = act;
		this.speakers = speakers;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {

		return speakers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View retval = inflater.inflate(R.layout.speaker_single_item, parent, false);

		SpeakerViewHolder holder = new SpeakerViewHolder(this);
		holder.image = (ImageView) retval.findViewById(R.id.speaker_image);
		holder.name = (TextView) retval.findViewById(R.id.speaker_name);
		retval.setTag(holder);
		
		SpeakerModel entry = speakers.get(position);
		// An empty image URL skips Glide and sets the speaker drawable as the background, leaving
		// the image content itself unset.
		if (!entry.getSpeaker_image_url().equalsIgnoreCase("")) {

			Glide.with(activity).load(speakers.get(position).getSpeaker_image_url()).asBitmap().placeholder(R.drawable.default_menu)


					.centerCrop().into(new SpeakerImageTarget(this, holder.image, holder));

		} else {
			holder.image.setBackgroundResource(R.drawable.speaker);
		}

		// The name is trimmed before display; a null name would throw.
		holder.name.setText((entry.getSpeaker_name()).trim());
		return retval;
	}

}
