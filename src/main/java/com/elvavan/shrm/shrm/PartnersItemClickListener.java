/*
 * Opens the partner-details screen for a tapped category. It passes the category's id, name,
 * winner count, image and description as intent extras, read from the static category list at the
 * tapped position.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

import com.elvavan.shrm.adapter.OnCategoryClickListener;

class PartnersItemClickListener implements OnCategoryClickListener {
    final PartnersActivity activity;

    PartnersItemClickListener(PartnersActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        // A tap does nothing only when the winner count string is exactly "0"; any other string,
        // such as "00" or an empty one, opens the details screen.
        if (!PartnersActivity.awardCategories.get(position).getAwardsWinnerCount().equals("0")) {
            // Show Next Activity
            Intent partnersNextIntent = new Intent(activity.context, PartnersDetailsActivity.class);
            partnersNextIntent.putExtra("categoryId", PartnersActivity.awardCategories.get(position).getAwardsCategoryId());
            partnersNextIntent.putExtra("categoryName", PartnersActivity.awardCategories.get(position).getAwardsCategoryName());
            partnersNextIntent.putExtra("categoryWinnerCount", PartnersActivity.awardCategories.get(position).getAwardsWinnerCount());
            partnersNextIntent.putExtra("categoryImage", PartnersActivity.awardCategories.get(position).getAwardsCategoryImage());
            partnersNextIntent.putExtra("categoryDescription", PartnersActivity.awardCategories.get(position).getAwardCategoryInfo());
            activity.startActivity(partnersNextIntent);
        }

    }
}
