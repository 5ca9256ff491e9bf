// Stand-in for Google-Directions-Android's AbstractRouting: the travel modes.
package com.directions.route;

public abstract class AbstractRouting {

    public enum TravelMode { BIKING, DRIVING, WALKING, TRANSIT }
}
