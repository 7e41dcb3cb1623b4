/*
 * Builds the four follow-list requests for a customer: a page of followed jobs, their count,
 * adding a job and removing one. Each method resolves FollowConfiguration for the client's base
 * URL and copies the client's base query parameters. It then gets timestamp and authentication
 * header values for the exact path and verb it will call. Last, it calls the matching interface
 * method with the env prefix from Utils.getEnv, and the Single is turned into an Observable that
 * emits one result or one error.
 */
package com.m104.cac.m104v2api.api.follow.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.follow.entity.FollowJobCountEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.job.entity.JobSearchListEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class FollowApi {
    private FollowConfiguration getConfiguration(String baseApiUrl) {
        return RetroApiConnection.getInstance(baseApiUrl).getApi(FollowConfiguration.class);
    }

    public Observable<ApiResultEntity<PaginationEntity<JobSearchListEntity>>> getFollowJobList(ClientBaseMethod clientBase, String custNo, int page, int pageSize) {
        FollowConfiguration followConfiguration = getConfiguration(clientBase.getUrl());
        Map<String, String> createBaseParameterMap = ClientBaseBuilder.BuildBasedParam(clientBase);
        // Sent as query parameters together with the base ones, e.g. page 2 and pageSize 20 add
        // page=2&pageSize=20; a base key with the same name would be overwritten here.
        createBaseParameterMap.put("page",  String.valueOf(page));
        createBaseParameterMap.put("pageSize", String.valueOf(pageSize));

        // This path leaves out the {env} prefix, and it must match, together with the verb, the
        // FollowConfiguration route the header values are produced for. custNo 123 gives
        // /2.0/follow/custNo/123, while a null custNo makes replace throw NullPointerException
        // before any request exists.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(
                clientBase,
                "/2.0/follow/custNo/{custNo}".replace("{custNo}", custNo),
                "GET"
        );

        // The header values are fixed when this method runs, not when the Observable is
        // subscribed, so a late subscription sends values computed earlier.
        return followConfiguration.getFollowJobList(
            authenticationEntity.getTimestamp(),
            authenticationEntity.getAuthentication(),
            authenticationEntity.getAuthenticationKey(),
            Utils.getEnv(clientBase),
                custNo,
                createBaseParameterMap
        ).toObservable();
    }

    public Observable<ApiResultEntity<FollowJobCountEntity>> countFollowJob(ClientBaseMethod clientBase, String custNo) {
        FollowConfiguration followConfiguration = getConfiguration(clientBase.getUrl());
        Map<String, String> createBaseParameterMap = ClientBaseBuilder.BuildBasedParam(clientBase);

        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(
                clientBase,
                "/2.0/follow/custNo/{custNo}/count".replace("{custNo}", custNo),
                "GET"
        );

        return followConfiguration.countFollowJob(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBase),
                custNo,
                createBaseParameterMap
        ).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> addFollowJob(ClientBaseMethod clientBase, String custNo, String jobNo) {
        FollowConfiguration followConfiguration = getConfiguration(clientBase.getUrl());
        Map<String, String> createBaseParameterMap = ClientBaseBuilder.BuildBasedParam(clientBase);

        // Both placeholders are replaced in turn, e.g. custNo 123 and jobNo 9 give
        // /2.0/follow/custNo/123/jobNo/9.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(
            clientBase,
                "/2.0/follow/custNo/{custNo}/jobNo/{jobNo}".replace("{custNo}", custNo).replace("{jobNo}", jobNo),
                "POST"
        );

        return followConfiguration.addFollowJob(
            authenticationEntity.getTimestamp(),
            authenticationEntity.getAuthentication(),
            authenticationEntity.getAuthenticationKey(),
            Utils.getEnv(clientBase),
                custNo,
                jobNo,
                createBaseParameterMap
        ).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> cancelFollowJob(ClientBaseMethod clientBase, String custNo, String jobNo) {
        FollowConfiguration followConfiguration = getConfiguration(clientBase.getUrl());
        Map<String, String> createBaseParameterMap = ClientBaseBuilder.BuildBasedParam(clientBase);

        // Same path as addFollowJob; only this DELETE verb and the route's annotation set the two
        // apart, so both must change together.
        AuthenticationEntity authenticationEntity = AuthenticationHelper.get(
                clientBase,
                "/2.0/follow/custNo/{custNo}/jobNo/{jobNo}".replace("{custNo}", custNo).replace("{jobNo}", jobNo),
                "DELETE"
        );

        // jobNo fills the route's {jobNo} segment and must equal the value placed in the path
        // given to AuthenticationHelper.get above.
        return followConfiguration.cancelFollowJob(
                authenticationEntity.getTimestamp(),
                authenticationEntity.getAuthentication(),
                authenticationEntity.getAuthenticationKey(),
                Utils.getEnv(clientBase),
                custNo,
                jobNo,
                createBaseParameterMap
        ).toObservable();
    }
}
