/*
 * Shows one company post in full. The launch intent carries the company name, post key and
 * channel. The injected presenter gets this activity as its view and is asked to load the post. It
 * then calls back into setIsLoadingView, renderErrorView or renderContent to switch between the
 * progress, retry and content panels. Toolbar, tag, attachment and photo taps are forwarded to the
 * presenter, and the presenter is torn down in onDestroy.
 */
package com.m104.presentation.feature.company_post.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityCompanyPostDetailBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostDetailResult
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.showOnly
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.company_post.common.CompanyPostPhotoAdapter
import com.m104.presentation.feature.company_post.detail.adapter.CompanyPostAttachmentAdapter
import com.m104.presentation.feature.company_post.list.adapter.CompanyPostListListener
import com.m104.presentation.util.utilities.TimeUtil
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.decoration.SpaceItemDecoration
import javax.inject.Inject

class CompanyPostDetailActivity : PresentationBaseActivity(), CompanyPostDetailContract.View, SinglePage {

    /**
     * Holds the layout inflated in onCreate. The binding getter unwraps it with !!, so it throws
     * if any view is touched before onCreate has run.
     */
    private var _binding: ActivityCompanyPostDetailBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: CompanyPostDetailPresenter

    /**
     * Read lazily from the launch intent. A missing extra becomes an empty string, which leaves
     * the toolbar title blank.
     */
    private val custName by lazy {
        intent.getStringExtra(ARGS_CUST_NAME).orEmpty()
    }

    private val postKey by lazy {
        intent.getStringExtra(ARGS_POST_KEY).orEmpty()
    }

    /**
     * Falls back to the COMPANY_POST_DETAIL channel value when the extra is absent or empty. For
     * example, an intent built with channel "" still loads under the detail channel.
     */
    private val channel by lazy {
        val channel = intent.getStringExtra(ARGS_CHANNEL).orEmpty()
        if (channel.isEmpty()) {
            GetCompanyPostList.CompanyChannelType.COMPANY_POST_DETAIL.value
        } else {
            channel
        }
    }

    /**
     * Order matters here. Injection must happen before the presenter is used, and the layout must
     * be set before initListener touches binding. setView must also come before viewReady and
     * load, so the presenter has a view to call back into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().newCompanyComponent().inject(this)
        _binding = ActivityCompanyPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        presenter.setView(this)
        presenter.viewReady()
        presenter.load(postKey, channel)
    }

    override val context: Context get() = this

    /**
     * Tells the presenter the view is gone, then lets it release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.viewDestroy()
        presenter.cleanup()
    }

    /**
     * Sets the toolbar title from the intent extra. Back closes the screen and share is handed to
     * the presenter.
     */
    private fun initListener() {
        binding.toolbarTitleTextView.text = custName
        binding.toolbarBackImageView.setOnClickListener {
            finish()
        }
        binding.toolbarShareImageView.setOnClickListener {
            presenter.onSharedClick()
        }
    }

    /**
     * The progress panel is shown, with the content and retry panels passed to showOnly as the
     * other two.
     */
    override fun setIsLoadingView() {
        binding.loadProgress.loadProgress.showOnly(
            binding.mainContentView,
            binding.loadRetry.loadRetry
        )
    }

    /**
     * Share is hidden because there is no post to share. The retry button reloads with the same
     * post key and channel, replacing any listener set by an earlier error.
     */
    override fun renderErrorView() {
        binding.toolbarShareImageView.gone()
        binding.loadRetry.loadRetry.showOnly(binding.mainContentView, binding.loadProgress.loadProgress)
        binding.loadRetry.retryMessage.setText(R.string.refreshing_the_page_to_make_the_company_post_appear)
        binding.loadRetry.btnRetry.setText(R.string.reload)
        binding.loadRetry.btnRetry.setOnClickListener {
            presenter.load(postKey, channel)
        }
    }

