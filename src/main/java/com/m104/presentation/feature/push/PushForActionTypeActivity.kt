/*
 * An activity with no screen that handles a tapped push notification carrying ad data. getInstance
 * packs the action, source, params and trace URL into intent extras. onCreate injects dependencies
 * and sends the trace URL through KnockUrls. It then rebuilds a BaseAdModel from the extras,
 * passes it to AdJobHelper.adClick and finishes at once. Injection must come first, because both
 * later steps use the injected fields.
 */
package com.m104.presentation.feature.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.application.MainApplication
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.internal.di.components.DaggerMainActivityComponent
import com.m104.presentation.internal.di.modules.ActivityModule
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.utilities.ParserUtil
import javax.inject.Inject

class PushForActionTypeActivity : BaseActivity() {
    @Inject
    lateinit var mAdJobHelper: AdJobHelper

    @Inject
    lateinit var mKnockUrl: KnockUrls

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the steps below, which would throw on
        // unset lateinit fields.
        initDaggerComponent()
        super.onCreate(savedInstanceState)
        checkNeedSendTraceUrl()
        checkNavigatorType()
        // Finishing inside onCreate means the activity lasts only as long as this dispatch.
        finish()
    }

    private fun initDaggerComponent() {
        DaggerMainActivityComponent.builder()
            .applicationComponent((application as MainApplication).applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .newUserComponent().inject(this)
    }

    private fun checkNeedSendTraceUrl() {
        // A missing extra becomes an empty string, and knock still receives it.
        val trackUrl = intent.getStringExtra(AD_TRACE_URL) ?: ""
        mKnockUrl.knock(trackUrl)
    }

    private fun checkNavigatorType() {
        val typeValue = intent.getStringExtra(AD_ACTION) ?: ""
        val source = intent.getStringExtra(AD_SOURCE) ?: ""
        val params = intent.getStringExtra(AD_PARAMS) ?: ""
        // Missing extras were already turned into empty strings, so the action lookup never
        // receives null.
        val type = BaseAdModelActionType.getByActionValue(typeValue)

        // The raw params string and its parsed map both go into the model.
        val paramsMap = ParserUtil.splitQuery(params)

        val ad = BaseAdModel(
            id = "",
            jobSource = source,
            action = type,
            actionParam = paramsMap,
            actionParamRaw = params
        )
        // The push entry point is applied to the model before adClick receives it.
        mAdJobHelper.adClick(ad.withPushEntryPoint())
    }

    companion object {
        /**
         * These keys are private, so only getInstance and this activity write and read them.
         */
        private const val AD_ACTION = "ad_action"

        private const val AD_SOURCE = "ad_source"

        private const val AD_PARAMS = "ad_params"

        private const val AD_TRACE_URL = "ad_trace_url"

        @JvmStatic
        fun getInstance(
            mContext: Context,
            action: String?,
            adSource: String?,
            adParams: String?,
            adTraceUrl: String? = ""
        ): Intent {
            val intent = Intent(mContext, PushForActionTypeActivity::class.java)

            intent.apply {
                // Null arguments are stored as empty strings, which matches the empty-string
                // defaults on the reading side.
                putExtra(AD_ACTION, action ?: "")
                putExtra(AD_SOURCE, adSource ?: "")
                putExtra(AD_PARAMS, adParams ?: "")
                putExtra(AD_TRACE_URL, adTraceUrl ?: "")
            }
            return intent
        }
    }
}
