/*
 * Opens the selected sponsor's getGooglePlus() link with ACTION_VIEW, or shows a toast when it is
 * empty. The sponsor is found through SponsorsDetailActivity.selectedPosition in the static
 * SponsorsActivity.sponsors, read at click time.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SponsorGooglePlusClickListener implements View.OnClickListener {

    final SponsorsDetailActivity activity;

    SponsorGooglePlusClickListener(SponsorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String gPlus = SponsorsActivity.sponsors.get(SponsorsDetailActivity.selectedPosition).getGooglePlus();
        if (!gPlus.equals("")) {
            Intent gPlusIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(gPlus));
            activity.startActivity(gPlusIntent);
        }
        else {
            Toast.makeText(activity.context, "Google Plus profile not available", Toast.LENGTH_SHORT).show();
        }
    }

}
