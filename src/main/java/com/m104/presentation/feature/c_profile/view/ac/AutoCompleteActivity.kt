/*
 * Full-screen picker that lets the user type a company name, job title or skill and returns the
 * choice to the caller as the activity result. Callers build the launch Intent with
 * getLaunchIntent and read the answer back with getName, getId and getExtraData. Every text change
 * goes through keywordUpdate, which picks one of four injected use cases by search type and feeds
 * the results into the list adapter. Tapping a row returns its name, id and extra data; submitting
 * the typed text returns only the name; the home button cancels.
 */
package com.m104.presentation.feature.c_profile.view.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.R
import com.m104.presentation.customview.view.SearchBarView
import com.m104.presentation.databinding.CpViewAutoCompleteBinding
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete
import com.m104.presentation.feature.c_profile.domain.interactor.Skill
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteResult
import com.m104.presentation.model.AutoCompleteType
import com.m104.presentation.util.utilities.InputFilterUtil
import com.m104.presentation.view.activity.BaseUserActivity
import javax.inject.Inject

class AutoCompleteActivity : BaseUserActivity() {

    private var _binding: CpViewAutoCompleteBinding? = null
    /**
     * Non-null view of the binding; checkNotNull throws IllegalStateException if it is read before
     * onCreate inflates it.
     */
    private val binding: CpViewAutoCompleteBinding get() = checkNotNull(_binding)

    @Inject
    lateinit var getCompanyNameAC: AutoComplete.GetCompanyName

    @Inject
    lateinit var getJobTitleAC: AutoComplete.GetJobTitle

    @Inject
    lateinit var getSkillNameAC: AutoComplete.GetSkillName

    @Inject
    lateinit var getSkillSuggestion: Skill.Suggestion

    /**
     * Launch arguments copied from the Intent in initializeFromIntent; they must be set before
     * setupViews reads type and maxInput.
     */
    private var maxInput = 0
    private var keyword: String = ""
    private var resumeNo: String = ""
    private var type: AutoCompleteSearchType = AutoCompleteSearchType.COMPANY

    /**
     * Chooses the hint text and which use case keywordUpdate runs; COMPANY_MIX_SEARCH shares the
     * company hint and use case but marks the params as mix search.
     */
    enum class AutoCompleteSearchType {
        COMPANY,
        COMPANY_MIX_SEARCH,
        JOB_NAME,
        SKILL
    }

    /**
     * Read once from the launch Intent; login is required unless the caller passed false.
     */
    private val isNeedLogin: Boolean by lazy {
        intent.getBooleanExtra(ARGS_IS_REQUIRE_LOGIN, true)
    }

    override fun isRequireLogin(): Boolean {
        return isNeedLogin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes first so the use cases exist before any listener can fire keywordUpdate.
        getComponent().newSearchComponent().inject(this)

        _binding = CpViewAutoCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeFromIntent()
        setupViews()
        setupTransitions()

        // 延迟设置搜索框文本
        if (keyword.isNotEmpty()) {
            // Returning false removes the idle handler after one run, so the initial keyword is
            // written once, when the main queue goes idle, and the cursor is placed after it.
            Looper.myQueue().addIdleHandler {
                binding.searchBar.setDisplayText(keyword)
                binding.searchBar.putCursorToEnd()
                false
            }
        }
    }

    private fun initializeFromIntent() {
        maxInput = intent.getIntExtra(ARGS_MAX_INPUT, 50)
        keyword = intent.getStringExtra(ARGS_KEYWORD) ?: ""
        resumeNo = intent.getStringExtra(ARGS_RESUME_NO) ?: ""
        // Falls back to COMPANY when the extra is missing or is not of this enum type.
        type = IntentCompat.getSerializableExtra(
            intent, 
            ARGS_TYPE, 
            AutoCompleteSearchType::class.java
        ) ?: AutoCompleteSearchType.COMPANY
    }

