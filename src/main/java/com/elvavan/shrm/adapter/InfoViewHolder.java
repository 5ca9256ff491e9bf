package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

// View holder for a row with three text views and two images
class InfoViewHolder {
    /**
     * Every field stays null until it is assigned after inflation.
     */
    ImageView iconImage;

    TextView primaryText;

    TextView secondaryText;

    TextView tertiaryText;

    ImageView chatImage;
}
