/*
 * Passes a row tap and its bound position to the winner adapter's item listener. That listener
 * must be set before any tap, or this call throws.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

class WinnerClickListener implements View.OnClickListener {
    final WinnerListAdapter adapter;
    final int position;

    WinnerClickListener(WinnerListAdapter winnerListAdapter, int position) {
        this.adapter = winnerListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.itemClickListener.onItemClick(v, this.position);
    }
}
