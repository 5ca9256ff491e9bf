package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

import com.elvavan.shrm.settings.AppUtils;

class ConversationBackClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationBackClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the flag is set, back opens Menu_Activity on top and this screen stays. Otherwise the
        // screen finishes.
        if (AppUtils.feedBackOpensMenu) {
            activity.startActivity(new Intent(activity, Menu_Activity.class));
        } else {
            activity.finish();
        }
    }
}
