package com.m104.presentation.data.repository.datasource;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.m104.presentation.data.source.LabConfiguration;
import com.m104.presentation.data.source.ProductionConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The API host the repositories call comes from the m104env preferences: no setting means
 * production, and "alpha" with a custom configuration (the way the start and the tests reach the
 * backend stand-in) replaces only the mobile API base path of the chosen built-in environment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvDataStoreFactoryTest {

    @Test
    public void alphaWithCustomConfigurationPointsTheApiAtItsHost() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(new ProductionConfiguration().getMobileApiBasePath(), new EnvDataStoreFactory(context).getApiUrl());

        context.getSharedPreferences("m104env", Context.MODE_PRIVATE).edit()
                .putString("server_env", "alpha")
                .putString("CUSTOM_SERVER_CONFIGURATION",
                        "{\"apiBasePath\":\"http://127.0.0.1:18080/\",\"CUSTOM_SERVER_CONFIGURATION_ENV\":\"3\"}")
                .commit();
        EnvDataStoreFactory factory = new EnvDataStoreFactory(context);
        assertEquals("http://127.0.0.1:18080/", factory.getApiUrl());
        assertEquals(new LabConfiguration().getSocketBasePath(), factory.getSocketPath());
    }
}
