/*
 * Hosts a stack of child fragments under a toolbar, and the presenter's viewReady puts the resume
 * visibility settings screen on that stack. After each back-stack change the toolbar title follows
 * whichever child is on top. The resume picker runs as a separate activity for result, and the
 * callback stored before launch gets the chosen resume number and name in onActivityResult. A back
 * press asks for confirmation only when the settings screen is on top, the presenter reports
 * unsaved changes, and no explicit close has cleared the flag.
 */
package com.m104.presentation.feature.resume_visibility.navigate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.annimon.stream.function.BiConsumer
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.ViewToolbarContainerBinding
import com.m104.presentation.feature.resume.resume_picker.ResumePickerActivity
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityFragment
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.view.TitleProviderInterface
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.PresentationBaseFragment
import javax.inject.Inject

class ResumeVisibilityNavigateFragment : PresentationBaseFragment(), ResumeVisibilityNavigateContract.View {

    companion object {

        private const val BUNDLE_SHOW_OPEN_RESUME_DIALOG = "BUNDLE_SHOW_OPEN_RESUME_DIALOG"
        private const val BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP = "BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP"

        /**
         * 透過 Activity Result 取得履歷選擇的結果
         */
        private const val ACTIVITY_RESULT_CODE_PICK_RESUME = 3000

        /**
         * fragment tag: 履歷可見度設定
         */
        private const val TAG_FRAGMENT_RESUME_VISIBILITY = "resume_visibility"

        /**
         * Both flags go into the arguments, so they are still there when the fragment is
         * recreated; they are read lazily and passed unchanged to the settings fragment.
         */
        fun newInstance(isShowOpenResumeDialog: Boolean, isShowAutoSelectedPopup: Boolean): ResumeVisibilityNavigateFragment =
            ResumeVisibilityNavigateFragment().also {
                it.arguments = bundleOf(
                    BUNDLE_SHOW_OPEN_RESUME_DIALOG to isShowOpenResumeDialog,
                    BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP to isShowAutoSelectedPopup
                )
            }
    }

    @Inject
    lateinit var mPresenter: ResumeVisibilityNavigatePresenter

    private var _binding: ViewToolbarContainerBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding: ViewToolbarContainerBinding get() = _binding!!

    /**
     * 選取履歷後的callback
     */
    private var mResumePickerCallback: BiConsumer<String?, String?>? = null

    /**
     * 是否需要離開提示
     */
    private var isRequireExitConfirmation: Boolean = true

    /**
     * Flag: 是否顯示開啟服務提示框
     */
    private val isShowOpenResumeDialog: Boolean by lazy {
        // Falls back to false when there are no arguments; getBoolean also gives false for a key
        // that is absent.
        arguments?.getBoolean(BUNDLE_SHOW_OPEN_RESUME_DIALOG) ?: false
    }

