// Stand-in for Google-Directions-Android's Routing (a routing web service): execute() hands the listener
// one route through the given waypoints, straight lines between them, whatever the travel mode.
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Routing extends AbstractRouting {

    private final RoutingListener listener;
    private final List<LatLng> waypoints;

    private Routing(RoutingListener listener, List<LatLng> waypoints) {
        this.listener = listener;
        this.waypoints = waypoints;
    }

    /**
     * Answers at once on this thread with one route made of the waypoints themselves; the library
     * queries the Directions service in the background.
     */
    public void execute() {
        listener.onRoutingStart();
        ArrayList<Route> routes = new ArrayList<>();
        routes.add(new Route(waypoints));
        listener.onRoutingSuccess(routes, 0);
    }

    public static class Builder {
        private RoutingListener listener;
        private List<LatLng> waypoints;

        public Builder travelMode(TravelMode travelMode) {
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder alternativeRoutes(boolean alternativeRoutes) {
            return this;
        }

        public Builder waypoints(LatLng... points) {
            waypoints = Arrays.asList(points);
            return this;
        }

        public Routing build() {
            return new Routing(listener, waypoints);
        }
    }
}
