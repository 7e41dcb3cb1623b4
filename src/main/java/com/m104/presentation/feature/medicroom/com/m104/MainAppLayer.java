/*
 * Sets up process-wide state at start-up. initialApplication keeps the Application, configures
 * shared preferences, selects the EventBus-backed bus and then points BaseProxy.API_SERVER at the
 * current environment. getInstance returns null until initialApplication has run once.
 */
package com.m104.presentation.feature.medicroom.com.m104;

import android.app.Application;
import android.content.Context;

import com.privitra.modules.common.conf.SharedPrefConf;
import com.privitra.modules.common.util.SharedPrefUtil;
import com.m104.presentation.application.AppEnvServiceProvider;
import com.m104.presentation.data.AppEnvEntity;
import com.m104.presentation.feature.medicroom.com.e104.BaseProxy;
import com.m104.presentation.feature.medicroom.com.m104.flux.BusBuilder;

/**
 * Main application layer
 */
public final class MainAppLayer {
    /**
     * The first Application passed in stays for the life of the process, because later calls skip
     * the assignment.
     */
    private static Application sApplication;

    public static void initialApplication(Application app) {
        if (sApplication == null) {
            sApplication = app;
        }
        // Setup shared preference.
        SharedPrefConf conf = new SharedPrefConf.Builder(app)
                .setName("104group")
                .setMode(Context.MODE_PRIVATE)
                .build();
        // Runs on every call, unlike the assignment above, so each call rebuilds the preference
        // configuration from the given app.
        SharedPrefUtil.initialSharedPrefUtil(conf);
        //設定 Bus
        BusBuilder.initial(BusBuilder.BusType.EVENTBUS);
        //設定服務位置
        setAppEnv();
    }

    /**
     * 依環境設定API Domain
     */
    private static void setAppEnv() {
        // A non-empty domain list always takes priority, and configuration is then never read. If
        // several APPAPI entries exist, the last one in list order wins. A null environment leaves
        // API_SERVER unchanged.
        AppEnvEntity appEnvEntity = AppEnvServiceProvider.INSTANCE.getAppEnv();
        if (appEnvEntity != null) {
            if (!appEnvEntity.domainEntityList.isEmpty()) {
                for (AppEnvEntity.DomainEntity entity : appEnvEntity.domainEntityList) {
                    if (AppEnvEntity.DomainType.APPAPI.getJavaName().equals(entity.getDomainType())) {
                        BaseProxy.API_SERVER = entity.getDomain();
                    }
                }
            } else {
                if (appEnvEntity.configuration != null) {
                    BaseProxy.API_SERVER = appEnvEntity.configuration.getMobileApiBasePath();
                }
            }
        }
    }

    public static Application getInstance() {
        return sApplication;
    }
}
