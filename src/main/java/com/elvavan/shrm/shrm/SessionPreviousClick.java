/*
 * Back arrow on an agenda day page: it moves AgendaActivity's static pager one page before its
 * current item.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SessionPreviousClick implements View.OnClickListener {
    final AgendaSessionFragment fragment;

    SessionPreviousClick(AgendaSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AgendaActivity.pager.setCurrentItem(AgendaActivity.pager.getCurrentItem() - 1);
    }
}
