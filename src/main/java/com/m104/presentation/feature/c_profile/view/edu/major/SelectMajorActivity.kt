/*
 * Lets the user pick a major for a school. It reads the school number and a prefilled major name
 * from its launch intent, then asks the presenter for that school's majors. Typing sends the
 * keyword to the presenter, and the list shows whatever the presenter passes to renderMajorList.
 * Clearing the text stops the pending debounce and restores the presenter's full list. Tapping a
 * row or pressing Done finishes with RESULT_OK and a Major stored under BUNDLE_SELECTED_MAJOR.
 */
package com.m104.presentation.feature.c_profile.view.edu.major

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
import com.m104.presentation.databinding.ActivitySelectMajorBinding
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class SelectMajorActivity : PresentationBaseActivity(), SelectMajorContract.View,
    IHandleEdgeToEdgeListener {
    /**
     * Holds a value only between the inflate in onCreate and onDestroy; reading binding outside
     * that window throws through the !! operator.
     */
    private var _binding: ActivitySelectMajorBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled in by the inject call in onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var presenter: SelectMajorPresenter
    /**
     * The row callback sends back the Major of the tapped row and closes the screen.
     */
    private val adapter = SelectMajorAdapter(object : SelectMajorCallback {
        override fun onClickMajorItem(major: Major) {
            // 把選擇的科系回傳出去
            val intent = Intent()
            intent.putExtras(
                bundleOf(
                    BUNDLE_SELECTED_MAJOR to major
                )
            )
            setResult(RESULT_OK, intent)
            finish()
        }
    })
    /**
     * Lazy, so the intent is read on first use; if the extra is missing, the value is an empty
     * string.
     */
    private val schoolNo: String by lazy {
        intent.getStringExtra(BUNDLE_SCHOOL_NO).orEmpty()
    }
    private val defaultMajorName: String by lazy {
        intent.getStringExtra(BUNDLE_SELECTED_MAJOR_NAME).orEmpty()
    }
    /**
     * Non-empty text starts a search. Empty text cancels the debounced search and shows the full
     * list again.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is treated as empty.
            val isNotEmpty = s?.isNotEmpty() ?: false
            binding.searchClearImageView.enableUse(isNotEmpty)
            if (isNotEmpty) {
                // 進行搜尋
                presenter.searchMajor(s.toString())
            } else {
                presenter.stopSearchKeywordDebounceJob()
                clearKeywordSafely()
            }
        }
    }

    companion object {
        private const val BUNDLE_SCHOOL_NO = "BUNDLE_SCHOOL_NO"
        private const val BUNDLE_SELECTED_MAJOR_NAME = "BUNDLE_SELECTED_MAJOR_NAME"
        const val BUNDLE_SELECTED_MAJOR = "BUNDLE_SELECTED_MAJOR"
        /**
         * The caller should read the picked Major from the result extras under
         * BUNDLE_SELECTED_MAJOR.
         */
        fun createIntent(
            context: Context,
            schoolNo: String,
            defaultMajorName: String
        ): Intent {
            val intent = Intent(context, SelectMajorActivity::class.java)
            intent.putExtras(
                bundleOf(
                    BUNDLE_SCHOOL_NO to schoolNo,
                    BUNDLE_SELECTED_MAJOR_NAME to defaultMajorName
                )
            )
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setView and fetchSchoolMajors, which use the presenter.
        component.newProfileComponent().inject(this)
        enableEdgeToEdge()
        _binding = ActivitySelectMajorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so that content stays clear of the bars in
        // edge-to-edge mode.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // initView fills in the prefilled name before bindEvents adds the text watcher, so this
        // text starts no search. The presenter gets the name as defaultKeyword instead.
        initView()
        initRecyclerView()
        bindEvents()

        // 初始化 Presenter
        presenter.setView(this)
        presenter.fetchSchoolMajors(schoolNo, defaultMajorName)
    }

    private fun initView() {
        binding.searchEditText.setText(defaultMajorName)
    }

    private fun bindEvents() {
        binding.backImageView.setOnClickListener {
            finish()
        }
        binding.searchEditText.addTextChangedListener(textWatcher)
        binding.searchClearImageView.setOnClickListener {
            presenter.stopSearchKeywordDebounceJob()
            clearKeywordSafely()
        }
        // The watcher did not see the prefilled text, so the clear button's state is set here from
        // that text.
        binding.searchClearImageView.enableUse(binding.searchEditText.text.isNotEmpty())
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Done returns a Major built from the typed text, with an empty first field, so a
                // name that is not in the list can still be returned. Returning true uses up the
                // action.
                EditorInfo.IME_ACTION_DONE -> {
                    // 把選擇的科系回傳出去
                    val intent = Intent()
                    intent.putExtras(
                        bundleOf(
                            BUNDLE_SELECTED_MAJOR to Major(
                                "",
                                binding.searchEditText.text.toString()
                            )
                        )
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                    true
                }
                else -> {
                    // Returning false leaves any other IME action to the default handling.
                    false
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.majorRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.majorRecyclerView.adapter = adapter
    }

    override fun renderMajorList(majorList: List<SelectMajorData>) {
        adapter.submitList(majorList)
    }

    /**
     * The watcher is removed while the text is set to empty, so setting the text does not call
     * afterTextChanged, and this method does not run again.
     */
    private fun clearKeywordSafely() {
        binding.searchEditText.removeTextChangedListener(textWatcher)
        binding.searchEditText.setText("")
        adapter.submitList(presenter.majorList)
        binding.searchClearImageView.gone()
        binding.searchEditText.addTextChangedListener(textWatcher)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watcher is removed before the binding is set to null, so no callback can reach the
        // binding after that.
        binding.searchEditText.removeTextChangedListener(textWatcher)
        presenter.onDestroy()
        _binding = null
    }
}
