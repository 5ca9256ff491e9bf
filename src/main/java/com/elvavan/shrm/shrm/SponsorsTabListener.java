package com.elvavan.shrm.shrm;

import android.support.design.widget.TabLayout;

class SponsorsTabListener implements TabLayout.OnTabSelectedListener {

    final SponsorsActivity activity;

    SponsorsTabListener(SponsorsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only this callback acts, passing tab.getPosition() to loadSponsors; the other two are empty.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.loadSponsors(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
