package com.m104;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gcm.GCMRegistrar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Keeps the device's push registration id: started when the app version changes or the push token
 * is refreshed, it reads the id the push client holds and stores it for getRegistrationId.
 */
public class RegistrationGCMIntentService extends JobIntentService {

    private static final int JOB_ID = 10114;
    private static final String PREFS = "m104_gcm_registration";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    /** Each registration id this service stores, for those waiting on one. */
    private static final PublishSubject<String> REGISTRATION_IDS = PublishSubject.create();

    public static void startRegistration(Context context, Intent intent) {
        enqueueWork(context, RegistrationGCMIntentService.class, JOB_ID, intent);
    }

    /** The stored registration id, or "" when there is none yet. */
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Emits the stored registration id; with none stored yet, the next id this service stores.
     */
    public static Observable<String> observeRegistrationId(final Context context) {
        return Observable.defer(() -> {
            String registrationId = getRegistrationId(context);
            return registrationId.isEmpty() ? REGISTRATION_IDS.take(1) : Observable.just(registrationId);
        });
    }

    /** Hands each registration id that is not empty to the given consumer. */
    public static Consumer<String> toRegistrationIdConsumer(final Consumer<String> onRegistrationId) {
        return registrationId -> {
            if (registrationId != null && !registrationId.isEmpty()) {
                onRegistrationId.accept(registrationId);
            }
        };
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String registrationId = GCMRegistrar.getRegistrationId(this);
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        if (registrationId != null && !registrationId.isEmpty()) {
            REGISTRATION_IDS.onNext(registrationId);
        }
    }
}
