/*
 * Dagger module that provides the API clients this feature's components inject: resume, category,
 * recommendation, HTML, notify, custom, ad, resume clinic, file and tracking. Every provider
 * builds its client with a no-argument constructor and takes no dependencies, so the graph needs
 * nothing else to create them. Each provider is marked @Singleton, so a component of that scope
 * returns the same instance to every injection site instead of building a new client per request.
 */
package com.m104.presentation.feature.c_profile.internal.di.api

import com.m104.cac.documentApi.api.file.datasource.FileApi
import com.m104.cac.m104v2api.api.ad.datastore.ADApi
import com.m104.cac.m104v2api.api.category.datastore.CategoryApi
import com.m104.cac.m104v2api.api.custom.datastore.CustomApi
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi
import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi
import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi
import com.m104.cac.m104v2api.api.resumeclinic.datastore.ResumeClinicApi
import com.m104.cac.m104v2api.api.resumev3.datastore.ResumeV3Api
import com.m104.cac.m104v2api.api.track.datastore.TrackApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApiModule {
    /**
     * If a client's constructor starts to need arguments, add them as parameters of its provider
     * so Dagger can supply them.
     */
    @Singleton
    @Provides
    fun provideResumeApi(): ResumeV3Api {
        return ResumeV3Api()
    }

    @Singleton
    @Provides
    fun provideCategoryApi(): CategoryApi {
        return CategoryApi()
    }

    @Singleton
    @Provides
    fun provideRecommendApi(): RecommendApi {
        return RecommendApi()
    }

    @Singleton
    @Provides
    fun provideHtmlApi(): HtmlApi {
        return HtmlApi()
    }

    @Singleton
    @Provides
    fun provideNotifyApi(): NotifyApi {
        return NotifyApi()
    }

    @Singleton
    @Provides
    fun provideCustomApi(): CustomApi {
        return CustomApi()
    }

    @Singleton
    @Provides
    fun provideADApi(): ADApi {
        return ADApi()
    }

    @Singleton
    @Provides
    fun provideResumeClinicApi(): ResumeClinicApi {
        return ResumeClinicApi()
    }

    @Singleton
    @Provides
    fun provideFileApi(): FileApi {
        return FileApi()
    }

    @Singleton
    @Provides
    fun provideTrackApi(): TrackApi {
        return TrackApi()
    }
}
