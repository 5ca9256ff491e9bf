/*
 * Makes a view act as a back button by forwarding each click to the agenda activity's own back
 * handling.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class AgendaBackClickListener implements View.OnClickListener {

    final AgendaActivity activity;

    AgendaBackClickListener(final AgendaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
