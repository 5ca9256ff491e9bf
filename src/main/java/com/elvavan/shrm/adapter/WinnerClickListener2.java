package com.elvavan.shrm.adapter;

import android.view.View;

/**
 * Forwards the row click and its bound position to the adapter's listener, which must be set.
 */
class WinnerClickListener2 implements View.OnClickListener {

    final WinnerListAdapter2 adapter;
    final int position;

    WinnerClickListener2(WinnerListAdapter2 winnerListAdapter2, int position) {
        this.adapter = winnerListAdapter2;
        this.position = position;
    }

    public void onClick(final View view) {
       adapter.listener.onItemClick(view,position);
    }
}
