/*
 * Edits a custom resume section made of a title and two blocks, each holding a file, picture,
 * video or link with an optional description. onCreate reads the resume number, layout type, entry
 * and per-block configs from the arguments. Once the view exists, the presenter is asked to load
 * the entry, and the result comes back through renderEntry, which fills the title and both block
 * rows. Tapping a block opens a CustomBlockFragment on a cloned copy of that block's item; its
 * callback writes the item back into mEntry's itemList, re-renders the row and closes the editor
 * scene. Each row's isNew and isFieldFill flags are set at render time from the block config, and
 * checkInput later reads them to build the single error text it returns.
 */
package com.m104.presentation.feature.c_profile.view.custom.style

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ArgsUpdatable
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.CpViewEditCustomSubitemTwoBlockBinding
import com.m104.presentation.extension.hasOnlyWhitespace
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.custom.IDataCheck
import com.m104.presentation.feature.c_profile.view.custom.block.BlockConfig
import com.m104.presentation.feature.c_profile.view.custom.block.CustomBlockFragment
import com.m104.presentation.feature.c_profile.view.custom.block.IBlockConfig
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.feature.c_profile.view.utils.ViewAttribute
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import com.m104.presentation.view.dialog.TwoButtonDialog

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as the presenter's view, re-renders when given new arguments through updateArguments, and
 * reports input errors and edited data through IDataCheck.
 */
