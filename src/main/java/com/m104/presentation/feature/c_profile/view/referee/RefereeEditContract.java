/*
 * Pairs the referee edit screen with its presenter. setView has to come before either loadEntry,
 * and the presenter pushes results back through DataLoadingView's render methods and renderEntry.
 * In renderEntry it passes one callback per editable field, which the view calls on each edit. The
 * four-argument loadEntry hands back an entry plus its original snapshot so a recreated screen
 * keeps unsaved edits without fetching again.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.presenter.BasePresenter;

class RefereeEditContract {

    interface View extends DataLoadingView, Backwardable {
        void renderEntry(RefereeEntry entry,
                         InvokeCallback1<String> onNameChanged,
                         InvokeCallback1<String> onCorpChanged,
                         InvokeCallback1<String> onTitleChanged,
                         InvokeCallback1<String> onEmailChanged,
                         InvokeCallback1<String> onPhoneChanged);
    }

    interface Presenter extends BasePresenter {
        void setView(View view);

        /**
         * Fetch path, used when there is no saved snapshot to restore.
         */
        void loadEntry(String resume_no, String sort_id);

        /**
         * Restore path: data holds the edited entry and originalData the snapshot it is compared
         * against.
         */
        void loadEntry(String resume_no, String sort_id, RefereeEntry data, RefereeEntry originalData);

        /**
         * Read together with getOriginalData when the view saves instance state.
         */
        RefereeEntry getData();

        RefereeEntry getOriginalData();

        /**
         * Drives the discard-changes prompt in the view's goBack.
         */
        boolean hasModified();

        void onSave();

        void onDelete();
    }
}
