/*
 * Lets the user pick a school by typing a keyword. Each non-empty edit goes to the presenter's
 * searchSchool, and the matches come back through renderSchoolList into the adapter. Tapping a
 * result, or pressing Done to accept the typed text as a school with an empty schoolNo, returns
 * that school as a RESULT_OK extra under BUNDLE_SELECTED_SCHOOL_DATA and finishes the screen. The
 * binding exists from inflation in onCreate until onDestroy, and the text watcher and
 * clearKeywordSafely rely on it being set during that time.
 */
package com.m104.presentation.feature.c_profile.view.edu.school

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.m104.presentation.R
import com.m104.presentation.databinding.ActivitySelectSchoolBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.view.activity.PresentationBaseActivity

import javax.inject.Inject

class SelectSchoolActivity: PresentationBaseActivity(), SelectSchoolContract.View, IHandleEdgeToEdgeListener {

    companion object {
        /**
         * Only createIntent writes this key, and only setDefaultKeyword reads it.
         */
        private const val BUNDLE_DEFAULT_SCHOOL_NAME = "BUNDLE_DEFAULT_SCHOOL_NAME"

        /**
         * Public so that callers can read the chosen school from the result intent.
         */
        const val BUNDLE_SELECTED_SCHOOL_DATA = "BUNDLE_SELECTED_SCHOOL_DATA"

        fun createIntent(context: Context, defaultSchoolName: String): Intent {
            return Intent(context, SelectSchoolActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_DEFAULT_SCHOOL_NAME to defaultSchoolName
                    )
                )
            }
        }
    }

    private var _binding: ActivitySelectSchoolBinding? = null

    /**
     * Throws if read before inflation in onCreate or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: SelectSchoolPresenter

    /**
     * The tap callback sets the result and finishes, so the caller receives exactly the tapped
     * school.
     */
    private val adapter = SelectSchoolAdapter(object : SelectSchoolCallback {
        override fun onClickSchoolItem(data: SearchSchoolResult.Data) {
            Intent().apply {
                putExtras(bundleOf(
                    BUNDLE_SELECTED_SCHOOL_DATA to data,
                ))

            }.let {
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }

    })

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Empty text stops the pending search and clears the list instead of searching for "".
        override fun afterTextChanged(s: Editable?) {
            val hasKeyword = !s.isNullOrEmpty()
            binding.searchClearImageView.enableUse(hasKeyword)

            if (hasKeyword) {
                presenter.searchSchool(s.toString())
            } else {
                presenter.stopSearchKeywordDebounceJob()
                // clearKeywordSafely sets the text to "" with this watcher detached, so this call
                // does not re-enter afterTextChanged.
                clearKeywordSafely()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because presenter is lateinit and is used further down in
        // onCreate.
        getComponent().newProfileComponent().inject(this)

        enableEdgeToEdge()

        _binding = ActivitySelectSchoolBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing places content under the system bars, so the root view is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        presenter.setView(this)
        initRecyclerView()
        bindEvents()

        // Runs last, after setView and the watcher are in place, so a non-empty default name
        // starts the first search through afterTextChanged.
        setDefaultKeyword()
    }

    private fun bindEvents() {
        binding.apply {
            backImageView.setOnClickListener {
                finish()
            }

            searchClearImageView.setOnClickListener {
                clearKeywordSafely()
            }
            // Reflects the text at binding time, which is still empty because the default name is
            // set afterwards.
            searchClearImageView.enableUse(searchEditText.text.isNotEmpty())

            // Done accepts whatever text is typed as a free-form school with an empty schoolNo and
            // searchValue, even when the field is empty.
            searchEditText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Intent().apply {
                        putExtras(
                            bundleOf(
                                BUNDLE_SELECTED_SCHOOL_DATA to SearchSchoolResult.Data(
                                    schoolName = binding.searchEditText.text.toString(),
                                    schoolNo = "",
                                    countryNo = "",
                                )
                            )
                        )
                    }.also {
                        setResult(Activity.RESULT_OK, it)
                    }
                    finish()
                    return@setOnEditorActionListener true
                }
                // Other editor actions are not consumed and keep their default handling.
                false
            }

            searchEditText.addTextChangedListener(textWatcher)
        }
    }

    private fun clearKeywordSafely() {
        binding.searchEditText.apply {
            // Detached while the text is reset so that the reset does not call back into the
            // presenter.
            removeTextChangedListener(textWatcher)

            setText("")
            adapter.submitList(emptyList())
            binding.searchClearImageView.gone()

            addTextChangedListener(textWatcher)
        }
    }

    private fun initRecyclerView() {
        binding.apply {
            schoolRecyclerView.layoutManager = LinearLayoutManager(this@SelectSchoolActivity)
            schoolRecyclerView.adapter = adapter
        }
    }

    override fun renderSchoolList(schoolList: List<SearchSchoolResult.Data>) {
        adapter.submitList(schoolList)
    }

    private fun setDefaultKeyword() {
        // A missing extra becomes "", and the empty text then takes the clear path in the watcher.
        val defaultSchoolName = intent?.getStringExtra(BUNDLE_DEFAULT_SCHOOL_NAME).orEmpty()
        binding.searchEditText.setText(defaultSchoolName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed before the binding is nulled, because the watcher reads binding.
        binding.searchEditText.removeTextChangedListener(textWatcher)

        presenter.onDestroy()
        _binding = null
    }
}
