// Stand-in for Play services' ConnectionResult (the stand-in services always connect).
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
}
