/*
 * Opens the winner profile screen for a tapped winner. It passes the winner's image, name,
 * function, description, id, like count and like status, along with the current category's
 * details, and then finishes the details screen.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

import com.elvavan.shrm.adapter.WinnerItemClickListener;

class WinnerProfileClickListener implements WinnerItemClickListener {
    final PartnersDetailsActivity activity;

    WinnerProfileClickListener(PartnersDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Show Next Activity
        Intent intent = new Intent(activity.context, PartnersProfileActivity.class);
        // Each extra reads the winner list at the tapped position, so the position must be inside
        // the list.
        intent.putExtra("profileImage", activity.winners.get(position).getWimage());
        intent.putExtra("profileName", activity.winners.get(position).getWname());
        intent.putExtra("profileFunction", activity.winners.get(position).getWfunction());
        intent.putExtra("profileDescription", activity.winners.get(position).getWinfo());
        intent.putExtra("winnerCategoryImage", activity.categoryImageUrl);
        intent.putExtra("winnerCategoryName", activity.categoryName);
        // Winner details
        intent.putExtra("winnerId", activity.winners.get(position).getWid());
        intent.putExtra("likeCount", activity.winners.get(position).getLikeCountW());
        intent.putExtra("likeStatus", activity.winners.get(position).getMy_LikeW());
        // Category details
        intent.putExtra("categoryId", activity.categoryId);
        intent.putExtra("categoryName", activity.categoryName);
        intent.putExtra("categoryWinnerCount", activity.categoryWinnerCount);
        intent.putExtra("categoryImage", activity.categoryImageUrl);
        intent.putExtra("categoryDescription", activity.categoryDescription);
        activity.startActivity(intent);
        // Because the details screen finishes, pressing back on the profile screen does not return
        // to this instance.
        activity.finish();
    }
}
