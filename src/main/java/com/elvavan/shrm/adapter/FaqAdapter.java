/*
 * Shows FAQ entries in a list, each row with a numbered label plus a question and an answer
 * rendered from HTML with tappable links. Rows are recycled through a FaqViewHolder kept in the
 * view's tag.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.FAQModel;

import java.util.ArrayList;

public class FaqAdapter extends BaseAdapter {
	Context context;
	ArrayList<FAQModel> faqs;
	public FaqAdapter(Context context, ArrayList<FAQModel> faqs) {

		this.context = context;
		this.faqs = faqs;
	}

	@Override
	public int getCount() {

		return faqs.size();
	}

	@Override
	public Object getItem(int position) {

		return faqs.get(position);
	}

	@Override
	public long getItemId(int position) {

		// indexOf gives the first index of an equal element, so the id matches the position unless
		// an earlier entry is equal.
		return faqs.indexOf(faqs.get(position));

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		FaqViewHolder holder = null;

		if (view == null) {

			holder = new FaqViewHolder();
			view = inflater.inflate(R.layout.faq_row, parent, false);

			holder.question = (TextView) view.findViewById(R.id.txtQuestion);
			holder.answer = (TextView) view.findViewById(R.id.txtAnswer);

			view.setTag(holder);
		} else {

			holder = (FaqViewHolder) view.getTag();

		}
		
		// These views are looked up on every bind, and the label counts from one, so position 0
		// reads "Q1. ".
		TextView question = (TextView) view.findViewById(R.id.question);
		TextView answer = (TextView) view.findViewById(R.id.answer);
		question.setText("Q" + (position + 1) + ". ");
		holder.question.setClickable(true);
		// Html.fromHtml turns anchor tags into clickable spans, and LinkMovementMethod lets a tap
		// on them open the link.
		holder.question.setMovementMethod(LinkMovementMethod.getInstance());
		
		holder.answer.setClickable(true);
		holder.answer.setMovementMethod(LinkMovementMethod.getInstance());
		
		String questionStr = faqs.get(position).getFaq_question();
		holder.question.setText(Html.fromHtml(questionStr));
		String answerstr = faqs.get(position).getFaq_answer();
		holder.answer.setText(Html.fromHtml(answerstr));

		return view;
	}
}
