/*
 * Shows the account-closing screen with two choices, closing the resume or deleting the account,
 * and passes each tap to the injected presenter. onCreate inflates the binding, injects
 * dependencies and attaches this view to the presenter before it wires the click listeners, so
 * every tap reaches a presenter that already has a view. The presenter answers through the View
 * methods below, which start the resume visibility screen or a web page. onDestroy detaches the
 * view first and then has the presenter dispose its pending URL fetch.
 */
package com.m104.presentation.feature.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.ActivityAccountCloseBinding
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.view.activity.BaseUserActivity
import com.m104.presentation.view.dialog.TwoButtonDialog
import javax.inject.Inject

class AccountCloseActivity : BaseUserActivity(), AccountCloseContract.View {
    private var _binding: ActivityAccountCloseBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mPresenter: AccountClosePresenter

    /**
     * Created on first use, once the activity exists as a context.
     */
    val mFirebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAccountCloseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must run before mPresenter is used below, because reading the lateinit field
        // earlier would throw.
        component.newUserComponent().inject(this)

        // toolbar
        setSupportActionBar(binding.toolbar)

        // presenter
        mPresenter.setView(this)

        // Both rows reuse one item layout and are filled here with their own title and description
        // strings.
        binding.itemCloseResume.run {
            idTitle.text = getString(R.string.txt_close_resume_title)
            idDesc.text = getString(R.string.txt_close_resume_desc)
            root.setOnClickListener {
                mPresenter.actionCloseResume()
            }
        }
        binding.itemDeleteAccount.run {
            idTitle.text = getString(R.string.txt_delete_resume_title)
            idDesc.text = getString(R.string.txt_delete_resume_desc)
            root.setOnClickListener {
                // Deletion first goes through a local confirmation dialog rather than straight to
                // the presenter.
                actionDeleteAccount()
            }
        }

        binding.deleteAccountDescriptionTextView.setOnClickListener {
            mPresenter.onClickDeleteAccountDescription()
        }
    }

    /**
     * Logs the tap and then asks for confirmation. Only the right button calls onDeleteAccount,
     * and both buttons dismiss the dialog.
     */
    private fun actionDeleteAccount() {
        FAHelper.logClick(
            mFirebaseAnalytics, FADef.Event.M104,
            "V2[\u95dc\u9589\u6703\u54e1\u5e33\u865f]\u522a\u9664\u5e33\u865f"
        )
        val dialog = TwoButtonDialog(this)
            .title(R.string.txt_account_delete_dailog_title)
            .message(R.string.txt_account_delete_dailog_content)
            .leftButton(R.string.txt_account_delete_dailog_left)
            .rightButton(R.string.delete_confirm)
            .leftListener { finishDialog, _ -> finishDialog.dismiss() }
            .rightListener { finishDialog, _ ->
                mPresenter.onDeleteAccount()
                finishDialog.dismiss()
            }
        // A transparent window background leaves only the dialog's own content drawn.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow closes this screen, and other items fall through to the default
        // handling.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached before cleanup, so a report URL that arrives late finds no view and
        // opens nothing.
        mPresenter.viewDestroy()
        mPresenter.cleanup()
    }

    override fun openResumeVisibilityPage() {
        startActivity(ResumeVisibilityActivity.getLaunchIntent(this, false))
    }

    override fun openWebViewPage(url: String) {
        startActivity(AdWebActivity.getLaunchIntent(this, url))
    }

    override fun openDeleteAccountDescriptionWebView(url: String) {
        startActivity(AdWebActivity.getLaunchIntent(this, url))
    }

    /**
     * Marks this screen as needing a signed-in user.
     */
    override fun isRequireLogin(): Boolean {
        return true
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

}
