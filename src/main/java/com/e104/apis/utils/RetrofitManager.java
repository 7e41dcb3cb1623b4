/*
 * Keeps one Retrofit instance per base URL, all sharing a single OkHttpClient. That client comes
 * from getOkHttpClient, without the cache. Services are created through createService with Gson
 * conversion. A repeated URL string returns the same cached manager.
 */
package com.e104.apis.utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public class RetrofitManager {
    private Retrofit mRetrofit;
    /**
     * Keyed by the exact base URL string, so "a/" and "a" get separate managers.
     */
    private static Map<String, RetrofitManager> retrofitManagers = new HashMap<>();
    private static volatile OkHttpClient mOkHttpClient;

    public static RetrofitManager getInstance(String url) {
        RetrofitManager manager = retrofitManagers.get(url);
        if (manager == null) {
            manager = new RetrofitManager(url);
            retrofitManagers.put(url, manager);
        }
        return manager;
    }

    private RetrofitManager(String url) {
        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        // Double-checked locking: the volatile field lets threads that find it set skip the lock,
        // and the second check inside the lock stops two threads from each building a client.
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = OkHttpUtil.getInstance().getOkHttpClient();
                }
            }
        }
        return mOkHttpClient;
    }

    public <T> T createService(Class<T> clz) {
        return mRetrofit.create(clz);
    }

}
