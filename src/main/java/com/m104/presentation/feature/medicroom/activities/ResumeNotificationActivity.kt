/*
 * Provides an invisible activity that reports an ad click for the link passed in its intent and
 * then closes at once. getIntent stores the link under a private extra key, and onCreate injects
 * the helper before handing it the link.
 */
package com.m104.presentation.feature.medicroom.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.view.activity.PresentationBaseActivity

import javax.inject.Inject

class ResumeNotificationActivity : PresentationBaseActivity() {
    @Inject
    lateinit var adJobHelper: AdJobHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.newResumeClinicComponent().inject(this)

        // A missing extra is passed on as an empty string.
        val clickLink = intent.getStringExtra(EXTRA_BASE_AD_MODEL) ?: ""
        adJobHelper.adClick(clickLink)
        // Finishes right away, so no UI is ever shown.
        finish()
    }

    companion object {
        private const val EXTRA_BASE_AD_MODEL = "BaseAdModel"

        @JvmStatic
        fun getIntent(context: Context, baseAdModelJson: String): Intent {
            val intent = Intent(context, ResumeNotificationActivity::class.java)
            intent.putExtra(EXTRA_BASE_AD_MODEL, baseAdModelJson)
            return intent
        }
    }
}
