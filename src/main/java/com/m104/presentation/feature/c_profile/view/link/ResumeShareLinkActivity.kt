/*
 * Shows a resume's share link and lets the user turn it into a QR code or send it through the
 * system share sheet. onCreate injects dependencies, inflates the binding, reads the resume number
 * from the intent and wires the views. Only after that does it attach itself to the presenter and
 * ask it to load the link. The presenter answers through renderLinkView and the DataLoadingView
 * render methods. Those methods also toggle the bottom action bar: it is hidden on full-page loads
 * and failures and shown once content is rendered.
 */
package com.m104.presentation.feature.c_profile.view.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.CpViewResumeShareLinkBinding
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.customview.QRCodeDialog
import javax.inject.Inject

/**
 * Resume share link view.
 *
 */
class ResumeShareLinkActivity : DynamicBaseActivity(), ResumeShareLinkContract.View {

    companion object {

        /**
         * Extra key under which createIntent stores the resume number and onCreate reads it back.
         */
        const val ARGS_RESUME_NO = "resume_no"

        /**
         * Create intent.
         * @param resumeNo resume no
         */
        fun createIntent(context: Context, resumeNo: String): Intent {
            val intent = Intent(context, ResumeShareLinkActivity::class.java)
            val args = bundleOf(ARGS_RESUME_NO to resumeNo)
            intent.putExtras(args)
            return intent
        }
    }

    @Inject
    lateinit var mPresenter: ResumeShareLinkPresenter

    /**
     * Resume no.
     */
    var mResumeNo = ""

    /**
     * View binding.
     */
    var mBinding: CpViewResumeShareLinkBinding? = null

    /**
     * Data loading view control.
     */
    var mDataViewControl: DataViewControl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before mPresenter is used below, because reading a lateinit property
        // that hasn't been set throws.
        activityComponent.inject(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.cp_view_resume_share_link)

        // get resume no
        if (intent != null) {
            // A missing extra becomes an empty string, and that empty string is still passed to
            // load.
            mResumeNo = intent.getStringExtra(ARGS_RESUME_NO) ?: ""
        }

        // bindViews runs before the presenter is attached, so mDataViewControl already exists when
        // the presenter calls any render method.
        bindViews()

        mPresenter.setView(this)
        mPresenter.load(mResumeNo)
    }

    /**
     * Bind views.
     */
    fun bindViews() {
        mDataViewControl = DataViewControl.bind(this)
        // Pull-to-refresh is turned off on this screen.
        mDataViewControl?.setSwipeRefreshEnabled(false)
        mBinding?.run {
            setSupportActionBar(toolbar)
            // The description resource is parsed as HTML, so any markup inside it is rendered as
            // formatting.
            idShareLinkDesc.text = HtmlCompat.fromHtml(getString(R.string.cp_txt_resume_copy_link_top_desc), HtmlCompat.FROM_HTML_MODE_LEGACY)

            bottomQrcodeButton.setOnClickListener(View.OnClickListener {
                mBinding?.run {
                    // Both buttons read the link from the edit field at click time, so the field's
                    // current text is what gets used. An empty field makes the click do nothing.
                    val inputText = editLinkText.inputText
                    if (inputText.isNotEmpty()) {
                        // The QR code encodes the link with a source parameter appended, so "abc"
                        // becomes "abc?source=qrcode".
                        QRCodeDialog(this@ResumeShareLinkActivity, "$inputText?source=qrcode").show()
                    }
                }
            })

            bottomShareButton.setOnClickListener(View.OnClickListener {
                mBinding?.run {
                    val inputText = editLinkText.inputText
                    if (inputText.isNotEmpty()) {
                        // Plain-text share through the system chooser. Unlike the QR code, the
                        // shared text carries no source parameter.
                        ShareCompat.IntentBuilder.from(this@ResumeShareLinkActivity)
                                .setType("text/plain")
                                .setChooserTitle(getString(R.string.cp_txt_resume_copy_link_share_action))
                                .setText(inputText)
                                .startChooser()
                    }
                }


            })
        }
    }

    override fun isRequireLogin(): Boolean {
        return true
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun renderLinkView(link: String) {
        mBinding?.editLinkText?.setInputText(link)
    }

    /**
     * The data view control is unbound and the presenter released before super.onDestroy runs.
     */
    override fun onDestroy() {
        mDataViewControl?.unbind()
        mPresenter.viewDestroy()
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun renderContent() {
        // The !! throws if renderContent is called before bindViews has set the control.
        mDataViewControl!!.renderContent()
        mBinding?.bottomBarContainer?.visibility = View.VISIBLE

    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
        mBinding?.run {
            // A full-page load uses INVISIBLE rather than GONE, so the bar keeps its space and the
            // layout doesn't shift. A partial load keeps the buttons visible.
            if (fullPageLoad) {
                bottomBarContainer.visibility = View.INVISIBLE
            } else {
                bottomBarContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        // Failure states hide the bottom bar so its buttons aren't shown over the failure view.
        mBinding?.bottomBarContainer?.visibility = View.INVISIBLE
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        mBinding?.bottomBarContainer?.visibility = View.INVISIBLE
    }

    /**
     * Popups leave the bottom bar's visibility unchanged.
     */
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
