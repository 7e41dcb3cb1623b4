/*
 * Reports whether the device has a connected network. It checks Wi-Fi first, then mobile, then
 * whatever network is active, and returns true on the first one that is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
		
	public static boolean connected = false;    // connected status
	
	public static boolean isNetworkAvailable(Context context) {
		
	    ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    final NetworkInfo network = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if (network != null && network.isConnected()) {
	        return true;
	    } else {
	    	final NetworkInfo network2 = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    if (network2 != null && network2.isConnected()) {
		        return true;
		    } else {
		    	// Covers transports other than Wi-Fi and mobile. The result is false only when all
		    	// three lookups are null or not connected.
		    	final NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
		    	if (activeNetwork != null && activeNetwork.isConnected()) {
		            return true;
		    	}
	        	return false;
	        }
	    }
	}
}
