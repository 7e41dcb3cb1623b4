/*
 * Declares both sides of the resume picker screen. The view renders selectable resume items, marks
 * the chosen one and can open a web page. The presenter receives the resume list, reacts to item
 * clicks and is handed its view.
 */
package com.m104.presentation.feature.apply.resume_picker;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.presenter.BasePresenter;
import com.m104.presentation.view.ListViewInterface2;
import com.m104.presentation.view.TitleProviderInterface;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public interface ResumePickerContract {
    interface View extends ListViewInterface2<IFlexible, Object>,
            TitleProviderInterface,
            DataLoadingView {

        /**
         * Produces the list item that shows one resume, so the presenter can build list contents
         * through the view.
         */
        IFlexible createModelItem(AvailableResume resume);

        /**
         * In the fragment, a null target leaves every item unselected.
         */
        void renderSelected(AvailableResume target);

        void openWebViewPage(String url, String title);
    }

    interface Presenter extends BasePresenter {

        void setResumeList(List<AvailableResume> list);

        void onItemClicked(AvailableResume resume);

        void setView(View view);
    }
}
