package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one gallery cell's cover image, name label and play icon.
 */
public class FolderViewHolder {
	ImageView galleryImage;
	TextView folderName;
	ImageView playIcon;
}
