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

/**
 * Shows the venue and a driving route on a map. It also receives the routing and GoogleApiClient
 * callbacks.
 */
public class VenueActivity  extends android.support.v7.app.x implements com.d.a.i,
        com.google.android.gms.common.api.r, com.google.android.gms.common.api.s {

    ProgressDialog progressDialog;
    Context context;
    TextView addressView;
    String venueLatitude;
    String venueLongitude;
    String venueAddress;
    private Handler handler;
    protected GoogleApiClient apiClient;
    protected com.google.android.gms.maps.c_2 map;

    static public LocationTracker gpsTracker;

    protected LatLng origin;
    protected LatLng destination;
    static public String sourceAddress;
    static public String destinationAddress;
    static public String lastSourceAddress;
    static public String lastDestinationAddress;
    private ArrayList<com.google.android.gms.maps.model.f> routeLines;
    private String snackbarMessage;
    private CoordinatorLayout coordinatorLayout;
    /**
     * All five entries are the same colour, so every route line is yellow whatever its index.
     */
    private int[] routeColors = new int[]{R.color.yellow,R.color.yellow,R.color.yellow,R.color.yellow,R.color.yellow};
    private FloatingActionButton fab;
    boolean initialized = false;

    private com.a.a.w createErrorListener() {
        return new VenueErrorListener(this);
    }

    private com.a.a.x<JSONObject> createResponseListener() {
        return new VenueResponseListener(this);
    }
    /**
     * With location off, only the indefinite snackbar with a SETTING action is shown. The map,
     * client and routeLines stay unset. Any exception is swallowed, which also leaves map unset.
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
                Snackbar sn = Snackbar.a(coordinatorLayout, "Please Turn ON GPS Setting", Snackbar.LENGTH_INDEFINITE).a("SETTING", new VenueToggleClickListener(this));
                sn.a(Color.RED);
                View view = sn.a();
                TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
                tv.setTextColor(Color.WHITE);
                sn.b();
            } else {

                routeLines = new ArrayList<>();


                apiClient=new com.google.android.gms.common.api.q(this)
                        .a(com.google.android.gms.drive.a_2.f)
                        .a(com.google.android.gms.drive.a_2.b)
                        .a((com.google.android.gms.common.api.r)this)
                        .a((com.google.android.gms.common.api.s)this)
                        .b();

                com.google.android.gms.maps.d_2.a(this);
                apiClient.connect();
                // Reuses the map fragment already in R.id.map. A new one is added only when none
                // is attached.
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().a(R.id.map);
                if (mapFragment == null) {
                    mapFragment = SupportMapFragment.a();
                    getSupportFragmentManager().a().b(R.id.map, mapFragment).a();
                }

                map = mapFragment.c();
                com.google.android.gms.maps.a_2 zoomvalue=com.google.android.gms.maps.b_2.a(14.0F);
                map.b(zoomvalue);

            }
        }  catch(Exception e){

        }

    }
    /**
     * No action is taken on client connection events.
     */
    @Override
    public void a(Bundle bundle) {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a(ConnectionResult connectionResult) {

    }

    /**
     * Coordinates arrive as decimal strings. A parse failure is swallowed and no route is
     * requested. The route is requested from destination to origin.
     */
    public void requestRoute(String latitude,String longitude,String elatitude,String elongitude) {
        try {
            destination = new LatLng(Double.valueOf(elatitude), Double.valueOf(elongitude));
            origin=new LatLng(Double.valueOf(latitude),Double.valueOf(longitude));
            if (destination != null && origin != null) {
                new com.d.a.h()
                        .a(com.d.a.c_2.DRIVING)
                        .a(this)
                        .a(true)
                        .a(destination,origin)
                        .a()
                        .execute();
            }
        } catch (Exception e) {

        }
        // Runs on every path, so progressDialog must exist. It is created only in the online
        // branch of onCreate.
        progressDialog.dismiss();
    }


    /**
     * Clears the map, centres it on the destination, replaces the previous lines, draws only the
     * first route, then adds end and start markers.
     */
    @Override
    public void a(ArrayList<com.d.a.e_2> routes, int i) {
        try {
            /**
             * Clear the map before drawing the new route
             */
            map.b();
            com.google.android.gms.maps.a_2 update = com.google.android.gms.maps.b_2.a(destination);
            com.google.android.gms.maps.a_2 zoom = com.google.android.gms.maps.b_2.a(16.0F);
            /**
             * Move the map and zoom it
             */
            map.a(update);
            //moves the camera to a zoom level of 16.
            map.b(zoom);

            if (routeLines.size() > 0){
                for (com.google.android.gms.maps.model.f routeLine : routeLines){
                    routeLine.a();
                }
            }
            routeLines = new ArrayList<>();

            //build route lines
            for (int j=0; j<routes.size(); j++)
            {
                // Only j == 0 is drawn, so the width is 10 + 0 * 3 = 10.
                int colorIndex = j % routeColors.length;
                if(j==0) {
                    PolylineOptions options = new PolylineOptions();
                    options.a(getResources().getColor(routeColors[colorIndex]));
                    options.a((float) (10 + (j * 3)));
                    options.a(routes.get(j).a());
                    com.google.android.gms.maps.model.f line = map.a(options);
                    routeLines.add(line);
                }
            }

            MarkerOptions options1 = new MarkerOptions();
            options1.a(destination);

            options1.a(com.google.android.gms.maps.model.b_2.a(R.drawable.end_point));
            map.a(options1);
            MarkerOptions origin1 = new MarkerOptions();
            origin1.a(origin);

            origin1.a(com.google.android.gms.maps.model.b_2.a(R.drawable.start_point));
            map.a(origin1);

            // Records the address pair the map now shows.
            this.lastSourceAddress = sourceAddress;
            this.lastDestinationAddress = destinationAddress;
        } catch (Exception e) {
            e.getMessage();
        }
    }
    public void showGpsDialog() {
        android.support.v7.app.w builder = new android.support.v7.app.w(VenueActivity.this);
        // Setting Dialog Title
        builder.a("GPS is settings");
        // Setting Dialog Message
        builder.b("GPS is not enabled. Please enable the GPS?");
        builder.a(false);
        // On pressing Settings button
        builder.a("Go To Settings",  new LocationSettingsClickListener2(this));
        // On pressing cancel button
        builder.b("Cancel", new LocationCancelClickListener(this));
        // Showing Alert Message
        builder.c();
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 101 blocks the main thread for one second, then restarts this activity, so
        // initLocation checks location again.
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
        getSupportActionBar().b(true);
        getSupportActionBar().a(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new VenueBackClickListener(this));
        addressView=(TextView)findViewById(R.id.txtEventAddress);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new VenueDirectionsClickListener(this));
        // Runs before the venue request is queued, so the map is set up before any response.
        initLocation();

        if (NetworkUtil.isNetworkAvailable(context)) {


            // Not cancelable, so the user waits until requestRoute dismisses it.
            progressDialog= new ProgressDialog(this);
            progressDialog.setMessage("please wait...");
            progressDialog.show();

            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);


            com.a.a.s requestQueue = com.a.a.a.r.a(context);

            Map<String, String> params = new HashMap<String, String>();
            String userId = AppUtils.getPreference(context, "userid");
            params.put("userid", userId);

            // method 1 is POST
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(1,
                    ApiEndpoints.baseUrl+"venue.php",
                    params, createResponseListener(), createErrorListener());
            Log.d("URLS",jsonObjReq.toString());
            requestQueue.a(jsonObjReq);

        } else {

            // Offline, the venue is not loaded at all; only the toast is shown.
            Toast.makeText(context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
        }
    }
	@Override
 	protected void onResume() {
 		super.onResume();
 		MyApp.getInstance().trackScreen("Venue Screen");
 	}
}
