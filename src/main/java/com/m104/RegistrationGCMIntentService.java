package com.m104;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gcm.GCMRegistrar;

/**
 * Keeps the device's push registration id: started when the app version changes or the push token
 * is refreshed, it reads the id the push client holds and stores it for getRegistrationId.
 */
public class RegistrationGCMIntentService extends JobIntentService {

    private static final int JOB_ID = 10114;
    private static final String PREFS = "m104_gcm_registration";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void startRegistration(Context context, Intent intent) {
        enqueueWork(context, RegistrationGCMIntentService.class, JOB_ID, intent);
    }

    /** The stored registration id, or "" when there is none yet. */
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String registrationId = GCMRegistrar.getRegistrationId(this);
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
    }
}
