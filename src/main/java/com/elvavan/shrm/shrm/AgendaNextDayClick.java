/*
 * Moves the agenda to the next day: it reads the page index from AgendaActivity's static pager,
 * shows the next day's date from the static agendaDataList, sets the arrow buttons, then advances
 * the pager.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class AgendaNextDayClick implements View.OnClickListener {
    final AgendaActivity activity;

    AgendaNextDayClick(AgendaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int index = AgendaActivity.pager.getCurrentItem();
        activity.sessionDateView.setText(AgendaActivity.agendaDataList.get(index + 1).getSessiondate());
        int count = AgendaActivity.agendaDataList.size();
        int last = count - 1;
        // With 4 days, index 2 moves to page 3, the last one, so the forward arrow hides.
        if (count - 2 == index)
            activity.forwardButton.setVisibility(View.INVISIBLE);
        if (index == last) {
            activity.backwardButton.setVisibility(View.VISIBLE);
        } else {
            activity.backwardButton.setVisibility(View.VISIBLE);
        }

        AgendaActivity.pager.setCurrentItem(index + 1);
    }
}
