/*
 * The constructor registers this object for updates from every enabled provider. Callers read the
 * most recent coordinates later through the getters.
 */
package com.elvavan.shrm.network;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * The device position from the network or GPS provider: the last known fix at once, then updates.
 */
public class LocationTracker implements LocationListener {

    /**
     * True as soon as either provider is enabled, even if its request then fails.
     */
    private boolean canGetLocation;
    /**
     * Both stay 0.0 until a first fix arrives.
     */
    private double latitude, longitude;

    public LocationTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Each enabled provider is registered, and a fix from either overwrites both values, so
        // they hold whichever arrived last.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                canGetLocation = true;
                try {
                    // At most one update per 60000 ms and only after moving 10 metres.
                    manager.requestLocationUpdates(provider, 60000, 10, this);
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                } catch (SecurityException e) {
                    // Without location permission the call throws; the error is only logged, and
                    // that provider supplies no fix.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
