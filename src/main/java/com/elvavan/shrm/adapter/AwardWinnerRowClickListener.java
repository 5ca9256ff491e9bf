/*
 * One instance per bind, holding the adapter and the position captured at that bind.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

/**
 * Forwards the row click and its bound position to the adapter's listener, which must be set.
 */
class AwardWinnerRowClickListener implements View.OnClickListener {

    final AwardWinnerAdapter adapter;
    final int position;

    AwardWinnerRowClickListener(AwardWinnerAdapter awardWinnerAdapter, int position) {
        this.adapter = awardWinnerAdapter;
        this.position = position;
    }

    public void onClick(final View view) {
       // adapter.listener is read when the click fires, not at bind time.
       adapter.listener.onItemClick(view,position);
    }
}
