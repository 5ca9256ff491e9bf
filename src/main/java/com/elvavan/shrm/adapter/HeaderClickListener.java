/*
 * Forwards a row tap to the wrapper's callback. When a header view fills the first slot the
 * position is shifted down by one, so position 3 becomes 2.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final HeaderWrapperAdapter adapter;
    final int position;

    HeaderClickListener(HeaderWrapperAdapter headerWrapperAdapter, int position) {
        this.adapter = headerWrapperAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.headerClickListener.onHeaderClick(v, this.position - (this.adapter.headerView == null ? 0 : 1));
    }
}
