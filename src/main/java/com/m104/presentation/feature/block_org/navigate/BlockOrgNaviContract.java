/*
 * Declares the two sides of the block_org navigation screen. The View shows child screens, the
 * hint, focus, keyboard type and input clearing. The Presenter turns navigation and search
 * requests into calls on that View. setView must run before any presenter call that reaches the
 * view.
 */
package com.m104.presentation.feature.block_org.navigate;

import android.content.Context;

import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.presenter.BasePresenter;

public interface BlockOrgNaviContract {

    interface View extends Backwardable {

        Context context();

        void closeView();

        void renderMainView();

        void renderInputView();

        void renderInputHint(String hint);

        void renderInputFocus();

        void dismissCurrentView();

        void goBack();

        void setInputTypeText();

        void setInputTypeNumber();

        void hideKeyboardImpl();

        void clearInput();
    }

    interface Presenter extends BasePresenter {

        void setView(View view);

        void goRoot();

        void goBack();

        void goAddBlockOrg();

        void onSearchSubmit(String keyword);

        void closeView();

        void clearInput();

        void hideKeyboard();
    }
}
