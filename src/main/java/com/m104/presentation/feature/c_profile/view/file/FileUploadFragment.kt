/*
 * Runs an attachment picker where the user either supplies a local picture, video or other file,
 * or types an embedded video link, and switches between the two modes with a radio group. The host
 * configures the fragment with chained setters and callbacks, and seeds its state with
 * setFileEntity. onViewCreated then wires the listeners and renders that state through
 * switchLayout and updateView. Each source (photo picker, system gallery, file chooser or camera)
 * returns through an activity-result callback, sometimes via the crop screen, into
 * handleUriContentType. That method checks the name, extension, size and duration before setFile
 * records the path and notifies mPathCallback. The fields mCurrentFileType, mRealFileType,
 * mSelectedImagePath and mThumbnailStatus are shared by all of these steps, and isActionChange
 * backs hasModified for IDataCheck.
 */
package com.m104.presentation.feature.c_profile.view.file

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.privitra.modules.utils.Back2FrontManager
import com.canhub.cropper.CropImage
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpFragmentFileUploadBinding
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.domain.model.FileEntity.ThumbnailStatus
import com.m104.presentation.feature.c_profile.domain.model.FileEntity.Type
import com.m104.presentation.feature.c_profile.view.custom.IDataCheck
import com.m104.presentation.feature.c_profile.view.customview.UploadView
import com.m104.presentation.feature.c_profile.view.customview.VideoUrlPreviewView
import com.m104.presentation.feature.c_profile.view.file.model.CropImageEntity
import com.m104.presentation.feature.c_profile.view.file.model.FileDumpResult
import com.m104.presentation.feature.c_profile.view.layoutconfig.ImageCropShape
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.image_crop.ImageCropActivity
import com.m104.presentation.util.file.FileProviderHelper
import com.m104.presentation.util.utilities.EmojiCheckUtil
import com.m104.presentation.util.utilities.OpenUrlUtil
import com.m104.presentation.util.utilities.StorageUtil
import com.m104.presentation.util.utilities.UriUtil
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every builder-style setter returns this so calls can be chained. Options that onViewCreated
 * reads, such as the badge dot, the required video link and the default drawable, only reach the
 * view if they are set before the view is created.
 */
class FileUploadFragment : BaseFragment(), IDataCheck<Any> {
    /**
     * Set to true by setFile when it reports a path and by each keystroke in the link box. setFileEntity resets it to
     * false, and updateView resets it after loading the stored link, so hasModified reflects edits
     * made after the state was seeded.
     */
    private var isActionChange: Boolean = false
    /**
     * Holds either a local file path or a remote thumbnail URL, and showPathPreview decides which
     * it is. An empty value means no file, which selects the upload button text in switchLayout
     * and triggers the required-file check in checkInput.
     */
    private var mSelectedImagePath: String? = ""
    /**
     * These are read lazily from the arguments that newInstance puts in. A missing title becomes
     * empty, and a missing IS_FILE_REQUIRED defaults to required.
     */
    private val mTitle: String by lazy { arguments?.getString(Key.TITLE) ?: "" }
    private val mAttachmentTitle: String by lazy { arguments?.getString(Key.ATTACHMENT_TITLE) ?: "" }
    private val mIsFileRequire: Boolean by lazy { arguments?.getBoolean(Key.IS_FILE_REQUIRED) ?: true }
    private var isShowAttachmentDefaultDrawable: Boolean = false
    private var isShowBackgroundBadgeDot: Boolean = false
    private var isVideoUrlRequired: Boolean = false

    private var mVideoUrlPreviewView: VideoUrlPreviewView? = null
    private var mLinkChangeCallback: ((link: String, fileType: Type) -> Unit)? = null
    private var mPathCallback: ((action: FileAction, url: String, type: Type) -> Unit)? = null
    private var mViewVisibleCallback: (() -> Unit)? = null
    private var mBinding: CpFragmentFileUploadBinding? = null

    /**
     * The type reported for the active mode, which becomes Link or NotSet while the link radio is
     * selected.
     */
    private var mCurrentFileType = Type.NotSet
    /**
     * Keeps the uploaded file's own type, Picture or Video, so that choosing the upload radio
     * again can copy it back into mCurrentFileType.
     */
    private var mRealFileType = Type.NotSet

    /**
     * The download URL that a tap on uploadView opens. It is cleared on delete and whenever a
     * newly picked file is committed.
     */
    private var mRemoteImagePath: String? = ""
    /**
     * Set to Converting after a local image or video is copied. renderVideoFile uses it to choose
     * between a loading view and a preview, and switchLayout uses it to keep uploadView visible
     * when there is no path.
     */
    private var mThumbnailStatus = ThumbnailStatus.NotSet
    private var mCurrentLink: String? = ""

    /**
     * The camera output target chosen in openCameraIntent. When it is set, attachmentProcess reads
     * the photo from it and ignores the returned intent.
     */
    private var outputFileImageUri: Uri? = null

    /**
     * The most recent validation coroutine, cancelled in onDestroyView. Each new
     * handleUriContentType call overwrites the reference.
     */
    private var mFileJob: Job? = null

    /**
     * The limit for pictures and also for generic files in handleFile. It defaults to 15 * 1024 *
     * 1024 = 15,728,640.
     */
    private var imageMaxSize = IMAGE_MAX_SIZE

    /**
     * The limit checked for videos only. It defaults to 100 * 1024 * 1024 = 104,857,600.
     */
    private var fileMaxSize = VIDEO_MAX_SIZE

