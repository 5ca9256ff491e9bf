// Stand-in for Play services' SupportMapFragment (a map renderer): holds one GoogleMap, which keeps
// what is drawn on it; it shows nothing.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * Never null here; Play services gives null until the map view is ready.
     */
    public final GoogleMap getMap() {
        return map;
    }
}
