/*
 * Receives a request to set a parent session's expanded state.
 */
package com.elvavan.shrm.adapter.agenda;

import com.elvavan.shrm.model.AgendaParentSaction;

public abstract interface AgendaExpandListener {

    public abstract void onExpandChanged(AgendaParentSaction agendaParentSaction, boolean newExpand);

}
