/*
 * Contract for caching UserEntityTest records by integer id: reads come back as an RxJava
 * Observable, while put, the cached check, the expiry check and eviction are synchronous.
 */
package com.m104.presentation.data.cache;

import com.m104.presentation.data.entity.UserEntityTest;

import io.reactivex.Observable;

public interface UserCache {
    /**
     * get {@link UserEntityTest} by user id.
     */
    Observable<UserEntityTest> get(final int userId);

    /**
     * put and persist the user data in the cache.
     */
    void put(UserEntityTest userEntity);

    /**
     * check if the user data is cached or not.
     */
    boolean isCached(final int userId);

    /**
     * check if the data is expired or not.
     */
    boolean isExpired();

    void evictAll();
}
