/*
 * Lets the user take a photo, pick one from the gallery, or pass in an image Uri, then shows it in
 * a crop view and returns the crop result to the caller. onCreate reads the target size and crop
 * shape, then after a short delay either renders the given or restored Uri or launches the camera
 * or picker. Picked or captured images come back through mediaLauncher or onActivityResult into
 * handlePhoto or handleFile, which decode on the io scheduler and hand the bitmap to renderImage
 * through a ProcessBitmapEvent. The crop button writes a JPEG to a cache temp file, and the
 * completion listener puts a CropImage.ActivityResult into the launching intent and finishes.
 * resultUri and mTempPath are saved and restored, so a recreated activity shows the image it
 * already had instead of asking for a new one.
 */
package com.m104.presentation.feature.image_crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.databinding.AppCoreViewImageCropBinding
import com.m104.presentation.util.file.FileProviderHelper
import com.m104.presentation.util.utilities.StorageUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ImageCropActivity : AppCompatActivity() {
    interface ProcessBitmapEvent {
        fun onSuccess(bitmap: Bitmap)
        fun onFailure(e: Throwable)
    }

    enum class CropStyle {
        RECTANGLE, OVAL
    }

    private var _binding : AppCoreViewImageCropBinding? = null
    private var displayName : String? = null
    private var resultUri : Uri? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreate inflates the
     * layout.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Output size used when the intent has no width or height extras; it also sets the crop aspect
     * ratio.
     */
    private var destWidth = 512
    private var destHeight = 512
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Full path of the pending camera shot; empty means no shot was requested, and
     * onSaveInstanceState skips saving it then.
     */
    private var mTempPath = ""
    /**
     * Holds every background decode and the start-up delay, so onDestroy can cancel them before
     * they touch views that no longer exist.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity is started; a null Uri means the user closed the picker, so the activity
     * ends.
     */
    private val mediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                handlePhoto(uri)
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window lay out beyond the screen and decor bounds.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        _binding = AppCoreViewImageCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindView()
        val intent = intent
        if (intent != null) {
            destWidth = intent.getIntExtra(ARGS_WIDTH, destWidth)
            destHeight = intent.getIntExtra(ARGS_HEIGHT, destHeight)
            // With the default 512 by 512 the crop frame is square.
            binding.cropView.setAspectRatio(destWidth, destHeight)
            val cropStyle = intent.getSerializableExtra(ARGS_CROP_STYLE)
            if (cropStyle is CropStyle) {
                cropStyle.run {
                    if (CropStyle.RECTANGLE == cropStyle) {
                        binding.cropView.cropShape = CropImageView.CropShape.RECTANGLE
                    } else if (CropStyle.OVAL == cropStyle) {
                        binding.cropView.cropShape = CropImageView.CropShape.OVAL
                    }
                }
            }
            // The emitted value is unused; this only runs the block once on the main thread after
            // 300 ms. It is added to the composite so that leaving within that time cancels it.
            mCompositeDisposable.add(Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val requestType = intent.getIntExtra(ARGS_TYPE, TYPE_CAMERA)
                    var loadedImageUri = intent.getParcelableExtra<Uri?>(ARGS_URI)
                    // A restored resultUri wins over the intent's Uri, so after recreation the
                    // image already chosen is shown again instead of relaunching the camera or
                    // picker.
                    resultUri?.let { result ->
                        loadedImageUri = result
                    }

                    // Only a missing Uri starts a source; TYPE_IMAGE with a null Uri matches no
                    // branch in handleSelectedEvent, so nothing is launched, and
                    // renderImageFromUri then ignores the null.
                    if (loadedImageUri == null) {
                        handleSelectedEvent(requestType)
                    }
                    renderImageFromUri(loadedImageUri)
                })
        }

        // Runs after croppedImageAsync finishes; result.error decides between RESULT_OK and
        // RESULT_CANCELED, and the caller reads the payload with getCropResult.
        binding.cropView.setOnCropImageCompleteListener { _, result ->
            val resultIntent = CropImage.ActivityResult(
                binding.cropView.imageUri,
                result.uriContent,
                result.error,
                binding.cropView.cropPoints,
                binding.cropView.cropRect,
                binding.cropView.rotatedDegrees,
                binding.cropView.wholeImageRect,
                result.sampleSize
            )
            // The launching intent is reused as the result, so its type, size and style extras
            // also go back to the caller.
            val resultData = getIntent()
            resultData.putExtra(ARGS_RESULT, resultIntent)
            if (result.error == null) {
                setResult(Activity.RESULT_OK, resultData)
            } else {
                setResult(Activity.RESULT_CANCELED, resultData)
            }
            finish()
        }
    }

    private fun getWindowDisplayMetrics(): DisplayMetrics {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return dm
    }

    private fun bindView() {
        binding.rotateClockwise.setOnClickListener { binding.cropView.rotateImage(90) }
        binding.rotateAntiClockwise.setOnClickListener { binding.cropView.rotateImage(-90) }
        // Each tap creates a new temp file in cacheDir and asks for a JPEG at quality 95 sized
        // destWidth by destHeight.
        binding.cropButton.setOnClickListener {
            val uri = outputUri
            binding.cropView.croppedImageAsync(
                Bitmap.CompressFormat.JPEG,
                95,
                destWidth,
                destHeight,
                customOutputUri = uri)
        }
    }

    private fun handleSelectedEvent(requestType: Int) {
        when (requestType) {
            // Uses the system photo picker where available; otherwise it falls back to
            // ACTION_PICK, whose result arrives in onActivityResult under REQUEST_GALLERY.
            TYPE_GALLERY -> mHandler.postDelayed( {
                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                    mediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    val chooseIntent = Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(chooseIntent, REQUEST_GALLERY)
                }

            }, 100)
            TYPE_CAMERA -> mHandler.postDelayed( {
                // Any failure while building or starting the camera intent is logged and ends the
                // activity, so the user is not left on an empty crop screen.
                try {
                    go2Camera()
                } catch (exception: Exception) {
                    Timber.e(exception, "Error launching camera activity")
                    finish()
                }
            }, 100)
        }
    }

    private fun renderImageFromUri(imageUri: Uri?) {
        if (imageUri != null) {
            binding.buttonContainer.visibility = View.VISIBLE
            handleStream(imageUri, object : ProcessBitmapEvent {
                override fun onSuccess(bitmap: Bitmap) {
                    // The Uri's path component is given to renderImage as a file path for EXIF; if
                    // no file can be opened there, renderImage shows the bitmap without EXIF.
                    renderImage(imageUri.path ?: "", bitmap)
                }

                override fun onFailure(e: Throwable) {
                    Snackbar.make(binding.cropView, R.string.app_core_warn_cannot_get_gallery_photo,
                        Snackbar.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.clear()
    }

    /**
     * Every read creates a new empty file in cacheDir; an IOException becomes a RuntimeException
     * that propagates out of the crop button's click handler.
     */
    private val outputUri: Uri
        get() {
            try {
                val outputFile = File.createTempFile("cropped", ".jpg", cacheDir)
                return Uri.fromFile(outputFile)
            } catch (e: IOException) {
                throw RuntimeException("Failed to create temp file for output image", e)
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles results from the camera and from the ACTION_PICK fallback; results from the photo
     * picker arrive through mediaLauncher instead.
     */
    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAMERA -> if (resultCode == RESULT_OK) {
                binding.buttonContainer.visibility = View.VISIBLE
                binding.progress.visibility = View.VISIBLE
                // Recording the shot as resultUri lets a recreated activity show this file again
                // through the start-up block in onCreate.
                resultUri = Uri.fromFile(File(mTempPath))

                // Unlike handleStream, handleFile decodes the file at full size with no
                // subsampling or screen fit.
                handleFile(mTempPath, object : ProcessBitmapEvent {
                    override fun onSuccess(bitmap: Bitmap) {
                        binding.progress.visibility = View.GONE
                        renderImage(mTempPath, bitmap)
                    }

                    override fun onFailure(e: Throwable) {
                        binding.progress.visibility = View.GONE
                        Snackbar.make(binding.cropView, R.string.app_core_warn_cannot_get_camera_photo,
                            Snackbar.LENGTH_SHORT).show()
                    }
                })
            } else {
                Snackbar.make(binding.cropView, R.string.app_core_warn_cannot_get_camera_photo,
                    Snackbar.LENGTH_SHORT).show()
                finish()
            }

            REQUEST_GALLERY -> if (resultCode == RESULT_OK) {
                data?.let { handlePhoto(it.data) }
            } else {
                Snackbar.make(binding.cropView, R.string.app_core_warn_cannot_get_gallery_photo,
                    Snackbar.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Copies the picked content to local storage for EXIF reading, then decodes the Uri itself in
     * the background.
     */
    private fun handlePhoto(uri: Uri?) {
        binding.buttonContainer.visibility = View.VISIBLE
        binding.progress.visibility = View.VISIBLE
        // This copy runs on the calling thread, before the background decode starts; its returned
        // path, which may be empty, is used only for EXIF.
        val path = getBitmapFromUri(uri)
        resultUri = uri
        handleStream(uri, object : ProcessBitmapEvent {
            override fun onSuccess(bitmap: Bitmap) {
                binding.progress.visibility = View.GONE
                renderImage(path, bitmap)
            }

            override fun onFailure(e: Throwable) {
                binding.progress.visibility = View.GONE
                Snackbar.make(binding.cropView, R.string.app_core_warn_cannot_get_gallery_photo,
                    Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Returns the local copy's path, or an empty string when the Uri is null, no descriptor is
     * returned, or any step throws. Any earlier file with that name is replaced by the new copy.
     */
    private fun getBitmapFromUri(uri: Uri?) : String {
        return runCatching {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(uri ?: return "", "r")
            parcelFileDescriptor?.use { descriptor ->
                val outputFile = "${StorageUtil.getRootFolderPath(this)}${File.separator}${displayName}"
                File(outputFile).delete()
                if (!File(outputFile).exists()) {
                    FileInputStream(descriptor.fileDescriptor).use { fileInputStream ->
                        FileOutputStream(outputFile).use { fileOutputStream ->
                            val buffer = ByteArray(1024)
                            var numberRead: Int
                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            while (fileInputStream.read(buffer).also { numberRead = it } > 0) {
                                fileOutputStream.write(buffer, 0, numberRead)
                            }
                            fileOutputStream.flush()
                        }
                    }
                }
                outputFile
            } ?: ""
        }.getOrElse { cause ->
            Timber.w(cause, "Failed to load image.")
            ""
        }
    }

    private fun go2Camera() {
        // mTempPath must keep the full file path because onActivityResult decodes from it and
        // onSaveInstanceState keeps it across recreation while the camera app is in front.
        mTempPath = StorageUtil.getRootFolderPath(this)
        val f = File(mTempPath)
        f.mkdirs()
        // The millisecond timestamp gives each shot its own file name in the root folder.
        val filename = "FILE_" + System.currentTimeMillis() + ".jpg"
        val photo = File(f, filename)
        mTempPath += File.separator + filename
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val uriForFile = FileProviderHelper.getUriForFile(this, photo)
        // Grants the camera app write access to the content Uri so it can store the photo at
        // EXTRA_OUTPUT.
        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * Scales the bitmap to fit within the screen's pixel size while keeping its proportions, using
     * resize.
     */
    private fun resizeBitmapWithScreen(bitmap: Bitmap): Bitmap {
        val dm = getWindowDisplayMetrics()
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        return resize(bitmap, screenWidth, screenHeight)
    }

    /**
     * Returns null when the file can't be decoded; in handleFile's map that null makes RxJava 2
     * emit a NullPointerException, which reaches onFailure.
     */
    private fun decodeFile(path: String, isResize: Boolean): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(path)
        return if (bitmap != null && isResize) {
            resizeBitmapWithScreen(bitmap)
        } else bitmap
    }

    /**
     * A null path does nothing and never calls processBitmapEvent.
     */
    private fun handleFile(path: String?, processBitmapEvent: ProcessBitmapEvent) {
        path?.let {
            mCompositeDisposable.add(
                Observable.just(it).map { decodeFile(it, false) }.subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribeWith(getBitmapDisposableObserver(processBitmapEvent))
            )
        }
    }

    private fun handleStream(uri: Uri?, processBitmapEvent: ProcessBitmapEvent) {
        uri?.let { streamUri ->
            mCompositeDisposable.add(
                Observable.just(streamUri)
                    .map {
                        // The first pass reads only the image size; the stream is closed and
                        // opened again because the first decode consumed it.
                        val input = contentResolver.openInputStream(it)
                        val onlyBoundsOptions = BitmapFactory.Options()
                        onlyBoundsOptions.inJustDecodeBounds = true
                        BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
                        input?.close()
                        val originalWidth = onlyBoundsOptions.outWidth.toFloat()
                        val originalHeight = onlyBoundsOptions.outHeight.toFloat()

                        val dm = getWindowDisplayMetrics()
                        val screenWidth = dm.widthPixels
                        val screenHeight = dm.heightPixels.toFloat()

                        // Subsample images larger than the screen before decoding them
                        var resizeScale = 1
                        // Example with a 4000 by 6000 image on a 1080 by 2340 screen: height 6000
                        // exceeds 2340 and width is not larger than height, so scale is round(4000
                        // / 1080) = 4, giving about 1000 by 1500.
                        if (originalHeight > screenHeight || originalWidth > screenWidth) {
                            resizeScale = if (originalWidth > originalHeight) {
                                Math.round(originalHeight / screenHeight)
                            } else {
                                Math.round(originalWidth / screenWidth)
                            }
                        }

                        val uriInputStream = contentResolver.openInputStream(it)
                        onlyBoundsOptions.inJustDecodeBounds = false
                        // The rounding can give 0, for example a 3000 by 1000 image on that screen
                        // gives round(1000 / 2340) = 0, and the decoder treats values of 1 or less
                        // as no subsampling.
                        onlyBoundsOptions.inSampleSize = resizeScale
                        val finalBitmap = BitmapFactory.decodeStream(uriInputStream, null, onlyBoundsOptions)
                        uriInputStream?.close()

                        // A null decode result is returned as is and ends in onFailure through
                        // RxJava's null check in map.
                        if (finalBitmap != null) {
                            resizeBitmapWithScreen(finalBitmap)
                        } else finalBitmap
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(getBitmapDisposableObserver(processBitmapEvent)))
        }
    }

    /**
     * Observable.just emits one value, so onNext runs at most once, followed by onComplete or
     * instead by onError.
     */
    private fun getBitmapDisposableObserver(processBitmapEvent: ProcessBitmapEvent?): DisposableObserver<Bitmap> {
        return object : DisposableObserver<Bitmap>() {
            override fun onNext(bitmap: Bitmap) {
                processBitmapEvent?.onSuccess(bitmap)
            }

            override fun onError(e: Throwable) {
                processBitmapEvent?.onFailure(e)
            }

            override fun onComplete() {}
        }
    }

    /**
     * Passes the bitmap to the crop view together with EXIF data when the path can be opened; a
     * missing or unreadable path leaves only the bitmap. A null bitmap renders nothing.
     */
    private fun renderImage(imagePath: String, imageBitmap: Bitmap?) {
        val ei: ExifInterface? = try {
            ExifInterface(imagePath)
        } catch (cause: IOException) {
            Timber.w(cause, "Failed to load exif data")
            null
        }

        imageBitmap?.run {
            ei?.run {
                binding.cropView.setImageBitmap(imageBitmap, this)
            } ?: binding.cropView.setImageBitmap(imageBitmap)
        }
    }

    /**
     * Saves the chosen image and any pending camera path, which the start-up block in onCreate and
     * onActivityResult read after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            resultUri?.let { putParcelable(ARGS_URI, it) }
            if (mTempPath.isNotEmpty()) {
                putString(ARGS_CAMERA_SHOT_PATH, mTempPath)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Overwrites resultUri with the saved value, or null if none was saved.
        resultUri = savedInstanceState.getParcelable(ARGS_URI)
        mTempPath = savedInstanceState.getString(ARGS_CAMERA_SHOT_PATH) ?: ""
    }

    /**
     * Intent builders for the three sources: camera, gallery, or a given Uri. The builders without
     * size or style leave the 512 by 512 default and the crop view's own shape.
     */
    companion object {
        private const val TYPE_CAMERA = 1
        private const val TYPE_GALLERY = 2
        private const val TYPE_IMAGE = 3
        private const val REQUEST_CAMERA = 10
        private const val REQUEST_GALLERY = 20
        private const val ARGS_TYPE = "type"
        private const val ARGS_URI = "uri"
        private const val ARGS_WIDTH = "width"
        private const val ARGS_HEIGHT = "height"
        private const val ARGS_RESULT = "result"
        private const val ARGS_CROP_STYLE = "crop_style"
        private const val ARGS_CAMERA_SHOT_PATH = "camera_shot_path"

        fun getCameraCropIntent(context: Context): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra(ARGS_TYPE, TYPE_CAMERA)
            return intent
        }

        fun getGalleryCropIntent(context: Context): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra(ARGS_TYPE, TYPE_GALLERY)
            return intent
        }

        fun getCameraCropIntent(context: Context, width: Int, height: Int, cropStyle: CropStyle): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra(ARGS_TYPE, TYPE_CAMERA)
            intent.putExtra(ARGS_WIDTH, width)
            intent.putExtra(ARGS_HEIGHT, height)
            intent.putExtra(ARGS_CROP_STYLE, cropStyle)
            return intent
        }

        fun getGalleryCropIntent(context: Context, width: Int, height: Int, cropStyle: CropStyle): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra(ARGS_TYPE, TYPE_GALLERY)
            intent.putExtra(ARGS_WIDTH, width)
            intent.putExtra(ARGS_HEIGHT, height)
            intent.putExtra(ARGS_CROP_STYLE, cropStyle)
            return intent
        }

        fun getImageCropIntent(context: Context, imageUri: Uri?, width: Int, height: Int, cropStyle: CropStyle): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra(ARGS_TYPE, TYPE_IMAGE)
            intent.putExtra(ARGS_URI, imageUri)
            intent.putExtra(ARGS_WIDTH, width)
            intent.putExtra(ARGS_HEIGHT, height)
            intent.putExtra(ARGS_CROP_STYLE, cropStyle)
            return intent
        }

        /**
         * Reads the CropImage.ActivityResult that the crop completion listener put into the
         * returned intent; null when no crop finished, such as when the activity ended from the
         * picker or camera.
         */
        fun getCropResult(intent: Intent): CropImage.ActivityResult? {
            return intent.getParcelableExtra(ARGS_RESULT)
        }

        /**
         * Fits the image inside maxWidth by maxHeight and keeps its proportions, scaling up as
         * well as down. Example: 2000 by 1000 into 1080 by 2340 has image ratio 2.0 against box
         * ratio 0.46, so height becomes 1080 / 2.0 = 540, giving 1080 by 540; a 500 by 500 image
         * becomes 1080 by 1080.
         */
        private fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
            var m = image
            // A zero or negative bound returns the original bitmap unchanged.
            if (maxHeight > 0 && maxWidth > 0) {
                val width = image.width
                val height = image.height
                val ratioBitmap = width.toFloat() / height.toFloat()
                val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
                var finalWidth = maxWidth
                var finalHeight = maxHeight
                if (ratioMax > ratioBitmap) {
                    finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
                } else {
                    finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
                }
                m = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
                return m
            } else {
                return m
            }
        }
    }
}
