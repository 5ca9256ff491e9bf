/*
 * Holds the views of one agenda row and looks up only the views that the row's layout contains.
 */
package com.elvavan.shrm.adapter.agenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elvavan.shrm.R;

public class AgendaViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only the fields for the holder's own kind of row are set; the others stay null.
     */
    TextView  parentName, childName, childTime, parentTime;
    ToggleButton pinButton;
    LinearLayout parentRow;
    /**
     * The layout resource id this holder was inflated from, which the adapter's bind switch reads.
     */
    int viewType;
    ImageView sessionImage;
    View itemView;

    public AgendaViewHolder(View v, int viewType) {

        super(v);
        this.viewType = viewType;
        this.itemView = v;
        // Any view type other than the child layout is treated as a parent row.
        if ( viewType == R.layout.agenda_child_row ) {

            childName = (TextView)v.findViewById(R.id.session_child_name);
            childTime = (TextView)v.findViewById(R.id.session_child_time);

        } else {

            parentName = (TextView)v.findViewById(R.id.session_name);
            parentTime = (TextView)v.findViewById(R.id.session_time);
            pinButton = (ToggleButton)v.findViewById(R.id.pinBtn);
            parentRow = (LinearLayout)v.findViewById(R.id.parentRow);
            sessionImage = (ImageView)v.findViewById(R.id.session_image);
        }
    }

}
