/*
 * Shows a single-choice list of cover letters under a header row for adding a new letter, with a
 * save button that is enabled only while a letter is selected. The injected presenter receives the
 * letters from the fragment arguments in extractArgs. After onViewCreated binds the view,
 * viewReady makes the presenter call render and renderSelected. Row clicks pass the chosen letter
 * to the presenter and highlight the row, the save button delegates to the presenter's onSave, and
 * the loading, failure and popup states are forwarded to a DataViewControl.
 */
package com.m104.presentation.feature.apply.cover_letter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.decoration.OffsetListItemDecoration
import com.m104.presentation.databinding.ViewCoverLetterPickerBinding
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.feature.apply.BaseApplyFragment
import com.m104.presentation.feature.apply.model.CoverLetterItemViewModel
import com.m104.presentation.feature.apply.resume_select.ResumeSelectFragment
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.User

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.SelectableAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

class CoverLetterPickerFragment : BaseApplyFragment(), CoverLetterPickerContract.View {

    /**
     * Injected in onCreate, which also registers it as an observer of the host activity's
     * lifecycle.
     */
    @Inject
    lateinit var mPresenter: CoverLetterPickerPresenter
    private var mDataViewControl: DataViewControl? = null
    private var _binding: ViewCoverLetterPickerBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding: ViewCoverLetterPickerBinding get() = _binding!!

    private val adapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
    /**
     * Both callbacks start as no-ops, so clicks before the first render do nothing; render
     * replaces them.
     */
    private var mOnCoverLetterClick: (CoverLetterModel) -> Unit = {}
    private var mOnNewCoverLetterClick: () -> Unit = {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and observer registration happen only when an activity is attached. Without
        // one, any later use of mPresenter throws UninitializedPropertyAccessException.
        activity?.let { activity ->
            getComponent(MainActivityComponent::class.java)
                .newJobComponent()
                .inject(this)
            // Registered on the activity rather than on this fragment, so the presenter's
            // lifecycle callbacks follow the activity.
            activity.lifecycle.addObserver(mPresenter)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewCoverLetterPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSave.setOnClickListener { mPresenter.onSave() }

        // The render* overrides below delegate here and do nothing when it is null.
        mDataViewControl = DataViewControl.bind(this, binding.root)
        initRecyclerView()

        // setView has to come first, because viewReady throws when no view is set and then
        // performs the first render.
        mPresenter.setView(this)
        mPresenter.viewReady()
    }

    private fun initRecyclerView() {
        // In single mode, selecting a row replaces any earlier selection, so at most one letter is
        // highlighted.
        adapter.mode = SelectableAdapter.Mode.SINGLE
        adapter.addScrollableHeader(
            ResumeSelectFragment.Header(requireContext()) {
                // The field is read at click time, so the callback that render installs later is
                // the one that runs.
                mOnNewCoverLetterClick.invoke()
            }
        )
        adapter.addListener(object : FlexibleAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int): Boolean {
                val item = adapter.getItem(position)
                // Only cover letter rows react here. The header handles its own click, and every
                // click is reported as consumed by returning true.
                if (item is CoverLetterItemViewModel) {
                    mPresenter.selectCoverLetter(item.coverLetter)
                    adapter.toggleSelection(position)
                    binding.btnSave.isEnabled = true
                    // The presenter records the choice before the render callback runs, so the
                    // pending selection is already stored when the callback fires.
                    mOnCoverLetterClick.invoke(item.coverLetter)
                }
                return true
            }
        })

        binding.list.apply {
            setPadding(0, 8.dpToPx(), 0, 8.dpToPx())
            layoutManager = LinearLayoutManager(this@CoverLetterPickerFragment.context)
            adapter = this@CoverLetterPickerFragment.adapter
            addItemDecoration(
                OffsetListItemDecoration(requireContext())
                    .withHeadOffset(1)
                    .withDivider(R.drawable.divider_list_item)
                    .withDrawDividerOnLastItem(false)
                    .withDrawOver(true)
            )
        }
    }

    override fun extractArgs(args: Bundle?) {
        super.extractArgs(args)
        // An argument that is missing or not an ArrayList becomes an empty list.
        val coverLetterList = args?.getSerializable(ARGS_COVER_LETTER_LIST) as? ArrayList<CoverLetterModel> ?: emptyList()
        mPresenter.setData(coverLetterList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.viewDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.viewDestroy()
    }

    override fun getTitle(): String = getString(R.string.title_cover_letter_picker)

    /**
     * Clears all highlights and disables save, then selects every row whose letterId matches. The
     * match uses TextUtils.equals, so two null ids also count as equal. For example, with rows A
     * and B and a coverLetter whose id is B's, only B is selected and save becomes enabled. With
     * no match, nothing is selected and save stays disabled.
     */
    override fun renderSelected(coverLetter: CoverLetterModel) {
        adapter.clearSelection()
        binding.btnSave.isEnabled = false
        if (adapter.itemCount > 0) {
            for (position in 0 until adapter.itemCount) {
                val item = adapter.getItem(position)
                // Empty positions are skipped.
                if (item == null) continue
                else if (item is CoverLetterItemViewModel && item.coverLetter != null) {
                    if (TextUtils.equals(item.coverLetter.letterId, coverLetter.letterId)) {
                        adapter.toggleSelection(position)
                        binding.btnSave.isEnabled = true
                    }
                }
            }
        }
        // Redraws every row so the highlight state shown matches the new selection.
        adapter.notifyDataSetChanged()
    }

    override fun render(
        coverLetter: List<IFlexible<*>>,
        onCoverLetterClick: (CoverLetterModel) -> Unit,
        onNewCoverLetterClick: () -> Unit
    ) {
        // The callbacks are stored before the data set is updated, so clicks on the new rows
        // already use them.
        mOnCoverLetterClick = onCoverLetterClick
        mOnNewCoverLetterClick = onNewCoverLetterClick
        adapter.updateDataSet(coverLetter)
        // The header's add text is enabled only while fewer than MAX_COVER_LETTER_SIZE items are
        // passed: 3 letters leave it enabled, 4 disable it. The header itself is not counted.
        adapter.scrollableHeaders.takeIf { it.isNotEmpty() }?.let {
            (it[0] as ResumeSelectFragment.Header?)?.apply {
                setTvAddTextEnabled(coverLetter.size < MAX_COVER_LETTER_SIZE)
            }
        }
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<BaseApplyFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseApplyFragment>.closeView(resultCode)
    }

    override fun context(): Context = requireContext()

    override fun activity(): Activity = requireActivity()

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    companion object {
        /**
         * Key under which newInstance stores the list and extractArgs reads it back.
         */
        private const val ARGS_COVER_LETTER_LIST = "cover_letter"
        private const val MAX_COVER_LETTER_SIZE = 4

        @JvmStatic
        fun newInstance(
            jobNo: String,
            user: User,
            coverLetterList: ArrayList<CoverLetterModel>
        ): CoverLetterPickerFragment = CoverLetterPickerFragment().apply {
            // Sized for the three entries below: the job number, the user and the letter list.
            arguments = Bundle(3).apply {
                putString("jobNo", jobNo)
                putSerializable("user", user)
                putSerializable(ARGS_COVER_LETTER_LIST, coverLetterList)
            }
        }
    }
}
