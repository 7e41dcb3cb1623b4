/*
 * Requests an ibon print of a resume: printResume gets a Retrofit client keyed by base.getUrl(),
 * adds the base's shared query parameters and the resume number as a form field, and returns the
 * reply as an Observable.
 */
package com.m104.cac.m104v2api.api.ibon.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.ibon.entity.IbonResultEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class IbonApi {
    // region private functions
    private IbonConfiguration getConfiguration(String apiVersion) {
        return RetroApiConnection.getInstance(apiVersion).getApi(IbonConfiguration.class);
    }
    // endregion

    public Observable<ApiResultEntity<IbonResultEntity>> printResume(ClientBaseMethod base, String resumeNo) {
        IbonConfiguration client= getConfiguration(base.getUrl());

        Map<String,String> queryMap= ClientBaseBuilder.BuildBasedParam(base);

        Map<String,String> bodyMap=new HashMap<>();
        // Retrofit rejects null form values, so a null resumeNo is sent as an empty field.
        bodyMap.put("version_no",(resumeNo==null)?"":resumeNo);

        // The Timestamp header is in epoch milliseconds.
        return client.printResume(System.currentTimeMillis(),
                Utils.getEnv(base),
                queryMap,
                bodyMap).toObservable();
    }
}
