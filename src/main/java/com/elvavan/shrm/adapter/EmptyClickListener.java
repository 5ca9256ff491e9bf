/*
 * A click handler for attendee rows that does nothing when tapped and only keeps a reference to
 * its adapter.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final AttendeeAdapter adapter;

    EmptyClickListener(AttendeeAdapter attendeeAdapter) {
        this.adapter = attendeeAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
