/*
 * Turns location callbacks into RxJava streams and checks whether a location provider is on.
 * oneShotLocation yields a cold Observable: every subscription registers a new listener, and the
 * stream emits the first location and then completes. Location updates stop after that first fix
 * or when the subscriber disposes.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.m104.manager.location.M104LocationManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class LocationHelper {

    /**
     * Get current location once.
     */
    public static Observable<Location> oneShotLocation(final M104LocationManager.BoundLocationListener boundLocationListener) {

        return Observable.create((ObservableOnSubscribe<Location>) emitter -> {
            boundLocationListener.requestUpdates(new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Only the first fix is used, because the emitter completes and updates stop
                    // right after it.
                    emitter.onNext(location);
                    emitter.onComplete();
                    boundLocationListener.stopUpdates();
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {
                }

                @Override
                public void onProviderEnabled(String s) {
                }

                @Override
                public void onProviderDisabled(String s) {
                }
            });
            // Disposing before a fix arrives still unregisters the listener.
            emitter.setCancellable(() -> boundLocationListener.stopUpdates());
        });
    }

    public static boolean isLocationEnabled(LocationManager locationManager) {
        // Returns true if either the GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
