/*
 * Hosts the search filter screen. The launch Intent's action picks a filter type, and the
 * "params", "title", "positive_button_label" and "recommend_category_param_list" extras are packed
 * into a FilterArgument.Filter that seeds a SearchFilterFragment tagged FRAGMENT_FILTER. An
 * existing fragment under that tag is reused, and its search-triggered callback finishes the
 * activity with the fragment's selected data under "result_selected". The toolbar home button and
 * system back ask the fragment whether it is at its root: if so the activity finishes with
 * RESULT_CANCELED, otherwise the fragment steps back itself. LaunchIntentBuilder and the companion
 * factories build the Intents used to start this activity.
 */
package com.m104.presentation.feature.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.feature.picker.model.FilterArgument
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.view.activity.PresentationBaseActivity
import java.io.Serializable

class SearchFilterActivity : PresentationBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets no animation
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)

        // The container must be inflated before the fragment is added to R.id.fragment_container.
        setContentView(R.layout.activity_fragment_container)

        // A missing action becomes an empty string, which getFilterType maps to full-time.
        getFilterType(intent.action ?: "").let {
            FragmentUtil.addOrShowFragmentToStack(
                supportFragmentManager,
                FRAGMENT_FILTER,
                R.id.fragment_container,
                createFragment(
                    FilterArgument.Filter(
                        type = it,
                        filterParams = IntentCompat.getSerializableExtra(
                            intent, "params", HashMap::class.java
                        ) as? HashMap<String, List<Map.Entry<String, String>>>,
                        filterTitle = intent.getStringExtra("title") ?: "",
                        positiveButtonLabel = intent.getStringExtra("positive_button_label") ?: "",
                        recommendCategoryParams = IntentCompat.getParcelableArrayListExtra(
                            intent,
                            "recommend_category_param_list",
                            RecommendCategoryParam::class.java
                        ) ?: ArrayList()
                    )
                ),
                null
            )
        }
    }

    /**
     * An unknown action gets the same type as the explicit full-time action.
     */
    private fun getFilterType(action: String): Int {
        return when (action) {
            ACTION_PART_TIME_ALL -> SearchFilterContract.TYPE_PART_TIME_ALL
            ACTION_MATCH -> SearchFilterContract.TYPE_MATCH
            ACTION_SEARCH_COMPANY -> SearchFilterContract.TYPE_SEARCH_COMPANY
            ACTION_FULL_TIME_ALL -> SearchFilterContract.TYPE_FULL_TIME_ALL
            else -> SearchFilterContract.TYPE_FULL_TIME_ALL
        }
    }

    /**
     * Looked up on every access instead of cached, so it reflects the current fragment manager; it
     * is null before the fragment is added or if the tag holds another type.
     */
    private val mFragment
        get() = FragmentUtil.findFragmentByTag(
            supportFragmentManager,
            FRAGMENT_FILTER
        ) as? SearchFilterFragment

    override fun onDestroy() {
        super.onDestroy()
        // The listener is an anonymous object that calls finishWithResult, so it holds this
        // activity; clearing it stops the fragment from keeping a destroyed activity.
        mFragment?.setOnSearchTriggeredListener(null)
    }

    override fun finish() {
        // Runs after super.finish so the exit uses no enter animation and a slide-out to the
        // right.
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(
            0,
            R.anim.slide_out_to_right
        ) // Sets slide-out-to-right animation
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves the same as system back.
        if (item.itemId == android.R.id.home) {
            handleBackEvent(false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("handleBackEvent(false, false)"))
    override fun onBackPressed() {
        handleBackEvent(false)
    }

    /**
     * isFinishButton is passed unchanged to isRoot and goBack; every caller in this class passes
     * false.
     */
    fun handleBackEvent(isFinishButton: Boolean) {
        mFragment?.run {
            if (isRoot(isFinishButton)) {
                finishWithoutResult()
            } else {
                goBack(isFinishButton)
            }
        }
    }

    // 在 reject 的地方都需要 setResult(Activity.RESULT_CANCELED)
    fun finishWithResult() {
        // If the fragment is missing, no result is set, and the activity finishes with Android's
        // default RESULT_CANCELED.
        mFragment?.run { setResult(Activity.RESULT_OK, Intent().apply { putExtra("result_selected", getAllSelectedData()) }) }
        finish()
    }

    /**
     * Used when the fragment reports it is at its root.
     */
    fun finishWithoutResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun createFragment(filter: FilterArgument.Filter): Fragment {
        // Reusing the tagged fragment keeps its state after recreation, but then the new filter
        // argument is not applied. The listener is attached again on every onCreate because
        // onDestroy cleared the previous one.
        return (FragmentUtil.findFragmentByTag(
            supportFragmentManager,
            FRAGMENT_FILTER
        ) as? SearchFilterFragment
            ?: SearchFilterFragment.newInstance(filter))
            .apply {
                setOnSearchTriggeredListener(object :
                    SearchFilterFragment.OnSearchTriggeredListener {
                    override fun onSearchTriggered(
                        params: Map<String, List<Map.Entry<String, String>>>
                    ) {
                        // The params passed in are ignored; the result is read back from the
                        // fragment through getAllSelectedData.
                        finishWithResult()
                    }
                })
            }
    }

    /**
     * Defaults to the full-time action, an empty title and no params. It never writes
     * "positive_button_label" or "recommend_category_param_list", so onCreate falls back to "" and
     * an empty list.
     */
    class LaunchIntentBuilder {
        private var mSelected: Serializable? = null
        private var mAction: String = ACTION_FULL_TIME_ALL
        private var mTitle: String = ""

        fun selected(selected: Serializable?) = apply { mSelected = selected }

        fun fullTimeFilter() = apply { mAction = ACTION_FULL_TIME_ALL }

        fun partTimeFilter() = apply { mAction = ACTION_PART_TIME_ALL }

        fun matchFilter() = apply { mAction = ACTION_MATCH }

        fun searchCompanyFilter() = apply { mAction = ACTION_SEARCH_COMPANY }

        fun title(title: String) = apply { mTitle = title }

        /**
         * The context is nullable and is passed straight to the Intent constructor.
         */
        fun build(context: Context?) = Intent(context, SearchFilterActivity::class.java).apply {
                action = mAction
                // "params" is written only when a selection was supplied; onCreate then reads it
                // back as a HashMap.
                mSelected?.let {
                    putExtra("params", it)
                }
                putExtra("title", mTitle)
            }
    }

    companion object {
        /**
         * The actions are private, so callers choose one through the builder methods or the
         * factories below.
         */
        private const val ACTION_FULL_TIME_ALL = "com.m104.action.SEARCH_FILTER_FULL_TIME"
        private const val ACTION_PART_TIME_ALL = "com.m104.action.SEARCH_FILTER_PART_TIME"
        private const val ACTION_MATCH = "com.m104.action.SEARCH_FILTER_MATCH"
        private const val ACTION_SEARCH_COMPANY = "com.m104.action.SEARCH_FILTER_COMPANY"

        /**
         * SalaryFragment also uses this tag to find the filter fragment.
         */
        const val FRAGMENT_FILTER = "filter"

        @JvmStatic
        fun getFilterFullTimeIntent(context: Context) =
            LaunchIntentBuilder().fullTimeFilter().title(
                context.getString(R.string.job_search_page_title)
            ).build(context)

        @JvmStatic
        fun getFilterPartTimeIntent(context: Context) =
            LaunchIntentBuilder().partTimeFilter().title(
                context.getString(R.string.job_search_page_title)
            ).build(context)

        @JvmStatic
        fun getFilterMatchIntent(context: Context) =
            LaunchIntentBuilder().matchFilter().title(
                context.getString(R.string.more_condition_settings)
            ).build(context)

        @JvmStatic
        fun getFilterSearchCompanyIntent(context: Context) =
            LaunchIntentBuilder().searchCompanyFilter().title(
                context.getString(R.string.company_search_page_title)
            ).build(context)
    }
}
