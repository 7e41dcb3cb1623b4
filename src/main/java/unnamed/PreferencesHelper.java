/*
 * Gives the whole process one accessor for a private SharedPreferences file. init must run with a
 * non-null context before getInstance, which throws otherwise. Each setter writes through one
 * shared Editor and calls commit(), so the write finishes synchronously. Getters return a fixed
 * default when a key is missing, and the user location is stored as two decimal strings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

public class PreferencesHelper {

    private SharedPreferences        prefs;
    /**
     * A single Editor is created once and reused by every setter.
     */
    private SharedPreferences.Editor editor;

    private static volatile PreferencesHelper instance;


    public PreferencesHelper(Context mContext) {

        // Only the application context is used, so the held preferences do not keep an activity
        // alive.
        prefs = mContext.getApplicationContext().getSharedPreferences("104group", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PreferencesHelper getInstance() {
        if (instance == null) {
            throw new NullPointerException("SharePreferencesHelper not do initial");
        }
        return instance;
    }

    public static PreferencesHelper init(Context mContext) {

        if (null == mContext) {
            throw new NullPointerException("mContext can not be null");
        }
        // The first init creates the instance, and contexts passed to later calls are ignored.
        if (instance == null) {
            synchronized (PreferencesHelper.class) {
                instance = new PreferencesHelper(mContext);
            }
        }
        return instance;
    }

    public boolean isNewHomePageActivity() {
        return prefs.getBoolean("isNewHomePageActivity", false);
    }

    public boolean isSurveyDialogComplement() {
        return prefs.getBoolean("surveyDialogComplement", false);
    }

    public int getShowSurveyCount() {
        return prefs.getInt("showSurveyCount", 0);
    }

    public void setShowSurveyCount(int count) {
        editor.putInt("showSurveyCount", count);

        editor.commit();
    }

    public LatLng getMyLocation() {

        String mylatS = prefs.getString("mylatitude", "");
        String mylonS = prefs.getString("mylongitude", "");

        LatLng myLatLng = null;

        // Both strings must be non-empty; for example, latitude "1.5" with an empty longitude
        // returns null.
        if (!"".equals(mylatS) && !"".equals(mylonS)) {


            // Stored text that is not numeric makes Double.valueOf throw NumberFormatException.
            double mylat = Double.valueOf(mylatS);
            double mylon = Double.valueOf(mylonS);

            myLatLng = new LatLng(mylat, mylon);
        }

        return myLatLng;
    }

    public void setMyLocation(LatLng myLatLng) {


        if (myLatLng != null) {
            // Doubles are stored through string concatenation, so 1.5 becomes "1.5" and reads back
            // the same way. A null argument leaves the stored location unchanged.
            editor.putString("mylatitude", myLatLng.latitude + "");
            editor.putString("mylongitude", myLatLng.longitude + "");
            editor.commit();
        }
    }

    public String getAppVersion() {
        return prefs.getString("appVersion", "");
    }

    public void setAppVersion(String appVersion) {
        editor.putString("appVersion", appVersion);
        editor.commit();
    }

    public void setTag(boolean bo) {
        editor.putBoolean("tag", bo);
        editor.commit();
    }

    public boolean getTag() {
        // This defaults to true when unset, unlike most boolean flags here.
        return prefs.getBoolean("tag", true);
    }

    public void setNewAcLogin(boolean isNewAcLogin) {
        editor.putBoolean("IS_NEW_AC_LOGIN", isNewAcLogin);
        editor.commit();
    }

    public boolean isCanShowTlsDialog() {
        // This defaults to true, so the dialog may show until it is explicitly set to false.
        return prefs.getBoolean("IS_CAN_SHOW_TLS_DIALOG", true);
    }

    public void setCanShowTlsDialog(boolean isCanShowTlsDialog) {
        editor.putBoolean("IS_CAN_SHOW_TLS_DIALOG", isCanShowTlsDialog);
        editor.commit();
    }

    public boolean isDoSavaResume() {
        return prefs.getBoolean("IS_DO_SAVA_RESUME", false);
    }

    public void setDoSavaResume(boolean isDoSavaResume) {
        editor.putBoolean("IS_DO_SAVA_RESUME", isDoSavaResume);
        editor.commit();
    }

    public boolean isShowGiverRemindDialog() {
        return prefs.getBoolean("IS_SHOW_GIVER_REMIND_DIALOG", false); // default false
    }

    public void setShowGiverRemindDialog(boolean isShow) {
        editor.putBoolean("IS_SHOW_GIVER_REMIND_DIALOG", isShow);
        editor.commit();
    }

    public void setGcmPushToken(String token) {
        editor.putString("GCM_PUSH_TOKEN", token);
        editor.commit();
    }

    public String getGcmPushToken() {
        // An empty string means no token has been stored.
        return prefs.getString("GCM_PUSH_TOKEN", "");
    }
}
