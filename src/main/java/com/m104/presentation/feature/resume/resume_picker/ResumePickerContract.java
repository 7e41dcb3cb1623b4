/*
 * Declares the picker's presenter and view roles and the callback that carries a chosen resume
 * out. The fragment implements View. The presenter is configured through its setters and one of
 * the load overloads. A pick travels from onItemClicked to OnItemClickListener.onItemClick.
 */
package com.m104.presentation.feature.resume.resume_picker;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.model.ResumeCloneEntry;
import com.m104.presentation.model.User;
import com.m104.presentation.presenter.BasePresenter;
import com.m104.presentation.view.ListViewInterface2;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class ResumePickerContract {

    interface Presenter extends BasePresenter {
        void setView(ResumePickerContract.View view);
        void setOnItemClickListenerImpl(OnItemClickListener listener);

        void load(final User user);
        void load(final User user, boolean clickable);
        void load(final User user, List<ResumeCloneEntry> resumeCloneList);

        void setListAll(boolean listAll);

        void setSelectedResumeNo(String resumeNo);

        void setHighEndPickable(boolean highEndPickable);

        void onItemClicked(IFlexible item);
    }

    /**
     * Receives a pick as resume number, name, postfix expression and job-category list; the
     * activity treats a null list as absent.
     */
    public interface OnItemClickListener {
        void onItemClick(String resumeNo, String resumeName, String resumePostfixExpression,
                         List<String> selectedJobCatList);
    }

    /**
     * List rendering, loading states, and two navigation targets the presenter can open.
     */
    public interface View extends ListViewInterface2<IFlexible, Object>, DataLoadingView {
        void setOnItemClickListener(OnItemClickListener listener);
        void setUser(final User user);

        void openWebViewPage(String url);
        void openResumeOverviewPage();
    }

}
