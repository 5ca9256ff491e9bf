/*
 * Opens the selected sponsor's getFacebook() link with ACTION_VIEW, or shows a toast when it is
 * empty. The sponsor is read from the static SponsorsActivity.sponsors at
 * SponsorsDetailActivity.selectedPosition, which SponsorsItemClickListener sets before opening the
 * details screen.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SponsorFacebookClickListener implements View.OnClickListener {

    final SponsorsDetailActivity activity;

    SponsorFacebookClickListener(SponsorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String facebookProfile = SponsorsActivity.sponsors.get(SponsorsDetailActivity.selectedPosition).getFacebook();
        if (!facebookProfile.equals("")) {
            Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookProfile));
            activity.startActivity(fbIntent);
        }
        else {
            Toast.makeText(activity.context, "Facebook profile not available", Toast.LENGTH_SHORT).show();
        }
    }

}
