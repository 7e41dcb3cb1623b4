/*
 * Declares the view and presenter of the experience-list screen. The presenter loads a resume's
 * entries and its layout configuration, answers whether create, delete or layout changes are
 * disabled, and routes add and edit requests. The view draws the list with its counts and with
 * add, edit and delete callbacks. It also shows the layout-config panel and can open a web page.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.presenter.BasePresenter;

import java.util.List;

public class ExpOverviewContract {

    public interface View extends DataLoadingView, Backwardable {

        /**
         * The sizes come as separate ints beside expList. The add callback takes an Integer, while
         * the edit and delete callbacks take the chosen ExpEntry.
         */
        void renderExpOverview(int currentSize, int maxSize, InvokeCallback1<Integer> fnClickAddExp, List<ExpEntry> expList, InvokeCallback1<ExpEntry> fnClickEditExp, InvokeCallback1<ExpEntry> fnClickDeleteExp);

        void renderExpCreateView(boolean isEnabled);

        void renderLayoutConfigData(RemoteLayoutConfigData layoutConfigData);

        void renderLayoutConfigViewLoading(boolean isEnable);

        /**
         * fnDone is an Action run when the panel closes.
         */
        void closeLayoutConfigView(Action fnDone);

        void openWebViewPage(String url, String title);

        void renderViewValueOfMineDialog(ExpEntry expEntry);
    }

    interface Presenter extends BasePresenter {

        void setView(View view);

        void loadExpOverview(String resumeNo);

        void loadLayoutConfig(String resumeNo);

        List<ExpEntry> getData();

        void addExp(String companyName);

        /**
         * Takes the entry and the current count together, so the presenter does not have to look
         * the count up again.
         */
        void entryExpDetail(String resumeNo, ExpEntry exaData, int expCount);

        void updateLayoutConfig(String resumeNo, String name, boolean isOpen);

        boolean isLayoutConfigDisable();

        boolean isDeleteExpDisable();

        boolean isCreateExpDisable();

    }
}
