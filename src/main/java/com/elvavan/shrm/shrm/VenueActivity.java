/*
 * Shows the event venue on a Google map and draws a driving route between the event and the
 * device. onCreate calls initLocation, which either asks for GPS to be turned on or connects a
 * GoogleApiClient and prepares the map, then posts the user id to venue.php behind a progress
 * dialog, with replies going to VenueResponseListener and VenueErrorListener. requestRoute turns
 * four coordinate strings into origin and destination, starts a routing request with this activity
 * as listener and closes the dialog. onRoutingSuccess then redraws the map, set by initLocation,
 * from those two points.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.elvavan.shrm.R;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.LocationTracker;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VenueActivity  extends android.support.v7.app.AppCompatActivity implements com.directions.route.RoutingListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    ProgressDialog progressDialog;
    Context context;
    TextView addressView;
    String eventLatitude;
    String eventLongitude;
    String eventAddress;
    private Handler handler;
    protected GoogleApiClient apiClient;
    protected com.google.android.gms.maps.GoogleMap map;

    /**
     * Static, and replaced on every initLocation call.
     */
    static public LocationTracker gpsTracker;

    protected LatLng origin;
    protected LatLng destination;
    /**
     * Static addresses; onRoutingSuccess copies them into lastSourceAddress and
     * lastDestinationAddress once a route is drawn.
     */
    static public String sourceAddress;
    static public String destinationAddress;
    static public String lastSourceAddress;
    static public String lastDestinationAddress;
    private ArrayList<com.google.android.gms.maps.model.Polyline> routeLines;
    private String snackbarMessage;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Five entries that all name the same colour; route j takes entry j % 5, so every drawn line
     * is yellow.
     */
    private int[] routeColors = new int[]{R.color.yellow,R.color.yellow,R.color.yellow,R.color.yellow,R.color.yellow};
    private FloatingActionButton fab;
    boolean initialized = false;

    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new VenueErrorListener(this);
    }

    private com.android.volley.Response.Listener<JSONObject> createResponseListener() {
        return new VenueResponseListener(this);
    }
    /**
     * Without a location fix, shows an indefinite snackbar whose SETTING action goes to
     * VenueToggleClickListener, and leaves the API client, route list and map unset. With one, it
     * builds and connects the client, finds the map fragment or adds a new one, and zooms the
     * camera to level 14. Any exception is caught and discarded, so a failure part-way keeps only
     * what was set before it.
     */
    public void  initLocation()
    {

        try {
            // check if gps is enabled or not
            gpsTracker = new LocationTracker(VenueActivity.this);
            handler = new Handler();
            // check if location is turned on or not.
            if (gpsTracker.canGetLocation() == false  ){
                snackbarMessage = "Please Turn ON GPS Setting";
                Snackbar snackbar = Snackbar.make(coordinatorLayout, "Please Turn ON GPS Setting", Snackbar.LENGTH_INDEFINITE).setAction("SETTING", new VenueToggleClickListener(this));
                snackbar.setActionTextColor(Color.RED);
                View view = snackbar.getView();
                // The snackbar's text view is looked up by the support library's own id so its
                // colour can be set to white.
                TextView snackbarText = (TextView) view.findViewById(R.id.snackbar_text);
                snackbarText.setTextColor(Color.WHITE);
                snackbar.show();
            } else {

                routeLines = new ArrayList<>();


                apiClient=new GoogleApiClient.Builder(this)
                        .addApi(com.google.android.gms.drive.Drive.API)
                        .addScope(com.google.android.gms.drive.Drive.SCOPE_FILE)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();

                com.google.android.gms.maps.MapsInitializer.initialize(this);
                apiClient.connect();
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                // If no fragment is found under R.id.map, a new one is created and committed into
                // that container.
                if (mapFragment == null) {
                    mapFragment = SupportMapFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
                }

                // The map is read straight from the fragment and kept in the field that
                // onRoutingSuccess draws on.
                map = mapFragment.getMap();
                com.google.android.gms.maps.CameraUpdate zoomvalue=com.google.android.gms.maps.CameraUpdateFactory.zoomTo(14.0F);
                map.animateCamera(zoomvalue);

            }
        }  catch(Exception e){

        }

    }
    /**
     * The client callbacks are empty, so connecting, suspending or failing changes nothing on this
     * screen.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * The device position becomes destination and the event position origin, and they are passed
     * as waypoints in that order, so the route runs from the device to the event. A coordinate
     * that Double.valueOf cannot parse throws NumberFormatException, which the catch discards, so
     * no route is requested. The dialog is dismissed on every call whether or not routing started.
     */
    public void requestRoute(String eventLatitude,String eventLongitude,String deviceLatitude,String deviceLongitude) {
        try {
            destination = new LatLng(Double.valueOf(deviceLatitude), Double.valueOf(deviceLongitude));
            origin=new LatLng(Double.valueOf(eventLatitude),Double.valueOf(eventLongitude));
            if (destination != null && origin != null) {
                // Alternative routes are requested, and results come back through the
                // RoutingListener methods on this activity.
                new com.directions.route.Routing.Builder()
                        .travelMode(com.directions.route.AbstractRouting.TravelMode.DRIVING)
                        .withListener(this)
                        .alternativeRoutes(true)
                        .waypoints(destination,origin)
                        .build()
                        .execute();
            }
        } catch (Exception e) {

        }
        progressDialog.dismiss();
    }


    @Override
    public void onRoutingSuccess(ArrayList<com.directions.route.Route> routes, int shortestRouteIndex) {
        // Clears all markers and lines, centres the camera on destination at zoom 16, then draws
        // only the route at index 0 and adds the end and start markers, even when alternatives
        // arrive.
        try {
            /**
             * Clear the map before drawing the new route
             */
            map.clear();
            com.google.android.gms.maps.CameraUpdate update = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(destination);
            com.google.android.gms.maps.CameraUpdate zoom = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(16.0F);
            /**
             * Move the map and zoom it
             */
            map.moveCamera(update);
            //moves the camera to a zoom level of 16.
            map.animateCamera(zoom);

            // Lines from an earlier route are removed before the list is replaced with a new,
            // empty one.
            if (routeLines.size() > 0){
                for (com.google.android.gms.maps.model.Polyline routeLine : routeLines){
                    routeLine.remove();
                }
            }
            routeLines = new ArrayList<>();

            //build route lines
            for (int j=0; j<routes.size(); j++)
            {
                int colorIndex = j % routeColors.length;
                // Only j == 0 is drawn, so with three routes the loop adds one line: colour entry
                // 0 % 5 = 0 and width 10 + 0 * 3 = 10.
                if(j==0) {
                    PolylineOptions options = new PolylineOptions();
                    options.color(getResources().getColor(routeColors[colorIndex]));
                    options.width(10 + (j * 3));
                    options.addAll(routes.get(j).getPoints());
                    com.google.android.gms.maps.model.Polyline line = map.addPolyline(options);
                    routeLines.add(line);
                }
            }

            MarkerOptions destinationMarker = new MarkerOptions();
            destinationMarker.position(destination);

            // The end_point icon marks destination, the device position, and start_point marks
            // origin, the event.
            destinationMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.end_point));
            map.addMarker(destinationMarker);
            MarkerOptions originMarker = new MarkerOptions();
            originMarker.position(origin);

            originMarker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.start_point));
            map.addMarker(originMarker);

            // Recorded only after the route has been drawn without an exception.
            this.lastSourceAddress = sourceAddress;
            this.lastDestinationAddress = destinationAddress;
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Builds a dialog that cannot be dismissed by the back key; its positive button goes to
     * VenueLocationSettingsClickListener and its negative button to LocationCancelClickListener.
     */
    public void showGpsDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(VenueActivity.this);
        // Setting Dialog Title
        builder.setTitle("GPS is settings");
        // Setting Dialog Message
        builder.setMessage("GPS is not enabled. Please enable the GPS?");
        builder.setCancelable(false);
        // On pressing Settings button
        builder.setPositiveButton("Go To Settings",  new VenueLocationSettingsClickListener(this));
        // On pressing cancel button
        builder.setNegativeButton("Cancel", new LocationCancelClickListener(this));
        // Showing Alert Message
        builder.show();
    }

    /**
     * Routing start, failure and cancellation are ignored, so the map keeps whatever it showed
     * before.
     */
    @Override
    public void onRoutingFailure() {

    }

    @Override
    public void onRoutingStart() {

    }

    @Override
    public void onRoutingCancelled() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 101 the activity waits one second on the main thread, then starts a new
        // VenueActivity and finishes this one, so onCreate and initLocation run again. Other
        // request codes are ignored.
        switch (requestCode) {
            case 101:

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(context, VenueActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_venue);
        context=this;
        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title=(TextView) findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinateLayout);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new VenueBackClickListener(this));
        addressView=(TextView)findViewById(R.id.txtEventAddress);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new VenueDirectionsClickListener(this));
        initLocation();

        // With a connection, a dialog that neither the back key nor an outside touch can dismiss
        // is shown, and the only place this class closes it is requestRoute; without one, only a
        // toast appears and no request is sent.
        if (NetworkUtil.isNetworkAvailable(context)) {


            progressDialog= new ProgressDialog(this);
            progressDialog.setMessage("please wait...");
            progressDialog.show();

            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);


            com.android.volley.RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();

            Map<String, String> params = new HashMap<String, String>();
            String userId = AppUtils.getPreference(context, "userid");
            params.put("userid", userId);

            // The venue request goes to the fixed venue.php path on the base URL with the stored
            // user id as its only parameter.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    ApiEndpoints.baseUrl+"venue.php",
                    params, createResponseListener(), createErrorListener());
            Log.d("URLS",jsonObjReq.toString());
            requestQueue.add(jsonObjReq);

        } else {

            Toast.makeText(context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
        }
    }
	@Override
 	protected void onResume() {
 		super.onResume();
 		// Reports this screen name to the app tracker on every resume.
 		MyApp.getInstance().trackScreen("Venue Screen");
 	}
}
