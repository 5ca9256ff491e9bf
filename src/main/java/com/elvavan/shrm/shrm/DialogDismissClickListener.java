/*
 * A dialog button handler that dismisses the dialog whose button was pressed, whichever button
 * index arrives.
 */
package com.elvavan.shrm.shrm;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {

    final Menu_Activity activity;

    DialogDismissClickListener(final Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
