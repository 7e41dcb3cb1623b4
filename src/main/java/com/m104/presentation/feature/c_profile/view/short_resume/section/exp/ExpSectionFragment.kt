/*
 * Runs the job-experience section of the short-resume form: a count title, an empty state or a
 * swipeable list of experiences, and an add button. The list lives in ExpSectionPresenter; this
 * fragment reads the user, the maximum count and the entities from its arguments and hands them
 * to load. Adding and tapping a row open ExpItemEditFragment on the host's fragment container; its
 * save comes back as addItem or updateItem, and a row's rear (swiped) view removes it. The host
 * editor uses IValidation to ask whether the list changed and to put it into a resume copy.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpFragmentShortResumeExpSectionBinding
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity
import com.m104.presentation.feature.c_profile.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.feature.c_profile.view.short_resume.IValidation
import com.m104.presentation.feature.c_profile.view.short_resume.section.exp.viewmodel.ExpListItemView
import com.m104.presentation.model.User
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ExpSectionFragment : BaseFragment(), ExpSectionContract.View, IValidation {

    companion object {
        /**
         * Also returned by getViewTag as this section's tag.
         */
        const val TAG = "ExpSectionFragment"
        private const val ARGS_USER = "user"
        private const val ARGS_MAX_COUNT = "max_count"
        private const val ARGS_DATA = "data"

        fun newInstance(args: Bundle?) =
            ExpSectionFragment().apply {
                arguments = args
            }

        /**
         * A null list becomes an empty ArrayList, so the data key always holds an ArrayList.
         */
        fun getArgs(
            user: User?,
            maxAllowedCount: Int,
            data: List<ShortResumeJobExperienceEntity>? = ArrayList()
        ) =
            Bundle(3).apply {
                putSerializable(ARGS_USER, user)
                putInt(ARGS_MAX_COUNT, maxAllowedCount)
                putSerializable(ARGS_DATA, ArrayList<ShortResumeJobExperienceEntity>().also { temp ->
                    data?.let { temp.addAll(it) }
                })
            }
    }

    /**
     * Null until onCreateView; the render methods use safe calls.
     */
    private var mBinding: CpFragmentShortResumeExpSectionBinding? = null

    private val mPresenter: ExpSectionContract.Presenter by lazy { ExpSectionPresenter() }

    private val mAdapter: SwipeableFlexibleAdapter<IFlexible<*>> by lazy {
        SwipeableFlexibleAdapter(null, true, true)
    }

    private var mUser: User? = null
    private var mMaxCount = ShortResumeDetail.DEFAULT_JOBS_MAX_ALLOWED
    private var mCurrentCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUser = BundleCompat.getSerializable(it, ARGS_USER, User::class.java)
            mMaxCount = it.getInt(ARGS_MAX_COUNT, ShortResumeDetail.DEFAULT_JOBS_MAX_ALLOWED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.cp_fragment_short_resume_exp_section, container, false)
        return mBinding?.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.run {
            idExpContainer.layoutManager = LinearLayoutManager(context)
            idExpContainer.adapter = mAdapter
            idAddExp.setOnClickListener {
                // The add button does nothing once the maximum is reached.
                if (mCurrentCount < mMaxCount) openEditor(-1, null)
            }
        }

        mAdapter.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
            (mAdapter.getItem(position) as? ExpListItemView)?.let { openEditor(position, it.model) }
            false
        })
        mAdapter.addListener(object : SwipeableFlexibleAdapter.OnRearItemClickListener {
            override fun onItemClick(view: View, position: Int): Boolean {
                mAdapter.getItem(position)?.let { mPresenter.onItemDeletedClicked(position, it) }
                return true
            }
        })

        val data = arguments?.let {
            BundleCompat.getSerializable(it, ARGS_DATA, ArrayList::class.java) as? ArrayList<ShortResumeJobExperienceEntity>
        } ?: ArrayList()

        mPresenter.setView(this)
        mPresenter.load(mUser, mMaxCount, data)
    }

    /**
     * Pushes the item editor over the host's container; a copy is edited, so cancelling leaves
     * the row unchanged. position -1 adds a new row.
     */
    private fun openEditor(position: Int, entity: ShortResumeJobExperienceEntity?) {
        val activity = activity as? AppCompatActivity ?: return
        val editing = entity?.clone() as? ShortResumeJobExperienceEntity
        val editor = ExpItemEditFragment.newInstance(editing).setOnSaveCallback { saved ->
            if (position < 0) mPresenter.addItem(saved) else mPresenter.updateItem(position, saved)
        }
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager, ExpItemEditFragment.TAG, R.id.fragment_container, editor, null
        )
    }

    override fun renderExpTitle(maxCount: Int, currentCount: Int) {
        mCurrentCount = currentCount
        mBinding?.idExpNum?.text = getString(R.string.cp_txt_short_resume_exp_count, currentCount, maxCount)
        mBinding?.idAddExp?.isEnabled = currentCount < maxCount
    }

    override fun renderExpView() {
        mBinding?.idContainer?.visibility = View.VISIBLE
    }

    override fun renderNonExpView() {
        mAdapter.updateDataSet(emptyList())
        mBinding?.idExpContainer?.visibility = View.GONE
    }

    override fun renderExpListView(viewModels: List<IFlexible<*>>) {
        mBinding?.idExpContainer?.visibility = View.VISIBLE
        mAdapter.updateDataSet(ArrayList(viewModels))
    }

    override fun getViewTag(): String = TAG

    override fun hasModified(): Boolean {
        return mPresenter.hasModify()
    }

    /**
     * Only the experience list is replaced, with the presenter's current entries.
     */
    override fun setResumeField(shortResume: ShortResumeDetail): ShortResumeDetail {
        return shortResume.copy(jobs = mPresenter.getEntry())
    }

    override fun closeView(resultCode: Int?) {}

    override fun setReturnResult(resultCode: Int, data: Intent?) {}

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {}

    override fun renderPopupAction(action: Action<*, *>) {}

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {}

    override fun renderFailurePageAction(action: Action<*, *>) {}

    override fun onDestroyView() {
        mPresenter.viewDestroy()
        mBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.cleanup()
        super.onDestroy()
    }
}
