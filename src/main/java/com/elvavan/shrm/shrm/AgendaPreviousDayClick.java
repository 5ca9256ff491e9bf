/*
 * Steps the agenda pager back one page, shows that page's session date, and adjusts the arrow
 * buttons so the backward arrow is hidden on the first page.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class AgendaPreviousDayClick implements View.OnClickListener {
    final AgendaActivity activity;

    AgendaPreviousDayClick(AgendaActivity agendaActivity) {

        this.activity = agendaActivity;
    }

    @Override
    public void onClick(View v) {
        int pagerCurrentItem = AgendaActivity.pager.getCurrentItem();
        activity.sessionDateView.setText(AgendaActivity.agendaDataList.get(pagerCurrentItem - 1).getSessiondate());
        // Moving back from page 1 lands on page 0, the first, so there is nowhere further back to
        // go.
        if (pagerCurrentItem == 1) {
            activity.backwardButton.setVisibility(View.INVISIBLE);
        }

        if (pagerCurrentItem == 0) {
            activity.forwardButton.setVisibility(View.VISIBLE);
            activity.backwardButton.setVisibility(View.INVISIBLE);
        } else {
            activity.forwardButton.setVisibility(View.VISIBLE);
            AgendaActivity.pager.setCurrentItem(pagerCurrentItem - 1);
        }

    }
}
