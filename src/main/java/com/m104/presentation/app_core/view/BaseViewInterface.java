/*
 * View contract for rendering popups and failure pages from an Action. The older variants take a
 * message and a button. Closing the view and setting a return result are optional and do nothing
 * by default.
 */
package com.m104.presentation.app_core.view;

import android.content.Intent;

import com.m104.presentation.app_core.app.Action;

public interface BaseViewInterface extends AndroidViewInterface {
    String ACTION_SIMPLE_POPUP = "ACTION_SIMPLE_POPUP";

    /**
     * for Toast Popup
     * @deprecated use renderPopupAction instead
     * */
    @Deprecated
    void renderPopupView(String message, String button, Runnable onClick);

    /**
     * for Failure
     * @deprecated use renderFailurePageAction instead
     * */
    @Deprecated
    void renderFailureView(String message, String button, Runnable onClick);

    /**
     * for Toast Popup or Dialog or Others
     * */
    void renderPopupAction(Action action);

    /**
     * for Failure action
     * */
    void renderFailurePageAction(Action action);

    /**
     * for close View
     * */
    default void closeView(Integer resultCode){}

    /**
     * Does nothing by default; views that can hand a result back override it.
     */
    default void setReturnResult(int resultCode, Intent resultIntent) {
    }

}
