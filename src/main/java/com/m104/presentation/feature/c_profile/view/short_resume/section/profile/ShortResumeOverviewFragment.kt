/*
 * Shows and validates the profile part of a short resume: avatar, name, primary phone, residential
 * district, address and driver licence. The presenter is injected in onCreate, attached in
 * onViewCreated and then loaded with the entity from the arguments; it calls back through the
 * render methods, including renderProfileView, which hands over the callbacks that the click and
 * text listeners forward user input to. An avatar comes from a camera or gallery crop started from
 * the popup, is checked for type and size, then uploaded through the presenter, with progress
 * pushed to upLoadEvent. checkFieldError styles the avatar frame and fills an ordered
 * field-to-message map that the host reads through getFieldErrorMap.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.profile

import com.m104.presentation.customview.view.TextInputView
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.databinding.CpPopupSelectPhotoBinding
import com.m104.presentation.databinding.FragmentShortResumeOverviewBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.hasOnlyWhitespace
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeProfileEntity
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.short_resume.IValidation
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.feature.image_crop.ImageCropActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.file.FileProviderHelper
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class ShortResumeOverviewFragment : BaseFragment(), ShortResumeOverviewContract.View, IValidation {


    /**
     * Inflated in onCreateView; binding reads it with !!, so touching binding before that throws.
     */
    private var _binding: FragmentShortResumeOverviewBinding? = null
    private inline val binding: FragmentShortResumeOverviewBinding
        get() = _binding!!

    /**
     * Set only when the host is a DynamicBaseActivity whose component chain is non-null; otherwise
     * the lateinit is never filled and the first presenter call throws.
     */
    @Inject lateinit var presenter: ShortResumeOverviewPresenter
    /**
     * These four callbacks stay null until renderProfileView or setPhoneClickCallback sets them,
     * so earlier clicks and edits do nothing because of the ?. calls.
     */
    private var onLocationChangeCallback: ((String) -> Unit)? = null
    private var onAddressChangeCallback: ((String) -> Unit)? = null
    private var onDriverLicenseChangeCallback: ((String) -> Unit)? = null
    private var onPhoneClickCallback: ((String) -> Unit)? = null

    /**
     * Cleared and refilled on every checkFieldError run; being a linked map, it keeps the order
     * avatar, phone, district, address.
     */
    private val mFieldErrorMap = linkedMapOf<String, String>()
    private var avatarPopup: PopupWindow? = null

    /**
     * Emits Uploading first and then each status the presenter reports for an avatar upload; as a
     * PublishSubject it gives a subscriber only the events sent after it subscribed.
     */
    val upLoadEvent: PublishSubject<FileUploadStatus> = PublishSubject.create()

    private val isShowFillWorkShiftHint by lazy {
        arguments?.getBoolean(BUNDLE_KEY_IS_SHOW_FILL_WORK_SHIFT_HINT, false) ?: false
    }

    companion object {
        private const val REQUEST_CAMERA = 10
        private const val REQUEST_GALLERY = 20
        private const val BUNDLE_KEY_SHORT_RESUME_PROFILE_ENTITY = "BUNDLE_KEY_SHORT_RESUME_PROFILE_ENTITY"
        private const val BUNDLE_KEY_IS_SHOW_FILL_WORK_SHIFT_HINT = "BUNDLE_KEY_IS_SHOW_FILL_WORK_SHIFT_HINT"
        const val TAG = "ProfileSectionFragment"
        private const val IMAGE_MAX_SIZE_CONST = 15
        /**
         * 15 * 1024 * 1024 = 15,728,640 bytes, compared to the cropped file length in
         * checkFileTypeAndSize.
         */
        private const val IMAGE_MAX_SIZE = (IMAGE_MAX_SIZE_CONST * 1024 * 1024).toLong()
        const val FRAGMENT_RESULT_KEY_ON_CLICK_FILL_WORK_SHIFT_HINT = "FRAGMENT_RESULT_KEY_ON_CLICK_FILL_WORK_SHIFT_HINT"

        fun newInstance(
            data: ShortResumeProfileEntity,
            isShowFillWorkShiftHint: Boolean
        ): ShortResumeOverviewFragment {
            return ShortResumeOverviewFragment().apply {
                // The entity must be Parcelable, because onViewCreated reads it back with
                // BundleCompat.getParcelable.
                arguments = bundleOf(
                    BUNDLE_KEY_SHORT_RESUME_PROFILE_ENTITY to data,
                    BUNDLE_KEY_IS_SHOW_FILL_WORK_SHIFT_HINT to isShowFillWorkShiftHint,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentShortResumeOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The popup binding is inflated without a parent, and its listeners are set before
        // setupAvatarPopup creates avatarPopup. This is fine because they reach the popup only
        // through avatarPopup?. at click time.
        val popupViewDataBinding = CpPopupSelectPhotoBinding.inflate(LayoutInflater.from(activity), null, false)
        initialViewClickListener(popupViewDataBinding)
        setupAvatarPopup(popupViewDataBinding.root)
        bindEvents()
        checkIsShowFillWorkShiftHint()

        // Without arguments or the key, a default ShortResumeProfileEntity is loaded.
        val profileEntity = arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_KEY_SHORT_RESUME_PROFILE_ENTITY, ShortResumeProfileEntity::class.java)
        } ?: ShortResumeProfileEntity()
        // The view is attached before load so the presenter has a target for its render calls.
        presenter.setView(this)
        presenter.load(profileEntity)
    }

    private fun checkIsShowFillWorkShiftHint() {
        binding.fillWorkShiftConstraintLayout.enableUse(isShowFillWorkShiftHint)
        if (isShowFillWorkShiftHint) {
            val hintData = FirebaseRemoteConfigHelper.getFillWorkShiftHintConfig(requireContext())
            binding.fillWorkShiftTitleTextView.text = hintData.content
            binding.fillWorkShiftActionTextView.text = hintData.button
            binding.fillWorkShiftActionTextView.setOnClickListener {
                // An empty bundle is posted under the public key, so a parent fragment-result
                // listener only learns that the hint action was clicked.
                setFragmentResult(FRAGMENT_RESULT_KEY_ON_CLICK_FILL_WORK_SHIFT_HINT, bundleOf())
            }
        }
    }

    private fun bindEvents() {
        binding.idPictureCardview.setOnClickListener {
            avatarPopup?.showAtLocation(binding.avatarIcon, Gravity.BOTTOM, 0, 0)
        }
        binding.inputPhoneLayout.setOnClickListener {
            // Passes the phone text as it is now. After renderPrimaryCellPhoneView the field is
            // disabled, so this click is the only way to react to the phone.
            onPhoneClickCallback?.invoke(binding.inputPhone.getInputText().toString())
        }
        binding.buttonLocal.setOnClickListener {
            // Both the district and licence buttons send an empty keyword; the callbacks supplied
            // by the presenter decide what to open.
            onLocationChangeCallback?.invoke("")
        }
        // Fires on each text change, so the presenter sees every edit of the address.
        binding.inputAddress.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(text: String) {
                onAddressChangeCallback?.invoke(text)
            }
        })
        binding.buttonLicense.setOnClickListener {
            onDriverLicenseChangeCallback?.invoke("")
        }
    }

    private fun initialViewClickListener(model: CpPopupSelectPhotoBinding) {
        model.root.setOnClickListener { avatarPopup?.dismiss() }

        // Closes the popup when there is no usable activity. Otherwise it asks for camera
        // permission and dismisses right away, so the popup is already gone when the permission
        // answer arrives.
        model.idTvTakingPhoto.setOnClickListener {
            val baseActivity = getBaseActivity()
            if (baseActivity == null) {
                avatarPopup?.dismiss()
                return@setOnClickListener
            }

            baseActivity.askCameraPermission(object : BaseActivity.PermissionCallBack {
                override fun onGranted() {
                    // Only on grant is the camera crop started; a rejection does nothing. The
                    // result is matched by REQUEST_CAMERA in onActivityResult.
                    val intent = ImageCropActivity.getCameraCropIntent(baseActivity)
                    baseActivity.startActivityForResult(intent, REQUEST_CAMERA)
                }

                override fun onRejected() {}
            })
            avatarPopup?.dismiss()
        }

        // The delete option is always hidden, so the popup offers only camera, gallery and cancel.
        model.idTvDeletePhoto.visibility = View.GONE
        model.idTvCancel.setOnClickListener { avatarPopup?.dismiss() }

        model.idTvSelectPhotoFromGallery.setOnClickListener {
            // Gallery needs no permission request here; it starts directly when a BaseActivity is
            // available and the popup is dismissed in every case.
            getBaseActivity()?.let {
                it.startActivityForResult(
                    ImageCropActivity.getGalleryCropIntent(it),
                    REQUEST_GALLERY
                )
            }
            avatarPopup?.dismiss()
        }
    }

    /**
     * Returns null when the host is not a BaseActivity or is finishing, so no crop is started on a
     * dying activity.
     */
    private fun getBaseActivity(): BaseActivity? = if (activity is BaseActivity && !requireActivity().isFinishing)
        activity as BaseActivity else null

    override fun renderProfileView(
        onLocationChange: (keyword: String) -> Unit,
        onAddressChange: (keyword: String) -> Unit,
        onDriverLicenseChange: (keyword: String) -> Unit,
    ) {
        onLocationChangeCallback = onLocationChange
        onAddressChangeCallback = onAddressChange
        onDriverLicenseChangeCallback = onDriverLicenseChange
    }

    /**
     * The avatar is drawn only for a logged-in user with a cached bitmap; otherwise the current
     * image is left untouched.
     */
    override fun renderPersonalImage() {
        UserManager.instance.lastUserEvent.let { state ->
            if (state.isLogin && state.bitmap != null) {
                Glide.with(context()).load(state.bitmap).circleCrop().into(binding.avatarIcon)
            }
        }
    }

    override fun renderPersonalName(name: String) {
        binding.idPersonalNameField.setText(name)
    }

    override fun renderPrimaryCellPhoneView(cellPhone: String) {
        // The phone is shown read-only: it is written once and input is then disabled.
        with(binding.inputPhone) {
            setInputText(cellPhone)
            disableInput()
        }
    }

    override fun renderLocationView(location: String) {
        binding.buttonLocal.text = location
    }

    override fun renderAddressView(address: String) {
        binding.inputAddress.setInputText(address)
    }

    override fun renderDriveLicenseView(driveLicense: String) {
        binding.buttonLicense.text = driveLicense
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    private fun setupAvatarPopup(mPopupView: View) {
        // Full-screen and focusable; the touch interceptor returns false, so touches go on to the
        // popup's own views, where a tap on the root dismisses it.
        avatarPopup = PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        avatarPopup?.animationStyle = R.style.popup_window_animation_phone
        avatarPopup?.isTouchable = true
        avatarPopup?.setTouchInterceptor { _, _ -> false }
        avatarPopup?.setBackgroundDrawable(ColorDrawable(0x28292929))
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the two crop request codes are handled; for each, the crop result is read from the
        // returned intent, and a null intent is ignored.
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
            if (data != null) {
                val result = ImageCropActivity.getCropResult(data)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (result != null) {
                            // Continues only when the crop gives a content URI with a path; the
                            // size is logged in KB and then checked in full.
                            val path = result.uriContent?.path
                            if (path != null) {
                                val file = File(path)
                                val fileSizeInKB = file.length() / 1024
                                Timber.d("Cropped Image size: %s KB", fileSizeInKB.toString().toInt())
                                checkFileTypeAndSize(path)
                            }
                        }
                    }

                    // A crop failure is only logged; the user gets no message and the avatar stays
                    // as it was. Any other result code, such as a cancel, is ignored.
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        if (result != null && result.error != null) {
                            val error = result.error
                            Timber.e(error, "Failed to crop image!")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Two teardown steps: viewDestroy runs when the view goes away, and cleanup runs only when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        presenter.cleanup()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.viewDestroy()
        super.onDestroyView()
    }

    override fun getViewTag(): String = TAG

    /**
     * Valid exactly when checkFieldError finds no error. With no context it returns an empty
     * string, so it counts as valid.
     */
    override fun checkValidation() = checkFieldError().isEmpty()

    override fun checkFieldError(): String {
        if (context == null) {
            return ""
        }
        // Each call starts from an empty map, so fixed fields drop out of it.
        mFieldErrorMap.clear()
        var avatarError = ""
        binding.let {
            UserManager.instance.lastUserEvent.let { state ->
                if (state.isLogin) {
                    // The avatar is checked only for a logged-in user. Without a bitmap, the
                    // existing hint text turns pink and becomes the avatar error, and the frame
                    // turns pink. With one, the hint stays visible in gray with a white frame.
                    // When logged out, no avatar error is possible.
                    if (state.bitmap == null) {
                        with(binding.idPictureErrorField) {
                            visible()
                            setTextColor(
                                ContextCompat.getColor(
                                    context().applicationContext,
                                    R.color.darkish_pink
                                )
                            )
                        }
                        binding.idPictureCardview.strokeColor = ContextCompat
                            .getColor(context().applicationContext, R.color.darkish_pink)

                        // The same message is passed as both hint and summary, so avatarError is
                        // that message or empty.
                        avatarError = binding.idPictureErrorField.text.toString().let { errorMsg ->
                            putFieldErrorMap(
                                getContext()?.getString(R.string.cp_short_resume_personal_picture) ?: "",
                                errorMsg,
                                errorMsg
                            )
                        }
                    } else {
                        binding.idPictureErrorField.setTextColor(
                            ContextCompat.getColor(
                                context().applicationContext,
                                R.color.secondary_gray
                            )
                        )
                        binding.idPictureErrorField.visible()
                        binding.idPictureCardview.strokeColor =
                            ContextCompat.getColor(context().applicationContext, R.color.white)
                    }

                    binding.idPictureCardview.invalidate()
                }
            }

            // Each putFieldErrorMap step keeps its own message if non-empty, else the previous
            // result. So the final string is the last failing field in order avatar, phone,
            // district, address. Example: phone fails with "P" and the rest pass, so locationError
            // and addressError stay "P" and "P" is returned.
            val phoneError = Validator.checkMainMobileNumberFormat(context, it.inputPhone, "")
                .let { errorMsg ->
                    putFieldErrorMap(getString(R.string.cp_resume_field_phone), errorMsg, avatarError)
                }
            val locationError = Validator.checkView(context, it.buttonLocal, "")
                .let { errorMsg ->
                    putFieldErrorMap(getString(R.string.cp_resume_field_residential_district), errorMsg, phoneError)
                }

            var addressError = Validator.checkAddress(context, it.inputAddress, "")
            // For text made only of whitespace, the address result is passed through
            // checkViewOnlySpace with the only-space message and the earlier addressError.
            if (it.inputAddress.getInputText().toString().hasOnlyWhitespace()) {
                addressError = Validator.checkViewOnlySpace(
                    context, it.inputAddress,
                    context?.getString(R.string.msg_field_incorrect_only_space), addressError
                )
            }
            addressError = putFieldErrorMap(
                getString(R.string.cp_resume_field_residential_address),
                addressError,
                locationError
            )
            return addressError
        }
    }

    /**
     * Records a field only when its hint is non-empty, keyed by the field label. A repeated label
     * overwrites the earlier entry.
     */
    private fun putFieldErrorMap(errorKey: String, errorHint: String, summary: String): String {
        return if (errorHint.isNotEmpty()) {
            mFieldErrorMap[errorKey] = errorHint
            errorHint
        } else summary
    }

    override fun getFieldErrorMap() = mFieldErrorMap

    override fun getFieldChangeMap() = presenter.getFieldChangeMap()

    override fun hasModified() = presenter.hasModify()

    override fun setResumeField(shortResume: ShortResumeDetail): ShortResumeDetail {
        // Returns a copy of the detail whose profile is rebuilt from the presenter's current entry
        // with fillProfileBlock.
        return shortResume.copy(profile = shortResume.profile.fillProfileBlock(presenter.getEntry()))
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {}

    override fun closeView(resultCode: Int?) {}

    private fun checkFileTypeAndSize(mPath: String) {
        context?.let {
            // The extension is the text after the last dot, e.g. "/cache/crop.jpg" gives "jpg".
            // With no dot, lastIndexOf is -1, so the whole path is tested.
            val mFileExtensionName = mPath.substring(mPath.lastIndexOf(".") + 1)
            if (FileProviderHelper.isPermitPhotoType(mFileExtensionName)) {
                // Files up to and including IMAGE_MAX_SIZE are uploaded; bigger ones show the size
                // message with 15 filled in. A refused type shows the format message instead.
                if (File(mPath).length() <= IMAGE_MAX_SIZE) {
                    updateAvatar(mPath)
                } else {
                    val message = it.getString(R.string.cp_msg_exceeds_the_maximum_supported_size, IMAGE_MAX_SIZE_CONST)
                    renderPopupView(message, null, null)
                }
            } else {
                val message = it.getString(R.string.cp_msg_file_format_incorrect)
                renderPopupView(message, null, null)
            }
        }
    }

    private fun updateAvatar(filePath: String) {
        // Uploading is sent before the empty-path check, so an empty path leaves subscribers with
        // Uploading and no later status.
        upLoadEvent.onNext(FileUploadStatus.Uploading(R.string.cp_txt_uploading))
        if (filePath.isNotEmpty()) {
            presenter.updateAvatar(filePath) { status ->
                if (status is FileUploadStatus.Success) {
                    renderRecoverPictureErrorField()
                }
                upLoadEvent.onNext(status)
            }
        }
    }

    private fun renderRecoverPictureErrorField() {
        // Same as the valid-avatar case of checkFieldError: gray hint and white frame, for
        // logged-in users only.
        if (UserManager.instance.lastUserEvent.isLogin) {
            with(binding.idPictureErrorField) {
                visible()
                setTextColor(
                    ContextCompat.getColor(context.applicationContext, R.color.secondary_gray)
                )
            }
            binding.idPictureCardview.strokeColor =
                ContextCompat.getColor(context().applicationContext, R.color.white)
            binding.idPictureCardview.invalidate()
        }
    }

    /**
     * Returns this so the caller can chain it right after newInstance.
     */
    fun setPhoneClickCallback(callback: (phoneNumber: String) -> Unit): ShortResumeOverviewFragment =
        apply {
            this.onPhoneClickCallback = callback
        }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {}

    override fun renderFailurePageAction(action: Action<*, *>) {}

    override fun renderPopupAction(action: Action<*, *>) {}

    /**
     * Shows a short rounded Snackbar only while the fragment has a view; the button text and
     * callback are ignored.
     */
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        view?.let {
            with(
                Snackbar.make(
                    it,
                    text,
                    Snackbar.LENGTH_SHORT
                )
            ) {
                RoundSnackBarHelper.configSnackBar(it.context, this)
                show()
            }
        }
    }
}
