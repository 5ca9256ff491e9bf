/*
 * Feeds a ListView of notes and handles deleting and sharing them. Each row shows a note's content
 * and a formatted timestamp, and gets new delete and share handlers tied to its position. A delete
 * tap stores the note id and row on this adapter; deleteNote posts them with the saved user id,
 * and the success listener later removes the stored row. The shared fields are package-visible so
 * those listener classes can reach them.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.shrm.MyApp;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.model.NotesModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotesAdapter extends BaseAdapter {
	Context context;
	/**
	 * Set by the delete handler just before deleteNote sends it as the note id.
	 */
	public String selectedNoteId = "";
	ArrayList<NotesModel> notes;
	/**
	 * The row chosen for deletion; -1 until a delete tap happens.
	 */
	int selectedPosition = -1;
	public NotesAdapter(Context context, ArrayList<NotesModel> notes) {
		this.context = context;
		this.notes = notes;
	}

	/**
	 * Turns a yyyy-MM-dd HH:mm:ss stamp into a label. A stamp from the current day becomes a
	 * 12-hour clock time followed by "Today"; any other becomes a two-digit day, short month name
	 * and year. Both parse and compare in the device's default time zone.
	 */
	private String formatDate(String date) {
		SimpleDateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat onlyDate = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		Date stamp = null;
		Date stampDay = null;
		Date today = null;
		try {
			stamp = sdfFrom.parse(date);
			// The date-only pattern drops the trailing time, so stampDay is midnight and the equals
			// below compares days only.
			stampDay = onlyDate.parse(date);
			// Formatting and reparsing drops the current time of day, so today is also midnight.
			today = onlyDate.parse(onlyDate.format(cal.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
			// A stamp that does not parse is shown as it is.
			return date;
		}

		if (stampDay.equals(today)) {

			SimpleDateFormat timeDate = new SimpleDateFormat("hh:mm a");
			return timeDate.format(stamp) + " Today";
		} else {

			SimpleDateFormat format = new SimpleDateFormat("dd MMM,yyyy");
			return format.format(stamp);
		}

	}

	private Response.Listener<JSONObject> createDeleteSuccessListener() {
		return new DeleteSuccessListener(this);

	}

	private Response.ErrorListener createDeleteErrorListener() {
		return new DeleteErrorListener(this);
	}

	/**
	 * Sends the delete as a POST with the user id preference and selectedNoteId, with the reply
	 * going to the delete listeners. Without a network only a toast is shown and nothing is
	 * removed.
	 */
	void deleteNote() {
		if (NetworkUtil.isNetworkAvailable(context)) {
			RequestQueue queue = MyApp.getInstance().getRequestQueue();
			Map<String, String> params = new HashMap<String, String>();

			params.put(
					"userid",
					AppUtils.getPreference(context, "userid"));
			params.put("noteid", selectedNoteId);
			JsonObjectRequest jsObjRequest = new JsonObjectRequest(
					Request.Method.POST, ApiEndpoints.baseUrl
							+ "deleteNote.php", params,
					createDeleteSuccessListener(), createDeleteErrorListener());
			System.out.println("Get Note URL " + jsObjRequest + ":" + params);
			// The queue runs the request in the background, and the outcome comes back through the
			// listeners, not through this method.
			queue.add(jsObjRequest);

		} else {
			Toast.makeText(context,
					"Please check your Internet Connection and try again   ",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		NoteViewHolder holder;

		// Inflates the layout and looks up its views only for a new row; a recycled row reuses the
		// holder stored in its tag.
		if (view == null) {
			view = inflater.inflate(R.layout.note_row, parent, false);
			holder = new NoteViewHolder();

			holder.headingView = (TextView) view
					.findViewById(R.id.noteHeadingTv);
			holder.contentView = (TextView) view
					.findViewById(R.id.noteContentTv);
			holder.deleteLayout = (RelativeLayout) view
					.findViewById(R.id.deleteLy);
			holder.shareLayout = (LinearLayout) view.findViewById(R.id.shareLy);
			holder.timeView = (TextView) view.findViewById(R.id.noteTime);

			view.setTag(holder);
		} else {
			holder = (NoteViewHolder) view.getTag();
		}

		holder.headingView.setText(notes.get(position).getNotes_content());
		holder.contentView.setText(notes.get(position).getNotes_content());
		holder.timeView.setText(formatDate(notes.get(position).getDatetime()));

		// New listeners are set on every bind so that a recycled row acts on the position it now
		// shows.
		holder.deleteLayout.setOnClickListener(new DeleteClickListener(this,
				position));
		holder.shareLayout.setOnClickListener(new ShareClickListener(this,
				position));
		return view;
	}

	@Override
	public int getCount() {
		return notes.size();
	}

	@Override
	public Object getItem(int position) {
		return notes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the index of the first equal note, which matches position unless an equal note
		// appears earlier in the list.
		return notes.indexOf(notes.get(position));
	}

}
