/*
 * Opens the selected sponsor's getTwitter() link with ACTION_VIEW, or shows a toast when it is an
 * empty string. Like the other sponsor link listeners, it looks the sponsor up through
 * SponsorsDetailActivity.selectedPosition.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SponsorTwitterClickListener implements View.OnClickListener {

    final SponsorsDetailActivity activity;

    SponsorTwitterClickListener(SponsorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String twitterProfile = SponsorsActivity.sponsors.get(SponsorsDetailActivity.selectedPosition).getTwitter();
        if (!twitterProfile.equals("")) {
            Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterProfile));
            activity.startActivity(twitterIntent);
        }
        else {
            Toast.makeText(activity.context, "Twitter profile not available", Toast.LENGTH_SHORT).show();
        }
    }

}
