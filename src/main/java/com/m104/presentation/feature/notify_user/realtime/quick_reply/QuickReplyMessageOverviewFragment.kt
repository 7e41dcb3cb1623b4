/*
 * Shows the list of quick-reply template messages and opens a shared text-input page to add, edit
 * or delete one. After onViewCreated binds the page state helper and calls setView and load on the
 * injected presenter, the presenter pushes item view models back through
 * renderReplyTemplateMessagesList. Tapping an item opens the detail page.
 * entryReplyTemplateMessageDetail reuses or pushes a TextBlockInputFragment on the activity's
 * fragment stack and wires its delete, submit and exit callbacks back into the presenter. While
 * that page is on top, popups are drawn on it instead of on this list. Going back hands the
 * current list to the calling activity.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.TextBlockInputFragment
import com.m104.presentation.databinding.FragmentQuickReplyMessageOverviewBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTemplateMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.notify_user.realtime.quick_reply.viewmodel.QuickReplyMessageOverviewItemViewModel
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.PresentationBaseFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.Serializable
import javax.inject.Inject

class QuickReplyMessageOverviewFragment : PresentationBaseFragment(), Backwardable,
    QuickReplyMessageOverviewContract.View {
    private var _binding: FragmentQuickReplyMessageOverviewBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Bound in onViewCreated, so render calls that arrive before the view exists or after it is
     * gone do nothing through the safe calls.
     */
    private var mDataViewControl: DataViewControl? = null

    @Inject
    lateinit var mPresenter: QuickReplyMessageOverviewPresenter
    /**
     * One adapter lives for the whole fragment, across view recreation; onDestroyView empties it
     * and detaches the click listener rather than dropping it.
     */
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true) // enable stable ids

    /**
     * Only template item view models open the detail page; any other item type in the list is
     * ignored.
     */
    private val mOnItemClick = FlexibleAdapter.OnItemClickListener { _, position ->
        when (val item = mAdapter.getItem(position)) {
            is QuickReplyMessageOverviewItemViewModel -> {
                entryReplyTemplateMessageDetail(item.model)
            }
            else -> {
            }
        }
        // Returning false means the tap is not handled as selecting the item, so the list only
        // navigates.
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens in onCreate, before onViewCreated uses mPresenter; touching the
        // lateinit field earlier would throw.
        getComponent(MainActivityComponent::class.java)
            .newCompanyContactUserComponent()
            .inject(this)
    }

    /**
     * The explicit super qualifier picks the base fragment's implementation for a member that more
     * than one supertype declares; the next two overrides do the same.
     */
    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super<PresentationBaseFragment>.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQuickReplyMessageOverviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be bound before the presenter's first load so the initial loading state has
        // somewhere to render.
        mDataViewControl = DataViewControl.bind(this, view)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // Pull-to-refresh reruns the same full load as the first display.
        binding.swipeRefresh.setOnRefreshListener { mPresenter.load() }
        initRecyclerView()

        // The view is attached before load so results from the load have a target.
        mPresenter.setView(this)
        mPresenter.load()

        // Needed for the toolbar home button to reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    private fun initRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(context)
        mAdapter.addListener(mOnItemClick)
        binding.list.adapter = mAdapter
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        // When the input page is the visible top fragment, its refresh spinner is stopped and the
        // popup is shown on its view, because this list is hidden behind it; otherwise the popup
        // goes to this fragment's own view.
        if (activity is AppCompatActivity) {
            val fragment = FragmentUtil.getActiveFragment((activity as AppCompatActivity).supportFragmentManager)
            if (fragment is TextBlockInputFragment && fragment.isAdded && fragment.isVisible) {
                fragment.setSwipeRefreshing(false)
                DataViewControl.renderPopupView(activity as Context, fragment.view, text, buttonText, buttonCallback)
                return
            }
        }
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        // Same routing as renderPopupView, for action-style popups.
        if (activity is AppCompatActivity) {
            val fragment = FragmentUtil.getActiveFragment((activity as AppCompatActivity).supportFragmentManager)
            if (fragment is TextBlockInputFragment && fragment.isAdded && fragment.isVisible) {
                fragment.setSwipeRefreshing(false)
                DataViewControl.renderPopupAction(activity as Context, fragment.view, action)
                return
            }
        }
        mDataViewControl?.renderPopupAction(action)
    }

    override fun renderReplyTemplateMessagesList(viewModels: List<IFlexible<*>>) {
        // Replaces the whole list with the presenter's view models; the order given is the order
        // shown and later returned by goBack.
        mAdapter.updateDataSet(viewModels)
    }

    /**
     * If the input page is already the active fragment it is reused and only its callbacks are
     * rebound, so its current text, title and hint are kept; a new instance is seeded with the
     * message's text, null treated as empty.
     */
    override fun entryReplyTemplateMessageDetail(data: GetReplyTemplateMessagesResult.Data, isAddMessage: Boolean) {
        if (activity is AppCompatActivity) {
            val fragment = FragmentUtil.getActiveFragment((activity as AppCompatActivity).supportFragmentManager)
            val isAlreadyShow = fragment is TextBlockInputFragment
            val textBlockInputFragment = if (isAlreadyShow) {
                fragment as TextBlockInputFragment
            } else {
                TextBlockInputFragment.newInstance(
                    getString(R.string.txt_quick_reply_message_edit_title),
                    data.templateMessage.orEmpty(),
                    getString(R.string.txt_quick_reply_message_edit_hint),
                    50
                )
            }

            // Counted once when the page opens, so the delete guard below uses this snapshot. For
            // example, with one message in the list, size is 1 and delete shows the tip instead of
            // the dialog.
            val size = mAdapter.currentItems.count { it is QuickReplyMessageOverviewItemViewModel }

            // Add mode gets the disabled delete menu, since there is no saved message to delete
            // yet.
            textBlockInputFragment.menuItem(
                if (isAddMessage) R.menu.delete_option_disable_menu else R.menu.delete_option_menu
            ) f@{ inputFragment: TextBlockInputFragment, menuItem: MenuItem ->
                activity?.let { activity ->
                    FirebaseAnalyticsManager.logClick(
                        event = FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                        param = FirebaseAnalyticsParamValue.CompanyContactUserDetailPageDeleteCommonPhrase
                    )
                    // The last remaining message cannot be deleted; a snackbar on the input page
                    // explains why.
                    if (size <= 1) {
                        textBlockInputFragment.view?.let { view ->
                            activity.showRoundSnackBar(
                                view,
                                activity.getString(R.string.txt_quick_reply_message_delete_only_one_tip)
                            )
                        }
                    } else {
                        AppCommonDialogFragment.newInstance(
                            AppCommonDialogType.TwoButtonWithoutContent(
                                title = activity.getString(R.string.confirm_to_delete_frequent_message),
                                leftButton = activity.getString(R.string.delete_confirm),
                                rightButton = activity.getString(R.string.not_yet)
                            )
                        ).apply {
                            setLeftButtonClickListener {
                                // The spinner is shown before the delete request so the page shows
                                // it as busy until the result comes back.
                                inputFragment.setSwipeRefreshing(true)
                                mPresenter.deleteReplyMessage(data)
                            }
                        }
                            .show(childFragmentManager, null)
                    }
                }
                // Reports the menu click as consumed.
                return@f true
            }
                .onTextSubmit { textBlockInputFragment, text ->
                    activity?.let {
                        // The spinner runs while the request is in flight; the presenter's
                        // completion callback then sets it to the opposite of the success flag.
                        textBlockInputFragment.setSwipeRefreshing(true)
                        if (isAddMessage) {
                            mPresenter.createReplyMessage(data, text.toString()) { success ->
                                textBlockInputFragment.setSwipeRefreshing(!success)
                            }
                        } else {
                            mPresenter.updateReplyMessage(data, text.toString()) { success ->
                                textBlockInputFragment.setSwipeRefreshing(!success)
                            }
                        }
                    }

                    // Moves focus back to this fragment's view after submitting.
                    view?.requestFocus()
                }
                .onExit { textBlockInputFragment: TextBlockInputFragment, text: CharSequence? ->
                    if (activity != null && activity is AppCompatActivity) {
                        // Unsaved changes are found by comparing the original text, null as empty,
                        // with the current text. A new message starting empty pops straight away
                        // if the text is still empty, and asks to confirm otherwise.
                        if (data.templateMessage.orEmpty() != text.toString()) {
                            AppCommonDialogFragment
                                .newInstance(
                                    AppCommonDialogType.TwoButtonWithoutContent(
                                        title = activity!!.getString(R.string.the_content_has_not_been_saved),
                                        leftButton = activity!!.getString(R.string.return_confirm),
                                        rightButton = activity!!.getString(R.string.confirm_continue)
                                    )
                                ).apply {
                                    setLeftButtonClickListener {
                                        // The confirm button leaves the page and drops the typed
                                        // text.
                                        FragmentUtil.popFragment((activity as AppCompatActivity).supportFragmentManager)
                                    }
                                }
                                .show(childFragmentManager, null)
                        } else {
                            FragmentUtil.popFragment((activity as AppCompatActivity).supportFragmentManager)
                        }
                    }
                    view?.requestFocus()
                }
                .confirmButtonText(getString(R.string.btn_save))

            // Only a new instance is pushed and logged, so reusing an open page never adds a
            // second stack entry or a duplicate screen view.
            if (isAlreadyShow.not()) {
                FragmentUtil.addOrShowFragmentToStack(
                    (activity as AppCompatActivity).supportFragmentManager,
                    "TextBlockInputFragment",
                    R.id.fragment_container,
                    textBlockInputFragment as Fragment,
                    null
                )
                activity?.let {
                    if (activity?.isFinishing == false) {
                        FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.EDIT_QUICK_REPLY_MESSAGE)
                    }
                }
            }
        }
    }

    /**
     * Pops only when the input page is on top, so it never pops this list fragment itself.
     */
    override fun dismissReplyTemplateMessageDetailPage() {
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportFragmentManager.let { supportFragmentManager ->
                if (FragmentUtil.getActiveFragment(supportFragmentManager) is TextBlockInputFragment) {
                    FragmentUtil.popFragment(supportFragmentManager)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same exit path as back, returning the list to the caller.
        if (item.itemId == android.R.id.home) {
            goBack()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the result from the adapter's current items in list order, copying id, type and text
     * of each template. With no items no extra is added, but RESULT_OK is still set and the
     * activity finishes.
     */
    override fun goBack() {
        activity?.let {
            val intent = Intent()
            val items = mAdapter.currentItems
            val result = items
                .filterIsInstance<QuickReplyMessageOverviewItemViewModel>()
                .map {
                    ChatTemplateMessageEntity(
                        templateId = it.model.templateId,
                        templateType = it.model.templateType,
                        templateMessage = it.model.templateMessage
                    )
                }
                .toTypedArray()
            if (result.isNotEmpty()) {
                // A Kotlin array is a Java array, so it can be stored as a Serializable extra
                // under ARGS_DATA.
                intent.putExtra(ARGS_DATA, result as Serializable)
            }
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Empties the adapter, detaches the listener and nulls the binding so the long-lived
        // adapter and fragment do not keep the destroyed views.
        mAdapter.updateDataSet(null)
        mAdapter.removeListener(mOnItemClick)

        _binding = null
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // The screen view is logged on every resume unless the activity is finishing.
            if (activity?.isFinishing == false) {
                FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.QUICK_REPLY_MESSAGE_OVERVIEW)
            }
        }
    }

    /**
     * Reports this fragment as the bottom of its navigation stack.
     */
    override fun isRoot(): Boolean {
        return true
    }

    companion object {
        /**
         * Extra key under which goBack stores the array of ChatTemplateMessageEntity.
         */
        const val ARGS_DATA = "data"

        fun getInstance(): QuickReplyMessageOverviewFragment {
            return QuickReplyMessageOverviewFragment()
        }
    }
}
