/*
 * Acts as the view side of a presenter that handles incoming app links. onCreate sets the app-link
 * trigger, passes the intent's URI (Uri.EMPTY when there is none) to the presenter, and finishes
 * straight away. The presenter drives navigation through three callbacks: MainActivity alone, the
 * preference wizard in a fresh task, or a target page opened through DynamicLinkToAdActivity.
 */
package com.m104.presentation.feature.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.extension.isActivityInStack
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.util.helpers.DynamicLinkHelper
import com.m104.presentation.view.activity.MainActivity

class R104AppLinkRedirectionActivity : BaseActivity(), R104AppLinkRedirectionContact.View {

    /**
     * Lazy, so the presenter is built on first use in onCreate, once the activity exists.
     */
    private val presenter by lazy { R104AppLinkRedirectionPresenter(this, PrefManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DynamicLinkHelper.isAppLinkTrigger = true
        val uri: Uri = intent.data ?: Uri.EMPTY
        presenter.handleTargetUri(uri)
        finish()
    }

    override fun entryMainPage() {
        startActivity(getMainActivityIntent(context = this))
    }

    override fun entryPage(uri: Uri) {
        val intents = ArrayList<Intent>()
        val context: Context = this
        // MainActivity is placed beneath the target only when isActivityInStack says it is absent.
        // Going back from the target then returns to it.
        val isMainActivityInStack = context.isActivityInStack(MainActivity::class.java)
        if (!isMainActivityInStack) {
            val mainIntent = getMainActivityIntent(context)
            intents.add(mainIntent)
        }
        val targetIntent = DynamicLinkToAdActivity.getActivityIntent(context, uri.toString())
        intents.add(targetIntent)
        startActivities(intents.toTypedArray())
    }

    private fun getMainActivityIntent(context: Context): Intent {
        return MainActivity.getLaunchIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    override fun navigateToPreferenceWizard() {
        val intent = Intent(this, PreferenceWizardV2Activity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }
}
