/*
 * Opens the login form screen after logging out any current session. Every entry point calls
 * refreshSession first, then targets ACLoginFormActivity with CLEAR_TOP and the isNewHomePage
 * preference as an extra. An Activity starts it for result with request code 7777, an Application
 * uses startActivity, and any other context starts nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.m104.CompanyDetailActivity;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.login.ACLoginFormActivity;

public class LoginLauncher {

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void initialize(final Context context){

    }

    /**
     * Logs out only when logged in. This runs even when the context is later rejected and no
     * screen opens.
     */
    private static void refreshSession(Context context) {
        if (MainApp.getInstance().isLoggedIn()) {
            MainApp.getInstance().logout(context);
        }
    }

    public static void openLoginForm(final Context context) {

        refreshSession(context);

        if (context != null &&
                (context instanceof Activity || context instanceof Application)) {
            Intent intent = new Intent(context, ACLoginFormActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isNewHomePage", PreferencesHelper.getInstance().isNewHomePageActivity());
            // Only the Activity path can get a result back under request code 7777.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 7777);

            } else {
                context.startActivity(intent);
            }
        }
    }

    public static void openLoginFormWithIntent(final Context context, Intent customIntent) {
        refreshSession(context);
        // A given customIntent is changed in place: its target class is replaced and the flag and
        // extra are added, while the caller's other extras are kept. A null gives an empty intent.
        Intent intent = (customIntent == null)? new Intent() : customIntent;

        if (context != null &&
                (context instanceof Activity || context instanceof Application)) {
            intent.setClass(context, ACLoginFormActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isNewHomePage", PreferencesHelper.getInstance().isNewHomePageActivity());

            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 7777);

            } else {
                context.startActivity(intent);
            }
        }
    }

    public static void openLoginForSource(Context context, String source) {

        refreshSession(context);

        MainApp mainApp = MainApp.getInstance();
        // Stores source on MainApp before launching. Other activities are finished unless the
        // context is itself a JobDetailActivity or a CompanyDetailActivity.
        mainApp.notificationTitle9 = source;
        if(!(context instanceof JobDetailActivity) && !(context instanceof CompanyDetailActivity))
            ActivityStackHelper.finishOtherActivities();
        openLoginForm(context);
    }
}
