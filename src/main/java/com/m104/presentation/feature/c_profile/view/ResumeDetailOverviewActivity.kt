/*
 * Shows one resume's detail overview: the banner, the completion milestones and hints, a profile
 * row with the avatar, the sections already added (draggable to reorder) and, behind a "more"
 * button, the sections that can still be added. It is the view of ResumeDetailOverviewPresenter:
 * onCreate injects the presenter, reads the launch parameters from the Intent built by
 * createIntent and hands them to the presenter; loading starts once login is confirmed. Tapping a
 * section opens it in ResumeActivity, and an OK result from there reloads through
 * updateEditResult. The avatar popup takes a photo or picks one from the gallery through
 * ImageCropActivity and uploads the cropped file. Results for the caller: RESULT_OK after any
 * change, with ACTION_DELETE after the resume was removed.
 */
package com.m104.presentation.feature.c_profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.tooltip.SimpleTooltip
import com.m104.presentation.databinding.CpItemDetailOverviewAddExtraBinding
import com.m104.presentation.databinding.CpItemDetailOverviewAddExtraHeaderBinding
import com.m104.presentation.databinding.CpItemDetailOverviewAddExtraSubBinding
import com.m104.presentation.databinding.CpItemDetailOverviewEntryBinding
import com.m104.presentation.databinding.CpItemDetailOverviewProfileBinding
import com.m104.presentation.databinding.CpPopupSelectPhotoBinding
import com.m104.presentation.databinding.CpViewResumeDetailOverviewBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.ResumeContentType
import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.contract.ResumeDetailOverviewContract
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.presenter.ResumeDetailOverviewPresenter
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeDetailParam
import com.m104.presentation.feature.image_crop.ImageCropActivity
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.Tag
import com.m104.presentation.util.file.FileProviderHelper
import com.m104.presentation.view.dialog.TwoButtonDialog
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import timber.log.Timber
import java.io.File
import java.io.Serializable
import javax.inject.Inject

class ResumeDetailOverviewActivity : DynamicBaseActivity(), ResumeDetailOverviewContract.View {

