/*
 * Passes a tap on the back control to the winner profile's own back handling, as a hardware back
 * press would.
 */
package com.elvavan.shrm.shrm;

/**
 * Back button click for AwardWinnerProfile.
 */
class WinnerBackClickListener implements android.view.View.OnClickListener {
    final AwardWinnerProfile profile;

    WinnerBackClickListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(android.view.View view) {
        profile.onBackPressed();
    }
}
