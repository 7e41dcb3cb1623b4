package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks Android for runtime permissions with the request code last set by setRequestCode, and
 * hands the answer back: a result for that code goes to onPermissionResult, any other code to
 * onFallback (the caller's default handling).
 */
public class PermissionManager {

    private static volatile PermissionManager instance;
    private static int requestCode;

    private PermissionManager() { }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public static void setRequestCode(int code) {
        requestCode = code;
    }

    public void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void dispatchPermissionResult(PermissionCallback callback, int code, String[] permissions, int[] grantResults) {
        if (code == requestCode) {
            callback.onPermissionResult(code, permissions, grantResults);
        } else {
            callback.onFallback(code, permissions, grantResults);
        }
    }

    public interface PermissionCallback {
        void onPermissionResult(int code, String[] permissions, int[] grantResults);

        void onFallback(int code, String[] permissions, int[] grantResults);
    }
}
