/*
 * RestApi over OkHttp: GETs the sample user list or one user's JSON file and turns it into
 * UserEntityTest objects with UserEntityJsonMapper. Without a network connection it fails with
 * NetworkConnectionException; an empty answer or a failed call also ends in that error.
 */
package com.m104.presentation.data.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.m104.presentation.data.entity.UserEntityTest;
import com.m104.presentation.data.exception.NetworkConnectionException;
import com.m104.presentation.data.mapper.UserEntityJsonMapper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RestApiImpl implements RestApi {

    private final Context context;
    private final UserEntityJsonMapper userEntityJsonMapper;
    /**
     * One client per instance, with OkHttp's default settings, shared by both requests so
     * connections are reused.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public RestApiImpl(Context context, UserEntityJsonMapper userEntityJsonMapper) {
        if (context == null || userEntityJsonMapper == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        // Only the application context is kept, so an Activity passed in is not retained; it
        // serves only the connectivity lookup.
        this.context = context.getApplicationContext();
        this.userEntityJsonMapper = userEntityJsonMapper;
    }

    @Override
    public Observable<List<UserEntityTest>> userEntityList() {
        // The lambda runs on each subscription, not here; the request blocks the subscribing
        // thread, so the caller's scheduler decides where it runs.
        return Observable.create(emitter -> {
            if (isThereInternetConnection()) {
                try {
                    String responseUserEntities = getFromApi(API_URL_GET_USER_LIST);
                    if (responseUserEntities != null) {
                        emitter.onNext(userEntityJsonMapper.transformUserEntityCollection(responseUserEntities));
                        emitter.onComplete();
                    } else {
                        emitter.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    // Any exception, a mapper failure included, becomes NetworkConnectionException
                    // wrapping e's cause, not e; an exception without a cause gives a null cause.
                    emitter.onError(new NetworkConnectionException(e.getCause()));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    @Override
    public Observable<UserEntityTest> userEntityById(final int userId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection()) {
                try {
                    // userId 7 yields the base followed by 7.json; -3 yields -3.json.
                    String responseUserDetails = getFromApi(API_URL_GET_USER_DETAILS + userId + ".json");
                    if (responseUserDetails != null) {
                        emitter.onNext(userEntityJsonMapper.transformUserEntity(responseUserDetails));
                        emitter.onComplete();
                    } else {
                        emitter.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    emitter.onError(new NetworkConnectionException(e.getCause()));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    private String getFromApi(String url) throws java.io.IOException {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the Response, and with it the connection, after body.string()
        // has read the whole body into memory.
        try (Response response = okHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status such as 404 or a missing body gives null, which the callers report
            // as NetworkConnectionException; a 200 with an empty body gives an empty string that
            // still reaches the mapper.
            return response.isSuccessful() && body != null ? body.string() : null;
        }
    }

    private boolean isThereInternetConnection() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network means offline; isConnectedOrConnecting also
        // passes a network still connecting, so a request may fail and reach the catch block.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
