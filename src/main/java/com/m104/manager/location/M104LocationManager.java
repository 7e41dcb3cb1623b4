/*
 * Ties a LocationListener's registration with the system LocationManager to an AndroidX
 * LifecycleOwner. bind creates a BoundLocationListener that registers itself as a lifecycle
 * observer. On ON_CREATE it fetches the LocationManager, requestUpdates subscribes one listener to
 * whichever of the GPS and network providers are enabled, and on ON_DESTROY it removes that
 * listener and drops the manager. Only one stored listener is kept, because each request first
 * removes the previous one.
 */
package com.m104.manager.location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;


/**
 * <pre>
 * 定位管理用工具 提供 LocationListener 生命週期代管
 * </pre>
 */
public class M104LocationManager {


    /**
     * 提供 LocationListener 的生命週期代管
     *
     * <p>透過 {@code bind} 取得 {@link BoundLocationListener}
     * <p>再透過 {@code BoundLocationListener} 向系統登入綁定後的 LocationListener</p>
     * <p>{@code BoundLocationListener} 會接收 Activity 的
     * {@link androidx.lifecycle.Lifecycle.Event#ON_CREATE} {@link androidx.lifecycle.Lifecycle.Event#ON_DESTROY}<br>
     * 在 {@code ON_DESTROY} 位置<br>
     * 會將綁定的 LocationListener 註銷</p>
     */
    public static BoundLocationListener bind(LifecycleOwner lifecycleOwner, Context context) {
        // Each call builds a new observer, so binding twice to one owner registers two independent
        // observers.
        return new BoundLocationListener(lifecycleOwner, context);
    }

    /**
     * 將 {@link LocationListener} 與 LifecycleOwner 進行綁定<br>
     * 由 {@code BoundLocationListener} 負責維護<br>
     *
     */
    public static class BoundLocationListener implements LifecycleObserver {

        /**
         * Null until ON_CREATE and again after release; requestUpdates dereferences it without a
         * check, so it must only run between those two events.
         */
        private LocationManager locationManager;

        private LocationListener locationListener;
        private final Context context;

        public BoundLocationListener(LifecycleOwner lifecycleOwner, Context context) {
            this.context = context;
            // LifecycleRegistry brings a newly added observer up to the owner's current state, so
            // ON_CREATE still arrives when binding happens after the owner was created.
            lifecycleOwner.getLifecycle().addObserver(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void addLocationListener() {
            // The application context is used so the manager reference does not hold the owner's
            // context.
            locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        public void requestUpdates(LocationListener locationListener) {
            // Removes the previous listener before the new one is stored, so a replaced listener
            // stops receiving fixes.
            stopUpdates();
            this.locationListener = locationListener;
            boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off, the listener is still stored, so a later stopUpdates calls
            // removeUpdates for it.
            if (!gpsEnable && !networkEnable) {
                return;
            }
            if (gpsEnable) {
                // Minimum 500 ms between updates and 500 m of movement; the same listener is
                // registered for both providers, so it can receive fixes from each.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500L, 500.0F, locationListener);
            }
            if (networkEnable) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500L, 500.0F, locationListener);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void release() {
            // Makes a second ON_DESTROY, or a release before ON_CREATE, do nothing.
            if (locationManager != null) {
                stopUpdates();
                locationManager = null;
            }
        }

        public void stopUpdates() {
            if (locationManager == null || locationListener == null) return;
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }
}
