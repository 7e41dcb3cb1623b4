/*
 * Base tab fragment that reads a User from its arguments in onCreate. It keeps that user, plus a
 * one-entry bundle holding the same user, for subclasses to read or pass on.
 */
package com.m104.presentation.feature.notify_user;

import android.os.Bundle;

import com.m104.presentation.model.User;
import com.m104.presentation.view.fragment.BaseTabFragment;

public class BaseCompanyContactUserFragment extends BaseTabFragment {

    public static final String ARGS_USER = "user";
    private User mUser;
    /**
     * Starts empty, so getArgs returns a bundle with no user when the fragment had no arguments.
     */
    private Bundle mArgs = new Bundle(1);

    protected void extractArgs(Bundle args) {
        if (args != null) {
            mUser = (User) args.getSerializable(ARGS_USER);
            mArgs.putSerializable(ARGS_USER, mUser);
        }
    }

    public void setUser(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

    public Bundle getArgs() {
        return mArgs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractArgs(getArguments());
    }
}
