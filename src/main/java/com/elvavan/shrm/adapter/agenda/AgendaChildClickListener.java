/*
 * Forwards a tap on a child session row to the adapter's click listener, passing the child item
 * and the position captured when the row was bound.
 */
package com.elvavan.shrm.adapter.agenda;

import android.view.View;

import com.elvavan.shrm.model.AgendaChildItem;

class AgendaChildClickListener implements View.OnClickListener {

    final AgendaAdapter adapter;
    final AgendaChildItem item;
    final int position;

    AgendaChildClickListener(AgendaAdapter agendaAdapter, AgendaChildItem childItem, int position) {
        adapter = agendaAdapter;
        item = childItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onChildClick(item, position);
    }
}
