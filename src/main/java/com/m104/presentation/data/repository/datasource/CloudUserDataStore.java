/*
 * UserDataStore that asks the sample user service (RestApi) and puts each user it reads into the
 * user cache.
 */
package com.m104.presentation.data.repository.datasource;

import com.m104.presentation.data.cache.UserCache;
import com.m104.presentation.data.entity.UserEntityTest;
import com.m104.presentation.data.net.RestApi;

import io.reactivex.Observable;

import java.util.List;

class CloudUserDataStore implements UserDataStore {

    private final RestApi restApi;
    private final UserCache userCache;

    CloudUserDataStore(RestApi restApi, UserCache userCache) {
        this.restApi = restApi;
        this.userCache = userCache;
    }

    @Override
    public Observable<List<UserEntityTest>> userEntityList() {
        return this.restApi.userEntityList();
    }

    @Override
    public Observable<UserEntityTest> userEntityDetails(final int userId) {
        return this.restApi.userEntityById(userId).doOnNext(CloudUserDataStore.this.userCache::put);
    }
}
