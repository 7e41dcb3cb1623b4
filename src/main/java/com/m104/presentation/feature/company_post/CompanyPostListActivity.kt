/*
 * Shows the company post list for the companies passed in the launch intent, in a screen with a
 * toolbar that carries a title and a back button. The name, company number list and channel are
 * read lazily from the intent extras that getLaunchIntent writes. onCreate inflates the layout,
 * sets up the toolbar and back handling, then asks FragmentUtil to place a CompanyPostListFragment
 * in R.id.fragment_container under a fixed tag. The fragment can later call setToolbarTitleText,
 * which only takes effect when no name came with the intent.
 */
package com.m104.presentation.feature.company_post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.ActivityCompanyPostListBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList
import com.m104.presentation.feature.company_post.list.CompanyPostListFragment
import com.m104.presentation.feature.company_post.list.data.CompanyPostSourcePage
import com.m104.presentation.view.activity.PresentationBaseActivity

class CompanyPostListActivity : PresentationBaseActivity(), SinglePage {

    private var _binding: ActivityCompanyPostListBinding? = null
    /**
     * Throws IllegalArgumentException if read before onCreate has set _binding.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * An absent extra gives an empty string, and an empty string is what lets setToolbarTitleText
     * replace the title.
     */
    private val custName: String by lazy { intent.getStringExtra(ARGS_CUST_NAME) ?: "" }
    private val custNoList: ArrayList<String> by lazy {
        intent.getStringArrayListExtra(ARGS_CUST_NO_LIST) ?: arrayListOf()
    }
    private val channel: String by lazy {
        // An absent extra falls back to the same followed-company channel that getLaunchIntent
        // uses as its default.
        intent.getStringExtra(ARGS_CHANNEL)
            ?: GetCompanyPostList.CompanyChannelType.COMPANY_PAGE_FOLLOWED_COMPANY_LIST.value
    }

    private var mFragment: CompanyPostListFragment? = null
    /**
     * The 3 is only a capacity hint, and just the company number list is put in it.
     */
    private val mArgs = Bundle(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCompanyPostListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        mArgs.putStringArrayList(ARGS_CUST_NO_LIST, custNoList)

        FragmentUtil.addFragmentToStack(
            this,
            FRAGMENT_CONTAINER,
            R.id.fragment_container, { tag, bundle -> createFragment() }, mArgs)
    }

    private fun initListener() {
        binding.apply {
            toolbarTitleTextView.text = custName
            toolbarBackImageView.setOnClickListener { finish() }
        }

        // Registered as enabled, so system back always closes the activity, the same as the
        // toolbar back icon.
        onBackPressedDispatcher.addCallback(
            this@CompanyPostListActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * Caches the fragment, so repeated calls from FragmentUtil return the same instance; the false
     * flag and the source page are fixed for this screen.
     */
    private fun createFragment(): Fragment {
        if (mFragment == null) {
            mFragment = CompanyPostListFragment.newInstance(
                custNoList,
                channel,
                false,
                CompanyPostSourcePage.COMPANY_POST_LIST
            )
        }
        return mFragment!!
    }

    fun setToolbarTitleText(text: String) {
        // For example, a launch with custName "" shows the text passed here, while a launch with
        // any non-empty name keeps that name.
        if (custName.isEmpty()) {
            binding.apply {
                toolbarTitleTextView.text = text
            }
        }
    }

    companion object {
        const val ARGS_CUST_NAME = "ARGS_CUST_NAME"
        const val ARGS_CUST_NO_LIST = "ARGS_CUST_NO_LIST"
        const val ARGS_CHANNEL = "ARGS_CHANNEL"

        /**
         * The extra keys must match the ones the lazy properties read.
         */
        fun getLaunchIntent(
            context: Context,
            custName:String,
            custNoList: ArrayList<String>,
            channel: String = GetCompanyPostList.CompanyChannelType.COMPANY_PAGE_FOLLOWED_COMPANY_LIST.value
        ): Intent {
            return Intent(context, CompanyPostListActivity::class.java).apply {
                putExtra(ARGS_CUST_NAME, custName)
                putStringArrayListExtra(ARGS_CUST_NO_LIST, custNoList)
                putExtra(ARGS_CHANNEL, channel)
            }
        }

        private const val FRAGMENT_CONTAINER = "COMPANY_POST_CONTAINER"
    }
}
