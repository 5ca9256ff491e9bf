/*
 * Supplies one AgendaSessionFragment page per entry of the agenda list it is given, and titles
 * each page with that entry's session date. The page count follows the list size. Each fragment
 * gets the whole list plus a "position" argument naming its entry, so the list order decides the
 * page order.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.elvavan.shrm.model.AgendaData;

/**
 * PagerAdapter for AgendaActivity.
 */
class AgendaPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    final AgendaActivity activity;
    Context context;
    java.util.ArrayList<AgendaData> agendaList = new java.util.ArrayList<AgendaData>();

    public AgendaPagerAdapter(AgendaActivity activity, android.support.v4.app.FragmentManager fm, Context ctx, java.util.ArrayList agendaDataArrayList) {
        super(fm);
        this.activity = activity;
        // Building the adapter dismisses the activity's progress dialog, so that dialog must
        // already have been created when this runs.
        this.activity.progressDialog.dismiss();
        context = ctx;
        agendaList = agendaDataArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        Log.d("Fragment Position = ", String.valueOf(position));
        Fragment fragment = new AgendaSessionFragment(agendaList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return agendaList.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return agendaList.get(i).getSessiondate();
    }

}
