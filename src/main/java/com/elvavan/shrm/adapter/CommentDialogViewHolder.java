/*
 * Groups the views of one comment dialog row, kept as the row's tag.
 */
package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentDialogViewHolder {

    TextView name;
    TextView text;
    ImageView image;
    LinearLayout container;
}
