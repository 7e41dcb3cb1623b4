/*
 * Hosts the resume-creation screen. It reads a ResumeCreateParam from the launching intent,
 * falling back to a default. It titles the toolbar by resume type and adds one fragment built from
 * the current user and that param. Page visibility events from that fragment are relayed to
 * whatever listener is registered on this activity, so the activity acts as a MultiPage on the
 * fragment's behalf. Back presses and the toolbar home button both open a two-button exit dialog,
 * and its left button finishes the activity. Launch it through createIntent so the param sits
 * under the key this activity reads.
 */
package com.m104.presentation.feature.c_profile.view.resume.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.ActivityResumeCreateBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.feature.c_profile.domain.model.CreateResumeType
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeCreateParam
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

/**
 * A DynamicBaseActivity for creating resume
 */
class ResumeCreateActivity :
    DynamicBaseActivity(),
    MultiPage,
    IHandleEdgeToEdgeListener {
    /**
     * Set in onCreate; reading binding before that, or while this is null, throws through the !!
     * in its getter.
     */
    private var _binding: ActivityResumeCreateBinding? = null
    private val binding: ActivityResumeCreateBinding
        get() = _binding!!

    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * Resolved on first use, by setTitleText or createResumeCreateFragment. Missing extras, or a
     * bundle without the param key, yields ResumeCreateParam.default().
     */
    private val mResumeCreateParam: ResumeCreateParam by lazy {
        intent?.extras?.let { bundle ->
            BundleCompat.getParcelable(
                bundle,
                BUNDLE_RESUME_CREATE_PARAM,
                ResumeCreateParam::class.java,
            )
        } ?: ResumeCreateParam.default()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        enableEdgeToEdge()
        _binding = ActivityResumeCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing is enabled above, so the root view is padded by the system bar
        // insets to keep content clear of the bars. The insets are returned unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // System back goes through the same confirmation dialog as the toolbar home button instead
        // of leaving at once.
        setOnBackPressedCallback {
            showExitDialog()
        }

        // Setup toolbar
        setSupportActionBar(binding.toolbar)

        setTitleText()

        // Add Fragment
        createFragment()
    }

    private fun setTitleText() {
        // Only EMPTY_RESUME gets the build-new title; every other type, such as a copy, gets the
        // copy title.
        val titleRes = if (mResumeCreateParam.resumeType == CreateResumeType.EMPTY_RESUME) {
            R.string.resume_add_new_method_build_new
        } else {
            R.string.resume_add_new_method_copy
        }
        binding.toolbar.setTitle(titleRes)
    }

    private fun createFragment() {
        FragmentUtil.addFragmentToStack(
            supportFragmentManager,
            BUNDLE_RESUME_CREATE_FRAGMENT_TAG,
            R.id.fragment_container_content,
            { _, _ -> createResumeCreateFragment() },
            FragmentUtil.ANIM_RIGHT_IN,
        )
    }

    /**
     * The relay reads mPageChangedListener when each event fires, so a listener added to this
     * activity after the fragment exists still gets events. If the fragment is not a MultiPage, no
     * relay is installed.
     */
    private fun createResumeCreateFragment(): Fragment {
        val user = this.user
        val fragment = ResumeCreateFragment.newInstance(user, mResumeCreateParam)
        (fragment as? MultiPage)?.addPageChangedListener(
            object : MultiPage.PageChangedListener {
                override fun onPageVisible(pageName: String) {
                    mPageChangedListener?.onPageVisible(pageName)
                }

                override fun onPageGone(pageName: String) {
                    mPageChangedListener?.onPageGone(pageName)
                }
            },
        )
        return fragment
    }

    override val containerName: String
        get() = this.javaClass.simpleName

    override fun isRequireLogin(): Boolean =
        true // Must be logged in

    private fun showExitDialog() {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                getString(R.string.resume_edit_backtrack_alert),
                getString(R.string.return_confirm),
                getString(R.string.continue_to_edit),
            ),
        )
        // Only the left (return-confirm) button gets an action here; no listener is attached to
        // the continue-editing button.
        dialog.setLeftButtonClickListener {
            finish()
        }
        dialog.show(supportFragmentManager, TAG_RESUME_CREATE_EXIT_DIALOG)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The home/up arrow is intercepted and asks for confirmation rather than navigating up
            // directly.
            android.R.id.home -> {
                showExitDialog()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    companion object {
        private const val BUNDLE_RESUME_CREATE_FRAGMENT_TAG = "resume_create"
        /**
         * The same key is written by createIntent and read by mResumeCreateParam; changing one
         * without the other makes the activity fall back to the default param.
         */
        private const val BUNDLE_RESUME_CREATE_PARAM = "BUNDLE_RESUME_CREATE_PARAM"
        private const val TAG_RESUME_CREATE_EXIT_DIALOG = "TAG_RESUME_CREATE_EXIT_DIALOG"

        /**
         * create Intent
         *
         * @param context
         * @param resumeCreateParam
         */
        fun createIntent(
            context: Context,
            resumeCreateParam: ResumeCreateParam,
        ): Intent =
            Intent(context, ResumeCreateActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_RESUME_CREATE_PARAM to resumeCreateParam,
                    ),
                )
            }
    }

    /**
     * Keeps a single listener; a second call replaces the first rather than adding to it.
     */
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        this.mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        this.mPageChangedListener = null
    }
}