    private var isUseImageCache: Boolean = true

    private var isShowPreview = true

    private var mUploadView : UploadView? = null

    /**
     * Its shape decides the flow: OVAL and RECTANGLE route photos through ImageCropActivity, while
     * FULL skips cropping.
     */
    private var mCropImageEntity = CropImageEntity()

    /**
     * None is reported when the upload radio is reselected without a new file, Change when a
     * non-empty path is committed, and Delete when the path is cleared.
     */
    enum class FileAction {
        None, Change, Delete
    }

    /**
     * Called first in every StartActivityForResult callback, before the result is handled.
     */
    private fun skipBack2FrontOnce() {
        Back2FrontManager.with(activity?.application).skipBack2FrontOnce()
    }

    /**
     * Lets uploadView show its default drawable even when no file exists and the thumbnail status
     * is NotSet.
     */
    fun showAttachmentDefaultDrawable(): FileUploadFragment {
        this.isShowAttachmentDefaultDrawable = true
        return this
    }

    /**
     * The flag is passed to uploadView only when the preview path is a network URL.
     */
    fun notUseImageCache(): FileUploadFragment {
        this.isUseImageCache = false
        return this
    }

    /**
     * Makes showPathPreview do nothing. renderVideoFile can still show the loading view.
     */
    fun notShowPreview(): FileUploadFragment {
        this.isShowPreview = false
        return this
    }

    /**
     * Only stores state; the view reflects it on creation or at the next updateView call.
     * mRealFileType keeps only Picture or Video. For example, uifileType Link with fileType Video
     * gives Video, so switching to the upload radio later restores the video. uifileType Default
     * with fileType Default gives NotSet. mCurrentFileType takes uifileType unless it is Default,
     * so the Link example starts in link mode.
     */
    fun setFileEntity(entity: FileEntity): FileUploadFragment {
        isActionChange = false
        mRealFileType = if (entity.uifileType != Type.Default) {
            when (entity.uifileType) {
                Type.Link -> {
                    if (entity.fileType == Type.Picture || entity.fileType == Type.Video) {
                        entity.fileType
                    } else {
                        Type.NotSet
                    }
                }
                else -> entity.uifileType
            }
        } else {
            if (entity.fileType == Type.Picture || entity.fileType == Type.Video) {
                entity.fileType
            } else {
                Type.NotSet
            }
        }
        mCurrentFileType = if (entity.uifileType != Type.Default) {
            entity.uifileType
        } else {
            entity.fileType
        }
        // The thumbnail URL is what gets previewed, while the download URL is what a tap opens.
        mSelectedImagePath = entity.fileThumbnailUrl
        mRemoteImagePath = entity.fileDownloadUrl
        mThumbnailStatus = entity.fileThumbnailStatus
        mCurrentLink = entity.fileUrl
        return this
    }

    /**
     * Invoked by setFile with Change or Delete, and by the upload radio with None. The url is
     * mSelectedImagePath and may be empty.
     */
    fun setPathCallback(callback: (action: FileAction, url: String, type: Type) -> Unit): FileUploadFragment {
        mPathCallback = callback
        return this
    }

    /**
     * Invoked on every keystroke and when the link radio is selected. The type is Link for
     * non-empty text and NotSet for empty text.
     */
    fun setLinkChangeCallback(callback: (link: String, type: Type) -> Unit): FileUploadFragment {
        mLinkChangeCallback = callback
        return this
    }

    /**
     * Copies the ratio and shape into this fragment's own CropImageEntity, and the launch methods
     * read them later.
     */
    fun setCropImageEntity(cropImageEntity: LayoutConfigEntity.CropImageEntity): FileUploadFragment {
        mCropImageEntity.apply {
            ratioHeight(cropImageEntity.ratioHeight)
            ratioWidth(cropImageEntity.ratioWidth)
            setCropShape(cropImageEntity.shape)
        }
        return this
    }

    fun setImageMaxSize(imageMaxSize: Long): FileUploadFragment {
        this.imageMaxSize = imageMaxSize
        return this
    }

    fun setFileMaxSize(fileMaxSize: Long): FileUploadFragment {
        this.fileMaxSize = fileMaxSize
        return this
    }

    fun setShowBackgroundBadgeDot(isShowDot: Boolean): FileUploadFragment {
        isShowBackgroundBadgeDot = isShowDot
        return this
    }

    /**
     * Passed to the link view in onViewCreated and enforced again in checkInput.
     */
    fun setVideoUrlRequired(isRequired: Boolean): FileUploadFragment {
        this.isVideoUrlRequired = isRequired
        return this
    }

