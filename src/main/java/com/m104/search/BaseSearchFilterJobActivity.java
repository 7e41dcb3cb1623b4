/*
 * Finds the user's current city from a single location fix and reverse geocoding, then hands it to
 * subclasses as either a matched area or a list of nearby schools. searchArea and searchSchool
 * record the wanted action in searchAction, check permission and whether location is enabled, and
 * then start searchByCurrentLocation. That Rx chain feeds addresses into onAddressesFound, which
 * branches on searchAction. A missing permission is requested under code 200, and
 * onRequestPermissionsResult re-runs the same search. The pending chain is held in disposables and
 * is cleared on destroy or when onDialogDismissed runs.
 */
package com.m104.search;

import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.manager.location.M104LocationManager;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.FunctionSearcher;
import unnamed.LocationDialogListener;
import unnamed.LocationHelper;
import unnamed.GeocodeHelper;
import unnamed.SchedulerTransformers;
import unnamed.KeyValue;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

public abstract class BaseSearchFilterJobActivity extends BaseActivity implements LocationDialogListener {
    /**
     * Both permissions are requested together under request code 200, which
     * onRequestPermissionsResult matches.
     */
    protected static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    protected Context context;
    protected LocationManager locationManager;
    private M104LocationManager.BoundLocationListener boundLocationListener;
    protected boolean locationRequested = false;
    /**
     * Written before each search and read again after the asynchronous result arrives, so it
     * decides which lookup the geocoded city goes to.
     */
    private String searchAction = "findArea";
    protected int searchMode = 1;
    /**
     * Holds the pending location chain; clearing it disposes that chain so its callbacks no longer
     * run.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The bound listener must exist before any search, since searchByCurrentLocation and
        // stopLocationListening both use it.
        boundLocationListener = M104LocationManager.bind(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissLoadingDialog();
        disposables.clear();
    }

    private void searchByCurrentLocation() {
        // Registers this activity as dismissListener for the lookup only; doFinally resets it on
        // success, error or disposal.
        dismissListener = this;
        showLoadingDialog(R.string.loading_get_location);

        // Remembers the fix so the address callback can use it as well
        final AtomicReference<Location> locationRef = new AtomicReference<>();

        // The fix is taken on the io scheduler, then flatMap reverse-geocodes it after storing it
        // in locationRef for the observer.
        disposables.add(LocationHelper.oneShotLocation(boundLocationListener)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<Location, ObservableSource<List<Address>>>) location -> {
                    locationRef.set(location);
                    return GeocodeHelper.reverseGeocode(BaseSearchFilterJobActivity.this,
                            location.getLatitude(), location.getLongitude());
                })
                .timeout(10L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.applySchedulers())
                .doFinally(() -> {
                    dismissLoadingDialog();
                    dismissListener = null;
                })
                .subscribeWith(createAddressObserver(locationRef)));
    }

    /**
     * onNext pairs each address list with the stored fix; onError stops updates and only reports
     * timeouts, so other errors end silently.
     */
    private DisposableObserver<List<Address>> createAddressObserver(AtomicReference<Location> locationRef) {
        return new DisposableObserver<List<Address>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Stops updates on any error, because the chain may end before the one-shot fix is
                // delivered.
                boundLocationListener.stopUpdates();

                if (e instanceof TimeoutException) {
                    Toast.makeText(BaseSearchFilterJobActivity.this.context, R.string.loading_location_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(List<Address> addresses) {
                // locationRef was set in flatMap before geocoding began, so it holds the fix that
                // produced these addresses.
                onAddressesFound(addresses, locationRef.get());
            }
        };
    }

    @Override
    public void onDialogDismissed() {
        stopLocationListening();
        disposables.clear();
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, R.string.str_location_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void stopLocationListening() {
        dismissListener = null;
        boundLocationListener.stopUpdates();
    }

    @TargetApi(23)
    protected void searchArea() {
        // Stops updates left over from an earlier request before a new one begins.
        stopLocationListening();
        // Set before the permission check, so a later permission grant re-dispatches to this same
        // search.
        searchAction = "findArea";
        if (MainApp.getInstance().hasLocationPermission()) {
            if (LocationHelper.isLocationEnabled(locationManager)) {
                searchByCurrentLocation();
            } else {
                showAlertDialog(R.string.error_title, R.string.disable_location_message, R.string.go_to_setting, null, -1, null);
            }
        } else {
            // callIntent is set alongside the request.
            requestPermissions(LOCATION_PERMISSIONS, 200);
            callIntent = true;
        }
    }

    @TargetApi(23)
    protected void searchSchool() {
        stopLocationListening();
        searchAction = "findSchool";

        if (MainApp.getInstance().hasLocationPermission()) {
            if (LocationHelper.isLocationEnabled(locationManager)) {
                searchByCurrentLocation();
            } else {
                showAlertDialog(R.string.error_title, R.string.disable_location_message, R.string.go_to_setting, null, -1, null);
            }
        } else {
            requestPermissions(LOCATION_PERMISSIONS, 200);
            callIntent = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Rechecks permission through MainApp rather than grantResults; if it is granted,
                // the same search runs again and now passes its own check.
                if (MainApp.getInstance().hasLocationPermission()) {
                    if (searchAction.equals("findArea")) {
                        searchArea();
                    } else if (searchAction.equals("findSchool")) {
                        searchSchool();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.location_permission_rationale), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void onAddressesFound(List<Address> addresses, Location location) {
        // Without a locality on the first address, for example an empty list, nothing happens and
        // no message is shown.
        if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
            String city = addresses.get(0).getLocality();
            switch (searchAction) {
                case "findArea":
                    resolveArea(city);
                    break;
                case "findSchool":
                    searchSchools(city, location);
                    break;
                // searchAction only takes the two values above in this class, so default acts as a
                // fallback to the area lookup.
                default:
                    resolveArea(city);
                    break;
            }
        }
    }

    private void resolveArea(String city) {
        KeyValue keyValue = FunctionSearcher.findFunctionByDescription(this, city);

        // Both parts must be non-empty; key is passed as description and value as locationId.
        if (!TextUtils.isEmpty(keyValue.key) && !TextUtils.isEmpty(keyValue.value)) {
            onLocationResolved(keyValue.key, keyValue.value);
        }
    }

    private void searchSchools(String city, Location location) {
        List<KeyValue> result = FunctionSearcher.findNearbySchools(this, city, location);
        // A null or empty result produces no callback.
        if (result != null && result.size() > 0) {
            onSchoolsFound(result);
        }
    }

    /**
     * Called only after the current city matched an entry with a non-empty key and value.
     */
    protected abstract void onLocationResolved(String description, String locationId);

    /**
     * Receives a non-empty list of nearby schools.
     */
    protected abstract void onSchoolsFound(List<KeyValue> schools);
}
