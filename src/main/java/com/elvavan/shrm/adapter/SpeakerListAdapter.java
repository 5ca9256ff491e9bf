/*
 * Supplies speaker rows, each with a photo, a name and a radio button, for single-choice
 * selection. getView builds a new row on each call, loads the photo with Glide and checks the
 * radio button from the model's selected flag. Clicks go to SpeakerClickListener, which moves the
 * flag and selectedPosition and reports through the OnSpeakerSelectedListener. The constructor
 * casts that listener from the Context, so the Context must implement it.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavan.shrm.R;
import com.elvavan.shrm.model.SpeakerModel;

import java.util.ArrayList;

public class SpeakerListAdapter extends BaseAdapter {

    ArrayList<SpeakerModel> speakers;
    LayoutInflater inflater;
    OnSpeakerSelectedListener listener;

    /**
     * This list's selected index. It starts at 0 and moves to any bound row whose model reports
     * itself selected.
     */
    public int selectedPosition = 0;

    private Context context;

    public SpeakerListAdapter(Context context,
                              ArrayList speakers) {
        this.context = context;
        this.speakers = speakers;
        inflater = LayoutInflater.from(context);

        try {
            listener = (OnSpeakerSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnSpeakerSelectedListener");
        }
    }

    @Override
    public int getCount() {
        return speakers.size();
    }

    @Override
    public Object getItem(int i) {
        return speakers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return speakers.indexOf(speakers.get(i));
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        View v = inflater.inflate(R.layout.q_and_a_row, group, false);
        SpeakerListViewHolder holder = new SpeakerListViewHolder(this);
        holder.image = (ImageView) v.findViewById(R.id.speaker_image);
        holder.name = (TextView) v.findViewById(R.id.speaker_name);
        holder.radio = (RadioButton) v.findViewById(R.id.optionRad);
        v.setTag(holder);


        SpeakerModel model = speakers.get(position);
        holder.name.setText(model.getSpeaker_name());
        String image_path = model.getSpeaker_image_url();

        if (!image_path.equalsIgnoreCase("")) {
            // The time stamp is the cache signature, so a new time stamp makes Glide fetch the
            // image again instead of reusing a cached copy. Images are resized to 200 by 200
            // pixels.
            Glide.with(context)
                    .load(image_path)
                    .signature(new com.bumptech.glide.signature.StringSignature(model.getTime_stamp()))
                    .override(200, 200)
                    .placeholder(R.drawable.default_menu)
                    .into(holder.image);

        } else {
            // An empty URL skips Glide. The URL must not be null.
            holder.image.setImageResource(R.drawable.default_menu);
        }

        // Remember the selected speaker and wire up its radio button
        if (model.getSpeaker_selected()) {
            selectedPosition = position;
        }
        holder.radio.setChecked(model.getSpeaker_selected());
        // Each bind attaches a new handler carrying this row's position.
        holder.radio.setOnClickListener(new SpeakerClickListener(this, position));

        return v;
    }
}
