/*
 * When the instance ID token is refreshed, starts registration again by handing
 * RegistrationGCMIntentService an intent for itself.
 */
package com.m104;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import unnamed.LogUtils;

public class CustomIDService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh () {
        LogUtils.debug("CustomGCMListener CustomIDService onTokenRefresh");

        Intent intent = new Intent (this, RegistrationGCMIntentService.class);
        RegistrationGCMIntentService.startRegistration(this, intent);
    }
}
