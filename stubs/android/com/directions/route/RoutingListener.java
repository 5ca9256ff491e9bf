// Stand-in for Google-Directions-Android's RoutingListener (the version whose failure callback takes no argument).
package com.directions.route;

import java.util.ArrayList;

public interface RoutingListener {

    void onRoutingFailure();

    void onRoutingStart();

    void onRoutingSuccess(ArrayList<Route> route, int shortestRouteIndex);

    void onRoutingCancelled();
}
