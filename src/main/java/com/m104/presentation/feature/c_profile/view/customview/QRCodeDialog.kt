/*
 * Shows a dialog that encodes a given string as a QR code and displays it with the screen at full
 * brightness. onCreate starts an Rx pipeline that builds the bitmap on an IO thread and applies
 * the bitmap, or clears the image on error, on the main thread. show resizes the window only after
 * the window is up, and dismiss disposes the pending encoding so no callback reaches the views
 * once the dialog closes. The activity is held only through a weak reference, so show skips the
 * resizing if the activity has been collected.
 */
package com.m104.presentation.feature.c_profile.view.customview

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.m104.presentation.R
import com.m104.presentation.databinding.CpViewQrcodeDialogBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import timber.log.Timber

class QRCodeDialog(activity: Activity, url: String) : Dialog(activity) {

    private var mUrl = ""
    /**
     * Only used in show to read the screen width, so the dialog does not keep the activity alive.
     */
    private val mActivityWeakReference: WeakReference<Activity>
    private lateinit var mBinding: CpViewQrcodeDialogBinding
    /**
     * Holds the running encode subscription so that onCreate and dismiss can cancel it.
     */
    private var mDisposable: Disposable? = null

    init {
        mActivityWeakReference = WeakReference(activity)
        mUrl = url
        // The Dialog already has its window at construction, so the enter and exit animation style
        // can be set before onCreate.
        fade(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A color value of 0 is fully transparent, so only the inflated layout's own background is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable(0))

        mBinding = CpViewQrcodeDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.buttonClose.setOnClickListener {
            dismiss()
        }

        // With an empty string no encoding starts and the progress bar is never shown.
        if (mUrl.isNotEmpty()) {
            mBinding.progressBar.visibility = View.VISIBLE
            // Cancels any earlier subscription if onCreate runs again, so two encodings never race
            // to set the image.
            if (mDisposable != null && !mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
            mDisposable =
                generateQRCode(mUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { Observable.just(it) }
                    .subscribe(
                        {
                            // Runs on the main thread because of observeOn, so touching the views
                            // here is allowed.
                            mBinding.progressBar.visibility = View.GONE
                            mBinding.imageQrcode.setImageBitmap(it)
                        },
                        {
                            // Only a WriterException from the encoder is routed to onError inside
                            // generateQRCode.
                            Timber.d("QR Code onError: %s", it.localizedMessage)
                            mBinding.progressBar.visibility = View.GONE
                            mBinding.imageQrcode.setImageBitmap(null)
                        }
                    )
        }
    }

    override fun show() {
        super.show()
        // super.show runs first so that the window exists before its attributes are copied and
        // replaced.
        val activity = mActivityWeakReference.get() ?: return
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window?.attributes)
        // For example, a 1080 px wide screen gives a 972 px wide dialog.
        layoutParams.width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 1.0f is the maximum window brightness and applies only while this window is shown.
        layoutParams.screenBrightness = 1.0f
        window?.attributes = layoutParams
    }

    private fun fade(upsideDown: Boolean): QRCodeDialog {
        window?.attributes?.windowAnimations =
            if (upsideDown) R.style.PopupDialogStyle else 0
        return this
    }

    private fun generateQRCode(content: String): Observable<Bitmap> {
        // Emits exactly one bitmap and completes, or emits an error; the work runs on whichever
        // thread subscribeOn picks.
        return Observable.create {
            val writer = QRCodeWriter()
            try {
                val bitMatrix = writer.encode(
                    content,
                    BarcodeFormat.QR_CODE, 512, 512
                )
                val width = bitMatrix.width
                val height = bitMatrix.height
                // RGB_565 has no alpha channel, which is enough for opaque black and white
                // modules.
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // Pixels are set one at a time, column by column: true bits become black,
                        // false bits become white.
                        bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }

                it.onNext(bmp)
                it.onComplete()
            } catch (e: WriterException) {
                it.onError(e)
            }
        }
    }

    override fun dismiss() {
        // Disposing before super.dismiss stops a late success or error callback from updating
        // views in a closed dialog.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
        mDisposable = null
        super.dismiss()
    }
}
