/*
 * Closes the rating dialog when its cancel button is tapped, reaching the dialog through the
 * RateSessionClickListener's activity.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class RateDialogDismissListener implements View.OnClickListener {

    final RateSessionClickListener rateListener;

    RateDialogDismissListener(RateSessionClickListener rateListener) {
        this.rateListener = rateListener;
    }

    @Override
    public void onClick(View view) {
        rateListener.activity.dialog.dismiss();
    }
}
