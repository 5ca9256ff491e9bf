package com.elvavan.shrm.shrm;

/**
 * Positive button click for calendar add confirmation dialog in AgendaActivity.
 */
class AgendaConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final AgendaActivity activity;

    AgendaConfirmClickListener(AgendaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Sessions are added to the calendar before the confirmation dialog closes.
        this.activity.addSessionsToCalendar();
        dialog.dismiss();
    }
}
