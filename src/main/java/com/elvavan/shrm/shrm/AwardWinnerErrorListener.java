package com.elvavan.shrm.shrm;

import android.widget.Toast;

class AwardWinnerErrorListener implements com.a.a.w {
    final AwardWinnerProfile profile;

    AwardWinnerErrorListener(AwardWinnerProfile awardWinnerProfile) {
        this.profile = awardWinnerProfile;
    }

    @Override
    public void onErrorResponse(com.a.a.ac error) {
        Toast.makeText(profile.context, "Please check your Internet Connection and try again   ", Toast.LENGTH_SHORT).show();
    }
}
