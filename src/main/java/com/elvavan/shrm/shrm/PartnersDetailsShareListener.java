/*
 * Handles the share button on the partner-details screen by building a plain-text ACTION_SEND
 * intent from the category fields the activity holds and starting it.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class PartnersDetailsShareListener implements View.OnClickListener {

    final PartnersDetailsActivity activity;

    PartnersDetailsShareListener(PartnersDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the partner category as plain text: name, partner count, description and image URL.
     */
    @Override
    public void onClick(View view) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // For example, a category "Gold" with a count of 4 gives "Gold", then "4 PARTNERS", then
        // the description and the image URL, each on its own line.
        share.putExtra(Intent.EXTRA_TEXT, activity.categoryName + "\n" + activity.categoryWinnerCount + " PARTNERS\n"
                + activity.categoryDescription + "\n" + activity.categoryImageUrl);
        share.setType("text/plain");
        activity.startActivity(share);
    }
}
