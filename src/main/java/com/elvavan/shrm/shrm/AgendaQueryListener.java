package com.elvavan.shrm.shrm;

import android.util.Log;

import com.elvavan.shrm.adapter.agenda.AgendaSectionManager;
import com.elvavan.shrm.model.AgendaChildItem;
import com.elvavan.shrm.model.AgendaParentSaction;

import java.util.ArrayList;

/**
 * Rebuilds the fragment's agenda adapter from the text passed to onQueryTextChange;
 * onQueryTextSubmit only logs it.
 */
class AgendaQueryListener implements android.support.v7.widget.SearchView.OnQueryTextListener {

    final AgendaSessionFragment fragment;

    AgendaQueryListener(AgendaSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Log.d("myoutput2",s);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Log.d("myoutput1",s);
        // Filtering runs on an adapter rebuilt from the whole day's sessions, so each query
        // matches against all of them, not against the previous query's result.
        fragment.showSessions(fragment.spanCount, fragment.sessions);
        ArrayList<AgendaParentSaction> filterList = fragment.adapter.filter(s);

        if(filterList.size() != 0){
            // Rebuild the adapter with only the sections that match the query
            fragment.adapter = null;
            fragment.adapter = new AgendaSectionManager(fragment.getActivity(), fragment.sessionList, fragment.sessionListener, fragment.spanCount);

            for( int i=0 ; i < filterList.size(); i++){

                AgendaParentSaction parent = filterList.get(i);

                ArrayList<AgendaChildItem> childItems = new ArrayList<AgendaChildItem>();

                // Children are copied into a fresh list; an element that is not an AgendaChildItem
                // throws ClassCastException.
                for(int j=0 ; j < filterList.get(i).getSessionMultipart().size();j++ ){

                    AgendaChildItem childitem = parent.getSessionMultipart().get(j);
                    childItems.add(childitem);
                }


                fragment.adapter.addSection(parent,childItems);
            }


            fragment.adapter.refresh();
        }
        else {
            // Nothing matched: rebuild the adapter and bind the stored agenda days
            fragment.adapter = null;
            fragment.adapter = new AgendaSectionManager(fragment.getActivity(), fragment.sessionList, fragment.sessionListener, fragment.spanCount);

            fragment.bindSessions(fragment.sessions);

        }
        // Both paths return false, whether or not anything matched.
        return false;
    }
}
