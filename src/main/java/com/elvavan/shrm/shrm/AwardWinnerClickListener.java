/*
 * Opens the winner profile for the tapped winner, passing that winner's fields and the current
 * category's fields as extras, then closes the details screen.
 */
package com.elvavan.shrm.shrm;

import com.elvavan.shrm.adapter.OnWinnerClickListener;

/**
 * Winner click listener for AwardDetailsActivity.
 */
class AwardWinnerClickListener implements OnWinnerClickListener {
    final AwardDetailsActivity activity;

    AwardWinnerClickListener(AwardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        // position indexes activity.winners directly, so the adapter must show winners in the same
        // order as that list.
        android.content.Intent intent = new android.content.Intent(activity.context, com.elvavan.shrm.shrm.AwardWinnerProfile.class);
        intent.putExtra("profileImage", activity.winners.get(position).getWimage());
        intent.putExtra("profileName", activity.winners.get(position).getWname());
        intent.putExtra("profileFunction", activity.winners.get(position).getWfunction());
        intent.putExtra("profileDescription", activity.winners.get(position).getWinfo());
        // The category image URL and name each go out twice, under a winner-prefixed key and a
        // category-prefixed key, so the profile can read either.
        intent.putExtra("winnerCategoryImage", activity.categoryImageUrl);
        intent.putExtra("winnerCategoryName", activity.categoryName);
        intent.putExtra("winnerId", activity.winners.get(position).getWid());
        intent.putExtra("likeCount", activity.winners.get(position).getLikeCountW());
        intent.putExtra("likeStatus", activity.winners.get(position).getMy_LikeW());
        intent.putExtra("categoryId", activity.categoryId);
        intent.putExtra("categoryName", activity.categoryName);
        intent.putExtra("categoryWinnerCount", activity.winnerCount);
        intent.putExtra("categoryImage", activity.categoryImageUrl);
        intent.putExtra("categoryDescription", activity.categoryDescription);
        activity.startActivity(intent);
        // Finishing here removes this details screen from the back stack, so leaving the profile
        // does not come back to this instance.
        activity.finish();
    }
}
