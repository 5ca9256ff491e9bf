/*
 * Back button on the Q&A screen: it calls QandAActivity's onBackPressed, like the system back key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class QandABackClick implements View.OnClickListener {
    final QandAActivity activity;

    QandABackClick(QandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
