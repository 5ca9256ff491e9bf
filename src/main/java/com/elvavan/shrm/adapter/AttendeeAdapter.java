/*
 * Binds attendee models to list rows that show a name, an underlined email, an optional
 * designation and a photo loaded by Picasso. The default drawable serves as placeholder, as error
 * image and as the fallback for an empty URL. The constructor requires the context to implement
 * MarkerInterface. Each getView reuses a row through an InfoViewHolder kept in the view's tag,
 * then rebinds every field, because a recycled row still shows its previous attendee.
 */
package com.elvavan.shrm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.AttendeeModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class AttendeeAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AttendeeModel> attendees;
	
	private MarkerInterface listener;

	public AttendeeAdapter(Context context, ArrayList<AttendeeModel> attendees) {
		this.context = context;
		this.attendees = attendees;
		try {
			// A context that does not implement MarkerInterface fails here, at construction, with
			// a message naming that context.
			this.listener = (MarkerInterface) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement MarkerInterface");
		}
	}

	public int getCount() {
		return attendees.size();
	}

	public Object getItem(int position) {
		return attendees.get(position);
	}

	public long getItemId(int position) {
		return attendees.indexOf(attendees.get(position));
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int position, View view, ViewGroup parent) {

		InfoViewHolder viewHolder = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Without a row to recycle, one is inflated and its five child views are stored in the
		// tag, so later binds skip findViewById.
		if (view == null) {
			view = inflater.inflate(R.layout.attendee_row, parent, false);
			viewHolder = new InfoViewHolder();
			viewHolder.tertiaryText = (TextView) view
					.findViewById(R.id.txtAttendeeDesignation);
			viewHolder.secondaryText = (TextView) view
					.findViewById(R.id.txtAttendeeEmail);
			viewHolder.primaryText = (TextView) view
					.findViewById(R.id.txtAttendeeName);
			viewHolder.iconImage = (ImageView) view
					.findViewById(R.id.attendee_image);
			viewHolder.chatImage = (ImageView) view
					.findViewById(R.id.imageChat);
			view.setTag(viewHolder);
		} else {
			viewHolder = (InfoViewHolder) view.getTag();
		}

		// OR-ing in the underline flag keeps the view's other paint flags, and repeating it on a
		// recycled row changes nothing.
		viewHolder.secondaryText.setPaintFlags(viewHolder.secondaryText
				.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// An empty designation collapses its line; the else branch must restore VISIBLE because a
		// recycled row may have been hidden.
		if (attendees.get(position).getAttendeeDesignation().equals("")) {
			viewHolder.tertiaryText.setVisibility(View.GONE);
		} else {
			viewHolder.tertiaryText.setVisibility(View.VISIBLE);
		}
		viewHolder.tertiaryText.setText(attendees.get(position)
				.getAttendeeDesignation());
		viewHolder.secondaryText.setText(attendees.get(position)
				.getAttendeeEmail());
		viewHolder.primaryText.setText(attendees.get(position).getAttendeeName());
		if (!attendees.get(position).getAttendeeImage()
				.equals("")) {
			Picasso.with(context)
					.load(attendees.get(position).getAttendeeImage())
					.placeholder(R.drawable.default_menu).error(R.drawable.default_menu)
					.into(viewHolder.iconImage);
		} else {
			viewHolder.iconImage.setImageResource(R.drawable.default_menu);
		}
		// A new click listener is attached on each bind, replacing the one set for the row's
		// previous attendee.
		viewHolder.chatImage.setOnClickListener(new ChatClickListener(this));
		return view;
	}
}
