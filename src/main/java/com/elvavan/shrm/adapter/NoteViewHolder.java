/*
 * Caches the views of one note row so that a recycled row skips the view lookups.
 */
package com.elvavan.shrm.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NoteViewHolder {
	TextView headingView, timeView, contentView;
	RelativeLayout deleteLayout;
	LinearLayout shareLayout;
}
