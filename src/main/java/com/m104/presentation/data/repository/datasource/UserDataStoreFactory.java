/*
 * Chooses where user data is read from. A disk store backed by the shared UserCache is used when a
 * fresh cached copy exists; otherwise a cloud store fetches over the REST API and is given the
 * same cache.
 */
package com.m104.presentation.data.repository.datasource;

import android.content.Context;

import com.m104.presentation.data.cache.UserCache;
import com.m104.presentation.data.mapper.UserEntityJsonMapper;
import com.m104.presentation.data.net.RestApiImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Factory that creates different implementations of {@link UserDataStore}.
 */
@Singleton
public class UserDataStoreFactory {

    private final Context context;
    private final UserCache userCache;
    private final EnvDataStoreFactory envDataStoreFactory;

    /**
     * Construct a {@link UserDataStoreFactory}.
     *
     * @param context   A
     *                  {@link Context}.
     * @param userCache A {@link UserCache} to cache data retrieved
     *                  from the API.
     */
    @Inject
    UserDataStoreFactory(Context context, UserCache userCache, EnvDataStoreFactory envDataStoreFactory) {
        // Keeps the application context, so this long-lived object holds no shorter-lived Context
        // such as an activity.
        this.context = context.getApplicationContext();
        this.userCache = userCache;
        this.envDataStoreFactory = envDataStoreFactory;
    }

    /**
     * Create {@link UserDataStore} from a user id.
     */
    public UserDataStore create(int userId) {
        UserDataStore userDataStore;

        // Both conditions must hold. For example, if user 5 is cached but the cache has expired, a
        // cloud store is returned, and isCached is never called because && short-circuits.
        if (!this.userCache.isExpired() && this.userCache.isCached(userId)) {
            userDataStore = new DiskUserDataStore(this.userCache);
        } else {
            userDataStore = createCloudDataStore();
        }

        return userDataStore;
    }

    /**
     * Create {@link UserDataStore} to retrieve data from the Cloud.
     */
    public UserDataStore createCloudDataStore() {
        // A new mapper and RestApiImpl are built on every call; only the UserCache instance is
        // shared between stores.
        UserEntityJsonMapper userEntityJsonMapper = new UserEntityJsonMapper(context);
        RestApiImpl restApi = new RestApiImpl(context, userEntityJsonMapper);

        return new CloudUserDataStore(restApi, userCache);
    }
}
