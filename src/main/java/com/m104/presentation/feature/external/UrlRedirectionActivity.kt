/*
 * Opens a job detail page from a link carrying a Base36-encoded jobNo query parameter, then closes
 * itself at once without showing its own UI. A missing parameter or a decoding failure shows a
 * toast pointing the user to the browser instead.
 */
package com.m104.presentation.feature.external

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.util.utilities.Base36Util

class UrlRedirectionActivity : BaseActivity() {

    companion object {
        const val KEY_JOB_NO = "jobNo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parseIntent(intent)
        // Runs right after parsing, whether or not a page was started.
        finish()
    }

    private fun parseIntent(intent: Intent?) {
        intent ?: return
        val jobNo = intent.data?.getQueryParameter(KEY_JOB_NO) ?: ""

        if (jobNo.isNotEmpty()) {
            try {
                // A null decode result becomes an empty job number, which is still passed on.
                val jobNoStringParse = Base36Util.decodeToString(jobNo) ?: ""
                startActivity(JobDetailActivity.getLaunchIntent(this, jobNoStringParse, "m_app_n", false))
            } catch (e: Exception) {
                e.printStackTrace()
                // Uses the application context, so the toast can outlive this short-lived
                // activity.
                Toast.makeText(application, getString(R.string.txt_data_parser_error_to_use_browser), Toast.LENGTH_SHORT).show()
            }

        } else {
            Toast.makeText(application, getString(R.string.txt_data_parser_error_to_use_browser), Toast.LENGTH_SHORT).show()
        }
    }
}
