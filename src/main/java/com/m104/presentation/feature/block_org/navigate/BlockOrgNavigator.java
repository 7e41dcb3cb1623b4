/*
 * Lets the block_org child screens ask for the input screen, the root, the input to be cleared
 * or the keyboard to be hidden, and forwards each request to the activity-scoped navigation
 * presenter.
 */
package com.m104.presentation.feature.block_org.navigate;

import com.m104.presentation.internal.di.PerActivity;

import javax.inject.Inject;

/**
 * Class used to navigate through the BlockOrg feature.
 */
@PerActivity
public class BlockOrgNavigator {

    private final BlockOrgNaviPresenter mPresenter;

    @Inject
    BlockOrgNavigator(BlockOrgNaviPresenter presenter) {
        this.mPresenter = presenter;
    }

    public void goAddBlockOrg() {
        mPresenter.goAddBlockOrg();
    }

    public void goRoot() {
        mPresenter.goRoot();
    }

    public void clearInput() {
        mPresenter.clearInput();
    }

    public void hideKeyboard() {
        mPresenter.hideKeyboard();
    }
}