    /**
     * Brings share back and fills the content panel from the loaded data.
     */
    override fun renderContent(data: CompanyPostDetailResult.Data) {
        binding.toolbarShareImageView.visible()
        binding.mainContentView.showOnly(binding.loadRetry.loadRetry, binding.loadProgress.loadProgress)
        binding.companyIconImageView.loadLogo(data.companyLogo, data.companyName)
        // Only the first tag is shown. It is underlined and clickable only when it has a link: a
        // tag with an empty link shows plain text, and taps on it are ignored.
        if (data.tags.isNotEmpty()) {
            val tag = data.tags.first()
            val tagTitle = if (tag.link.isNotEmpty()) {
                val spannable = SpannableString(tag.title)
                spannable.setSpan(UnderlineSpan(), 0, tag.title.length, 0)
                spannable
            } else {
                tag.title
            }
            binding.companyTagTextView.visible()
            binding.companyTagTextView.text = tagTitle
            binding.companyTagTextView.setOnClickListener {
                if (tag.link.isNotEmpty()) {
                    presenter.onItemTagClicked(tag)
                }
            }
        } else {
            binding.companyTagTextView.gone()
        }
        binding.newsTitleTextView.text = data.title
        binding.newsContentTextView.text = data.content
        binding.updateDateTextView.text = TimeUtil.formatCompanyPostTime(data.createdAt)
        // The view counter is shown only when its display text is non-empty.
        if (data.viewDisplay.isNotEmpty()) {
            binding.exposureCountTextView.visible()
            binding.exposureCountTextView.text = data.viewDisplay
        } else {
            binding.exposureCountTextView.gone()
        }
        // Every file is listed as an attachment whose tap passes its URL to the presenter. The
        // flexbox manager lays the items out in rows that wrap, with a transparent divider between
        // them.
        val attachmentAdapter = CompanyPostAttachmentAdapter { attachment ->
            presenter.onAttachmentClick(attachment.fileUrl)
        }
        binding.newsAttachmentRecyclerView.run {
            isFocusable = false
            isFocusableInTouchMode = false
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                flexWrap = FlexWrap.WRAP
            }
            val divider = FlexboxItemDecoration(context).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_transparent_m))
            }
            addItemDecoration(divider)
            adapter = attachmentAdapter
        }
        attachmentAdapter.submitList(data.files)
        // Files that also have a preview image are shown a second time in a horizontal photo
        // strip. When none do, the strip is not set up at all.
        val imageAttachments = data.files.filter { it.hasPreviewImage() }
        if (imageAttachments.isNotEmpty()) {
            // Only photo taps reach the presenter. The tag, more and footer callbacks of the
            // shared list listener do nothing on this screen.
            val photoAdapter = CompanyPostPhotoAdapter(
                object : CompanyPostListListener {
                    override fun onItemTagClick(tag: CompanyPostTag) {
                    }

                    override fun onItemMoreClick(
                        position: Int,
                        data: CompanyPostListResult.Data
                    ) {
                    }

                    override fun onItemPhotoClick(position: Int, file: CompanyPostFile) {
                        presenter.onPhotoClick(file)
                    }

                    override fun onFooterClick() {
                    }
                },
                true
            )
            binding.newsPhotoRecyclerView.run {
                isFocusable = false
                isFocusableInTouchMode = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(
                    SpaceItemDecoration(
                        12.dpToPx(),
                        0
                    )
                )
                adapter = photoAdapter
            }
            photoAdapter.submitList(imageAttachments)
        }
    }

    companion object {
        private const val ARGS_CUST_NAME = "ARGS_CUST_NAME"
        private const val ARGS_POST_KEY = "ARGS_POST_KEY"
        private const val ARGS_CHANNEL = "ARGS_CHANNEL"

        /**
         * Builds the intent carrying the three extras that the lazy properties read back. An empty
         * post key is passed to load unchanged.
         */
        fun getLaunchIntent(context: Context, custName: String, postKey: String, channel: String): Intent {
            return Intent(context, CompanyPostDetailActivity::class.java).apply {
                putExtra(ARGS_CUST_NAME, custName)
                putExtra(ARGS_POST_KEY, postKey)
                putExtra(ARGS_CHANNEL, channel)
            }
        }
    }

}
