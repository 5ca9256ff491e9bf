// Stand-in for Play services' Polyline: a line drawn on a stand-in GoogleMap, with its options.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    private final List<Polyline> mapLines;
    public final PolylineOptions options;

    public Polyline(List<Polyline> mapLines, PolylineOptions options) {
        this.mapLines = mapLines;
        this.options = options;
    }

    public void remove() {
        mapLines.remove(this);
    }
}
