/*
 * Built once per bound row, it keeps the adapter and that row's position, then on click calls the
 * adapter's listener with the clicked view and that position.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

/**
 * Forwards a row click and its bound position to the adapter's listener, which must be non-null.
 */
class AwardCategoryRowClickListener implements View.OnClickListener {

    final AwardCategoryAdapter adapter;
    final int position;

    AwardCategoryRowClickListener( AwardCategoryAdapter awardCategoryAdapter,  int position) {
        this.adapter = awardCategoryAdapter;
        this.position = position;
    }

    public void onClick( View view) {
         adapter.listener.onItemClick(view,position);
    }
}
