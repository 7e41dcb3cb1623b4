/*
 * Wraps Android Geocoder lookups in RxJava Observables. Each lookup asks for at most 3 addresses
 * with the Taiwan locale.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

public class GeocodeHelper {

    public static Observable<List<Address>> reverseGeocode(final Context context, final double lat, final double lon) {
        final Geocoder geocoder = new Geocoder(context, Locale.TAIWAN);
        // fromCallable defers the blocking lookup until subscription, so it runs on whatever
        // scheduler subscribes, and an IOException arrives as onError.
        return Observable.fromCallable(() -> geocoder.getFromLocation(lat, lon, 3));
    }

    public static Observable<List<Address>> geocodeAddress(final Context context, final String address) {
        final Geocoder geocoder = new Geocoder(context, Locale.TAIWAN);
        return Observable.fromCallable(() -> geocoder.getFromLocationName(address, 3));
    }
}
