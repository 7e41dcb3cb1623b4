package com.m104.presentation.feature.video_call.view.call_history;

import com.m104.presentation.app_core.view.ClickCallback;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThreadDetail;
import com.m104.presentation.model.User;
import com.m104.presentation.presenter.BasePresenter;

public class CallHistoryThreadDetailContract {
    interface Presenter extends BasePresenter {
        void setView(View view);

        void setJob(String job);

        void setThreadNo(String threadNo);

        void load(final User user);

        void load(final User user, boolean partiallyRender);
    }

    public interface View extends DataLoadingView, Backwardable {
        void renderCallHistory(CallHistoryThreadDetail thread,
                               ClickCallback onClick, InvokeCallback onInvoke,
                               ClickCallback onAction, ClickCallback1<String> onJobClick);

        void renderJobSaveStatus(boolean isAlreadySaved);

        void renderJobSaveProgressing(boolean isProgressing);

        void openJobDetailPage(String job, String refJob);
    }
}
