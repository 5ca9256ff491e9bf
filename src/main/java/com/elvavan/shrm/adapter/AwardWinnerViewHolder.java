/*
 * Holds a winner row's four views, looked up by id once when the holder is made, so each bind only
 * sets text, colour and image.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;

/**
 * Resolves the winner row views once per inflation. winnerListRow must be a LinearLayout for the
 * cast.
 */
public class AwardWinnerViewHolder extends RecyclerView.ViewHolder {

    final AwardWinnerAdapter adapter;
    /**
     * Package-private, so bindWinnerHolder in the same package sets these directly.
     */
    TextView name,function;
    ImageView image;
    LinearLayout row;

    public AwardWinnerViewHolder(AwardWinnerAdapter awardWinnerAdapter, View view) {
        // super keeps the row as itemView, which RecyclerView recycles together with this holder.
        super(view);
        this.adapter = awardWinnerAdapter;
        this.name = (TextView) view.findViewById(R.id.winnerNameTextView);
        this.function = (TextView) view.findViewById(R.id.winnerFunctionTextView);
        this.image = (ImageView) view.findViewById(R.id.winnerProfileImage);
        this.row = (LinearLayout) view.findViewById(R.id.winnerListRow);
    }
}
