package com.elvavan.shrm.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one menu cell's icon, title, badge text and badge container, plus the adapter that built
 * it.
 */
class MenuGridHolder {
	final MenuGridAdapter owner;
	ImageView icon;
	TextView title;
	TextView badgeText;
	FrameLayout badgeLayout;


	MenuGridHolder(MenuGridAdapter owner) {
		this.owner = owner;
	}

}
