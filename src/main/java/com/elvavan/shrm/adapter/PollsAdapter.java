/*
 * Lists poll questions with an icon that shows each poll's status, recycling rows through a holder
 * kept in the view's tag.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.PollsModel;

import java.util.ArrayList;

public class PollsAdapter extends BaseAdapter {
	Context context;
	ArrayList<PollsModel> polls;

	public PollsAdapter(Context context, ArrayList<PollsModel> polls) {
		this.polls = polls;
		this.context = context;
	}

	@Override
	public int getCount() {
		return polls.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every row, so callers must look up a
		// row's poll in the list they passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PollViewHolder holder;
		if (view == null) {
			holder = new PollViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.singlequestion, parent, false);
			holder.questionView = (TextView) view
					.findViewById(R.id.questiontext);
			holder.checkView = (ImageView) view.findViewById(R.id.check);
			view.setTag(holder);
		} else {
			holder = (PollViewHolder) view.getTag();
		}
		// A status of "Yes", in any letter case, selects the filled icon and any other value
		// selects the plain one. Both branches set an icon because rows are reused.
		if (polls.get(position).getPoll_status().equalsIgnoreCase("Yes")) {
			holder.checkView.setImageResource(R.drawable.filled_play);
		} else {
			holder.checkView.setImageResource(R.drawable.play);
		}
		holder.questionView.setText(polls.get(position).getSq_question());
		return view;
	}
}
