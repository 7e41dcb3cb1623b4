/*
 * One Retrofit per base URL, all sharing one OkHttpClient. The client keeps cookies through
 * CookieJarHelper, checks every answer for the firewall block page through CheckApiHelper and
 * hands a curl form of each request to CurlLoggerInterceptor. Answers are read with Gson, and the
 * service interfaces return RxJava 2 Single values.
 */
package com.m104.cac.m104v2api.data;

import com.m104.helper.CheckApiHelper;
import com.m104.helper.CookieJarHelper;
import com.m104.helper.interceptor.CurlLoggerInterceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroApiConnection {

    private static final long TIMEOUT_SECONDS = 30;

    /**
     * Keyed by the base URL as given, so each distinct string builds its own Retrofit once.
     */
    private static final Map<String, RetroApiConnection> sConnections = new ConcurrentHashMap<>();

    private static volatile OkHttpClient sOkHttpClient;

    private final Retrofit mRetrofit;

    public static RetroApiConnection getInstance(String url) {
        RetroApiConnection connection = sConnections.get(url);
        if (connection == null) {
            connection = new RetroApiConnection(url);
            RetroApiConnection previous = sConnections.putIfAbsent(url, connection);
            if (previous != null) {
                connection = previous;
            }
        }
        return connection;
    }

    private RetroApiConnection(String url) {
        // Retrofit requires the base URL to end with '/'.
        String baseUrl = url != null && !url.endsWith("/") ? url + "/" : url;
        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            synchronized (RetroApiConnection.class) {
                if (sOkHttpClient == null) {
                    CookieJar cookieJar = CookieJarHelper.getCookieJar();
                    sOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .cookieJar(cookieJar != null ? cookieJar : CookieJar.NO_COOKIES)
                            .addInterceptor(chain -> CheckApiHelper.checkWafCondition(chain.proceed(chain.request())))
                            .addInterceptor(new CurlLoggerInterceptor(RetroApiConnection.class.getSimpleName()))
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }

    /**
     * Builds a new service proxy on each call.
     */
    public <T> T getApi(Class<T> service) {
        return mRetrofit.create(service);
    }
}
