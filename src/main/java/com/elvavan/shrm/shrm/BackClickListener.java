/*
 * Click handler that runs the award winner profile screen's normal back behaviour when its back
 * view is tapped.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AwardWinnerProfile profile;

    BackClickListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.onBackPressed();
    }
}
