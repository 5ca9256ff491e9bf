package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one file cell's image, title label and video play icon.
 */
public class FileInnerViewHolder {
	ImageView galleryImage;
	TextView title;
	ImageView videoPlayIcon;
}