    /**
     * Flag: 是否顯示自動幫您開啟服務
     */
    private val isShowAutoSelectedPopup: Boolean by lazy {
        arguments?.getBoolean(BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here means mPresenter is ready before onViewCreated uses it.
        getComponent(MainActivityComponent::class.java)
            .newUserComponent()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewToolbarContainerBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationIcon(R.drawable.ic_icon_nav_back)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.swipeRefresh.isEnabled = false
        setHasOptionsMenu(true)
        // Added here and removed in onDestroyView, so title updates last only as long as the
        // current view.
        childFragmentManager.addOnBackStackChangedListener(mOnBackStackChangedListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView must come before viewReady, because viewReady throws IllegalStateException when
        // no view is set.
        mPresenter.setView(this)
        mPresenter.viewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.removeOnBackStackChangedListener(mOnBackStackChangedListener)
        mPresenter.viewDestroy()
    }

    override fun renderResumeVisibilityView() {
        // Removing any fragment already held under this tag keeps at most one settings fragment
        // with this tag in the container.
        childFragmentManager.findFragmentByTag(TAG_FRAGMENT_RESUME_VISIBILITY)?.also {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }

        val fragment = ResumeVisibilityFragment.newInstance(isShowOpenResumeDialog, isShowAutoSelectedPopup)
        // The child fragment is created by hand, so it is injected here from a new user component.
        getComponent(MainActivityComponent::class.java)
            .newUserComponent()
            .inject(fragment)

        // This tag is the one that isRoot and hasExitConfirmation compare against the active
        // fragment tag.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container_content, fragment, TAG_FRAGMENT_RESUME_VISIBILITY)
            .addToBackStack(TAG_FRAGMENT_RESUME_VISIBILITY)
            .commitAllowingStateLoss()
    }

    override fun renderResumePickerView(resumeNo: String?, resumeSelectCallback: BiConsumer<String?, String?>) {
        // Stored because the result comes back later in onActivityResult; each launch replaces the
        // previous callback.
        mResumePickerCallback = resumeSelectCallback
        // When the fragment has no activity, nothing is launched, although the callback is still
        // stored.
        activity?.also {
            startActivityForResult(
                ResumePickerActivity.getLaunchIntent(it, resumeNo, false, false),
                ACTIVITY_RESULT_CODE_PICK_RESUME
            )
        }
    }

    override fun dismissCurrentView() {
        FragmentUtil.popFragment(childFragmentManager)
    }

    override fun closeView() {
        // Clearing the flag first makes hasExitConfirmation return false for the back press that
        // follows.
        isRequireExitConfirmation = false
        (activity as AppCompatActivity?)?.onBackPressed()
    }

    override fun hasExitConfirmation(): Boolean {
        val isResumeVisibilityMain =
            FragmentUtil.getActiveFragmentTag(childFragmentManager) == TAG_FRAGMENT_RESUME_VISIBILITY
        // All three must hold. For example, with the settings screen on top and DataState
        // reporting an update, a back press shows the dialog, but after closeView the cleared flag
        // skips it.
        return isRequireExitConfirmation && isResumeVisibilityMain && mPresenter.showExitWarning()
    }

    override fun renderExitConfirmation() {
        val fragment = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                getString(R.string.the_content_has_not_been_saved),
                getString(R.string.return_confirm),
                getString(R.string.continue_to_fill_in)
            )
        )
        // The left button clears the flag and repeats the back press, which then passes through
        // with no second dialog.
        fragment.setLeftButtonClickListener {
            isRequireExitConfirmation = false
            fragment.activity?.onBackPressed()
        }
        fragment.show(childFragmentManager, "")
    }

    override fun isRoot(): Boolean {
        return FragmentUtil.getActiveFragmentTag(childFragmentManager) == TAG_FRAGMENT_RESUME_VISIBILITY
    }

    override fun goBack() {
        FragmentUtil.popFragment(childFragmentManager)
    }

    override fun context(): Context = requireContext()

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The callback runs only for this request code with RESULT_OK, a stored callback and
        // non-null data; all other results go only to super.
        if (requestCode == ACTIVITY_RESULT_CODE_PICK_RESUME && resultCode == Activity.RESULT_OK && mResumePickerCallback != null && data != null) {
            val resumeNo = ResumePickerActivity.getResumeNo(data)
            val resumeName = ResumePickerActivity.getResumeName(data)
            mResumePickerCallback?.accept(resumeNo, resumeName)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 監聽退回到上一頁, 取得Fragment的標題, 然後更新頁面Title
     */
    private val mOnBackStackChangedListener: FragmentManager.OnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            val fragment = FragmentUtil.getActiveFragment(childFragmentManager)
            if (fragment != null) {
                // A child that does not provide a title sets the toolbar title to an empty string
                // instead of keeping the previous title.
                val title = (fragment as? TitleProviderInterface)?.title ?: ""
                binding.toolbar.title = title
            }
        }
}
