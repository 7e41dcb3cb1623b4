/*
 * Shows the screen that follows a job application. It submits the form through the injected
 * presenter, then shows whatever the presenter sends back: messages, a list of similar jobs, an
 * add-on section, a countdown for cancelling the application, and several dialogs. The presenter
 * is injected in onCreate, given this view and started in onViewCreated, detached in onDestroyView
 * and cleaned up in onDestroy. Two adapters feed the screen: clicks on similar-job rows open job
 * details, and clicks on add-on items go to a callback the presenter supplies. The outcome of
 * applying or cancelling reaches the host activity through its result.
 */
package com.m104.presentation.feature.apply.complete

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.customview.view.JobReminderDialog
import com.m104.presentation.databinding.ViewApplyCompleteBinding
import com.m104.presentation.extension.setHyperlinkText
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.search.model.AddonModelItemViewModel
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.view.adapter.item.JobModelItem
import com.m104.presentation.view.decoration.AddonListItemDecoration
import com.m104.presentation.view.dialog.ThreeButtonDialog
import com.m104.presentation.view.dialog.TwoButtonDialog
import com.m104.presentation.view.fragment.PresentationBaseFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import timber.log.Timber
import javax.inject.Inject

class ApplyCompleteFragment : PresentationBaseFragment(), ApplyCompleteContract.View {

