/*
 * View contract for rendering popups and failure pages from an Action. The older variants take a
 * message and a button. Closing the view and setting a return result come from the base
 * activity or fragment the view extends.
 */
package com.m104.presentation.app_core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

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
     * Left abstract: every view implementing this contract extends BaseActivity or BaseFragment,
     * which supply it. An interface default here would make Kotlin's `super.closeView(...)` in
     * those screens ambiguous between the base class and the interface.
     * */
    void closeView(Integer resultCode);

    /**
     * Hands a result back to the caller; supplied by BaseActivity and BaseFragment (abstract for
     * the same reason as closeView).
     */
    void setReturnResult(int resultCode, Intent resultIntent);

    /**
     * Sets the hosting activity's result without finishing it; without an activity nothing
     * happens.
     */
    default void setViewResult(int resultCode) {
        Activity activity = activity();
        if (activity != null) {
            activity.setResult(resultCode);
        }
    }

    /**
     * The string for res from this view's context, or defaultValue while there is no context
     * (for example after the view is detached).
     */
    default String getStringDefault(@StringRes int res, String defaultValue) {
        Context context = context();
        return context == null ? defaultValue : context.getString(res);
    }

}
