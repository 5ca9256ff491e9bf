/*
 * Sizes each grid position by asking the adapter whether it holds a parent. With a span count of
 * 3, a parent fills its row and children sit three to a row.
 */
package com.elvavan.shrm.adapter.agenda;

import android.support.v7.widget.GridLayoutManager;

class AgendaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final AgendaAdapter adapter;
    final GridLayoutManager layoutManager;

    AgendaSpanSizeLookup(AgendaAdapter agendaAdapter, GridLayoutManager gridLayoutManager) {
        adapter = agendaAdapter;
        layoutManager = gridLayoutManager;
    }

    // Parent rows take the whole width, child rows a single span.
    @Override
    public int getSpanSize(int position) {
        return adapter.isParentAt(position) ? layoutManager.getSpanCount() : 1;
    }
}
