// Stand-in for Play services' GoogleMap: keeps its markers, lines and camera (target and zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public LatLng target;
    public float zoom;

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(polylines, options);
        polylines.add(line);
        return line;
    }

    /**
     * Returns nothing here; Play services returns the new Marker.
     */
    public final void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public final void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /**
     * Jumps to the new camera at once; Play services animates the move.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
    }
}
