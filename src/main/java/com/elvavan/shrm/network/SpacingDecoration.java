/*
 * Gives every RecyclerView item a bottom offset equal to the spacing passed in, separating items
 * vertically, while left, right and top get -1 rather than 0.
 */
package com.elvavan.shrm.network;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = -1;
        outRect.right = -1;
        outRect.bottom = spacing;
        outRect.top = -1;
    }
}