    private fun setupViews() {
        val hintText = when (type) {
            AutoCompleteSearchType.COMPANY,
            AutoCompleteSearchType.COMPANY_MIX_SEARCH -> {
                getString(R.string.cp_txt_autocomplete_input_hint_company_name)
            }
            AutoCompleteSearchType.JOB_NAME -> {
                getString(R.string.cp_txt_autocomplete_input_hint_job_title)
            }
            AutoCompleteSearchType.SKILL -> {
                getString(R.string.cp_txt_autocomplete_input_hint_skill)
            }
        }

        binding.searchBar.apply {
            setHintText(hintText)
            setMaxInput(maxInput)
            addInputFilter(InputFilterUtil.emojiFilter)
            transformState(SearchBarView.State.INPUTTING, false)
            setSearchViewChange(createSearchViewListener())
            setHomeClickedListener { 
                setResult(Activity.RESULT_CANCELED)
                finishAfterTransition()
            }
            setOnDeleteClickListener { _, _ ->
                setDisplayText("")
            }
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            // Qualified with the activity because inside apply the bare name would resolve to the
            // RecyclerView's own adapter property; this is also what first creates the lazy
            // adapter.
            adapter = this@AutoCompleteActivity.adapter
        }
    }

    private fun createSearchViewListener() = object : SearchView.OnQueryTextListener {
        // Submitted free text is returned as RETURN_NAME only, so callers get no id, no extra data
        // and no item-click flag.
        override fun onQueryTextSubmit(query: String): Boolean {
            Intent().apply { putExtra(RETURN_NAME, query) }
                .also { setResult(Activity.RESULT_OK, it) }
            finishAfterTransition()
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            keywordUpdate(newText)
            return false
        }
    }

