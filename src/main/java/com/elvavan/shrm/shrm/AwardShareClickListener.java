/*
 * Builds a plain-text ACTION_SEND intent from four fields of the award details activity and starts
 * it when the share view is clicked.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class AwardShareClickListener implements View.OnClickListener {

    final AwardDetailsActivity activity;

    AwardShareClickListener(AwardDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the award category as plain text: name, winner count, description and image URL.
     */
    @Override
    public void onClick(View view) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The fields are joined with newlines in a fixed order; a null field appears as the text
        // "null".
        share.putExtra(Intent.EXTRA_TEXT, activity.categoryName + "\n" + activity.winnerCount + "\n"
                + activity.categoryDescription + "\n" + activity.categoryImageUrl);
        share.setType("text/plain");
        activity.startActivity(share);
    }
}
