/*
 * Lets the user pick, crop, preview, upload or delete a background picture for a short resume, and
 * shows the background already on record. A tap opens a popup menu, camera or gallery goes through
 * ImageCropActivity, and onActivityResult passes the cropped path to checkFileTypeAndSize and then
 * setFile, which previews it and asks the presenter to upload it or delete it. Each upload or
 * delete emits progress and the final status on upLoadEvent. On Failure or Error the preview rolls
 * back to the path saved when the menu item was tapped, or to the link in the arguments. The
 * presenter is injected in onCreate, bound in onViewCreated, and detached in onDestroyView.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.canhub.cropper.CropImage
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.application.MainApplication
import com.m104.presentation.databinding.CpFragmentShortResumeBackgroundSectionBinding
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeLayoutEntity
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.image_crop.ImageCropActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.User
import com.m104.presentation.util.file.FileProviderHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class BackgroundSectionFragment : BaseFragment(), BackgroundSectionContract.View {

    /**
     * Injected only when the host activity is a DynamicBaseActivity, so any other host leaves it
     * uninitialized before onViewCreated uses it.
     */
    @Inject
    lateinit var mPresenter: BackgroundSectionPresenter

    private var mUser: User? = null
    private var versionNo: String = ""
    /**
     * selectedImageUri and selectedImagePath describe the file currently picked; setFile sets the
     * path to "" after a delete rather than null.
     */
    private var selectedImageUri: Uri? = null
    private var selectedImagePath: String? = null
    /**
     * Copy of selectedImagePath taken each time a popup item is tapped, so rollbackBackground can
     * restore the previous picture if the server call fails.
     */
    private var tempSelectedImagePath: String? = null
    private var remoteFile: File? = null
    private lateinit var mBinging: CpFragmentShortResumeBackgroundSectionBinding

    /**
     * A PublishSubject, so a subscriber only sees statuses emitted after it subscribes. Each
     * upload or delete emits an Uploading status first, then the presenter's result.
     */
    private var uploadEvent: PublishSubject<FileUploadStatus> = PublishSubject.create()
    val upLoadEvent get() = uploadEvent

    private val compositeDisposable = CompositeDisposable()

    /**
     * Each name is read from application string resources when its object is first used. The popup
     * listener matches a tapped item to an action by comparing titles with these names.
     */
    sealed class SelectAction(val name: String) {
        data object Camera : SelectAction(MainApplication.getInstance().getString(R.string.cp_txt_popup_take_picture))

        data object Gallery : SelectAction(MainApplication.getInstance().getString(R.string.cp_txt_popup_select_from_gallery))

        data object Delete : SelectAction(MainApplication.getInstance().getString(R.string.cp_txt_popup_delete_picture))
    }

    private var isActionChange = false
    /**
     * Makes loadBackground hand the stored link to the presenter at most once per fragment
     * instance.
     */
    private var hasProcessLoadingRemoteImage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = arguments
        if (arg != null) {
            // Anything other than a User under ARGS_USER leaves mUser null, and that null is
            // passed to the presenter's load.
            val u = arg.getSerializable(ARGS_USER)
            if (u is User) {
                mUser = u
            }
        }

        if (activity != null && activity is DynamicBaseActivity) {
            (activity as DynamicBaseActivity).activityComponent.fragmentComponent().inject(this)
        }
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {}

    /**
     * Shows nothing if the fragment has no view yet or it has been destroyed.
     */
    @Suppress("DEPRECATION")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        val snackBarContainer = view
        if (snackBarContainer != null) {
            val snackBar = Snackbar.make(snackBarContainer, text, Snackbar.LENGTH_SHORT)
            RoundSnackBarHelper.configSnackBar(requireContext(), snackBar)
            snackBar.show()
        }
    }

    companion object {
        const val TAG = "BackgroundSectionFragment"

        private const val ARGS_USER = "user"
        private const val ARGS_VERSION_NO = "version_no"
        private const val ARGS_DATA = "data"

        /**
         * All three request codes are handled identically in onActivityResult.
         */
        private const val REQUEST_CAMERA = 10
        private const val REQUEST_GALLERY = 20
        private const val REQUEST_IMAGE = 30

        private const val ARGS_SELECTED_PATH = "selected_path"

        private const val IMAGE_MAX_SIZE_CONST = 15
        /**
         * 15 * 1024 * 1024 = 15,728,640 bytes. The plain 15 is kept separately so the error
         * message can show the limit in MB.
         */
        private const val IMAGE_MAX_SIZE = (IMAGE_MAX_SIZE_CONST * 1024 * 1024).toLong()

        fun newInstance(args: Bundle): BackgroundSectionFragment {
            val fragment = BackgroundSectionFragment()
            fragment.arguments = args
            return fragment
        }

        fun getArgs(user: User?, versionNo: String, data: ShortResumeLayoutEntity? = ShortResumeLayoutEntity()): Bundle {
            // The 1 is only a capacity hint, and the Bundle grows to hold all three entries. A
            // null data is replaced with an empty entity, so readers of ARGS_DATA always find one.
            val args = Bundle(1)
            args.putSerializable(ARGS_USER, user)
            args.putString(ARGS_VERSION_NO, versionNo)
            args.putSerializable(ARGS_DATA, data ?: ShortResumeLayoutEntity())
            return args
        }
    }

    /**
     * The binding is stored before the root is returned. Every later use of mBinging assumes
     * onCreateView has already run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DataBindingUtil.inflate<CpFragmentShortResumeBackgroundSectionBinding>(inflater, R.layout.cp_fragment_short_resume_background_section, container, false).apply {
        mBinging = this
    }.root

    override fun renderBackgroundImage(pathOrUrl: String?) {
        // A null or empty value leaves the current preview unchanged. Otherwise the download
        // starts asynchronously, and the view is marked selected before it finishes.
        if (!pathOrUrl.isNullOrEmpty()) {
            renderRemoteImageForFile(pathOrUrl)
            mBinging.isBackgroundSelected = true
        }
    }

    override fun renderBackgroundView() { }

    override fun closeView(resultCode: Int?) { }

    override fun renderContent() { }

    override fun renderFailurePageAction(action: Action<*, *>) { }

    override fun renderLoading(fullPageLoad: Boolean) { }

    override fun renderPopupAction(action: Action<*, *>) { }

    override fun setReturnResult(resultCode: Int, data: Intent?) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty entity when there are no arguments or ARGS_DATA holds another
        // type.
        var data = ShortResumeLayoutEntity()
        arguments?.let {
            versionNo = it.getString(ARGS_VERSION_NO, "")
            if (it.getSerializable(ARGS_DATA) is ShortResumeLayoutEntity) {
                data = it.getSerializable(ARGS_DATA) as ShortResumeLayoutEntity
            }
        }
        // The view is attached before load so that the presenter can call back into this fragment
        // during loading.
        mPresenter.setView(this)
        mPresenter.load(mUser, data)
        setClickEvent()
    }

    private fun setClickEvent() {
        // This popup offers only gallery and camera, and it is anchored on the change button. The
        // change button's own popup adds Delete.
        mBinging.idSelectBackgroundBtn.setOnClickListener {
            sendFaEvent(FADef.prefixValues(FADef.Value.ShortResumeUploadBackgroundImage, FADef.Version.V2, FADef.Prefix.ShortResume))
            showPopUpMenu(mBinging.idChangeBackgroundBtn, listOf(SelectAction.Gallery, SelectAction.Camera))
        }

        mBinging.idChangeBackgroundBtn.setOnClickListener {
            sendFaEvent(FADef.prefixValues(FADef.Value.ShortResumeEditBackgroundImage, FADef.Version.V2, FADef.Prefix.ShortResume))
            showPopUpMenu(it, listOf(SelectAction.Gallery, SelectAction.Camera, SelectAction.Delete))
        }
    }

    private fun showPopUpMenu(view: View, itemList: List<SelectAction>) {
        context?.run {
            PopupMenu(this, view).apply {
                // Item ids are just list indexes. The click handler dispatches by title instead.
                itemList.forEachIndexed { index, selectAction ->
                    menu.add(Menu.NONE, index, Menu.NONE, selectAction.name)
                }
                setGravity(Gravity.BOTTOM)
                setOnMenuItemClickListener {
                    // Snapshot taken before the selection changes selectedImagePath. With no
                    // earlier picture it is "".
                    tempSelectedImagePath = StringBuffer(selectedImagePath ?: "").toString()
                    when (it.title) {
                        SelectAction.Camera.name -> launchSelectActionView(SelectAction.Camera)
                        SelectAction.Gallery.name -> launchSelectActionView(SelectAction.Gallery)
                        SelectAction.Delete.name -> setFile(null)
                    }
                    false
                }
                show()
            }
        }
    }

    private fun launchSelectActionView(action: SelectAction) {
        // Delete is handled directly in the menu listener, so it falls into the empty branch here.
        when (action) {
            is SelectAction.Gallery -> actionGallerySelect()
            is SelectAction.Camera -> actionCameraSelect()
            else -> {}
        }
    }

    private fun actionCameraSelect() {
        // Nothing happens if the host is not a BaseActivity or is finishing. The camera opens only
        // once the permission is granted, and a rejection does nothing.
        getBaseActivity()?.apply {
            askCameraPermission(object : BaseActivity.PermissionCallBack {
                override fun onGranted() {
                    if (activity != null) {
                        launchCamera()
                    }
                }

                override fun onRejected() {
                }
            })
        }
    }

    private fun actionGallerySelect() {
        activity?.let {
            launchGallery()
        }
    }

    private fun launchGallery() {
        context?.let {
            // Gallery and camera request the same crop size and style, so both results take the
            // same path through onActivityResult.
            startActivityForResult(ImageCropActivity.getGalleryCropIntent(it, 1008, 848, ImageCropActivity.CropStyle.RECTANGLE), REQUEST_GALLERY)
        }
    }

    private fun launchCamera() {
        context?.let {
            startActivityForResult(ImageCropActivity.getCameraCropIntent(it, 1008, 848, ImageCropActivity.CropStyle.RECTANGLE), REQUEST_CAMERA)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY || requestCode == REQUEST_IMAGE) {
            if (data != null) {
                val result = ImageCropActivity.getCropResult(data)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (result != null && result.uriContent != null) {
                            result.uriContent!!.path?.let {
                                Timber.d("Cropped Image size: %s KB", (File(it).length() / 1024).toString().toInt())
                                checkFileTypeAndSize(it)
                            }
                        }
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        if (result != null && result.error != null) {
                            result.error?.let {
                                Timber.e(it, "Failed to crop image!")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkFileTypeAndSize(mPath: String) {
        context?.let {
            // Takes the text after the last dot, so "/x/pic.jpg" gives "jpg". With no dot at all,
            // lastIndexOf returns -1 and the whole path becomes the extension.
            val extension = mPath.substring(mPath.lastIndexOf(".") + 1)
            if (FileProviderHelper.isPermitPhotoType(extension)) {
                with(File(mPath)) {
                    // Only files strictly larger than the limit are rejected, so a file of exactly
                    // 15,728,640 bytes is accepted.
                    if (length() > IMAGE_MAX_SIZE) {
                        val text = it.getString(R.string.cp_msg_exceeds_the_maximum_supported_size, IMAGE_MAX_SIZE_CONST)
                        renderPopupView(text, null, null)
                    } else {
                        setFile(this)
                    }
                }
            } else {
                val text = it.getString(R.string.cp_msg_file_format_incorrect)
                renderPopupView(text, null, null)
            }
        }
    }

    /**
     * An existing file is previewed and uploaded. A null file, or a File that does not exist,
     * clears the selection, restores the placeholder drawable and sends a delete request.
     * isBackgroundSelected ends true only in the first case.
     */
    private fun setFile(file: File?) {
        isActionChange = true
        var isScanned = false
        if (file != null && file.exists()) {
            isScanned = true
            selectedImageUri = Uri.fromFile(file)
            selectedImagePath = file.path
            setPreviewSelectionImage(file)
            file.path?.let {
                uploadBackground(it)
            }
        } else {
            selectedImageUri = null
            selectedImagePath = ""
            resetPreviewSelectionImage()
            deleteBackground()
        }
        mBinging.isBackgroundSelected = isScanned
    }

    private fun resetPreviewSelectionImage() {
        context?.run {
            Glide.with(this@BackgroundSectionFragment)
                .load(ContextCompat.getDrawable(this, R.drawable.ic_pic_resume_project_visual))
                .apply(getGlideRequestOptions(this))
                .into(mBinging.idSelectedBackground)
        }
    }

    /**
     * Memory and disk caching are skipped so that a new picture saved under the same path is not
     * shown from a stale cache.
     */
    private fun setPreviewSelectionImage(file: File) {
        context?.run {
            Glide.with(this@BackgroundSectionFragment)
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(getGlideRequestOptions(this))
                .into(mBinging.idSelectedBackground)
        }
    }

    /**
     * Uses the same cache bypass as the local preview, so every call reloads from the given path
     * or URL.
     */
    private fun renderRemoteImage(remotePath: String?) {
        // Glide: Load Image
        context?.run {
            Glide.with(this@BackgroundSectionFragment)
                .load(remotePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(getGlideRequestOptions(this))
                .into(mBinging.idSelectedBackground)
        }
    }

    private fun renderRemoteImageForFile(remotePath: String) {
        context?.run {
            // Loading an empty path into the view first replaces the picture shown before, while
            // the real download runs.
            renderRemoteImage("")
            // Downloads the remote image into Glide's file cache and returns that file
            val getRemoteFile: (String) -> File = {
                val futureTarget = Glide.with(this)
                    .asFile()
                    .load(remotePath)
                    .submit()
                futureTarget.get()
            }
            // The lambda blocks on the Glide future, so subscribeOn(io) keeps it off the main
            // thread. The file is delivered on the main thread, and a failed download restores
            // the placeholder. The disposable goes into compositeDisposable so that onDestroyView
            // can cancel it.
            val stringObserver = Observable.just(remotePath)
            compositeDisposable.add(
                stringObserver.map(getRemoteFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<File>() {
                        override fun onNext(file: File) {
                            remoteFile = file
                            if (!file.path.isNullOrEmpty()) {
                                renderRemoteImage(file.path)
                            }
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e, "Failed to load background image!")
                            resetPreviewSelectionImage()
                        }

                        override fun onComplete() {
                            // Do nothing.
                        }
                    })
            )
        }
    }

    /**
     * Builds a fresh, already spinning progress drawable for every request. SIZE_ORIGINAL loads at
     * full resolution rather than scaling to the view.
     */
    private fun getGlideRequestOptions(mContext: Context): RequestOptions {
        val circularProgressDrawable = CircularProgressDrawable(mContext)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        return RequestOptions()
            .placeholder(circularProgressDrawable)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    /**
     * On Failure or Error the preview is rolled back before the status is emitted, so observers
     * receive it after the old picture is restored. Every other status is forwarded unchanged.
     */
    private fun uploadBackground(filePath: String) {
        upLoadEvent.onNext(FileUploadStatus.Uploading(R.string.cp_txt_uploading))
        mPresenter.updateResumeImage(versionNo, filePath) {
            when (it) {
                is FileUploadStatus.Failure -> {
                    rollbackBackground(tempSelectedImagePath)
                }
                is FileUploadStatus.Error -> {
                    rollbackBackground(tempSelectedImagePath)
                }
                else -> {}
            }
            upLoadEvent.onNext(it)
        }
    }

    /**
     * Restores in this order: the local path saved at menu tap, then the backgroundLink from the
     * arguments via the presenter, then the placeholder with the selection cleared.
     */
    private fun rollbackBackground(mPath: String?) {
        if (!mPath.isNullOrEmpty()) {
            setPreviewSelectionImage(File(mPath))
            mBinging.isBackgroundSelected = true
        } else {
            var data = ShortResumeLayoutEntity()
            arguments?.let {
                data = BundleCompat.getSerializable(it, ARGS_DATA, ShortResumeLayoutEntity::class.java) ?: ShortResumeLayoutEntity()
            }
            if (!data.backgroundLink.isNullOrEmpty()) {
                mPresenter.processBackgroundImage(data.backgroundLink)
                mBinging.isBackgroundSelected = true
            } else {
                resetPreviewSelectionImage()
                mBinging.isBackgroundSelected = false
            }
        }
    }

    private fun deleteBackground() {
        // Reuses the Uploading status with the deleting text, so observers handle deletes like
        // uploads.
        upLoadEvent.onNext(FileUploadStatus.Uploading(R.string.cp_txt_deleting))
        mPresenter.deleteResumeImage(versionNo) {
            when (it) {
                is FileUploadStatus.Failure -> {
                    rollbackBackground(tempSelectedImagePath)
                }
                is FileUploadStatus.Error -> {
                    rollbackBackground(tempSelectedImagePath)
                }
                else -> {}
            }
            upLoadEvent.onNext(it)
        }
    }

    /**
     * Does nothing until the arguments hold a ShortResumeLayoutEntity, and the flag is set only
     * after that entity's link is handed to the presenter. The presenter must already be bound
     * through onViewCreated.
     */
    fun loadBackground() {
        if (!hasProcessLoadingRemoteImage) {
            arguments?.apply {
                BundleCompat.getSerializable(this, ARGS_DATA, ShortResumeLayoutEntity::class.java)?.let {
                    mPresenter.processBackgroundImage(it.backgroundLink)
                    hasProcessLoadingRemoteImage = true
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the selected path under ARGS_SELECTED_PATH, which may be null or "".
        outState.putString(ARGS_SELECTED_PATH, selectedImagePath)
    }

    override fun onDestroyView() {
        // Detaches the presenter and cancels pending downloads before the view goes away, so no
        // callback touches the old binding. clear() leaves the composite usable for a recreated
        // view.
        mPresenter.viewDestroy()
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.cleanup()
        super.onDestroy()
    }

    private fun sendFaEvent(paraKeyValues: String) {
        activity?.let {
            // Events are sent only while the activity is attached and not finishing.
            if (activity != null && !activity!!.isFinishing) {
                FAHelper.addLogClick(FirebaseAnalytics.getInstance(it), FADef.Event.M104, paraKeyValues)
            }
        }
    }

    private fun getBaseActivity(): BaseActivity? {
        // Returns null when there is no activity, when it is not a BaseActivity, or when it is
        // finishing.
        return if (activity != null && activity is BaseActivity && !requireActivity().isFinishing) {
            (activity as BaseActivity)
        } else null
    }
}
