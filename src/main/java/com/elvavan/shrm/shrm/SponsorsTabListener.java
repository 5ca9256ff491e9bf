package com.elvavan.shrm.shrm;

import android.support.design.widget.cb;
import android.support.design.widget.cg;

class SponsorsTabListener implements cb {

    final SponsorsActivity activity;

    SponsorsTabListener(SponsorsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only this callback acts, passing tab.c() to loadSponsors; b and c are empty.
     */
    @Override
    public void a(cg tab) {
        activity.loadSponsors(tab.c());
    }

    @Override
    public void b(cg tab) {
    }

    @Override
    public void c(cg tab) {
    }

}
