/*
 * Base activity of the presentation screens. It adds the dependency-injection graph to the shared
 * app_core BaseActivity: the application component is taken from MainApplication, and the
 * activity-scoped MainActivityComponent is built on first request from it and an ActivityModule of
 * this activity, then kept for the activity's lifetime. Fragments reach it through HasComponent.
 */
package com.m104.presentation.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.m104.presentation.app_core.view.BaseActivity;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.internal.di.HasComponent;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.internal.di.components.DaggerMainActivityComponent;
import com.m104.presentation.internal.di.components.MainActivityComponent;
import com.m104.presentation.internal.di.modules.ActivityModule;

public abstract class PresentationBaseActivity extends BaseActivity implements HasComponent<MainActivityComponent> {

    private MainActivityComponent mComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((MainApplication) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public MainActivityComponent getComponent() {
        if (mComponent == null) {
            mComponent = DaggerMainActivityComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .build();
        }
        return mComponent;
    }
}
