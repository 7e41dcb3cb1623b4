/*
 * Hosts the main pager fragment and routes incoming intents to it. onCreate inflates the layout,
 * injects dependencies, and attaches or reuses the pager fragment. It can also postpone the enter
 * transition until the fragment reports its recommendation view ready. Each intent, whether it
 * arrives at creation or through onNewIntent, is checked for a one-shot launch action that can
 * show a two-button dialog, and onResume reads a navigation target and a push URL from it. Extras
 * are removed once consumed so they act only once, page queries and back presses are forwarded to
 * the pager fragment, and static helpers build the intents that carry these extras.
 */
package com.m104.presentation.view.activity

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.m104.presentation.R
import com.m104.presentation.app_core.app.ActivityLaunchAction.DialogLaunchParamsHelper
import com.m104.presentation.app_core.app.ActivityLaunchAction.LaunchAction
import com.m104.presentation.application.BulletinSyncKit
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.ActivityMainBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.extension.checkAndroidSystemWebViewEnable
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.push.NotificationChannelHelper
import com.m104.presentation.feature.recommend.main.RecommendJobFragmentListener
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.view.dialog.TwoButtonDialog
import com.m104.presentation.view.fragment.primary.MainPagerFragment
import com.m104.presentation.view.fragment.primary.MainTab
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import javax.inject.Inject
import timber.log.Timber
import kotlin.jvm.JvmStatic

