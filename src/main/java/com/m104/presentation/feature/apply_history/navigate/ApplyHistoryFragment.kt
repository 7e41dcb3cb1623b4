/*
 * Hosts the apply-history screen as a container that swaps a list child and a detail child inside
 * one content area under a shared toolbar. After injection, onViewCreated gives the presenter this
 * view and any restored application, then calls viewReady, which answers with renderListView or
 * renderItemView. The shown application is kept in mApplyData so the detail can be restored after
 * recreation.
 */
package com.m104.presentation.feature.apply_history.navigate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.ViewToolbarContainerBinding
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.feature.apply_history.BaseApplyHistoryFragment
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailFragment
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListFragment
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.User

import javax.inject.Inject

class ApplyHistoryFragment :
    BaseApplyHistoryFragment(),
    ApplyHistoryContract.View {

    private var _binding: ViewToolbarContainerBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mPresenter: ApplyHistoryPresenter

    private var mApplyData: ApplyData? = null

    /**
     * Read once on first use. It is an empty string when there are no arguments or no such key,
     * and it is passed on to the list child.
     */
    private val mSourceFrom by lazy { arguments?.getString(KEY_SOURCE_FROM) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses mPresenter, or the lateinit
        // property would throw.
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(mPresenter)

        // Only a recreated fragment has a saved bundle. The restored application later makes the
        // presenter reopen the detail.
        savedInstanceState?.apply {
            BundleCompat.getParcelable(this, KEY_APPLY_DATA, ApplyData::class.java)?.let { mApplyData = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewToolbarContainerBinding.inflate(inflater, container, false)
        // 初始化帶返回鍵的 toolbar
        (activity as? AppCompatActivity)?.let { activity ->
            binding.toolbar.setTitle(R.string.title_apply_history)
            binding.toolbar.setNavigationIcon(R.drawable.ic_icon_nav_back)
            activity.setSupportActionBar(binding.toolbar)
        }
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh on the container layout is switched off for this screen.
        binding.swipeRefresh.isEnabled = false
        // Order matters: setView and setRestoreData must come before viewReady, which throws
        // without a view and picks list or detail from the restored data.
        mPresenter.apply {
            setView(this@ApplyHistoryFragment)
            setRestoreData(mApplyData)
            viewReady()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.viewDestroy()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_APPLY_DATA, mApplyData)
    }

    fun setTitle(@StringRes strRes: Int) {
        binding.toolbar.setTitle(strRes)
    }

    fun setTitle(title: CharSequence?) {
        title?.let {
            binding.toolbar.title = it
        }
    }

    /**
     * The screen counts as root when the list child or this fragment's own tag is active. Anything
     * else, such as the detail, is a child page for goBack to pop.
     */
    override fun isRoot(): Boolean {
        val tag = FragmentUtil.getActiveFragmentTag(childFragmentManager)
        return tag == TAG_FRAGMENT_LIST || tag == this.tag
    }
    override fun goBack() {
        FragmentUtil.popFragment(childFragmentManager)
    }
    override fun renderListView() {
        // Clearing the kept application makes a later save and restore reopen the list instead of
        // a detail.
        mApplyData = null

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container_content,
                ApplyHistoryListFragment.newInstance(user, mSourceFrom),
                TAG_FRAGMENT_LIST,
            )
            .addToBackStack(TAG_FRAGMENT_LIST)
            .commit()
    }

    override fun renderItemView(item: ApplyData) {
        mApplyData = item

        val detailFragment = ApplyHistoryDetailFragment.newInstance(user, item)
        // Without a list child nothing is committed, although mApplyData is already set to item.
        val tempFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST) ?: return
        // The list is hidden rather than replaced, so popping this back-stack entry shows it again
        // with its state kept.
        childFragmentManager
            .beginTransaction()
            .hide(tempFragment)
            .add(R.id.fragment_container_content, detailFragment)
            .addToBackStack(TAG_FRAGMENT_ITEM)
            .commit()
    }

    companion object {
        private const val KEY_SOURCE_FROM = "source_from"
        private const val KEY_APPLY_DATA = "applyData"
        private const val TAG_FRAGMENT_LIST = "apply_history_list"
        private const val TAG_FRAGMENT_ITEM = "apply_history_item"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            user: User,
            sourceFrom: String = "",
        ): ApplyHistoryFragment {
            val fragment = ApplyHistoryFragment()
            // The "source_from" key matches KEY_SOURCE_FROM, which mSourceFrom reads back.
            fragment.arguments = bundleOf(
                "user" to user,
                "source_from" to sourceFrom
            )
            return fragment
        }
    }
}
