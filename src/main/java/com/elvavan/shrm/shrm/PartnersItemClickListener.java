package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

import com.elvavan.shrm.adapter.OnCategoryClickListener;

/**
 * Opens the details of a tapped category, passing its fields as extras.
 */
class PartnersItemClickListener implements OnCategoryClickListener {
    final PartnersActivity activity;

    PartnersItemClickListener(PartnersActivity agendaActivity) {

        this.activity = agendaActivity;
    }

    @Override
    public void onItemClick(View l, int p) {

        // The compare is textual: only the exact string "0" blocks the tap, so "00" or "" still
        // open details.
        if (!PartnersActivity.awardCategories.get(p).getAwardsWinnerCount().equals("0")) {
            // Show Next Activity
            Intent partnersNextIntent = new Intent(activity.context, PartnersDetailsActivity.class);
            // These extra keys must match what PartnersDetailsActivity reads.
            partnersNextIntent.putExtra("categoryId", PartnersActivity.awardCategories.get(p).getAwardsCategoryId());
            partnersNextIntent.putExtra("categoryName", PartnersActivity.awardCategories.get(p).getAwardsCategoryName());
            partnersNextIntent.putExtra("categoryWinnerCount", PartnersActivity.awardCategories.get(p).getAwardsWinnerCount());
            partnersNextIntent.putExtra("categoryImage", PartnersActivity.awardCategories.get(p).getAwardsCategoryImage());
            partnersNextIntent.putExtra("categoryDescription", PartnersActivity.awardCategories.get(p).getAwardCategoryInfo());
            activity.startActivity(partnersNextIntent);
        }

    }
}
