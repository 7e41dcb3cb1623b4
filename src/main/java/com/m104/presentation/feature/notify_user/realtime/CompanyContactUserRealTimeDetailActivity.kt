/*
 * Hosts the chat detail screen for one company room. Intent extras carry the company name, room
 * id, icon URL and entry source. These are read lazily and passed to the detail fragment placed in
 * the container. Back presses go to the active fragment when it is Backwardable; otherwise the
 * activity finishes. The companion builds the launching intent, and its two-argument form sends an
 * empty icon URL and source.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.view.activity.BaseUserActivity

class CompanyContactUserRealTimeDetailActivity : BaseUserActivity() {

    /**
     * Each extra falls back to an empty string when the intent or key is missing, so the fragment
     * never receives null.
     */
    private val companyName: String by lazy { intent?.getStringExtra(BUNDLE_KEY_COMPANY_NAME) ?: "" }
    private val roomId: String by lazy { intent?.getStringExtra(BUNDLE_KEY_ROOM_ID) ?: "" }
    private val companyIconUrl: String by lazy { intent?.getStringExtra(BUNDLE_KEY_COMPANY_ICON_URL) ?: "" }
    private val jobSource: String by lazy { intent?.getStringExtra(BUNDLE_KEY_JOB_SOURCE) ?: "" }

    override fun isRequireLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        this.window.setBackgroundDrawableResource(R.drawable.ic_img_background_pic_chat_bg)
        setOnBackPressedCallback { handleBackEvent() }
        // The factory ignores the tag and always builds the same detail fragment, so the lazy
        // extras are first read here, after onCreate has the intent.
        FragmentUtil.addFragmentToStack(
                supportFragmentManager, FRAGMENT_CONTAINER, R.id.fragment_container
        ) { tag, _ -> createFragment(tag) }
    }

    private fun createFragment(tag: String): Fragment =
            CompanyContactUserRealTimeDetailFragment.newInstance(companyName, roomId, companyIconUrl, jobSource)

    private fun handleBackEvent() {
        val current = FragmentUtil.getActiveFragment(supportFragmentManager)
        val backStackCount = FragmentUtil.getFragmentCount(supportFragmentManager)
        if (current is Backwardable) {
            if (current.isRoot() && backStackCount <= 1) current.goBack() else current.goBack()
        } else {
            finish()
        }
    }

    companion object {

        /**
         * Tag for the container fragment; its text differs from this class name, so always refer
         * to it through this constant.
         */
        private const val FRAGMENT_CONTAINER = "OrgNotifyUserRealTimeDetailActivity"
        //聊天室名稱
        private const val BUNDLE_KEY_COMPANY_NAME = "org_name"
        //聊天室ID
        private const val BUNDLE_KEY_ROOM_ID = "channel_id"
        //公司圖示連結
        private const val BUNDLE_KEY_COMPANY_ICON_URL = "org_icon_url"
        //聊天室入口來源
        private const val BUNDLE_KEY_JOB_SOURCE = "BUNDLE_KEY_JOB_SOURCE"

        /**
         * Used where only the name and room id are known; the icon URL and job source become empty
         * strings.
         */
        fun createIntent(context: Context, orgName: String, channelId: String): Intent {
            return createIntent(context, orgName, channelId, "", "")
        }

        fun createIntent(context: Context, orgName: String, channelId: String, orgIconUrl: String, jobSource: String): Intent {
            return Intent(context, CompanyContactUserRealTimeDetailActivity::class.java).apply {
                // These keys must match the lazy readers above; a mismatched key leaves that field
                // as an empty string.
                putExtras(bundleOf(
                        BUNDLE_KEY_COMPANY_NAME to orgName,
                        BUNDLE_KEY_ROOM_ID to channelId,
                        BUNDLE_KEY_COMPANY_ICON_URL to orgIconUrl,
                        BUNDLE_KEY_JOB_SOURCE to jobSource
                ))
            }
        }
    }
}
