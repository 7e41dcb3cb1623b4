/*
 * Takes an incoming app link, works out which in-app action it asks for, forwards it to
 * DynamicLinkToAdActivity and then finishes. Users whose startup preference is empty are sent to
 * the preference wizard in a fresh task instead. Otherwise MainActivity is launched first if it
 * has not been created, and the target page is launched on top of it.
 */
package com.m104.presentation.feature.external

import android.content.Intent
import android.os.Bundle

import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.util.helpers.DynamicLinkHelper
import com.m104.presentation.view.activity.MainActivity

class AppLinkRedirectionActivity : BaseActivity() {

    companion object {
        const val SEARCH_JOB_LIST_PATH = "jobs/search"

        const val SEARCH_COMPANY_LIST_PATH = "company/search"

        const val JOB_PATH = "job/"

        const val COMPANY_PATH = "company/"

        const val COMPANY_PATH2 = "/jobbank/custjob/index.php?r=cust"

        const val COMPANY_PATH3 = "cust/"

        const val C_APP_ACTION = "cappAction"

        const val ACTION = "action"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DynamicLinkHelper.isAppLinkTrigger = true

        var targetUrl = intent.data

        targetUrl?.let { uri ->
            var action = ""
            // cappAction takes priority. If that parameter is present, even with an empty value,
            // action is never read, and the path check below handles the empty result.
            if (uri.queryParameterNames.contains(C_APP_ACTION)) {
                action = uri.getQueryParameter(C_APP_ACTION).orEmpty()
            } else {
                action = uri.getQueryParameter(ACTION).orEmpty()
            }
            // Derive the action from the path when the link carries none
            if (action.isNullOrEmpty()) {
                // The checks are substring matches, so their order matters. A path such as
                // /company/search contains both company/search and company/. Testing the search
                // path first gives CUST_SEARCH rather than COMPANY.
                action = when {
                    uri.path?.contains(SEARCH_JOB_LIST_PATH) == true -> BaseAdModelActionType.JOB_LIST.actionValue
                    uri.path?.contains(SEARCH_COMPANY_LIST_PATH) == true -> BaseAdModelActionType.CUST_SEARCH.actionValue
                    // The old company page's path holds custjob/ and its r=cust lies in the query,
                    // so it is matched on the whole link, ahead of the job path.
                    uri.toString().contains(COMPANY_PATH2) -> BaseAdModelActionType.COMPANY.actionValue
                    uri.path?.contains(JOB_PATH) == true -> BaseAdModelActionType.JOB.actionValue
                    uri.path?.contains(COMPANY_PATH) == true || uri.path?.contains(COMPANY_PATH3) == true -> BaseAdModelActionType.COMPANY.actionValue
                    else -> ""
                }
                // Only an action derived here is added to the URL. A path that matches no pattern
                // leaves targetUrl unchanged.
                if (action?.isNotEmpty() == true) {
                    val builder = uri.buildUpon()
                    builder.appendQueryParameter(ACTION, action)
                    targetUrl = builder.build()
                }
            }
        }

        try {
            // A null lastStartupPref does not count as empty here, so it falls through to the else
            // branch.
            if (PrefManager.lastStartupPref?.isEmpty() == true) {
                val newIntent = Intent(this, PreferenceWizardV2Activity::class.java)
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                startActivity(newIntent)
            } else {
                val startIntents = ArrayList<Intent>()
                if (!MainActivity.isCreated()) {
                    val mainIntent = MainActivity.getLaunchIntent(this).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startIntents.add(mainIntent)
                }
                val targetIntent =
                    DynamicLinkToAdActivity.getActivityIntent(context(), targetUrl.toString())
                startIntents.add(targetIntent)

                // The intents start in array order, which leaves MainActivity underneath the
                // target page.
                startActivities(startIntents.toTypedArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs in finally so that this activity closes even when building or starting an
            // intent throws.
            finish()
        }
    }
}
