/*
 * Shows a cancel-interview screen by hosting a fragment, passes the user's reason to an injected
 * presenter and finishes with the outcome packed into the result Intent. Callers build the launch
 * Intent with createIntent and read the outcome back with parseResult. onCreate must set the
 * content view, inject the presenter and attach this activity as its view before the fragment's
 * buttons can reach cancelInterview. The presenter answers through cancelSuccess, which finishes
 * with RESULT_OK, or through cancelFailure and renderFailedSnackBar, which keep the screen open
 * and show a snackbar. Leaving and reconsidering both finish with RESULT_CANCELED.
 */
package com.m104.presentation.feature.interview.cancel

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment

import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.ActivityFragmentContainerBinding
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.interview.cancel.model.CancelInterviewInputModel
import com.m104.presentation.feature.interview.cancel.model.CancelInterviewOutputModel
import com.m104.presentation.feature.notify_user.realtime.view.CancelInterviewFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.view.activity.PresentationBaseActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * Hosts [CancelInterviewFragment] and returns a [CancelInterviewOutputModel] as the activity result.
 */
class CancelInterviewActivity : PresentationBaseActivity(),
    CancelInterviewContract.View,
    IHandleEdgeToEdgeListener {

    private val binding by lazy { ActivityFragmentContainerBinding.inflate(layoutInflater) }
    /**
     * Falls back to CancelInterviewInputModel.empty() when there is no Intent or the extra is
     * missing, so later reads of model never get null.
     */
    private val model: CancelInterviewInputModel by lazy {
        intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                CANCEL_INTERVIEW_MODEL,
                CancelInterviewInputModel::class.java
            )
        } ?: CancelInterviewInputModel.empty()
    }

    @Inject
    lateinit var presenter: CancelInterviewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set background color using binding
        binding.fragmentContainer.setBackgroundColor(
            ContextCompat.getColor(this, R.color.navtab_gray)
        )

        enableEdgeToEdge()
        setContentView(binding.root)
        setupEdgeToEdge()

        // Assigns the lateinit presenter, which the next line needs. If any call in the ?. chain
        // yields null, injection is skipped and setView throws
        // UninitializedPropertyAccessException.
        getComponent()?.newInterviewComponent()?.inject(this)
        presenter.setView(this)

        // Adding the fragment under FRAGMENT_TAG lets createCancelInterviewFragment and
        // renderFailedSnackBar find it again by tag.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                createCancelInterviewFragment(),
                FRAGMENT_TAG
            )
            .commit()


        setOnBackPressedCallback { handleBackEvent() }
    }

    private fun setupEdgeToEdge() {
        // Pads the fragment container by the combined system-bar, cutout and keyboard insets so
        // content stays clear of all three. Each side takes the largest of those insets, so a
        // status bar of 80 and an open keyboard of 900 pixels give top 80 and bottom 900. The
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            try {
                // Get system bars, display cutout and IME insets
                val systemInsets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout() or
                            WindowInsetsCompat.Type.ime()
                )

                val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                // Used only in the log line below, because systemInsets already includes the
                // keyboard.
                val imeVisible = imeInsets.bottom > 0

                // 只需要撐開頂部和底部的 status bar 和 navigation bar insets
                val topPadding = systemInsets.top
                val bottomPadding = systemInsets.bottom

                binding.fragmentContainer.updatePadding(
                    top = topPadding,
                    bottom = bottomPadding
                )

                Timber.d(
                    "${TAG}: Applied edge-to-edge insets - " +
                            "top: $topPadding, bottom: $bottomPadding, " +
                            "ime visible: $imeVisible"
                )

                windowInsets
            } catch (e: Exception) {
                Timber.e(e, "${TAG}: Error applying edge-to-edge insets")
                windowInsets
            }
        }
    }

    /**
     * Reuses a fragment already registered under FRAGMENT_TAG and only builds a new one, with the
     * title, description, prefilled reply, placeholder and 1000-character limit, when none exists.
     * Button texts and callbacks are set on either fragment so they point at this activity
     * instance.
     */
    private fun createCancelInterviewFragment(): Fragment {
        val replyContent = model.replyContent

        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            as? CancelInterviewFragment
            ?: CancelInterviewFragment.newInstance(
                getString(R.string.cancel_interview_title),
                getString(R.string.cancel_interview_desc),
                replyContent,
                getString(R.string.cancel_reason_placeholder),
                INPUT_MAX_COUNT
            )

        fragment
            .rightButtonText(getString(R.string.cancel_interview))
            .leftButtonText(getString(R.string.think_again))
            .onExit(object : CancelInterviewFragment.OnExitWithoutSubmit {
                override fun onExit(f: CancelInterviewFragment, s: CharSequence?) {
                    Timber.d("${TAG}: User cancelled the operation")
                    finishWithResult(false, getString(R.string.cancel))
                }
            })
            .onLeftClickSubmit(object : CancelInterviewFragment.OnTextSubmit {
                override fun onTextSubmit(f: CancelInterviewFragment, s: CharSequence?) {
                    // User chose to reconsider
                    Timber.d("${TAG}: User chose to reconsider")
                    finishWithResult(false, getString(R.string.cancel))
                }
            })
            .onRightClickSubmit(object : CancelInterviewFragment.OnTextSubmit {
                // Sends only when UserManager has a current user; otherwise the tap does nothing.
                // The typed text replaces replyContent in a copy of the model, and null becomes an
                // empty string.
                override fun onTextSubmit(f: CancelInterviewFragment, s: CharSequence?) {
                    UserManager.getInstance().lastUserEvent.user?.let { user ->
                        Timber.d("${TAG}: User confirmed cancellation with reason: $s")
                        presenter.cancelInterview(
                            user,
                            model.copy(replyContent = s?.toString() ?: "")
                        )
                    }
                }
            })

        return fragment
    }

    /**
     * Clears the presenter's view first, so a late response is dropped instead of reaching a
     * finishing activity. The use case's subscription is then disposed.
     */
    override fun onDestroy() {
        presenter.viewDestroy()
        presenter.cleanup()
        super.onDestroy()
    }

    override fun cancelSuccess(message: String) {
        finishWithResult(true, message)
    }

    override fun cancelFailure(message: String) {
        renderFailedSnackBar(message)
    }

    /**
     * The outcome model goes under KEY_RESULT whether the cancel succeeded or not, and parseResult
     * reads it back from there.
     */
    private fun finishWithResult(isSuccess: Boolean, message: String) {
        Timber.d("${TAG}: Finishing with result - success: $isSuccess, message: $message")
        val intent = Intent().apply {
            putExtra(KEY_RESULT, CancelInterviewOutputModel(isSuccess, message))
        }
        setResult(if (isSuccess) RESULT_OK else RESULT_CANCELED, intent)
        finish()
    }

    override fun renderFailedSnackBar(messageResId: Int, actionText: Int?, action: (() -> Unit)?) {
        renderFailedSnackBar(getString(messageResId), actionText, action)
    }

    /**
     * Returns without showing anything if the fragment is missing or has no view yet, because the
     * snackbar needs an anchor view. When actionText is given, the snackbar gets a button that
     * runs action, such as the presenter's retry.
     */
    override fun renderFailedSnackBar(message: String, actionText: Int?, action: (() -> Unit)?) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            as? CancelInterviewFragment ?: return
        val anchorView = fragment.view ?: return

        if (actionText != null) {
            showRoundActionSnackBar(
                anchorView,
                message,
                getString(actionText),
                action = { action?.invoke() }
            )
        } else {
            showRoundSnackBar(anchorView, message)
        }
    }

    /**
     * Closes the screen when the active fragment cannot step back, meaning it is not Backwardable,
     * or it is its root and at most one fragment is present. Otherwise the fragment handles the
     * step back itself.
     */
    private fun handleBackEvent() {
        val activeFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        val fragmentCount = FragmentUtil.getFragmentCount(supportFragmentManager)

        if (activeFragment is Backwardable) {
            if (activeFragment.isRoot() && fragmentCount <= 1) {
                finish()
            } else {
                activeFragment.goBack()
            }
        } else {
            finish()
        }
    }

    companion object {
        private const val TAG = "CancelInterviewActivity"
        private const val KEY_RESULT = "key_result"
        private const val CANCEL_INTERVIEW_MODEL = "cancel_interview_model"
        private const val FRAGMENT_TAG = "CancelInterviewFragment"
        private const val INPUT_MAX_COUNT = 1000

        @JvmStatic
        fun createIntent(context: Context, model: CancelInterviewInputModel): Intent {
            return Intent(context, CancelInterviewActivity::class.java).also {
                it.putExtra(CANCEL_INTERVIEW_MODEL, model)
            }
        }

        /**
         * Returns CancelInterviewOutputModel.empty() when the result Intent lacks the KEY_RESULT
         * extra.
         */
        fun parseResult(data: Intent): CancelInterviewOutputModel {
            return IntentCompat.getParcelableExtra(
                data,
                KEY_RESULT,
                CancelInterviewOutputModel::class.java
            ) ?: CancelInterviewOutputModel.empty()
        }
    }
}
