/*
 * Lists a poll's answer options, each a label with a radio button, and checks the one that matches
 * the option at the given selected index. Each call inflates a new row, so no views are recycled.
 */
package com.elvavan.shrm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.Options;

import java.util.ArrayList;

public class PollOptionsAdapter extends BaseAdapter {
	private int selectedIndex;
	private Context context;
	private ArrayList<Options> options;

	public PollOptionsAdapter(Context context, ArrayList<Options> options,
			int selectedIndex) {
		this.context = context;
		this.options = options;
		// Must be a valid index into options, since every row reads the id of that option.
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return options.indexOf(options.get(position));
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.polls_option_row, parent, false);
		OptionViewHolder holder;

		holder = new OptionViewHolder();
		holder.textView = (TextView) view.findViewById(R.id.optionTv);
		// The label and radio button are made non-focusable so that row taps stay with the list.
		holder.textView.setFocusable(false);
		holder.radioButton = (RadioButton) view.findViewById(R.id.optionRad);
		holder.radioButton.setFocusable(false);
		// The radio button's view id becomes the option id, so the id string must parse as an
		// integer or this throws NumberFormatException.
		holder.radioButton.setId( Integer.parseInt( options.get(position).getSqo_id() ) );
		holder.textView.setText("" + options.get(position).getSqo_options());
		 if (options.get(position).getSqo_id() == options.get(selectedIndex).getSqo_id()) {
	            holder.radioButton.setChecked(true);
		 }else{
			 holder.radioButton.setChecked(false);
		 }

		return view;
	}

}
