package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class ProfileShareClick implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileShareClick(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Overwrites shareText with one line per field, name first. A null field appears as
        // the text "null".
        activity.shareText = activity.firstName + " " + activity.lastName + "\n" + activity.email + "\n" + activity.designation + "\n" + activity.company + "\n" + activity.address + "\n" + activity.image;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, activity.shareText);
        share.setType("text/plain");
        activity.activity.startActivity(share);
    }
}
