/*
 * A dialog button listener that holds the login activity it was created with and receives each
 * button click along with its index.
 */
package com.elvavan.shrm.shrm;

import android.content.DialogInterface;

class LoginDialogClickListener implements DialogInterface.OnClickListener {

    final Login_Activity activity;

    LoginDialogClickListener(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
