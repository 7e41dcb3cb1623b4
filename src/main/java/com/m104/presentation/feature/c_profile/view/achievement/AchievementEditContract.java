/*
 * Contract that pairs a view and a presenter for editing one achievement entry. The presenter
 * loads the entry for a resume, keeps the current and original copies, and saves, deletes or
 * uploads files on request. The view draws the entry and passes user input back through the
 * callbacks it receives in renderEntry. The presenter is bound to its view with setView.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.InvokeCallback2;
import com.m104.presentation.app_core.view.InvokeCallback3;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.FileEntity;
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment;
import com.m104.presentation.presenter.BasePresenter;

public class AchievementEditContract {

    public interface View extends DataLoadingView, Backwardable {

        /**
         * Edits reach the presenter through these callbacks rather than through direct calls, so
         * each render supplies the handlers for titles, dates, descriptions, the toggle and file
         * actions.
         */
        void renderEntry(AchievementEntry entry,
                         InvokeCallback1<String> onTitleChange,
                         InvokeCallback onStartTimeClick,
                         InvokeCallback1<String> onDescChange,
                         InvokeCallback onEndTimeClick,
                         InvokeCallback onAddFileClick,
                         InvokeCallback1<Boolean> onToggle,
                         InvokeCallback3<FileUploadFragment.FileAction, String, FileEntity.Type> onFileAction,
                         InvokeCallback2<String, FileEntity.Type> onFileUpload);

        /**
         * The picker is seeded with the date string, and onConfirm receives three Integer values
         * when the user confirms.
         */
        void renderDatePicker(String date, InvokeCallback3<Integer, Integer, Integer> onConfirm);

        void renderStartTimeValue(String startTime);

        void renderEndTimeValue(String endTime);

        void renderDescValue(String desc);

    }

    public interface Presenter extends BasePresenter {

        void setView(View view);

        void loadEntry(String resumeId, String id);

        /**
         * This overload also accepts two AchievementEntry objects, the same type that getData and
         * getOriginalData return.
         */
        void loadEntry(String resumeId, String id, AchievementEntry newData, AchievementEntry oldData);

        AchievementEntry getData();

        AchievementEntry getOriginalData();

        boolean hasModified();

        void onDelete();

        void onSave(UserEvent userEvent);

        /**
         * The upload outcome arrives through the onSuccess String callback instead of a return
         * value.
         */
        void uploadFile(FileEntity.Type type, String filePath, InvokeCallback1<String> onSuccess);
    }
}
