/*
 * Handles a tap on a parent session row. It reports the click, then asks the expand listener to
 * set the opposite of the session's current isExpanded flag, so each tap toggles the section.
 */
package com.elvavan.shrm.adapter.agenda;

import android.view.View;

import com.elvavan.shrm.model.AgendaParentSaction;

class AgendaParentClickListener implements View.OnClickListener {

    final AgendaAdapter adapter;
    final AgendaParentSaction saction;
    final int position;

    AgendaParentClickListener(AgendaAdapter agendaAdapter, AgendaParentSaction agendaParentSaction, int position) {
        adapter = agendaAdapter;
        saction = agendaParentSaction;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onParentClick(saction, position);
        if (saction.isExpanded) {
            adapter.expandListener.onExpandChanged(saction, false);
        } else {
            adapter.expandListener.onExpandChanged(saction, true);
        }
    }
}
