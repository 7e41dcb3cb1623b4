/*
 * Keeps the dark-mode screen's presenter, scoped per activity, with an optional view reference.
 * setView must come before viewReady, which throws if no view is set. initDarkModeItemData sends
 * the fixed list of states to the view, and does nothing if no view is attached. cleanup and
 * viewDestroy hold no work.
 */
package com.m104.presentation.feature.dark_mode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.feature.dark_mode.model.DarkModeDataState;
import com.m104.presentation.internal.di.PerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class DarkModeSettingPresenter implements DarkModeSettingContract.Presenter{
    private final static String TAG_LOG = "DarkModeSettingPresenter";
    @Nullable
    private DarkModeSettingContract.View mView;
    @Inject
    DarkModeSettingPresenter() {
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void initDarkModeItemData() { // 需要都寫死
        // Without a view the call silently returns, so calling it before setView produces no list.
        if (mView == null) {
            return;
        }
        // The order is meaningful: index 0 follow the system, 1 dark, 2 light. The activity
        // persists these indexes, so reordering would change what saved flags mean.
        List<DarkModeDataState> stateList = new ArrayList<>(3);
        stateList.add(DarkModeDataState.MODE_NIGHT_UNDEFINED);
        stateList.add(DarkModeDataState.MODE_NIGHT_OPEN);
        stateList.add(DarkModeDataState.MODE_NIGHT_CLOSE);
        mView.initDarkModeRecyclerView(stateList);
    }

    @Override
    public void setView(@NonNull DarkModeSettingContract.View view) {
        mView = view;
    }

    @Override
    public void viewDestroy() {
    }

    @Override
    public void viewReady() {
        if (mView == null) {
            // This fails fast when the view was never attached, naming the class in the message.
            throw new IllegalStateException(String.format("%s > call viewReady() but view is null", TAG_LOG));
        }
    }
}
