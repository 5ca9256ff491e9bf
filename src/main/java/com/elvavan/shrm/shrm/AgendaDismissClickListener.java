package com.elvavan.shrm.shrm;

/**
 * Negative button click for calendar add confirmation dialog in AgendaActivity.
 */
class AgendaDismissClickListener implements android.content.DialogInterface.OnClickListener {
    final AgendaActivity activity;

    AgendaDismissClickListener(AgendaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Declining only closes the dialog. Nothing is written to the calendar.
        dialog.dismiss();
    }
}
