/*
 * Passes a change to a parent row's toggle on to the adapter's expand listener as the section's
 * new expanded state. The adapter removes this listener before setting the toggle during binding,
 * so binding itself does not fire it.
 */
package com.elvavan.shrm.adapter.agenda;

import android.widget.CompoundButton;

import com.elvavan.shrm.model.AgendaParentSaction;

class ExpandCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AgendaAdapter adapter;
    final AgendaParentSaction saction;

    ExpandCheckListener(AgendaAdapter agendaAdapter, AgendaParentSaction agendaParentSaction) {
        adapter = agendaAdapter;
        saction = agendaParentSaction;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.expandListener.onExpandChanged(saction, isChecked);
    }

}
