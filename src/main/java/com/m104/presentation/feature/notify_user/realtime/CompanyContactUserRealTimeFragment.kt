/*
 * Shows the signed-in user's list of company messages, split into all, exclusive and general
 * channels, with filtering, swipe actions, multi-select editing, badge dots and a missed video
 * call entry. The presenter drives the screen through the contract view methods this fragment
 * implements, such as renderNotifyList, renderChannelTabs and showListIsEmptyView. User gestures
 * go back to the presenter as load, switch, filter, move and delete calls. The adapter and the
 * action mode helper are created with the fragment and outlive its views; the binding, the header
 * and the presenter's view exist only between onViewCreated and onDestroyView. Badge counts are
 * read from and written back to UserManager, so other screens observing the same badge stream see
 * these changes.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.decoration.VerticalListItemDecoration
import com.m104.presentation.customview.tooltip.SimpleTooltip
import com.m104.presentation.databinding.ViewCompanyContactUserBinding
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.extension.startBounceAnimation
import com.m104.presentation.extension.makeRoundActionSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.openBrowser
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.feature.featureintroduce.FeatureIntroduceActivity
import com.m104.presentation.feature.featureintroduce.FeatureIntroduceType
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager
import com.m104.presentation.feature.notify_user.realtime.socket.SocketBroadcastHelper
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserAdItemViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserHeaderViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserItemViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserSecretaryItemViewModel
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingActivity
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.util.helpers.CustomActionModeHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.helpers.XmlStringArrayHelper
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.BaseTabFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.SelectableAdapter.Mode
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@Suppress("TooManyFunctions")
class CompanyContactUserRealTimeFragment : BaseTabFragment(), CompanyContactUserRealTimeContract.View {
    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView. The
     * binding getter throws outside that window.
     */
    private var _binding: ViewCompanyContactUserBinding? = null
    private val binding get() = _binding!!
    /**
     * Lazy because resources need an attached context. The map goes from option key to display
     * label and is read from the string array.
     */
    private val optionMap: Map<String, String> by lazy { XmlStringArrayHelper.getValueLabelMap(resources, R.array.bc_channel_filter_list) }
    /**
     * Created once with the fragment, so it survives view recreation; onDestroyView detaches it
     * from the recycler view and clears it.
     */
    private val adapter = SwipeableFlexibleAdapter<IFlexible<*>>(null, true, true)

    @Inject
    lateinit var presenter: CompanyContactUserRealTimePresenter
    private var dataViewControl: DataViewControl? = null
    /**
     * Only true when the last rendered page was non-empty and the presenter reported more pages.
     * onDestroyActionMode reads it to decide whether to restore the load-more progress item.
     */
    private var hasMorePage = false
    /**
     * Kept from the last renderNotifyList so that ad impressions can be replayed for ad rows that
     * are already bound when the tab becomes visible again.
     */
    private var onAdViewCallback: InvokeCallback1<BaseAdModel>? = null
    private var dialogRejected: Dialog? = null
    /**
     * Written by setUserVisibleHint and read in onResume to decide whether a pending reload should
     * run.
     */
    private var isVisibleToUser = false
    private var isReloadNextResume = false
    /**
     * Built from header and rebuilt when the header changes, so it must not be read before
     * onViewCreated has created the header.
     */
    private var progressItemCache: Pair<CompanyContactUserHeaderViewModel?, ProgressItem>? = null
    private val progressItem: ProgressItem
        get() = progressItemCache?.takeIf { it.first === header }?.second
            ?: ProgressItem(R.layout.item_org_browse_user_loading, header).also { progressItemCache = header to it }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Remembers the last visibility passed to onTabVisibleToUser. The list is marked read only on
     * a visible-to-hidden transition, not on every hidden call.
     */
    private var previousIsVisible = false
    /**
     * Held so that onPause can dismiss the snackbar and so that its undo action cannot outlive the
     * screen.
     */
    private var changeChannelSuccessSnackBar: Snackbar? = null
    /**
     * Held so that onDestroyActionMode can dismiss the tooltip when leaving edit mode.
     */
    private var editModeChangeChannelTypeDisableSimpleToolTip: SimpleTooltip? = null
    private var header: CompanyContactUserHeaderViewModel? = null
    private var actionModeHelper: CustomActionModeHelper? = null
    /**
     * Channel ids of the selected rows, captured by setNowSelectedItems and replayed by
     * refreshListSelection. This lets a selection survive a list reload even when rows move.
     */
    private var selectedChannels = mutableSetOf<String>()
    /**
     * True while the presenter has disabled swipe refresh. It stops onDestroyActionMode from
     * turning refresh back on behind the presenter's back.
     */
    private var postponeRestoreSwipeRefresh = false

    /**
     * Used for the detail page and the login page; any RESULT_OK return forces a full reload.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.load(true)
            }
        }

    /**
     * Result handler for the settings screen. A missing extra counts as enabled, and a null result
     * intent skips everything.
     */
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val isAiClassificationMessageEnable = result.data?.getBooleanExtra("IS_AI_MESSAGE_CLASSIFICATION_ENABLE", true)
                isAiClassificationMessageEnable?.let { isEnable ->
                    if (!isEnable) {
                        // Turning classification off zeroes both channel counts and hides both
                        // dots, because channel badges only make sense when classification is on.
                        clearChannelBadge(CompanyNotifyUserChannelType.ALL)
                        binding.exclusiveChannelRedDotView.gone()
                        binding.generalChannelRedDotView.gone()
                    }
                    // The presenter is updated first, then the change is broadcast to listeners at
                    // activity level.
                    presenter.updateIsAiClassificationMessageEnable(isEnable)
                    notifyUpdateIsAiClassificationMessageEnable(isEnable)
                }
            }
        }

    companion object {
        private const val TAG_DELETE_DIALOG = "TAG_DELETE_DIALOG"
        private const val ANIM_REPEAT_COUNT = 3
        const val FRAGMENT_RESULT_BUNDLE_KEY_NAVIGATION_TYPE = "FRAGMENT_RESULT_BUNDLE_KEY_NAVIGATION_TYPE"
        const val FRAGMENT_RESULT_REQUEST_KEY_SET_NAVIGATION_TYPE = "FRAGMENT_RESULT_REQUEST_KEY_SET_NAVIGATION_TYPE"

        @JvmStatic
        fun newInstance(): CompanyContactUserRealTimeFragment = CompanyContactUserRealTimeFragment()
    }

    /**
     * Recomputes the header's select-all checkbox. Example: 4 selectable rows and 4 selected gives
     * select-all on; 4 selectable and 3 selected gives it off.
     */
    private fun updateHeaderSelection() {
        var selectItemCount = 0
        for (position in 0 until adapter.itemCount) {
            if (adapter.isSelectable(position)) {
                selectItemCount++
            }
        }
        val isSelectAll = adapter.selectedItemCount == selectItemCount
        header?.apply {
            setDeleteMode(isEditMode())
            setSelectAll(isSelectAll)
            // Refreshes adapter position 0, where the header section is expected to sit.
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * Called when this tab is shown or hidden. Showing it logs the screen, runs any deferred
     * refresh, resets ad view history and re-reports the ad rows already on screen. Hiding it
     * after it was visible marks the list as read.
     */
    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        // The tab callback can arrive before onCreate has injected the presenter, so every
        // presenter call below is guarded by this flag.
        val isViewInit = ::presenter.isInitialized
        if (isViewInit) {
            presenter.setVisibleToUser(isVisible)
        }
        if (isVisible) {
            FAHelper.screenName(firebaseAnalytics, activity, "V2\u8ab0\u901a\u77e5\u6211\u5217\u8868")

            if (isShouldRefreshOnVisible()) {
                setShouldRefreshOnVisible(false)
                if (isViewInit) {
                    presenter.load(false)
                }
            }
            if (isViewInit) {
                // Ad view history is reset before the bound ad rows are re-reported below, so each
                // visible ad counts again for this showing.
                presenter.resetAdViewHistory()
            }
            // Only view holders that are currently bound are scanned, so ads that have scrolled
            // off screen are not reported.
            adapter.allBoundViewHolders?.let {
                if (onAdViewCallback == null) {
                    return@let
                }
                Stream.of(it).forEach { vh: FlexibleViewHolder ->
                    if (vh is CompanyContactUserAdItemViewModel.ViewHolder) {
                        val item = adapter.getItem(vh.flexibleAdapterPosition)
                        if (item is CompanyContactUserAdItemViewModel) {
                            onAdViewCallback?.invoke(item.model)
                        }
                    }
                }
            }
        } else if (isViewInit) {
            if (previousIsVisible) {
                presenter.markListReaded()
            }
        }
        previousIsVisible = isVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: the testing target registration below reads the lateinit
        // presenter and would throw if it were not yet set.
        getComponent(MainActivityComponent::class.java).newCompanyContactUserComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(presenter)
        // The helper wraps the adapter built at field initialisation and starts in multi-select
        // mode.
        initializeActionModeHelper(Mode.MULTI)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewCompanyContactUserBinding.inflate(layoutInflater)
        // DataViewControl owns the pull-to-refresh; a manual refresh always forces a full reload.
        dataViewControl = DataViewControl.bind(this, binding.root)
        dataViewControl?.setOnRefreshListener { presenter.load(true) }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissed on pause so that the undo action of a move cannot fire after the user has left
        // the screen.
        changeChannelSuccessSnackBar?.dismiss()
        changeChannelSuccessSnackBar = null
    }

    /**
     * Applies a badge event to the dots. Channel dots change only when classification is
     * explicitly enabled, because a null setting counts as disabled. Each dot uses the sum of
     * in-app and push counts; for example, bcExclusive 0 and bcExclusivePush 2 shows the exclusive
     * dot. The missed call dot is updated whatever the setting.
     */
    private fun updateBadge(event: AppBadgeNotifyEvent) {
        if (presenter.isAiClassificationMessageEnable == true) {
            binding.exclusiveChannelRedDotView.enableUse(event.bcExclusive + event.bcExclusivePush > 0)
            binding.generalChannelRedDotView.enableUse(event.bcGeneral + event.bcGeneralPush > 0)
        }
        renderMissVideoDot(event.mobileCall > 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header has to exist before bindEvents, which wires its callbacks and adds it as the
        // adapter's section with a non-null assertion.
        header = CompanyContactUserHeaderViewModel(optionMap)
        bindEvents()
        // The view is attached before viewReady so that render calls made during setup reach this
        // fragment.
        presenter.setView(this)
        presenter.viewReady()
        presenter.getBCChatAiClassificationMessageSetting()
        bindNavigationResultListener()
    }

    /**
     * Wires every click source once per view: channel tabs, settings, header filter and
     * select-all, adapter listeners, the recycler view, the video call entry, the edit-mode
     * buttons and the error retry.
     */
    private fun bindEvents() {
        binding.allChannelTextView.setDebounceOnClickListener {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.CompanyContactUserPageAllTabs)
            presenter.switchDisplayListChannelType(CompanyNotifyUserChannelType.ALL)
        }
        binding.switchExclusiveChannelConstraintLayout.setDebounceOnClickListener {
            presenter.switchDisplayListChannelType(CompanyNotifyUserChannelType.EXCLUSIVE)
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.CompanyContactUserPageExclusiveTab)
            // The exclusive and general tabs clear their own badge counts when opened; the all tab
            // leaves both untouched.
            clearChannelBadge(CompanyNotifyUserChannelType.EXCLUSIVE)
        }
        binding.switchGeneralChannelConstraintLayout.setDebounceOnClickListener {
            presenter.switchDisplayListChannelType(CompanyNotifyUserChannelType.GENERAL)
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.CompanyContactUserPageGeneralTab)
            clearChannelBadge(CompanyNotifyUserChannelType.GENERAL)
        }
        binding.settingImageView.setDebounceOnClickListener {
            val intent = CompanyContactUserSettingActivity.createIntent(requireContext())
            settingLauncher.launch(intent)
        }
        header?.apply {
            setRightButtonClickCallback { view ->
                exitActionMode()
                showFilterWindows(optionMap, view!!) {
                    val value = when (it) {
                        BcChannelFilter.ALL -> FirebaseAnalyticsParamValue.CompanyContactUserPageFilterAllMessage
                        BcChannelFilter.OFFER -> FirebaseAnalyticsParamValue.CompanyContactUserPageFilterOnboardingReminder
                        BcChannelFilter.REJECT -> FirebaseAnalyticsParamValue.CompanyContactUserPageFilterCompanyRejected
                        BcChannelFilter.INTERVIEW -> FirebaseAnalyticsParamValue.CompanyContactUserPageFilterInterviewInvitation
                        BcChannelFilter.REPLY -> FirebaseAnalyticsParamValue.CompanyContactUserPageFilterPendingReply
                        BcChannelFilter.REPLIED -> FirebaseAnalyticsParamValue.CompanyContactUserPageFilterReplied
                    }
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, value)
                    presenter.changeFilter(it)
                }
            }
        }

        header?.apply {
            setCheckedChangeCallback { checked ->
                adapter.clearSelection()

                if (checked) {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.CompanyContactUserPageSelectAll)
                    adapter.selectAll()
                } else {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.CompanyContactUserPageUnselectAll)
                }

                adapter.notifyDataSetChanged()
                actionModeHelper?.updateContextTitle(adapter.selectedItemCount)
                // Delete is enabled whenever something is selected. Moving has its own rule,
                // computed by setEditModeChangeChannelTypeEnable.
                setEditModeDeleteEnable(adapter.selectedPositions.isNotEmpty())
                setEditModeChangeChannelTypeEnable()
            }
        }

        adapter.addListener(onItemClickListener)
        adapter.addListener(onItemLongClickListener)
        adapter.addListener(onRearItemClickListener)

        adapter.addSection(header!!)
        // Shows the exclusive-only tooltip when a secretary row is selected while the exclusive
        // channel is showing, because moving that row is blocked.
        adapter.setOnSelectedItemCallback { viewHolder, isSelected, channelType ->
            if (viewHolder is CompanyContactUserSecretaryItemViewModel && isSelected && channelType == CompanyNotifyUserChannelType.EXCLUSIVE) {
                showEditModeChangeChannelTypeDisableSimpleToolTip()
            }
        }

        binding.companyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                VerticalListItemDecoration(context)
                    .withLeftMargin(72.dpToPx(), 1)
                    .withHeadOffset(1)
                    .withDivider(R.drawable.divider_list_item)
                    .withDrawDividerOnLastItem(false)
                    .withDrawOver(true)
            )
            adapter = this@CompanyContactUserRealTimeFragment.adapter
        }
        binding.videoCallConstraintLayout.setOnClickListener {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.CompanyContactUserPageCallLog)
            // Asks the parent fragment manager to swap in the call history screen, then clears the
            // missed call count.
            parentFragmentManager.setFragmentResult(
                "FRAGMENT_RESULT_REQUEST_KEY",
                bundleOf("KEY_SWITCH_FRAGMENT" to "TAG_CALL_HISTORY_THREAD")
            )
            clearMissVideoCallBadge()
        }
        binding.editModeDeleteActionTextView.setOnClickListener {
            if (isEditMode()) {
                val appCommonDialogFragment =
                    AppCommonDialogFragment.newInstance(
                        AppCommonDialogType.TwoButton(
                            getString(R.string.delete_notify_dialog_title),
                            getString(R.string.delete_notify_dialog_message, adapter.selectedItemCount),
                            getString(R.string.delete_notify_dialog_left_button),
                            getString(R.string.delete_confirm)
                        )
                    )
                appCommonDialogFragment.setRightButtonClickListener {
                    val headerItemSize = adapter.headerItems.size
                    // Selected positions count the header rows, so they are shifted to data
                    // indices. Example: one header row and selected positions 1 and 3 become 0 and
                    // 2.
                    presenter.removeItems(adapter.selectedPositions.map { it - headerItemSize }.toMutableList())
                }
                appCommonDialogFragment.show(childFragmentManager, TAG_DELETE_DIALOG)
            }
        }
        binding.editModeChangeChannelTypeActionTextView.setOnClickListener {
            if (isEditMode()) {
                // Only regular item rows are collected; secretary and ad rows are dropped by the
                // safe cast.
                val selectModels = adapter.selectedPositions.map { adapter.getItem(it) }
                    .mapNotNull { it as? CompanyContactUserItemViewModel }
                    .map { it.model }
                // The target channel comes from the first selected row, since a single move sends
                // every selected channel id the same way. With no usable row, or when the target
                // is ALL, nothing is sent.
                val changeType = selectModels.firstOrNull()?.channelType?.changeType() ?: return@setOnClickListener
                if (changeType == CompanyNotifyUserChannelType.ALL) {
                    return@setOnClickListener
                }
                presenter.changeChatRoomChannelType(selectModels.map { it.channelId }, changeType)

                val value = when (changeType) {
                    CompanyNotifyUserChannelType.EXCLUSIVE -> FirebaseAnalyticsParamValue.CompanyContactUserPageMultiSelectMoveToExclusive
                    CompanyNotifyUserChannelType.GENERAL -> FirebaseAnalyticsParamValue.CompanyContactUserPageMultiSelectMoveToGeneral
                    CompanyNotifyUserChannelType.ALL -> return@setOnClickListener
                }
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, value)
            }
        }
        binding.errorView.errorTextView.setOnClickListener {
            presenter.load(true)
        }
    }

    /**
     * Listens on this fragment's own manager for navigation requests from ads or pushes that name
     * a channel and a filter.
     */
    private fun bindNavigationResultListener() {
        setFragmentResultListener(FRAGMENT_RESULT_REQUEST_KEY_SET_NAVIGATION_TYPE) { _, bundle ->
            BundleCompat.getParcelable(bundle, FRAGMENT_RESULT_BUNDLE_KEY_NAVIGATION_TYPE, NavigationType.NotifyUser::class.java)?.also {
                handleNavigationRequest(it)
            }
        }
    }

    /**
     * Turns a navigation request into a channel plus a filter. The filter is the first option key
     * equal to the requested type; a key that is not found becomes an empty string before lookup,
     * and a null lookup result falls back to ALL.
     */
    private fun handleNavigationRequest(navigationType: NavigationType.NotifyUser) {
        val filter = optionMap?.filter {
            it.key == navigationType.filterType
        }?.keys?.firstOrNull().orEmpty().let {
            BcChannelFilter.findFilter(it) ?: BcChannelFilter.ALL
        }
        presenter.switchChannelAndFilterByAdOrPush(navigationType.listType, filter)
    }

    /**
     * Zeroes the selected channel's in-app and push counts on a copy of the current badge event
     * and publishes it through UserManager. When there is no current event, nothing happens. The
     * missed call count is never touched here.
     */
    private fun clearChannelBadge(type: CompanyNotifyUserChannelType) {
        when (type) {
            CompanyNotifyUserChannelType.ALL -> {
                UserManager.instance.currentBadgeNotify?.copy(
                    bcExclusive = 0,
                    bcExclusivePush = 0,
                    bcGeneral = 0,
                    bcGeneralPush = 0
                )?.also { updatedEvent ->
                    UserManager.instance.updateBadgeNotify(updatedEvent)
                }
            }

            CompanyNotifyUserChannelType.EXCLUSIVE -> {
                UserManager.instance.currentBadgeNotify?.copy(
                    bcExclusive = 0,
                    bcExclusivePush = 0
                )?.also { updatedEvent ->
                    UserManager.instance.updateBadgeNotify(updatedEvent)
                }
            }

            CompanyNotifyUserChannelType.GENERAL -> {
                UserManager.instance.currentBadgeNotify?.copy(
                    bcGeneral = 0,
                    bcGeneralPush = 0
                )?.also { updatedEvent ->
                    UserManager.instance.updateBadgeNotify(updatedEvent)
                }
            }
        }
    }

    /**
     * Highlights the selected tab with white text on the turquoise background and greys the other
     * two. Opening the exclusive or general tab also hides that tab's red dot; ALL leaves both
     * dots as they are.
     */
    override fun renderChannelTabs(selectedType: CompanyNotifyUserChannelType) {
        when (selectedType) {
            CompanyNotifyUserChannelType.EXCLUSIVE -> {
                binding.allChannelTextView.setTextColor(requireContext().takeColor(R.color.secondary_gray))
                binding.allChannelTextView.setBackgroundResource(R.drawable.ripple_base_card_gray_radius_16dp)
                binding.exclusiveChannelTextView.setTextColor(requireContext().takeColor(R.color.white))
                binding.switchExclusiveChannelConstraintLayout.setBackgroundResource(R.drawable.ripple_base_turquoise_blue_radius_16dp)
                binding.generalChannelTextView.setTextColor(requireContext().takeColor(R.color.secondary_gray))
                binding.switchGeneralChannelConstraintLayout.setBackgroundResource(R.drawable.ripple_base_card_gray_radius_16dp)
                binding.exclusiveChannelRedDotView.gone()
            }

            CompanyNotifyUserChannelType.GENERAL -> {
                binding.allChannelTextView.setTextColor(requireContext().takeColor(R.color.secondary_gray))
                binding.allChannelTextView.setBackgroundResource(R.drawable.ripple_base_card_gray_radius_16dp)
                binding.exclusiveChannelTextView.setTextColor(requireContext().takeColor(R.color.secondary_gray))
                binding.switchExclusiveChannelConstraintLayout.setBackgroundResource(R.drawable.ripple_base_card_gray_radius_16dp)
                binding.generalChannelTextView.setTextColor(requireContext().takeColor(R.color.white))
                binding.switchGeneralChannelConstraintLayout.setBackgroundResource(R.drawable.ripple_base_turquoise_blue_radius_16dp)
                binding.generalChannelRedDotView.gone()
            }

            CompanyNotifyUserChannelType.ALL -> {
                binding.allChannelTextView.setTextColor(requireContext().takeColor(R.color.white))
                binding.allChannelTextView.setBackgroundResource(R.drawable.ripple_base_turquoise_blue_radius_16dp)
                binding.exclusiveChannelTextView.setTextColor(requireContext().takeColor(R.color.secondary_gray))
                binding.switchExclusiveChannelConstraintLayout.setBackgroundResource(R.drawable.ripple_base_card_gray_radius_16dp)
                binding.generalChannelTextView.setTextColor(requireContext().takeColor(R.color.secondary_gray))
                binding.switchGeneralChannelConstraintLayout.setBackgroundResource(R.drawable.ripple_base_card_gray_radius_16dp)
            }
        }
    }

    /**
     * Ordered teardown: the presenter lets go of the view first, then the listeners, open swipes
     * and items are dropped and the recycler view lets go of the longer-lived adapter, and only
     * after that is the binding released.
     */
    override fun onDestroyView() {
        presenter.viewDestroy()
        adapter.removeListener(onItemClickListener)
        adapter.removeListener(onItemLongClickListener)
        adapter.removeListener(onRearItemClickListener)
        adapter.closeAllSwipe()
        adapter.clear()
        binding.companyRecyclerView.adapter = null
        dataViewControl?.unbind()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Socket teardown happens only when the activity itself is finishing, so recreating the
     * fragment alone keeps the socket service bound.
     */
    override fun onDestroy() {
        presenter.cleanup()
        compositeDisposable.clear()
        super.onDestroy()
        dialogRejected?.dismiss()
        dialogRejected = null
        socketDisconnect()
    }

    override fun onResume() {
        super.onResume()
        // A reload that was postponed runs only while this page is the one the user sees.
        if (isVisibleToUser && isReloadNextResume) {
            presenter.load(true)
            isReloadNextResume = false
        }
        presenter.setCurrentEntryDetailChatRoomId("")
        // Can open the one-time feature introduction page on any resume until it has been shown
        // once.
        checkFirstShowFeatureIntroducePage()
    }

    override fun renderMissVideoDot(visible: Boolean) {
        binding.videoCallRedDotView.enableUse(visible)
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * Besides applying the state, records whether the presenter disabled refresh so that leaving
     * edit mode does not turn it back on.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        dataViewControl?.setSwipeRefreshEnabled(enabled)
        postponeRestoreSwipeRefresh = !enabled
    }

    override fun context(): Context = requireContext()

    override fun activity(): Activity = requireActivity()

    /**
     * Replaces the list with a new page set. Any pending load-more is completed first, the data
     * set is swapped, and endless scrolling with the progress row is attached only when data is
     * non-empty and more pages exist; otherwise the progress row is removed.
     */
    override fun renderNotifyList(data: List<IFlexible<*>>, onAdViewCallback: InvokeCallback1<BaseAdModel>, hasMorePage: Boolean) {
        dataViewControl?.renderContent()
        binding.emptyFullPageView.root.enableUse(data.isEmpty())
        this.onAdViewCallback = onAdViewCallback

        // An empty page never counts as having more pages, which stops an endless loop of
        // load-more calls on an empty list.
        this.hasMorePage = data.isNotEmpty() && hasMorePage
        adapter.closeAllSwipe()
        adapter.onLoadMoreComplete(null, 0)
        adapter.updateDataSet(data)
        if (data.isNotEmpty() && hasMorePage) {
            adapter.setEndlessScrollListener(
                object : FlexibleAdapter.EndlessScrollListener {
                    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                        presenter.loadMore()
                    }

                    override fun noMoreLoad(newItemsSize: Int) = Unit
                },
                progressItem
            )
        } else {
            adapter.setEndlessProgressItem(null)
        }

        // Bottom padding: 0 when the layout manager's item count is at least the last visible
        // position, otherwise 8dp. A layout manager that is not linear always gets 8dp.
        val bottomPadding = if (binding.companyRecyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.companyRecyclerView.layoutManager as LinearLayoutManager
            if (layoutManager.itemCount >= layoutManager.findLastVisibleItemPosition()) {
                0
            } else {
                8.dpToPx()
            }
        } else {
            8.dpToPx()
        }
        binding.companyRecyclerView.setPadding(0, 0, 0, bottomPadding)
    }

    override fun getHeader(): CompanyContactUserHeaderViewModel? = header

    /**
     * Entering edit mode turns on multi-pick, disables pull-to-refresh, the channel tabs and the
     * video call entry, and shows the edit action bar. Returning true lets the action mode start.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        adapter.setMultiPickMode(true)
        adapter.notifyDataSetChanged()

        dataViewControl?.setSwipeRefreshEnabled(false)
        binding.allChannelTextView.isEnabled = false
        binding.switchGeneralChannelConstraintLayout.isEnabled = false
        binding.switchExclusiveChannelConstraintLayout.isEnabled = false
        binding.videoCallConstraintLayout.isEnabled = false
        with(binding.editModeActionConstraintLayout) { visible() }
        return true
    }

    /**
     * Undoes onCreateActionMode. Refresh comes back only if the presenter has not disabled it, and
     * the progress row returns only when more pages exist, since the long click removed it. The
     * binding is accessed null-safely because this can run after the view is destroyed.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        adapter.setMultiPickMode(false)
        adapter.notifyDataSetChanged()

        if (!postponeRestoreSwipeRefresh) {
            dataViewControl?.setSwipeRefreshEnabled(true)
        }
        editModeChangeChannelTypeDisableSimpleToolTip?.dismiss()
        editModeChangeChannelTypeDisableSimpleToolTip = null
        _binding?.run {
            with(editModeActionConstraintLayout) { gone() }
            allChannelTextView.isEnabled = true
            switchGeneralChannelConstraintLayout.isEnabled = true
            switchExclusiveChannelConstraintLayout.isEnabled = true
            videoCallConstraintLayout.isEnabled = true
        }
        if (hasMorePage) {
            adapter.setEndlessProgressItem(progressItem)
        }
        updateHeaderSelection()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    /**
     * Builds the helper around the shared adapter; this fragment serves as its action mode
     * callback.
     */
    private fun initializeActionModeHelper(@Mode mode: Int) {
        actionModeHelper = object : CustomActionModeHelper(adapter, 0, this@CompanyContactUserRealTimeFragment) {}
            .withDefaultMode(mode)
    }

    /**
     * Action mode needs an AppCompatActivity; under any other host this call does nothing.
     */
    override fun enterActionMode() {
        val activity = activity
        val actionModeHelper = actionModeHelper
        if (actionModeHelper != null && activity is AppCompatActivity) {
            activity.startSupportActionMode(actionModeHelper)
        }
    }

    override fun exitActionMode() {
        // Posted to the root view's queue so that it runs after the current callback returns; the
        // presenter's reserved channel ids are cleared together with the mode.
        binding.root.post {
            actionModeHelper?.destroyActionModeIfCan()
            presenter.clearReserveChannelIDSet()
        }
    }

    override fun updateCellView(iFlexible: IFlexible<*>) {
        adapter.updateItem(iFlexible)
    }

    /**
     * The broadcast receiver is registered before the socket service is bound with the socket path
     * and the token, so no events are missed. Without an attached activity, nothing connects.
     */
    override fun actionSocketConnect(token: String) {
        val activity = activity
        if (activity != null) {
            SocketBroadcastHelper.registerReceiver(activity.application)
            val bundle = SocketIOManager.genConnectBundle(BCApiManager.getInstance().getSocketPath(), token)
            SocketIOManager.bindService(activity.application, bundle, 1)
        }
    }

    override fun entryRealTimeMessageDetailPage(orgName: String, roomId: String, orgIconUrl: String, jobSource: String) {
        val intent = CompanyContactUserRealTimeDetailActivity.createIntent(requireContext(), orgName, roomId, orgIconUrl, jobSource)
        // Launched through launcher, so a RESULT_OK return from the detail page reloads the list.
        launcher.launch(intent)
    }

    override fun renderListCount(count: String) {
        header?.apply {
            setListCountText(count)
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * True only when a fragment with the delete tag exists, is the common dialog and its dialog is
     * showing right now.
     */
    override fun isDeleteDialogShowing(): Boolean {
        val dialogFragment = childFragmentManager.findFragmentByTag(TAG_DELETE_DIALOG)
        return dialogFragment is AppCommonDialogFragment &&
            dialogFragment.dialog?.isShowing == true
    }

    /**
     * Captures the selection by channel id rather than position, and only for selectable item
     * rows, so that refreshListSelection can restore it after the list changes.
     */
    override fun setNowSelectedItems() {
        selectedChannels.clear()
        adapter.selectedPositions.forEach { position ->
            val item = adapter.getItem(position)
            if (item is CompanyContactUserItemViewModel && item.isSelectable) {
                selectedChannels.add(item.model.channelId)
            }
        }
    }

    /**
     * Re-applies the captured ids to the current items. Example: if ids A and C were saved and A
     * is now at index 4 while C is gone, only index 4 is selected.
     */
    override fun refreshListSelection() {
        adapter.clearSelection()
        adapter.currentItems.forEachIndexed { index, iFlexible ->
            val check = if (iFlexible is CompanyContactUserItemViewModel && iFlexible.isSelectable) {
                selectedChannels.contains(iFlexible.model.channelId)
            } else {
                false
            }
            if (check) {
                adapter.addSelection(index)
            }
        }
    }

    override fun goToSearchPage() {
        startActivity(SearchActivity.getLaunchIntent(requireContext(), SearchType.JOB))
    }

    override fun openWebBrowser(url: String) = requireContext().openBrowser(url)

    override fun openWebView(url: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), url))
    }

    /**
     * Login goes through launcher, so a successful login triggers a full reload.
     */
    override fun renderNeedLoginFullPage(isShow: Boolean) {
        binding.loginView.root.enableUse(isShow)
        if (isShow) {
            binding.loginView.hintTextView.text = getString(R.string.text_prompt_login)
            binding.loginView.actionTextView.text = getString(R.string.btn_to_login)
            binding.loginView.actionTextView.setOnClickListener {
                val intent = LoginActivity.getLaunchIntent(requireContext())
                launcher.launch(intent)
            }
        }
    }

    override fun renderFilterUi(filterKey: String) {
        header?.apply {
            // Pushes the key into the header's menu event stream, if the header has one, so the
            // header shows the active filter.
            menuCallbackEvent?.onNext(filterKey)
        }
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * Zeroes only the missed call count on a copy of the current badge event and publishes it;
     * when there is no event, nothing happens.
     */
    private fun clearMissVideoCallBadge() {
        UserManager.instance.currentBadgeNotify?.copy(
            mobileCall = 0
        )?.also { updatedEvent ->
            UserManager.instance.updateBadgeNotify(updatedEvent)
        }
    }

    /**
     * Builds a popup from the option labels, using the insertion index as each item id. On click,
     * the key is found again by matching the clicked title against the labels, so when two labels
     * are equal the first key wins.
     */
    private fun showFilterWindows(optionMap: Map<String, String>?, view: View, itemSelectCallback: (selectType: BcChannelFilter) -> Unit) {
        context?.let {
            val popupMenu = PopupMenu(it, view)
            optionMap?.entries?.forEachIndexed { index, (_, value) ->
                popupMenu.menu.add(0, index, 0, value)
            }

            popupMenu.setOnMenuItemClickListener { item ->
                optionMap?.also {
                    val key = optionMap.toList().filter { (_, value) -> value == item.title.toString() }.toMap().keys.firstOrNull().orEmpty()
                    itemSelectCallback.invoke(BcChannelFilter.findFilter(key))
                }

                // Returning false leaves the menu click unconsumed.
                false
            }
            popupMenu.gravity = Gravity.BOTTOM
            popupMenu.show()
        }
    }

    /**
     * Handles the buttons revealed behind a swiped row: move one chat room to the other channel,
     * or delete it after confirmation.
     */
    private val onRearItemClickListener = object : SwipeableFlexibleAdapter.OnRearItemClickListener {
        override fun onItemClick(view: View, position: Int): Boolean {
            when (view.id) {
                R.id.change_channel_type_textView -> {
                    val model = adapter.getItem(position) as? CompanyContactUserItemViewModel ?: return false
                    val channelId = model.model.channelId
                    // changeType gives the opposite channel; only EXCLUSIVE and GENERAL targets
                    // are logged.
                    val channelType = model.model.channelType.changeType()
                    presenter.changeChatRoomChannelType(listOf(channelId), channelType)

                    val value = when (channelType) {
                        CompanyNotifyUserChannelType.EXCLUSIVE -> FirebaseAnalyticsParamValue.CompanyContactUserPageSingleSwipeMoveToExclusive
                        CompanyNotifyUserChannelType.GENERAL -> FirebaseAnalyticsParamValue.CompanyContactUserPageSingleSwipeMoveToGeneral
                        else -> null
                    }
                    value?.also {
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, it)
                    }
                }

                R.id.delete_textView -> {
                    val item = adapter.getItem(position) ?: return false
                    AppCommonDialogFragment.newInstance(
                        AppCommonDialogType.TwoButton(
                            getString(R.string.delete_notify_dialog_title),
                            getString(R.string.delete_notify_dialog_message, 1),
                            getString(R.string.delete_notify_dialog_left_button),
                            getString(R.string.delete_confirm)
                        )
                    ).apply {
                        setRightButtonClickListener {
                            actionModeHelper?.destroyActionModeIfCan()
                            // Any action mode is closed first, then the adapter position is
                            // shifted past the header rows to a data index.
                            presenter.onItemDeletedClicked(position - adapter.headerItems.size, item)
                        }
                    }.show(childFragmentManager, TAG_DELETE_DIALOG)
                }
            }
            return false
        }
    }

    /**
     * In edit mode a tap toggles the row's selection and refreshes the header and action buttons;
     * otherwise the row is opened through the presenter after closing any action mode. It always
     * returns false.
     */
    private val onItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
        if (isEditMode()) {
            actionModeHelper?.onClick(position)
            val item = adapter.getItem(position)
            if (item != null) {
                adapter.updateItem(item)
            }
            updateHeaderSelection()
            setEditModeDeleteEnable(adapter.selectedPositions.isNotEmpty())
            setEditModeChangeChannelTypeEnable()
        } else {
            val item = adapter.getItem(position) ?: return@OnItemClickListener false
            actionModeHelper?.destroyActionModeIfCan()
            presenter.onItemClicked(item)
        }
        false
    }

    /**
     * A long press on a selectable row closes open swipes, then starts or extends multi-select
     * through the helper. Rows that are missing or not selectable are ignored.
     */
    private val onItemLongClickListener = FlexibleAdapter.OnItemLongClickListener { position ->
        if (actionModeHelper != null && activity is AppCompatActivity) {
            val item = adapter.getItem(position)
            if (item == null || !item.isSelectable) return@OnItemLongClickListener

            adapter.closeAllSwipe()
            actionModeHelper?.onLongClick(activity as AppCompatActivity, position)
            updateHeaderSelection()
            setEditModeDeleteEnable(adapter.selectedPositions.isNotEmpty())
            setEditModeChangeChannelTypeEnable()
            if (isEditMode()) {
                // Removes the load-more progress row while selecting, so paging cannot change
                // positions under the selection; onDestroyActionMode restores it.
                adapter.setEndlessProgressItem(null)
            }
        }
    }

    private fun socketDisconnect() {
        val activity = activity
        if (activity != null && activity.isFinishing) {
            SocketIOManager.unbindService(activity.application)
            SocketBroadcastHelper.unregisterReceiver(activity.application)
        }
    }

    /**
     * Edit mode means the adapter has left IDLE and a helper exists.
     */
    private fun isEditMode() = adapter.mode != Mode.IDLE && actionModeHelper != null

    /**
     * The move button names the channel the rows would go to, and it is hidden in the ALL channel,
     * where there is no single target.
     */
    override fun setEditModeActionUi(channelType: CompanyNotifyUserChannelType) {
        when (channelType) {
            CompanyNotifyUserChannelType.GENERAL -> {
                binding.editModeChangeChannelTypeActionTextView.text = getString(R.string.move_to_exclusive_apostrophe)
                binding.editModeChangeChannelTypeActionTextView.visible()
            }

            CompanyNotifyUserChannelType.EXCLUSIVE -> {
                binding.editModeChangeChannelTypeActionTextView.text = getString(R.string.move_to_general_apostrophe)
                binding.editModeChangeChannelTypeActionTextView.visible()
            }

            CompanyNotifyUserChannelType.ALL -> {
                binding.editModeChangeChannelTypeActionTextView.gone()
            }
        }
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.snackBarCoordinatorLayout, message)
    }

    /**
     * Only EXCLUSIVE and GENERAL show a snackbar. It carries a recover action and is kept so that
     * onPause can dismiss it.
     */
    override fun showChangeChannelSuccessSnackBar(changeType: CompanyNotifyUserChannelType, action: () -> Unit) {
        val message = when (changeType) {
            CompanyNotifyUserChannelType.EXCLUSIVE -> getString(R.string.the_message_has_been_moved_to_exclusive)
            CompanyNotifyUserChannelType.GENERAL -> getString(R.string.the_message_has_been_moved_to_general)
            else -> return
        }
        requireContext().makeRoundActionSnackBar(binding.root, message, getString(R.string.recover), binding.snackBarCoordinatorLayout, action).apply {
            show()
            changeChannelSuccessSnackBar = this
        }
    }

    /**
     * The hint text depends on the channel, and the action always leads to job search.
     */
    override fun showListIsEmptyView(currentChannelType: CompanyNotifyUserChannelType) {
        dataViewControl?.renderContent()
        when (currentChannelType) {
            CompanyNotifyUserChannelType.EXCLUSIVE -> {
                binding.emptyFullPageView.hintTextView.text = getString(R.string.check_messages_in_general_or_taking_initiative_for_ideal)
                binding.emptyFullPageView.actionTextView.text = getString(R.string.search_for_jobs)
            }

            CompanyNotifyUserChannelType.GENERAL -> {
                binding.emptyFullPageView.hintTextView.text = getString(R.string.check_messages_in_exclusive_or_taking_initiative_for_ideal)
                binding.emptyFullPageView.actionTextView.text = getString(R.string.search_for_jobs)
            }

            CompanyNotifyUserChannelType.ALL -> {
                binding.emptyFullPageView.hintTextView.text = getString(R.string.take_action_for_your_dream_job)
                binding.emptyFullPageView.actionTextView.text = getString(R.string.search_for_jobs)
            }
        }
        binding.emptyFullPageView.root.visible()
        binding.emptyFullPageView.actionTextView.setOnClickListener {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyContactUserPageSearchJobs)
            goToSearchPage()
        }
    }

    /**
     * Reuses the empty page view, this time pointing its action at the settings screen, whose
     * result is handled by settingLauncher.
     */
    override fun showAiClassificationSettingIsDisableView() {
        binding.emptyFullPageView.hintTextView.text = getString(R.string.your_ai_message_classification_is_currently_disabled)
        binding.emptyFullPageView.actionTextView.text = getString(R.string.enable_now)
        binding.emptyFullPageView.actionTextView.setOnClickListener {
            val intent = CompanyContactUserSettingActivity.createIntent(requireContext())
            settingLauncher.launch(intent)
        }
        binding.emptyFullPageView.root.visible()
    }

    override fun renderFullPageErrorView(isShow: Boolean) {
        dataViewControl?.renderContent()
        binding.errorView.root.enableUse(isShow)
    }

    override fun clearAllSelectionItem() {
        adapter.clearSelection()
    }

    /**
     * Bounces the general dot ANIM_REPEAT_COUNT times and offers a snackbar that switches to the
     * general channel.
     */
    override fun showGeneralChannelHint() {
        binding.generalChannelRedDotView.startBounceAnimation(repeatCount = ANIM_REPEAT_COUNT)
        showRoundActionSnackBar(
            binding.root,
            getString(R.string.new_message_check_the_general_folder),
            getString(R.string.browse),
            binding.snackBarCoordinatorLayout
        ) {
            presenter.switchDisplayListChannelType(CompanyNotifyUserChannelType.GENERAL)
        }
    }

    /**
     * Results are moved to the main thread because updateBadge touches views. Errors are only
     * logged, and the disposable is handed to addViewDisposable.
     */
    override fun subscribeToBadgeUpdates() {
        UserManager.instance.badgeNotifyObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event -> updateBadge(event) },
                { error ->
                    Timber.w(error, "Error getting badge update")
                }
            )
            .let {
                addViewDisposable(it)
            }
    }

    /**
     * The move button is enabled only when at least one row is selected and none of the selected
     * rows is a secretary row.
     */
    private fun setEditModeChangeChannelTypeEnable() {
        val containSecretaryChannel = adapter.selectedPositions.map { adapter.getItem(it) }.any { it is CompanyContactUserSecretaryItemViewModel }
        if (!containSecretaryChannel && adapter.selectedPositions.isNotEmpty()) { // 選到秘書頻道則按鈕禁用
            binding.editModeChangeChannelTypeActionTextView.isEnabled = true
            binding.editModeChangeChannelTypeActionTextView.setBackgroundResource(R.drawable.ripple_base_sun_orange_radius_8dp)
        } else {
            binding.editModeChangeChannelTypeActionTextView.isEnabled = false
            binding.editModeChangeChannelTypeActionTextView.setBackgroundResource(R.drawable.shape_base_third_gray_radius_8dp)
        }
    }

    /**
     * Toggles both the enabled state and the styling, so a disabled button also looks disabled.
     */
    private fun setEditModeDeleteEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.editModeDeleteActionTextView.isEnabled = true
            binding.editModeDeleteActionTextView.setTextColor(requireContext().takeColor(R.color.pumpkin_orange))
            binding.editModeDeleteActionTextView.setBackgroundResource(R.drawable.ripple_base_transparent_border_pumpkin_radius_8dp)
        } else {
            binding.editModeDeleteActionTextView.isEnabled = false
            binding.editModeDeleteActionTextView.setTextColor(requireContext().takeColor(R.color.third_gray))
            binding.editModeDeleteActionTextView.setBackgroundResource(R.drawable.shape_base_transparent_border_third_gray_radius_8dp)
        }
    }

    /**
     * Stored before it is shown, so that onDestroyActionMode can dismiss it.
     */
    private fun showEditModeChangeChannelTypeDisableSimpleToolTip() {
        editModeChangeChannelTypeDisableSimpleToolTip = SimpleTooltip.Builder(requireContext())
            .setText(getString(R.string.only_available_in_exclusive))
            .anchorView(binding.editModeChangeChannelTypeActionTextView)
            .gravity(Gravity.TOP)
            .align(2)
            .arrowAlign(2)
            .showCloseIcon(false)
            .animated(false)
            .transparentOverlay(true)
            .dismissOnInsideTouch(true)
            .dismissOnOutsideTouch(true)
            .build()

        editModeChangeChannelTypeDisableSimpleToolTip?.show()
    }

    /**
     * Shown at most once and only to a logged-in user; the flag is written right after the page is
     * started, so later resumes skip it.
     */
    private fun checkFirstShowFeatureIntroducePage() {
        if (UserManager.instance.isLogin) {
            if (SharedPreferenceHelper.isBCChatChangeChannelTypeIntroducePageShowed(requireContext()).not()) {
                startActivity(FeatureIntroduceActivity.createIntent(requireContext(), FeatureIntroduceType.BC_MESSAGE_CHANGE_CHANNEL))
                SharedPreferenceHelper.setIsShowedBCChatChangeChannelTypeIntroducePage(requireContext())
            }
        }
    }

    /**
     * Published on the activity's fragment manager so that listeners outside this fragment's own
     * manager receive the new setting.
     */
    override fun notifyUpdateIsAiClassificationMessageEnable(isEnable: Boolean) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "REQUEST_CODE_UPDATE_IS_AI_CLASSIFICATION_MESSAGE_ENABLE",
            bundleOf(
                "KEY_IS_AI_CLASSIFICATION_MESSAGE_ENABLE" to isEnable
            )
        )
    }

    override fun setLoadingViewVisible(isVisible: Boolean) {
        binding.loadingView.root.enableUse(isVisible)
    }

    /**
     * Back navigation is left to the host; this fragment reports itself as a root screen.
     */
    override fun goBack() = Unit

    override fun isRoot(): Boolean = true
}
