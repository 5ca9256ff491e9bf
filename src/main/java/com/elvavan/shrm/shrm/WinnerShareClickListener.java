/*
 * Builds and starts a plain-text share intent from fields the award-winner profile screen already
 * holds. No network call and no state change are involved.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class WinnerShareClickListener implements View.OnClickListener {

    final AwardWinnerProfile activity;

    WinnerShareClickListener(AwardWinnerProfile activity) {
        this.activity = activity;
    }

    /**
     * Shares the award winner as plain text: name, function, description and image URL.
     */
    @Override
    public void onClick(View view) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The fields are concatenated without a null check, so a missing value appears as the word
        // "null" in the shared text.
        share.putExtra(Intent.EXTRA_TEXT, activity.profileName + "\n" + activity.profileFunction + "\n"
                + activity.profileDescription + "\n" + activity.profileImageUrl);
        share.setType("text/plain");
        activity.startActivity(share);
    }
}
