/*
 * Runs an editing screen for one CustomV2BaseEntry. The arguments carry a title, a resume number,
 * a layout type, the entry and a BlockConfig. onCreate injects the presenter and copies the entry.
 * onViewCreated wires the toolbar and save button, then hands the entry to CustomBlockPresenter,
 * which calls back renderEntry to embed a CustomFragment in sub_view_container. Save asks that
 * CustomFragment to validate and passes its data to the callback set by performEvent, while Back
 * checks it for unsaved changes before popping a back stack. Page states (content, loading,
 * failure, popups) go through a DataViewControl that exists only between onViewCreated and
 * onDestroyView.
 */
package com.m104.presentation.feature.c_profile.view.custom.block

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewCustomBlockBinding
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.custom.IDataCheck
import com.m104.presentation.feature.c_profile.view.custom.ViewState
import com.m104.presentation.feature.c_profile.view.custom.style.CustomFragment
import com.m104.presentation.view.dialog.TwoButtonDialog

import javax.inject.Inject

class CustomBlockFragment : ResumeFragment(), CustomBlockContract.View {

    companion object {

        val TAG = CustomBlockFragment::class.simpleName

        const val ARGS_TITLE = "title"
        const val ARGS_DATA = "data"
        const val ARGS_ORIGINAL_DATA = "original_data"
        const val ARGS_CONFIG = "config"
        const val ARGS_LAYOUT_TYPE = "layout_type"

        @JvmStatic
        fun newInstance(
            title: String = "",
            resumeNo: String = "",
            type: String = "",
            entity: CustomV2BaseEntry = CustomV2BaseEntry(),
            blockConfig: BlockConfig? = BlockConfig(),
        ) = CustomBlockFragment().apply {
            // The entry is stored as a Serializable and the config as a Parcelable, and a null
            // blockConfig is replaced by a default one, so onCreate always finds a config in the
            // arguments.
            arguments = Bundle(3).apply {
                putString(ARGS_TITLE, title)
                // This key is a literal rather than a constant, and mResumeNo reads it back with
                // the same literal, so both places must change together.
                putString("resume_no", resumeNo)
                putString(ARGS_LAYOUT_TYPE, type)
                putSerializable(ARGS_DATA, entity)
                putParcelable(ARGS_CONFIG, blockConfig ?: BlockConfig())
            }
        }

        @JvmStatic
        fun findCustomBlockFragment(fragment: Fragment?, tag: String? = TAG): CustomBlockFragment {
            if (fragment != null) {
                FragmentUtil.findFragmentByTag(fragment.childFragmentManager, tag).let {
                    if (it is CustomBlockFragment) {
                        return it
                    }
                }
                FragmentUtil.findFragmentByTag(fragment.activity?.supportFragmentManager, tag).let {
                    if (it is CustomBlockFragment) {
                        return it
                    }
                }
            }
            return newInstance()
        }
    }

    /**
     * A missing arguments bundle and a missing key both give "", so the toolbar title and the
     * CustomFragment arguments never receive null.
     */
    private val mTitle: String by lazy {
        if (arguments?.getString(ARGS_TITLE) != null) arguments?.getString(ARGS_TITLE)!! else ""
    }
    private val mResumeNo: String by lazy {
        if (arguments?.getString("resume_no") != null) arguments?.getString("resume_no")!! else ""
    }
    private val mType: String by lazy {
        if (arguments?.getString(ARGS_LAYOUT_TYPE) != null) arguments?.getString(ARGS_LAYOUT_TYPE)!! else ""
    }

    private var mBinding: CpViewCustomBlockBinding? = null

    @Inject
    lateinit var mPresenter: CustomBlockPresenter

    private var mDataViewControl: DataViewControl? = null

    /**
     * When this is still null at save time, doSave shows an error popup instead of delivering the
     * data.
     */
    private var mOnPerform: InvokeCallback1<CustomV2BaseEntry>? = null

    /**
     * Returns this so the call can be chained straight after newInstance.
     */
    fun performEvent(event: InvokeCallback1<CustomV2BaseEntry>): CustomBlockFragment {
        mOnPerform = event
        return this
    }

