/*
 * Finds the user's administrative area and reports it to a Callback. startLocating checks
 * permission and providers. requestUpdates shows a progress dialog, registers a GpsListener with
 * both GPS and network providers, and arms a 10-second timeout. The first fix stops updates and
 * starts FindAreaTask, which sends the coordinates to the geocoding web service, picks the most
 * specific administrative level present, and matches its short name in the local function01tree
 * table. The timeout, the dialog's dismiss listener and stopUpdates share locationFound and
 * locationManager to decide between a failure toast, a retry toast or neither.
 */
package unnamed;

import unnamed.LogUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.MainApp;
import com.m104.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class LocationFinder {

    /**
     * Used as the DialogManager key, so each new alert from this class dismisses the one
     * registered before it.
     */
    private String tag = LocationFinder.class.getName();

    /************************ Permission ****************************/
    private static final String[] LOCATION_PERMISSIONS = new String[] {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /************************* Timeout ******************************/
    private Handler handler = new Handler();
    /**
     * Set on the first fix, or when the timeout shows its failure toast. onDialogDismissed reads
     * it to skip the retry toast.
     */
    private boolean locationFound = false;

    /**
     * Runs 10 seconds after requestUpdates. If updates are still active and the progress dialog is
     * showing, it shows a failure toast, sets locationFound and dismisses the dialog. Setting the
     * flag first means the dismiss listener does not add a second, retry toast.
     */
    protected Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.error("position_timer_runnable","position_timer_runnable");
            // The weak reference is cleared once the context has been collected, and then there is
            // nothing to show.
            if(contextRef.get() == null) return;

            final Context context = contextRef.get();
            if (locationManager != null && isDialogShowing()) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context, R.string.task_locating_failure, Toast.LENGTH_SHORT).show();
                        locationFound = true;
                        dismissDialog();
                    }
                });
            }
            stopUpdates();
        }
    };

    //------------------- Dialog ---------------------------
    private ProgressDialogHelper progressDialog;
    /**
     * True when either provider is enabled. It is reset to false if registering for updates
     * throws. GpsListener uses it to choose which alert message to show.
     */
    private boolean gpsEnabled = false;

    /***************************  parameter *****************************/
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Carries taskName "findArea" into FindAreaTask, and onAreaResult checks it again. It is
     * filled only when a provider is enabled.
     */
    private Map<String, String> params = new HashMap<String, String>();
    /**
     * Held weakly so this object does not keep an Activity alive; every use checks get() for null
     * again.
     */
    private Reference<Context> contextRef;
    private Callback callback;

    /**
     * stopUpdates has no effect here, because locationManager and locationListener are still null.
     */
    public LocationFinder(Context context, Callback callback){
        stopUpdates();
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Safe to call more than once. It is called on a fix, on timeout, on dialog dismissal, and
     * before each initLocationManager, so no listener stays registered.
     */
    public void stopUpdates() {
        if (locationManager != null){
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }

        if(locationListener != null)
            locationListener = null;
    }

    /**
     * Always tears down the previous registration first. When the context is gone it leaves both
     * fields null, which the null check in requestUpdates relies on.
     */
    private void initLocationManager() {
        stopUpdates();
        if(contextRef .get() == null)
            return;

        Context context = contextRef.get();

        locationListener = new GpsListener();
        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean isAnyProviderEnabled(LocationManager locationManager){
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Without permission it asks the Activity for both location permissions using request code 200
     * and starts nothing, so startLocating has to be called again after the grant. A context that
     * is not an Activity gets no request at all.
     */
    public void startLocating() {
        initLocationManager();

        if(MainApp.getInstance().hasLocationPermission()){
            gpsEnabled = isAnyProviderEnabled(locationManager);

            if (gpsEnabled) {
                params.put("taskName", "findArea");
                requestUpdates();
            } else {
                createAlertDialog(MainApp.getInstance().getString(R.string.task_locating),
                        MainApp.getInstance().getString(R.string.gps_absent));
            }
        } else {
                if(contextRef.get() == null)
                    return;

                Context context = contextRef.get();
                if(context instanceof Activity){
                    ((Activity)context).requestPermissions(LOCATION_PERMISSIONS, 200);
                }
        }
    }

    /**
     * Resets locationFound before showing the dialog, so a stale true from an earlier run cannot
     * suppress the retry toast.
     */
    private void requestUpdates() {

        locationFound = false;
        showDialog(R.string.position_searching);

        if (locationManager != null) {
            try {
                // Runs again here, replacing the manager and listener that startLocating made, so
                // updates are registered on a fresh listener. Both providers use a 500 ms minimum
                // interval and a 500 m minimum distance. Whichever delivers first wins, because
                // the listener stops updates on its first fix.
                initLocationManager();

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500L, 500.0F, locationListener);
                LogUtils.error("requestLocationUpdates", "GPS_PROVIDER");
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500L, 500.0F, locationListener);
                LogUtils.error("requestLocationUpdates", "NETWORK_PROVIDER");
                // Posted only after both registrations succeed; if either throws, no timeout is
                // armed and gpsEnabled becomes false.
                handler.postDelayed(timeoutRunnable, 10000L);

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("e: "+e.toString());
                gpsEnabled = false;
                dismissDialog();
            }
        }
    }

    class GpsListener implements LocationListener {
        private GpsListener() {}

        @Override
        public void onLocationChanged(Location location) {
            // Stopping updates right away means later fixes are ignored. The flag makes the dialog
            // dismissal in onAreaResult skip the retry toast.
            locationFound = true;
            double fromLat = location.getLatitude();
            double fromLon = location.getLongitude();

            LogUtils.error("onLocationChanged", "fromLon : "+ fromLon +"  fromLat : "+ fromLat);

            stopUpdates();

            // A latitude or longitude of exactly 0 counts as no usable fix, and gpsEnabled picks
            // the message.
            if(fromLon == 0 || fromLat == 0) {
                if(gpsEnabled) {
                    createAlertDialog(MainApp.getInstance().getString(R.string.task_locating),
                            MainApp.getInstance().getString(R.string.location_absent));
                } else {
                    createAlertDialog(MainApp.getInstance().getString(R.string.task_locating),
                            MainApp.getInstance().getString(R.string.gps_absent));
                }

            } else
                (new FindAreaTask(String.valueOf(fromLat), String.valueOf(fromLon))).execute(params);
        }

        @Override
        public void onProviderDisabled(String provider) {}

        @Override
        public void onProviderEnabled(String arg0) {}

        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {}
    }

    /**
     * AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread. funNo
     * and funDescript are written in the background and read afterwards in onAreaResult.
     */
    class FindAreaTask extends AsyncTask<Map<String, String>, Integer, Boolean> {

        /**
         * These stay empty when no table row matches. The callback then still gets onFound, with
         * empty strings.
         */
        private String latitude = "",
                longitude = "",
                funNo = "",
                funDescript = "";

        public FindAreaTask(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected Boolean doInBackground(Map<String, String>... params) {
            return queryArea(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onAreaResult(result);
        }

        protected Boolean queryArea(Map<String, String>... params) {
            // Any exception, such as a null taskName, an empty results array or a failed parse,
            // gives false. A successful lookup with no matching row still gives true.
            boolean result = true;

            Map<String, String> tempValues = null;
            String resultStr = "";
            try {
                tempValues = params[0];
                String taskName = tempValues.get("taskName");
                if (taskName.equals("findArea")) {

                    //*********************** 取得行政區地址 *************************//
                    String url = "https://maps.googleapis.com/maps/api/geocode/json?address="+
                            latitude+","+longitude+"&sensor=true&language=zh_TW&region=tw";
                    HttpURLConnection urlConnection = null;
                    InputStream in = null;
                    try {
                        // Firebase Performance wraps the connection. The body is read one byte at
                        // a time into a growable buffer and then decoded as UTF-8.
                        urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                        in = new BufferedInputStream(urlConnection.getInputStream());

                        int inChar;
                        ByteArrayBuffer baf = new ByteArrayBuffer(50);
                        while((inChar= in.read())!=-1)
                            baf.append((byte)inChar);
                        byte responseByteArray[] = baf.toByteArray();
                        resultStr = EncodingUtils.getString(responseByteArray, "UTF-8");

                    } catch (Exception e) {
                        // The exception message takes the place of the body. Any exception the
                        // parse below raises on it is caught by the outer handler and yields
                        // false.
                        resultStr = e.getMessage();
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }

                    JsonObject areaResponse = (JsonObject) new JsonParser().parse(resultStr);
                    JsonArray  areaResults = areaResponse.getAsJsonArray("results");
                    // Only the first geocoding result is used; an empty results array throws here
                    // and ends in false.
                    JsonArray  areaResultArray = areaResults.get(0).getAsJsonObject().get("address_components").getAsJsonArray();

                    String      areaName = "";
                    JsonObject  areaResult = null;
                    int         areaLength = areaResultArray.size();
                    int         areaResultLength = 0;
                    boolean     hasArea = false;
                    // 只有在 administrative_area_level_3 找到時為 true
                    boolean     hasDistrict = false;

                    // Three passes search in the order level_3, level_2, level_1, and the first
                    // component whose types include that level wins. For example, if level_3 is
                    // absent and level_2 is present, the level_2 short_name is used and
                    // hasDistrict stays false.
                    for (int i=0;i<areaLength;i++) {
                        areaResult = (areaResultArray.get(i)).getAsJsonObject();
                        areaResultLength = areaResult.getAsJsonArray("types").size();
                        for (int j=0;j<areaResultLength;j++) {
                            if (areaResult.getAsJsonArray("types").get(j).getAsString().equals("administrative_area_level_3")) {
                                hasArea = true;
                                break;
                            }
                        }

                        if(hasArea) {
                            // 取得短字串
                            areaName = areaResult.get("short_name").getAsString();
                            hasDistrict = true;

                            break;
                        }
                    }

                    if(!hasArea) {
                        for(int i = 0; i< areaLength ; i++){
                            areaResult = (areaResultArray.get(i)).getAsJsonObject();
                            areaResultLength = areaResult.getAsJsonArray("types").size();
                            for (int j=0;j<areaResultLength;j++) {
                                if (areaResult.getAsJsonArray("types").get(j).getAsString().equals("administrative_area_level_2")) {
                                    hasArea = true;
                                    break;
                                }
                            }

                            if(hasArea) {
                                //取得短字串
                                areaName = areaResult.get("short_name").getAsString();
                                break;
                            }
                        }
                    }

                    if(!hasArea) {
                        for (int i=0;i<areaLength;i++) {
                            areaResult = (areaResultArray.get(i)).getAsJsonObject();
                            areaResultLength = areaResult.getAsJsonArray("types").size();
                            for (int j=0;j<areaResultLength;j++) {
                                if (areaResult.getAsJsonArray("types").get(j).getAsString().equals("administrative_area_level_1")) {
                                    hasArea = true;
                                    break;
                                }
                            }
                            if(hasArea) {
                                // 取得短字串
                                areaName = areaResult.get("short_name").getAsString();
                                break;
                            }
                        }
                    }

                    SqlDatabase sqlDB;
                    Cursor SQL_Cursor;

                    // 經緯度可取得行政區 example:台北市中正區
                    if (hasDistrict) {
                        // With a district, the short name is matched anywhere in fun_descript
                        // (wrapped in % wildcards) at any fun_level, and the first row is taken.
                        sqlDB = new SqlDatabase(MainApp.getInstance(), MainApp.mainDbName);
                        sqlDB.open();

                        SQL_Cursor = sqlDB.query("select fun_no, fun_descript from function01tree where fun_descript like ?",
                                new String[] {"%" + areaName + "%"});

                        // On a fresh cursor, moveToNext moves to the first row. If no row exists,
                        // funNo and funDescript keep their empty defaults.
                        if(SQL_Cursor.moveToNext()){
                            funNo = SQL_Cursor.getString(0);
                            funDescript = SQL_Cursor.getString(1);
                        }
                        SQL_Cursor.close();
                        sqlDB.close();
                    } else if (hasArea) {
                        sqlDB = new SqlDatabase(MainApp.getInstance(), MainApp.mainDbName);
                        sqlDB.open();

                        // Without a district the match is limited to fun_level '3', and the
                        // position_city string is appended to the description.
                        SQL_Cursor = sqlDB.query("select fun_no, fun_descript from function01tree where fun_descript like ? and fun_level ='3'",
                                new String[] {"%" + areaName + "%"});
                        if(SQL_Cursor.moveToNext()){
                            funNo = SQL_Cursor.getString(0);
                            funDescript = SQL_Cursor.getString(1) + MainApp.getInstance().getString(R.string.position_city);
                        }
                        SQL_Cursor.close();
                        sqlDB.close();
                    }
                }
            } catch (Exception e) {
                result = false;
            }

            return result;
        }

        /**
         * Reports only when taskName is "findArea", then always dismisses the progress dialog.
         * Because locationFound is already true, that dismissal adds no retry toast.
         */
        protected void onAreaResult(Boolean result) {

            if (params.get("taskName").equals("findArea")) {
                if (result) {
                    if (callback != null) {
                        callback.onFound(funNo, funDescript);
                    }
                } else {
                    if (callback != null) {
                        callback.onNotFound();
                    }
                }
            }
            dismissDialog();
        }
    }

    /*************************** Dialog Controller  ********************************/
    protected void showDialog(int id) {
        // One ProgressDialogHelper is reused. The dismiss listener is set after every show, so
        // dismissal by timeout, result or user always runs onDialogDismissed.
        if(contextRef .get() == null) return;
        Context context = contextRef.get();
        if (progressDialog == null){
            progressDialog = new ProgressDialogHelper(context);
        }

        closeDialog();

        progressDialog.show(id);

        progressDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    private void closeDialog() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 當提示框消失的時候
     */
    public void onDialogDismissed() {
        handler.removeCallbacks(timeoutRunnable);
        // locationFound is true after a fix or a timeout failure, so the user sees only one
        // message.
        if(locationManager != null && !locationFound) {
            LogUtils.error("dialogDismiss", "dialogDismiss");

            if(contextRef .get() == null) return;
            final Context context = contextRef.get();
            ((Activity)context).runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(context, R.string.gps_retry_value, Toast.LENGTH_SHORT).show();
                }
            });

        }

        stopUpdates();
    }

    private boolean isDialogShowing() {
        // False when the helper has not been created yet.
        return progressDialog != null ? progressDialog.getDialog().isShowing() : false;
    }

    /**
     * Returns null when the context is gone or DialogUtils returns null; only a dialog that is not
     * null is registered under tag.
     */
    public Dialog createAlertDialog(final String title, final String message){

        DialogManager.getInstance().dismiss(tag);

        if(contextRef.get() == null) return null;
        Dialog dialog = DialogUtils.showDialog(contextRef.get(), new DialogConfig() {
            @Override
            public String getTitle() {
                return title;
            }
            @Override
            public String getMessage() {
                return message;
            }
            @Override
            public String getPositiveText() {
                return MainApp.getInstance().getString(R.string.alert_dialog_btn_text);
            }

            @Override
            public boolean isCancelable() {
                return  true;
            }

            @Override
            public void onShown() {
                super.onShown();
            }
        });

        if(dialog != null){
            DialogManager.getInstance().register(tag, dialog);
        }

        return dialog;
    }

    /**
     * Both methods are called on the main thread from onAreaResult. onFound may receive empty
     * strings when nothing matched.
     */
    public interface Callback {
        void onFound(String funNo, String funDescript);
        void onNotFound();
    }

}
