/*
 * Opens a dynamic link as an ad. It sets the DynamicLinkHelper open flag and knocks a click URL if
 * one is present. It then asks the presenter to transform the link and finishes when the presenter
 * reports success or failure through the View callbacks. If the link extra is missing, it finishes
 * at once. Intents come from getActivityIntent, or from getActivityIntentFromPush, which also adds
 * the push flag.
 */
package com.m104.presentation.feature.ad

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.m104.presentation.application.BulletinSyncKit
import com.m104.presentation.util.helpers.DynamicLinkHelper
import com.m104.presentation.view.activity.PresentationBaseActivity

import javax.inject.Inject

class DynamicLinkToAdActivity : PresentationBaseActivity(), DynamicLinkToAdContract.View {

    @Inject
    lateinit var mPresenter: DynamicLinkToAdPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().newUserComponent().inject(this)
        DynamicLinkHelper.isDynamicLinkOpen = true
        // The view must be attached before load, because the presenter's callbacks only reach a
        // non-null mView.
        mPresenter.setView(this)
        val transformUrl =
            intent?.getStringExtra(KEY_DYNAMIC_URL)
        val clickUrl =
            intent?.getStringExtra(ARGS_CLICK_URL)
        if (!clickUrl.isNullOrEmpty()) {
            mPresenter.logClickEvent(clickUrl)
        }
        // This is false both when the extra is absent and when there is no intent.
        val isFromPush =
            intent?.getBooleanExtra(ARGS_IS_FROM_PUSH, false) ?: false
        // Without a link there is nothing to transform and no callback will come, so the activity
        // closes itself here.
        if (transformUrl != null) {
            mPresenter.load(transformUrl, isFromPush)
        } else {
            finish()
        }
    }

    override fun triggerEventSuccess() {
        // Set only on success; the failure path just closes.
        BulletinSyncKit.isShowBulletin = true
        finish()
    }

    override fun triggerEventFailure() {
        finish()
    }

    companion object {

        const val KEY_DYNAMIC_URL = "key_dynamic_url"
        const val ARGS_CLICK_URL = "CLICK_URL"
        const val ARGS_IS_FROM_PUSH = "IS_FROM_PUSH"

        @JvmStatic
        fun getActivityIntent(mContext: Context, transformUrl: String): Intent {
            val intent = Intent(mContext, DynamicLinkToAdActivity::class.java)
            intent.putExtra(KEY_DYNAMIC_URL, transformUrl)
            return intent
        }

        @JvmStatic
        fun getActivityIntentFromPush(mContext: Context, transformUrl: String): Intent {
            val intent = getActivityIntent(mContext, transformUrl)
            intent.putExtra(ARGS_IS_FROM_PUSH, true)
            return intent
        }
    }
}
