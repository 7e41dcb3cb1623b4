/*
 * View that can show or hide a loading state and render its content.
 */
package com.m104.presentation.app_core.view;

public interface DataLoadingView extends BaseViewInterface {

    /**
     * for Loading View
     * */
    void renderLoading(boolean isLoading);
    void renderContent();

}
