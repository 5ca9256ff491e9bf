/*
 * Holds the views of one award category row, looked up by id once so that binding doesn't search
 * the layout again, plus a reference to the adapter that created it.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;

public class AwardCategoryViewHolder extends RecyclerView.ViewHolder {

    final AwardCategoryAdapter adapter;
    TextView name,count;
    ImageView image;
    RelativeLayout row;

    public AwardCategoryViewHolder(AwardCategoryAdapter awardCategoryAdapter,View view) {
        super(view);
        this.adapter = awardCategoryAdapter;
        this.name = (TextView) view.findViewById(R.id.winnerCategoryName);
        this.count = (TextView) view.findViewById(R.id.winnerCount);
        this.image = (ImageView) view.findViewById(R.id.categoryImage);
        this.row = (RelativeLayout) view.findViewById(R.id.categoryRow);
    }
}
