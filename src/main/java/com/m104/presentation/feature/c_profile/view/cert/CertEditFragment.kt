/*
 * Edits the certificate part of one resume, identified by resumeNo, by pairing this fragment with
 * an injected CertEditPresenter. The fragment restores or loads the entry through the presenter,
 * and the presenter calls back the render methods to fill the two certificate buttons and to
 * switch between the loading, content and failure states. Options-menu enablement is recomputed
 * from the button texts whenever they change. Saving first checks the input here and then hands
 * off to the presenter. The layout-config action saves first and then pushes a
 * LayoutConfigListFragment, whose callbacks go back to the presenter; presenter results reach that
 * fragment only while it is added.
 */
package com.m104.presentation.feature.c_profile.view.cert

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewEditCertBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.CertEntry
import com.m104.presentation.feature.c_profile.internal.di.components.DFMActivityComponent
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.DFMHasComponent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.view.dialog.TwoButtonDialog
import javax.inject.Inject
import timber.log.Timber

class CertEditFragment : ResumeFragment(), CertEditContract.View, MultiPage {

    /**
     * Injected in onCreate through the activity's component chain. If the activity supplies no
     * DFMActivityComponent, injection is skipped, and the first use of this lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CertEditPresenter

    private var _binding: CpViewEditCertBinding? = null
    /**
     * Throws NullPointerException while _binding is null, so it may only be read after
     * onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated and set back to null in unbindViews; the render methods reach it
     * with ?. so they do nothing while it is null.
     */
    private var dataViewControl: DataViewControl? = null

    /**
     * Supplied by the presenter in renderEntry; button clicks that arrive before renderEntry do
     * nothing.
     */
    private var onCertClick: InvokeCallback? = null
    private var onOtherCertClick: InvokeCallback? = null

    /**
     * Stays an empty string when neither the saved state nor the arguments carry it.
     */
    private var resumeNo = ""
    private var pageChangedListener: MultiPage.PageChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((activity as? DFMHasComponent<*>)?.getDFMComponent() as? DFMActivityComponent)?.fragmentComponent()?.inject(this)

        // Saved state wins over arguments, so after recreation the value written in
        // onSaveInstanceState is used instead of the one from newInstance.
        resumeNo = if (savedInstanceState != null) {
            savedInstanceState.getString(ARGS_RESUME_NO) ?: ""
        } else {
            arguments?.getString(ARGS_RESUME_NO) ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            putString(ARGS_RESUME_NO, resumeNo)
            // The current and original entries are saved together because onViewCreated restores
            // them only when both are present; putSerializable requires CertEntry values to be
            // Serializable.
            putSerializable(ARGS_DATA, presenter.data)
            putSerializable(ARGS_ORIGINAL_DATA, presenter.originalData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CpViewEditCertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvents()

        // Swipe refresh is turned off here, and renderMenuItemStatus also reads isSwipeRefreshing
        // from this control.
        dataViewControl = DataViewControl.bind(this, view).apply {
            setSwipeRefreshEnabled(false)
        }

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // Without this flag the fragment receives no onCreateOptionsMenu or onPrepareOptionsMenu
        // calls.
        setHasOptionsMenu(true)
        binding.toolbar.setTitle(R.string.title_cert)

        // The view is attached and viewReady is called before any load is queued, so the queued
        // loadEntry calls run with the view already set.
        presenter.apply {
            setView(this@CertEditFragment)
            viewReady()

            // Restoring passes both saved entries to the presenter; each as? cast yields null when
            // the stored value is not a CertEntry.
            if (savedInstanceState?.getSerializable(ARGS_DATA) != null && savedInstanceState.getSerializable(
                    ARGS_ORIGINAL_DATA
                ) != null
            ) {
                queueIdle {
                    presenter.loadEntry(
                        resumeNo,
                        savedInstanceState.getSerializable(ARGS_DATA) as? CertEntry,
                        savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) as? CertEntry
                    )
                }
            } else {
                // A fresh load uses a full-page loading state, which hides the bottom bar and
                // disables save until renderContent runs.
                renderLoading(true)
                queueIdle {
                    presenter.loadEntry(resumeNo)
                }
            }

            getNabiCertCenterHint()
        }

    }

