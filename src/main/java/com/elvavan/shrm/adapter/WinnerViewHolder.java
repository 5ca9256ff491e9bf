/*
 * Holds one winner row's views, looked up once when the holder is created, so binding only sets
 * text, color, image and the click handler. The adapter that created the holder is kept alongside
 * them.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;

public class WinnerViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView functionView;
    ImageView photoView;
    LinearLayout rowLayout;
    final WinnerListAdapter adapter;

    public WinnerViewHolder(WinnerListAdapter winnerListAdapter, View v) {
        super(v);
        this.adapter = winnerListAdapter;
        this.nameView = (TextView) v.findViewById(R.id.winnerNameTextView);
        this.functionView = (TextView) v.findViewById(R.id.winnerFunctionTextView);
        this.photoView = (ImageView) v.findViewById(R.id.winnerProfileImage);
        // This row layout is the click target that bindWinner wires up.
        this.rowLayout = (LinearLayout) v.findViewById(R.id.winnerListRow);
    }
}
