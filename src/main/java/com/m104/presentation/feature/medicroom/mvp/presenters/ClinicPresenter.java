/*
 * Declares the lifecycle and video hooks a clinic presenter can take part in: fragment setup,
 * activity creation, new intents, back presses, destruction, video display and URL loading. Every
 * method has a default body, so an implementation overrides only the hooks it needs.
 */
package com.m104.presentation.feature.medicroom.mvp.presenters;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.m104.presentation.app_core.view.WebViewJavascriptInterface;
import com.m104.presentation.presenter.BasePresenter;

public interface ClinicPresenter extends BasePresenter {

    default void setBasicFunc(Fragment fragment) {

    }

    /**
     * Returns null unless overridden, so callers must handle having no JavaScript interface.
     */
    default WebViewJavascriptInterface getJavascriptInterface() {
        return null;
    }

    default void onCreate(Activity activity) {

    }

    default void onNewIntent(Fragment fragment, Intent intent) {

    }

    default boolean showVideoIndicator() {
        return false;
    }

    default void showVideo() {

    }

    default boolean onBackPressed(Fragment fragment) {
        return false;
    }

    default void onDestroy(Fragment fragment) {

    }

    default void setLoadingUrlByUseCase(LoadingUrlByUseCase loadingUrlByUseCase) {

    }

    /**
     * Callback handed in through setLoadingUrlByUseCase; its method is a no-op by default, so an
     * empty implementation is valid.
     */
    interface LoadingUrlByUseCase {

        /**
         * 指定前往特定頁面
         *
         * @param url 前往指定網址
         */
        default void goByUseCase(String url) {

        }
    }
}
