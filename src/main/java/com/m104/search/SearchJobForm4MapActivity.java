/*
 * Shows jobs on a Google map around a chosen point and lists the jobs of a tapped marker cluster
 * in a horizontal strip. The point comes from the fused location client, a geocoded address or the
 * current camera target. moveToLocation centers the camera, draws the distance circle and installs
 * the camera listener, after which each camera change schedules a delayed bounding-box search
 * whose results become cluster markers. Tapping a cluster fills jobItems and requests job details
 * ten job numbers at a time as the strip is scrolled. The filter screen returns keywords, role,
 * area, category and distance, which reset the map and pick the next locating path; the inherited
 * query map is shared by both request builders, so each rewrites the keys it sends.
 */
package com.m104.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.services.MapService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.job.MapSearchJobs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.m104.BaseActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.HorizontalListView;
import com.m104.map.MapSelectionActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import unnamed.MapSearchJobAdapter;
import unnamed.SqlDatabase;
import unnamed.PreferencesHelper;
import unnamed.ErrorAwareCallBack;
import unnamed.GeocodeHelper;
import unnamed.JobMarkerItem;
import unnamed.JobClusterRenderer;
import unnamed.SchedulerTransformers;
import unnamed.DensityUtil;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.LogUtils;
import unnamed.ApiConfig;
import unnamed.RequestEncoder;

/**
 * The activity itself is registered as the location, map, cluster and Play services listener, so
 * every callback below runs on this one instance and shares its fields.
 */
