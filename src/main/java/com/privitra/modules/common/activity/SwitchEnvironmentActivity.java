/*
 * Works out which backend environment to connect to from the launching intent and the environment
 * settings, passes that choice to the configured listener, then closes itself. Each time the
 * activity resumes it runs the same steps in order: resolveConnectType picks a value,
 * applyConnectType sends it with the config to onEnvironmentSwitch, restartApp calls
 * onEnvironmentInit with this activity, and finish ends the screen. The config, listener, storage
 * key and defaults all come from EnvManager, so EnvManager must be set up before this activity
 * starts.
 */
package com.privitra.modules.common.activity;

import android.net.Uri;
import androidx.fragment.app.FragmentActivity;

import com.privitra.modules.common.conf.BaseEnvConf;

import unnamed.ConnectTypeHelper;
import unnamed.EnvManager;
import unnamed.LogUtils;
import unnamed.SharedPrefUtils;

public class SwitchEnvironmentActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        switchEnvironment();
    }

    public void switchEnvironment() {
        String connectType = resolveConnectType();
        applyConnectType(connectType);
        restartApp();
        finish();
    }

    private String resolveConnectType() {
        String connectType = null;

        final BaseEnvConf envConf = EnvManager.getEnvHolder().getConf();
        Uri intentUri = getIntent().getData();

        // With scheme checking on, only an intent whose scheme equals the default scheme may
        // choose the value. If its query value is blank, the last saved value is used instead, and
        // the result is saved again. Any other scheme gets the default value and nothing is saved.
        if (envConf.isSchemeCheck()) {
            String lastConnectType = ConnectTypeHelper.getSavedConnectType(this, EnvManager.getKey(), EnvManager.getDefaultConnect().toString());
            String switchType;

            String intentScheme = getIntent().getScheme();
            if (isSchemeMatch(intentScheme)) {
                // For example, with query key "env" and data ending in "?env=2", switchType is
                // "2", which is the STAGING code.
                switchType = intentUri.getQueryParameter(envConf.getQueryKey());
                LogUtils.debug("isThisScheme: " + isSchemeMatch(intentScheme) + ", switchType: " + switchType + " , connectType: ");

                if (switchType == null || switchType.isEmpty()) {
                    switchType = lastConnectType;
                }

                ConnectTypeHelper.saveConnectType(this, EnvManager.getKey(), switchType, EnvManager.getDefaultConnect().toString());
            } else {
                switchType = EnvManager.getDefaultConnect().toString();
                LogUtils.info("The scheme value is wrong, you should check scheme ASAP.");
            }

            connectType = switchType;

        } else {
            if (envConf.isDefaultConnect()) {
                connectType = EnvManager.getDefaultConnect().toString();

            } else {
                if (envConf.isUseQueryParam()) {
                    // getQueryParameter gives null when the key is absent, and that null is
                    // returned as it is. Only an intent with no data at all falls back to the
                    // default.
                    connectType = intentUri != null ? intentUri.getQueryParameter(envConf.getQueryKey()) : EnvManager.getDefaultConnect().toString();

                } else {
                    connectType = envConf.getParams().get("connectType");
                }
            }

            if (envConf.isSaveConnectType()) {
                SharedPrefUtils.put2("KEY_CONNECT_TYPE", connectType);
            }
        }

        LogUtils.debug("switch env connectType: " + connectType + " , " + SharedPrefUtils.getString2("KEY_CONNECT_TYPE"));
        return connectType;
    }

    public boolean isSchemeMatch(String scheme) {
        // Because equals is called on the configured scheme, a null intent scheme compares as
        // false.
        return EnvManager.getDefaultScheme().equals(scheme);
    }

    public void applyConnectType(String connectType) {
        EnvManager.getListener().onEnvironmentSwitch(connectType, EnvManager.getEnvHolder().getConf());
    }

    public void restartApp() {
        EnvManager.getListener().onEnvironmentInit(this);
    }

}
