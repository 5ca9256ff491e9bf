/*
 * Fills a ListView with notification rows showing a title, text, an optional link and an optional
 * image. Rows are recycled through a holder kept in the view's tag, and an empty link or image
 * string hides that view.
 */
package com.elvavan.shrm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.NotificationModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<NotificationModel> notifications;

	public NotificationAdapter(Context context,
			ArrayList<NotificationModel> items) {
		this.context = context;
		this.notifications = items;
	}

	@Override
	public int getCount() {

		return notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return notifications.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the index of the first equal entry, so equal notifications share the id of the
		// earlier one.
		return notifications.indexOf(notifications.get(position));
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		NotificationViewHolder holder;
		if (view == null) {
			// Inflates with no parent, so the root layout parameters from the XML are not applied;
			// the lint warning for this is suppressed above.
			view = inflater.inflate(R.layout.notification_row, null);
			holder = new NotificationViewHolder();
			holder.notificationTextView = view
					.findViewById(R.id.txtNotification);
			holder.titleView = view
					.findViewById(R.id.txtNotificationTitle);
			holder.urlView = view
					.findViewById(R.id.txtNotificationUrl);
			holder.imageView = view
					.findViewById(R.id.imageNotificationUrl);
			view.setTag(holder);
		} else {
			holder = (NotificationViewHolder) view.getTag();
		}
		holder.urlView.setText(notifications.get(position).getNotificationUrl());
		holder.notificationTextView.setText(notifications.get(position)
				.getNotificationText());
		holder.titleView.setText(notifications.get(position)
				.getNotificationTitle());
		// Visibility is set in both branches because a recycled row may still hold the other
		// state.
		if (notifications.get(position).getNotificationUrl().equals("")) {
			holder.urlView.setVisibility(View.GONE);
		} else {
			holder.urlView.setVisibility(View.VISIBLE);
		}

		if (notifications.get(position).getNotificationImage().equals("")) {
			holder.imageView.setVisibility(View.GONE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			// Picasso loads the image in the background and shows the default drawable while
			// loading and when the load fails.
			Picasso.with(context)
					.load(notifications.get(position).getNotificationImage())
					.placeholder(R.drawable.default_img)
					.error(R.drawable.default_img).into(holder.imageView);

		}

		return view;

	}

}