class CustomTwoBlockFragment : ResumeFragment(), CustomTwoBlockContract.View, ArgsUpdatable,
    IDataCheck<CustomV2Entry> {

    companion object {
        val TAG = CustomTwoBlockFragment::class.simpleName
        /**
         * Positions shared by the entry's itemList and the config list: block 1 is item 0 and
         * block 2 is item 1.
         */
        const val BLOCK1_INDEX : Int = 0
        const val BLOCK2_INDEX : Int = 1
        /**
         * Bundle keys. ARGS_DATA carries the current entry; ARGS_ORIGINAL_DATA is written only to
         * saved state and holds the presenter's originalData.
         */
        const val ARGS_CONFIG_LIST = "config_list"
        const val ARGS_LAYOUT_TYPE = "layout_type"
        const val ARGS_DATA = "data"
        const val ARGS_ORIGINAL_DATA = "original_data"

        /**
         * A null entity is replaced by an empty CustomV2Entry, so onCreate always finds an entry
         * under ARGS_DATA. The config list is copied into an ArrayList because Bundle stores
         * parcelable lists as ArrayList.
         */
        fun newInstance(
            resumeNo: String = "",
            type: String = "",
            entity: CustomV2Entry? = CustomV2Entry(),
            blockConfigList: MutableList<BlockConfig> = mutableListOf()
        ) = CustomTwoBlockFragment().apply {
            arguments = Bundle(4).apply {
                // The resume number uses a literal key, and mResumeNo reads it back with the same
                // string, so the two must change together.
                putString("resume_no", resumeNo)
                putString(ARGS_LAYOUT_TYPE, type)
                putSerializable(ARGS_DATA, entity ?: CustomV2Entry())
                putParcelableArrayList(ARGS_CONFIG_LIST, ArrayList(blockConfigList))
            }
        }
    }

    /**
     * Filled by the fragment component during onCreate, so it must not be used before injection
     * has run.
     */
    @Inject
    lateinit var mPresenter: CustomTwoBlockPresenter

    /**
     * Set in onCreateView. Every use goes through a null-safe call, so work on a missing binding
     * does nothing.
     */
    private var mBinding: CpViewEditCustomSubitemTwoBlockBinding? = null

    /**
     * Bound in onViewCreated and cleared in unbindViews. It switches the screen between the
     * loading, content, failure and popup states.
     */
    private var mDataViewControl: DataViewControl? = null

    /**
     * Taken once in onCreate from the chosen entry's sortId and passed to every loadEntry call.
     */
    private var mSortId: String? = null

    /**
     * Set by renderEntry. The title listener from bindViews forwards each edit through it, and it
     * stays null until the first render.
     */
    private var onTitleChanged: InvokeCallback1<String>? = null

    /**
     * Empty by default, so both lazy configs below become null when no list was passed.
     */
    private var mBlockConfigList: MutableList<BlockConfig> = mutableListOf()

    /**
     * Lazy, so it is first read when a block renders or is tapped, after onCreate has replaced the
     * list. A null config means the description is shown and the image block is not required.
     */
    private val mBlockConfig1 by lazy {
        mBlockConfigList.getOrNull(BLOCK1_INDEX)
    }

    private val mBlockConfig2 by lazy {
        mBlockConfigList.getOrNull(BLOCK2_INDEX)
    }

    /**
     * Falls back to an empty string when the arguments or the key are missing.
     */
    private val mResumeNo: String by lazy {
        arguments?.getString("resume_no") ?: ""
    }

    private val mType: String by lazy {
        arguments?.getString(ARGS_LAYOUT_TYPE) ?: ""
    }

    /**
     * Working copy. renderEntry replaces it, and setSubCustomV2Entry edits its itemList in place.
     */
    private var mEntry: CustomV2Entry = CustomV2Entry()

    /**
     * Marks this screen as a nested page rather than the root of ResumeFragment's flow.
     */
    override fun isRoot(): Boolean = false

    /******************************** Android Lifecycle ********************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? DynamicBaseActivity)?.activityComponent
            ?.fragmentComponent()
            ?.inject(this)

        // Runs before anything reads mBlockConfig1 or mBlockConfig2, so the lazy values see the
        // passed list. If the key is missing, the empty list stays.
        arguments?.also { args ->
            mBlockConfigList =
                args.getParcelableArrayList<BlockConfig>(ARGS_CONFIG_LIST)?.toMutableList()
                    ?: mBlockConfigList
        }

        (savedInstanceState ?: arguments)?.also {
            // Saved state wins over arguments. After recreation, the presenter's data stored in
            // onSaveInstanceState is used instead of the entry first passed in.
            mEntry = it.getSerializable(ARGS_DATA) as CustomV2Entry
        }

        // The sort id comes from whichever entry was chosen above.
        mSortId = mEntry.sortId.toString()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves both the edited and the original data, so onViewCreated can give both back to
        // loadEntry after recreation.
        outState.putSerializable(ARGS_DATA, mPresenter.getData())
        outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cp_view_edit_custom_subitem_two_block,
            container,
            false
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after inflation, because it sets listeners on the binding's views.
        bindViews()

        mDataViewControl = DataViewControl.bind(this, view)
        // Pull-to-refresh is switched off for this screen.
        mDataViewControl?.setSwipeRefreshEnabled(false)

        // The view has to be set before viewReady and loadEntry, so the presenter's render calls
        // reach this fragment.
        mPresenter.setView(this)
        mPresenter.viewReady()

        // After recreation, the edited and original entries both come from saved state. On a first
        // start, the three-argument loadEntry gets only the argument entry.
        if (savedInstanceState != null) {
            // 等待畫面完全軟體配置完成後，載入資料
            queueIdle {
                // Deferred with queueIdle, so the rows and thumbnails render into a layout that is
                // already measured.
                mPresenter.loadEntry(
                    mResumeNo,
                    mSortId,
                    savedInstanceState.getSerializable(ARGS_DATA) as CustomV2Entry?,
                    savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) as CustomV2Entry?
                )
            }

        } else if (arguments != null) {
            // 等待畫面完全軟體配置完成後，載入資料
            arguments?.also {
                queueIdle {
                    mPresenter.loadEntry(
                        mResumeNo,
                        mSortId,
                        it.getSerializable(ARGS_DATA) as CustomV2Entry?
                    )
                }
            }

        }
    }

    override fun onDestroyView() {
        // The presenter is detached first, so it cannot render into views being torn down; then
        // listeners and the data view control are released.
        mPresenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
    }

    /******************************** CustomView Callback ********************************/

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        // These three overrides only forward to ResumeFragment.
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /******************************** Render ********************************/

    override fun renderEntry(data: CustomV2Entry, onTitleChanged: InvokeCallback1<String>?) {
        // Stored first, so later taps and setSubCustomV2Entry work on this entry.
        mEntry = data
        // Missing items become empty entries. For example, an itemList of size 1 gives block 2 a
        // blank CustomV2Entry, which renders as new.
        val entry1 = if (BLOCK1_INDEX < data.itemList.size) data.itemList[BLOCK1_INDEX] else CustomV2Entry()
        val entry2 = if (BLOCK2_INDEX < data.itemList.size) data.itemList[BLOCK2_INDEX] else CustomV2Entry()

        // Kept for the title watcher. The section title shown is read from block 1's item, not
        // from the outer entry.
        this.onTitleChanged = onTitleChanged
        // render title
        mBinding?.inputTitle?.setInputText(entry1.title)

        // block 1
        renderBlock1Item(entry1)

        // block 2
        renderBlock2Item(entry2)
    }

    private fun isViewRequired(blockConfig: BlockConfig?, view: IBlockConfig.View): Boolean {
        // A missing config counts as not required.
        return blockConfig?.isViewRequired(view) ?: false
    }

    /**
     * Fills block 1's row: description text, thumbnail, the isNew and isFieldFill flags that
     * checkInput reads, and the thumbnail size.
     */
    private fun renderBlock1Item(entity: CustomV2BaseEntry) {
        mBinding?.also { binding ->
            val isImageDescHidden = mBlockConfig1?.isViewHidden(IBlockConfig.View.IMAGE_DESC) ?: false
            val isImageBlockRequired = isViewRequired(mBlockConfig1, IBlockConfig.View.IMAGE_BLOCK)

            // Uses the same hidden-description rule as validation, so the isNew flag matches what
            // checkInput reports.
            val hasFillInFields = hasFillInFields(entity, isImageDescHidden)

            // image description
            binding.itemBlock1.itemContent.text = if (isImageDescHidden) "" else entity.descPlainText

            // file
            binding.itemBlock1.setError("")
            // When uifileType is Default, the stored fileType picks the preview. NotSet shows the
            // placeholder, and any other uifileType decides on its own. For example, Default with
            // fileType Link loads an Open Graph preview, while Default with fileType Picture goes
            // through renderFilePreview.
            when {
                entity.file.uifileType == FileEntity.Type.Default -> {
                    when (entity.file.fileType) {
                        FileEntity.Type.Link -> renderLinkPreview(entity, binding.itemBlock1.itemThumbnail)
                        else -> renderFilePreview(entity, binding.itemBlock1.itemThumbnail)
                    }
                }

                entity.file.uifileType == FileEntity.Type.NotSet -> {
                    binding.itemBlock1.itemThumbnail.setImageResource(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
                }

                else -> {
                    when (entity.file.uifileType) {
                        FileEntity.Type.Link -> renderLinkPreview(entity, binding.itemBlock1.itemThumbnail)
                        else -> renderFilePreview(entity, binding.itemBlock1.itemThumbnail)
                    }
                }
            }

            // flag
            binding.itemBlock1.isNew = !hasFillInFields

            // Depends on the config. For example, with the description hidden, a Link item whose
            // non-empty URL isAcceptUrl rejects is not counted as filled.
            binding.itemBlock1.isFieldFill = hasFillInAllFields(entity, isImageBlockRequired, isImageDescHidden)

            // item layout
            if (!isImageDescHidden) {
                // With the description shown, the thumbnail is sized 72dp wide by 48dp high.
                // Otherwise the row is flagged as picture-only and no size is set here.
                ViewAttribute.setLayoutWidth(binding.itemBlock1.itemThumbnail, resources.getDimension(R.dimen.dimen_72dp))
                ViewAttribute.setLayoutHeight(binding.itemBlock1.itemThumbnail, resources.getDimension(R.dimen.dimen_48dp))
            } else {
                binding.itemBlock1.isPurePicture = true
            }
        }
    }

    /**
     * Same steps as renderBlock1Item, but with block 2's row and config; a change to one normally
     * has to be mirrored in the other.
     */
    private fun renderBlock2Item(entity: CustomV2BaseEntry) {
        mBinding?.also { binding ->
            val isImageDescHidden = mBlockConfig2?.isViewHidden(IBlockConfig.View.IMAGE_DESC) ?: false
            val isImageBlockRequired = isViewRequired(mBlockConfig2, IBlockConfig.View.IMAGE_BLOCK)

            val hasFillInFields = hasFillInFields(entity, isImageDescHidden)

            // image description
            binding.itemBlock2.itemContent.text = if (isImageDescHidden) "" else entity.descPlainText

            // file
            binding.itemBlock2.setError("")
            when {
                entity.file.uifileType == FileEntity.Type.Default -> {
                    when (entity.file.fileType) {
                        FileEntity.Type.Link -> renderLinkPreview(entity, binding.itemBlock2.itemThumbnail)
                        else -> renderFilePreview(entity, binding.itemBlock2.itemThumbnail)
                    }
                }

                entity.file.uifileType == FileEntity.Type.NotSet -> {
                    binding.itemBlock2.itemThumbnail.setImageResource(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
                }

                else -> {
                    when (entity.file.uifileType) {
                        FileEntity.Type.Link -> renderLinkPreview(entity, binding.itemBlock2.itemThumbnail)
                        else -> renderFilePreview(entity, binding.itemBlock2.itemThumbnail)
                    }
                }
            }

            // flag
            binding.itemBlock2.isNew = !hasFillInFields

            binding.itemBlock2.isFieldFill = hasFillInAllFields(entity, isImageBlockRequired, isImageDescHidden)

            // item layout
            if (!isImageDescHidden) {
                ViewAttribute.setLayoutWidth(binding.itemBlock2.itemThumbnail, resources.getDimension(R.dimen.dimen_72dp))
                ViewAttribute.setLayoutHeight(binding.itemBlock2.itemThumbnail, resources.getDimension(R.dimen.dimen_48dp))
            } else {
                binding.itemBlock2.isPurePicture = true
            }
        }
    }

    /**
     * Preview for non-link items: pictures and videos load thumbnails, and every other type shows
     * the placeholder drawable.
     */
    private fun renderFilePreview(entity: CustomV2BaseEntry, imageView: ImageView) {
        when (entity.file.fileType) {
            FileEntity.Type.Picture -> renderImagePreview(entity, imageView)
            FileEntity.Type.Video -> renderVideoPreview(entity, imageView)
            else -> imageView.setImageResource(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
        }
    }

    /**
     * A null or empty thumbnail URL shows the placeholder directly. Otherwise Glide loads the URL
     * with a spinner and falls back to the same placeholder on error.
     */
    private fun renderImagePreview(entity: CustomV2BaseEntry, imageView: ImageView) {
        if (entity.file.fileThumbnailUrl.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
        } else {
            Glide.with(this)
                .load(entity.file.fileThumbnailUrl)
                .apply(glideRequestOptions)
                .error(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
                .into(imageView)
        }
    }

    /**
     * A video thumbnail is loaded only when its status is ConvertedSuccess, so a video still being
     * converted shows the placeholder.
     */
    private fun renderVideoPreview(entity: CustomV2BaseEntry, imageView: ImageView) {
        if (entity.file.fileThumbnailUrl.isNullOrEmpty() ||
            entity.file.fileThumbnailStatus != FileEntity.ThumbnailStatus.ConvertedSuccess
        ) {
            imageView.setImageResource(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
        } else {
            Glide.with(this)
                .load(entity.file.fileThumbnailUrl)
                .apply(glideRequestOptions)
                .error(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
                .into(imageView)
        }
    }

    /**
     * Parses the page's Open Graph data for the URL and loads its image when the callback arrives.
     */
    private fun renderLinkPreview(entity: CustomV2BaseEntry, imageView: ImageView) {
        if (entity.file.fileUrl.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
        } else {
            OpenGraphParserUtil.parse(entity.file.fileUrl) { result ->
                activity?.also {
                    if (!it.isFinishing) {
                        if (result.isSuccess) {
                            val image = result.data.image
                            // A successful parse without an image leaves the view as it was.
                            if (image != null) {
                                Glide.with(this)
                                    .load(image)
                                    .apply(glideRequestOptions)
                                    .error(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
                                    .into(imageView)
                            }
                        } else {
                            imageView.setImageResource(R.drawable.cp_img_resume_theme_pic_resume_project_visual)
                        }
                    } // not finishing
                } // activity
            }
        }
    }

    /**
     * Three rules chosen by config. With the description hidden, a file or link must be present
     * and any link accepted. When the image block is required, desc must also be non-empty.
     * Otherwise desc must be non-empty, and a filled link must be accepted.
     */
    private fun hasFillInAllFields(
        entity: CustomV2BaseEntry,
        isImageBlockRequired: Boolean,
        isImageDescHidden: Boolean
    ): Boolean {
        return if (isImageDescHidden) { // 圖片描述隱藏，只需要填寫檔案或超連結
            hasFillFileOrLink(entity) && isLinkValid(entity)
        } else if (isImageBlockRequired) { // 圖片與圖片描述均必填，檔案或超連結與圖片描述均為必填
            hasFillFileOrLink(entity) && !entity.desc.isNullOrEmpty() && isLinkValid(entity)
        } else { // 圖片與圖片描述均為選填
            // In the optional case, an empty desc always fails, even with a file. With a desc,
            // only a filled but rejected link fails. For example, desc "abc" with uifileType
            // NotSet gives hasFillFileOrLink false, so the result is true.
            if (entity.desc.isNullOrEmpty()) {
                false
            } else {
                // 已填寫的超連結必須有效
                !(hasFillFileOrLink(entity) && !isLinkValid(entity) && !entity.file.fileUrl.isNullOrEmpty())
            }
        }
    }

    /**
     * Reports whether anything has been entered at all; false renders the row as new. For example,
     * with the description shown, no file and desc "x" gives true.
     */
    private fun hasFillInFields(entity: CustomV2BaseEntry, isImageDescHidden: Boolean): Boolean {
        return if (isImageDescHidden) { // 圖片描述隱藏，只需要填寫檔案或超連結
            hasFillFileOrLink(entity)
        } else { // 檔案或超連結與圖片描述均為選填，但使用者需要填寫至少一個項目
            hasFillFileOrLink(entity) || !entity.desc.isNullOrEmpty()
        }
    }

    private fun isLinkValid(entity: CustomV2BaseEntry): Boolean {
        // Only uifileType Link is checked. A link known only through rawFileType, with uifileType
        // Default, counts as valid.
        return if (entity.file.uifileType == FileEntity.Type.Link) {
            OpenGraphParserUtil.AcceptUrl.isAcceptUrl(entity.file.fileUrl)
        } else {
            true // 若不是超連結則為必填完成
        }
    }

    private fun hasFillFileOrLink(entity: CustomV2BaseEntry): Boolean {
        // Uses uifileType when it is not Default, otherwise rawFileType. Note that the thumbnail
        // choice in the render methods reads fileType in the Default case instead.
        return if (entity.file.uifileType != FileEntity.Type.Default) {
            hasFileOrLinkFill(entity.file, entity.file.uifileType)
        } else {
            hasFileOrLinkFill(entity.file, entity.file.rawFileType)
        }
    }

    private fun hasFileOrLinkFill(file: FileEntity, fileType: FileEntity.Type): Boolean {
        // A link counts only with a URL. Any other type except NotSet counts with either a
        // thumbnail URL or a file id, so an uploaded file without a thumbnail still counts.
        return when (fileType) {
            FileEntity.Type.NotSet -> false
            FileEntity.Type.Link -> !file.fileUrl.isNullOrEmpty()
            else -> !file.fileThumbnailUrl.isNullOrEmpty() || !file.fileId.isNullOrEmpty()
        }
    }

    override fun renderContent() {
        // The presenter's render calls are forwarded to DataViewControl; after unbindViews they do
        // nothing.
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

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun goBack() {
        // With unsaved changes, a two-button dialog asks first: the left button closes with result
        // 0 and the right one only dismisses. With no changes or no host activity, the screen
        // closes at once.
        val hostActivity = activity()
        if (hostActivity != null && mPresenter.hasModified()) {
            TwoButtonDialog(hostActivity)
                .title(R.string.the_content_has_not_been_saved)
                .message("")
                .leftButton(R.string.return_confirm)
                .rightButton(R.string.confirm_continue)
                .leftListener { _, _ -> closeView(0) }
                .rightListener { dialog, _ -> dialog.dismiss() }
                .apply {
                    // A transparent window background, so only the dialog's own layout is drawn.
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }.show()
        } else {
            closeView(0)
        }
    }

    /******************************** IDataCheck ********************************/

    override fun checkInput(): String {
        // One limit is used both by Validator and for the count shown in the over-limit message.
        val titleMaxLen = 120
        val exceedFormatText = context().getString(R.string.field_count_overlimit, "$titleMaxLen")

        // Result: null or empty means no error, a single error returns its own text, and two or
        // more return the generic incomplete message.
        mBinding?.also { binding ->
            var exceptionText : String? = Validator.checkView(
                context(),
                binding.inputTitle,
                titleMaxLen,
                getString(R.string.msg_input_incomplete),
                exceedFormatText,
                ""
            )

            // 檢查 input text 是否只有空白
            if (binding.inputTitle.inputText.toString().hasOnlyWhitespace()) {
                // A title of only whitespace gets its own error, and checkViewOnlySpace merges it
                // with any earlier title error.
                binding.inputTitle.setError(getString(R.string.msg_field_incorrect_only_space))
                exceptionText = Validator.checkViewOnlySpace(
                    context(),
                    binding.inputTitle,
                    getString(R.string.msg_field_incorrect_only_space),
                    exceptionText
                )
            }

            // The pool starts with the title error, or an empty string that is removed later, and
            // then gets one entry per block.
            mutableListOf(exceptionText ?: "").also { exceptionPool ->
                val item1Text = if (binding.itemBlock1.isNew) {
                    // A new block reports the field error and a started but incomplete block
                    // reports error3. The text is also shown on the row, where an empty string
                    // clears it.
                    getString(R.string.cp_layout_config_type_custom_block_field_error)
                } else if (!binding.itemBlock1.isFieldFill) {
                    getString(R.string.cp_layout_config_type_custom_block_field_error3)
                } else {
                    ""
                }
                binding.itemBlock1.setError(item1Text)
                exceptionPool.add(item1Text)

                val item2Text = if (binding.itemBlock2.isNew) {
                    getString(R.string.cp_layout_config_type_custom_block_field_error)
                } else if (!binding.itemBlock2.isFieldFill) {
                    getString(R.string.cp_layout_config_type_custom_block_field_error3)
                } else {
                    ""
                }
                binding.itemBlock2.setError(item2Text)
                exceptionPool.add(item2Text)

                // Drops every empty string so only real errors are counted. For example, a valid
                // title, a new block 1 and a complete block 2 leave one entry, and its text is
                // returned.
                exceptionPool.removeAll(setOf(""))

                if (exceptionPool.isEmpty()) {
                    // Here the title check found nothing, so the value is null or empty; an
                    // empty string is returned either way.
                    return exceptionText ?: ""
                } else {
                    return if (exceptionPool.size > 1) {
                        // 多重錯誤，以「欄位不完整」顯示
                        getString(R.string.msg_input_incomplete)
                    } else {
                        exceptionPool.first()
                    }
                }
            }
        }

        // Reached only when there is no binding.
        return ""
    }

    /******************************** View ********************************/

    private fun bindViews() {
        mBinding?.also { binding ->
            binding.inputTitle.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
                override fun afterTextChanged(s: String) {
                    // onTitleChanged is null until the first renderEntry, so earlier edits are not
                    // reported.
                    onTitleChanged?.invoke(s)
                }
            })
            val block1Title = getString(R.string.cp_layout_config_type_custom_block1_title)
            val block2Title = getString(R.string.cp_layout_config_type_custom_block2_title)

            // Tapping the row opens the editor only while its thumbnail is visible; the add button
            // below always opens it.
            binding.itemBlock1.root.setOnClickListener {
                if (binding.itemBlock1.itemThumbnail.isShown) {
                    renderBlockFragment(
                        block1Title,
                        mBlockConfig1,
                        getSubCustomV2Entry(BLOCK1_INDEX)
                    ) { customBlockEntry ->
                        setSubCustomV2Entry(BLOCK1_INDEX, customBlockEntry!!)
                        // The edited copy is written back at the block's index before the row
                        // re-renders, and then the editor scene is closed.
                        renderBlock1Item(customBlockEntry)
                        CustomBlockFragment.findCustomBlockFragment(this)?.closeScenes()
                    }
                }
            }

            binding.itemBlock2.root.setOnClickListener {
                if (binding.itemBlock2.itemThumbnail.isShown) {
                    renderBlockFragment(
                        block2Title,
                        mBlockConfig2,
                        getSubCustomV2Entry(BLOCK2_INDEX)
                    ) { customBlockEntry ->
                        setSubCustomV2Entry(BLOCK2_INDEX, customBlockEntry!!)
                        renderBlock2Item(customBlockEntry)
                        CustomBlockFragment.findCustomBlockFragment(this)?.closeScenes()
                    }
                }
            }

            // Opens the same block 1 editor as a row tap, without the visibility check.
            binding.itemBlock1.itemAdd.setOnClickListener {
                renderBlockFragment(
                    block1Title,
                    mBlockConfig1,
                    getSubCustomV2Entry(BLOCK1_INDEX)
                ) { customBlockEntry ->
                    setSubCustomV2Entry(BLOCK1_INDEX, customBlockEntry!!)
                    renderBlock1Item(customBlockEntry)
                    CustomBlockFragment.findCustomBlockFragment(this)?.closeScenes()
                }
            }

            binding.itemBlock2.itemAdd.setOnClickListener {
                renderBlockFragment(
                    block2Title,
                    mBlockConfig2,
                    getSubCustomV2Entry(BLOCK2_INDEX)
                ) { customBlockEntry ->
                    setSubCustomV2Entry(BLOCK2_INDEX, customBlockEntry!!)
                    renderBlock2Item(customBlockEntry)
                    CustomBlockFragment.findCustomBlockFragment(this)?.closeScenes()
                }
            }

        }
    }

    /**
     * A missing index yields a new empty item, which is not stored in mEntry until
     * setSubCustomV2Entry runs.
     */
    private fun getSubCustomV2Entry(index: Int): CustomV2BaseEntry {
        return mEntry.itemList
            .getOrElse(index) { CustomV2BaseEntry() } as CustomV2BaseEntry
    }

    private fun setSubCustomV2Entry(index: Int, entity: CustomV2BaseEntry) {
        // Appends when the index is at or past the size, first filling any earlier gap with empty
        // items, for example size 0 and index 1; otherwise the item is replaced in place.
        // itemList is declared read-only, so the change is made on a copy that replaces it.
        val itemList = mEntry.itemList.toMutableList()
        if (itemList.size <= index) {
            while (itemList.size < index) itemList.add(CustomV2BaseEntry())
            itemList.add(index, entity)
        } else {
            itemList[index] = entity
        }
        mEntry.itemList = itemList
    }

    /**
     * Removes the title listener and releases the data view control; mBinding itself is kept.
     */
    private fun unbindViews() {
        mBinding?.also { binding ->
            binding.inputTitle.removeListeners()
        }

        mDataViewControl?.unbind()
        mDataViewControl = null
    }

    private fun renderBlockFragment(
        title : String,
        blockConfig: BlockConfig?,
        entity: CustomV2BaseEntry,
        event: InvokeCallback1<CustomV2BaseEntry>
    ) {
        // The editor gets a clone, so its changes reach mEntry only through the callback. If
        // cloning throws, the original item is passed on.
        val result: CustomV2BaseEntry = try {
            entity.clone() as CustomV2BaseEntry
        } catch (e: Exception) {
            Timber.d(e)
            entity
        }

        activity?.supportFragmentManager?.also {
            // A CustomBlockFragment already found by tag is reused, and performEvent attaches this
            // call's callback to it. Otherwise a new one is built with this block's title, resume
            // number, layout type, cloned entry and config.
            FragmentUtil.addOrShowFragmentToStack(
                it,
                CustomBlockFragment.TAG,
                R.id.fragment_container,
                (FragmentUtil.findFragmentByTag(
                    it,
                    CustomBlockFragment.TAG
                ) as? CustomBlockFragment
                    ?: CustomBlockFragment.newInstance(title, mResumeNo, mType, result, blockConfig)).performEvent(
                    event
                ),
                null
            )
        }
    }

    private fun renderEntry(entry: CustomV2Entry) {
        // Re-renders with the current title callback.
        renderEntry(entry, onTitleChanged)
    }

    override fun updateArguments(args: Bundle?) {
        // Only a CustomV2Entry under ARGS_DATA is rendered, straight through renderEntry without
        // the presenter; a null bundle or any other value is ignored.
        args?.also {
            val responseData = it.getSerializable(ARGS_DATA)
            if (responseData is CustomV2Entry) {
                renderEntry(responseData)
            }
        }
    }

    override fun getData(): CustomV2Entry {
        // Both answers come from the presenter, not from mEntry.
        return mPresenter.getData() ?: CustomV2Entry()
    }

    override fun hasModified(): Boolean {
        return mPresenter.hasModified()
    }

    private val glideRequestOptions: RequestOptions
        get() {
            // Built anew on each access, so every Glide load gets its own running spinner;
            // SIZE_ORIGINAL asks Glide to load at the image's original size.
            val circularProgressDrawable = CircularProgressDrawable(context())
            circularProgressDrawable.setStrokeWidth(5f)
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()
            return RequestOptions()
                .placeholder(circularProgressDrawable)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
}
