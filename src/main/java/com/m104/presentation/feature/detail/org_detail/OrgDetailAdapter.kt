/*
 * Builds and fills the parts of an organization detail page: a title box, a long scrolling content
 * section, and a bottom bar with follow and job buttons. User actions are handed to the presenter
 * and the page view. The host first calls the get…View methods, which inflate each part and tag
 * its root with an OrgDetailViewType. Later bind… calls re-bind that same root through data
 * binding and act only when the tag matches. The ScrollContent tag object is also shared state:
 * click listeners created at inflate time read the photo lists that bindScrollContentView writes
 * into it later. Scroll, fling and visibility callbacks drive exposure tracking for similar
 * companies and company posts.
 */
package com.m104.presentation.feature.detail.org_detail

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.customview.tooltip.ArrowDirection
import com.m104.presentation.customview.tooltip.SpotlightTooltip
import com.m104.presentation.customview.tooltip.SpotlightTooltipData
import com.m104.presentation.data.UserEvent
import com.m104.presentation.databinding.OrgDetailScrollContentBinding
import com.m104.presentation.databinding.OrgDetailTitleBoxBinding
import com.m104.presentation.databinding.ViewBottomBarCompanyDetailBinding
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.disableSelectionDrag
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.visible
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.adjustHeightByFontSize
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import com.m104.presentation.feature.company_detail.CompanyBrandAwardBadgeCallback
import com.m104.presentation.feature.company_detail.CompanyBrandAwardBadgeItem
import com.m104.presentation.feature.company_detail.CompanyDetailTagItem
import com.m104.presentation.feature.company_post.list.adapter.CompanyPostListAdapter
import com.m104.presentation.feature.company_post.list.adapter.CompanyPostListListener
import com.m104.presentation.feature.company_post.list.data.CompanyPostListDataItem
import com.m104.presentation.feature.detail.BannerLoadListener
import com.m104.presentation.feature.detail.DetailPictureModelItem
import com.m104.presentation.feature.detail.DetailWelfareTagItem
import com.m104.presentation.feature.detail.ViewDetailAdapter
import com.m104.presentation.feature.detail.viewmodel.AdTagViewModel
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.CompanyBrandAward
import com.m104.presentation.model.Photo
import com.m104.presentation.model.Tag
import com.m104.presentation.model.logtrace.FirebaseViewTraceData
import com.m104.presentation.model.org.TeamMemberModel
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.CustomNestedScrollView
import com.m104.presentation.view.decoration.SpaceItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.ArrayList
import java.util.Locale
import timber.log.Timber

/**
 * Org detail page adapter for org detail information
 */
