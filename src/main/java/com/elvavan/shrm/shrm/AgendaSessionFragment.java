/*
 * Shows one agenda day as a page: it reads the day at its "position" argument from a static day
 * list, prints that day's date, sets the back and forward arrows for the first and last pages, and
 * lists the day's sessions in sections built by AgendaSectionManager. Taps on sessions open
 * Session_Activity, and the arrows move AgendaActivity's pager. The options menu adds a search
 * view and an icon that follows the page's "cal" preference.
 */
package com.elvavan.shrm.shrm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.agenda.AgendaClickListener;
import com.elvavan.shrm.adapter.agenda.AgendaSectionManager;
import com.elvavan.shrm.model.AgendaChildItem;
import com.elvavan.shrm.model.AgendaData;
import com.elvavan.shrm.model.AgendaParentSaction;
import com.elvavan.shrm.settings.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AgendaSessionFragment extends Fragment implements AgendaClickListener {
    /**
     * Static, so every page reads the list last handed to the constructor, and a page built with
     * the no-argument constructor uses whatever list is already there.
     */
    private static List<AgendaData> agendaDays = new ArrayList<>();
    private static List<AgendaParentSaction> agendaParents = new ArrayList<>();
    int position;
    RecyclerView sessionList;
    AgendaSectionManager adapter;
    private ImageView backButton, forwardButton;
    private TextView dateText;
    AgendaClickListener sessionListener;
    int spanCount = 1;
    ArrayList<AgendaParentSaction> sessions = new ArrayList<>();

    public AgendaSessionFragment() {

    }

    /**
     * Replaces the shared static list for all pages, not just this one. ValidFragment is
     * suppressed because the system recreates fragments through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public AgendaSessionFragment(ArrayList<AgendaData> agendaDays) {
        this.agendaDays = agendaDays;
    }

    /**
     * Builds a fresh adapter on each call, so bindSessions fills an empty one. sessionList must be
     * found first, as onCreateView does.
     */
    public void showSessions(int spanCount, ArrayList<AgendaParentSaction> sessions) {
        adapter = null;
        adapter = new AgendaSectionManager(getActivity(), sessionList, this, spanCount);
        bindSessions(sessions);
    }

    @Override
    public void onChildClick(AgendaChildItem childItem, int position) {
        Intent sessionIntent = new Intent(getActivity(), Session_Activity.class);
        // Marks the intent as carrying an AgendaChildItem, as opposed to the "parent" extra of 2
        // in onParentClick.
        sessionIntent.putExtra("child", 1);
        sessionIntent.putExtra("AgendaChildItem", childItem);
        startActivity(sessionIntent);
    }

    @Override
    public void onParentClick(AgendaParentSaction parent, int position) {
        // Only a parent with no sub-parts opens the session screen. A parent with parts ignores
        // the tap here.
        if (parent.getSessionMultipart().size() == 0) {
            Intent sessionIntent = new Intent(getActivity(), Session_Activity.class);
            sessionIntent.putExtra("parent", 2);
            sessionIntent.putExtra("AgendaParentSaction", parent);
            startActivity(sessionIntent);
        }
    }

    /**
     * Copies each parent's sub-parts into a new list and adds them as one section under that
     * parent. For example, 2 parents with 3 and 0 parts give two sections holding 3 and 0
     * children. refresh runs once, after all sections are added.
     */
    public void bindSessions(ArrayList<AgendaParentSaction> sessions) {
        for (int i = 0; i < sessions.size(); i++) {
            final ArrayList<AgendaChildItem> agendaChildItems = new ArrayList<>();
            for (int k = 0; k < sessions.get(i).getSessionMultipart().size(); k++) {
                agendaChildItems.add(sessions.get(i).getSessionMultipart().get(k));
            }
            adapter.addSection(sessions.get(i), agendaChildItems);
        }
        adapter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the host calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // agenda_menu must have at least two items. Item 0 gets the search view, and item 1's icon
        // depends on this page's "cal" preference.
        getActivity().getMenuInflater().inflate(R.menu.agenda_menu, menu);
        // Built in code and styled by finding the support SearchView's own search_button and
        // search_edit_frame views. Queries go to AgendaQueryListener with this fragment.
        SearchView searchView = new SearchView(getActivity());
        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
        View searchPlateLayout = searchView.findViewById(R.id.search_edit_frame);
        searchPlateLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        searchButton.setImageResource(R.drawable.ic_search_black_24dp);
        searchView.setOnQueryTextListener(new AgendaQueryListener(this));
        menu.getItem(0).setActionView(searchView);
        menu.getItem(0).setIcon(R.drawable.ic_add_black_24dp);
        // Item 1 is grey when this page's "cal" is "yes" (any case), black otherwise.
        if (AppUtils.getPreference(getActivity(), "cal" + getArguments().getInt("position")).equalsIgnoreCase("yes")) {
            menu.getItem(1).setIcon(R.drawable.ic_add_grey_24dp);
        } else {
            menu.getItem(1).setIcon(R.drawable.ic_add_black_24dp);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the root element of agenda_session are not
        // applied.
        View rootView = inflater.inflate(R.layout.agenda_session, null);
        position = getArguments().getInt("position");
        // A page the system restores into a new process comes before the agenda has loaded: it
        // stays empty, and the loaded agenda gets pages of its own.
        if (position >= agendaDays.size()) {
            return rootView;
        }
        sessions = agendaDays.get(position).getSession();
        sessionList = (RecyclerView) rootView.findViewById(R.id.sessionlist);
        backButton = (ImageView) rootView.findViewById(R.id.agendaBackwardBtn);
        forwardButton = (ImageView) rootView.findViewById(R.id.agendaForwardBtn);
        dateText = (TextView) rootView.findViewById(R.id.agendaSessionDate);
        // The raw date goes through formatDate, then formatOrdinalDate, and Html.fromHtml renders
        // any markup in the ordinal text.
        String date = agendaDays.get(position).getSessiondate();
        sessionListener = this;
        String formattedDate = AppUtils.formatDate(date);
        String ordinal = AppUtils.formatOrdinalDate(formattedDate);
        dateText.setText(Html.fromHtml(ordinal));
        // The last-page check below runs after this one and overrides it. With 3 days, page 0 ends
        // with back hidden and forward shown, page 1 with both shown, and page 2 with forward
        // hidden and back shown.
        if (position == 0) {
            if (agendaDays.size() > 0) {
                forwardButton.setVisibility(View.VISIBLE);
            }
            backButton.setVisibility(View.INVISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }

        if (agendaDays.size() - 1 == position) {
            forwardButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
        } else {
            forwardButton.setVisibility(View.VISIBLE);
        }
        // showSessions replaces this adapter right away, with one span.
        adapter = new AgendaSectionManager(getActivity(), sessionList, this, spanCount);
        showSessions(1, sessions);
        // Each arrow moves AgendaActivity's static pager by one page.
        backButton.setOnClickListener(new SessionPreviousClick(this));
        forwardButton.setOnClickListener(new SessionNextClick(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the app's tracking each time the page resumes.
        MyApp.getInstance().trackScreen("Session Fragment Screen");
    }
}