    /**
     * Set by the injection in onCreate, so nothing may call it before onCreate has run.
     */
    @Inject
    lateinit var mPresenter: ApplyCompletePresenter
    /**
     * Holds the similar-job rows given to renderList; its click listener assumes each item is a
     * JobModelItem.
     */
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null)
    /**
     * Optional text from the arguments; an empty value means the layout's own title stays in
     * place.
     */
    private var mMsgTitle = ""
    private var mMsgDetail = ""
    /**
     * Becomes true only when renderAddonSection receives at least one item, and onResume reloads
     * the add-ons only while it is true.
     */
    private var mHasAddonSection = false

    private val mAddonAdapter = FlexibleAdapter<AddonModelItemViewModel>(null, null, true)

    /**
     * Supplied by the presenter through renderAddonSection and read on every add-on click.
     */
    private var mAddonClickCallback : ((IFlexible<*>) -> Unit)? = null
    /**
     * Forwards the clicked add-on only when the view and the item at that position both exist; it
     * returns false to the adapter in every case.
     */
    private val onAddonClickListener  = FlexibleAdapter.OnItemClickListener { view, position ->
        if (view != null) {
            val model = mAddonAdapter.getItem(position)
            model?.let {
                mAddonClickCallback?.invoke(it)
            }
        }
        false
    }

    companion object {
        private const val ARGS_MSG_TITLE = "msg_title"
        private const val ARGS_MSG_DETAIL = "msg_detail"

        @JvmStatic
        fun newInstance() = ApplyCompleteFragment()

        /**
         * Uses the same keys that onCreate reads back. Bundle(2) only sets the starting capacity
         * for the two strings.
         */
        @JvmStatic
        fun newInstance(title: String, message: String): ApplyCompleteFragment {
            val fragment = ApplyCompleteFragment()
            val bundle = Bundle(2)
            bundle.putString(ARGS_MSG_TITLE, title)
            bundle.putString(ARGS_MSG_DETAIL, message)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView; the binding getter below reads it.
     */
    private var _binding: ViewApplyCompleteBinding? = null

    /**
     * Throws if read before onCreateView has bound the layout.
     */
    private val binding: ViewApplyCompleteBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses mPresenter.
        getComponent(MainActivityComponent::class.java)
            .newJobComponent()
            .inject(this)

        arguments?.let {
            // A missing key gives an empty string, which keeps the layout's default text.
            mMsgTitle = it.getString(ARGS_MSG_TITLE) ?: ""
            mMsgDetail = it.getString(ARGS_MSG_DETAIL) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.view_apply_complete, container, false)

        // Binds the generated binding to the view just inflated, so binding and the returned root
        // share one view tree.
        _binding = DataBindingUtil.bind(root)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomButton.setOnClickListener { this.onBottomButtonClicked() }
        binding.btnRevertAppliedJob.setOnClickListener { this.onAppliedJobCancelClicked() }

        // Overrides the layout text only when the arguments carried a value.
        if (mMsgTitle.isNotEmpty()) {
            binding.title.text = mMsgTitle
        }
        if (mMsgDetail.isNotEmpty()) {
            binding.desc.text = mMsgDetail
        }

        // The refresh spinner's resting position is the sum of the two dimensions, so it appears
        // about 220dp below the top.
        val paddingBottom = resources.getDimensionPixelSize(R.dimen.dimen_168dp) +
                            resources.getDimensionPixelSize(R.dimen.dimen_52dp)

        binding.swipeRefresh.setProgressViewOffset(false, 0, paddingBottom)
        // Pull-to-refresh is turned off for the user; the spinner shows only when renderLoading
        // sets isRefreshing, and renderList, hideSimilarList and renderContent clear it.
        binding.swipeRefresh.isEnabled = false

        // Registered here and removed in onDestroyView, so each created view gets exactly one
        // listener.
        mAddonAdapter.addListener(onAddonClickListener)
        binding.addonList.layoutManager = FlexibleFlexboxLayoutManager(context)
        binding.addonList.adapter = mAddonAdapter
        binding.addonList.addItemDecoration(AddonListItemDecoration(requireContext())
            .withDrawDividerOnLastItem(false)
            .withHorizontalDivider(R.drawable.divider_transparent_s)
            .withDrawOver(true))

        // Returns true whenever an item exists at the position. It logs and navigates only while
        // attached to an activity. Editor-choice jobs log a second click event before the detail
        // page opens, with the job's id, its source and the presenter's UI source.
        mAdapter.addListener(FlexibleAdapter.OnItemClickListener { view, position ->
            val model = mAdapter.getItem(position) as JobModelItem?
            if (model != null) {
                if (activity != null) {
                    FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.UserApplySimilarJob,
                        FADef.Version.V2, FADef.Prefix.Apply)
                    if (model.model.isEditorChoiceAd) {
                        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.UserApplyChoiceJob,
                            FADef.Version.V2, FADef.Prefix.Apply)
                    }
                    val jobCardViewModel = model.model
                    startActivity(JobDetailActivity.getLaunchIntent(requireContext(),
                        jobCardViewModel.id,
                        jobCardViewModel.source, mPresenter.getUISourceFromSimilar()))
                }

                true
            }
            else
                false
        })
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = mAdapter

        // The presenter needs the view before viewReady and submitApplyForm, because both can call
        // back into the render methods.
        mPresenter.setView(this)

        mPresenter.viewReady()
        mPresenter.submitApplyForm()

        // Runs after the presenter starts, so the note text does not depend on any presenter
        // result.
        setWarningHyperlinkText()
    }

    /**
     * The true argument to loadAddon is passed as is; reloading happens only after a non-empty
     * add-on section has been shown once.
     */
    override fun onResume() {
        super.onResume()
        FAHelper.screenName(firebaseAnalytics, activity, FADef.ScreenName.ApplyComplete, false)
        if (mHasAddonSection)
            mPresenter.loadAddon(true)
    }

    /**
     * Releases the add-on listener and adapter and unbinds the layout before detaching the
     * presenter. The fragment can still outlive its view, and the presenter itself is cleaned up
     * in onDestroy.
     */
    override fun onDestroyView() {
        mAddonAdapter.removeListener(onAddonClickListener)
        binding.addonList.adapter = null
        binding.unbind()
        mPresenter.viewDestroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.cleanup()
    }

    /**
     * Returns null, so rows in this list get no section header.
     */
    override fun getHeaderFor(rawModel: Any): AbstractHeaderItem<*>? {
        return null
    }

    /**
     * Stores the callback even when data is null or empty. In that case it only hides the
     * container and leaves mHasAddonSection as it was.
     */
    override fun renderAddonSection(data: List<AddonModelItemViewModel>?, listener: ((IFlexible<*>) -> Unit)?) {
        mAddonClickCallback = listener
        if (!data.isNullOrEmpty()) {
            mHasAddonSection = true
            binding.addonListContainer.visibility = View.VISIBLE
            mAddonAdapter.updateDataSet(data)
            mAddonClickCallback = listener
        } else {
            binding.addonListContainer.visibility = View.GONE
        }
    }

    /**
     * An empty collection changes nothing: the title stays as it is and the spinner keeps its
     * current state. hasMorePage is not used.
     */
    override fun renderList(collection: List<IFlexible<*>>, hasMorePage: Boolean) {
        if (collection.isNotEmpty()) {
            binding.similarListTitle.visibility = View.VISIBLE
            binding.swipeRefresh.isRefreshing = false
            mAdapter.updateDataSet(collection)
        }
    }

    /**
     * Stops the spinner only; the similar-list title and rows keep their current visibility.
     */
    override fun hideSimilarList() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun renderPrimaryMessage(message: String) {
        binding.title.text = message
    }

    override fun renderDescription(message: String) {
        binding.desc.text = message
    }

    override fun setBottomButtonEnabled(enabled: Boolean) {
        binding.bottomButton.isEnabled = enabled
    }

    override fun renderContent() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * fullPageLoad is ignored. Every load shows the loading title, clears the description and
     * starts the spinner.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        binding.title.setText(R.string.text_apply_complete_loading)
        binding.desc.text = ""
        binding.swipeRefresh.isRefreshing = true
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        binding.desc.text = failureText
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        // Prefers the styled message and falls back to the plain one when messageSpannable is
        // null.
        binding.desc.text = action.messageSpannable ?: action.message
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        DataViewControl.renderPopupView(context(), binding.viewRoot, text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        DataViewControl.renderPopupAction(context(), binding.viewRoot, action)
    }

    /**
     * Gives the application context while an activity is attached. Otherwise it falls back to
     * requireContext, which throws when the fragment is detached.
     */
    override fun context(): Context = this.activity?.applicationContext ?: requireContext()

    /**
     * Throws IllegalStateException when the fragment is not attached to an activity.
     */
    override fun activity(): Activity = requireActivity()

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    override fun getTitle(): String = ""

    /**
     * Reports RESULT_OK with no data Intent to the host activity, if one is attached.
     */
    override fun setApplySuccessful() {
        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * The left button only dismisses. The centre and right buttons both call markActionScore
     * before opening feedback or the store.
     */
    override fun showRateUsDialog() {
        ThreeButtonDialog.makeDialog(requireContext())
            .title(R.string.dialog_title_rate_us)
            .message(R.string.dialog_message_rate_us)
            .leftButton(R.string.dialog_cancel_rate_us)
            .centerButton(R.string.dialog_feeb_back)
            .rightButton(R.string.dialog_go_rate_us)
            .leftListener { dialog, _ -> dialog.dismiss() }
            .centerListener { dialog, _ ->
                mPresenter.markActionScore()
                mPresenter.openFeedBackPage()
                dialog.dismiss()
            }
            .rightListener { dialog, _ ->
                mPresenter.markActionScore()
                // The store link is built from this app's own package name.
                val appPackageName = activity().packageName
                val marketUri = Uri.parse("market://details?id=$appPackageName")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)

                // These flags keep the store screen out of this task's back stack and open it as a
                // separate task or document.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                // If no app handles the market scheme, the ActivityNotFoundException is logged and
                // a web store page for the same package opens instead.
                try {
                    startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, " unable to find market app")
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }

                 dialog.dismiss()
            }
            .show()
    }

    /**
     * The layout is made visible on the first call only. The text is the tip string followed by
     * the time left in parentheses: for "00:30" it reads the tip then "(00:30)".
     */
    override fun renderCountBackwards(timeLeftDesc: String) {
        if (!binding.cancelAppliedJobLayout.isShown) binding.cancelAppliedJobLayout.visibility =
            View.VISIBLE
        binding.txtRevertAppliedJob.text = String.format("%s%s", getString(R.string.txt_applied_job_complete_tips), "($timeLeftDesc)")

    }

    /**
     * Does nothing once detached, since the colour lookup needs the activity. Otherwise it colours
     * the button blue when enabled or grey when disabled and sets isEnabled to match.
     */
    override fun renderCountBackwardsStatus(isEnable: Boolean) {
        val activity = activity
        if (activity == null) return
        binding.btnRevertAppliedJob.setTextColor(
            ContextCompat.getColor(
                activity,
                if (isEnable) R.color.link_blue else R.color.third_gray
            )
        )
        binding.btnRevertAppliedJob.isEnabled = isEnable
    }

    /**
     * Logs two click events and leaves it to the presenter to decide whether the cancel dialog is
     * shown.
     */
    private fun onAppliedJobCancelClicked() {
        FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, "[主應]應徵完成-取消應徵")
        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.UserApplyCancelApply,
            FADef.Version.V2, FADef.Prefix.Apply)
        mPresenter.showCancelApplyDialog()
    }

    private fun onBottomButtonClicked() {
        mPresenter.onBottomButtonClicked()
    }

    /**
     * The right button asks the presenter to cancel the application. Its callback always dismisses
     * the dialog. An empty result string stops there; a non-empty one returns RESULT_OK with a
     * "revert" extra holding the apply-button label, then finishes the activity.
     */
    override fun renderCancelApplyDialog() {
        TwoButtonDialog.makeDialog(activity)
            .title(R.string.txt_cancel_applied_job_dialog_title)
            .message(R.string.txt_cancel_applied_job_dialog_desc)
            .leftButton(R.string.btn_cancel_applied_job_dialog_left)
            .rightButton(R.string.btn_cancel_applied_job_dialog_right)
            .leftListener { dialog,_ -> dialog.dismiss() }
            .rightListener { dialog,_ ->
                mPresenter.doCancelApplyJob { it ->
                    dialog.dismiss()
                    if (TextUtils.isEmpty(it)) return@doCancelApplyJob
                    activity?.let { it1 ->
                        val intent = Intent()
                        intent.putExtra("revert", getString(R.string.btn_apply_job))
                        it1.setResult(Activity.RESULT_OK, intent)
                        it1.finish()
                    }
                }
            }
            .show()
    }

    /**
     * Hides the left button, so the right button, which only dismisses, is the single choice.
     */
    override fun renderCancelApplyTimeoutDialog(title: String, message: String) {
        TwoButtonDialog.makeDialog(activity)
            .title(title)
            .message(message)
            .setLeftVisible(false)
            .rightButton(R.string.btn_cancel_applied_job_timeout_dialog)
            .rightListener { dialog, i -> dialog.dismiss() }
            .show()
    }

    /**
     * Shows errorMessage with an empty title and a single confirm button that dismisses.
     */
    override fun renderCancelApplyFailure(errorMessage: String) {
        TwoButtonDialog.makeDialog(activity)
            .title("")
            .message(errorMessage)
            .setLeftVisible(false)
            .rightButton(R.string.btn_confirm)
            .rightListener { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Makes the preview visible and replaces any earlier click listener, so each click runs the
     * latest callback.
     */
    override fun renderSnapshotPreviewView(
        text: String,
        callback: () -> Unit
    ) {
        binding.previewSnapshot.visibility = View.VISIBLE
        binding.previewSnapshot.text = text
        binding.previewSnapshot.setOnClickListener { callback.invoke() }
    }

    override fun openWebViewPage(url: String) {
        val context = requireContext()
        startActivity(AdWebActivity.getLaunchIntent(context, url))
    }

    /**
     * Passes the bottom bar container so the snack bar is placed relative to that bar.
     */
    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message, anchorView = binding.bottomBarContainer)
    }

    /**
     * The link text is first inserted into the full warning string as a format argument.
     * setHyperlinkText then attaches the span to that substring. Clicks log an event and open the
     * warning dialog, and the link is drawn without an underline.
     */
    private fun setWarningHyperlinkText() {

        val iconText = getString(R.string.default_job_warning_link_text)
        val rawText = getString(R.string.default_apply_complete_warning_text, iconText)

        val orderClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                FAHelper.logClick(this@ApplyCompleteFragment.firebaseAnalytics, FADef.Event.M104, FADef.Value.UserApplyJobReminder,
                    FADef.Version.V2, FADef.Prefix.Apply)
                showWarningDialog()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        binding.tvNote.setHyperlinkText(rawText, null, iconText, orderClickableSpan)
    }

    private fun showWarningDialog() {

        // Has no cancel button and cannot be cancelled, so the dialog's own click event is the
        // only way to dismiss it.
        val dialog = JobReminderDialog()
        dialog.showCancelButton(false)
        dialog.isCancelable = false
        dialog.setDialogEvent(object : JobReminderDialog.JobReminderDialogEvent {
            override fun click() {
                dialog.dismiss()
            }
        })

        // Shows the dialog only while an activity and its fragment manager are available;
        // otherwise nothing appears.
        activity?.let {
            it.supportFragmentManager?.let { manager ->
                dialog.show(manager, "warningDialog")
            }
        }

    }
}
