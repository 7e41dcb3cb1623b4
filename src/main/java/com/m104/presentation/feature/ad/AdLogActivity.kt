/*
 * Takes a URL from an intent extra, passes it to the injected presenter to be knocked, and closes
 * at once. getActivityIntent builds the matching intent.
 */
package com.m104.presentation.feature.ad

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.m104.presentation.view.activity.PresentationBaseActivity

import javax.inject.Inject

class AdLogActivity : PresentationBaseActivity() {

    @Inject
    lateinit var presenter: AdLogPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the presenter call below, because reading the lateinit
        // property before it is set throws.
        getComponent().newUserComponent().inject(this)
        val intent = intent
        if (intent != null) {
            val url = intent.getStringExtra(PUSH_OPEN_URL)
            presenter.log(url)
        }
        // Runs whether or not a URL was found, so the activity never stays open.
        finish()
    }

    override fun onDestroy() {
        presenter.viewDestroy()
        super.onDestroy()
    }

    companion object {

        const val PUSH_OPEN_URL = "push_open_url"

        @JvmStatic
        fun getActivityIntent(mContext: Context, logUrl: String): Intent {
            val intent = Intent(mContext, AdLogActivity::class.java)
            intent.putExtra(PUSH_OPEN_URL, logUrl)
            return intent
        }
    }
}
