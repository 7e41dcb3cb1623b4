/*
 * Declares the network operations for user data as RxJava Observables, along with the URL
 * constants an implementation requests from. The list call emits all users and the by-id call
 * emits one user for the given id.
 */
package com.m104.presentation.data.net;

import com.m104.presentation.data.entity.UserEntityTest;

import io.reactivex.Observable;

import java.util.List;

/**
 * RestApi for retrieving data from the network.
 */
public interface RestApi {
    String API_BASE_URL = "https://samples.example/Sample-Data/master/Android-CleanArchitecture/";
    /**
     * Unlike the list constant, this one ends in a partial file name, so it is only a prefix and
     * cannot be requested as it stands.
     */
    String API_URL_GET_USER_DETAILS = "https://samples.example/Sample-Data/master/Android-CleanArchitecture/user_";
    String API_URL_GET_USER_LIST = "https://samples.example/Sample-Data/master/Android-CleanArchitecture/usersOld.json";

    /**
     * Retrieves an {@link Observable} which will emit a List of {@link UserEntityTest}.
     */
    Observable<List<UserEntityTest>> userEntityList();

    /**
     * Retrieves an {@link Observable} which will emit a {@link UserEntityTest}.
     *
     * @param userId The user id.
     */
    Observable<UserEntityTest> userEntityById(final int userId);
}
