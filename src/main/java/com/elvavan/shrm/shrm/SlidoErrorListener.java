package com.elvavan.shrm.shrm;

import com.a.a.ac;
import com.a.a.w;

class SlidoErrorListener implements w {

    final SlidoActivity activity;

    SlidoErrorListener(SlidoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ac volleyError) {
        // Unlike agenda and speakers, no cached copy is loaded on failure.
        activity.progressDialog.dismiss();
    }
}
