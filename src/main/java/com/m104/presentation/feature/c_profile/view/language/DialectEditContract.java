/*
 * Defines the view and presenter roles for editing one dialect entry. The presenter loads an entry
 * by cpdno and dialect, or restores it from current and original copies. It exposes both copies
 * and a modified flag and handles save and delete. The view, set through setView, renders the
 * entry with a list of uncompleted dialects and two integer callbacks for save and delete.
 */
package com.m104.presentation.feature.c_profile.view.language;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry;
import com.m104.presentation.presenter.BasePresenter;

import java.util.List;

class DialectEditContract {
    interface View extends DataLoadingView, Backwardable {
        void renderEntry(DialectEntry data,
                         List<DialectEntry> uncompleteDialectList,
                         InvokeCallback1<Integer> onSaved,
                         InvokeCallback1<Integer> onDeleted);
    }

    interface Presenter extends BasePresenter {
        DialectEntry getData();

        DialectEntry getOriginalData();

        boolean hasModified();

        void loadEntry(String cpdno, String dialect);

        void loadEntry(String cpdno, String dialect, DialectEntry data, DialectEntry originalData);

        void onSave();

        void onDelete();

        void setView(View view);
    }
}