    private fun setupTransitions() {
        // A shared-element transition from another screen matches this view only through this
        // name.
        ViewCompat.setTransitionName(binding.searchBar, "search_bar_view")
        startPostponedEnterTransition()
        window.apply {
            enterTransition = Fade()
            exitTransition = Fade()
            sharedElementExitTransition = TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(ChangeBounds())
                    .addTransition(ChangeTransform())
                    .addTransition(ChangeImageTransform())
            }
        }
    }

    private val adapter by lazy {
        AutoCompleteAdapter(object : AutoCompleteCallback {
            // Row taps return the entry's name, id and extra data and set RETURN_FROM_ITEM_CLICK,
            // letting callers tell a picked suggestion from typed text.
            override fun onClickItem(data: AutoCompleteItem) {
                val returnIntent = Intent().apply {
                    putExtra(RETURN_NAME, data.entry.name)
                    putExtra(RETURN_FUNC_NO, data.entry.id)
                    putExtra(RETURN_EXTRA_DATA, data.entry.extraData)
                    putExtra(RETURN_FROM_ITEM_CLICK, true)
                }
                setResult(Activity.RESULT_OK, returnIntent)
                finishAfterTransition()
            }
        })
    }

    override fun onDestroy() {
        // Listeners are cleared and all four use cases are disposed before super.onDestroy, since
        // any of them may have been executed during the session.
        binding.searchBar.apply {
            setSearchViewChange(null)
            setHomeClickedListener(null)
            setOnDeleteClickListener(null)
        }
        
        getCompanyNameAC.dispose()
        getJobTitleAC.dispose()
        getSkillNameAC.dispose()
        getSkillSuggestion.dispose()
        super.onDestroy()
    }

    private fun keywordUpdate(keyword: String) {
        // Empty input clears the list without a request for every type except SKILL; for SKILL an
        // empty keyword continues to the suggestion branch below.
        if (type != AutoCompleteSearchType.SKILL && keyword.isEmpty()) {
            adapter.submitList(emptyList())
            return
        }

        // A new observer is built for each text change and captures this call's keyword, so each
        // result row records the text that produced it.
        val useCaseReturn = object : ErrorHandleDisposableObserver<GetAutoCompleteResult>() {
            override fun onNext(result: GetAutoCompleteResult) {
                super.onNext(result)
                // A success with a null payload and a failure both leave an empty list; only a
                // failure also shows its error message, or an empty text when there is none.
                if (result.isSuccessful) {
                    val entries = result.payload
                    if (entries != null) {
                        adapter.submitList(
                            entries.map { 
                                AutoCompleteItem(
                                    autoCompleteSearchType = type,
                                    keyword = keyword,
                                    entry = it
                                )
                            }
                        )
                        return
                    }
                    adapter.submitList(emptyList())
                    return
                }
                adapter.submitList(emptyList())
                this@AutoCompleteActivity.showRoundSnackBar(binding.viewRoot, result.error.errMessage ?: "")
            }

            // Stream errors are handled like a failed result: the list is cleared and the
            // throwable's message is shown.
            override fun onError(e: Throwable) {
                adapter.submitList(emptyList())
                this@AutoCompleteActivity.showRoundSnackBar(binding.viewRoot, e.message ?: "")
            }

            override fun onComplete() {
                // no-op
            }
        }

        val params = AutoComplete.Params.forKeyword(user, keyword)
        
        when (type) {
            AutoCompleteSearchType.COMPANY -> getCompanyNameAC.execute(useCaseReturn, params)
            // Runs the same company-name use case after calling withAutoCompleteType(MIX_SEARCH)
            // on the params.
            AutoCompleteSearchType.COMPANY_MIX_SEARCH -> {
                params.withAutoCompleteType(AutoCompleteType.MIX_SEARCH)
                getCompanyNameAC.execute(useCaseReturn, params)
            }
            AutoCompleteSearchType.JOB_NAME -> getJobTitleAC.execute(useCaseReturn, params)
            AutoCompleteSearchType.SKILL -> {
                // The local copy of user lets the null check smart-cast it. Example: a logged-in
                // user with a non-empty resumeNo and an empty keyword gets skill suggestions,
                // while typing "ja" or having no resume number switches to skill-name
                // autocomplete.
                val user = user
                if (user != null && resumeNo.isNotEmpty() && keyword.isEmpty()) {
                    getSkillSuggestion.execute(useCaseReturn, Skill.Suggestion.Params(user, resumeNo))
                } else {
                    getSkillNameAC.execute(useCaseReturn, params)
                }
            }
        }
    }

    companion object {
        private const val ARGS_KEYWORD = "keyword"
        private const val ARGS_TYPE = "type"
        private const val ARGS_MAX_INPUT = "max_input"
        private const val ARGS_RESUME_NO = "resume_no"
        private const val ARGS_IS_REQUIRE_LOGIN = "ARGS_IS_REQUIRE_LOGIN"

        const val RETURN_NAME = "name"

        const val RETURN_FUNC_NO = "func_no"

        const val RETURN_EXTRA_DATA = "extra_data"

        const val RETURN_FROM_ITEM_CLICK = "from_item_click"

        const val INPUT_NO_LIMIT = 10000

        /**
         * Bundles all launch arguments; resumeNo matters only for SKILL suggestions and defaults
         * to empty, which turns them off.
         */
        @JvmStatic
        fun getLaunchIntent(
            context: Context,
            keyword: String,
            type: AutoCompleteSearchType,
            maxInput: Int,
            resumeNo: String = "",
            isRequireLogin: Boolean = true
        ): Intent {
            return Intent(context, AutoCompleteActivity::class.java).putExtras(
                bundleOf(
                    ARGS_RESUME_NO to resumeNo,
                    ARGS_KEYWORD to keyword,
                    ARGS_TYPE to type,
                    ARGS_MAX_INPUT to maxInput,
                    ARGS_IS_REQUIRE_LOGIN to isRequireLogin
                )
            )
        }

        @JvmStatic
        fun getId(intent: Intent?): String {
            // A func_no of "0" and a missing extra both give "", so "0" reads as no id; "123"
            // comes back unchanged.
            return intent?.getStringExtra(RETURN_FUNC_NO)
                .takeIf { it != "0" } ?: ""
        }

        @JvmStatic
        fun getName(intent: Intent?): String {
            return intent?.getStringExtra(RETURN_NAME) ?: ""
        }

        @JvmStatic
        fun getExtraData(intent: Intent?): String {
            return intent?.getStringExtra(RETURN_EXTRA_DATA) ?: ""
        }
    }
}
