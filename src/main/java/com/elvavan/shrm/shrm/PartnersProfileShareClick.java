/*
 * Handles the share button on the partner-profile screen. It first copies the subject and text
 * into the activity's shareSubject and shareText fields and then sends them, so those fields keep
 * the last shared values afterwards.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class PartnersProfileShareClick implements View.OnClickListener {

    final PartnersProfileActivity activity;

    PartnersProfileShareClick(PartnersProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the partner as plain text: the category as subject, then name, function, description
     * and photo URL, one per line.
     */
    @Override
    public void onClick(View view) {
        // Both fields are overwritten on every click, so they always match the profile as it was
        // at the latest share.
        activity.shareSubject = activity.categoryName;
        activity.shareText = activity.profileName + "\n" + activity.profileFunction + "\n"
                + activity.profileDescription + "\n" + activity.profileImage;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, activity.shareSubject);
        share.putExtra(Intent.EXTRA_TEXT, activity.shareText);
        share.setType("text/plain");
        activity.startActivity(share);
    }
}