class MainActivity : PresentationBaseActivity(),
    RecommendJobFragmentListener,
    MultiPage,
    IHandleEdgeToEdgeListener {

    /**
     * Set in onCreate and never cleared in this class; binding throws if read before then, for
     * example by renderLoading called too early.
     */
    private var _binding: ActivityMainBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in initFragment; until then the MultiPage calls do nothing and getPageName falls back to
     * the job tab.
     */
    private var mInnerPager: MultiPage? = null
    /**
     * True only when the launching intent asks for it; it gates both postponing the enter
     * transition and resuming it in onRecommendJobViewReady.
     */
    private var mTransitionEnabled = false

    /**
     * Filled by the user component's inject call in onCreate; non-private for field injection, and
     * nullable so the URL knock is skipped until injection has run.
     */
    @JvmField
    @Inject
    var mKnockUrls: KnockUrls? = null

    /**
     * Holds the last launch-action dialog so a new request can be dropped while that one is still
     * showing.
     */
    private var mLaunchActionDialog: TwoButtonDialog? = null

    /**
     * Reads a boolean from the default shared preferences; an unset key yields false.
     */
    fun isAdDebugEnable(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("log_ad_preference", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup runs inside this callback; if it never runs, binding, the injected field and
        // the pager fragment stay unset.
        checkAndroidSystemWebViewEnable {
            isCreated = true
            _binding = ActivityMainBinding.inflate(layoutInflater)
            // Injection happens here so mKnockUrls is ready before onResume can use it to knock a
            // push URL.
            component.newUserComponent().inject(this)
            // Zero for both animations suppresses the default open animation for this window.
            overridePendingTransition(0, 0)
            setContentView(binding.root)
            // A null intent or a missing extra leaves transitions off.
            mTransitionEnabled = intent?.getBooleanExtra("transitionEnabled", false) ?: false
            checkIntent()
            initFragment()
            // The transition postponed here is released in onRecommendJobViewReady, which checks
            // the same flag, so a start call matches every postpone.
            if (mTransitionEnabled) {
                postponeEnterTransition()
            }
            checkNotificationPermission()
            initDebugAdLogTracer()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one that checkIntent reads now and that initIntent
        // reads on the next onResume.
        setIntent(intent)
        checkIntent()
    }

    /**
     * Reads a one-shot launch action and its parameter bundle from the current intent and, for
     * SHOW_DIALOG, builds and shows a two-button dialog. Both extras are removed before handling,
     * so a second call on the same intent finds no action; a missing or other action does nothing.
     */
    private fun checkIntent() {
        intent ?: return
        val action = intent.getSerializableExtra(ARGS_SPECIAL_ACTION) as? LaunchAction
        val actionParams = intent.getBundleExtra(ARGS_SPECIAL_ACTION_PARAMS)
        intent.removeExtra(ARGS_SPECIAL_ACTION)
        intent.removeExtra(ARGS_SPECIAL_ACTION_PARAMS)
        when (action) {
            LaunchAction.SHOW_DIALOG -> {
                val dialogTitle = DialogLaunchParamsHelper.getTitle(actionParams)
                val dialogMessage = DialogLaunchParamsHelper.getMessage(actionParams)
                val letfButtonText = DialogLaunchParamsHelper.getLeftButton(actionParams)
                val letfButtonIntent = DialogLaunchParamsHelper.getLeftIntent(actionParams)
                val rightButtonText = DialogLaunchParamsHelper.getRightButton(actionParams)
                val rightButtonIntent = DialogLaunchParamsHelper.getRightIntent(actionParams)

                // 如果沒有動態對話框，或對話框並未顯示，則繼續流程，否則直接結束
                if (mLaunchActionDialog?.isShowing == false || mLaunchActionDialog == null) {
                    mLaunchActionDialog = TwoButtonDialog(this).apply {
                        title(dialogTitle)
                        message(dialogMessage)

                        // An empty label hides that button; for example, an empty left text with a
                        // right label gives a dialog with only the right button.
                        if (letfButtonText!!.isNotEmpty()) {
                            setLeftVisible(true)
                            leftButton(letfButtonText)
                            // A tap starts the carried intent only if isLaunchableIntent accepts
                            // it, then dismisses the dialog either way, so a missing or rejected
                            // intent just closes it.
                            leftListener { dialog, _ ->
                                letfButtonIntent?.takeIf { isLaunchableIntent(it) }?.run {
                                    startActivity(this)
                                }
                                dialog?.dismiss()
                            }
                        } else {
                            setLeftVisible(false)
                        }

                        if (rightButtonText!!.isNotEmpty()) {
                            setRightVisible(true)
                            rightButton(rightButtonText)
                            rightListener { dialog, _ ->
                                rightButtonIntent?.takeIf { isLaunchableIntent(it) }?.run {
                                    startActivity(this)
                                }
                                dialog?.dismiss()
                            }
                        } else {
                            setRightVisible(false)
                        }

                        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                    }
                    mLaunchActionDialog?.show()
                }
            }

            else -> Unit
        }
    }

    /**
     * Decides whether an intent taken from the launch parameters may be started. It first strips
     * the four URI grant flags so that starting the intent grants no URI access from this app,
     * then resolves the target activity. No match gives false, an activity in another package
     * gives true, and an activity in this package is allowed only when exported. The passed intent
     * itself is modified.
     */
    private fun isLaunchableIntent(target: Intent): Boolean {
        target.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        val info = target.resolveActivityInfo(packageManager, 0) ?: return false
        return info.packageName != packageName || info.exported
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a navigation target that arrives through onNewIntent is also
        // applied.
        initIntent()
    }

    override fun onPause() {
        super.onPause()
        dismissAppUpdate()
    }

    /**
     * If the intent carries a NavigationType, tells the pager fragment to navigate there and
     * knocks any push URL. It then drops the navigation extra so later resumes do not repeat the
     * navigation.
     */
    private fun initIntent() {
        val navigationType =
            IntentCompat.getParcelableExtra(intent, BUNDLE_KEY_NAVIGATION_TYPE, NavigationType::class.java)
        if (navigationType != null) {
            MainPagerFragment.navigate(supportFragmentManager, navigationType)
            sendOpenUrl(intent)
            intent.removeExtra(BUNDLE_KEY_NAVIGATION_TYPE)
        }
    }

    override fun finish() {
        super.finish()
        // Called right after finish, as the API requires: no enter animation for the screen below
        // and a fade-out for this one.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the same back handling, so the pager steps back
        // before the activity closes.
        if (item.itemId == android.R.id.home) {
            resetSearchStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PAGER_TAG)
        // Back goes to the pager fragment while it can still step back; only at its root does the
        // default handling run.
        if (fragment is Backwardable && !(fragment as Backwardable).isRoot()) {
            (fragment as Backwardable).goBack()
            return
        }
        super.onBackPressed()
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mInnerPager?.addPageChangedListener(listener)
    }

    override fun removePageChangedListener() {
        mInnerPager?.removePageChangedListener()
    }

    override fun getPageName(): String {
        // Falls back to the job tab's name while no pager is attached.
        return mInnerPager?.pageName ?: MainTab.JOB.pageName
    }

    // Uses the runtime class, so a subclass reports its own name.
    override val containerName: String
        get() = this.javaClass.simpleName

    private fun resetSearchStack() {
        onBackPressed()
    }

    /**
     * Reuses a MainPagerFragment already registered under the tag, such as one restored after
     * recreation, or creates a new one, then replaces the container with it. The same fragment
     * becomes mInnerPager, which the MultiPage methods delegate to. Only the enter animation is
     * set; the other three are zero.
     */
    private fun initFragment() {
        var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PAGER_TAG)
        if (fragment !is MainPagerFragment) {
            fragment = MainPagerFragment.newInstance()
        }
        mInnerPager = fragment
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.main_page_in, 0, 0, 0)
            .replace(R.id.fragment_container, fragment, FRAGMENT_PAGER_TAG)
            .commit()
    }

    /**
     * Opens job search with a shared-element transition on the tapped search bar; the target
     * screen's view needs the same transition name for the bar to animate across.
     */
    override fun onTriggerSearch(searchBarView: View) {
        val intent = SearchActivity.getLaunchIntent(this, SearchType.JOB)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, searchBarView, "search_bar_view")
        startActivity(intent, options.toBundle())
    }

    /**
     * Called by the fragment once its view is ready, and releases the enter transition postponed
     * in onCreate.
     */
    override fun onRecommendJobViewReady() {
        if (mTransitionEnabled) {
            startPostponedEnterTransition()
        }
    }

    /**
     * Knocks the URL under the push extra and removes the extra so it is sent once; a present key
     * with no string value sends an empty string.
     */
    private fun sendOpenUrl(intent: Intent?) {
        intent?.let {
            if (it.hasExtra("PUSH_OPEN_URL")) {
                val url = it.getStringExtra("PUSH_OPEN_URL") ?: ""
                it.removeExtra("PUSH_OPEN_URL")
                mKnockUrls?.knock(url)
            }
        }
    }

    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The granted and rationale cases only log; only the remaining case requests the
            // permission.
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    Timber.d("checkSelfPermission PERMISSION GRANTED")
                }

                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    Timber.d("shouldShowRequestPermissionRationale PERMISSION PERMISSION_DENIED")
                }

                else -> {
                    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                        Timber.d("${Manifest.permission.POST_NOTIFICATIONS}: $isGranted")
                        // On denial, the helper creates the default channel, but only if no
                        // channel with this id exists yet.
                        if (!isGranted &&
                            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(
                                "m104"
                            ) == null
                        ) {
                            NotificationChannelHelper.setNotificationDefaultChannel(
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            )
                        }
                    }.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Uses reflection to reach TransitionManager's private static thread-local map of running
     * transitions, and removes the entry keyed by this activity's decor view so the shared map no
     * longer references this window. It returns early when the thread-local or its weak reference
     * is empty. Any failure, such as the field not existing, is only printed and otherwise
     * ignored.
     */
    private fun removeActivityFromTransitionManager(activity: Activity) {
        val runningTransitions: Field?
        try {
            runningTransitions = TransitionManager::class.java.getDeclaredField("sRunningTransitions")
            runningTransitions.isAccessible = true
            val currentTransitions: ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> =
                runningTransitions.get(TransitionManager::class.java) as ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>
            if (null == currentTransitions.get() || null == currentTransitions.get()!!.get()) {
                return
            }
            val runningTransitionsMap: ArrayMap<ViewGroup, ArrayList<Transition>> = currentTransitions.get()!!.get()!!
            val decorView = activity.window.decorView
            // Remove pending transitions for this Activity
            if (runningTransitionsMap.containsKey(decorView)) {
                runningTransitionsMap.remove(decorView)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the mask view over the content, and renderContent hides it; both need binding set in
     * onCreate.
     */
    fun renderLoading() {
        binding.maskView.setVisibility(View.VISIBLE)
    }

    fun renderContent() {
        binding.maskView.setVisibility(View.GONE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On every destroy, this activity's transition entry is cleared and the bulletin flag is
        // set back to true.
        removeActivityFromTransitionManager(this)
        BulletinSyncKit.isShowBulletin = true
    }

    private fun initDebugAdLogTracer() {
    }

    companion object {
        /**
         * Tag used by initFragment and onBackPressed to find the pager fragment.
         */
        private const val FRAGMENT_PAGER_TAG = "FRAGMENT_PAGER_TAG"

        /**
         * Key for [NavigationType].
         */
        private const val BUNDLE_KEY_NAVIGATION_TYPE = "BUNDLE_KEY_NAVIGATION_TYPE"

        /**
         * 判斷onCreate是否已執行過
         */
        private var isCreated = false

        /**
         * 判斷onCreate是否已執行過
         *
         * @return Boolean
         */
        @JvmStatic
        fun isCreated(): Boolean {
            // A static flag shared by all instances; it is set once onCreate's setup runs and
            // never reset in this class.
            return isCreated
        }

        @JvmStatic
        fun getLaunchIntent(action: LaunchAction, actionParams: Bundle): Intent {
            return Intent("com.m104.action.MAIN_WITH_PARAM").apply {
                putExtra(ARGS_SPECIAL_ACTION, action)
                putExtra(ARGS_SPECIAL_ACTION_PARAMS, actionParams)
            }
        }

        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * Get launch intent with [NavigationType].
         *
         * @param context for the required parameter.
         * @param navigationType for the navigation target.
         * @return launch intent.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, navigationType: NavigationType): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtras(bundleOf(BUNDLE_KEY_NAVIGATION_TYPE to navigationType))
                // Assigning flags replaces any earlier flags on the intent; initIntent consumes
                // the navigation extra on the next resume.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Extra keys shared by getLaunchIntent and checkIntent.
         */
        private const val ARGS_SPECIAL_ACTION = "special_action"
        private const val ARGS_SPECIAL_ACTION_PARAMS = "special_action_params"
    }
}
