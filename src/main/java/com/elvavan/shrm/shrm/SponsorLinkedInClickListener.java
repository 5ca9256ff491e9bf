/*
 * Opens the selected sponsor's getLinkedIn() link with ACTION_VIEW, or shows a toast when it is an
 * empty string. The sponsor is found by indexing the static SponsorsActivity.sponsors with
 * SponsorsDetailActivity.selectedPosition.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SponsorLinkedInClickListener implements View.OnClickListener {

    final SponsorsDetailActivity activity;

    SponsorLinkedInClickListener(SponsorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String linkedIn = SponsorsActivity.sponsors.get(SponsorsDetailActivity.selectedPosition).getLinkedIn();
        if (!linkedIn.equals("")) {
            Intent linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedIn));
            activity.startActivity(linkedInIntent);
        }
        else {
            Toast.makeText(activity.context, "LinkedIn profile not available", Toast.LENGTH_SHORT).show();
        }
    }

}