@SuppressLint({"CutPasteId", "InflateParams", "InlinedApi", "WorldReadableFiles"})
public class SearchJobForm4MapActivity extends BaseActivity implements LocationListener,
        OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<JobMarkerItem>,
        ClusterManager.OnClusterInfoWindowClickListener<JobMarkerItem>,
        ClusterManager.OnClusterItemClickListener<JobMarkerItem>,
        ClusterManager.OnClusterItemInfoWindowClickListener<JobMarkerItem>,
        GoogleMap.OnCameraChangeListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    // Requested together under request code 200, which onRequestPermissionsResult matches; only
    // the first grant result is checked there.
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    // Delay in milliseconds between the last camera change and the search. Being static, a value
    // parsed in onCreate stays for later instances, and a parse failure keeps whatever value was
    // held before.
    public static long refreshDelay = 1000;
    // Request codes matched in onActivityResult: 200 for the filter screen, 300 for the Play
    // services error dialog.
    private static int mapSelectRequestCode = 200;
    private static int playServicesRequestCode = 300;
    // Static handler shared by all instances; onCameraChange removes every pending callback on it
    // before posting searchRunnable, so only the latest camera position is searched.
    private static Handler handler = new Handler();
    private GoogleMap map;
    // Set true once a cluster or an info window is tapped so later camera moves stop triggering
    // searches; a filter result resets it to false.
    public boolean clickItem = false;
    private GoogleApiClient apiClient;
    // Center of the search: distance filtering in addJobMarkers measures from it, and
    // onCameraChange only schedules searches while it is non-null.
    private LatLng currentLatLng;
    // Filter values sent with each search; area starts at 99999998, the only code under which
    // onResume connects the location client and isLocationReady checks the providers.
    private String role = "1";
    private String keywords = "";
    private String area = "99999998";
    private String areaDesc = "";
    private String category = "";
    private String categoryDesc = "";
    // Search radius in meters, converted from the kilometre value the filter screen returns; 0
    // turns off both the marker distance filter and the circle clamp in searchVisibleArea.
    private double distance = 0;
    // Added to every latitude and longitude of the bounding box in searchVisibleArea before
    // sending.
    private int boundsPadding = 180;
    private String pageName = "search_map";
    private int listPadding = 0;
    // Paging state for the cluster list: loadedCount is how many jobItems have had details
    // requested, pageIndex how many detail requests were made since the last cluster tap.
    private int loadedCount = 0;
    private int pageIndex = 0;
    private int zoomLevel = 15;
    // True while a detail page request is in flight, so the scroll listener does not start a
    // second one.
    private boolean loadingMore;
    private LatLng visibleTopLeft;
    private LatLng visibleBottomRight;

    private Button backButton;
    private Button filterButton;
    private TextView emptyView;
    private ClusterManager<JobMarkerItem> clusterManager;
    private CompositeDisposable disposables = new CompositeDisposable();
    // Posted with a delay by onCameraChange; searchVisibleArea reads the map projection, so it
    // needs map to be set by then.
    private Runnable searchRunnable = new Runnable() {
        public void run() {
            //call MAP搜尋rest API
            searchVisibleArea();
        }
    };

    // Markers of the tapped cluster with star jobs first; loadNextJobPage reads job numbers from
    // it by index.
    private List<JobMarkerItem> jobItems;
    private RelativeLayout listContainer;
    private HorizontalListView jobListView;
    private MapSearchJobAdapter jobAdapter;
    private ProgressBar progressBar;
    // North-west and south-east points on the search circle computed by drawSearchCircle;
    // searchVisibleArea clamps the bounding box to them and clearMapState resets them to null.
    private LatLng leftTopLatLng;
    private LatLng rightBottomLatLng;
    private Circle searchCircle;
    private LocationRequest locationRequest;
    // Most accurate fix seen so far; onLocationTimeout shows the failure alert only while it is
    // still null.
    private Location bestLocation;
    // Extra list entry inserted by showSearchResults; the item click handler opens a URL for it
    // instead of job details.
    private MapSearchJobs.MapSearchJob eventItem;

    protected int getLayoutId() {
        return R.layout.activity_search_job_form4_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        readIntentExtras(getIntent());
        // requestTimeoutShort must parse as a long; any failure, including a null value, leaves
        // refreshDelay unchanged.
        try {
            String delay = MainApp.getInstance().requestTimeoutShort;
            refreshDelay = Long.valueOf(delay);
        } catch (Exception e) {
            //ignore here
        }
        LogUtils.error("delay", "" + refreshDelay);
        if (isPlayServicesAvailable()) {
            buildApiClient();
            findViews();
            setupListView();
        }
        if (MainApp.getInstance().hasLocationPermission()) {
            createLocationRequest();
        } else {
            requestPermissions(locationPermissions, 200);
            callIntent = true;
        }

        // initMap also calls setupListView, so the scroll listener is set a second time with the
        // same logic.
        initMap();
        initDefaultJob();
    }

    private void initDefaultJob() {
        // Type 1 marks this as a non-job entry; the list click handler only opens job details for
        // type 0.
        eventItem = new MapSearchJobs.MapSearchJob();
        eventItem.setType(1);
    }

    // Views are looked up once here; outside setupListView they are used without null checks.
    private void findViews() {
        jobListView = (HorizontalListView) findViewById(R.id.list_content);
        listContainer = (RelativeLayout) findViewById(R.id.content_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        backButton = (Button) findViewById(R.id.btnBack);
        filterButton = (Button) findViewById(R.id.btn_filter);
        emptyView = (TextView) findViewById(R.id.empty_text);

    }

    private void setupListView() {

        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        if (filterButton != null) {
            filterButton.setVisibility(View.VISIBLE);
        }
        // Rebuilt from zero on each call so the second setupListView call does not double it; each
        // term converts a dp value to pixels and back through DensityUtil.
        listPadding = 0;
        listPadding += DensityUtil.toDip(this, DensityUtil.toPixel(this, 16.0F));
        listPadding += DensityUtil.toDip(this, DensityUtil.toPixel(this, 14.0F));
        listPadding += DensityUtil.toDip(this, DensityUtil.toPixel(this, 14.0F));
        listPadding += DensityUtil.toDip(this, DensityUtil.toPixel(this, 14.0F));
        listPadding += DensityUtil.toDip(this, DensityUtil.toPixel(this, 14.0F));

        if (jobListView != null) {
            jobListView.setOnScrollView(new HorizontalListView.OnScrollViewListener() {
                @Override
                public void onScrollView(AdapterView<?> view, int firstVisibleItem) {
                    LogUtils.error("OnScrollView", firstVisibleItem + "");
                    // Paging only applies to clusters of more than 10 jobs; smaller clusters are
                    // loaded whole by the first loadNextJobPage call in onClusterClick.
                    if (!loadingMore && jobAdapter != null && jobItems != null && jobItems.size() > 10) {
                        // pageIndex <= size / 10 caps the number of pages: with 25 jobs size / 10
                        // is 2, so after the first page (pageIndex 1) two more loads are allowed,
                        // covering items 10-19 and 20-24, and then pageIndex 3 stops further
                        // loads.
                        if (pageIndex <= jobItems.size() / 10) {
                            // 接近清單尾端時載入下一頁
                            if (jobAdapter.getCount() - firstVisibleItem < 4) {
                                // Fires when fewer than 4 items remain from the first visible one:
                                // with 10 items shown and item 7 first visible, 10 - 7 = 3
                                // triggers the next page. The flag is set before the request so
                                // further scroll events wait for its callback.
                                loadingMore = true;
                                loadNextJobPage();
                            }
                        }
                    }
                }
            });
        }
    }

    private void initMap() {
        // Returns early once onMapReady has stored the map; otherwise the fragment delivers the
        // map asynchronously, so map and getMap stay null until onMapReady runs.
        try {
            if (map != null) {
                return;
            }
            LogUtils.debug(getClass().getSimpleName(), "using getFragmentManager");
            SupportMapFragment fragMan = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            if (fragMan != null) {
                fragMan.getMapAsync(this);
            }
        } catch (SecurityException e) {
            Toast.makeText(SearchJobForm4MapActivity.this, getString(R.string.permission_warning), Toast.LENGTH_SHORT).show();
        }

        setupListView();
    }

    protected GoogleMap getMap() {
        initMap();
        return map;
    }

    /**
     * @param searchJobList 將搜尋回來的list,以地圖的圖標顯示
     */
    private void addJobMarkers(List<MapSearchJobs.MapSearchJob> searchJobList) {
        //Show all jobs on the map
        int i = 0;
        // The cluster manager is created once with JobClusterRenderer and reused; later calls only
        // clear its items, so each search replaces all markers.
        if (clusterManager != null) {
            clusterManager.clearItems();
        } else {
            clusterManager = new ClusterManager<>(this, getMap());
            clusterManager.setRenderer(new JobClusterRenderer(context, getMap(), clusterManager));
        }

        // The map's idle, marker and info window listeners are handed to the cluster manager on
        // every call so it can recluster and route clicks to this activity's cluster callbacks.
        getMap().setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) clusterManager);
        getMap().setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
        getMap().setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) clusterManager);

        clusterManager.setOnClusterClickListener((ClusterManager.OnClusterClickListener<JobMarkerItem>) this);
        clusterManager.setOnClusterInfoWindowClickListener((ClusterManager.OnClusterInfoWindowClickListener<JobMarkerItem>) this);
        clusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<JobMarkerItem>) this);

        clusterManager.setOnClusterItemInfoWindowClickListener((ClusterManager.OnClusterItemInfoWindowClickListener<JobMarkerItem>) this);
        LogUtils.error("size", "" + clusterManager
                .getMarkerCollection().getMarkers().size());
        List<JobMarkerItem> items = new ArrayList<>();
        // A job is kept when no distance limit is set or when it lies within distance meters of
        // currentLatLng; a LAT or LON that fails to parse, or a null currentLatLng while a limit
        // is set, throws inside the try and drops only that job.
        for (MapSearchJobs.MapSearchJob searchJob : searchJobList) {
            try {
                if (distance == 0 || distanceBetween(currentLatLng, new LatLng(Double.valueOf(searchJob.getLAT()),
                        Double.valueOf(searchJob.getLON()))) < distance) {
                    items.add(new JobMarkerItem(searchJob));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*新增 google track*/
            if (i == 0) {
                // The counter only rises on a star job, so the star screen view is sent at most
                // once per call, for the first star job in the list whether or not that job passed
                // the distance filter.
                if ("1".equals(searchJob.getISSTAR())) {
                    i++;
                    gaUtil.sendScreenView("star_map_page");
                }
            }
        }

        // cluster must follow addItems for the new set of items to be drawn.
        clusterManager.addItems(items);
        clusterManager.cluster();
    }

    @Override
    public void onStop() {
        // Pairs with onResume, which reconnects only while the area is 99999998 and no center is
        // known yet.
        super.onStop();
        LogUtils.error("onStop", "onStop");
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
        dismissLoadingDialog();
    }

    public void onClick(View v) {
        // Handles the back, filter and close buttons by view id; the filter result comes back in
        // onActivityResult under mapSelectRequestCode.
        switch (v.getId()) {
            case R.id.btnBack:
                /*新增 google track*/
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_SearchBack, R.string.ga_event_job_map);
                onBackPressed();
                break;
            case R.id.btn_filter:
                /*新增 google track*/
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_Filter, R.string.ga_event_job_map);
                Intent intent = new Intent(SearchJobForm4MapActivity.this,
                        MapSelectionActivity.class);
                intent.putExtra("kws", keywords);
                intent.putExtra("role", role);
                intent.putExtra("area", area);
                intent.putExtra("area_desc", areaDesc);
                intent.putExtra("cat", category);
                intent.putExtra("cat_desc", categoryDesc);
                // distance is held in meters but sent in kilometres: 3000 becomes the string
                // "3.0".
                intent.putExtra("distance", distance / 1000 + "");
                startActivityForResult(intent, mapSelectRequestCode);
                break;
            case R.id.btn_close:
                /*新增 google track*/
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_close, R.string.ga_event_job_map);
                // Only the list strip is hidden; markers and circle stay on the map.
                listContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.error("onPause", "onPause");
        // Recording this class lets the update check in onResume tell whether the last paused
        // activity was this one.
        MainApp.getInstance().lastActivityClass = getClass();
        removeLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.error("onStart", "onStart");
    }

    /**
     * 確認GPS開啟狀態,未開啟回false
     */
    private boolean isLocationReady() {
        // Only the 99999998 area needs a device location; every other area returns true without
        // checks. Without permission it returns false silently, and with both the GPS and network
        // providers off it shows a dialog whose positive button opens the system location
        // settings.
        if (area.equals("99999998")) {
            if (!MainApp.getInstance().hasLocationPermission()) {
                return false;
            }

            if (!isLocationEnabled()) {
                dismissAlerDialog();
                showAlertDialog("提醒", "尚未開啟gps",
                        R.string.global_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 開啟系統的定位設定頁
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        },
                        R.string.global_no, null);

                return false;
            }
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.error("onResume", "onResume");
        /*新增 google track*/
        GoogleAnalyticsTracker.getInstance().sendScreenViewByResId(R.string.ga_page_search_map);
        initMap();
        // The client connects only when the area is 99999998, no center is known and
        // isLocationReady passes; onConnected then finds the location.
        if (apiClient != null && !apiClient.isConnected() && "99999998".equals(area) && currentLatLng == null) {
            if (isLocationReady()) {
                apiClient.connect();
            }
        }

        //call app 更新檢查
        MainApp.getInstance().currentActivityClass = this.getClass();
        if (NetworkUtil.isNetworkAvailable(this)) {
            // app 版本是否需評估
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass
                    && !callIntent && !MainApp.getInstance().isEvaluationShown) {
                // The check starts only when the network is up, the last paused activity was this
                // class, no permission prompt was just raised and isEvaluationShown is false;
                // setting the flag first makes later resumes skip it while it stays true.
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.global_text_loading);
                UpdateCheckTask task = new UpdateCheckTask(SearchJobForm4MapActivity.this);
                task.execute(new Map[]{null});
            }

        }

        // Cleared at the end so only the resume right after a permission prompt skips the check.
        callIntent = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels the location timeout timer and any geocoding still
        // running, so their callbacks do not reach a destroyed activity.
        disposables.dispose();

    }

    // Nothing is saved, and because super is not called the framework's own view and fragment
    // state is not stored either.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    // Builds but does not connect the client; connecting happens in onResume or after the Play
    // services dialog returns OK.
    private synchronized void buildApiClient() {
        try {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                    .addApi(LocationServices.API)
                    .build();
        } catch (SecurityException e) {
            Toast.makeText(SearchJobForm4MapActivity.this, getString(R.string.permission_warning), Toast.LENGTH_SHORT).show();
        }
    }

    private void createLocationRequest() {
        try {
            // Asks for high accuracy fixes every 5 seconds, accepting them as often as every
            // second; onConnected passes this request to requestLocationUpdates.
            locationRequest = LocationRequest.create();
            locationRequest.setFastestInterval(1000L);

            locationRequest.setInterval(5000L);

            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } catch (SecurityException e) {
        }
    }

    /**
     * 來確認是否有GPS或Network定位 : true
     */
    private boolean isLocationEnabled() {
        // Returns true when at least one of the GPS and network providers is enabled.
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!gpsEnabled && !networkEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        LogUtils.error("onConnected", "onConnected");
        // A cached fix is used directly when its accuracy is within 500 m and it is at most 120000
        // ms old, e.g. a fix taken 90 seconds ago with 40 m accuracy; otherwise live updates start
        // and a 60 second timer calls onLocationTimeout.
        if (MainApp.getInstance().hasLocationPermission() && isPlayServicesAvailable()) {
            showLoadingDialog(R.string.global_locate);

            // The age bound that rejects old fixes is the two-minute window on the next line;
            // getBestLastKnownLocation only compares the fix time with 300000 ms since the epoch.
            bestLocation = getBestLastKnownLocation(500f, 300000L);

            if (bestLocation != null && bestLocation.getAccuracy() <= 500f && bestLocation.getTime() >= System.currentTimeMillis() - 120000) {
                LogUtils.error("onConnected", "has mBestReading");
                currentLatLng = new LatLng(bestLocation.getLatitude(), bestLocation.getLongitude());
                moveToLocation(currentLatLng);
                removeLocationUpdates();
                hideLoadingDialog();
            } else {
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, SearchJobForm4MapActivity.this);

                    // The timer sits in disposables so onDestroy cancels it; it is not cancelled
                    // when a fix arrives, and onLocationTimeout then only stops updates and hides
                    // the dialog.
                    disposables.add(Observable.timer(60000L, TimeUnit.MILLISECONDS)
                            .compose(SchedulerTransformers.<Long>ioToMain())
                            .subscribeWith(new DisposableObserver<Long>() {
                                @Override
                                public void onNext(Long tick) {
                                    onLocationTimeout();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            }));
                } catch (SecurityException e) {
                    Toast.makeText(SearchJobForm4MapActivity.this, getString(R.string.permission_warning), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        LogUtils.error("onConnectionSuspended", "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Only a missing Play services install gets a toast; other failure codes are only logged.
        if (result.getErrorCode() == ConnectionResult.SERVICE_MISSING) {
            Toast.makeText(this, R.string.access_no_network_tip, Toast.LENGTH_LONG)
                    .show();
        }
        LogUtils.error("onConnectionFailed", "onConnectionFailed");
    }

    @Override
    public void onLocationChanged(Location location) {
        LogUtils.error("onLocationChanged", "onLocationChanged");
        // A fix replaces bestLocation when none is held yet or when it is more accurate. Whatever
        // its accuracy, the method then centers on bestLocation, saves it and stops updates, so
        // the first callback ends live tracking.
        if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
            bestLocation = location;
            if (bestLocation.getAccuracy() < 25) {
                removeLocationUpdates();
            }
        }
        currentLatLng = new LatLng(bestLocation.getLatitude(), bestLocation.getLongitude());
        // Saved so a later onMapReady can center the camera when no recent cached fix exists.
        PreferencesHelper.getInstance().setMyLocation(currentLatLng);
        moveToLocation(currentLatLng);
        removeLocationUpdates();
        hideLoadingDialog();
    }

    private boolean isPlayServicesAvailable() {
        boolean isAvailable = true;

        // A user-resolvable error shows Google's dialog under request code 300, answered in
        // onActivityResult. Any non-success code returns false, so onCreate skips building the
        // client and views.
        final GoogleApiAvailability availibility = GoogleApiAvailability.getInstance();
        final int result = availibility.isGooglePlayServicesAvailable(this);

        if (result != ConnectionResult.SUCCESS) {
            if (availibility.isUserResolvableError(result)) {
                availibility.getErrorDialog(this, result,
                        playServicesRequestCode).show();
            }
            isAvailable = false;
        }

        return isAvailable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mapSelectRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A filter result resets the map: the list is hidden, all markers and the circle
                // are cleared, and clickItem is reset so camera moves search again.
                listContainer.setVisibility(View.GONE);
                clearMapState();
                clickItem = false;
                //選完filter項目回填在各數值：
                keywords = data.getStringExtra("kws");
                area = data.getStringExtra("area");
                areaDesc = data.getStringExtra("area_desc");
                category = data.getStringExtra("cat");
                categoryDesc = data.getStringExtra("cat_desc");
                role = data.getStringExtra("role");
                // The returned distance must be an integer string of kilometres: "5" gives 5000
                // meters, and anything else throws NumberFormatException.
                distance = Integer.valueOf(data.getStringExtra("distance")) * 1000;

                // 99999998 clears the center so the next onResume reconnects the client and
                // locates the device; the location request is rebuilt, or permission is asked
                // again.
                if ("99999998".equals(area)) {
                    currentLatLng = null;
                    if (MainApp.getInstance().hasLocationPermission()) {
                        createLocationRequest();
                    } else {
                        requestPermissions(locationPermissions, 200);
                        callIntent = true;
                    }
                } else if ("99999996".equals(area)) {	//當地址非選目前位置類型
                    // When the user has a POSTNUM it is looked up in the local database and its
                    // description replaces areaDesc before geocoding.
                    if (MainApp.getInstance().currentUser.getPOSTNUM() != null) {
                        //用 areaDesc 執行geocodeAddress 函式，來定位具體區域地點
                        areaDesc = getFunctionDescript(MainApp.getInstance().currentUser.getPOSTNUM());
                    }
                    geocodeAddress(areaDesc);
                } else if ("99999994".equals(area)) {
                    // The current camera target becomes the center; with no map yet currentLatLng
                    // stays as it was and moveToLocation does nothing.
                    if (map != null) {
                        // 來獲取當前座標
                        currentLatLng = map.getCameraPosition().target;
                    }
                    // 用當前座標顯示當地地圖
                    moveToLocation(currentLatLng);
                } else {
                    // Any other area is located by geocoding its description.
                    geocodeAddress(areaDesc);
                }
            }
        } else if (requestCode == playServicesRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // When onCreate skipped setup because Play services were missing, it is done here
                // once they are installed.
                if (apiClient == null) {
                    buildApiClient();
                    findViews();
                    setupListView();
                }
                if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                    apiClient.connect();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Declining the Play services dialog ends the screen.
                Toast.makeText(this, "Google Play Services must be installed.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void updateCircle(LatLng latLng) {
        // Only one circle exists at a time; the old one is removed before a new one is drawn and
        // its corner points recomputed.
        if (searchCircle != null) {
            searchCircle.remove();
        }
        searchCircle = drawSearchCircle(latLng);
    }

    private void moveToLocation(LatLng location) {
        // Does nothing before onMapReady. The camera change listener is installed only here, so
        // searches start only after the first centering; the zoom is zoomLevel, 15.
        if (map != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, zoomLevel);
            map.moveCamera(update);
            updateCircle(location);
            map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    SearchJobForm4MapActivity.this.onCameraChange(cameraPosition);
                }
            });
        }
    }

    private void searchVisibleArea() {
        progressBar.setVisibility(View.VISIBLE);
        double leftLat, rightLat, bottomLon, topLon;
        // 用 map 顯示 地理座標
        // 左上角座標
        visibleTopLeft = map.getProjection().getVisibleRegion().farLeft;

        // 右下角座標
        visibleBottomRight = map.getProjection().getVisibleRegion().nearRight;

        // Each corner coordinate is shifted by boundsPadding (180) before use: a latitude of 25.0
        // becomes 205.0. The circle corners below get the same shift, so mixed values stay on one
        // scale.
        leftLat = visibleTopLeft.latitude + boundsPadding;// 上緯度
        bottomLon = visibleTopLeft.longitude + boundsPadding;// 左經度
        rightLat = visibleBottomRight.latitude + boundsPadding;// 下緯度
        topLon = visibleBottomRight.longitude + boundsPadding;// 右經度

        // With a circle drawn and a distance limit set, the box is clamped to the circle: a
        // visible top-left lying north-west of the circle's north-west point (heading from it
        // between -90 and 0 degrees) is replaced by that point, and a bottom-right south-east of
        // the circle's south-east point (heading between 90 and 180) likewise.
        if (leftTopLatLng != null && rightBottomLatLng != null && distance != 0) {
            double leftTopHeading = SphericalUtil.computeHeading(leftTopLatLng, visibleTopLeft);

            boolean mustLeftTopChange = (leftTopHeading > -90 && leftTopHeading < 0);
            LogUtils.error("leftTopHeading", leftTopHeading + " mustLeftTopChange : " + mustLeftTopChange);

            double rightBottomHeading = SphericalUtil.computeHeading(rightBottomLatLng, visibleBottomRight);
            boolean mustRightBottomChange = (rightBottomHeading > 90 && rightBottomHeading < 180);
            LogUtils.error("rightBottomHeading", rightBottomHeading + " mustRightBottomChange : " + mustRightBottomChange);

            if (mustLeftTopChange) {
                leftLat = leftTopLatLng.latitude + boundsPadding;// 上緯度
                bottomLon = leftTopLatLng.longitude + boundsPadding;// 左經度
            }

            if (mustRightBottomChange) {
                rightLat = rightBottomLatLng.latitude + boundsPadding;// 下緯度
                topLon = rightBottomLatLng.longitude + boundsPadding;// 右經度
            }
        }

        // After both swaps leftLat holds the smaller latitude and topLon the smaller longitude, so
        // left_lat/left_lon name the minimum corner and right_lat/right_lon the maximum; latitudes
        // 205.1 and 204.9 are sent as 204.9 and 205.1.
        if (leftLat > rightLat) {
            double data = leftLat;
            leftLat = rightLat;
            rightLat = data;
        }
        if (topLon > bottomLon) {
            double data = bottomLon;
            bottomLon = topLon;
            topLon = data;
        }

        // query is shared with loadNextJobPage, which clears it; keys that may be absent (kws,
        // cat) are removed explicitly so values from an earlier search do not carry over.
        query.put("taskName", "searchJob");
        query.put("left_lat", "" + leftLat);
        query.put("left_lon", "" + topLon);
        query.put("right_lat", "" + rightLat);
        query.put("right_lon", "" + bottomLon);
        query.put("device_type", "1");
        query.put("app_version", MainApp.getInstance().appVersionName);
        if ("".equals(keywords)) {
            if (query.containsKey("kws")) {
                query.remove("kws");
            }
        } else {
            query.put("kws", keywords);
        }
        query.put("role", role);
        if (!TextUtils.isEmpty(category) && !"0".equals(category)) {
            query.put("cat", category);
        } else {
            query.remove("cat");
        }

        String newArea = area;

        // These four area codes are sent as an empty area, leaving the bounding box as the only
        // location constraint.
        if ("99999998".equals(area) || "99999996".equals(area)
                || "99999995".equals(area) || "99999994".equals(area)) {
            newArea = "";

        }

        query.put("area", newArea);

        requestSearchJobs(query);

    }


    // Builds a comma-separated list of job numbers for the next detail page. Above 10 items it
    // takes up to 10 from loadedCount onward: with 25 items successive calls cover indexes 0-9,
    // 10-19 and 20-24, ending with loadedCount 25. With 10 or fewer items all numbers are sent at
    // once and loadedCount stays 0.
    private void loadNextJobPage() {

        String jobNos = "";
        if (jobItems.size() > 10) {

            int loadSize = 0;
            if (loadedCount + 10 > jobItems.size()) {
                loadSize = jobItems.size();
            } else {
                loadSize = loadedCount + 10;
            }

            for (int i = 0 + loadedCount; i < loadSize; i++) {

                if (jobNos.length() != 0) {
                    jobNos += "," + jobItems.get(i).getJob().getJOBNO();
                } else {
                    jobNos += jobItems.get(i).getJob().getJOBNO();
                }

            }

            loadedCount = loadSize;
        } else {

            for (JobMarkerItem item : jobItems) {

                if (jobNos.length() != 0) {
                    jobNos += "," + item.getJob().getJOBNO();
                } else {
                    jobNos += item.getJob().getJOBNO();
                }
            }
        }

        // pageIndex counts requests, so the first page after a cluster tap runs with pageIndex 1,
        // which showSearchResults checks before inserting the event item.
        pageIndex += 1;
        // Clearing drops the bounding-box keys of the last search; searchVisibleArea puts them
        // back on its next run.
        query.clear();
        query.put("taskName", "searchJobDetail");
        query.put("joblist", jobNos);
        query.put("device_type", "1");
        query.put("app_version", MainApp.getInstance().appVersionName);
        requestSearchJobDetails(query);

    }

    /**
     * 依據地圖範圍,搜尋附近工作
     */
    private void requestSearchJobs(final Map<String, String> param) {

        // The parameter map is encoded by RequestEncoder and sent through the map service; onRetry
        // resends the same map object.
        RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(MapService.class)
                .requestMapSearchJob(RequestEncoder.encode(param))
                .enqueue(new ErrorAwareCallBack<MapSearchJobs>(SearchJobForm4MapActivity.this, false) {

            @Override
            public void onFail(MapSearchJobs result) {
            }

            /**
             * 將搜尋回來的list,傳給以地圖的圖標顯示方法
             */
            @Override
            public void onSuccess(MapSearchJobs result) {
                // An empty or missing list clears all markers instead of leaving the previous
                // search's clusters on the map.
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    List<MapSearchJobs.MapSearchJob> list = result.getList();
                    addJobMarkers(list);
                } else {
                    if (clusterManager != null) {
                        clusterManager.clearItems();
                        clusterManager.cluster();
                    }
                }
            }

            @Override
            public void onRetry() {
                requestSearchJobs(param);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean withDialog) {
                // The progress bar shown by searchVisibleArea is hidden only when the callback
                // passes withDialog as false.
                if (!withDialog) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        })

        );

    }

    /**
     * 依據工作編號清單,取得工作內容
     */
    private void requestSearchJobDetails(final Map<String, String> param) {

        RetrofitManager.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath).createService(MapService.class)
                .requestMapSearchJobDetail(RequestEncoder.encode(param))
                .enqueue(new ErrorAwareCallBack<MapSearchJobs>(SearchJobForm4MapActivity.this, false) {

            @Override
            public void onFail(MapSearchJobs result) {
                // loadingMore is reset on failure as well, otherwise the scroll listener would
                // never request another page.
                loadingMore = false;
            }

            @Override
            public void onSuccess(MapSearchJobs result) {
                loadingMore = false;
                if (result != null) {
                    if (result.getList() != null && result.getList().size() > 0) {
                        List<MapSearchJobs.MapSearchJob> list = result.getList();
                        showSearchResults(list);
                    }
                }
            }

            @Override
            public void onRetry() {
                requestSearchJobDetails(param);
            }

        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean withDialog) {
            }
        })

        );
    }

    private Circle drawSearchCircle(LatLng point) {
        int strokeColor = 0xFF6FA2DD; // outline
        int shadeColor = 0x776FA2DD; // translucent fill
        CircleOptions circleOptions = new CircleOptions().center(point).radius(distance)
                .fillColor(shadeColor).strokeColor(strokeColor).strokeWidth(3.0F);
        // Corner points lie distance meters from the center at headings 315 (north-west) and 135
        // (south-east); with distance 3000 each is 3 km away, and with distance 0 both equal the
        // center.
        leftTopLatLng = SphericalUtil.computeOffset(point, distance, 315.0);
        rightBottomLatLng = SphericalUtil.computeOffset(point, distance, 135.0);
        // map must be non-null here; both callers of updateCircle check it first.
        Circle circle = map.addCircle(circleOptions);

        LogUtils.error("LatLng lLeftTop", "lLeftTop.latitude : " + leftTopLatLng.latitude + " lLeftTop.longitude : " + leftTopLatLng.longitude);
        LogUtils.error("LatLng lRightBottom", "lRightBottom.latitude : " + rightBottomLatLng.latitude + " lRightBottom.longitude : " + rightBottomLatLng.longitude);

        return circle;
    }

    /**
     * @return 距離
     */
    private double distanceBetween(LatLng p1, LatLng p2) {
        // Great-circle distance in meters, compared against distance in addJobMarkers.
        return SphericalUtil.computeDistanceBetween(p1, p2);
    }

    /**
     * 地圖移動變化時的調動
     */
    @Override
    public void onCameraChange(CameraPosition cam) {
        LogUtils.error("isClickItem", clickItem + "");
        LogUtils.error("currentlatLng != null", (currentLatLng != null) + "");
        // Below zoom 12 the camera is pushed back to 12 instead of searching; that move fires this
        // listener again, which then schedules the search. A target latitude of exactly 0 skips
        // the correction.
        if (cam.zoom >= 12) {
            if (!clickItem && currentLatLng != null) {
                // Each change cancels the pending search and restarts the delay: with refreshDelay
                // 1000, changes at 0 ms and 600 ms produce a single search at 1600 ms.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(searchRunnable, refreshDelay);
            }
        } else {
            // Zoom in the Map
            if (cam.target.latitude != 0) {
                CameraUpdate update = CameraUpdateFactory.zoomTo(12f);
                map.moveCamera(update);
            }
        }
    }

    public void setClickItem(boolean settings) {
        clickItem = settings;
    }

    /**
     * 彈出 listContainer 並放上空的清單
     */
    private void showJobList() {
        //open the list dialog
        listContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        jobAdapter = new MapSearchJobAdapter(this, new ArrayList<MapSearchJobs.MapSearchJob>());
        jobListView.setAdapter(jobAdapter);
    }

    /**
     * 將搜到的工作內容,顯示在 listContainer 上
     */
    private void showSearchResults(List<MapSearchJobs.MapSearchJob> list) {
        // Each star job is inserted at index 0, so star jobs come first in reverse of their
        // received order while other jobs keep theirs: [A, S1, B, S2] becomes [S2, S1, A, B].
        List<MapSearchJobs.MapSearchJob> newList = new ArrayList<>();
        for (MapSearchJobs.MapSearchJob join : list) {
            if ("1".equals(join.getISSTAR())) {
                newList.add(0, join);
            } else {
                newList.add(join);
            }
        }
        listContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingMore = false;

        // The event item goes at index 1 only on the first page, when defaultBadgeValue is "1" and
        // MainApp.isNew() is true; the caller only passes a non-empty list, so index 1 is a valid
        // position.
        boolean isEvent = MainApp.getInstance().defaultBadgeValue.equals("1");
        if (isEvent && MainApp.getInstance().isNew() && pageIndex == 1) {
            newList.add(1, eventItem);
        }
        jobAdapter.setItems(newList);
        // The listener is set again on every page and reads from the adapter's items, so a
        // position maps to what the adapter currently holds.
        jobListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Type 0 entries are jobs and open job details; the event entry of type 1 opens
                // the URL instead.
                if (jobAdapter.getItems().get(position).getType() == 0) {
                    MapSearchJobs.MapSearchJob join = jobAdapter.getItems().get(position);
                    if (!"1".equals(join.getISSTAR()))
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_JobDetail, R.string.ga_event_job_map);
                    else
                        /*新增 google track*/
                        gaUtil.sendEvent("act_popularity_job", pageName);
                    Intent intent = new Intent(SearchJobForm4MapActivity.this,
                            JobDetailActivity.class);
                    intent.putExtra("jobno", join.getJOBNO());
                    intent.putExtra("j", join.getJ());
                    intent.putExtra("enableFling", true);
                    intent.putExtra("isStar", join.getISSTAR());
                    intent.putExtra("COME_FROM_TYPE", 2);
                    startActivity(intent);
                } else {
                    openUrl();
                    gaUtil.sendEvent("act_event", pageName);
                }
            }
        });
    }

    @Override
    public boolean onClusterClick(Cluster<JobMarkerItem> cluster) {
        // Marks the tap so the camera move that follows does not start a new search.
        clickItem = true;
        // Copying through a HashSet drops duplicates by JobMarkerItem equality and leaves the
        // order set-defined before star jobs are moved to the front.
        HashSet<JobMarkerItem> set = new HashSet<>(cluster.getItems());
        jobItems = new ArrayList<>(set);

        List<JobMarkerItem> newJobItems = new ArrayList<>();
        boolean isFirst = false;

        for (JobMarkerItem item : jobItems) {
            if ("1".equals(item.getJob().getISSTAR())) {
                newJobItems.add(0, item);
                isFirst = true;
            } else {
                newJobItems.add(item);
            }
        }
        if (isFirst) {
            /*新增 google track*/
            gaUtil.sendEvent("act_popularity", pageName);
        } else {
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_Cluster, R.string.ga_event_job_map);
        }


        jobItems = newJobItems;
        // Paging restarts from the first job on every cluster tap.
        pageIndex = 0;
        loadedCount = 0;
        showJobList();
        loadNextJobPage();
        // Returning false leaves the click unconsumed, so the map's default marker behaviour still
        // runs.
        return false;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<JobMarkerItem> cluster) {
        clickItem = true;
    }

    @Override
    public boolean onClusterItemClick(JobMarkerItem item) {
        // Single markers neither set clickItem nor open the list; false keeps the default marker
        // behaviour.
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(JobMarkerItem item) {
        clickItem = true;
    }

    /**
     * 取得最後已知位置,精確度或時間不符時回傳 null
     */
    private Location getBestLastKnownLocation(float maxDistance, long requiredTimestamp) {
        // Returns the fused client's last location only when the client is connected, its accuracy
        // is at most maxDistance and its time is at least requiredTimestamp; otherwise null.
        // Example: accuracy 40 passes, accuracy 800 returns null.
        Location bestLastKnownLocation = null;
        float bestDistance = Float.MAX_VALUE;
        long bestTimestamp = Long.MIN_VALUE;

        Location lastKnownLocation = null;
        try {
            if (apiClient != null && apiClient.isConnected()) {
                lastKnownLocation = LocationServices.FusedLocationApi
                        .getLastLocation(apiClient);
            }
        } catch (SecurityException e) {
            Toast.makeText(SearchJobForm4MapActivity.this, getString(R.string.permission_warning), Toast.LENGTH_SHORT).show();
        }
        if (lastKnownLocation != null) {
            LogUtils.error("bestLastKnownLocation", "has bestLastKnownLocation");
            bestDistance = lastKnownLocation.getAccuracy();
            bestTimestamp = lastKnownLocation.getTime();
            // An accuracy equal to Float.MAX_VALUE, or NaN, fails this test and discards the fix.
            if (!(bestDistance < Float.MAX_VALUE)) {
                bestTimestamp = Long.MIN_VALUE;
                bestDistance = Float.MAX_VALUE;
                lastKnownLocation = null;
            }
        } else {
            LogUtils.error("bestLastKnownLocation", "bestLastKnownLocation");
        }
        // With no location bestDistance is still Float.MAX_VALUE, which exceeds maxDistance and
        // yields null.
        if (bestDistance > maxDistance || bestTimestamp < requiredTimestamp) {
            bestLastKnownLocation = null;
        } else {
            bestLastKnownLocation = lastKnownLocation;
        }
        return bestLastKnownLocation;
    }

    private String getFunctionDescript(String postnum) {
        // Reads fun_descript for the given number from the function01tree table, with postnum
        // placed into the SQL text. With no row or any other error the exception is printed and
        // the empty string is returned; the database is closed in every case.
        SqlDatabase dbAdapter = new SqlDatabase(context, MainApp.mainDbName);
        String str = "";
        try {

            dbAdapter.open();
            String query = "select fun_descript from function01tree where fun_no="
                    + postnum + " order by fun_no asc";

            Cursor c = dbAdapter.query(query);

            try {
                c.moveToNext();
                str = c.getString(0);
            } finally {
                c.close();
            }
        } catch (Exception e) {
            System.out.println("e: " + e.toString());
        } finally {

            dbAdapter.close();
        }
        return str;
    }

    private void openUrl() {
        // Opens the URL from the jms_url string resource in whatever app handles ACTION_VIEW; used
        // for the event entry in the list.
        final Uri uriUrl = Uri.parse(getString(R.string.jms_url));
        final Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }

    private void clearMapState() {
        // map.clear also removes the circle and all markers; with the corners null,
        // searchVisibleArea skips clamping until drawSearchCircle runs again.
        if (map != null) {
            leftTopLatLng = null;
            rightBottomLatLng = null;
            map.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Only the first result is checked; a grant builds the location request that
                // onCreate or the filter result could not.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    LogUtils.error("REQUEST_LOCATION", "PERMISSION_GRANTED");
                    if (MainApp.getInstance().hasLocationPermission()) {
                        createLocationRequest();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops location updates.
     */
    private void removeLocationUpdates() {
        try {
            // Only possible while connected; after onStop disconnects, calls here do nothing.
            if (apiClient != null && apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, SearchJobForm4MapActivity.this);
            }
        } catch (SecurityException e) {
            Toast.makeText(SearchJobForm4MapActivity.this, getString(R.string.permission_warning), Toast.LENGTH_SHORT).show();
        }
    }

    private void readIntentExtras(Intent intent) {
        // area is not read from the intent, so each launch starts from the field default 99999998
        // and locates the device.
        keywords = getIntentString(intent, "kws");
        category = getIntentString(intent, "cat");
        categoryDesc = getIntentString(intent, "cat_desc");
        role = getIntentString(intent, "role");
    }

    private String getIntentString(Intent intent, String key) {
        // A null intent and a missing extra both give an empty string, which searchVisibleArea
        // treats as no keywords.
        if (intent != null && intent.getStringExtra(key) != null) {
            return intent.getStringExtra(key);
        } else {
            return "";
        }
    }


    /**
     * 地圖可用時,移到最後已知位置並設定定位按鈕
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Centers on the last known location when it passes getBestLastKnownLocation, otherwise on
        // the location saved by onLocationChanged; with neither the camera stays where it is. The
        // my-location layer and button are enabled only with permission.
        if (googleMap != null) {
            map = googleMap;
            if (isPlayServicesAvailable()) {


                // Storing into bestLocation also sets the accuracy that a later onLocationChanged
                // fix must beat.
                bestLocation = getBestLastKnownLocation(500f, 300000L);
                if (bestLocation != null) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
                            new LatLng(bestLocation.getLatitude(), bestLocation.getLongitude()), zoomLevel);
                    map.moveCamera(update);
                } else {
                    //從來沒定過位
                    if (PreferencesHelper.getInstance().getMyLocation() != null){
                        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(PreferencesHelper.getInstance().getMyLocation(), zoomLevel);
                        map.moveCamera(update);
                    }
                }
            }

            if (MainApp.getInstance().hasLocationPermission()) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);
                map.getUiSettings().setZoomControlsEnabled(false);
            }

            map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_act_LocateMe, R.string.ga_event_job_map);
                    // The button uses the map's own location layer: it switches the area back to
                    // 99999998, sets the center and redraws the circle. Returning false lets the
                    // map also move the camera there, which triggers a search once moveToLocation
                    // has installed the camera listener.
                    if (map != null && map.getMyLocation() != null) {
                        LatLng gpsLoc = new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());
                        currentLatLng = gpsLoc;

                        area = "99999998";
                        areaDesc = getString(R.string.filter_near_me);
                        updateCircle(gpsLoc);
                    }
                    return false;
                }
            });

            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                }
            });
        }
    }


    private void geocodeAddress(String loc) {

        // The address lookup goes through SchedulerTransformers.ioToMain and is kept in
        // disposables. After 10 seconds it ends with TimeoutException, shown as the timeout toast;
        // any other error shows the no-result toast. The progress bar and dialog shown on
        // subscribe are hidden in doFinally on success, error or disposal.
        disposables.add(GeocodeHelper.geocodeAddress(this, loc)
                .timeout(10L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.<List<Address>>ioToMain())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    progressBar.setVisibility(View.VISIBLE);
                    showLoadingDialog(R.string.global_text_loading);
                })
                .doFinally(() -> {
                    progressBar.setVisibility(View.GONE);
                    dismissLoadingDialog();
                })
                .subscribeWith(new DisposableObserver<List<Address>>() {

                    @Override
                    public void onNext(List<Address> addresses) {
                        moveToAddress(addresses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof TimeoutException) {
                            Toast.makeText(context, getString(R.string.map_gps_timeout), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, getString(R.string.map_gps_no_result), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                })
        );

    }

    private void moveToAddress(List<Address> addresses) {
        // Only the first address is used; one without coordinates leaves the map unchanged with no
        // message, while a null or empty list shows the timeout toast.
        if (null != addresses && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            if (address.hasLatitude() && address.hasLongitude()) {
                double latitude = address.getLatitude();
                double longitude = address.getLongitude();
                currentLatLng = new LatLng(latitude, longitude);
                moveToLocation(currentLatLng);
            }
        } else {
            Toast.makeText(context, getString(R.string.map_gps_timeout), Toast.LENGTH_LONG).show();
        }

    }

    private void onLocationTimeout() {
        // Skipped when the activity is finishing. Stops updates and hides the locating dialog; the
        // alert appears only when no fix was obtained within the 60 seconds.
        if (!isFinishing()) {
            removeLocationUpdates();
            hideLoadingDialog();
            if (bestLocation == null) {
                showAlertDialog(R.string.map_gps_timeout_tip, R.string.map_location_get_failed, R.string.global_text_ok, null, -1,
                        null);
            }
        }
    }
}