    fun setViewVisible(callback: () -> Unit): FileUploadFragment {
        mViewVisibleCallback = callback
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in mBinding. Every method that reaches the UI through mBinding?.run silently does
        // nothing while it is null.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cp_fragment_file_upload,
            container,
            false
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding
        binding?.run {
            tvBlockTitle.text = mTitle
            tvAttachmentTitle.text = mAttachmentTitle
            // Tapping the local-file row opens the source menu anchored on the action button. Its
            // callback only logs the chosen title.
            localFileActionContainer.setOnClickListener {
                showPopupMenu(actionButton) { type ->
                    Timber.d(type.toString())
                }
            }
            // Choosing upload restores the file's real type and reports FileAction.None with the
            // current path. Choosing link reports Link only if the box already holds text. Both
            // branches end in updateView, which may check the same radio again without firing a
            // new change.
            customCoverRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    com.m104.presentation.R.id.upload_radioButton -> {
                        mCurrentFileType = mRealFileType
                        mPathCallback?.invoke(FileAction.None, mSelectedImagePath ?: "", mCurrentFileType)
                        switchLayout()
                    }
                    com.m104.presentation.R.id.embed_video_link_radioButton -> {
                        // For example, an empty link box gives NotSet, so checkInput can still
                        // reject a required link.
                        mCurrentFileType = if (mBinding?.videoUrlPreviewView?.videoUrl.isNullOrEmpty()) {
                            Type.NotSet
                        } else {
                            Type.Link
                        }
                        mLinkChangeCallback?.invoke(
                            binding.videoUrlPreviewView.videoUrl,
                            mCurrentFileType
                        )
                        switchLayout(false)
                    }
                }
                updateView()
            }
            changeBackgroundBadgeDot.visibility = when {
                isShowBackgroundBadgeDot -> View.VISIBLE
                else -> View.INVISIBLE
            }
            // Kept so that updateView and onDestroyView can reach the link view.
            mVideoUrlPreviewView = videoUrlPreviewView
            videoUrlPreviewView.setVideoUrlRequired(isVideoUrlRequired)
            videoUrlPreviewView.setSoftKeyBoardListener(activity())
            videoUrlPreviewView.setPictureMarginBottom(20)
            // The same 200-character limit is checked again in checkInput.
            videoUrlPreviewView.setInputMaxLength(
                INPUT_LINK_MAX_LENGTH,
                getString(R.string.cp_error_message_link_max_length, "$INPUT_LINK_MAX_LENGTH")
            )
            // Each edit marks the fragment modified and reports the text. Clearing the box reports
            // NotSet.
            videoUrlPreviewView.setOnTextChange {
                isActionChange = true
                mCurrentLink = it
                mCurrentFileType = if (it.isEmpty()) {
                    Type.NotSet
                } else {
                    Type.Link
                }
                mLinkChangeCallback?.invoke(
                    it,
                    mCurrentFileType
                )
            }
            mUploadView = uploadView
            // The tap opens mRemoteImagePath in a web view only when it is non-empty.
            uploadView.setOnClickListener {
                (context)?.let { ctx ->
                    if (!mRemoteImagePath.isNullOrEmpty()) {
                        OpenUrlUtil.linkWebView(ctx, mRemoteImagePath ?: "")
                    }
                }
            }
        }
        // The layout is first built in file mode. updateView then checks the radio that matches
        // mCurrentFileType. When that is the link radio, the group listener fires and switches to
        // the link layout.
        switchLayout()
        updateView()
    }

    /**
     * Picture goes through renderImageFile, and every other type, including Default, goes through
     * renderVideoFile. Both are called with isTriggerCallback false, so restoring stored state
     * does not call mPathCallback. Checking a radio here can re-enter this method once through the
     * group listener.
     */
    fun updateView() {
        mBinding?.run {
            when (mCurrentFileType) {
                Type.NotSet -> {
                    uploadView.isVisible = false
                    uploadView.isVisible = isShowAttachmentDefaultDrawable
                    actionButton.text = getString(R.string.cp_file_upload_action)
                }
                Type.Link -> {
                    embedVideoLinkRadioButton.isChecked = true
                    mVideoUrlPreviewView?.run {
                        // The input is only overwritten when it differs from the stored link.
                        // isActionChange is cleared afterwards so the loaded link does not count
                        // as a user edit.
                        if (videoUrl != mCurrentLink) {
                            setInputText(mCurrentLink ?: "")
                            isActionChange = false
                        }
                    }
                }
                else -> {
                    uploadRadioButton.isChecked = true
                    if (mCurrentFileType == Type.Picture) {
                        renderImageFile(mSelectedImagePath ?: "", false)
                    } else {
                        renderVideoFile(mSelectedImagePath ?: "", false)
                    }
                }
            }
        }
    }

    /**
     * In file mode with no path, uploadView shows only when the thumbnail is in some status other
     * than NotSet (for example Converting) or the default drawable is enabled. With a path it
     * always shows, and the button switches to the change label. Link mode hides the local row and
     * shows the link input with its own tip.
     */
    private fun switchLayout(isFileAction: Boolean = true) {
        mBinding?.run {
            when {
                isFileAction -> {
                    localFileLayout.visibility = View.VISIBLE
                    if (mSelectedImagePath.isNullOrEmpty()) {
                        when (mThumbnailStatus) {
                            ThumbnailStatus.NotSet -> {
                                uploadView.visibility = if (isShowAttachmentDefaultDrawable) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                            else -> {
                                uploadView.visibility = View.VISIBLE
                            }
                        }
                        actionButton.text = getString(R.string.cp_file_upload_action)
                    } else {
                        uploadView.visibility = View.VISIBLE
                        actionButton.text = getString(R.string.cp_layout_config_item_image_action)
                    }
                    videoUrlPreviewView.visibility = View.GONE
                    tipText.visibility = View.VISIBLE
                    tipText.text = getString(R.string.cp_file_limit_desc)
                }
                else -> {
                    localFileLayout.visibility = View.GONE
                    videoUrlPreviewView.visibility = View.VISIBLE
                    tipText.visibility = View.VISIBLE
                    tipText.text = getString(R.string.cp_layout_config_basic_tip)
                }
            }
        }
    }

    private fun showPopupMenu(anchorView: View, callback: ((CharSequence) -> Unit)? = null) {
        val popupMenu = PopupMenu(anchorView.context, anchorView)
        // Menu item ids reuse the TYPE_ constants, and launchEventView switches on them.
        popupMenu.menu.add(0, TYPE_GALLERY_AND_FILE, 0, getString(com.m104.presentation.R.string.cp_txt_popup_select_from_gallery))
        popupMenu.menu.add(0, TYPE_CAMERA, 1, getString(com.m104.presentation.R.string.cp_txt_popup_take_picture))
        popupMenu.menu.add(0, TYPE_FILE_MANAGER, 2, getString(com.m104.presentation.R.string.cp_txt_popup_select_from_file_manager))
        // Delete is offered only for Picture or Video, so a generic Default file or a link has no
        // delete entry here.
        if (mCurrentFileType == Type.Picture || mCurrentFileType == Type.Video) {
            popupMenu.menu.add(0, TYPE_DELETE, 3, getString(com.m104.presentation.R.string.cp_txt_popup_delete_picture))
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                TYPE_GALLERY_AND_FILE, TYPE_CAMERA, TYPE_FILE_MANAGER -> {
                    launchEventView(menuItem.itemId)
                }
                TYPE_DELETE -> {
                    // All file state is cleared before setFile(""), so the Delete report that
                    // follows carries type NotSet and an empty url.
                    mRealFileType = Type.NotSet
                    mCurrentFileType = Type.NotSet
                    mThumbnailStatus = ThumbnailStatus.NotSet
                    mRemoteImagePath = ""
                    setFile("")
                }
            }
            callback?.invoke(menuItem.title ?: "")
            false
        }

        popupMenu.gravity = Gravity.BOTTOM
        popupMenu.show()
    }

    /**
     * Every path is committed here. An empty path becomes Delete and resets the preview image;
     * anything else becomes Change. Callers must set mCurrentFileType before calling, because that
     * value is what gets reported. The layout is always rebuilt in file mode.
     */
    private fun setFile(path: String, isTriggerCallback: Boolean = true) {
        var action: FileAction = FileAction.Change
        if (isTriggerCallback) {
            isActionChange = true
        }
        if (path.isNullOrEmpty()) {
            mSelectedImagePath = ""
            action = FileAction.Delete
            resetPreviewSelectionImage()
        } else {
            mSelectedImagePath = path
        }
        if (isTriggerCallback) {
            mPathCallback?.invoke(action, mSelectedImagePath ?: "", mCurrentFileType)
        }
        switchLayout()
    }

    /**
     * Public, so the host can put the placeholder drawable back in the preview.
     */
    fun resetPreviewSelectionImage() {
        mUploadView?.showPreviewView(R.drawable.ic_pic_resume_project_visual)
    }

    // Photo picker callback.
    private val mediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            // The MIME type is read here to choose the flow. Photos go to the crop screen unless
            // the shape is FULL, and other media such as videos go straight to saveFile. A null
            // uri (cancelled picker) does nothing.
            val mimeType = FileUtils.dumpFileMetaData(context(), uri).fileMimeType
            if (FileUtils.isPhoto(mimeType)) {
                when (mCropImageEntity.shape) {
                    ImageCropShape.OVAL -> {
                        launchGalleryForCropLegacy(uri, ImageCropActivity.CropStyle.OVAL)
                    }
                    ImageCropShape.RECTANGLE -> {
                        launchGalleryForCropLegacy(uri, ImageCropActivity.CropStyle.RECTANGLE)
                    }
                    ImageCropShape.FULL -> {
                        saveFile(uri)
                    }
                }
            } else {
                saveFile(uri)
            }
        }
    }

    // Selected image crop callback.
    private val mCropCallback =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
          skipBack2FrontOnce()
          // The crop screen's result is handled whatever its code; handleImageCropResult filters
          // it.
          handleImageCropResult(result)
      }

    // Take picture callback.
    private val mCameraCallback =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
          skipBack2FrontOnce()
          // A cancelled capture leaves all state unchanged.
          if (result.resultCode == Activity.RESULT_OK) {
              attachmentProcess(result.data)
          }
      }

    // Select from system gallery or file manager callback.
    private val mFileCallback =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
          skipBack2FrontOnce()
          if (result.resultCode == Activity.RESULT_OK) {
              // Uses the same crop routing as the photo picker. A result without a data uri is
              // ignored.
              result.data?.data?.let { uri ->
                  val mimeType = FileUtils.dumpFileMetaData(context(), uri).fileMimeType
                  if (FileUtils.isPhoto(mimeType)) {
                      when (mCropImageEntity.shape) {
                          ImageCropShape.OVAL -> {
                              launchGalleryForCropLegacy(uri, ImageCropActivity.CropStyle.OVAL)
                          }
                          ImageCropShape.RECTANGLE -> {
                              launchGalleryForCropLegacy(uri, ImageCropActivity.CropStyle.RECTANGLE)
                          }
                          ImageCropShape.FULL -> {
                              saveFile(uri)
                          }
                      }
                  } else {
                      saveFile(uri)
                  }
              }
          }
      }

    private fun requestGallery() {
        launchGallery()
    }

    fun requestCamera() {
        // The camera starts only when the host is a BaseActivity that is not finishing and the
        // permission is granted. Rejection does nothing.
        getBaseActivity()?.askCameraPermission(object : BaseActivity.PermissionCallBack {
            override fun onGranted() {
                if (activity != null) {
                    launchCamera()
                }
            }

            override fun onRejected() {
            }
        })
    }

    private fun requestImageOrVideoFile() {
        launchImageOrVideoFile()
    }

    fun requestFile() {
        launchFile()
    }

    /**
     * The default is images only, which the gallery entry uses. The file-manager entry passes
     * false to allow both images and videos.
     */
    private fun launchMediaPicker(isOnlyPhoto: Boolean = true) {
        val request = when {
            isOnlyPhoto -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            else -> PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageAndVideo
            )
        }
        mediaLauncher.launch(request)
    }

    private fun launchGallery() {
        // Without the system photo picker, the fallback is ACTION_PICK over external images, with
        // the result going to mFileCallback.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            launchMediaPicker()
        } else {
            try {
                var intent: Intent?
                val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent = Intent.createChooser(gallery, "chooser")
                mFileCallback.launch(intent)
            } catch (e: Exception) {
                Timber.e(e, "Error launchGalleryWithoutCrop")
            }
        }
    }

    private fun launchImageOrVideoFile() {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            launchMediaPicker(false)
        } else {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                // The combined type string and EXTRA_MIME_TYPES both limit the chooser to images
                // and videos.
                intent.type = "video/*, image/*"
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/*", "video/*")
                )
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                mFileCallback.launch(Intent.createChooser(intent, "chooser"))
            } catch (e: Exception) {
                Timber.e(e, "Error launching File")
            }
        }
    }

    private fun launchCamera() {
        context?.let {
            // OVAL and RECTANGLE use the crop activity's own camera flow, whose result lands in
            // mCropCallback. FULL uses a plain capture intent, whose result lands in
            // mCameraCallback.
            when (mCropImageEntity.shape) {
                ImageCropShape.OVAL -> {
                    launchCameraForCropLegacy(it, ImageCropActivity.CropStyle.OVAL)
                }
                ImageCropShape.RECTANGLE -> {
                    launchCameraForCropLegacy(it, ImageCropActivity.CropStyle.RECTANGLE)
                }
                ImageCropShape.FULL -> {
                    openCameraIntent()
                }
            }
        }
    }

    private fun launchCameraForCropLegacy(context: Context, cropStyle : ImageCropActivity.CropStyle) {
        // The configured ratio and crop style are forwarded to ImageCropActivity.
        mCropCallback.launch(ImageCropActivity.getCameraCropIntent(context, mCropImageEntity.ratioWidth, mCropImageEntity.ratioHeight, cropStyle))
    }

    private fun launchGalleryForCropLegacy(imageUri: Uri, cropStyle: ImageCropActivity.CropStyle) {
        mCropCallback.launch(ImageCropActivity.getImageCropIntent(context(), imageUri, mCropImageEntity.ratioWidth, mCropImageEntity.ratioHeight, cropStyle))
    }

    /**
     * Reached only through the public requestFile. It accepts any MIME type, and files that are
     * neither image nor video end up in handleFile.
     */
    private fun launchFile() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            mFileCallback.launch(Intent.createChooser(intent, "chooser"))
        } catch (e: Exception) {
            Timber.e(e, "Error launching File")
        }
    }

    private fun openCameraIntent() {
        context?.let {
            // Cleared first so that a uri from an earlier capture is never reused.
            outputFileImageUri = null
            val folder = File(StorageUtil.getRootFolderPath(it))

            // A timestamp-based name gives every capture its own .jpg under the storage root
            // folder.
            val fileImage = File(
              folder,
              "FILE_" + System.currentTimeMillis() + ".jpg"
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            outputFileImageUri = UriUtil.getUriForFile(activity, fileImage)
            // Grants the camera app write access to the content uri given as EXTRA_OUTPUT.
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileImageUri)
            mCameraCallback.launch(intent)
        }
    }

    private fun handleImageCropResult(result: ActivityResult) {
        val data: Intent? = result.data
        val resultCode = result.resultCode
        // Without result data nothing happens. A RESULT_OK result with a content uri goes on to
        // validation, the crop error code only logs, and any other code, such as cancel, is
        // ignored.
        if (data != null) {
            val cropResult = ImageCropActivity.getCropResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (cropResult != null) {
                        cropResult.uriContent?.let {
                            handleUriContentType(it)
                        }
                    }
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    if (cropResult?.error != null) {
                        cropResult.error?.let {
                            Timber.e(it, "Failed to crop image!")
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the popup item ids to their launchers. TYPE_DELETE is handled in showPopupMenu and not
     * here.
     */
    private fun launchEventView(viewId: Int) {
        when (viewId) {
            TYPE_GALLERY_AND_FILE -> {
                requestGallery()
            }
            TYPE_CAMERA -> {
                requestCamera()
            }
            TYPE_FILE_MANAGER -> {
                requestImageOrVideoFile()
            }
        }
    }

    /**
     * Metadata is read on Dispatchers.IO, and the rest runs on Main. A name with special
     * characters shows its own dialog and stops, while an empty name is reported as an unsupported
     * format. The MIME type then sets both type fields before the matching handler runs, because
     * setFile reports mCurrentFileType.
     */
    private fun handleUriContentType(uri: Uri) {
        context?.let { ctx ->
            mFileJob = lifecycleScope.launch(Dispatchers.Main) {
                val fileMetaData = withContext(Dispatchers.IO) {
                    FileUtils.dumpFileMetaData(ctx, uri)
                }
                val name = fileMetaData.fileName
                val mimeType = fileMetaData.fileMimeType
                if (checkFileNameIsIllegal(name)) return@launch
                if (TextUtils.isEmpty(name)) {
                    doSomethingByType(FILE_FORMAT_NOT_PERMIT)
                    return@launch
                }
                // The extension is the text after the last dot, so "clip.mp4" gives "mp4". With no
                // dot, lastIndexOf returns -1 and the whole name is checked.
                val fileFormat = name.substring(name.lastIndexOf(".") + 1, name.length)
                if (!FileProviderHelper.isPermitFileType(fileFormat)) {
                    doSomethingByType(FILE_FORMAT_NOT_PERMIT)
                    return@launch
                }
                // The checks are substring matches: "image/png" gives Picture, "video/mp4" gives
                // Video, and anything else gives Default.
                if (mimeType.contains("image")) {
                    mRealFileType = Type.Picture
                    mCurrentFileType = Type.Picture
                    handleImageFile(uri, fileMetaData)
                } else if (mimeType.contains("video")) {
                    mRealFileType = Type.Video
                    mCurrentFileType = Type.Video
                    handleVideoFile(uri, fileMetaData)
                } else {
                    mRealFileType = Type.Default
                    mCurrentFileType = Type.Default
                    handleFile(uri, fileMetaData)
                }
            }
        }
    }

    /**
     * Rejects a null or zero size and any size above imageMaxSize. Otherwise it copies the uri
     * into a local file on IO and marks the thumbnail as Converting. It then renders the file and
     * triggers the path callback. Because run is inline, each return leaves handleImageFile
     * itself.
     */
    private suspend fun handleImageFile(uri: Uri, fileMetaData: FileDumpResult) {
        context?.let { ctx ->
            var path: String
            fileMetaData.run {
                if (checkFileNameIsIllegal(fileName)) return
                if (!isNotOverImageMaxSize(fileSize)) {
                    doSomethingByType(OUT_OF_FILE_SIZE)
                    return
                }
                path = withContext(Dispatchers.IO) {
                    FileUtils.getFileFromUri(ctx, uri, fileName) ?: ""
                }
                if (path.isEmpty()) return
                mThumbnailStatus = ThumbnailStatus.Converting
            }
            mRemoteImagePath = ""
            renderImageFile(path)
        }
    }

    private suspend fun handleVideoFile(uri: Uri, fileMetaData: FileDumpResult) {
        context?.let { ctx ->
            var path: String
            fileMetaData.run {
                if (checkFileNameIsIllegal(fileName)) return
                // Checked against fileMaxSize, not imageMaxSize.
                if (!isNotOverVideoMaxSize(fileSize)) {
                    doSomethingByType(OUT_OF_FILE_SIZE)
                    return
                }
                // The duration is read before copying. Because the comparison is >=, a duration
                // exactly equal to VIDEO_MAX_DURATION is rejected.
                if (FileUtils.getVideoDuration(
                        context(),
                        uri
                    ) >= VIDEO_MAX_DURATION
                ) {
                    doSomethingByType(OUT_OF_FILE_DURATION)
                    return
                }
                path = withContext(Dispatchers.IO) {
                    FileUtils.getFileFromUri(ctx, uri, fileName) ?: ""
                }
                if (path.isEmpty()) return
                mThumbnailStatus = ThumbnailStatus.Converting
            }
            mRemoteImagePath = ""
            // With the status just set to Converting, a newly picked video shows the loading view
            // rather than a preview.
            renderVideoFile(path)
        }
    }

    /**
     * A generic file is size-checked against imageMaxSize and committed through setFile without
     * any preview rendering.
     */
    private suspend fun handleFile(uri: Uri, fileMetaData: FileDumpResult) {
        context?.let { ctx ->
            var path: String
            fileMetaData.run {
                if (checkFileNameIsIllegal(fileName)) return
                if (!isNotOverImageMaxSize(fileSize)) {
                    doSomethingByType(OUT_OF_FILE_SIZE)
                    return
                }
                path = withContext(Dispatchers.IO) {
                    FileUtils.getFileFromUri(ctx, uri, fileName) ?: ""
                }
                if (path.isEmpty()) return
                setFile(path)
                // Cleared after setFile so that a tap on uploadView no longer opens an earlier
                // remote file.
                mRemoteImagePath = ""
            }
        }
    }

    private fun saveFile(uri: Uri?) {
        // Only content and file schemes go on to validation. A null uri or any other scheme is
        // ignored.
        if (uri != null) {
            val scheme = uri.scheme
            if (ContentResolver.SCHEME_CONTENT.equals(scheme, ignoreCase = true)) {
                handleUriContentType(uri)
            } else if (ContentResolver.SCHEME_FILE.equals(scheme, ignoreCase = true)) {
                handleUriContentType(uri)
            }
        }
    }

    // Post camera actions
    private fun attachmentProcess(intent: Intent?) {
        // With an output uri from openCameraIntent, the captured photo is read from there, and the
        // return skips the query fallback below.
        outputFileImageUri?.let {
            saveFile(it)
            return
        }

        // The path stays empty when there is no activity, intent or data uri.
        var path = ""
        val hostActivity = activity
        if (hostActivity != null && intent != null && intent.data != null) {
            val uri = intent.data ?: return
            // Google Photos wraps the real content uri inside its own path.
            val queryUri = if (isNewGooglePhotosUri(uri)) {
                // Keeps the part of the wrapped path from the first "content" up to just before
                // the last "/ACTUAL", and that part is queried instead.
                Uri.parse(uri.path?.run {
                    substring(indexOf("content"), lastIndexOf("/ACTUAL"))
                })
            } else {
                uri
            }
            val cursor = hostActivity.contentResolver.query(queryUri, null, null, null, null)

            cursor?.use {
                cursor.moveToFirst()
                val columnCount = cursor.columnCount
                path = ""

                for (i in 0 until columnCount) {
                    // The string in the last column named _data becomes the file path.
                    if (cursor.getColumnName(i) == Key.DATA) {
                        path = cursor.getString(i)
                    }
                    if (cursor.getColumnName(i) == Key.ORIENTATION) {
                        val orientation: String = cursor.getString(i)
                        if ("" != orientation) {
                            Integer.parseInt(orientation)
                        }
                    }
                }
            }
        }
        // The path is parsed as a Uri and validated like any other pick.
        handleUriContentType(Uri.parse(path))
    }

    private fun isNewGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.contentprovider" == uri.authority
    }

    private fun renderImageFile(path: String, isTriggerCallback: Boolean = true) {
        // setFile runs first. With an empty path it has already reset the preview, so only a
        // non-empty path is drawn.
        setFile(path, isTriggerCallback)
        if (path.isNotEmpty()) {
            mUploadView?.run {
                visibility = View.VISIBLE
                showPathPreview(path)
            }
        }
    }

    /**
     * Both Converting and ConvertedFailed show the loading view. ConvertedSuccess and every other
     * status preview the path.
     */
    private fun renderVideoFile(path: String, isTriggerCallback: Boolean = true) {
        setFile(path, isTriggerCallback)
        mUploadView?.run {
            when(mThumbnailStatus) {
                ThumbnailStatus.Converting -> {
                    showUploadLoadingView()
                }
                ThumbnailStatus.ConvertedSuccess -> {
                    showPathPreview(path)
                }
                ThumbnailStatus.ConvertedFailed -> {
                    showUploadLoadingView()
                }
                else -> {
                    showPathPreview(path)
                }
            }
        }
    }

    private fun showPathPreview(path: String) {
        if (isShowPreview) {
            mUploadView?.let { uploadView ->
                if (path.isNotEmpty()) {
                    // Network URLs load through uploadView using the cache flag. Any other
                    // non-empty string is treated as a local file path.
                    if (URLUtil.isNetworkUrl(path)) {
                        uploadView.showPreviewView(path, isUseImageCache)
                        return
                    }
                    uploadView.showPreviewView(File(path))
                }
            }
        }
    }

    private fun doSomethingByType(type: Int) {
        // Messages are shown only while the view exists, so an error that arrives after the view
        // is gone is dropped.
        if (isViewCreated()) {
            when (type) {
                OUT_OF_FILE_SIZE -> {
                    renderPopupView(getFileSizeLimitTip(), null, null)
                }
                FILE_FORMAT_NOT_PERMIT -> {
                    val description =
                        getString(com.m104.presentation.R.string.cp_error_message_file_format_incompatible)
                    renderPopupView(description, null, null)
                }
                OUT_OF_FILE_DURATION -> {
                    val description =
                        getString(com.m104.presentation.R.string.cp_error_message_exceeded_file_duration_limit)
                    renderPopupView(description, null, null)
                }
            }
        }
    }

    /**
     * Always the default text, whatever limit was configured.
     */
    private fun getFileSizeLimitTip(): String {
        return getString(com.m104.presentation.R.string.cp_error_message_exceeded_file_size_limit_default)
    }

    fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        context?.let { ctx ->
            mBinding?.run {
                // The fragment root is preferred while it is attached; otherwise the activity's
                // content view is used. Nothing is shown without a context or a binding.
                if (root.isAttachedToWindow) {
                    DataViewControl.renderPopupView(ctx, root, text, buttonText, buttonCallback)
                } else {
                    activity?.findViewById<View>(android.R.id.content)?.let { view ->
                        DataViewControl.renderPopupView(ctx, view, text, buttonText, buttonCallback)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The link view is cleared before super, and any pending validation job is cancelled
        // afterwards.
        mVideoUrlPreviewView?.clear()
        super.onDestroyView()
        mFileJob?.cancel()
        mVideoUrlPreviewView = null
        mUploadView = null
        mBinding = null
    }

    /**
     * With the default limit, a size of 0 gives false, 15,728,640 gives true and 15,728,641 gives
     * false. A null size also gives false.
     */
    private fun isNotOverImageMaxSize(fileSize: Long?, maxSize : Long = imageMaxSize): Boolean {
        if (fileSize == null) {
            return false
        }
        return fileSize in 1..maxSize // Empty files are rejected.
    }

    /**
     * With the default limit, a size of 104,857,600 passes and 104,857,601 fails.
     */
    private fun isNotOverVideoMaxSize(fileSize: Long?, maxSize : Long = fileMaxSize): Boolean {
        if (fileSize == null) {
            return false
        }
        return fileSize in 1..maxSize // Empty files are rejected.
    }

    /**
     * Always returns an empty string, so the chosen file and link reach the host only through the
     * callbacks.
     */
    override fun getData(): Any {
        return ""
    }

    override fun hasModified(): Boolean {
        return isActionChange
    }

    /**
     * An empty string means valid. Without a binding the input always counts as valid.
     */
    override fun checkInput(): String {
        mBinding?.run {
            // In upload mode with no path, the missing-file message is returned only when a file
            // is required.
            if (uploadRadioButton.isChecked && mSelectedImagePath.isNullOrEmpty()) {
                return if (mIsFileRequire) {
                    getString(
                        R.string.cp_layout_config_file_not_found
                    )
                } else {
                    ""
                }
            }
            // The checks run in order: a required link that is empty, then a link longer than 200
            // characters (so 201 characters gives the length message), then a non-empty link that
            // the view does not accept.
            if (embedVideoLinkRadioButton.isChecked) {
                if (isVideoUrlRequired && videoUrlPreviewView.videoUrl.isEmpty()) {
                    return getString(R.string.cp_text_editor_video_link_is_vaild)
                } else if (videoUrlPreviewView.videoUrl.length > INPUT_LINK_MAX_LENGTH) {
                    return getString(
                        R.string.cp_error_message_link_max_length,
                        "$INPUT_LINK_MAX_LENGTH"
                    )
                } else if (videoUrlPreviewView.videoUrl.isNotEmpty() && !videoUrlPreviewView.isAcceptUrl) {
                    return getString(R.string.cp_layout_config_basic_tip)
                }
            }
            return ""
        }
        return ""
    }

    private fun getBaseActivity(): BaseActivity? {
        // Returns null when there is no activity, when the activity is not a BaseActivity, or when
        // it is finishing.
        return if (activity != null && activity is BaseActivity && !requireActivity().isFinishing) {
            activity as BaseActivity
        } else {
            null
        }
    }

    /**
     * If the name contains an emoji or another 4-byte character, a non-cancellable dialog naming
     * that character is shown and true is returned so callers abort.
     */
    private fun checkFileNameIsIllegal(name: String): Boolean {
        val pair = EmojiCheckUtil.findFirstEmojiOr4BytesCharacter(name)
        if (pair.first) {
            val msg = getString(
                com.m104.presentation.R.string.file_name_has_special_characters_please_delete_it_and_reupdate,
                pair.second
            )
            AppCommonDialogFragment.newInstance(
                AppCommonDialogType.OneButtonWithoutContent(
                    msg,
                    getString(com.m104.presentation.R.string.confirm)
                )
            ).apply {
                isCancelable = false
            }.show(childFragmentManager, "")
            return true
        }
        return false
    }
    companion object {
        /**
         * Used both as the input limit on the link view and in checkInput.
         */
        private const val INPUT_LINK_MAX_LENGTH = 200

        /**
         * These double as popup menu item ids.
         */
        private const val TYPE_GALLERY_AND_FILE: Int = 0
        private const val TYPE_CAMERA: Int = 1
        private const val TYPE_FILE_MANAGER: Int = 2
        private const val TYPE_DELETE: Int = 3

        /**
         * Codes passed to doSomethingByType.
         */
        private const val OUT_OF_FILE_SIZE = 0
        private const val FILE_FORMAT_NOT_PERMIT = 1
        private const val OUT_OF_FILE_DURATION = 2

        // Settings.
        private const val IMAGE_MAX_SIZE: Long = (15).toLong() * 1024 * 1024
        /**
         * Compared with the size from file metadata: 15 * 1024 * 1024 = 15,728,640 for images and
         * generic files, and 100 * 1024 * 1024 = 104,857,600 for videos.
         */
        private const val VIDEO_MAX_SIZE: Long = 100L * 1024 * 1024
        /**
         * 180 * 1000 = 180,000, compared with the value FileUtils.getVideoDuration returns.
         */
        private const val VIDEO_MAX_DURATION: Long = 180 * 1000

        /**
         * The default tag used by both findFileUploadFragment and the FragmentManager-based
         * newInstance.
         */
        val TAG: String = FileUploadFragment::class.java.simpleName

        /**
         * The first three are argument keys written by newInstance. DATA and ORIENTATION are
         * cursor column names that attachmentProcess looks for.
         */
        object Key {
            const val TITLE = "title"
            const val ATTACHMENT_TITLE = "attachment_title"
            const val IS_FILE_REQUIRED = "is_file_required"

            const val DATA = "_data"
            const val ORIENTATION = "orientation"
        }

        @JvmStatic
        fun findFileUploadFragment(fragment: Fragment?, tag: String = TAG): FileUploadFragment? {
            // Searches the given fragment's child manager and returns null when the fragment is
            // null, the tag is absent or the fragment found is another type.
            return fragment?.childFragmentManager?.let {
                FragmentUtil.findFragmentByTag(it, tag) as? FileUploadFragment
            }
        }

        /**
         * The file is required by default here, whereas the no-argument overload below makes it
         * optional.
         */
        fun newInstance(title: String = "", attachmentTitle: String = "", isFileRequired: Boolean = true): FileUploadFragment =
            FileUploadFragment().apply {
                arguments = Bundle().apply {
                    putString(Key.TITLE, title)
                    putString(Key.ATTACHMENT_TITLE, attachmentTitle)
                    putBoolean(Key.IS_FILE_REQUIRED, isFileRequired)
                }
            }

        fun newInstance(): FileUploadFragment = newInstance("", "", false)

        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager, fileMaxSize : Long = IMAGE_MAX_SIZE): FileUploadFragment {
            // An existing fragment under TAG is reused as is, keeping its earlier limits. A new
            // one gets the given value as both its image and its video limit. commitNow adds it
            // with no container, so the next lookup finds it at once.
            val fileUploadView = (fragmentManager.findFragmentByTag(TAG) as? FileUploadFragment) ?: run {
                newInstance().setImageMaxSize(fileMaxSize).setFileMaxSize(fileMaxSize)
                    .also {
                        fragmentManager.beginTransaction()
                            .add(it, TAG)
                            .commitNow()
                    }
            }
            return fileUploadView
        }
    }
}
