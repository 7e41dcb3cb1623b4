/*
 * Lets the user choose which summary sections are switched on for a resume, and keeps each choice
 * as the activated state of a row view. newInstance stores the resume number and the preselected
 * type codes in the arguments, and onCreate injects the presenter and reads them back.
 * onViewCreated wires throttled toggles on the rows, activates the preselected ones and asks the
 * presenter to load the switch settings, whose descriptions are filled in by renderContentView. On
 * leaving, the activated rows are read back into type codes and handed to the OnExitWithoutSubmit
 * callback. Presenter and DataViewControl are released in onDestroyView.
 */
package com.m104.presentation.feature.c_profile.view.profile.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.CpFragmentSummaryBinding
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.rx.RxViewEvent

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class SummaryFragment : BaseFragment(), SummaryContract.View, Backwardable {
    /**
     * Receives the selection when the screen is left; the list holds type codes in fixed section
     * order, not click order.
     */
    interface OnExitWithoutSubmit {
        fun onExit(fragment: SummaryFragment, summaryTypeList: List<Int>)
    }

    @Inject
    lateinit var mPresenter: SummaryPresenter

    private lateinit var mBinding: CpFragmentSummaryBinding

    /**
     * Set through onExit; when present, goBack hands over the selection instead of popping the
     * back stack.
     */
    private var mOnExit: OnExitWithoutSubmit? = null

    /**
     * Null until onViewCreated and again after onDestroyView, so the safe calls below turn render
     * requests outside that window into no-ops.
     */
    private var mDataViewControl: DataViewControl? = null

    /**
     * Stays empty when no arguments or no resume number were supplied.
     */
    private var mResumeNo = ""

    /**
     * Preselected type codes from the arguments; only used to seed the rows, since later toggles
     * are read from the views and not written back here.
     */
    private var mCurrentTypeList = mutableListOf<Int>()

    /**
     * Returns this fragment so the callback can be chained onto newInstance.
     */
    fun onExit(callback: OnExitWithoutSubmit) = apply {
        mOnExit = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection only happens when the host is a DynamicBaseActivity; under any other host
        // mPresenter stays uninitialized and onViewCreated throws on its first use.
        activity
            ?.let { it as? DynamicBaseActivity }
            ?.activityComponent
            ?.fragmentComponent()
            ?.inject(this)

        arguments?.let {
            mResumeNo = it.getString(ARG_RESUME_NO, "")

            val summaryTypeList = it.getIntArray(ARG_TYPE_ARRAY)
            // A missing array gives an empty list, so no row starts activated.
            mCurrentTypeList = summaryTypeList?.toMutableList() ?: mutableListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CpFragmentSummaryBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached to the presenter before the load below, so results have somewhere
        // to render.
        mPresenter.setView(this)
        mPresenter.viewReady()

        mDataViewControl = DataViewControl.bind(this, view)
        mDataViewControl?.setSwipeRefreshEnabled(false)

        /** 年資摘要 Option */
        mBinding.experienceSeniorityCheckbox.root.clicks()
            .compose(RxViewEvent.throttleClick())
            .subscribe {
                // The activated flag is the only record of this option's selection; getCurrentData
                // reads it back.
                mBinding.experienceSeniorityCheckbox.root.isActivated =
                    !mBinding.experienceSeniorityCheckbox.root.isActivated
            }

        /** 近期工作經歷 Option */
        mBinding.recentJobCheckbox.root.clicks()
            .compose(RxViewEvent.throttleClick())
            .subscribe {
                mBinding.recentJobCheckbox.root.isActivated =
                    !mBinding.recentJobCheckbox.root.isActivated
            }

        /** 需求職缺 Option */
        mBinding.demandJobCheckbox.root.clicks()
            .compose(RxViewEvent.throttleClick())
            .subscribe {
                mBinding.demandJobCheckbox.root.isActivated =
                    !mBinding.demandJobCheckbox.root.isActivated
            }

        /** 學歷摘要 Option */
        mBinding.highestEducationCheckbox.root.clicks()
            .compose(RxViewEvent.throttleClick())
            .subscribe {
                mBinding.highestEducationCheckbox.root.isActivated =
                    !mBinding.highestEducationCheckbox.root.isActivated
            }

        /** 居住地 Option */
        mBinding.residentialAreaCheckbox.root.clicks()
            .compose(RxViewEvent.throttleClick())
            .subscribe {
                mBinding.residentialAreaCheckbox.root.isActivated =
                    !mBinding.residentialAreaCheckbox.root.isActivated
            }

        /** 左上角 Back Button */
        mBinding.toolbar.setNavigationOnClickListener {
            // With no callback set, tapping the toolbar navigation does nothing.
            mOnExit?.onExit(this, getCurrentData())
        }

        /** 渲染 Option */
        renderOptionState(mCurrentTypeList)

        // The presenter loads the settings for the last known user together with mResumeNo.
        val userEvent = UserManager.getInstance().lastUserEvent
        mPresenter.loadSummarySwitch(userEvent.user, mResumeNo)
    }

    override fun renderContentView(settings: GetSummarySwitchResult.Data) {
        // Each row's second text line shows the matching description from the loaded settings.
        mBinding.experienceSeniorityCheckbox.text2.text = settings.experienceSeniorityDescription
        mBinding.recentJobCheckbox.text2.text = settings.recentJobDescription
        mBinding.demandJobCheckbox.text2.text = settings.demandJobDescription
        mBinding.highestEducationCheckbox.text2.text = settings.highestEducationDescription
        mBinding.residentialAreaCheckbox.text2.text = settings.residentialAreaDescription
    }

    /**
     * Only ever sets rows to activated and never clears one, so it seeds the initial state.
     * Unknown codes are skipped and duplicates are harmless. For example, the codes for RECENT_JOB
     * and RESIDENTIAL_AREA activate exactly those two rows.
     */
    private fun renderOptionState(typeList: List<Int>) {
        typeList.forEach {
            when(it) {
                GetSummarySwitchResult.SummaryType.EXPERIENCE_SENIORITY.type -> {
                    mBinding.experienceSeniorityCheckbox.root.isActivated = true
                }

                GetSummarySwitchResult.SummaryType.RECENT_JOB.type -> {
                    mBinding.recentJobCheckbox.root.isActivated = true
                }

                GetSummarySwitchResult.SummaryType.DEMAND_JOB.type -> {
                    mBinding.demandJobCheckbox.root.isActivated = true
                }

                GetSummarySwitchResult.SummaryType.HIGHEST_EDUCATION.type -> {
                    mBinding.highestEducationCheckbox.root.isActivated = true
                }

                GetSummarySwitchResult.SummaryType.RESIDENTIAL_AREA.type -> {
                    mBinding.residentialAreaCheckbox.root.isActivated = true
                }
            }
        }
    }

    /**
     * Builds the selection from the rows' current activated flags. The order is always experience
     * seniority, recent job, demand job, highest education, then residential area, so activating
     * residential area first and recent job second still lists recent job first.
     */
    private fun getCurrentData(): List<Int> {
        return mutableListOf<Int>().apply {
            if (mBinding.experienceSeniorityCheckbox.root.isActivated) {
                add(GetSummarySwitchResult.SummaryType.EXPERIENCE_SENIORITY.type)
            }

            if (mBinding.recentJobCheckbox.root.isActivated) {
                add(GetSummarySwitchResult.SummaryType.RECENT_JOB.type)
            }

            if (mBinding.demandJobCheckbox.root.isActivated) {
                add(GetSummarySwitchResult.SummaryType.DEMAND_JOB.type)
            }

            if (mBinding.highestEducationCheckbox.root.isActivated) {
                add(GetSummarySwitchResult.SummaryType.HIGHEST_EDUCATION.type)
            }

            if (mBinding.residentialAreaCheckbox.root.isActivated) {
                add(GetSummarySwitchResult.SummaryType.RESIDENTIAL_AREA.type)
            }
        }
    }

    override fun context(): Context? = context

    override fun activity(): Activity? = getActivity()

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) = super.setActivityResultCallback(requestCode, callback)

    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {

    }

    override fun renderLoading(fullPageLoad: Boolean) {
        // Skipped when the view does not exist, because DataViewControl is bound to that view.
        if (isViewCreated()) mDataViewControl?.renderLoading(fullPageLoad)
    }

    override fun renderContent() {
        if (isViewCreated()) mDataViewControl?.renderContent()
    }

    override fun renderFailedView(message: String) {
        // Anchored on the binding root and built with requireContext, so the fragment must still
        // have its view and be attached.
        val snackBar = Snackbar.make(mBinding.root, message, Snackbar.LENGTH_SHORT)
        RoundSnackBarHelper.configSnackBar(requireContext(), snackBar)
        snackBar.show()
    }

    override fun closeView(resultCode: Int?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is unbound first, then the presenter is detached and cleaned up, and finally
        // the control is unbound and nulled.
        mBinding.unbind()
        mPresenter.viewDestroy()
        mPresenter.cleanup()

        mDataViewControl?.unbind()
        mDataViewControl = null
    }

    override fun isRoot(): Boolean = false

    /**
     * Handing the selection to the callback returns early, so the callback decides what happens
     * next. Otherwise the fragment pops the parent's child back stack, or the activity's support
     * back stack when it is an AppCompatActivity. Under any other activity nothing is popped.
     */
    override fun goBack() {
        mOnExit?.run {
            onExit(this@SummaryFragment, getCurrentData())
            return
        }

        val parent = parentFragment
        if (parent != null) {
            parent.childFragmentManager.popBackStackImmediate()
        } else {
            val activity = getActivity() as Activity?
            if (activity is AppCompatActivity) {
                activity.supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    companion object {

        private const val ARG_TYPE_ARRAY = "TYPE_ARRAY"

        private const val ARG_RESUME_NO = "RESUME_NO"

        @JvmStatic
        fun newInstance(
            resumeNo: String,
            typeList: List<Int>
        ): SummaryFragment {
            val fragment = SummaryFragment()
            val bundle = Bundle().apply {
                putString(ARG_RESUME_NO, resumeNo)
                // Bundle has no typed Int-list setter, so the list is stored as an IntArray and
                // turned back into a list in onCreate.
                putIntArray(ARG_TYPE_ARRAY, typeList.toIntArray())
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
