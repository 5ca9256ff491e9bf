/*
 * Builds and owns a grid RecyclerView of collapsible agenda sections. addSection registers
 * sections in the order they are added, and refresh then rebuilds the visible list from them and
 * notifies the adapter. The adapter shares the visible list, and its expand requests come back to
 * onExpandChanged, which sets the session's flag and rebuilds the list.
 */
package com.elvavan.shrm.adapter.agenda;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvavan.shrm.model.AgendaChildItem;
import com.elvavan.shrm.model.AgendaParentSaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AgendaSectionManager implements AgendaExpandListener {

    /**
     * Maps each added section to a copy built from it when it was added.
     */
    private HashMap<AgendaParentSaction, AgendaParentSaction> parentMap;
    /**
     * Its insertion order is the display order of the sections.
     */
    private LinkedHashMap<AgendaParentSaction, ArrayList<AgendaChildItem>> parentChildMap;
    private ArrayList<Object> allItems;
    private ArrayList<Object> originalItems;
    private ArrayList<Object> visibleItems;
    private AgendaClickListener clickListener;
    private AgendaExpandListener expandListener;

    private AgendaAdapter adapter;
    private GridLayoutManager layoutManager;
    private Context context;
    RecyclerView recyclerView;
    private int spanCount;


    public AgendaSectionManager(Context ctx, RecyclerView recyclerView, AgendaClickListener clickListener, int spans) {


        parentChildMap = new LinkedHashMap<AgendaParentSaction, ArrayList<AgendaChildItem>>();
        visibleItems = new ArrayList<Object>();
        allItems = new ArrayList<Object>();
        originalItems = new ArrayList<Object>();
        parentMap = new HashMap<AgendaParentSaction, AgendaParentSaction>();

        layoutManager = new GridLayoutManager(ctx, spans);
        recyclerView.setLayoutManager(layoutManager);

        // Passing this object as the expand listener routes toggle and row-tap changes back to
        // onExpandChanged.
        adapter = new AgendaAdapter(ctx, visibleItems, layoutManager, clickListener, this, spans);
        context = ctx;
        this.clickListener = clickListener;
        spanCount = spans;
        expandListener = this;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        this.recyclerView = recyclerView;

    }

    // Lists every parent, followed by its children when it is expanded.
    private void rebuildVisibleItems() {

        // Refilled in place because the adapter holds this same list. For example, A expanded with
        // two children and B collapsed gives A, child, child, B.
        visibleItems.clear();
        for ( Map.Entry<AgendaParentSaction, ArrayList<AgendaChildItem>> entry : parentChildMap.entrySet() ) {
            AgendaParentSaction key = entry.getKey();
            visibleItems.add(key);
            if ( key.isExpanded ) {
                visibleItems.addAll(entry.getValue());
            }
        }
    }

    /**
     * Returns the sections whose lowercased name starts with the lowercased query and removes
     * every other section from both maps, so the removed sections stay gone in later refreshes and
     * filters. For example, the query "Key" keeps "Keynote" and drops "Lunch". A null or empty
     * query removes nothing and returns an empty list. The visible rows change only on the next
     * refresh.
     */
    public ArrayList filter(CharSequence s) {

        ArrayList<Object> filteredList = new ArrayList<>();
        if ( originalItems == null )
            originalItems = new ArrayList<>(allItems);

        if ( s != null && s.length() != 0 ) {
            s = s.toString().toLowerCase();
            // Iterates over a copy of the keys because entries are removed from the map inside the
            // loop.
            for ( AgendaParentSaction saction : new ArrayList<>(parentChildMap.keySet()) ) {
                String name = saction.getSessionName();
                if ( name.toLowerCase().startsWith(s.toString()) ) {
                    filteredList.add(saction);
                } else {
                    parentChildMap.remove(saction);
                    parentMap.remove(saction);
                }
            }
        }
        return filteredList;
    }

    public void refresh() {
        rebuildVisibleItems();
        adapter.notifyDataSetChanged();
    }

    public void addSection(AgendaParentSaction parentSaction, ArrayList<AgendaChildItem> childItems) {
        parentMap.put(parentSaction, new AgendaParentSaction(parentSaction));
        parentChildMap.put(parentSaction, childItems);
    }


    @Override
    public void onExpandChanged(AgendaParentSaction agendaParentSaction, boolean newExpand) {
        // The change is dropped, leaving isExpanded as it was, while recyclerView.isComputingLayout() returns
        // true.
        if ( !recyclerView.isComputingLayout() ) {
            agendaParentSaction.isExpanded = newExpand;
            refresh();
        }
    }


}
