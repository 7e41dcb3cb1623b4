/*
 * Shows and edits the profile section of one resume, identified by resumeNo, as a single long
 * scrolling form split into three tabbed sections, and acts as the view for ProfilePresenter. The
 * presenter loads data into renderProfileData, which ProfileAdapter binds into one lazily inflated
 * content view; saving reads the form back through the adapter and hands it to the presenter
 * together with a NavigatorType. The tab strip and the scroll position are kept in step both ways,
 * and the isPerformingClickAction flag keeps the two handlers from fighting. A toolbar menu opens
 * LayoutConfigFragment, whose actions come back through createFragment and then
 * handleBackgroundImageChange.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewEditProfileBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.MultiPage.PageChangedListener
import com.m104.presentation.extension.visible
import com.m104.presentation.extension.gone
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData
import com.m104.presentation.feature.c_profile.domain.model.DisableData
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.domain.model.ProfileData
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType
import com.m104.presentation.feature.c_profile.view.ResumeActivity
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.utils.ResumeExtraValueHelper
import com.m104.presentation.feature.c_profile.view.utils.SampleUrlHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

import javax.inject.Inject

import timber.log.Timber

class ProfileFragment : ResumeFragment(), ProfileContract.View, MultiPage {
	private var _binding: CpViewEditProfileBinding? = null
	private val binding: CpViewEditProfileBinding get() = _binding!!
	private var dataViewControl: DataViewControl? = null
	/**
	 * Set in onCreate from saved state or arguments; stays empty when neither carries it.
	 */
	private var resumeNo = ""
	/**
	 * When false, saving goes straight to the presenter; when true, a sync confirmation dialog
	 * must be accepted first.
	 */
	private var isResumeCanBeDelete = true
	/**
	 * Built on first access with the resumeNo value at that moment, so it must not be touched
	 * before onCreate has filled resumeNo.
	 */
	private val adapter: ProfileAdapter by lazy {
		ProfileAdapter(this, resumeNo)
	}
	/**
	 * Inflated once into scrollContentContainer through the binding, so it must not be touched
	 * before onCreateView.
	 */
	private val scrollContentView: View by lazy {
		adapter.getScrollContentView(
			layoutInflater,
			binding.scrollContentContainer
		)
	}
	private var pageChangedListener: PageChangedListener? = null

	@Inject
	lateinit var presenter: ProfilePresenter

	/**
	 * True while a tab tap is scrolling the view, so the scroll listener does not reselect tabs in
	 * the meantime.
	 */
	private var isPerformingClickAction = false
	/**
	 * hasBackground and isNotCheckBackground choose the layout menu icon and are passed on to
	 * LayoutConfigFragment.
	 */
	private var hasBackground = false
	private var isNotCheckBackground = false
	/**
	 * Gates the layout config menu item, which stays disabled until the first profile data is
	 * rendered.
	 */
	private var isProfileDataLoaded = false

	/**
	 * Registered as a field so registration happens before the fragment starts; whatever the
	 * returned result, the profile is loaded again.
	 */
	private val workExpLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			presenter.loadProfileFor(resumeNo)
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		((activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent())?.inject(this)
		// Saved state wins over arguments. The two background flags are read only from arguments,
		// so after a restore they stay false.
		if (savedInstanceState != null) {
			resumeNo = savedInstanceState.getString("resume_no") ?: ""
			isResumeCanBeDelete = savedInstanceState.getBoolean(ARGS_CAN_BE_DELETE)
		} else if (arguments != null) {
			resumeNo = arguments?.getString("resume_no") ?: ""
			isResumeCanBeDelete = arguments?.getBoolean(ARGS_CAN_BE_DELETE, true) ?: true
			hasBackground = ResumeExtraValueHelper.hasBackground(arguments)
			isNotCheckBackground = ResumeExtraValueHelper.isNotCheckBackground(arguments)
		}
	}

	/**
	 * Putting the adapter's data here lets onViewCreated redraw the form without calling the
	 * presenter again.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString("resume_no", resumeNo)
		outState.putBoolean(ARGS_CAN_BE_DELETE, isResumeCanBeDelete)
		outState.putParcelable(ARGS_DATA, adapter.data)
		outState.putBoolean(ARGS_HAD_MODIFIED_DATA, adapter.hasModifiedData())
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = CpViewEditProfileBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Bound before any render call below, because every render method skips its work while
		// dataViewControl is null.
		dataViewControl = DataViewControl.bind(this, view)
		dataViewControl?.setSwipeRefreshEnabled(false)
		(activity as? AppCompatActivity)?.also { it.setSupportActionBar(binding.toolbar) }
		binding.toolbar.setTitle(R.string.title_profile)
		setupTabs()
		// The view is set before the first load is queued, so the presenter has a target when
		// results arrive.
		presenter.setView(this)
		addMenu()
		val data = if (savedInstanceState != null) {
			BundleCompat.getParcelable(savedInstanceState, ARGS_DATA, ProfileData::class.java)
		} else {
			null
		}
		// The restored path shows content at once; a fresh start hides tabs and bottom bar behind
		// a full-page loader until the presenter answers.
		if (data != null) {
			queueIdle {
				renderContent()
				renderProfileData(data)
			}
		} else {
			renderLoading(true)
			queueIdle {
				presenter.loadProfileFor(resumeNo)
			}
		}
		bindEvents()
	}

	private fun bindEvents() {
		binding.btnSave.setOnClickListener {
			onSave(ProfilePresenter.NavigatorType.CLOSE)
		}
		binding.tabs.addOnTabSelectedListener(tabListener)
		// Keeps the selected tab in step with the scroll position, looking only in the scroll
		// direction from the current tab. Example with section tops 0, 800 and 1600: scrolling
		// down to 900 from tab 0 picks the last top at or above it, tab 1; scrolling up to 700
		// from tab 2 picks the highest index whose top is at or above it, tab 0.
		binding.scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _,
			scrollY,
			_,
			oldScrollY,
			->
			if (!isPerformingClickAction) {
				val dy = scrollY - oldScrollY
				val tabCount = binding.tabs.tabCount
				var currentTabIndex = findCurrentTab()
				if (dy > 0) {
					for (i in currentTabIndex until tabCount) {
						val section = adapter.getAnchorView(scrollContentView, i)
						if (section != null && section.getTop() <= scrollY) {
							currentTabIndex = i
						}
					}
					val tabAt = binding.tabs.getTabAt(currentTabIndex)
					if (tabAt != null && !tabAt.isSelected) tabAt.select()
				} else if (dy < 0) {
					for (i in currentTabIndex downTo 0) {
						val section = adapter.getAnchorView(scrollContentView, i)
						if (section != null && section.getTop() <= scrollY) {
							currentTabIndex = i
							break
						}
					}
					val tabAt = binding.tabs.getTabAt(currentTabIndex)
					if (tabAt != null && !tabAt.isSelected) tabAt.select()
				}
			}
		})
	}

	/**
	 * Returns the index of the selected tab, or 0 when no tab is selected.
	 */
	private fun findCurrentTab(): Int {
		val tabCount = binding.tabs.tabCount
		for (i in 0 until tabCount) {
			val tabAt = binding.tabs.getTabAt(i)
			if (tabAt != null && tabAt.isSelected) return i
		}
		return 0
	}

	override fun onResume() {
		super.onResume()
		// The page-visible event and screen view are reported only while attached to an activity.
		if (activity != null) {
			pageChangedListener?.onPageVisible(getPageName())
			FirebaseAnalyticsManager.logScreenView(
				FirebaseAnalyticsScreenView.RESUME_PERSONAL_INFO
			)
		}
	}

	override fun onPause() {
		super.onPause()
		pageChangedListener?.onPageGone(getPageName())
	}

	override fun onDestroy() {
		presenter.cleanup()
		removePageChangedListener()
		super.onDestroy()
	}

	override fun renderProfileData(data: ProfileData) {
		// The flag is set before the menu is invalidated so that onPrepareMenu reads the loaded
		// state and enables the layout config item.
		isProfileDataLoaded = true
		invalidateOptionsMenu()
		adapter.bindScrollContentView(scrollContentView, data)
		// The short delay lets the newly bound content lay out before the scroll returns to the
		// top.
		binding.scrollview.postDelayed({ binding.scrollview.scrollTo(0, 0) }, 50)
	}

	private fun onSave(navigatorType: ProfilePresenter.NavigatorType) {
		// Validation runs first; a non-empty message is shown as a popup and nothing is saved.
		val errorMessage = adapter.checkInput(scrollContentView)
		if (!TextUtils.isEmpty(errorMessage)) {
			renderPopupView(errorMessage, null, null)
			return
		}
		if (!isResumeCanBeDelete) {
			val data = adapter.data
			if (data != null) {
				presenter.updateResumeProfile(
					resumeNo,
					GetAccountCenterData.AcPageTab.PROFILE.javaName,
					data,
					navigatorType
				)
			}
			// The modified state is cleared even when getData returned null and nothing was sent.
			adapter.resetModified()
		} else {
			val infoDialog = AppCommonDialogFragment.newInstance(
				AppCommonDialogType.TwoButton(
					getString(R.string.cp_profile_sync_dialog_title),
					getString(R.string.cp_profile_sync_dialog_message),
					getString(R.string.not_yet),
					getString(R.string.confirm_save_and_sync)
				)
			)
			// Only the right button saves; the left button only dismisses.
			infoDialog.setRightButtonClickListener {
				val data = adapter.data
				if (data != null) {
					presenter.updateResumeProfile(
						resumeNo,
						GetAccountCenterData.AcPageTab.PROFILE.javaName,
						data,
						navigatorType
					)
				}
				adapter.resetModified()
			}
			infoDialog.show(childFragmentManager, null)
		}
	}

	override fun launchIntent(intent: Intent, requestCode: Int) {
		startActivityForResult(intent, requestCode)
	}

	override fun launchUserCenter(url: String) {
		try {
			// An empty url falls back to ACCOUNT_URL. A failure to start the view intent, such as
			// no app handling it, is logged and shown as a popup.
			val siteUrl = if (TextUtils.isEmpty(url)) ACCOUNT_URL else url
			val intent = Intent(Intent.ACTION_VIEW).apply {
				data = Uri.parse(siteUrl)
			}
			startActivity(intent)
		} catch (e: Exception) {
			Timber.w(e, "Cannot open user center")
			renderPopupView(getString(R.string.txt_check_browser_fail), null, null)
		}
	}

	override fun showLayoutConfigView() {
		(activity as? AppCompatActivity)?.also {
			// The config page is placed in the host activity's fragment_container under
			// LayoutConfigFragment.TAG, and createFragment builds it when needed.
			FragmentUtil.addOrShowFragmentToStack(
				it.supportFragmentManager,
				LayoutConfigFragment.TAG,
				R.id.fragment_container,
				{ _, _ ->
					createFragment()
				},
				Bundle()
			)
			FirebaseAnalyticsManager.logClick(
				FirebaseAnalyticsEvent.MY_104,
				FirebaseAnalyticsParamValue.SingleResumePagePersonalInfoTemplate
			)
		}
	}

	/**
	 * Data is only passed on while the config fragment is attached; otherwise it is dropped.
	 */
	override fun renderLayoutConfigData(data: RemoteLayoutConfigData) {
		val f = findLayoutConfigFragment()
		if (f != null && f.isAdded()) {
			f.updateRemoteLayoutConfigData(data)
			f.renderLayoutConfigPreview(data)
		}
	}

	/**
	 * Both values of isLoading lead to renderContent on the config fragment.
	 */
	override fun renderLayoutConfigViewLoading(isLoading: Boolean) {
		val f = findLayoutConfigFragment()
		if (f != null && f.isAdded()) {
			f.renderContent()
		}
	}

	override fun closeLayoutConfigView(statusMessage: String) {
		val f = findLayoutConfigFragment()
		if (f != null && f.isAdded()) {
			renderLayoutConfigViewLoading(false)
			f.closeScenes()
		}
		// The popup is routed through renderPopupView, which prefers the config fragment while it
		// is still visible.
		renderPopupView(statusMessage, null, null)
	}

	override fun closeView() {
		finishActivity(null)
	}

	override fun getFirebaseAnalytics(): FirebaseAnalytics {
		return firebaseAnalytics
	}

	override fun showGoMemberCenterDialog() {
		// Uses the SETTING tab as the target, unlike normal saves, which pass PROFILE.
		showDialogToMemberEditingPage(GetAccountCenterData.AcPageTab.SETTING.javaName)
	}

	override fun showMainPhoneMemberCenterDialog() {
		val infoDialog = AppCommonDialogFragment.newInstance(
			AppCommonDialogType.TwoButton(
				getString(R.string.title_user_center),
				getString(R.string.message_modify_personal_info),
				getString(R.string.not_yet),
				getString(R.string.cp_btn_confirm_go)
			)
		)
		// The redirect itself is left to the presenter.
		infoDialog.setRightButtonClickListener { presenter.redirectToMemberPage() }
		infoDialog.show(childFragmentManager, null)
	}

	override fun openWebViewPage(url: String, title: String) {
		startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
	}

	override fun entryResumeSamplePage(url: String) {
		presenter.entryResumeSamplePage(resumeNo, url)
	}

	override fun showWorkStatusHintDialog() {
		val infoDialog = AppCommonDialogFragment.newInstance(
			AppCommonDialogType.TwoButton(
				getString(R.string.edit_in_work_experience),
				getString(R.string.if_you_have_a_current_job_we_will_automatically_update_your_experience_to_employed),
				getString(R.string.not_yet),
				getString(R.string.go_to_edit)
			)
		)
		// Opens the work experience page of the same resume; workExpLauncher reloads the profile
		// on return.
		infoDialog.setRightButtonClickListener {
			val intent = ResumeActivity.getLaunchIntent(
				infoDialog.requireContext(), resumeNo, ResumePageType.EXP
			)
			workExpLauncher.launch(intent)
		}
		infoDialog.show(childFragmentManager, null)
	}

	private fun showDialogToMemberEditingPage(targetTab: String) {
		val infoDialog = AppCommonDialogFragment.newInstance(
			AppCommonDialogType.TwoButton(
				getString(R.string.title_user_center),
				getString(R.string.message_modify_personal_info),
				getString(R.string.not_yet),
				getString(R.string.cp_btn_confirm_go)
			)
		)
		// Validates like onSave, but saves without the sync dialog and asks the presenter to open
		// the user center on the given tab.
		infoDialog.setRightButtonClickListener {
			val errorMessage = adapter.checkInput(scrollContentView)
			if (!TextUtils.isEmpty(errorMessage)) {
				renderPopupView(errorMessage, null, null)
			} else {
				val data = adapter.data
				if (data != null) {
					presenter.updateResumeProfile(
						resumeNo,
						targetTab,
						data,
						ProfilePresenter.NavigatorType.OPEN_USER_CENTER
					)
				}
			}
		}
		infoDialog.show(childFragmentManager, null)
	}

	override fun setActivityResultCallback(
		requestCode: Int?,
		callback: OnActivityResultCallback,
	) {
		super.setActivityResultCallback(requestCode, callback)
	}

	override fun setReturnResult(resultCode: Int, data: Intent?) {
		super.setReturnResult(resultCode, data)
	}

	override fun closeView(resultCode: Int?) {
		super.closeView()
	}

	@Suppress("DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only a successful identity request is handled here; other request codes and result codes
		// are ignored. A missing label becomes empty, and missing extras give null DisableData.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IDENTITY) {
			val disableData = data?.let { IntentCompat.getParcelableExtra(it, ARGS_DATA, DisableData::class.java) }
			val label = data?.getStringExtra("label") ?: ""
			adapter.bindStatus(scrollContentView, label, disableData)
		}
	}

	/**
	 * Configures the layout config page with the basic layouts, an image size limit, a sample tip
	 * and two callbacks. The action callback receives the chosen config and, when the layout
	 * changed, reports the local path at once, saves the layout and colour, then handles the
	 * background; otherwise it goes straight to the background step.
	 */
	private fun createFragment(): Fragment {
		return LayoutConfigFragment.newInstance(
			getString(R.string.cp_layout_config_basic_title), isNotCheckBackground, hasBackground
		)
			.layoutConfigList(
				LayoutConfigHelper.instance.getBasicLayoutConfigs(requireContext())
			)
			.setImageMaxSize(15728640L)
			.bottomFunctionTip(
				getString(R.string.cp_txt_sample_text_profile_layout),
				SampleUrlHelper.getBackgroundSampleUrl(activity())
			)
			.performAction { config, isConfigChanged,
				isFromLayoutConfigGroup,
				updateSuccessCallback,
				->
				Timber.d("fileAction : " + config.fileAction)
				Timber.d("selected localImgPath : " + config.localFilePath)
				Timber.d("selected config : " + config.layoutConfigData)
				val fileEntity = config.fileEntity
				val localImgPath = config.localFilePath
				val layoutConfigData = config.layoutConfigData
				val fileAction = config.fileAction
				// Values are read from config before the deferred block, so the block uses what
				// was chosen at the time of the action.
				queueIdle {
					if (isConfigChanged) {
						updateSuccessCallback.invoke(localImgPath)
						presenter.updateLayoutConfig(
							resumeNo,
							layoutConfigData.value,
							layoutConfigData.selectedColor
						) {
							handleBackgroundImageChange(
								fileAction,
								fileEntity,
								localImgPath,
								isFromLayoutConfigGroup,
								updateSuccessCallback
							)
						}
					} else {
						handleBackgroundImageChange(
							fileAction,
							fileEntity,
							localImgPath,
							isFromLayoutConfigGroup,
							updateSuccessCallback
						)
					}
				}
			}
			.renderContentCallback { presenter.loadLayoutConfig(resumeNo) }
	}

	/**
	 * Chooses the background update from the action and the file type. An empty path or Delete
	 * removes the image and reports an empty path. Change uploads by type: Picture uploads the
	 * image; Video uploads the file, then links the returned id with fileUrl; Link sends an empty
	 * id with fileUrl. Default and NotSet neither report nor finish. Any other action, including
	 * null with a path, reports and finishes at once.
	 */
	private fun handleBackgroundImageChange(
		fileAction: FileUploadFragment.FileAction?,
		fileEntity: FileEntity,
		localImgPath: String,
		isFromLayoutConfigGroup: Boolean,
		updateSuccessCallback: InvokeCallback1<String>,
	) {
		// if select delete
		if (TextUtils.isEmpty(localImgPath) || fileAction == FileUploadFragment.FileAction.Delete) {
			presenter.deleteResumeImage(resumeNo) {
				updateSuccessCallback.invoke("")
				handleUpdateFinish(isFromLayoutConfigGroup)
			}
			return
		}

		// else change Background
		if (fileAction == FileUploadFragment.FileAction.Change) {
			FirebaseAnalyticsManager.logClick(
				FirebaseAnalyticsEvent.MY_104,
				FirebaseAnalyticsParamValue.SingleResumePagePersonalInfoTemplateImage
			)
			when (fileEntity.fileType) {
				FileEntity.Type.Picture -> {
					Timber.d("Picture: \$path")
					presenter.updateResumeImage(resumeNo, localImgPath) {
						Timber.d("upload Picture Finish id: \$it")
						updateSuccessCallback.invoke(localImgPath)
						handleUpdateFinish(isFromLayoutConfigGroup)
					}
				}

				FileEntity.Type.Video -> {
					presenter
						.uploadVideo(resumeNo, localImgPath) { id ->
							Timber.d("upload Video Finish id: $id")
							presenter.updateVideoImage(resumeNo, id, fileEntity.fileUrl) {
								Timber.d("Video: \$path")
								updateSuccessCallback.invoke(localImgPath)
								handleUpdateFinish(isFromLayoutConfigGroup)
							}
						}
				}

				FileEntity.Type.Link -> {
					presenter.updateVideoImage(resumeNo, "", fileEntity.fileUrl) {
						Timber.d("Video Link: \$path")
						updateSuccessCallback.invoke(localImgPath)
						handleUpdateFinish(isFromLayoutConfigGroup)
					}
				}

				FileEntity.Type.Default, FileEntity.Type.NotSet -> {}
			}
		} else {
			updateSuccessCallback.invoke(localImgPath)
			handleUpdateFinish(isFromLayoutConfigGroup)
		}
	}

	/**
	 * Updates started from the layout config group close the config scenes; all others go on to
	 * the resume preview.
	 */
	private fun handleUpdateFinish(isFromLayoutConfigGroup: Boolean) {
		if (isFromLayoutConfigGroup) {
			val f = findLayoutConfigFragment()
			if (f != null && f.isAdded()) {
				renderLayoutConfigViewLoading(false)
				f.closeScenes()
			}
		} else {
			presenter.navigatorToResumePreview(resumeNo)
		}
	}

	/**
	 * Tied to viewLifecycleOwner at RESUMED, so the menu items exist only while this fragment's
	 * view is resumed.
	 */
	private fun addMenu() {
		// Add menu items without overriding methods in the Activity
		requireActivity().addMenuProvider(object : MenuProvider {
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				// Add menu items here
				menuInflater.inflate(R.menu.cp_resume_layout_config, menu)
			}

			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				// Handle the menu selection
				return when (menuItem.itemId) {
					android.R.id.home -> {
						goBack()
						true
					}

					// Unsaved edits are saved first with OPEN_LAYOUT_CONFIG, so the config page
					// does not open over unsaved form data.
					R.id.action_layout_config -> {
						if (adapter.isModified) {
							onSave(ProfilePresenter.NavigatorType.OPEN_LAYOUT_CONFIG)
						} else {
							showLayoutConfigView()
						}

						true
					}

					else -> {
						false
					}
				}
			}

			override fun onPrepareMenu(menu: Menu) {
				super.onPrepareMenu(menu)

				// Returns early if another menu without this item is being prepared.
				if (menu.findItem(R.id.action_layout_config) == null) return

				// The red-dot icon is shown only when a background is neither present nor exempt
				// from the check.
				val drawable = if (isNotCheckBackground || hasBackground) {
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.ic_icon_layout
					)
				} else {
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.ic_icon_layout_red_dot
					)
				}
				menu.findItem(R.id.action_layout_config)?.apply {
					icon = drawable
					// enabled once the profile data is loaded
					isEnabled = isProfileDataLoaded
				}
			}
		}, viewLifecycleOwner, Lifecycle.State.RESUMED)
	}

	/**
	 * With unsaved edits, a dialog asks first; only its left button has an action, finishing the
	 * activity and discarding the edits.
	 */
	override fun goBack() {
		if (activity() != null && adapter.isModified) {
			val infoDialog = AppCommonDialogFragment.newInstance(
				AppCommonDialogType.TwoButtonWithoutContent(
					getString(R.string.the_content_has_not_been_saved),
					getString(R.string.return_confirm),
					getString(R.string.confirm_continue)
				)
			)
			infoDialog.setLeftButtonClickListener { activity().finish() }
			infoDialog.show(childFragmentManager, null)
		} else {
			finishActivity(null)
		}
	}

	/**
	 * Only the first three tabs are labelled, matching anchor positions 0 to 2 used by the scroll
	 * handlers; a missing tab is skipped.
	 */
	private fun setupTabs() {
		binding.tabs.getTabAt(0)?.apply {
			setCustomView(R.layout.simple_tab_view)
			setText(R.string.tab_label_basic_info)
		}
		binding.tabs.getTabAt(1)?.apply {
			setCustomView(R.layout.simple_tab_view)
			setText(R.string.tab_label_characteristic)
		}
		binding.tabs.getTabAt(2)?.apply {
			setCustomView(R.layout.simple_tab_view)
			setText(R.string.tab_label_optional)
		}
	}

	/**
	 * Save is enabled again in every render state except loading, so a failed or finished request
	 * never leaves it disabled.
	 */
	override fun renderContent() {
		if (dataViewControl != null && isViewCreated()) {
			dataViewControl?.renderContent()
			binding.tabs.visible()
			binding.bottomBarContainer.visible()
		}
		binding.btnSave.isEnabled = true
	}

	/**
	 * A full-page load hides tabs and the bottom bar; a partial load keeps them visible.
	 */
	override fun renderLoading(fullPageLoad: Boolean) {
		if (dataViewControl != null && isViewCreated()) {
			dataViewControl?.renderLoading(fullPageLoad)
			if (fullPageLoad) {
				binding.tabs.gone()
				binding.bottomBarContainer.gone()
			} else {
				binding.tabs.visible()
				binding.bottomBarContainer.visible()
			}
		}
		binding.btnSave.isEnabled = false
	}

	@Deprecated("Deprecated in Java")
	override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
		if (dataViewControl != null && isViewCreated()) {
			dataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
			binding.tabs.gone()
			binding.bottomBarContainer.gone()
		}
		binding.btnSave.isEnabled = true
	}

	override fun renderFailurePageAction(action: Action<*, *>) {
		if (dataViewControl != null && isViewCreated()) {
			dataViewControl?.renderFailurePageAction(action)
			binding.tabs.gone()
			binding.bottomBarContainer.gone()
		}
		binding.btnSave.isEnabled = true
	}

	@Deprecated("Deprecated in Java")
	@Suppress("DEPRECATION")
	override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
		val layoutConfigFragment = findLayoutConfigFragment()
		if (layoutConfigFragment != null && layoutConfigFragment.isVisible) {
			layoutConfigFragment.renderPopupView(text, buttonText, buttonCallback)
		} else if (dataViewControl != null && isViewCreated()) {
			dataViewControl?.renderPopupView(text, buttonText, buttonCallback)
		}
		binding.btnSave.isEnabled = true
	}

	override fun renderPopupAction(action: Action<*, *>) {
		if (dataViewControl != null && isViewCreated()) {
			dataViewControl?.renderPopupAction(action)
		}
		binding.btnSave.isEnabled = true
	}

	/**
	 * Each lookup replaces the config fragment's page listener with one that forwards events
	 * prefixed by this page's name, so a config page named P is reported as getPageName() + "-" +
	 * P. Returns null without an AppCompatActivity host or a matching fragment.
	 */
	private fun findLayoutConfigFragment(): LayoutConfigFragment? {
		// Page events of the layout config page are reported under this page's name
		(activity as? AppCompatActivity)?.supportFragmentManager?.also { fm ->
			return when (val configFragment = FragmentUtil.findFragmentByTag(
				fm, LayoutConfigFragment.TAG
			)) {
				is LayoutConfigFragment -> {
					configFragment.removePageChangedListener()
					configFragment.addPageChangedListener(object : PageChangedListener {
						override fun onPageVisible(pageName: String) {
							pageChangedListener?.onPageVisible(
								getPageName() + "-" + pageName
							)
						}

						override fun onPageGone(pageName: String) {
							pageChangedListener?.onPageGone(getPageName() + "-" + pageName)
						}
					})
					configFragment
				}

				else -> {
					null
				}
			}
		}
		return null
	}

	override fun addPageChangedListener(listener: PageChangedListener) {
		pageChangedListener = listener
	}

	override fun removePageChangedListener() {
		pageChangedListener = null
	}

	override fun getPageName(): String {
		return "[履歷表] 個人資料"
	}

	override val containerName: String
	    get() = this.javaClass.simpleName

	override fun isRoot(): Boolean {
		return false
	}

	companion object {
		private const val ARGS_DATA = "data"
		/**
		 * REQUEST_CODE_IDENTITY is the only request code this class checks.
		 */
		const val ARGS_CAN_BE_DELETE = "is_can_be_delete"
		private const val ARGS_HAD_MODIFIED_DATA = "has_modified_data"
		const val REQUEST_CODE_LOCAL = 1001
		const val REQUEST_CODE_LICENSE = 1002
		const val REQUEST_CODE_TRANSPORT = 1003
		const val REQUEST_CODE_IDENTITY = 1004
		private const val ACCOUNT_URL = "https://member-center.example/#/"

		/**
		 * Arguments start from the nested "extra_bundle" of the given bundle, or an empty bundle,
		 * and then get the resume number from versionNo and the delete flag.
		 */
		fun newInstance(
			versionNo: String,
			mIsResumeCanBeDelete: Boolean,
			bundle: Bundle?
		): ProfileFragment {
			return ProfileFragment().apply {
				arguments = (bundle?.getBundle("extra_bundle") ?: bundleOf()).apply {
					putString("resume_no", versionNo)
					putBoolean(ARGS_CAN_BE_DELETE, mIsResumeCanBeDelete)
				}
			}
		}
	}

	private val tabListener = object : TabLayout.OnTabSelectedListener {
		// The scroll is posted after a short delay and runs only while the activity is alive and
		// not finishing. A missing anchor scrolls to the top; tab 2 calls expandMoreLayout before
		// the scroll. The flag is cleared only after the scroll runs.
		private fun selectTabAndScrollTo(tab: TabLayout.Tab) {
			isPerformingClickAction = true
			val position = tab.position
			binding.scrollview.postDelayed({
				if (context() != null && activity() != null && !activity().isFinishing) {
					val downContentView = adapter.getAnchorView(
						scrollContentView,
						position
					)
					if (downContentView == null) {
						binding.scrollview.scrollTo(0, 0)
					} else {
						if (position == 2) {
							adapter.expandMoreLayout(scrollContentView)
						}
						binding.scrollview.requestChildFocus(downContentView, downContentView)
						binding.scrollview.scrollTo(0, downContentView.getTop())
					}
					isPerformingClickAction = false
				}
			}, 30L)
		}

		override fun onTabSelected(tab: TabLayout.Tab) {
			selectTabAndScrollTo(tab)
		}

		override fun onTabUnselected(tab: TabLayout.Tab) {
		}

		// Reselecting a tab scrolls back to its section, just like a first selection.
		override fun onTabReselected(tab: TabLayout.Tab) {
			selectTabAndScrollTo(tab)
		}
	}
}