    companion object {
        /**
         * Keys for the launch Intent's extras, written by createIntent and read back in onCreate.
         */
        private const val ARGS_RESUME_NO = "resume_no"
        private const val ARGS_RESUME_TYPE = "resume_type"
        private const val ARGS_CAN_BE_DELETED = "can_be_deleted"
        private const val ARGS_RESUME_LIST_STATUS = "resume_list_status"
        /**
         * The Bundle under this key is copied into mViewState, and checkParamsEvent consumes its
         * one-off keys.
         */
        private const val ARGS_VIEW_STATE = "view_state"

        /**
         * Set by the callers that want the avatar popup opened once the page has loaded.
         */
        private const val KEY_SHOW_AVATAR_DIALOG = "show_avatar_dialog"

        /**
         * CameraPermissionCallback starts the camera crop with 10.
         */
        private const val REQUEST_CAMERA = 10
        /**
         * The gallery crop result is read the same way as the camera one in onActivityResult.
         */
        private const val REQUEST_GALLERY = 20
        /**
         * Section and profile edits return through the callbacks given to
         * ViewHelper.launchIntentByView, not through the crop branch of onActivityResult.
         */
        private const val REQUEST_EDIT_SECTION = 1000
        private const val REQUEST_EDIT_PROFILE = 1001

        private const val IMAGE_MAX_SIZE_CONST = 15
        /**
         * 15 * 1024 * 1024 = 15,728,640 bytes. This is computed as an Int, which it fits, then
         * widened to Long to compare with File.length.
         */
        private const val IMAGE_MAX_SIZE = (IMAGE_MAX_SIZE_CONST * 1024 * 1024).toLong()

        /**
         * viewState carries one-off requests for the page, such as show_avatar_dialog; a null one
         * is sent as an empty bundle.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, resumeDetailParam: ResumeDetailParam, viewState: Bundle? = null): Intent {
            return Intent(context, ResumeDetailOverviewActivity::class.java).apply {
                putExtra(ARGS_RESUME_NO, resumeDetailParam.resumeNo)
                // The cast selects the Serializable overload of putExtra, matching
                // getSerializableExtra in onCreate.
                putExtra(ARGS_RESUME_TYPE, resumeDetailParam.resumeType as Serializable)
                putExtra(ARGS_CAN_BE_DELETED, resumeDetailParam.canBeDeleted)
                // Written as a parcelable ArrayList, so onCreate must read it with the same
                // element class.
                putParcelableArrayListExtra(ARGS_RESUME_LIST_STATUS, resumeDetailParam.resumeListStatus)
                putExtra(ARGS_VIEW_STATE, viewState ?: Bundle())
            }
        }
    }

    /**
     * Injected at the start of onCreate, before any view or listener can call it.
     */
    @Inject
    lateinit var mPresenter: ResumeDetailOverviewPresenter

    /**
     * Public so HideMoreButtonAnimatorListener can switch the more button and the add list.
     */
    lateinit var binding: CpViewResumeDetailOverviewBinding

    /**
     * Nulled in onDestroy. Every call uses ?., so render calls arriving later do nothing.
     */
    private var mDataViewControl: DataViewControl? = null

    private var mResumeNo = ""
    private var mCanBeDeleted = true
    private var mViewState = Bundle()

    /**
     * The third argument turns on stable ids. Both adapters take their items from renderContent
     * through updateDataSet.
     */
    private val mAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, null, true)
    private val mAddAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, null, true)

    /**
     * The top row of the list; its holder is kept while bound, for the avatar target and the
     * camera permission callback.
     */
    private val mProfileItem = ProfileItem(this)

    /**
     * Added sections as last rendered; reordering keeps the profile (BASIC) section first.
     */
    private var mAddedItemList: List<ResumeDetailOverview.AddedItem> = emptyList()

    private var avatarPopup: PopupWindow? = null
    private var mPopupBinding: CpPopupSelectPhotoBinding? = null
    /**
     * Set when a drag starts, so an idle state that did not follow a drag sends no order.
     */
    private var isDragging = false
    /**
     * Guards viewReady so it runs only on the first login confirmation.
     */
    private var isViewReady = false

    override fun isRequireLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        // The binding must exist before DataViewControl.bind and before setSupportActionBar gets
        // its toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.cp_view_resume_detail_overview)
        mDataViewControl = DataViewControl.bind(this)
        // Pull-to-refresh reloads with the same argument as a login confirmation.
        mDataViewControl?.setOnRefreshListener { mPresenter.load(true) }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // Missing extras fall back to an empty number, NORMAL, deletable and UNKNOWN.
        mResumeNo = intent.getStringExtra(ARGS_RESUME_NO).orEmpty()
        val resumeType = (intent.getSerializableExtra(ARGS_RESUME_TYPE) as? ResumeType) ?: ResumeType.NORMAL
        mCanBeDeleted = intent.getBooleanExtra(ARGS_CAN_BE_DELETED, true)
        // toList gives the presenter a plain list instead of the Intent's ArrayList.
        val resumeListStatus = IntentCompat.getParcelableArrayListExtra(
            intent, ARGS_RESUME_LIST_STATUS, ResumeListStatus::class.java
        )?.toList() ?: listOf(ResumeListStatus.UNKNOWN)
        mViewState = intent.getBundleExtra(ARGS_VIEW_STATE) ?: Bundle()

        // No change has been made until a result says so.
        setResult(RESULT_CANCELED)

        // The views are wired before the presenter gets the view, so any render call from setView
        // finds them in place.
        bindViews()

        // The four parameters are set before setView, so the presenter has them when the view
        // attaches.
        mPresenter.setResumeNo(mResumeNo)
        mPresenter.setResumeType(resumeType)
        mPresenter.setResumeCanBeDelete(mCanBeDeleted)
        mPresenter.setResumeListStatus(resumeListStatus)
        mPresenter.setView(this)
    }

    override fun onUserLoginConfirmed(isLoginRequired: Boolean) {
        super.onUserLoginConfirmed(isLoginRequired)
        // Loads once per activity; later confirmations (e.g. after a user update) only refresh.
        if (!isViewReady) {
            isViewReady = true
            // viewReady runs before the first load.
            mPresenter.viewReady()
        }
        mPresenter.load(true)
        // Reloads the banner photo along with the list, on every confirmation.
        mPresenter.refreshResumeBannerPhoto()
    }

    private fun bindViews() {
        binding.list.apply {
            // Each list gets its own LinearLayoutManager, because a layout manager can serve only
            // one RecyclerView.
            layoutManager = LinearLayoutManager(this@ResumeDetailOverviewActivity)
            adapter = mAdapter
            isNestedScrollingEnabled = false
        }
        binding.listAdd.apply {
            layoutManager = LinearLayoutManager(this@ResumeDetailOverviewActivity)
            adapter = mAddAdapter
            isNestedScrollingEnabled = false
        }

        mAdapter.run {
            // Drags start from the handle view that AddedItemView.ViewHolder registers, not from a
            // long press on the row.
            isHandleDragEnabled = true
            addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                when (val item = mAdapter.getItem(position)) {
                    is ProfileItem -> navigateToProfile()
                    is AddedItemView -> openSection(item.model.type, item.model.sortId.toString())
                }
                // Returning false leaves the tapped row unactivated.
                false
            })
            addListener(object : FlexibleAdapter.OnItemMoveListener {
                override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    // The new order is sent once the dragged row is dropped.
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        isDragging = true
                    } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && isDragging) {
                        isDragging = false
                        // The list is read as it stands at drop time. A drag that ends where it
                        // began still sends the unchanged order.
                        commitAddedItemOrder()
                    }
                }

                // The profile row stays on top.
                override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
                    // Position 0 holds the ProfileItem, so dropping a row there is refused.
                    // Example: dragging the row at 2 toward 0 stops at 1.
                    return mAdapter.getItem(toPosition) is AddedItemView
                }

                // Nothing is sent per step; commitAddedItemOrder reads the whole order at drop.
                override fun onItemMove(fromPosition: Int, toPosition: Int) {}
            })
        }

        // Headers match no branch, so tapping them does nothing. A sub row opens its section with
        // a null sortId, which adds a new entry.
        mAddAdapter.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
            when (val item = mAddAdapter.getItem(position)) {
                is AvailableSubItemView -> openSection(item.model.type, null)
            }
            false
        })

        binding.cpItemDetailMoreButton.personalInfoMoreButton.setOnClickListener { button ->
            button.animate().alpha(0f).setDuration(200).setListener(HideMoreButtonAnimatorListener(this)).start()
        }

        // The edit icon beside the title renames, like the menu item.
        binding.cpDetailMilestoneTitleEditStatic.setOnClickListener { mPresenter.updateResumeName() }

        // The hint text starts folded to one line; the two buttons unfold and fold it.
        binding.cpDetailMilestoneHintsExpendBtnStatic.setOnClickListener {
            binding.cpDetailMilestoneHintsStatic.maxLines = Int.MAX_VALUE
            binding.cpDetailMilestoneHintsExpendBtnStatic.gone()
            binding.cpDetailMilestoneHintsHideBtnStatic.visible()
        }
        binding.cpDetailMilestoneHintsHideBtnStatic.setOnClickListener {
            binding.cpDetailMilestoneHintsStatic.maxLines = 1
            binding.cpDetailMilestoneHintsHideBtnStatic.gone()
            binding.cpDetailMilestoneHintsExpendBtnStatic.visible()
        }

        with(binding.bottomBarView) {
            bottomButtonLeft.gone()
            // Only the right button is used here, and it previews the resume.
            bottomButtonRight.setText(R.string.cp_txt_resume_preview)
            bottomButtonRight.setOnClickListener { mPresenter.previewResume() }
        }

        val popupBinding = CpPopupSelectPhotoBinding.inflate(LayoutInflater.from(this), null, false)
        mPopupBinding = popupBinding
        bindAvatarPopup(popupBinding)
        // The popup fills the screen and is focusable, so it takes touches and back presses until
        // dismissed.
        avatarPopup = PopupWindow(
            popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
        ).apply {
            animationStyle = R.style.popup_window_animation_phone
            isTouchable = true
            setBackgroundDrawable(ColorDrawable(0x28292929))
        }
    }

    private fun bindAvatarPopup(popup: CpPopupSelectPhotoBinding) {
        // Tapping the dimmed area outside the options closes the popup.
        popup.root.setOnClickListener { avatarPopup?.dismiss() }
        popup.idTvCancel.setOnClickListener { avatarPopup?.dismiss() }
        popup.idTvTakingPhoto.setOnClickListener {
            avatarPopup?.dismiss()
            // The camera path needs the profile row's bound holder. If the row is not bound, the
            // popup closes and nothing starts.
            val holder = mProfileItem.holder
            if (holder != null) {
                askCameraPermission(CameraPermissionCallback(holder))
            }
        }
        popup.idTvSelectPhotoFromGallery.setOnClickListener {
            avatarPopup?.dismiss()
            // The gallery path needs no holder; its result comes back under REQUEST_GALLERY.
            startActivityForResult(ImageCropActivity.getGalleryCropIntent(this), REQUEST_GALLERY)
        }
        popup.idTvDeletePhoto.setOnClickListener {
            avatarPopup?.dismiss()
            // Each option dismisses the popup first, then hands off to the presenter or another
            // screen.
            mPresenter.removeAvatar()
        }
        popup.idRelativeSamplesContainer.setOnClickListener {
            avatarPopup?.dismiss()
            mPresenter.viewAvatarSample()
        }
    }

    /**
     * Delete is offered only while there is an avatar to delete.
     */
    fun showAvatarPopup() {
        // A popup cannot be shown on a finishing activity's window.
        if (isFinishing) return
        mPopupBinding?.idTvDeletePhoto?.visibility = if (mPresenter.hasAvatar) View.VISIBLE else View.GONE
        // Anchored to the root's bottom edge; the popup's own layout places the options.
        avatarPopup?.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Sends the dragged order: the profile section first, then the rows as they stand now.
     */
    private fun commitAddedItemOrder() {
        // Only AddedItemView rows carry sections; the ProfileItem at the top is skipped.
        val rows = mAdapter.currentItems.filterIsInstance<AddedItemView>().map { it.model }
        // BASIC is never shown as a row, so it is taken from the last render. Example: rendered
        // [BASIC, EDU, SKILL], SKILL dragged above EDU, sent [BASIC, SKILL, EDU]. Without BASIC,
        // only the rows are sent.
        val basic = mAddedItemList.filter { it.type == ResumeContentType.BASIC }
        mPresenter.changeAddedItemOrder(basic + rows)
    }

    /**
     * Opens a section in ResumeActivity; sortId names an existing custom section, and null adds a
     * new one. The profile section goes through navigateToProfile.
     */
    private fun openSection(type: ResumeContentType, sortId: String?) {
        // Used as an expression with no else, so each ResumeContentType constant needs a branch
        // here.
        val pageType = when (type) {
            ResumeContentType.BASIC -> {
                navigateToProfile()
                return
            }
            ResumeContentType.EDU -> ResumePageType.EDU
            ResumeContentType.JOB_EXP -> ResumePageType.EXP
            ResumeContentType.JOB_CONDITION -> ResumePageType.JOB_CONDITION
            ResumeContentType.SKILL -> ResumePageType.SKILL
            ResumeContentType.CERT -> ResumePageType.CERT_ENTRY
            ResumeContentType.LANGUAGE -> ResumePageType.LANGUAGE
            ResumeContentType.ACHIEVEMENT -> ResumePageType.ACHIEVEMENT
            ResumeContentType.PORTFOLIO -> ResumePageType.PORTFOLIO
            ResumeContentType.BIO -> ResumePageType.AUTOBIOGRAPHY
            ResumeContentType.REFEREE -> ResumePageType.REFEREE
            // Example: an added custom section with sortId "3" opens CUSTOM for that section, and
            // a custom entry from the add list (null) opens CUSTOM_ENTRY to create one.
            ResumeContentType.CUSTOM -> if (sortId == null) ResumePageType.CUSTOM_ENTRY else ResumePageType.CUSTOM
            // NONE has no page, so nothing is launched.
            ResumeContentType.NONE -> return
        }
        val intent = ResumeActivity.getLaunchIntent(this, mResumeNo, pageType, sortId)
        ViewHelper.launchIntentByView(this, intent, REQUEST_EDIT_SECTION, OnActivityResultCallback { _, resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                // Marks the caller's result as changed before the presenter reloads, so the result
                // holds even if the reload fails.
                setResult(Activity.RESULT_OK)
                mPresenter.updateEditResult()
            }
        })
    }

    // region ResumeDetailOverviewContract.View

    override fun closeView() {
        finish()
    }

    override fun renderContent(
        resumeBannerPhoto: Bitmap?,
        addedItemList: List<ResumeDetailOverview.AddedItem>,
        showAllResumeItems: Boolean,
        availableItemList: List<ResumeDetailOverview.AvailableItem>,
        hint: String
    ) {
        // Kept so commitAddedItemOrder can put the BASIC section back in front.
        mAddedItemList = addedItemList
        mProfileItem.avatar = resumeBannerPhoto
        mProfileItem.hint = hint
        // The profile row shows the BASIC section's title, or an empty one when that section is
        // absent.
        mProfileItem.title = addedItemList.firstOrNull { it.type == ResumeContentType.BASIC }?.title.orEmpty()

        // The profile row comes first, then the non-BASIC sections in the order the presenter
        // gave.
        val rows = mutableListOf<IFlexible<*>>(mProfileItem)
        addedItemList.filter { it.type != ResumeContentType.BASIC }.forEach { rows.add(AddedItemView(it)) }
        mAdapter.updateDataSet(rows)

        val addRows = mutableListOf<IFlexible<*>>()
        availableItemList.forEach { group ->
            if (group.subItemList.size == 1) {
                addRows.add(AvailableSubItemView(group.subItemList[0], true))
            } else if (group.subItemList.isNotEmpty()) {
                addRows.add(AvailableHeaderView(group.title))
                group.subItemList.sorted().forEach { addRows.add(AvailableSubItemView(it, false)) }
            }
        }
        mAddAdapter.updateDataSet(addRows)

        // With every section shown the more button is not needed; otherwise it opens the list.
        if (showAllResumeItems || addRows.isEmpty()) {
            binding.cpItemDetailMoreButton.personalInfoMoreButton.gone()
            if (addRows.isEmpty()) binding.listAdd.gone() else binding.listAdd.visible()
        } else if (binding.listAdd.visibility != View.VISIBLE) {
            // Undoes the fade to 0 left by a previous tap on the button.
            binding.cpItemDetailMoreButton.personalInfoMoreButton.alpha = 1f
            binding.cpItemDetailMoreButton.personalInfoMoreButton.visible()
        }
    }

    override fun renderTitleText(resumeName: CharSequence) {
        // The name appears in the toolbar and in the milestone header.
        supportActionBar?.title = resumeName
        binding.cpDetailMilestoneTitleStatic.text = resumeName
    }

    override fun renderProgress(
        milestoneList: List<ResumeDetailOverviewContract.Milestone>,
        onMilestoneClick: (ResumeDetailOverviewContract.Milestone) -> Unit,
        progress: Float
    ) {
        with(binding.cpDetailMilestoneStatic) {
            // Cleared first so a reload does not stack a second set of stars.
            clearMilestone()
            milestoneList.forEach { milestone ->
                addMilestone(R.drawable.ic_star, milestone.progress)?.onClick { onMilestoneClick(milestone) }
            }
            // Clamped to 0..1. Example: 1.3 draws as 1.0, and -0.2 as 0.
            setProgress(progress.coerceIn(0f, 1f))
        }
    }

    override fun renderHints(hints: List<Tag>, progress: Float) {
        // Null and empty titles are dropped. Example: titles "A", null and "" give "A"; no titles
        // at all hides the hint block.
        val text = hints.mapNotNull { it.title }.filter { it.isNotEmpty() }.joinToString("\n")
        if (text.isEmpty()) {
            binding.cpDetailMilestoneHintsStatic.gone()
            binding.cpDetailMilestoneHintsExpendBtnStatic.gone()
            binding.cpDetailMilestoneHintsHideBtnStatic.gone()
        } else {
            binding.cpDetailMilestoneHintsStatic.text = text
            // Each render folds the hints back to one line with the unfold button showing.
            binding.cpDetailMilestoneHintsStatic.maxLines = 1
            binding.cpDetailMilestoneHintsStatic.visible()
            binding.cpDetailMilestoneHintsExpendBtnStatic.visible()
            binding.cpDetailMilestoneHintsHideBtnStatic.gone()
        }
    }

    /**
     * Anchors the tip to the milestone's icon; nothing is shown when the icon is not placed.
     */
    override fun renderToolTip(milestone: ResumeDetailOverviewContract.Milestone, tip: CharSequence) {
        // The icon is matched by its progress value. A milestone whose value is not on the bar
        // gets no tooltip.
        val icon = binding.cpDetailMilestoneStatic.milestone.firstOrNull { it.progress == milestone.progress }?.view
            ?: return
        // Shown later through post, so finishing is checked again inside.
        icon.post {
            if (isFinishing) return@post
            SimpleTooltip.Builder(this)
                .setText(tip.toString())
                .anchorView(icon)
                .gravity(Gravity.BOTTOM)
                .animated(false)
                .transparentOverlay(true)
                .dismissOnInsideTouch(false)
                .dismissOnOutsideTouch(true)
                .build()
                .show()
        }
    }

    override fun renderSubProgress(progress: Int) {
        binding.cpDetailMilestoneProgressBarStatic.progress = progress
        // A value of 0 or less hides the bar.
        binding.cpDetailMilestoneProgressBarStatic.visibility = if (progress > 0) View.VISIBLE else View.GONE
    }

    override fun updateProfileHint(hint: String) {
        mProfileItem.hint = hint
        // updateItem rebinds the single profile row in place. ProfileItem equals any ProfileItem,
        // so the adapter finds it.
        mAdapter.updateItem(mProfileItem)
    }

    override fun checkDeleteResume(resumeName: String, isAllResumeNo: Boolean) {
        // A resume that is open to companies gets the stronger warning.
        val title = if (isAllResumeNo) {
            getString(R.string.cp_title_resume_status_open_confirm_delete, resumeName)
        } else {
            getString(R.string.cp_title_confirm_delete, resumeName)
        }
        val message = if (isAllResumeNo) {
            getString(R.string.cp_msg_resume_status_open_confirm_delete)
        } else {
            getString(R.string.cp_msg_confirm_delete)
        }
        // The resume is removed only when the confirm button is pressed; cancel just closes the
        // dialog.
        showTwoButtonDialog(title, message, getString(R.string.btn_confirm_ok)) { mPresenter.removeResume() }
    }

    override fun renderOpenSettingAlert() {
        showTwoButtonDialog(
            getString(R.string.cp_txt_resume_detail_open_setting_title),
            getString(R.string.cp_txt_resume_detail_open_setting_message),
            getString(R.string.btn_confirm_ok)
        ) {
            // The confirm button opens the resume visibility settings with true.
            startActivity(ResumeVisibilityActivity.getLaunchIntent(this, true))
        }
    }

    override fun showResumeHintBar(hintText: String, needMarquee: Boolean, onRootClickListener: () -> Unit) {
        binding.resumeHintText.text = hintText
        // Without the marquee, the text wraps freely and long lines end with an ellipsis.
        binding.resumeHintText.isSingleLine = needMarquee
        binding.resumeHintText.ellipsize = if (needMarquee) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        // -1 repeats the marquee without limit.
        binding.resumeHintText.marqueeRepeatLimit = -1
        // A marquee only runs on a selected view.
        binding.resumeHintText.isSelected = needMarquee
        // The whole bar is the tap target for the presenter's action.
        binding.resumeHintLayout.setOnClickListener { onRootClickListener() }
        binding.resumeHintLayout.visible()
    }

    override fun hideResumeHintBar() {
        binding.resumeHintLayout.gone()
    }

    override fun showSyncResumeEmploymentStatusDialog(jobWantedModifyLink: String) {
        showTwoButtonDialog(
            getString(R.string.cp_txt_resume_detail_sync_employment_status_title),
            getString(R.string.cp_txt_resume_detail_sync_employment_status_message),
            getString(R.string.btn_confirm_ok)
        ) {
            openWebViewPage(jobWantedModifyLink)
        }
    }

    override fun navigateToProfile() {
        // The presenter may return no intent, and then nothing opens.
        val intent = mPresenter.createProfileIntent() ?: return
        ViewHelper.launchIntentByView(this, intent, REQUEST_EDIT_PROFILE, OnActivityResultCallback { _, resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                mPresenter.updateEditResult()
                // The profile page can change the avatar, so the banner photo is refreshed as
                // well.
                mPresenter.refreshResumeBannerPhoto()
            }
        })
    }

    override fun renderResumePhotoImg(callback: (ImageView) -> Unit) {
        // The presenter decides what to load into the banner view.
        callback(binding.profileBanner)
    }

    override fun renderEmptyAvatar() {
        // The next bind shows the default avatar.
        mProfileItem.avatar = null
        mAdapter.updateItem(mProfileItem)
    }

    override fun renderWageAdView(ad: BaseAdModel) {
        binding.adLinkText.text = ad.getTitle()
        binding.adLinkText.setOnClickListener { mPresenter.adClick(ad) }
        binding.adLinkText.visible()
        // The presenter is told of a view each time the ad is rendered, including on reloads.
        mPresenter.adView(ad)
    }

    override fun hideWageAdView() {
        binding.adLinkText.gone()
    }

    /**
     * Handles the one-off requests of viewState once, then drops them so a reload does not repeat
     * them.
     */
    override fun checkParamsEvent() {
        if (mViewState.getBoolean(KEY_SHOW_AVATAR_DIALOG, false)) {
            mViewState.remove(KEY_SHOW_AVATAR_DIALOG)
            showAvatarPopup()
        }
    }

    override fun openWebViewPage(url: String, title: String) {
        // No screen opens when no intent is returned.
        AdWebActivity.getLaunchIntent(this, title, url)?.let { startActivity(it) }
    }

    override fun renderClinicBigGift(bitmapJsonData: String): Boolean {
        // Returns false so the presenter knows the gift page was not shown.
        if (isFinishing) return false
        startActivity(Intent(this, ResumeClinicBigGiftActivity::class.java).apply {
            putExtra(ResumeClinicBigGiftActivity.CONSTANT.TAG_BIG_GIFT, bitmapJsonData)
        })
        // The fade pair replaces the default transition for the translucent gift page.
        overridePendingTransition(R.anim.cp_act_translucent_fade_in, R.anim.cp_act_translucent_fade_out)
        return true
    }

    override fun renderLoading(isLoading: Boolean) {
        // These render calls hand off to DataViewControl, which owns the loading, popup and
        // failure views.
        mDataViewControl?.renderLoading(isLoading)
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(message: String, button: String?, onClick: Runnable?) {
        mDataViewControl?.renderPopupView(message, button, onClick)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(message: String, button: String?, onClick: Runnable?) {
        mDataViewControl?.renderFailureView(message, button, onClick)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        // The super<DynamicBaseActivity> qualifier is needed because another supertype also
        // supplies this method.
        super<DynamicBaseActivity>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<DynamicBaseActivity>.closeView(resultCode)
    }

    override fun goBack() {
        // The result stays whatever setResult last recorded.
        finish()
    }

    /**
     * isRoot returns true.
     */
    override fun isRoot(): Boolean = true

    // endregion

    // region Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cp_short_resume_menu, menu)
        // A resume that may not be removed offers no delete.
        menu.findItem(R.id.action_delete)?.isVisible = mCanBeDeleted
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The presenter decides what comes next. Removal itself follows the confirm in
            // checkDeleteResume.
            R.id.action_delete -> mPresenter.deleteResume()
            R.id.action_resume_rename -> mPresenter.updateResumeName()
            // Up behaves like goBack and finishes with the recorded result.
            android.R.id.home -> goBack()
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true so the base class does not act on them too.
        return true
    }

    // endregion

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the two crop requests are handled here, and a result with no data is ignored.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) return
        if (data == null) return

        // getCropResult may give null, so each branch checks it.
        val result = ImageCropActivity.getCropResult(data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The content Uri's path is used as a file path for the type and size checks and
                // the upload.
                val path = result?.uriContent?.path ?: return
                checkFileTypeAndSize(path)
            }
            CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                // Crop errors are logged only; other result codes, such as a cancel, do nothing.
                result?.error?.let { Timber.e(it, "Failed to crop image!") }
            }
            else -> {}
        }
    }

    /**
     * Uploads a permitted photo type of at most 15 MB; anything else is refused with a popup.
     */
    private fun checkFileTypeAndSize(path: String) {
        // The extension is the text after the last dot. Example: "/a/photo.JPG" gives "JPG"; a
        // path with no dot gives the whole path.
        val extension = path.substring(path.lastIndexOf(".") + 1)
        if (!FileProviderHelper.isPermitPhotoType(extension)) {
            renderPopupView(getString(R.string.cp_msg_file_format_incorrect), null, null)
        } else if (File(path).length() > IMAGE_MAX_SIZE) {
            // The limit in megabytes fills the message's format argument.
            renderPopupView(getString(R.string.cp_msg_exceeds_the_maximum_supported_size, IMAGE_MAX_SIZE_CONST), null, null)
        } else {
            mPresenter.updateAvatar(path)
        }
    }

    private fun showTwoButtonDialog(title: String, message: String, confirm: String, onConfirm: () -> Unit) {
        if (isFinishing) return
        // The left button confirms and the right one cancels; both dismiss first.
        val dialog = TwoButtonDialog(this)
            .title(title)
            .message(message)
            .leftButton(confirm)
            .rightButton(getString(R.string.btn_cancel))
            .leftListener { dialog, _ ->
                dialog.dismiss()
                // Runs after the dismiss, so onConfirm can open another screen or dialog.
                onConfirm()
            }
            .rightListener { dialog, _ -> dialog.dismiss() }
        // A transparent window background lets only the dialog's own layout show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun onDestroy() {
        // The popup is dismissed before the window goes away.
        avatarPopup?.dismiss()
        avatarPopup = null
        // The presenter is detached and cleaned before the DataViewControl unbinds.
        // super.onDestroy runs last.
        mPresenter.viewDestroy()
        mPresenter.cleanup()
        mDataViewControl?.unbind()
        mDataViewControl = null
        super.onDestroy()
    }

    // region List items

    /**
     * The profile row: avatar (with the edit-photo overlay), the section title and the profile
     * hint. The avatar opens the photo popup, the row itself the profile page.
     */
    class ProfileItem(private val activity: ResumeDetailOverviewActivity) :
        AbstractFlexibleItem<ProfileItem.ViewHolder>() {

        /**
         * Set by renderContent before the list is updated, and read in bindViewHolder.
         */
        var avatar: Bitmap? = null
        var hint: String = ""
        var title: String = ""

        /**
         * The holder currently showing this row, or null while it is not bound.
         */
        var holder: ViewHolder? = null
            /**
             * Only bind and unbind change it.
             */
            private set

        /**
         * Every ProfileItem counts as equal, so reloads keep a single profile row that updateItem
         * can find.
         */
        override fun equals(other: Any?): Boolean = other is ProfileItem

        override fun hashCode(): Int = ProfileItem::class.java.hashCode()

        override fun getLayoutRes(): Int = R.layout.cp_item_detail_overview_profile

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
            ViewHolder(view, adapter, activity)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Remembered for the camera path and the avatar target.
            this.holder = holder
            holder.binding.profileTitleTextView.text = title
            holder.binding.profileHintTextView.text = hint
            holder.binding.profileHintTextView.visibility = if (hint.isEmpty()) View.GONE else View.VISIBLE
            val bitmap = avatar
            // A recycled bitmap can no longer be drawn, so the default avatar is shown instead.
            if (bitmap != null && !bitmap.isRecycled) {
                Glide.with(activity).asBitmap().load(bitmap).circleCrop().into(AvatarBitmapTarget(activity, holder))
            } else {
                holder.binding.avatar.setImageResource(R.drawable.my_profile_default_avatar)
            }
            // The avatar opens the photo popup. A tap elsewhere on the row reaches the adapter's
            // click listener and opens the profile page.
            holder.binding.avatar.setOnClickListener { activity.showAvatarPopup() }
        }

        override fun unbindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: ViewHolder?,
            position: Int
        ) {
            // Cleared only when this holder is the one stored, so a late unbind of an old holder
            // leaves a newer binding in place.
            if (this.holder === holder) this.holder = null
        }

        class ViewHolder(
            view: View,
            adapter: FlexibleAdapter<*>,
            val activity: ResumeDetailOverviewActivity
        ) : FlexibleViewHolder(view, adapter) {
            val binding: CpItemDetailOverviewProfileBinding = CpItemDetailOverviewProfileBinding.bind(view)
        }
    }

    /**
     * One added section: title, whether it is complete, and the drag handle for reordering.
     */
    class AddedItemView(val model: ResumeDetailOverview.AddedItem) :
        AbstractFlexibleItem<AddedItemView.ViewHolder>() {

        init {
            // Marks the row movable; the adapter's shouldMoveItem still limits where it can land.
            isDraggable = true
        }

        /**
         * Identity follows the model, so a changed model counts as a new row in updateDataSet.
         */
        override fun equals(other: Any?): Boolean = other is AddedItemView && model == other.model

        override fun hashCode(): Int = model.hashCode()

        override fun getLayoutRes(): Int = R.layout.cp_item_detail_overview_entry

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
            ViewHolder(view, adapter)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            val context = holder.contentView.context
            with(holder.binding) {
                itemTitleTextView.text = model.title
                // The content line is hidden on every bind.
                itemContentTextView.gone()
                isCompletedTextView.text = context.getString(
                    if (model.isCompleted) R.string.cp_txt_resume_detail_item_completed
                    else R.string.cp_txt_resume_detail_item_incomplete
                )
                itemActionTextView.setText(R.string.cp_txt_resume_detail_item_edit)
                // The per-section hint shows only when the model asks for it.
                itemHintGroup.visibility = if (model.isShowItemHint) View.VISIBLE else View.GONE
            }
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
            val binding: CpItemDetailOverviewEntryBinding = CpItemDetailOverviewEntryBinding.bind(view)

            init {
                // The sort icon is the only place a drag starts.
                setDragHandleView(binding.sortImageView)
            }
        }
    }

    /**
     * A group title in the list of sections that can still be added.
     */
    class AvailableHeaderView(val title: String) : AbstractFlexibleItem<AvailableHeaderView.ViewHolder>() {

        override fun equals(other: Any?): Boolean = other is AvailableHeaderView && title == other.title

        override fun hashCode(): Int = title.hashCode()

        /**
         * Headers cannot be selected.
         */
        override fun isSelectable(): Boolean = false

        override fun getLayoutRes(): Int = R.layout.cp_item_detail_overview_add_extra_header

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
            ViewHolder(view, adapter)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            holder.binding.title.text = title
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
            val binding: CpItemDetailOverviewAddExtraHeaderBinding = CpItemDetailOverviewAddExtraHeaderBinding.bind(view)
        }
    }

    /**
     * A section that can be added; a group with a single section shows it as a main row, the
     * others as sub rows under the group title.
     */
    class AvailableSubItemView(
        val model: ResumeDetailOverview.AvailableSubItem,
        private val isMainRow: Boolean
    ) : AbstractFlexibleItem<AvailableSubItemView.ViewHolder>() {

        /**
         * isMainRow is part of equality, since the same section can render with either layout. The
         * hash uses only the model, which equal items share.
         */
        override fun equals(other: Any?): Boolean =
            other is AvailableSubItemView && model == other.model && isMainRow == other.isMainRow

        override fun hashCode(): Int = model.hashCode()

        /**
         * The layout follows isMainRow, and bindViewHolder must bind the matching binding class.
         */
        override fun getLayoutRes(): Int =
            if (isMainRow) R.layout.cp_item_detail_overview_add_extra else R.layout.cp_item_detail_overview_add_extra_sub

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
            ViewHolder(view, adapter)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (isMainRow) {
                // The binding is made on each bind, because the holder keeps no binding of its
                // own.
                CpItemDetailOverviewAddExtraBinding.bind(holder.contentView).title.text = model.title
            } else {
                CpItemDetailOverviewAddExtraSubBinding.bind(holder.contentView).title.text = model.title
            }
        }

        /**
         * A plain holder serves both layouts.
         */
        class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter)
    }

    // endregion
}
