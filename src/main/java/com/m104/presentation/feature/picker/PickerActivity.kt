/*
 * Hosts a single PickerFragment under the tag "filter" and turns the fragment's result into this
 * activity's result. The companion's factory methods build the launch Intent for each kind of
 * picker: each feeds a PickFilter parameter object into LaunchIntentBuilder, whose build packs
 * everything into PickerFragment.Params extras on an Intent aimed at this activity. In onCreate
 * those extras become the fragment's arguments. A listener on the "PickerFragment" result key
 * copies the selection into the result Intent, and a back-stack listener closes the activity once
 * the stack is empty. Opening uses no transition, and every close slides out to the right.
 */
package com.m104.presentation.feature.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.model.CustomFilterInterface
import com.m104.presentation.model.FilterType.Type
import com.m104.presentation.view.activity.PresentationBaseActivity
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

class PickerActivity : PresentationBaseActivity() {

    /**
     * Runs on every back-stack change, whether an entry was pushed or popped. It first lets the
     * hosted PickerFragment step back through goBack, then finishes the activity once the count
     * drops below BACK_STACK_ENTRY_MIN_COUNT, which means zero entries. The fragment is reached
     * only through its tag, so a missing or differently typed fragment is skipped without error.
     */
    private val backStackChangeListener = FragmentManager.OnBackStackChangedListener {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_FILTER) as? PickerFragment)?.goBack()
        if (supportFragmentManager.backStackEntryCount < BACK_STACK_ENTRY_MIN_COUNT) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing zero for both resources turns off the opening transition; the closing one is set
        // in finish.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_fragment_container)
        supportFragmentManager.apply {
            // Adds the picker fragment under FRAGMENT_FILTER into the container with a right-in
            // animation. createFragment hands back a PickerFragment the FragmentManager already
            // holds under that tag before it builds a new one. Missing extras fall back to an
            // empty Bundle, so a newly created fragment always receives an arguments Bundle.
            FragmentUtil.addOrShowFragmentToStack(this,
                FRAGMENT_FILTER,
                R.id.fragment_container,
                createFragment(intent.extras ?: Bundle()),
                null,
                {},
                FragmentUtil.ANIM_RIGHT_IN)

            // The listener is kept in a field so that onDestroy can remove the same instance
            // again.
            addOnBackStackChangedListener(backStackChangeListener)
            // Clearing first drops any listener still held for this key before the new one is set.
            // The new listener is tied to this activity's lifecycle.
            clearFragmentResultListener("PickerFragment")
            setFragmentResultListener("PickerFragment",
                this@PickerActivity,
                FragmentResultListener { requestKey, result ->
                    if (requestKey == "PickerFragment") {
                        // Renames the fragment's result keys into the keys callers read.
                        // result_data becomes result_selected. has_contain_recommend_items becomes
                        // has_contain_recommend_category_items and reads false when absent.
                        // result_recommend_items becomes recommend_category_list.
                        // BundleCompat.getSerializable returns null for a missing key.
                        val selectedResult = Intent().apply {
                            putExtra("result_selected",
                                BundleCompat.getSerializable(result,
                                    "result_data",
                                    Serializable::class.java))
                            putExtra("has_contain_recommend_category_items",
                                result.getBoolean("has_contain_recommend_items",
                                    false))
                            putExtra("recommend_category_list",
                                BundleCompat.getSerializable(result,
                                    "result_recommend_items",
                                    Serializable::class.java))
                        }
                        // Only the result is set here; the activity is not finished. Closing still
                        // depends on the back stack emptying or on a back press.
                        setResult(RESULT_OK, selectedResult)
                    }
                })

        }
    }

    /**
     * Asks the PickerFragment to handle back itself through back(), then finishes only if the back
     * stack is already empty. super is not called, so any popping of entries is left to the
     * fragment's back method.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_FILTER) as? PickerFragment)?.back()
        if (supportFragmentManager.backStackEntryCount < BACK_STACK_ENTRY_MIN_COUNT) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onCreate, so back-stack changes during teardown no longer
        // reach the fragment or finish.
        supportFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish, so every exit path gets the slide-out-to-right exit with no
        // entering animation. That covers the listener, a back press, and any other caller of
        // finish.
        overridePendingTransition(0, R.anim.slide_out_to_right)
    }

    /**
     * Returns the fragment already registered under FRAGMENT_FILTER when it is a PickerFragment.
     * Otherwise it builds a new PickerFragment from args. When an existing fragment is reused,
     * args is not applied to it.
     */
    private fun createFragment(args: Bundle): Fragment =
        FragmentUtil.findFragmentByTag(supportFragmentManager, FRAGMENT_FILTER)
            ?. let {
                if (it is PickerFragment) {
                    it
                } else {
                    null
                }
            }
            ?: run {
                PickerFragment.newInstance(args)
            }

    companion object {
        /**
         * The same tag is used to add the fragment and to look it up in the listener,
         * onBackPressed and createFragment.
         */
        const val FRAGMENT_FILTER = "filter"
        /**
         * A count below this, that is zero entries, means no picker screen is left and the
         * activity finishes.
         */
        const val BACK_STACK_ENTRY_MIN_COUNT = 1

        /**
         * 一般完整篩選
         */
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, PickerActivity::class.java)
        }

        /**
         * 地區，由外面決定推觀與限制是否開放
         */
        @JvmStatic
        fun getFilterLocationIntent(
            context: Context,
            params: PickFilter.LocationFilter,
        ): Intent {
            // An empty title falls back to the location string resource. An expandNodeId of 0 is
            // treated as unset and replaced with the fixed id 6001000000, so this picker always
            // sends a non-zero expand node id. Recommend params first pass through
            // filterRecommendCategoryKeywordParam. They reach the fragment only when
            // enableRecommend is true, because build ignores them otherwise.
            return LaunchIntentBuilder().locationFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_title_location)
                })
                .selected(params.selected())
                .expandNodeId(if (params.expandNodeId() == 0L) {
                    6001000000L
                } else {
                    params.expandNodeId()
                })
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .enableRecommendCategory(params.enableRecommend())
                .recommendCategoryParams(RecommendCategoryHelper.filterRecommendCategoryKeywordParam(params.recommendParams())
                    .toList())
                .build(context)
        }

        /**
         * 求職
         */
        @JvmStatic
        fun getFilterJobTitleIntent(
            context: Context,
            params: PickFilter.JobTitleFilter,
        ): Intent {
            // Recommend params pass through unfiltered here, unlike in the location and major
            // pickers.
            return LaunchIntentBuilder().jobTitleFilter()
                .title(params.title()
                    .ifEmpty {
                        context.getString(R.string.filter_search_hint_job_title)
                    })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .enableRecommendCategory(params.enableRecommend())
                .recommendCategoryParams(params.recommendParams())
                .build(context)
        }

        /**
         * 產業
         */
        @JvmStatic
        fun getFilterIndustryIntent(
            context: Context,
            params: PickFilter.IndustryFilter,
        ): Intent {
            // ifEmpty replaces only an empty title; a title made of spaces is kept as given. This
            // holds for every factory below as well.
            return LaunchIntentBuilder().industryFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_search_hint_industry)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .enableRecommendCategory(params.enableRecommend())
                .recommendCategoryParams(params.recommendParams())
                .build(context)
        }

        /**
         * 科系
         */
        @JvmStatic
        fun getFilterMajorIntent(context: Context, params: PickFilter.MajorFilter): Intent {
            // Major recommend params go through filterRecommendCategoryRefIdsParam rather than the
            // keyword filter used for location.
            return LaunchIntentBuilder().majorFilter()
                .title(params.title()
                    .ifEmpty {
                        context.getString(R.string.filter_search_hint_major)
                    })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .enableRecommendCategory(params.enableRecommend())
                .recommendCategoryParams(RecommendCategoryHelper.filterRecommendCategoryRefIdsParam(params.recommendParams())
                    .toList())
                .build(context)
        }

        /**
         * 福利
         */
        @JvmStatic
        fun getFilterWelfareIntent(context: Context, params: PickFilter.Filter): Intent {
            // No recommend settings are passed, so the builder's false default keeps recommend
            // categories off. The same holds for the office-hour, skill, cert, expertise,
            // nationality and school-area factories.
            return LaunchIntentBuilder().welfareFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_title_welfare)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }

        /**
         * 上班時間
         */
        @JvmStatic
        fun getFilterOfficeHourIntent(context: Context, params: PickFilter.Filter): Intent {
            return LaunchIntentBuilder().officeHourFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_title_office_hour)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }

        /**
         * 簡歷，啟用排序
         */
        @JvmStatic
        fun getFilterShortResumeIntent(context: Context, params: PickFilter.ShortResumeFilter): Intent {
            // This is the only factory that turns on sorting.
            return LaunchIntentBuilder().shortResumeFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_content_default)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .enableRecommendCategory(params.enableRecommend())
                .recommendCategoryParams(params.recommendParams())
                .useSort(true)
                .build(context)
        }

        @JvmStatic
        fun getCustomFilterIntent(context: Context, params: PickFilter.CustomFilter): Intent {
            // customFilter maps each CustomFilterInterface to a CustomFilterItem of key and label.
            // masterExclusive and disableSelectAll are never called here, so the builder defaults
            // apply: master exclusive stays on and disableSelectAll stays off.
            return LaunchIntentBuilder().customFilter(params.customFilterParam())
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_content_default)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .enableRecommendCategory(params.enableRecommend())
                .recommendCategoryParams(params.recommendParams())
                .build(context).apply {
                    // The confirm text is merged into the built extras only when it is non-empty;
                    // an empty value leaves that extra out entirely.
                    if (params.confirmButtonText().isNotEmpty()) {
                        putExtras(
                            PickerFragment.Params().rightActionButtonText(params.confirmButtonText()).get()
                        )
                    }
                }
        }

        fun getFilterSkillIntent(context: Context, params: PickFilter.Filter): Intent {
            return LaunchIntentBuilder().skillFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_content_default)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }

        @JvmStatic
        fun getFilterCertIntent(context: Context, params: PickFilter.CertFilter): Intent {
            return LaunchIntentBuilder().certFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_content_default)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }

        @JvmStatic
        fun getFilterCertNoLanguageIntent(context: Context, params: PickFilter.CertFilter): Intent {
            // Identical to getFilterCertIntent except that it uses the CertNoLanguage type.
            return LaunchIntentBuilder().certFilterNoLanguage()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_content_default)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }

        @JvmStatic
        fun getFilterExpertiseIntent(context: Context, params: PickFilter.Filter): Intent {
            return LaunchIntentBuilder().expertiseFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_content_default)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }

        @JvmStatic
        fun getNationalityIntent(context: Context, params: PickFilter.NationalityFilter): Intent {
            return LaunchIntentBuilder().nationalityFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_content_default)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }

        @JvmStatic
        fun getFilterSchoolAreaIntent(context: Context, params: PickFilter.SchoolAreaFilter): Intent {
            // The school-area picker uses the Country type but falls back to the location title
            // string.
            return LaunchIntentBuilder().countryFilter()
                .title(params.title().ifEmpty {
                    context.getString(R.string.filter_title_location)
                })
                .selected(params.selected())
                .maxSelected(params.maxSelected())
                .masterExclusive(params.enableMasterExclusive())
                .disableSelectAll(params.disableSelectAll())
                .build(context)
        }
    }

    /**
     * Collects picker settings through chained setters, each of which returns this, and turns them
     * into PickerFragment.Params extras in build. The type setters overwrite one another, so the
     * last one called wins. A builder used without any type setter stays on Type.Keyword.
     */
    class LaunchIntentBuilder {
        private var mTitle: String? = ""
        private var mFilterType: Type = Type.Keyword
        /**
         * Default cap used when maxSelected is never called.
         */
        private var mMaxSelected = 10
        /**
         * Holds selected values keyed by filter-type key, and each entry's key is read as an id.
         * build reads only the list stored under the current type's key.
         */
        private var mSelected: Map<String, List<Map.Entry<String, String>>>? = LinkedHashMap()
        /**
         * Zero means no node to expand; build omits the extra in that case.
         */
        private var mDefaultExpandNodeId: Long = 0
        /**
         * Stays null until recommendCategoryParams is called. It is sent only when recommend
         * categories are enabled.
         */
        private var mRecommendCategoryParams: ArrayList<RecommendCategoryParam>? = null
        private var mCustomList: ArrayList<CustomFilterItem>? = null
        private var mIsDisableSelectAll = false
        private var enableSort = false
        private var mIsEnableRecommendCategory = false
        /**
         * Defaults to true, so builders that never call masterExclusive still ask the fragment for
         * master exclusivity.
         */
        private var mIsToIncludeMasterExclusive = true

        fun masterExclusive(include: Boolean): LaunchIntentBuilder {
            mIsToIncludeMasterExclusive = include
            return this
        }

        fun disableSelectAll(isDisableSelectAll: Boolean): LaunchIntentBuilder {
            mIsDisableSelectAll = isDisableSelectAll
            return this
        }

        fun expandNodeId(expandableNodeId: Long): LaunchIntentBuilder {
            mDefaultExpandNodeId = expandableNodeId
            return this
        }

        fun selected(selected: Map<String, List<Map.Entry<String, String>>>?): LaunchIntentBuilder {
            mSelected = selected
            return this
        }

        fun locationFilter(): LaunchIntentBuilder {
            mFilterType = Type.Location
            return this
        }

        fun jobTitleFilter(): LaunchIntentBuilder {
            mFilterType = Type.JobTitle
            return this
        }

        fun industryFilter(): LaunchIntentBuilder {
            mFilterType = Type.Industry
            return this
        }

        fun customFilter(param: List<CustomFilterInterface>?): LaunchIntentBuilder {
            mFilterType = Type.Custom
            // A null param sets mCustomList to null, and build then skips it. An empty list still
            // yields an empty ArrayList that is sent.
            mCustomList = param?.map {
                CustomFilterItem(it.key, it.label)
            }?.toCollection(ArrayList())
            return this
        }

        fun majorFilter(): LaunchIntentBuilder {
            mFilterType = Type.Major
            return this
        }

        fun skillFilter(): LaunchIntentBuilder {
            mFilterType = Type.Skill
            return this
        }

        fun certFilter(): LaunchIntentBuilder {
            mFilterType = Type.Cert
            return this
        }

        fun certFilterNoLanguage(): LaunchIntentBuilder {
            mFilterType = Type.CertNoLanguage
            return this
        }

        fun expertiseFilter(): LaunchIntentBuilder {
            mFilterType = Type.Expertise
            return this
        }

        fun countryFilter(): LaunchIntentBuilder {
            mFilterType = Type.Country
            return this
        }

        fun welfareFilter(): LaunchIntentBuilder {
            mFilterType = Type.Benefit
            return this
        }

        fun officeHourFilter(): LaunchIntentBuilder {
            mFilterType = Type.OfficeHour
            return this
        }

        fun nationalityFilter(): LaunchIntentBuilder {
            mFilterType = Type.Nationality
            return this
        }

        fun shortResumeFilter(): LaunchIntentBuilder {
            mFilterType = Type.ShortResume
            return this
        }

        fun title(title: String): LaunchIntentBuilder {
            mTitle = title
            return this
        }

        fun maxSelected(max: Int): LaunchIntentBuilder {
            mMaxSelected = max
            return this
        }

        fun enableRecommendCategory(enable: Boolean): LaunchIntentBuilder {
            mIsEnableRecommendCategory = enable
            return this
        }

        fun recommendCategoryParams(params: List<RecommendCategoryParam>): LaunchIntentBuilder {
            // Copies the list into a new ArrayList, so later changes to the caller's list do not
            // reach the builder.
            mRecommendCategoryParams = arrayListOf(*params.toTypedArray())
            return this
        }

        fun useSort(isSort: Boolean): LaunchIntentBuilder {
            enableSort = isSort
            return this
        }

        fun build(context: Context): Intent {
            // Starts from the plain Intent of the companion's getIntent, then adds every setting
            // as one Params bundle.
            val intent = getIntent(context)

            // Takes the list stored under the current type's key, keeps each entry's key and joins
            // the keys with commas. For entries keyed "a" and "b", the result is "a,b". A null
            // map, a missing key or an empty list all give an empty string.
            val selectedId = mSelected?.get(mFilterType.key)
                ?.map {
                    it.key
                }
                ?.joinToString(",") ?: ""
            intent.putExtras(PickerFragment.Params()
                .key(mFilterType)
                .title(mTitle ?: "")
                .maxSelectedSize(mMaxSelected)
                .selectedId(selectedId)
                .apply {
                    // Only a true value calls masterExclusive; false sends nothing for it.
                    mIsToIncludeMasterExclusive.let {
                        if (it) {
                            masterExclusive()
                        }
                    }

                    // The custom list is added only when customFilter supplied a non-null list.
                    mCustomList?.let {
                        customList(it)
                    }

                    // Zero is the unset marker, matching the field's default value.
                    if (mDefaultExpandNodeId != 0L) {
                        defaultExpandNodeId(mDefaultExpandNodeId)
                    }
                    if (mIsDisableSelectAll) {
                        disableSelectAll()
                    }

                    // The params are applied only inside this branch, so recommendCategoryParams
                    // has no effect unless enableRecommendCategory(true) was also called. When the
                    // feature is enabled but no params were given, only the flag is sent.
                    if (mIsEnableRecommendCategory) {
                        enableRecommendCategory()
                        mRecommendCategoryParams?.let {
                            recommendCategoryParams(it)
                        }
                    }

                    // Only the short-resume factory sets this, through useSort(true).
                    if (enableSort) {
                        enableSort()
                    }
                }
                .get())
            return intent
        }
    }
}
