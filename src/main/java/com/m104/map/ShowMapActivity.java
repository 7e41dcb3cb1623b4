/*
 * Shows one location as a marker on a map and lets the user hand that point to an external map
 * app. The point comes from "lat"/"lon" extras, or from geocoding the "address" extra when they
 * are absent or empty. The map arriving through onMapReady, the geocode result and the Play
 * services connection each call updateMarker. That method does nothing until both the map and
 * non-zero coordinates exist, so whichever of these finishes last draws the marker. The geocode
 * subscription lives in subscriptions until onDestroy disposes it, and onResume/onPause record
 * this screen in app-wide state.
 */
package com.m104.map;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import unnamed.GeocodeHelper;
import unnamed.SchedulerTransformers;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.LogUtils;

public class ShowMapActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created in onCreate; onResume sends a screen view through it and onDestroy stops it.
     */
    protected GoogleAnalyticsTracker tracker;
    private GoogleApiClient apiClient;
    private ImageView backButton;
    private ImageButton navigateButton;
    private String address;
    private GoogleMap googleMap;
    private TextView companyNameView;
    private TextView addressView;
    private double latitude;
    private double longitude;
    private Context activityContext;
    /**
     * Neither request code is used elsewhere here except errorDialogRequestCode, which
     * checkPlayServices passes to the resolution dialog.
     */
    private static int mapRequestCode = 200;
    private static int errorDialogRequestCode = 300;
    private ImageView noNetworkView;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        tracker = new GoogleAnalyticsTracker(this);
        initViews();

        // The API client is built only when Play services report SUCCESS; otherwise
        // checkPlayServices may already have shown its resolution dialog.
        if (checkPlayServices()) {
            buildApiClient();
        }
        initMapFragment();
        // Picks the coordinate source. Both extras missing means geocoding the address. Both
        // present with at least one empty, for example lat "25.03" and lon "", also means
        // geocoding. Otherwise both strings are parsed as doubles.
        if (getIntent().getStringExtra("lat") == null && getIntent().getStringExtra("lon") == null) {
            address = getIntent().getStringExtra("address");
            loadAddress();
        } else if (getIntent().getStringExtra("lat") != null && getIntent().getStringExtra("lon") != null
                && ("".equals(getIntent().getStringExtra("lat")) || "".equals(getIntent().getStringExtra("lon")))) {
            address = getIntent().getStringExtra("address");
            loadAddress();
        } else {
            latitude = Double.parseDouble(getIntent().getStringExtra("lat"));
            longitude = Double.parseDouble(getIntent().getStringExtra("lon"));
            // If the map has not been delivered yet, updateMarker returns early and the parsed
            // coordinates wait in the fields until onMapReady calls it again.
            updateMarker();
        }
        // The geocode callbacks and the navigate toast read this field, and they run on the main
        // thread after onCreate returns.
        activityContext = this;
    }

    private void initViews() {
        noNetworkView = (ImageView) findViewById(R.id.iv_noNetworkBar);
        backButton = (ImageView) findViewById(R.id.iv_map_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        navigateButton = (ImageButton) findViewById(R.id.navigate_btn);
        navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same point is used both as the geo position and as the query so the
                // receiving app pins it. For example, 25.0 and 121.5 give
                // "geo:25.0,121.5?q=25.0,121.5".
                Uri navigationURI = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
                Intent intent = new Intent(Intent.ACTION_VIEW, navigationURI);
                // The first attempt targets the named Maps activity. If it is not installed, the
                // fallback lets any app that handles geo URIs open the point, and a toast appears
                // only when no app can.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, navigationURI);
                        startActivity(unrestrictedIntent);
                    } catch (ActivityNotFoundException innerEx) {
                        Toast.makeText(activityContext, R.string.couldnt_open_maps, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Stays disabled until updateMarker has a real position, so the button never sends the
        // fields' initial 0,0.
        navigateButton.setEnabled(false);
        companyNameView = (TextView) findViewById(R.id.tv_company_name);
        companyNameView.getPaint().setFakeBoldText(true);
        addressView = (TextView) findViewById(R.id.tv_map_address);

        companyNameView.setText(getIntent().getStringExtra("comName"));
        addressView.setText(getIntent().getStringExtra("address"));
    }

    private void initMapFragment() {
        try {
            // Once onMapReady has stored a map, repeated calls from onResume request nothing more.
            if (googleMap == null) {
                LogUtils.debug(getClass().getSimpleName(), "using getFragmentManager");
                final SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(ShowMapActivity.this, getString(R.string.warning_of_location), Toast.LENGTH_SHORT).show();
        }
    }

    private synchronized void buildApiClient() {
        // Create an instance of GoogleAPIClient.
        try {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                    .addApi(LocationServices.API).build();
        } catch (SecurityException e) {
            Toast.makeText(ShowMapActivity.this, getString(R.string.warning_of_location), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only for SUCCESS. Every other result returns false, and only user-resolvable
     * errors also show the platform's fix-it dialog.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(result)) {
                googleApi.getErrorDialog(this, result, errorDialogRequestCode).show();
            }

            return false;
        }

        return true;
    }

    private void loadAddress() {
        showLoadingDialog(R.string.loadingAddress);
        // The geocode gets a 10 second timeout and runs off the main thread, with results
        // delivered back on it. doFinally hides the loading dialog after success, error or
        // disposal. A timeout shows the network warning and any other error shows the generic
        // process warning.
        subscriptions.add(GeocodeHelper.geocodeAddress(this, address).timeout(10L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.<List<Address>>ioToMain()).doFinally(() -> hideLoadingDialog())
                .subscribeWith(new DisposableObserver<List<Address>>() {
                    @Override
                    public void onNext(List<Address> value) {
                        showAddresses(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (error instanceof TimeoutException) {
                            Toast.makeText(activityContext, getString(R.string.warning_of_network), Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(activityContext, getString(R.string.warning_of_process), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void updateMarker() {
        // Both coordinate fields start at 0, so a zero value is taken as not yet known. The marker
        // is placed only after the map and both coordinates are present, and since any of three
        // callbacks may call this first, the early return keeps the order free.
        if (googleMap == null || latitude == 0 || longitude == 0) {
            return;
        }
        LatLng gps = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(gps));
        // Zoom level 15 centres the camera closely on the single marker.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(gps, 15);
        googleMap.moveCamera(cameraUpdate);
        // The navigate button is shown and enabled only here, after a marker exists.
        navigateButton.setVisibility(View.VISIBLE);
        navigateButton.setEnabled(true);
    }

    @Override
    public void onConnected(Bundle bundle) {
        LogUtils.error("onConnected", "onConnected");
        updateMarker();
    }

    @Override
    public void onConnectionSuspended(int i) {
        LogUtils.error("onConnectionSuspended", "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only SERVICE_MISSING is shown to the user; other error codes are only logged.
        if (connectionResult.getErrorCode() == ConnectionResult.SERVICE_MISSING) {
            Toast.makeText(this, R.string.google_play_service_missing, Toast.LENGTH_LONG).show();
        }
        LogUtils.error("onConnectionFailed", "onConnectionFailed");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first non-null map is stored, so later deliveries from onResume's
        // initMapFragment do not replace it.
        if (googleMap != null && this.googleMap == null) {
            this.googleMap = googleMap;
            if (checkPlayServices()) {
                updateMarker();
            }

            // setMyLocationEnabled throws SecurityException without a location permission, so it
            // is only called, to keep the layer off, when fine or coarse permission is held.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.googleMap.setMyLocationEnabled(false);

                this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {

                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tracker.stopTrack();
        // Disposing cancels a pending geocode so its callbacks do not run against a destroyed
        // activity.
        subscriptions.dispose();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = ShowMapActivity.class;

        if (NetworkUtil.isNetworkAvailable(this)) {
            // The update check runs at most once per app process, guarded by isEvaluationShown. It
            // also needs the last paused screen to be this one, meaning no other activity paused
            // between this screen's pause and resume.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                new UpdateCheckTask(this).execute(new Map[]{(Map) null});
            }

            noNetworkView.setVisibility(View.GONE);

        } else {
            noNetworkView.setVisibility(View.VISIBLE);
        }

        tracker.sendScreenView("map");
        // Re-requests the map only while none is stored, for example if the fragment was missing
        // at onCreate.
        initMapFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainApp.getInstance().lastActivityClass = ShowMapActivity.class;
    }

    private void showAddresses(List<Address> addresses) {
        // An empty or null geocode result shows the network warning; otherwise only the first
        // address is used.
        if (addresses == null || addresses.size() == 0) {
            Toast.makeText(activityContext, getString(R.string.warning_of_network), Toast.LENGTH_LONG).show();
        } else {
            Address location = addresses.get(0);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            updateMarker();
        }
    }
}
