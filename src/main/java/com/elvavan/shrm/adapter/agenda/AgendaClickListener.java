/*
 * Receives taps on agenda rows, along with the tapped child or parent object and its adapter
 * position.
 */
package com.elvavan.shrm.adapter.agenda;

import com.elvavan.shrm.model.AgendaChildItem;
import com.elvavan.shrm.model.AgendaParentSaction;

public abstract interface AgendaClickListener {

    public abstract void onChildClick(AgendaChildItem childItem, int position);

    public abstract void onParentClick(AgendaParentSaction parentSaction, int position);

}
