/*
 * Supplies the application graph's own HTTP stack: one OkHttpClient that keeps cookies through
 * CookieJarHelper and checks answers for the firewall block page, one Gson, and one Retrofit over
 * both, with RxJava 2 call adapters. The Retrofit serves ForeignerService, whose calls carry full
 * URLs, so its base URL is only the production API host that relative paths would resolve
 * against.
 */
package com.m104.presentation.internal.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.m104.helper.CheckApiHelper;
import com.m104.helper.CookieJarHelper;
import com.m104.presentation.data.net.ForeignerService;
import com.m104.presentation.data.source.ProductionConfiguration;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

    private static final long TIMEOUT_SECONDS = 60;

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        CookieJar cookieJar = CookieJarHelper.getCookieJar();
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cookieJar(cookieJar != null ? cookieJar : CookieJar.NO_COOKIES)
                .addInterceptor(chain -> CheckApiHelper.checkWafCondition(chain.proceed(chain.request())))
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(new ProductionConfiguration().getMobileApiBasePath())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ForeignerService provideForeignerService(Retrofit retrofit) {
        return retrofit.create(ForeignerService.class);
    }
}
