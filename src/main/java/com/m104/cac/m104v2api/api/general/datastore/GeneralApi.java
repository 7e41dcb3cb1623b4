/*
 * Resolves the GeneralConfiguration interface from RetroApiConnection for a given base URL.
 */
package com.m104.cac.m104v2api.api.general.datastore;

import com.m104.cac.m104v2api.data.RetroApiConnection;

public class GeneralApi {
    private GeneralConfiguration getConfiguration(String baseApiUrl) {
        return RetroApiConnection.getInstance(baseApiUrl).getApi(GeneralConfiguration.class);
    }
}
