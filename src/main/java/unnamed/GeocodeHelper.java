package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

public class GeocodeHelper {

    /**
     * Uses Locale.TAIWAN and asks for at most three addresses.
     */
    public static cck<List<Address>> reverseGeocode(final Context context, final double lat, final double lon) {
        final Geocoder geocoder = new Geocoder(context, Locale.TAIWAN);
        return cck.a(() -> geocoder.getFromLocation(lat, lon, 3));
    }

    /**
     * Uses Locale.TAIWAN and asks for at most three matches for the address text.
     */
    public static cck<List<Address>> geocodeAddress(final Context context, final String address) {
        final Geocoder geocoder = new Geocoder(context, Locale.TAIWAN);
        return cck.a(() -> geocoder.getFromLocationName(address, 3));
    }
}