class OrgDetailAdapter(private val context: Context,
                       private val view: OrgDetailPageContract.View,
                       val presenter: OrgDetailPagePresenter,
                       private val firebaseAnalytics: FirebaseAnalytics
): ViewDetailAdapter<GetCompanyDetailResult.Data>, IOrgDetailAdapter {

    companion object {
        private const val TAG_LOG = "OrgDetailAdapter"
        /**
         * Base height passed to adjustHeightByFontSize when sizing the horizontal company post
         * list in bindCompanyPostList. How it is scaled and which unit applies are decided by that
         * extension.
         */
        private const val COMPANY_POST_VIEW_HEIGHT = 420
    }

    /**
     * Set by bindSimilar and read by the similar list's click listener, which is created earlier
     * at inflate time. While it is null, taps on similar companies do nothing and the listener
     * returns false.
     */
    private var mSimilarCompanyListener: ((Any) -> Boolean)? = null

    /**
     * Lets checkCompanyPostViewVisibility track the post section's visibility only once per
     * adapter instance. It is set true the first time the list is seen and is never reset in this
     * class.
     */
    private var mIsCompanyPostViewViewed = false

    /**
     * Follow state that the bottom bar's left button reads to choose between unsave and save. It
     * starts false and changes only through bindSaveStatus, never from the click itself.
     */
    private var isSaved = false

    /**
     * The TitleBox tag set here is the marker that bindTitleBoxView checks before touching the
     * view, so any other root passed there is ignored.
     */
    override fun getTitleBoxView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Getting view component
        val bind = OrgDetailTitleBoxBinding.inflate(inflater, parent)
        // Set view type
        bind.root.tag = OrgDetailViewType.TitleBox
        return bind.root
    }

    /**
     * Wires every inner RecyclerView with its layout manager, decorations, an empty adapter and
     * click listeners before any data exists, so later binding only has to call updateDataSet. The
     * photo lists in the tag start empty and are read at click time. A tap that arrives before
     * data binding therefore finds an empty list and returns false.
     */
    override fun getScrollContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        val bind = DataBindingUtil.inflate<OrgDetailScrollContentBinding>(inflater, R.layout.org_detail_scroll_content, parent, true)
        // Set view type and tag
        val viewTag = OrgDetailViewType.ScrollContent(arrayListOf(), arrayListOf(), arrayListOf())
        // Layout managers and decorations are built with the application context rather than the
        // view's own context.
        val appContext = bind.root.context.applicationContext
        // Get view items
        val divider = ContextCompat.getDrawable(appContext, R.drawable.divider_transparent_l)
        // Expand listener
        bind.companyInfoExpand.setOnExpandListener {
            // Expanding a section only logs an analytics click; the expand behaviour itself
            // belongs to the expand view. onDestroyView removes these listeners again.
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageCompanyIntroViewAll)
        }
        bind.companyProductExpand.setOnExpandListener {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageMainProductsViewAll)
        }
        bind.companyHistoryExpand.setOnExpandListener {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageDevelopmentHistoryViewAll)
        }
        // The nested lists are made non-focusable, so they cannot take focus away from the outer
        // page while they are laid out.
        bind.orgTags.setFocusable(false)
        bind.orgTags.setFocusableInTouchMode(false)
        // A flexbox layout lets the mixed award badges, ad tags and hashtags wrap onto as many
        // rows as needed.
        bind.orgTags.layoutManager = FlexibleFlexboxLayoutManager(appContext)
        // BOTH orientation applies the divider drawable between items in a row and also between
        // wrapped rows.
        val divider0 = FlexboxItemDecoration(appContext).apply {
            setOrientation(FlexboxItemDecoration.BOTH)
        }
        // getDrawable may return null; when it does, the tag list gets no spacing decoration at
        // all.
        divider?.let {
            divider0.setDrawable(it)
            bind.orgTags.addItemDecoration(divider0)
        }
        bind.orgTags.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
            // Only AdTagViewModel taps are handled here: the ad click is logged first and then the
            // ad is opened, and returning true consumes the tap. Every other item type falls
            // through to false.
            addListener(FlexibleAdapter.OnItemClickListener { view, position ->
                val item = getItem(position) ?: return@OnItemClickListener false
                when(item) {
                    is AdTagViewModel -> {
                        val adModel = item.adModel
                        presenter.logAdClick(adModel)
                        presenter.openAd(adModel)
                        return@OnItemClickListener true
                    }
                }
                false
            })
        }
        bind.productPhotos.setFocusable(false)
        bind.productPhotos.setFocusableInTouchMode(false)
        // Horizontal strip of product photos with 12dp between items and no vertical spacing.
        bind.productPhotos.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL,false)
        bind.productPhotos.addItemDecoration(SpaceItemDecoration(12.dpToPx(), 0))
        bind.productPhotos.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
            // The adapter position indexes productPhotoList directly, because
            // bindScrollContentView builds the adapter items from the same photos in the same
            // order. For example, a tap at position 2 opens the third photo.
            addListener(FlexibleAdapter.OnItemClickListener { view, position ->
                if (viewTag.productPhotoList.isNotEmpty()) {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageOpenMainProductImage)
                    presenter.openPhoto(viewTag.productPhotoList, position)
                    return@OnItemClickListener true
                }
                false
            })
        }
        bind.envPhotos.setFocusable(false)
        bind.envPhotos.setFocusableInTouchMode(false)
        bind.envPhotos.layoutManager = LinearLayoutManager(appContext, RecyclerView.HORIZONTAL,false)
        bind.envPhotos.addItemDecoration(SpaceItemDecoration(12.dpToPx(), 0))
        bind.envPhotos.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
            // Same pattern as product photos: the tapped position indexes envPhotoList, which
            // bindScrollContentView fills in the same order as the adapter items.
            addListener(FlexibleAdapter.OnItemClickListener { view, position ->
                if (viewTag.envPhotoList.isNotEmpty()) {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageOpenCompanyEnvironmentPhotos)
                    presenter.openPhoto(viewTag.envPhotoList, position)
                    return@OnItemClickListener true
                }
                false
            })
        }
        bind.envBannerPhotos.setFocusable(false)
        bind.envBannerPhotos.setFocusableInTouchMode(false)
        bind.envBannerPhotos.layoutManager = LinearLayoutManager(appContext, RecyclerView.HORIZONTAL,false)
        bind.envBannerPhotos.addItemDecoration(SpaceItemDecoration(12.dpToPx(), 0))
        bind.envBannerPhotos.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
            // Each banner entry is a pair whose Boolean picks the analytics value: true logs the
            // right-image value and false logs the large-image value. The pairs are then stripped
            // down to plain photos so openPhoto receives indices that line up with the adapter.
            // For example, with both banners the list is (false, content), (true, right); tapping
            // position 1 logs the right-image value and opens index 1.
            addListener(FlexibleAdapter.OnItemClickListener { view, position ->
                if (viewTag.envBannerPhotoList.isNotEmpty()) {
                    val bannerType = viewTag.envBannerPhotoList[position].first
                    if (bannerType) {
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageOpenCompanyImageRight)
                    } else {
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageOpenCompanyImageLarge)
                    }
                    presenter.openPhoto(ArrayList(viewTag.envBannerPhotoList.map { it.second }), position)
                    return@OnItemClickListener true
                }
                false
            })
        }
        bind.orgLegalWelfareTags.setFocusable(false)
        bind.orgLegalWelfareTags.setFocusableInTouchMode(false)
        // Legal welfare tags flow left to right and wrap onto new rows when a row is full.
        val legalTagLayoutManager = FlexibleFlexboxLayoutManager(appContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        bind.orgLegalWelfareTags.layoutManager = legalTagLayoutManager
        bind.orgLegalWelfareTags.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
        bind.orgWelfareTags.setFocusable(false)
        bind.orgWelfareTags.setFocusableInTouchMode(false)
        val welfareLayoutManager = FlexibleFlexboxLayoutManager(appContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        bind.orgWelfareTags.layoutManager = welfareLayoutManager
        bind.orgWelfareTags.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
        bind.orgRoadMap.setFocusable(false)
        bind.orgRoadMap.setFocusableInTouchMode(false)
        bind.orgRoadMap.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL,false)
        // Vertical timeline list with 16dp spacing between entries.
        bind.orgRoadMap.addItemDecoration(SpaceItemDecoration(16.dpToPx(), RecyclerView.VERTICAL))
        bind.orgRoadMap.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
        bind.orgLatestNews.setFocusable(false)
        bind.orgLatestNews.setFocusableInTouchMode(false)
        bind.orgLatestNews.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL,false)
        bind.orgLatestNews.addItemDecoration(SpaceItemDecoration(16.dpToPx(), RecyclerView.VERTICAL))
        // Always returns false because each news item handles its own taps through a gesture
        // detector set up in LatestNewsItemViewModel.
        bind.orgLatestNews.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
            addListener(FlexibleAdapter.OnItemClickListener { view, position ->
                return@OnItemClickListener false
            })
        }
        bind.similarList.setFocusable(false)
        bind.similarList.setFocusableInTouchMode(false)
        bind.similarList.layoutManager = LinearLayoutManager(appContext)
        bind.similarList.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
            // Forwards the model of a tapped CompanySearchResultModelItem to the listener stored
            // by bindSimilar. The listener's Boolean result is ignored and the tap is never
            // consumed here.
            addListener(FlexibleAdapter.OnItemClickListener { view, position ->
                mSimilarCompanyListener?.let { listener ->
                    val item = getItem(position) ?: return@OnItemClickListener false
                    when(item) {
                        is CompanySearchResultModelItem -> {
                            listener.invoke(item.getModel())
                        }
                    }
                }
                false
            })
        }
        // Set view type
        bind.root.tag = viewTag
        return bind.root
    }

    override fun getBottomBarView(inflater: LayoutInflater, parent: ViewGroup): View {
        val bind = ViewBottomBarCompanyDetailBinding.inflate(inflater, parent, true)
        // The switcher is advanced immediately, before the presenter answers. The lambda handed to
        // the presenter steps it back, and when that lambda runs is up to the presenter. isSaved
        // is not flipped here, so the next tap only chooses unsave after bindSaveStatus has
        // reported the new state.
        bind.bottomButtonLeftContainer.setOnClickListener {
            if (isSaved) {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, FADef.Value.AlreadyFocusCompany, FADef.Version.V2, FADef.Prefix.OrgDetail)
                bind.followedCompanySwitcher.showNext()
                presenter.unSaveThisCompany {
                    bind.followedCompanySwitcher.showPrevious()
                }
            } else {
                FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, FADef.Value.FocusCompany, FADef.Version.V2, FADef.Prefix.OrgDetail)
                bind.followedCompanySwitcher.showNext()
                presenter.saveThisCompany {
                    // Roll back the switcher
                    bind.followedCompanySwitcher.showPrevious()
                }
            }
        }
        bind.bottomButtonRight.setOnClickListener {
            // The presenter handles the job list navigation first, and the analytics click is
            // logged afterwards.
            presenter.onOrgJobClick()
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageViewJobOpportunities)
        }
        // Initial unfollowed look with the add icon on the left. bindBottomBarView later replaces
        // the text and icon according to data.isSaved.
        bind.bottomButtonLeft.apply {
            setText(R.string.tab_title_follow)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_pumpkin, 0, 0, 0)
        }
        bind.bottomButtonRight.setText(R.string.btn_check_org_job_count)
        // Set view type
        bind.root.tag = OrgDetailViewType.BottomBar
        return bind.root
    }

    /**
     * Runs only when a fling ends. For scroll content, similar companies are tracked whenever any
     * part of their list is on screen. For any other non-null content, they are tracked only when
     * the page cannot scroll further down. This can call trackSimilarCompany on every fling end,
     * so any de-duplication is left to the presenter.
     */
    override fun onViewFling(scrollView: CustomNestedScrollView, isStarted: Boolean, floatingTitleBoxView: View?, staticTitleBoxView: View?, contentView: View?, bottomView: View?) {
        // Track the similar companies when they are visible or the scrollView reaches the bottom
        if (!isStarted) {
            contentView?.let {
                // ScrollContent
                if (it.tag is OrgDetailViewType.ScrollContent) {
                    // For a layout root that already has a binding, DataBindingUtil.bind returns
                    // that existing binding. Every method here therefore works on the same views
                    // that getScrollContentView configured.
                    val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(it)
                    bind?.let {
                        // getHitRect fills the scroll view's bounds in its parent's coordinates.
                        // getLocalVisibleRect then overwrites the rect with the list's visible
                        // part and returns true only if some of the list is on screen.
                        val scrollBounds = Rect()
                        scrollView.getHitRect(scrollBounds)
                        if (bind.similarList.getLocalVisibleRect(scrollBounds)) {
                            Timber.w("%s > SimilarCompanyVisible", TAG_LOG)
                            presenter.trackSimilarCompany()
                        }
                    }
                } else if (!scrollView.canScrollVertically(1)) {
                    Timber.w("%s > END of scrollview", TAG_LOG)
                    presenter.trackSimilarCompany()
                }
            }
        }
    }

    /**
     * Every scroll step checks whether the company post list has come into view; the once-only
     * flag keeps this cheap after the first hit.
     */
    override fun onViewScroll(scrollView: CustomNestedScrollView, contentView: View?) {
        checkCompanyPostViewVisibility(scrollView, contentView)
    }

    override fun getDefaultTitle() = context.getString(R.string.title_org_profile)

    override fun getCollapsedTitle(data: GetCompanyDetailResult.Data): String {
        // The collapsed toolbar shows the company name, while getDefaultTitle supplies the generic
        // page title.
        return data.name
    }

    /**
     * Only stores the state and refreshes the options menu. The bottom bar's text and icon are not
     * redrawn here; bindBottomBarView does that from data.isSaved.
     */
    override fun bindSaveStatus(isSaved: Boolean) {
        this.isSaved = isSaved
        presenter.invalidateOptionMenu()
    }

    override fun bindTitleBoxView(view: View, data: GetCompanyDetailResult.Data) {
        val context = view.context
        // TitleBox is a data object, so this equality check matches only roots tagged by
        // getTitleBoxView.
        if(view.tag == OrgDetailViewType.TitleBox) {
            val bind = OrgDetailTitleBoxBinding.bind(view)
            val name = data.name

            bind.titleBoxTitle.text = name
            // Use a smaller text size for long names
            if (name.length > 46) {
                // Names longer than 46 characters get 14sp and all others get 16sp. For example, a
                // 47-character name is drawn at 14sp and a 46-character name at 16sp.
                bind.titleBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            } else {
                bind.titleBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }
            // Joins the capital text and the employee count text as "capital | employees",
            // formatted with a fixed Taiwan locale.
            bind.orgSummary.text = String.format(Locale.TAIWAN,"%s | %s", context.getString(R.string.capital_amount_num, data.capital), context.getString(R.string.employee_count_num, data.employeeNum))
            bind.orgIndustry.text = data.indCatDesc
            bind.orgIcon.loadLogo(data.logo, name)
            // All three title box texts can be selected so the user can copy them.
            bind.titleBoxTitle.setTextIsSelectable(true)
            bind.orgSummary.setTextIsSelectable(true)
            bind.orgIndustry.setTextIsSelectable(true)
        }
    }

    /**
     * Recreated on every bindScrollContentView call, so its single-tap handler always uses the
     * latest data's coordinates and address.
     */
    private var mDetectorJobAddress: GestureDetector? = null


    /**
     * Fills the scroll content section by section. Each section's visibility flag on the binding
     * follows from whether its data is empty. Lists are refreshed through the adapters created at
     * inflate time, and complex blocks are handed to the page view's render methods. Photo lists
     * are copied into the view tag so the earlier click listeners can resolve positions. Sections
     * with empty data are only hidden, so their adapters may keep items from an earlier bind.
     */
    override fun bindScrollContentView(view: View, data: GetCompanyDetailResult.Data) {
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val viewTag = view.tag as OrgDetailViewType.ScrollContent
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                // Exposure tracking is registered again on each bind, with the same views every
                // time.
                bindExposureTracker(it)
                // Opens a map by coordinates and company name only when both lat and lon are
                // non-empty; otherwise it falls back to the plain address text.
                bind.orgAddressHolder.setOnClickListener {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageCompanyAddress)
                    if (!TextUtils.isEmpty(data.lat) && !TextUtils.isEmpty(data.lon)) {
                        presenter.openLocation(data.lat, data.lon, data.name)
                    } else {
                        presenter.openLocation(data.address)
                    }
                }
                // The address text uses a gesture detector instead of a click listener. Single
                // taps open the location like the holder does, and long presses are passed on to
                // performLongClick so the text's own long-click behaviour still runs.
                mDetectorJobAddress = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onLongPress(e: MotionEvent) {
                        bind.orgAddressText.performLongClick()
                    }
                }).apply {
                    setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                        // A single tap is confirmed only after the double-tap timeout, so a double
                        // tap does not open the location. Every callback returns false and
                        // consumes nothing.
                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageCompanyAddress)
                            if (!TextUtils.isEmpty(data.lat) && !TextUtils.isEmpty(data.lon)) {
                                presenter.openLocation(data.lat, data.lon, data.name)
                            } else {
                                presenter.openLocation(data.address)
                            }
                            return false
                        }

                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                            return false
                        }
                    })
                }
                // Each touch event is fed to the detector, and the listener returns false so the
                // TextView still processes the event itself.
                bind.orgAddressText.setOnTouchListener { v, event ->
                    if (event != null) {
                        mDetectorJobAddress?.onTouchEvent(event)
                    }
                    return@setOnTouchListener false
                }
                // The location section is visible only when the address is non-empty. The address
                // goes both into the binding variable and straight into orgAddressText.
                bind.orgLocationVisibility = !TextUtils.isEmpty(data.address)
                bind.orgLocationText = data.address
                bind.orgAddressText.text = data.address
                // Items are added in display order: award badges first, then tag ads, then
                // hashtags.
                val listItem = mutableListOf<IFlexible<*>>()
                // brand award badges
                data.brandAwardBadges.forEach { award: CompanyBrandAward ->
                    val callback = object : CompanyBrandAwardBadgeCallback {
                        override fun onClick() {
                            // The analytics value is a string resource with the award title filled
                            // in, so each badge logs its own value before the presenter opens the
                            // award.
                            val logValue = context.getString(R.string.company_brand_award_tag_log_value, award.title)
                            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, logValue, FADef.Version.V2, FADef.Prefix.OrgDetail)
                            presenter.onClickCompanyAward(award)
                        }
                    }
                    listItem.add(CompanyBrandAwardBadgeItem(award, callback))
                }
                // tag ads
                data.tagAd?.let {
                    it.adList.forEach {
                        listItem.add(AdTagViewModel(it))
                    }
                }
                // Tags
                if (data.hashTag.isNotEmpty()) {
                    data.hashTag.forEach {
                        listItem.add(CompanyDetailTagItem(it))
                    }
                }
                // With no badges, ads or hashtags the section is only hidden and the adapter keeps
                // whatever it showed before.
                if (listItem.isNotEmpty()) {
                    (bind.orgTags.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(listItem)
                    bind.orgTagVisibility = true
                } else {
                    bind.orgTagVisibility = false
                }
                // Empty industry text is both cleared and hidden, so an old value cannot remain
                // visible.
                if (!TextUtils.isEmpty(data.indCat)) {
                    bind.orgIndText = data.indCat
                    bind.orgIndVisibility = true
                } else {
                    bind.orgIndText = ""
                    bind.orgIndVisibility = false
                }
                if (!TextUtils.isEmpty(data.contactWindow)) {
                    bind.orgContactText = data.contactWindow
                    bind.orgContactVisibility = true
                } else {
                    bind.orgContactText = ""
                    bind.orgContactVisibility = false
                }
                // A non-empty contactPhone list becomes a newline-joined spannable of links, and
                // LinkMovementMethod makes those link spans respond to taps, which open the uri
                // through the presenter. If the list is empty, the plain contactPhoneStr is shown
                // without links. If both are empty, the row is hidden.
                if (data.contactPhone.isNotEmpty()) {
                    bind.contactPhoneVisibility = true
                    bind.contactPhone.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                    bind.contactPhone.jobDataPieceContent.text = ViewHelper.transformLinkSpannable(data.contactPhone, "\n", ForegroundColorSpan(bind.contactPhone.jobDataPieceContent.context.takeColor(R.color.primary_gray))) {
                        presenter.openUrl(it.uri)
                    }
                    bind.contactPhone.jobDataPieceContent.setLinkTextColor(ContextCompat.getColor(bind.contactPhone.jobDataPieceContent.context, R.color.link_blue))
                } else if (!TextUtils.isEmpty(data.contactPhoneStr)) {
                    bind.contactPhoneVisibility = true
                    bind.contactPhone.jobDataPieceContent.text = data.contactPhoneStr
                } else {
                    bind.contactPhoneVisibility =false
                }
                // Same three-way choice as the phone row: linked fax entries first, then plain
                // contactFaxStr, otherwise hidden.
                if (data.contactFax.isNotEmpty()) {
                    bind.contactFaxVisibility = true
                    bind.contactFax.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                    bind.contactFax.jobDataPieceContent.text = ViewHelper.transformLinkSpannable(data.contactFax, "\n", ForegroundColorSpan(bind.contactFax.jobDataPieceContent.context.takeColor(R.color.primary_gray))) {
                        presenter.openUrl(it.uri)
                    }
                    bind.contactFax.jobDataPieceContent.setLinkTextColor(ContextCompat.getColor(bind.contactFax.jobDataPieceContent.context, R.color.link_blue))
                } else if (!TextUtils.isEmpty(data.contactFaxStr)) {
                    bind.contactFaxVisibility = true
                    bind.contactFax.jobDataPieceContent.text = data.contactFaxStr
                } else {
                    bind.contactFaxVisibility =false
                }
                // Links are joined one per line into the orgUrlText spannable, while the movement
                // method and link colour are applied to orgOfficialUrl's content view. A tap with
                // a null link or a null uri does nothing.
                if (data.link.isNotEmpty()) {
                    bind.orgUrlVisibility = true
                    bind.orgUrlText = ViewHelper.transformTagSpannable(data.link, "\n", ForegroundColorSpan(context.takeColor(R.color.primary_gray))) {
                        it?.let { link ->
                            link.uri?.let { uri ->
                                presenter.openUrl(uri)
                            }
                        }
                    }
                    bind.orgOfficialUrl.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                    bind.orgOfficialUrl.jobDataPieceContent.setLinkTextColor(ContextCompat.getColor(bind.orgOfficialUrl.jobDataPieceContent.context, R.color.link_blue))
                } else {
                    bind.orgUrlVisibility = false
                }
                // Related links are joined on one line with " | " between them. Every tap logs an
                // analytics click before the null checks, so a link without a uri is still logged.
                if (data.relatedLinkList.isNotEmpty()) {
                    bind.orgLinksVisibility = true
                    bind.orgLinksText = ViewHelper.transformTagSpannable(data.relatedLinkList, " | ", ForegroundColorSpan(context.takeColor(R.color.primary_gray))) {
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageRelatedLinks)
                        it?.let { link ->
                            link.uri?.let { uri ->
                                presenter.openUrl(uri)
                            }
                        }
                    }
                    bind.orgOtherLinks.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                    bind.orgOtherLinks.jobDataPieceContent.setLinkTextColor(ContextCompat.getColor(bind.orgOtherLinks.jobDataPieceContent.context, R.color.link_blue))
                } else {
                    bind.orgLinksVisibility = false
                }
                // Drawing the social links is left to the page view; this adapter only decides
                // whether the block is visible.
                if (data.socialLinkList.isNotEmpty()) {
                    bind.socialLinksVisibility = true
                    this.view.renderSocialLinkView(bind.socialLinksBlock, data.socialLinkList)
                } else {
                    bind.socialLinksVisibility = false
                }

                // Old rows are removed first, so binding again does not stack duplicate award rows
                // under earlier ones.
                bind.viewCompanyBrandAwardHistory.root.enableUse(data.brandAwardHistory.isNotEmpty())
                bind.viewCompanyBrandAwardHistory.companyBrandAwardHistoryLinearLayout.removeAllViews()
                data.brandAwardHistory.forEach { award ->
                    val textView = TextView(context).apply {
                        setTextColor(ContextCompat.getColor(context, R.color.golden_brown))
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(context, R.drawable.company_brand_award_small_icon),
                            null, null, null
                        )
                        compoundDrawablePadding = 4.dpToPx()
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 4.dpToPx(), 0, 0)
                        }
                        text = award.title
                        setOnClickListener {
                            val logValue = context.getString(R.string.company_brand_award_log_value, award.title)
                            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, logValue, FADef.Version.V2, FADef.Prefix.OrgDetail)
                            presenter.onClickCompanyAward(award)
                        }
                    }
                    bind.viewCompanyBrandAwardHistory.companyBrandAwardHistoryLinearLayout.addView(textView)
                }

                // Org Description
                var detailHolderVisibility = true
                // The description holder is shown when any one of profile, management or brand
                // video URL is non-empty, and hidden only when all three are empty.
                if (data.profile.isNotEmpty() || data.management.isNotEmpty() || data.brandVideoUrl.isNotEmpty()) {
                    detailHolderVisibility = true
                    // if there is Corporate Video URL
                    if (data.brandVideoUrl.isNotEmpty()) {
                        bind.brandVideoBlock.root.visible()
                        // Extend the collapsed height by the measured height of the video block
                        bind.companyInfoExpand.post {
                            bind.companyInfoExpand.initialHeight = bind.companyInfoExpand.initialHeight + bind.brandVideoBlock.root.measuredHeight
                        }
                        this.view.renderBrandVideoView(bind.brandVideoBlock, data.brandVideoUrl)
                    } else {
                        bind.brandVideoBlock.root.gone()
                    }
                    // The profile view is switched with enableUse according to whether profile
                    // text exists. Selection drag is disabled on it, as on the product and welfare
                    // texts.
                    bind.companyDescriptionTextView.enableUse(data.profile.isNotEmpty())
                    bind.companyDescriptionTextView.disableSelectionDrag()
                    bind.companyDescriptionTextView.text = data.profile
                    if (!TextUtils.isEmpty(data.management)) {
                        bind.orgManagementVisibility = true
                        bind.orgManagementText = data.management
                    } else {
                        bind.orgManagementVisibility = false
                    }
                } else {
                    detailHolderVisibility = false
                }
                bind.orgDetailHolderVisibility = detailHolderVisibility

                // The product holder is hidden only when both the product text and the product
                // photos are empty. Either one alone keeps it shown.
                if (TextUtils.isEmpty(data.product) && data.productPhoto.isEmpty()) {
                    bind.orgProductHolderVisibility = false
                } else {
                    bind.orgProductHolderVisibility = true
                    bind.companyProductExpand.enableUse(data.product.isNotEmpty())
                    bind.companyProductTextView.disableSelectionDrag()
                    bind.companyProductTextView.text = data.product
                    if (data.productPhoto.isNotEmpty()) {
                        // The list is copied into the tag for the click listener. Each item is
                        // numbered from 1 out of the total; for example, three photos give 1/3,
                        // 2/3 and 3/3.
                        viewTag.productPhotoList = ArrayList(data.productPhoto)
                        bind.orgProductPhotoVisibility = true
                        val total = data.productPhoto.size
                        val items = data.productPhoto.mapIndexed { idx, photo ->
                            DetailPictureModelItem(photo.photoUri, idx + 1, total)
                        }
                        (bind.productPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(items)
                    } else {
                        bind.orgProductPhotoVisibility = false
                    }
                }
                // Commonly used tools
                if (data.commonlyToolList.isNotEmpty()) {
                    bind.commonlyToolsVisibility = true
                    this.view.renderCommonlyToolView(bind.commonlyToolsBlock, data.commonlyToolList)
                } else {
                    bind.commonlyToolsVisibility = false
                }

                // The environment holder shows when the content banner has a photo uri, the right
                // banner has one, or environment photos exist.
                if ((data.contentBanner != null && !TextUtils.isEmpty(data.contentBanner.photoUri)) || (data.rightBanner != null && !TextUtils.isEmpty(data.rightBanner.photoUri)) || data.envPhoto.isNotEmpty()
                    ) {
                    bind.orgEnvPhotoHolderVisibility = true

                    // Without environment photos the plain title is used. With five photos, for
                    // example, the count variant is filled with 5.
                    bind.orgEnvPhotoTitleText = if (data.envPhoto.isEmpty()) {
                        context.getString(R.string.title_job_env_photo)
                    } else {
                        context.getString(R.string.title_job_env_photo_count, data.envPhoto.size)
                    }

                    if (data.envPhoto.isNotEmpty()) {
                        viewTag.envPhotoList = ArrayList(data.envPhoto)
                        bind.orgEnvPhotoVisibility = true
                        val total = data.envPhoto.size
                        val items = data.envPhoto.mapIndexed { idx, photo ->
                            DetailPictureModelItem(photo.photoUri, idx + 1, total)
                        }
                        (bind.envPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(items)
                    } else {
                        bind.orgEnvPhotoVisibility = false
                    }

                    val contentBanner = data.contentBanner
                    val rightBanner = data.rightBanner

                    // When both banner objects exist and both have uris, the two are shown side by
                    // side at non-full width: content first flagged false, right second flagged
                    // true. If either uri is empty, the branches below handle the remaining
                    // banner, or turn the banner flags off.
                    if (contentBanner != null && rightBanner != null && !TextUtils.isEmpty(contentBanner.photoUri) && !TextUtils.isEmpty(rightBanner.photoUri)) {
                        if (!TextUtils.isEmpty(contentBanner.photoUri) && !TextUtils.isEmpty(rightBanner.photoUri)) {
                            bind.orgEnvBannerPhotoVisibility = true
                            viewTag.envBannerPhotoList = listOf(Pair(false, contentBanner), Pair(true, rightBanner))
                            val newEnvs = ArrayList(viewTag.envBannerPhotoList.map { it.second })
                            (bind.envBannerPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(transFormEnvPhotoViewModel(newEnvs, false))
                        }
                    } else if (contentBanner != null && !TextUtils.isEmpty(contentBanner.photoUri)) {
                        bind.orgEnvBannerPhotoVisibility = true
                        viewTag.envBannerPhotoList = listOf(Pair(false, contentBanner))
                        val newEnvs = ArrayList(viewTag.envBannerPhotoList.map { it.second })
                        (bind.envBannerPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(transFormEnvPhotoViewModel(newEnvs, true))
                    } else if (rightBanner != null && !TextUtils.isEmpty(rightBanner.photoUri)) {
                        bind.orgEnvBannerPhotoVisibility = true
                        viewTag.envBannerPhotoList = listOf(Pair(true, rightBanner))
                        val newEnvs = ArrayList(viewTag.envBannerPhotoList.map { it.second })
                        (bind.envBannerPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(transFormEnvPhotoViewModel(newEnvs, false))
                    } else {
                        // No usable banner: both banner flags are turned off.
                        bind.orgEnvBannerVisibility = false
                        bind.orgEnvBannerPhotoVisibility = false
                    }
                } else {
                    bind.orgEnvPhotoHolderVisibility = false
                }

                var welfareHolderVisibility = true
                // The welfare holder is always shown; the checks below only switch its inner
                // parts.
                bind.orgWelfareHolderVisibility = welfareHolderVisibility

                // Legal welfare tags each become a DetailWelfareTagItem, and the list is handed
                // over as a read-only copy.
                if (data.legalWelfareTag.isNotEmpty()) {
                    bind.orgLegalWelfareTagVisibility = true
                    val subItems = arrayListOf<DetailWelfareTagItem>()
                    data.legalWelfareTag.forEach {
                        subItems.add(DetailWelfareTagItem(it))
                    }
                    (bind.orgLegalWelfareTags.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(subItems.toList())
                } else {
                    bind.orgLegalWelfareTagVisibility = false
                }

                if (data.welfareTag.isNotEmpty()) {
                    bind.orgWelfareTagVisibility = true
                    val subItems = arrayListOf<DetailWelfareTagItem>()
                    data.welfareTag.forEach {
                        subItems.add(DetailWelfareTagItem(it))
                    }
                    (bind.orgWelfareTags.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(subItems.toList())
                } else {
                    bind.orgWelfareTagVisibility = false
                }

                bind.companyWelfareTextView.enableUse(data.welfare.isNotEmpty())
                bind.companyWelfareTextView.disableSelectionDrag()
                bind.companyWelfareTextView.text = data.welfare

                // Four cases. No legal tags and no welfare tags or text: the "not provided"
                // message is shown. No legal tags but something else present: the welfare tag
                // title is hidden. Legal tags but nothing else: the welfare text view is hidden.
                // Legal tags plus other welfare: the title is shown. For example, legal tags with
                // an empty welfare text and no welfare tags hide the text view.
                when {
                    data.legalWelfareTag.isEmpty() -> {
                        when {
                            data.welfareTag.isEmpty() && TextUtils.isEmpty(data.welfare) -> {
                                bind.companyWelfareTextView.visible()
                                bind.companyWelfareTextView.text = context.getString(R.string.welfare_not_provided)
                            }
                            else -> {
                                bind.orgWelfareTagTitleVisibility = false
                            }
                        }
                    }
                    else -> {
                        when {
                            data.welfareTag.isEmpty() && TextUtils.isEmpty(data.welfare) -> {
                                bind.companyWelfareTextView.gone()
                            }
                            else -> {
                                bind.orgWelfareTagTitleVisibility = true
                            }
                        }
                    }
                }


                // Road map list
                var isRoadMapHolderVisible = false
                // Road map entries become timeline rows. An empty road map leaves the holder
                // hidden.
                if (data.roadMap.isNotEmpty()) {
                    isRoadMapHolderVisible = true

                    val subItems = arrayListOf<IFlexible<*>>()
                    data.roadMap.forEach {
                        subItems.add(RoadMapViewModelItem(it))
                    }
                    (bind.orgRoadMap.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(subItems)
                }
                bind.orgRoadMapHolderVisibility = isRoadMapHolderVisible

                // JobSearch Q&A
                if (data.jobSearchQAndAList.isNotEmpty()) {
                    bind.jobSearchQAndAVisibility = true
                    this.view.renderJobSearchQAndAView(bind.jobSearchQAndABlock, data.jobSearchQAndAList)
                } else {
                    bind.jobSearchQAndAVisibility = false
                }

                // Team member list
                if (data.teamMemberList.isNotEmpty()) {
                    bind.teamMemberVisibility = true
                    this.view.renderTeamMemberView(bind.teamMemberBlock, data.teamMemberList)
                }
                else {
                    bind.teamMemberVisibility = false
                }

                // Latest News
                if (data.newsList.isNotEmpty()) {
                    bind.orgLatestNewsHolderVisibility = true
                    val subItems = arrayListOf<IFlexible<*>>()
                    data.newsList.forEach {
                        // Each news item receives a callback that opens its url, with a null url
                        // replaced by an empty string.
                        subItems.add(LatestNewsItemViewModel(it, callback = { url, _ ->
                            presenter.openUrl(url ?: "")
                        }))
                    }
                    (bind.orgLatestNews.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(subItems)
                } else {
                    bind.orgLatestNewsHolderVisibility = false
                }
            }
        }
    }


    /**
     * An empty list hides the section. Otherwise a new CompanyPostListAdapter is created on every
     * call and kept in companyPostListAdapter, so later read marks notify the adapter that is
     * currently showing. This method only ever shows the "more" button; it never hides it.
     */
    override fun bindCompanyPostList(view: View, companyName: String, orgNo: String, list: List<CompanyPostListResult.Data>, hasMorePage: Boolean) {
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                if (list.isEmpty()) {
                    bind.companyPostVisibility = false
                } else {
                    bind.companyPostVisibility = true
                    if (hasMorePage) {
                        bind.companyPostMore.visible()
                        bind.companyPostMore.setOnClickListener {
                            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, FADef.Value.OrgDetailViewMoreCompanyPostListTypeBottom, FADef.Version.V2, FADef.Prefix.OrgDetail)
                            presenter.onClickCompanyPostMore(companyName, arrayListOf(orgNo))
                        }
                    }

                    companyPostListAdapter = CompanyPostListAdapter(0, false, true, object : CompanyPostListListener {
                        override fun onItemMoreClick(position: Int, data: CompanyPostListResult.Data) {
                            // The item is marked read and redrawn before the post detail opens.
                            markCompanyPostItemBrowse(position, data)
                            presenter.openCompanyPostDetail(companyName, data.postKey, data.channel)
                        }

                        override fun onItemTagClick(tag: CompanyPostTag) {
                            presenter.onCompanyPostItemTagClicked(tag)
                        }

                        override fun onItemPhotoClick(position: Int, file: CompanyPostFile) {
                            presenter.onCompanyPostItemPhotoClicked(position, file)
                        }

                        override fun onFooterClick() {
                            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, FADef.Value.OrgDetailViewMoreCompanyPostListTypeRight, FADef.Version.V2, FADef.Prefix.OrgDetail)
                            presenter.onClickCompanyPostMore(companyName, arrayListOf(orgNo))
                        }
                    })
                    // Footer rows use a dedicated "get more" layout.
                    companyPostListAdapter!!.setFooterViewRes(R.layout.layout_company_post_footer_get_more)

                    if (bind.companyPostRecyclerView.itemDecorationCount == 0) {
                        bind.companyPostRecyclerView.addItemDecoration(
                            SpaceItemDecoration(
                                bind.companyPostRecyclerView.resources.getDimension(R.dimen.dimen_12dp)
                                    .toInt(), RecyclerView.HORIZONTAL
                            )
                        )
                        // Visible posts are tracked each time horizontal scrolling comes to
                        // rest, not during the movement. The decoration and this listener are
                        // added once, so a later call does not widen the gaps or track twice.
                        bind.companyPostRecyclerView.addOnScrollListener(object :
                            RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    checkAndTrackCompanyPost(recyclerView)
                                }
                            }
                        })
                    }
                    val layoutManager = LinearLayoutManager(
                        bind.companyPostRecyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    // The list height starts from the fixed base constant and is scaled by the
                    // extension, so larger font sizes get a taller strip.
                    bind.companyPostRecyclerView.apply {
                        this.layoutParams.let {
                            it.height = bind.companyPostRecyclerView.adjustHeightByFontSize(
                                COMPANY_POST_VIEW_HEIGHT)
                        }
                    }

                    bind.companyPostRecyclerView.layoutManager = layoutManager
                    bind.companyPostRecyclerView.adapter = companyPostListAdapter

                    // The footer reuses the first post's company name and logo, and falls back to
                    // empty strings if the first post lacks them.
                    val mockCompanyName =
                        list.firstOrNull()?.companyName.orEmpty()
                    val mockCompanyLogo =
                        list.firstOrNull()?.companyLogo.orEmpty()
                    val listData = list.map {
                        CompanyPostListDataItem.Content(it)
                    }
                    // A footer is appended only when more pages exist. For example, five posts
                    // with more pages give six items, the last one a Footer; without more pages
                    // the list holds just the five Content items.
                    val finalList =
                        if (hasMorePage)
                            listData + listOf(
                                CompanyPostListDataItem.Footer(
                                    mockCompanyName,
                                    mockCompanyLogo,
                                    false
                                )
                            )
                        else
                            listData + listOf<CompanyPostListDataItem>()
                    companyPostListAdapter?.submitList(finalList)
                }
            }
        }
    }

    /**
     * The most recently created post adapter. It is null until bindCompanyPostList shows posts,
     * and until then markCompanyPostItemBrowse's redraw does nothing.
     */
    private var companyPostListAdapter: CompanyPostListAdapter? = null

    /**
     * The read flag is set on the model object itself, the presenter is told, and only that
     * position is redrawn.
     */
    private fun markCompanyPostItemBrowse(
        position: Int,
        model: CompanyPostListResult.Data
    ) {
        model.isRead = true
        presenter.markCompanyPostItemBrowse(model)
        companyPostListAdapter?.notifyItemChanged(position)
    }

    /**
     * jobNum is parsed as an integer, and any non-numeric value counts as 0. For example, "12"
     * enables the button and shows 12, while an empty or non-numeric value disables it and shows
     * "0". The follow button shows "followed" with a trailing arrow, or "follow" with a leading
     * add icon, and its content description is updated to match.
     */
    override fun bindBottomBarView(view: View, data: GetCompanyDetailResult.Data) {
        if(view.tag is OrgDetailViewType.BottomBar) {
            val bind = ViewBottomBarCompanyDetailBinding.bind(view)
            val jobNums = data.jobNum.toIntOrNull() ?: 0
            if (data.isSaved) {
                bind.bottomButtonLeft.apply {
                    setText(R.string.tab_title_followed)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_pumpkin, 0)
                }
            } else {
                bind.bottomButtonLeft.apply {
                    setText(R.string.tab_title_follow)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_pumpkin, 0, 0, 0)
                }
            }
            ContentDescriptionManager.setCompanyFollowButtonContentDescription(bind.bottomButtonLeft, data.isSaved, data.name)
            if (jobNums > 0) {
                bind.bottomButtonRight.text = context.getString(R.string.btn_check_org_job_count_param, data.jobNum)
                bind.bottomButtonRight.isEnabled = true
                bind.bottomButtonRight.isActivated = true
            } else {
                bind.bottomButtonRight.text = context.getString(R.string.btn_check_org_job_count_param, "0")
                bind.bottomButtonRight.isEnabled = false
                bind.bottomButtonRight.isActivated = false
            }
        }
    }

    /**
     * Maps tab indices 1 to 4 onto anchor views. Index 0, any index above 4 and any other root
     * return null.
     */
    override fun getAnchorView(view: View, index: Int): View? {
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                return bind.anchorMappingTable[index]
            }
        }
        return null
    }

    /**
     * Anchors are registered only with an OrgBehaviorContentScrolling behavior. Tab indices
     * without a mapping, such as 0, get no anchor.
     */
    override fun showTabs(view: View, behavior: AppBarLayout.ScrollingViewBehavior?, tabLayout: TabLayout, inflater: LayoutInflater) {
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                (behavior as? OrgBehaviorContentScrolling)?.run {
                    val anchorMappingTable = it.anchorMappingTable
                    for(i in 0 until tabLayout.tabCount){
                        anchorMappingTable[i]?.let {
                            addAnchor(i, it)
                        }
                    }
                }
            }
        }

    }

    /**
     * At most the first two ads become action buttons. With one ad the second action keeps its
     * earlier text and listener, and with no ads only the fair text is set.
     */
    override fun showCareerFairView(view: View, careerFairText: String, adModel: List<BaseAdModel>) {
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                bind.careerFairText = careerFairText
                if (adModel.isNotEmpty()) {
                    bind.careerFairAction1Text = adModel[0].getTitle()
                    bind.careerFairAction1TextView.setOnClickListener {
                        presenter.openAd(adModel[0])
                    }

                    if (adModel.size > 1) {
                        bind.careerFairAction2Text = adModel[1].getTitle()
                        bind.careerFairAction2TextView.setOnClickListener {
                            presenter.openAd(adModel[1])
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the expand listeners set at inflate time and clears OpenGraphParserUtil when the
     * scroll content is torn down.
     */
    override fun onDestroyView(view: View) {
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                it.companyInfoExpand.setOnExpandListener(null)
                it.companyProductExpand.setOnExpandListener(null)
                it.companyHistoryExpand.setOnExpandListener(null)
                OpenGraphParserUtil.clear()
            }
        }
    }

    override fun onViewVisible(
        scrollView: CustomNestedScrollView,
        floatingTitleBoxView: View?,
        staticTitleBoxView: View?,
        contentView: View?,
        bottomView: View?
    ) {
        // The base handling runs first, and then the posts currently on screen are tracked.
        super.onViewVisible(
            scrollView,
            floatingTitleBoxView,
            staticTitleBoxView,
            contentView,
            bottomView
        )
        if (contentView?.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(contentView)
            bind?.let {
                checkAndTrackCompanyPost(bind.companyPostRecyclerView)
            }
        }
    }

    /**
     * Tracking runs only while the list's context is an Activity that is not finishing. It walks
     * every visible position from first to last and tracks each Content item's view key, skipping
     * the footer. For example, first 1 and last 3 track positions 1, 2 and 3. With no visible
     * items both are -1, the single pass skips index -1 and the loop breaks.
     */
    private fun checkAndTrackCompanyPost(view: RecyclerView) {
        if ((view.context as? Activity)?.let {
            !it.isFinishing
        } == true) {
            val layoutManager = view.layoutManager as? LinearLayoutManager
            var firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
            val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: -1
            while (firstVisiblePosition <= lastVisiblePosition) {
                if (firstVisiblePosition > -1) {
                    val item =
                        (view.adapter as CompanyPostListAdapter).currentList[firstVisiblePosition]
                    if (item is CompanyPostListDataItem.Content) {
                        presenter.trackCompanyPost(item.data.viewKey)
                    }
                }
                // Breaking on equality ends the walk after the last visible position is handled.
                if (firstVisiblePosition == lastVisiblePosition) break
                else firstVisiblePosition++
            }
        }
    }

    /**
     * Runs on every scroll but does real work only until the post list is first seen. The flag is
     * set only after a visible check succeeds, so scrolls that do not reach the list keep
     * checking.
     */
    private fun checkCompanyPostViewVisibility(scrollView: CustomNestedScrollView?, contentView: View?) {
        if (contentView != null && scrollView != null && contentView.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(contentView)
            bind?.let {
                // Only track exposure once
                if (!mIsCompanyPostViewViewed) {
                    val scrollBounds = Rect().also {
                        scrollView.getHitRect(it)
                    }
                    if (bind.companyPostRecyclerView.getLocalVisibleRect(scrollBounds)) {
                        Timber.w("%s > CompanyPostView Visible", TAG_LOG)
                        checkAndTrackCompanyPost(bind.companyPostRecyclerView)
                        mIsCompanyPostViewViewed = true
                    }
                }
            }
        }
    }

    /**
     * The listener reports true when Glide delivers the banner and false on failure or when no
     * context is available. If upBanner or its photoUri is null, the method returns without
     * calling the listener.
     */
    override fun bindMainBannerView(
        data: GetCompanyDetailResult.Data,
        view: ImageView,
        listener: BannerLoadListener
    ) {
        val safeContext = view.context
        if (safeContext == null) {
            listener.onBannerLoaded(false)
            return
        }
        // main banner
        if (data.upBanner != null && data.upBanner.photoUri != null) {
            Glide.with(safeContext)
                .load(data.upBanner.photoUri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener.onBannerLoaded(false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener.onBannerLoaded(true)
                        return false
                    }
                })
                .into(view)
        }
    }

    /**
     * The listener is stored before the tag check, so it is replaced even when the passed root is
     * not scroll content. The list and its title are switched with enableUse according to whether
     * items exist.
     */
    override fun bindSimilar(
        view: View,
        list: List<IFlexible<*>>,
        listener: (Any) -> Boolean
    ) {
        mSimilarCompanyListener = listener
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                (bind.similarList.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(list)
                bind.similarList.enableUse(list.isNotEmpty())
                bind.similarListTitle.enableUse(list.isNotEmpty())
            }
        }
    }

    /**
     * Forces a full redraw of the similar companies list without changing its items.
     */
    override fun updateList(view: View) {
        if(view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                bind.similarList.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Picks one of four frame sizes. Full width with fit-center gives match-parent by 114dp; full
     * width with crop gives match-parent by 96dp; otherwise fit-center gives 260dp by 96dp and
     * crop gives 144dp by 96dp. The number tag is always hidden, although each item still receives
     * its position out of the total.
     */
    private fun transFormEnvPhotoViewModel(list: List<Photo>, isItemFullWidth: Boolean): List<IFlexible<*>> {
        val total = list.size
        val itemList = ArrayList<IFlexible<*>>(total)
        for (index in 0 until total) {
            val it = list[index]
            when {
                isItemFullWidth -> {
                    when {
                        it.isFitCenter -> {
                            val envItemModel = DetailPictureModelItem(it.photoUri, index + 1, total, it.attribute)
                                .setImageWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                // small pic frame
                                .setImageHeight(context.resources.getDimensionPixelSize(R.dimen.dimen_114dp))
                                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                                .hideNumberTag(true)
                            itemList.add(envItemModel)
                        }
                        else -> {
                            val envItemModel = DetailPictureModelItem(it.photoUri, index + 1, total, it.attribute)
                                .setImageWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                // big pic frame
                                .setImageHeight(context.resources.getDimensionPixelSize(R.dimen.dimen_96dp))
                                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                                .hideNumberTag(true)
                            itemList.add(envItemModel)
                        }
                    }
                }
                else -> {
                    when {
                        it.isFitCenter -> {
                            val envItemModel = DetailPictureModelItem(it.photoUri, index + 1, total, it.attribute)
                                // small pic frame
                                .setImageWidth(context.resources.getDimensionPixelSize(R.dimen.dimen_260dp))
                                .setImageHeight(context.resources.getDimensionPixelSize(R.dimen.dimen_96dp))
                                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                                .hideNumberTag(true)
                            itemList.add(envItemModel)
                        }
                        else -> {
                            val envItemModel = DetailPictureModelItem(it.photoUri, index + 1, total, it.attribute)
                                // big pic frame
                                .setImageWidth(context.resources.getDimensionPixelSize(R.dimen.dimen_144dp))
                                .setImageHeight(context.resources.getDimensionPixelSize(R.dimen.dimen_96dp))
                                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                                .hideNumberTag(true)
                            itemList.add(envItemModel)
                        }
                    }
                }
            }
        }
        return itemList
    }

    /**
     * The share icon is orange when the toolbar is collapsed and white when it is expanded. Any
     * other menu id returns 0.
     */
    override fun getMenuDrawable(isCollapsed: Boolean, menuItemId: Int): Int {
        return when(menuItemId) {
            R.id.action_share_job -> when(isCollapsed) {
                true -> R.drawable.ic_icon_share_orange
                false -> R.drawable.ic_icon_share_white
            }
            else -> 0
        }
    }

    /**
     * Share and report each log a click, delegate to the presenter and return true to consume the
     * selection. Any other id returns false so the caller can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_share_org -> {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageShare)
                presenter.onShareClick()
                true
            }
            R.id.action_report -> {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageReport)
                presenter.onOrgReportClick()
                true
            }
            else -> false
        }
    }

    /**
     * The team block visibility follows the new list, and the block is redrawn even when the list
     * is empty.
     */
    override fun updateTeamMemberView(view: View, list: List<TeamMemberModel>) {
        if (view.tag is OrgDetailViewType.ScrollContent) {
            val bind = DataBindingUtil.bind<OrgDetailScrollContentBinding>(view)
            bind?.let {
                bind.teamMemberVisibility = list.isNotEmpty()
                this.view.renderTeamMemberView(bind.teamMemberBlock, list)
            }
        }
    }

    override fun redrawViewOnUserStateChange(event: UserEvent) {
        // Adds nothing beyond the inherited behaviour.
        super.redrawViewOnUserStateChange(event)
    }

    /**
     * For show company follow spotlight.
     * */
    override fun showFollowCompanySpotLightHint(
        view: View,
        activity: Activity
    ) {
        // Nothing is shown for an Activity that is finishing or destroyed, or for a root that is
        // not the bottom bar.
        if (activity.let { it.isFinishing || it.isDestroyed }) return
        if (view.tag !is OrgDetailViewType.BottomBar) return
        val binding = ViewBottomBarCompanyDetailBinding.bind(view)
        // The first line is made bold by spanning from the length before the append to the length
        // after it. Two bullet lines follow, each prefixed with "．". The builder is wrapped in an
        // immutable SpannedString for the tooltip.
        val followCompanyTips = SpannableStringBuilder().run {
            val spanFlag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            val startIndex = length
            append(activity.getString(R.string.following_increases_your_visibility_to_companies))
            setSpan(StyleSpan(Typeface.BOLD), startIndex, length, spanFlag)
            this.appendLine()
            append("．")
            append(activity.getString(R.string.have_the_opportunity_to_receive_an_interview_invitation_from_companies)).appendLine()
            append("．")
            append(activity.getString(R.string.receive_company_news_and_new_job_notifications))
            SpannedString(this@run)
        }
        // The tooltip points down at the follow button container. The callback passed to
        // showTipView records in shared preferences that this spotlight has been shown.
        SpotlightTooltip(
            activity,
            listOf(
                SpotlightTooltipData(
                    view = binding.bottomButtonLeftContainer,
                    text = followCompanyTips,
                    arrowDrawable = ArrowDirection.BOTTOM
                )
            )
        ).showTipView(false) {
            SharedPreferenceHelper.setIsShowedCompanyDetailFollowCompanySpotlight(activity)
        }
    }

    /**
     * Computed on every access. Tab index n maps to anchor view n+1, and there is no entry for
     * index 0.
     */
    private val OrgDetailScrollContentBinding.anchorMappingTable: Map<Int, View>
        get() = mapOf(
            1 to anchor2,
            2 to anchor3,
            3 to anchor4,
            4 to anchor5
        )

    /**
     * Registers seven blocks for view exposure, each named with the same fixed prefix plus its own
     * label, and registers the environment banner list for per-item exposure.
     */
    private fun bindExposureTracker(binding: OrgDetailScrollContentBinding) {
        view.registerViewExposureTracker(
            listOf(
                FirebaseViewTraceData(binding.orgOtherLinks.root, String.format("V2[公司頁]%s", FADef.View.RelatedLinksItem.text)),
                FirebaseViewTraceData(binding.socialLinksBlock.root, String.format("V2[公司頁]%s", FADef.View.SocialLinksItem.text)),
                FirebaseViewTraceData(binding.brandVideoBlock.root, String.format("V2[公司頁]%s", FADef.View.CorporateVideoItem.text)),
                FirebaseViewTraceData(binding.commonlyToolsBlock.root, String.format("V2[公司頁]%s", FADef.View.CommonToolsAndTechItem.text)),
                FirebaseViewTraceData(binding.jobSearchQAndABlock.root, String.format("V2[公司頁]%s", FADef.View.JobQAItem.text)),
                FirebaseViewTraceData(binding.teamMemberBlock.root, String.format("V2[公司頁]%s", FADef.View.TeamMembersItem.text)),
                FirebaseViewTraceData(binding.companyPostRecyclerView, String.format("V2[公司頁]%s", FADef.View.CorporateNewsItem.text)),
            )
        )
        view.registerRecyclerViewExposureTracker(binding.envBannerPhotos)
    }

    /**
     * Markers stored in each root's tag. ScrollContent also carries the mutable photo lists that
     * the click listeners and bindScrollContentView share.
     */
    private interface OrgDetailViewType {
        data object TitleBox: OrgDetailViewType
        data object BottomBar: OrgDetailViewType
        data class ScrollContent(
            var productPhotoList: ArrayList<Photo>,
            var envPhotoList: ArrayList<Photo>,
            var envBannerPhotoList: List<Pair<Boolean, Photo>>
        ): OrgDetailViewType
    }

    /**
     * A news row item whose equality and hash come from the news Tag, so two items with equal news
     * count as the same item in the adapter.
     */
    private class LatestNewsItemViewModel(private val news: Tag, private val callback: (url: String, isOn: Boolean) -> Unit
    ): AbstractFlexibleItem<LatestNewsItemViewModel.ViewHolder>() {

        fun getNews() = news

        override fun equals(other: Any?): Boolean {
            if (other is LatestNewsItemViewModel) {
                return other.news == news
            }
            return false
        }

        override fun hashCode(): Int {
            return news.hashCode()
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
            return ViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_detail_page_latest_news
        }

        /**
         * A null title shows as empty. The text takes the link colour only when the uri is
         * non-empty, and a new gesture detector is built on every bind.
         */
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: List<Any>) {
            // tag content
            holder.tvDesc.text = news.title ?: ""
            if (TextUtils.isEmpty(news.uri)) {
                holder.tvDesc.setTextColor(holder.colorText)
            } else {
                holder.tvDesc.setTextColor(holder.colorLink)
            }
            val detector = genGestureDetector(holder.itemView.context, holder.tvDesc)
            holder.tvDesc.setOnTouchListener { v, event ->
                if (event != null) {
                    detector.onTouchEvent(event)
                }
                return@setOnTouchListener false
            }
        }

        /**
         * A confirmed single tap logs a click and calls the callback with the uri and true, but
         * only if the uri is non-empty. A long press is forwarded to the text view, and every
         * other callback consumes nothing.
         */
        private fun genGestureDetector(context: Context, tvDesc: View): GestureDetector {
            val latestNewsGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    tvDesc.performLongClick()
                }
            })
            return latestNewsGestureDetector.apply {
                setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyPageLatestNews)
                        if (!TextUtils.isEmpty(news.uri)) {
                            callback(news.uri, true)
                        }
                        return false
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        return false
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        return false
                    }
                })
            }
        }

        /**
         * The link and text colours are resolved once per holder, so every bind reuses them.
         */
        class ViewHolder (view: View, adapter: FlexibleAdapter<IFlexible<*>>?): FlexibleViewHolder(view, adapter) {
            val tvDesc = view.findViewById<View>(R.id.desc) as TextView
            var colorLink = 0
            var colorText = 0

            init {
                view.context?.let {
                    colorLink = ContextCompat.getColor(view.context, R.color.link_blue)
                    colorText = ContextCompat.getColor(view.context, R.color.primary_gray)
                }
            }
        }
    }

    /**
     * A road map row that shows a time description and content text. Equality and hash come from
     * the wrapped RoadMap.
     */
    class RoadMapViewModelItem(private val roadMap: GetCompanyDetailResult.RoadMap
    ): AbstractFlexibleItem<RoadMapViewModelItem.ViewHolder>() {

        override fun equals(other: Any?): Boolean {
            if (other is RoadMapViewModelItem) {
                return other.roadMap == roadMap
            }
            return false
        }

        override fun hashCode(): Int {
            return roadMap.hashCode()
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
            return ViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_detail_page_road_map
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: List<Any>) {
            holder.tvTime.text = roadMap.timeDesc
            holder.tvDesc.text = roadMap.content
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
            val tvTime = view.findViewById<View>(R.id.time) as TextView
            val tvDesc = view.findViewById<View>(R.id.desc) as TextView
        }
    }
}
