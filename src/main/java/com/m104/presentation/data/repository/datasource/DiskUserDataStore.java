/*
 * UserDataStore that answers from the user cache; it has no list of users.
 */
package com.m104.presentation.data.repository.datasource;

import com.m104.presentation.data.cache.UserCache;
import com.m104.presentation.data.entity.UserEntityTest;

import io.reactivex.Observable;

import java.util.List;

class DiskUserDataStore implements UserDataStore {

    private final UserCache userCache;

    DiskUserDataStore(UserCache userCache) {
        this.userCache = userCache;
    }

    @Override
    public Observable<List<UserEntityTest>> userEntityList() {
        // Thrown when the method is called, before any Observable exists, so it reaches the caller
        // directly and never a subscriber's onError.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<UserEntityTest> userEntityDetails(final int userId) {
        // Whatever UserCache.get returns for this id is passed on unchanged, with no fallback to
        // the network.
        return this.userCache.get(userId);
    }
}
