/*
 * Opens AwardDetailsActivity for a tapped award category, passing the category's id, name, winner
 * count, image and description as intent extras.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

import com.elvavan.shrm.adapter.OnCategoryClickListener;

class AwardCategoryClickListener implements OnCategoryClickListener {
    final AwardsWinnerListActivity activity;

    AwardCategoryClickListener(AwardsWinnerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity.context, AwardDetailsActivity.class);
        // position indexes the static awardCategories list directly, so it must match the list the
        // adapter shows; each extra reads the same entry.
        intent.putExtra("categoryId", AwardsWinnerListActivity.awardCategories.get(position).getAwardsCategoryId());
        intent.putExtra("categoryName", AwardsWinnerListActivity.awardCategories.get(position).getAwardsCategoryName());
        intent.putExtra("categoryWinnerCount", AwardsWinnerListActivity.awardCategories.get(position).getAwardsWinnerCount());
        intent.putExtra("categoryImage", AwardsWinnerListActivity.awardCategories.get(position).getAwardsCategoryImage());
        intent.putExtra("categoryDescription", AwardsWinnerListActivity.awardCategories.get(position).getAwardCategoryInfo());
        activity.startActivity(intent);
    }
}
