/*
 * Creates fragments by reflection from a fixed table that maps each FragmentInModule entry to a
 * class name, so callers need no compile-time reference to the fragment class. getFragment looks
 * up the name, creates the fragment with its no-arg constructor and attaches the given arguments,
 * or an empty Bundle when none are passed.
 */
package com.m104.presentation.app_core.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentImpl {

    public enum FragmentInModule {
        ADWEB
    }

    /**
     * Back-handling hooks for fragments; the defaults report no handling and no history, and
     * ignore the listener.
     */
    public interface OnBackPressed {

        default boolean isBackPressed(){
            return false;
        }

        default boolean canGoBack() {
            return false;
        }

        default void setLeftBtnClickListener(View.OnClickListener listener) {

        }
    }

    private static final Map<FragmentInModule, String> sRegisterTableOfFragment = new HashMap<FragmentInModule, String>();

    static {
        sRegisterTableOfFragment.put(FragmentInModule.ADWEB, "com.m104.presentation.feature.webview.adweb.AdWebFragment");
    }

    private static String nameOf(FragmentInModule fragmentInModule) {
        String nameOfFragment = sRegisterTableOfFragment.get(fragmentInModule);
        // A missing or empty entry becomes an empty string, which Class.forName then fails on, so
        // getFragment returns null.
        return TextUtils.isEmpty(nameOfFragment) ? "" : nameOfFragment;
    }

    public static Fragment getFragment(FragmentInModule fragmentInModule, Bundle bundle) {
        Fragment returnFragment;
        try {
            returnFragment = (Fragment) Class.forName(nameOf(fragmentInModule)).newInstance();
            returnFragment.setArguments(bundle == null ? new Bundle() : bundle);
        } catch (Exception e) {
            returnFragment = null;
        }
        return returnFragment;
    }

}
