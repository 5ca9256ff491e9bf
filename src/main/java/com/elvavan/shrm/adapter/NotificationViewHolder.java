/*
 * Caches one notification row's text views and image so that recycled rows skip the lookups.
 */
package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NotificationViewHolder {
	TextView notificationTextView, titleView, urlView;
	ImageView imageView;
}
