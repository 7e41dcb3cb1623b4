/*
 * Declares the two sides of the experience-entry edit screen. The presenter loads an ExpEntry,
 * exposes its current and original data, and saves or deletes the entry. The view draws the entry
 * and reports each user edit back through the callbacks handed to renderExpEntry. It then shows
 * single updated values through the narrower render methods. In this contract the presenter
 * reaches its view only through setView.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import com.m104.presentation.app_core.view.DataLoadingView;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.InvokeCallback3;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.presenter.BasePresenter;

class ExpEditContract {

    interface Presenter extends BasePresenter {

        void setView(View view);

        void loadExpEntry(String resumeNo, String expNo);

        /**
         * This overload also takes entry data and previous data, so the caller supplies entry
         * contents alongside the resume and experience numbers.
         */
        void loadExpEntry(String resumeNo, String expNo, ExpEntry data, ExpEntry previousData);

        void loadAutoCompleteCompanyData(String companyName);

        ExpEntry getData();

        void setPreviousData(ExpEntry data);

        ExpEntry getOriginalData();

        /**
         * Reports whether the entry counts as changed; the contract leaves the comparison to the
         * implementation.
         */
        boolean hasModified();

        void onSave();

        void onDelete();

    }

    interface View extends DataLoadingView, Backwardable {

        /**
         * Each argument is a callback for one control, which the view invokes when that control
         * changes or is clicked. Arguments are positional and several share a type, for example
         * three InvokeCallback1<Integer> and three InvokeCallback1<String>. A swapped pair
         * therefore still compiles, so the order must be kept exactly when adding or moving a
         * field.
         */
        void renderExpEntry(ExpEntry data,
                            InvokeCallback3<String, String, String> fnAutoCompleteCompanyValueChanged,
                            InvokeCallback1<Integer> fnOrgCatChanged,
                            InvokeCallback fnAreaClick,
                            InvokeCallback fnJobCatClick,
                            InvokeCallback1<Boolean> fnSalaryTypeChanged,
                            InvokeCallback1<String> fnAnnualSalaryChanged,
                            InvokeCallback1<Integer> fnSalaryUnitChaned,
                            InvokeCallback fnJobDescClick,
                            InvokeCallback fnSkillClick,
                            InvokeCallback fnStartDateClick,
                            InvokeCallback1<Boolean> fnCheckEndDate,
                            InvokeCallback fnEndDateClick,
                            InvokeCallback fnDeleteExpClick,
                            InvokeCallback1<Integer> fnStartYearChanged,
                            InvokeCallback1<Integer> fnEndYearChanged,
                            InvokeCallback1<String> fnPartTimeSalaryChanged,
                            InvokeCallback1<String> fnJobDescChanged,
                            InvokeCallback1<String> fnSkillChanged,
                            InvokeCallback1<Boolean> fnPartTimeChanged,
                            InvokeCallback fnSaveExpClick);

        void renderAnnualSalary(String value);

        /**
         * The tag tells which picker is being shown; the listener receives the three integer parts
         * of the chosen date.
         */
        void renderDatePicker(String datePickerTag, InvokeCallback3<Integer, Integer, Integer> fnDateSetListener);

        void renderStartDateValue(String startDate);

        void renderEndDateValue(String endDate);

        void renderOrgCatValue(String value);

        void renderAreaValue(String value);

        void renderJobCatValue(String value);

        void renderJobDescValue(String value);

        void renderSkillValue(String value);

        void renderPartTimeSalaryValue(String value);

        void toggleSalaryType(boolean isPartTime);

        /**
         * Takes the same three strings as the fnAutoCompleteCompanyValueChanged callback, so a
         * picked company can be written back in one call.
         */
        void renderAutoCompleteCompanyValue(String companyName, String companyNo, String hcodeNo);

    }
}
