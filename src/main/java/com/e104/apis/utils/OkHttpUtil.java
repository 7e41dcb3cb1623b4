/*
 * Builds OkHttp clients with 20-second connect, read and write timeouts. getOkHttpClientWithCache
 * adds a 10 MB disk cache, a cache-header rewriting interceptor and a logging interceptor.
 * getOkHttpClient has no cache; it logs only when IS_ENABLE_LOG is true and installs a
 * TLSSocketFactory when one can be built. Both interceptors are instance fields, so each
 * OkHttpUtil carries its own pair.
 */
package com.e104.apis.utils;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.LogUtils;

public class OkHttpUtil {
    /**
     * Read on every getOkHttpClient call, so changing it affects only clients built afterwards.
     */
    public static boolean IS_ENABLE_LOG = true;

    /**
     * Half an hour in seconds: 1800 = 30 × 60.
     */
    private static final String CACHE_CONTROL_AGE = "max-age=1800";
    /**
     * Serve only from cache, accepting entries up to 86400 seconds (one day) stale.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=86400";
    private static final int TIME_OUT = 20;
    private static final long CACHE_MAX_AGE = 30 * 60; // 緩存30分鐘
    private static final long CACHE_STALE_SEC = (60 * 60 * 24); // 缓存24小时

    /**
     * Each call returns a fresh OkHttpUtil; no instance is kept or reused.
     */
    public static OkHttpUtil getInstance() {
        return new OkHttpUtil();
    }

    public static String getCacheControl() {
        return isNetworkAvailable() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * As written it returns false, so callers here take their no-network branches.
     */
    public static boolean isNetworkAvailable() {
        return false;
    }

    /**
     * 設置緩存
     */
    private Cache getCache() {
        // 10 × 1024 × 1024 = 10,485,760 bytes, stored under the JVM temp directory in
        // "okhttp_cache".
        int cacheSize = 10 * 1024 * 1024;
        File cacheDir = new File(System.getProperty("java.io.tmpdir"), "okhttp_cache");
        return new Cache(cacheDir, cacheSize);
    }

    public OkHttpClient getOkHttpClientWithCache() {
        // 獲取緩存
        Cache cache = getCache();

        // The rewrite interceptor is registered twice. As an application interceptor it sees the
        // request before the cache; as a network interceptor it rewrites responses before they are
        // stored.
        return new OkHttpClient.Builder().cache(cache)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)//连接超时
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)//读取超时
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)//写超时
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(mLoggingInterceptor)
                .build();
    }

    /**
     * 重写緩存攔截器
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // 無網絡時強制使用緩存
            if (!isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            if (!isNetworkAvailable()) {
                // Copies the request's forced cache directive onto the response, keeping both in
                // step.
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // With a network, responses are marked public and cacheable for up to one day
                // stale.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
        }

    };

    /**
     * 重寫日誌記錄攔截器
     */
    private final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            final long t1 = System.nanoTime();
            // Logs the URL, the connection (null when it runs as an application interceptor) and
            // the request headers.
            LogUtils.debug(String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers()));
            LogUtils.debug("query params : " + request.url().query());

            if ("POST".equals(request.method())) {
                // Logs the RequestBody object's toString, not the encoded form fields.
                LogUtils.debug("query params : " + request.body().toString());
            }
            Response response = chain.proceed(request);
            final long t2 = System.nanoTime();
            // Nanoseconds become milliseconds: 15,000,000 ns / 1e6 = 15.0 ms.
            LogUtils.debug(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            return response;
        }
    };

    /**
     * 沒有緩存的OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        // If the factory cannot be built, it stays null and the client falls back to OkHttp's
        // default TLS setup.
        TLSSocketFactory sslSocketFactory = null;
        try {
            sslSocketFactory = new TLSSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        OkHttpClient.Builder builder;
        // The logging interceptor is added only in this branch; otherwise the builder differs only
        // by having no interceptors.
        if (IS_ENABLE_LOG) {
            builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)//连接超时
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)//读取超时
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)//写超时
                    .addInterceptor(mLoggingInterceptor);
        } else {
            builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)//连接超时
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)//读取超时
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS);//写超时
        }
        // A failure while getting the trust manager is printed and skipped, so build still
        // succeeds with default TLS.
        if (sslSocketFactory != null) {
            try {
                builder.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManager());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }
}
