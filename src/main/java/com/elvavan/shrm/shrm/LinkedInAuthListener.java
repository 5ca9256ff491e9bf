/*
 * Receives the outcome of the LinkedIn session set-up that LinkedInLoginClickListener starts, and
 * logs a successful authentication; it keeps a reference to the click listener that created it.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.AuthListener;

class LinkedInAuthListener implements AuthListener {

    final LinkedInLoginClickListener loginClickListener;

    LinkedInAuthListener(final LinkedInLoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    @Override
    public void onAuthSuccess() {
        Log.d("Linked IN : ", "authenticated");
    }

    @Override
    public void onAuthError(LIAuthError error) {

    }
}
