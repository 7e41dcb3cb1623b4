package com.m104.presentation.data.repository.datasource;

import com.m104.presentation.data.entity.UserEntityTest;

import io.reactivex.Observable;

import java.util.List;

/**
 * Interface that represents a data store from where data is retrieved.
 */
public interface UserDataStore {

    /**
     * Get an {@link Observable} which will emit a List of {@link UserEntityTest}.
     */
    Observable<List<UserEntityTest>> userEntityList();

    /**
     * Get an {@link Observable} which will emit a {@link UserEntityTest} by its id.
     *
     * @param userId The id to retrieve user data.
     */
    Observable<UserEntityTest> userEntityDetails(final int userId);
}