    /**
     * A copy of the entry taken from the saved state or the arguments, handed once to the
     * presenter in onViewCreated.
     */
    private var mEntry: CustomV2BaseEntry? = null
    private var mBlockConfig: BlockConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mPresenter is injected only when the host is a DynamicBaseActivity, and every later
        // lifecycle step uses it.
        if (activity is DynamicBaseActivity) {
            (activity as DynamicBaseActivity).activityComponent.fragmentComponent().inject(this)
        }
        arguments?.getParcelable<BlockConfig>(ARGS_CONFIG)?.run {
            mBlockConfig = this
        }
        ((savedInstanceState ?: arguments)?.getSerializable(ARGS_DATA) as? CustomV2BaseEntry)?.run {
            // Saved state takes precedence over the arguments, so after recreation the presenter's
            // last data is used. The clone makes the screen work on a separate object rather than
            // the instance held in the Bundle.
            mEntry = clone() as CustomV2BaseEntry
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // On restore, ARGS_DATA becomes mEntry in onCreate, and ARGS_ORIGINAL_DATA is passed to
        // loadEntry in onViewCreated as the baseline.
        outState.putSerializable(ARGS_DATA, mPresenter.getData())
        outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cp_view_custom_block,
            container, false
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any leftover focus and soft keyboard before the toolbar and save button are
        // wired.
        hideKeyboard(view)
        bindViews()
        // Released in unbindViews, so all render* calls become no-ops once the view is destroyed.
        mDataViewControl = DataViewControl.bind(this, view)
        mDataViewControl?.setSwipeRefreshEnabled(false)

        // The view must be attached first, because loadEntry only stores data and renders while
        // the presenter has a view.
        mPresenter.setView(this)
        mPresenter.viewReady()

        if (savedInstanceState != null) {
            // The load is deferred through queueIdle instead of running inside onViewCreated.
            queueIdle {
                // The saved original is the baseline; without one the presenter clones mEntry as
                // the baseline.
                mPresenter.loadEntry(
                    mEntry,
                    savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) as CustomV2BaseEntry?)
            }
            // Returning here keeps the recreated screen from also running the fresh-load path
            // below.
            return
        }
        if (arguments == null || arguments == null) return
        queueIdle {
            mPresenter.loadEntry(mEntry)
        }
    }

    /**
     * Reuses a CustomFragment already registered under CustomFragment.TAG, in which case entity is
     * ignored and the existing content stays, or else builds a new one from entity. Either way the
     * state listener is registered again and the fragment is added or shown.
     */
    private fun renderBasicScenes(entity: CustomV2BaseEntry) {
        (activity as? AppCompatActivity)?.run {
            val fragment =
                FragmentUtil.findFragmentByTag(childFragmentManager, CustomFragment.TAG)
            val contentFragment = (if (fragment is CustomFragment) fragment
            else createFragment(entity)) as CustomFragment
            // Loading and a null state both show a non-full-page loading indicator and disable
            // Save. Only Idel shows content and enables Save, so the user cannot save while the
            // child is busy.
            contentFragment.onViewStateEvent { state ->
                when (state) {
                    ViewState.Loading -> {
                        renderLoading(false)
                        mBinding?.btnSave?.isEnabled = false
                    }
                    ViewState.Idel -> {
                        renderContent()
                        mBinding?.btnSave?.isEnabled = true
                    }
                    null -> {
                        renderLoading(false)
                        mBinding?.btnSave?.isEnabled = false
                    }
                }
            }
            FragmentUtil.addOrShowFragmentToStack(
                childFragmentManager,
                CustomFragment.TAG,
                R.id.sub_view_container,
                contentFragment,
                null,
            )
        }
    }

    private fun createFragment(entity: CustomV2BaseEntry): Fragment {
        return CustomFragment.newInstance(mResumeNo, mType, entity, mBlockConfig)
    }

    override fun onDestroyView() {
        // The presenter is notified before the DataViewControl is released.
        mPresenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?,
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * Called from the presenter's updateEntry, and always with a non-null entry.
     */
    override fun renderEntry(data: CustomV2BaseEntry) {
        renderBasicScenes(data)
    }

    // 初始內容頁面
    override fun renderContent() {
        mDataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    // 錯誤訊息
    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    @SuppressWarnings("rawtypes")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?,
    ) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    @SuppressWarnings("rawtypes")
    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    /**
     * Returns false, so the host does not treat this fragment as a root screen.
     */
    override fun isRoot(): Boolean {
        return false
    }

    override fun goBack() {
        // If the found fragment does not implement IDataCheck, the method returns and Back does
        // nothing.
        CustomFragment.findCustomFragment(this).let {
            if (it !is IDataCheck<*>) return
            // Without an activity, or with no changes, the screen closes immediately. Otherwise
            // the left button discards the changes and closes, while the right button only
            // dismisses the dialog.
            if (activity() != null && it.hasModified()) {
                val dialog: Dialog = TwoButtonDialog(activity())
                    .title(R.string.the_content_has_not_been_saved)
                    .message("")
                    .leftButton(R.string.return_confirm)
                    .rightButton(R.string.confirm_continue)
                    .leftListener { d, _ ->
                        d.dismiss()
                        close()
                    }
                    .rightListener { d, _ ->
                        d.dismiss()
                    }

                // Clears the default window background, so only the dialog's own layout draws one.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.show()
            } else {
                close()
            }
        }
    }

    /**
     * When nested, pops the parent fragment's child stack. Otherwise, in an AppCompatActivity, it
     * pops the activity stack. closeView with RESULT_CANCELED runs only when neither case applies.
     */
    private fun close() {
        parentFragment?.run {
            childFragmentManager.popBackStackImmediate()
            return
        }
        (activity as? AppCompatActivity)?.run {
            supportFragmentManager.popBackStackImmediate()
            return
        }
        closeView(Activity.RESULT_CANCELED)
    }


    private fun bindViews() {
        mBinding?.let {
            it.toolbar.title = mTitle
            // The navigation icon goes through goBack, so the unsaved-change prompt also applies
            // to the toolbar.
            it.toolbar.setNavigationOnClickListener {
                goBack()
            }
            it.btnSave.setOnClickListener {
                doSave()
            }
        }
    }

    private fun unbindViews() {
        mDataViewControl?.unbind()
        mDataViewControl = null
        mBinding = null
    }

    /**
     * For example, a non-empty message from checkInput shows it as a popup and delivers nothing. A
     * null or empty message, which TextUtils.isEmpty treats alike, sends the fragment's data to
     * mOnPerform. With no callback set, an error popup appears whose close button calls
     * closeScenes and returns true.
     */
    private fun doSave() {
        val fragment = CustomFragment.findCustomFragment(this)
        val message = fragment.checkInput()
        if (!TextUtils.isEmpty(message)) {
            renderPopupAction(Action.simpleAction(message))
            return
        }
        val data = fragment.getData()
        mOnPerform?.run {
            invoke(data)
            return
        }
        renderPopupAction(Action.simpleAction(getString(R.string.cp_txt_page_error_close_to_try_again))
            .positiveAction(getString(R.string.cp_btn_close), null) {
                closeScenes()
                true
            })
    }


    /**
     * A null view is ignored. Otherwise focus moves from the focused child to the root view, and
     * the keyboard is hidden using the view's window token.
     */
    private fun hideKeyboard(view: View?) {
        view?.let {
            it.findFocus()?.run { clearFocus() }
            view.requestFocus()
            val imm: InputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * Unlike close, this hides the keyboard first and has no closeView fallback, so in a host that
     * is not an AppCompatActivity and has no parent fragment nothing is popped.
     */
    fun closeScenes() {
        hideKeyboard(view)
        parentFragment?.run {
            childFragmentManager.popBackStackImmediate()
            return
        }
        (activity as? AppCompatActivity)?.run {
            supportFragmentManager.popBackStackImmediate()
        }
    }
}