    override fun onDestroyView() {
        // The presenter is detached before listeners and dataViewControl are released.
        presenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The listener is cleared in onDestroy, not onDestroyView, so it survives a view being
        // recreated.
        removePageChangedListener()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cp_resume_layout_config_with_delete, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Both items use the same rule; findItem may return null, which renderMenuItemStatus skips
        // through item?.run.
        renderMenuItemStatus(menu.findItem(R.id.action_layout_config))
        renderMenuItemStatus(menu.findItem(R.id.action_delete))
    }

    private fun renderMenuItemStatus(item: MenuItem?) {
        item?.run {
            // Enabled only when a certificate is filled in and no refresh is running
            isEnabled = !(binding.buttonOtherCert.text.isEmpty() && binding.buttonCert.text.isEmpty())
            // Example: certName "A", otherCert empty, control bound and not refreshing gives true.
            // When the control is null, isEnabled is already false, so && short-circuits and the
            // !! below is never evaluated.
            isEnabled = isEnabled && dataViewControl != null
            isEnabled = isEnabled && !dataViewControl!!.isSwipeRefreshing
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                goBack()
                return true
            }
            R.id.action_layout_config -> {
                val fragmentActivity: Any? = activity
                // saveForm runs the input check first; on a failure it shows a popup and this
                // callback never runs. On success the presenter's SimpleResult is ignored and the
                // list fragment is pushed under the tag "LayoutConfigListFragment", built by
                // createFragment.
                saveForm { result ->
                    var fragmentManager: FragmentManager? = null
                    if (fragmentActivity is AppCompatActivity) {
                        fragmentManager = fragmentActivity.supportFragmentManager
                    }
                    if (fragmentManager != null) {
                        FragmentUtil.addOrShowFragmentToStack(
                            fragmentManager,
                            "LayoutConfigListFragment",
                            R.id.fragment_container, { _, _ -> createFragment() },
                            Bundle()
                        )
                    }
                }
                // The click is logged whether or not validation passes, and this branch then falls
                // through to super.
                FAHelper.addLogClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    "V2[單份履歷表]技能專長-證照_版型"
                )
            }
            R.id.action_delete -> {
                // When activity() returns null, no dialog is shown and the item goes to super.
                val ctx = activity()
                if (ctx != null) {
                    val dialog = TwoButtonDialog(ctx)
                        .title(R.string.cp_certificate_delete_title)
                        .message("")
                        .leftButton(R.string.delete_confirm)
                        .rightButton(R.string.not_yet)
                        .leftListener { it, _ ->
                            it.dismiss()
                            // Deletion happens only after the left button of the confirmation
                            // dialog is pressed.
                            presenter.onDelete()
                        }
                        .rightListener { it, _ -> it.dismiss() }
                    // Replaces the dialog window's default background with a transparent one
                    // before showing.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun renderEntry(data: CertEntry, onCertClick: InvokeCallback, onOtherCertClick: InvokeCallback) {
        // The presenter's click callbacks are kept so that bindEvents' listeners can forward to
        // them.
        this.onCertClick = onCertClick
        this.onOtherCertClick = onOtherCertClick

        binding.buttonCert.text = data.certName
        binding.buttonOtherCert.text = data.otherCert
        // Button text has changed, so the menu is rebuilt to re-run the enablement rule.
        invalidateOptionsMenu()
    }

    override fun renderCertValue(value: String) {
        binding.buttonCert.text = value
        invalidateOptionsMenu()
    }

    override fun renderOtherCertValue(value: String) {
        binding.buttonOtherCert.text = value
        invalidateOptionsMenu()
    }

    override fun renderLayoutConfigData(data: RemoteLayoutConfigData) {
        val fragment = findLayoutConfigListFragment()
        // Layout-config results are dropped when the list fragment is not added to the activity.
        if (!fragment.isAdded) {
            return
        }
        fragment.updateRemoteLayoutConfigData(data)
    }

    override fun renderLayoutConfigViewLoading(isLoading: Boolean) {
        val fragment = findLayoutConfigListFragment()
        if (!fragment.isAdded) {
            return
        }
        // Loading is shown with fullPageLoad false inside the list fragment, and content is shown
        // once loading ends.
        if (isLoading) {
            fragment.renderLoading(false)
        } else {
            fragment.renderContent()
        }
    }

    override fun setNabiCertCenterHint(data: BaseAdModel) {
        val str = data.getTitle()

        // The whole title becomes one clickable span from 0 to its length; an empty title yields
        // an empty span.
        val spannableString = SpannableStringBuilder(str)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onClickAd(data)
            }

            // Draws the link in link_blue without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.link_blue)
                ds.isUnderlineText = false
            }
        }, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.nabiCertCenterTextView.visible()
        with(binding.nabiCertCenterTextView) {
            text = spannableString
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    override fun closeLayoutConfigView(action: Action<*, *>?) {
        val fragment = findLayoutConfigListFragment()
        if (!fragment.isAdded) {
            return
        }
        // A null action closes the list fragment's scenes; otherwise the selection is reset and
        // the action's positive step runs.
        if (null == action) {
            fragment.closeScenes()
        } else {
            fragment.resetSelectedItem()
            action.invokePositiveAction()
        }
    }

    private fun saveForm(callback: InvokeCallback1<SimpleResult>?) {
        val errorMsg = checkInput()
        // The save button passes a null callback and calls the one-argument-free onSave; the
        // layout-config path passes its callback through.
        if (errorMsg.isEmpty()) {
            if (callback != null) {
                presenter.onSave(callback)
            } else {
                presenter.onSave()
            }
        } else {
            renderPopupAction(Action.simpleAction(errorMsg))
        }
    }

    private fun checkInput(): String {
        // One filled field is enough. When both are empty, both buttons show the field error and
        // the incomplete-input message is returned; an empty return means valid.
        if (binding.buttonCert.text.isEmpty() && binding.buttonOtherCert.text.isEmpty()) {
            val message: String = getString(R.string.cp_txt_field_error_please_filled_in)
            binding.buttonCert.setError(message)
            binding.buttonOtherCert.setError(message)

            return getString(R.string.msg_input_incomplete)
        }
        return ""
    }

    override fun renderContent() {
        dataViewControl?.renderContent()
        // Content state enables save and shows the bottom bar; the loading and failure states
        // below disable or hide them.
        binding.btnSave.isEnabled = true
        binding.bottomBarContainer.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        dataViewControl?.renderLoading(fullPageLoad)
        binding.btnSave.isEnabled = false
        // Partial loading keeps the bottom bar visible with save disabled, while full-page loading
        // hides it.
        binding.bottomBarContainer.visibility =
            if (fullPageLoad) View.GONE else View.VISIBLE
        invalidateOptionsMenu()
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        dataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        // Failure states hide the bottom bar, so save cannot be pressed on a failed load.
        binding.bottomBarContainer.visibility = View.GONE
        invalidateOptionsMenu()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        dataViewControl?.renderFailurePageAction(action)
        binding.bottomBarContainer.visibility = View.GONE
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        val fragment = findLayoutConfigListFragment()
        // Popups go to the list fragment while it is visible so they appear over it; otherwise the
        // data-view control shows them. This uses isVisible, unlike the isAdded checks above.
        if (fragment.isVisible)
            fragment.renderPopupView(text, buttonText, buttonCallback)
        else
            dataViewControl?.renderPopupView(text, buttonText, buttonCallback)
        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        // Same routing as renderPopupView; validation errors from saveForm also arrive here.
        val fragment = findLayoutConfigListFragment()
        if (fragment.isVisible) {
            fragment.renderPopupAction(action)
        } else {
            dataViewControl?.renderPopupAction(action)
        }
        invalidateOptionsMenu()
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    private fun findLayoutConfigListFragment(): LayoutConfigListFragment {
        return LayoutConfigListFragment.findLayoutConfigListFragment(
            activity, "LayoutConfigListFragment"
        )
    }

    override fun goBack() {
        val ctx = activity()
        // The discard prompt appears only when the presenter reports changes. The left button
        // closes with RESULT_CANCELED and the right one keeps editing; with no activity the view
        // closes straight away.
        if (ctx != null && presenter.hasModified()) {

            val dialog = TwoButtonDialog(ctx)
                .title(R.string.the_content_has_not_been_saved)
                .message("")
                .leftButton(R.string.return_confirm)
                .rightButton(R.string.confirm_continue)
                .leftListener { it, _ ->
                    it.dismiss()
                    closeView(Activity.RESULT_CANCELED)
                }
                .rightListener { it, _ -> it.dismiss() }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

        } else {
            closeView(Activity.RESULT_CANCELED)
        }
    }

    private fun bindEvents() {
        // Passing null makes saveForm use the presenter's save without a result callback.
        binding.btnSave.setOnClickListener {
            saveForm(null)
        }

        binding.buttonCert.setOnClickListener {
            onCertClick?.invoke()
        }
        binding.buttonOtherCert.setOnClickListener {
            onOtherCertClick?.invoke()
        }
    }

    /**
     * Only the two certificate buttons lose their listeners here, then the data-view control is
     * unbound and cleared.
     */
    private fun unbindViews() {
        binding.buttonCert.setOnClickListener(null)
        binding.buttonOtherCert.setOnClickListener(null)

        dataViewControl?.unbind()
        dataViewControl = null
    }

    private fun createFragment(): Fragment {
        // The two perform listeners differ only in the third argument to updateLayoutConfig, true
        // for the direct action and false for the dialog action. A null entity passes a null
        // value. The render callback ignores remoteDataCallback; the presenter delivers data
        // through renderLayoutConfigData instead.
        return LayoutConfigListFragment.newInstance()
            .layoutConfigList(LayoutConfigHelper.instance.getCommonLayoutConfigs(context))
            .performText(getString(R.string.cp_layout_config_action_preview))
            .performAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(entity: LayoutConfigEntity?) {
                    Timber.d("selected config : $entity")
                    presenter.updateLayoutConfig(resumeNo, entity?.value, true)
                }
            })
            .dialogPerformAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(entity: LayoutConfigEntity?) {
                    Timber.d("selected config : $entity")
                    presenter.updateLayoutConfig(resumeNo, entity?.value, false)
                }
            })
            .renderContentCallback(object : LayoutConfigListFragment.OnRenderViewListener {
                override fun onRenderView(remoteDataCallback: InvokeCallback1<RemoteLayoutConfigData>) {
                    presenter.loadLayoutConfig(resumeNo)
                }
            })
    }

    override fun isRoot() = false

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        // Holds one listener; a new call replaces the previous one.
        pageChangedListener = listener
    }

    override fun removePageChangedListener() {
        pageChangedListener = null
    }

    override fun getPageName(): String {
        return "[履歷表] 證照"
    }

    override val containerName: String
        get() = "CertEditFragment"

    override fun onResume() {
        super.onResume()
        // Every resume reports the page as visible and logs a certificate ad impression again, so
        // returning from another screen logs once more.
        pageChangedListener?.onPageVisible(pageName)
        presenter.logCertAdImpression()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the listener sees each visible period end.
        pageChangedListener?.onPageGone(pageName)
    }

    companion object {
        fun newInstance(resumeNo: String): CertEditFragment {
            return CertEditFragment().apply {
                // The resume number travels as the only argument, under the same key used for
                // saved state.
                arguments = Bundle(1).apply {
                    putString(ARGS_RESUME_NO, resumeNo)
                }
            }
        }

        /**
         * Shared keys for arguments and saved state; ARGS_DATA and ARGS_ORIGINAL_DATA must both be
         * present for onViewCreated to restore.
         */
        private const val ARGS_RESUME_NO = "resume_no"
        private const val ARGS_DATA = "data"
        private const val ARGS_ORIGINAL_DATA = "original_data"
    }
}
