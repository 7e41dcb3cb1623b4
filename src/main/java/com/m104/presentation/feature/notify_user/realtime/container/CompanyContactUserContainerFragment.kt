/*
 * Hosts two child screens, the real-time notify-user list and the call history thread, and shows
 * one at a time, switching between them on fragment results. Switch requests can come from child
 * fragments or from the parent, both under the same request key. A result from the parent may also
 * carry a navigation type, which is relayed down to the children. Enter and exit action mode calls
 * are passed on to resumed children that support it.
 */
package com.m104.presentation.feature.notify_user.realtime.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.m104.presentation.databinding.FragmentCompanyContactUserContainerBinding
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeFragment
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.view.fragment.ActionModeable
import com.m104.presentation.view.fragment.BaseTabFragment

class CompanyContactUserContainerFragment : BaseTabFragment(), ActionModeable {

  private var _binding: FragmentCompanyContactUserContainerBinding? = null

  /**
   * Throws if used before onCreateView has inflated the layout.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection happens in onCreate, before any view work.
    getComponent(MainActivityComponent::class.java)
      .newCompanyContactUserComponent()
      .inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentCompanyContactUserContainerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Children ask for a switch by setting a result with a non-empty tag; missing or empty tags
    // are ignored. The listener is tied to the view lifecycle, so it stops with the view.
    childFragmentManager.setFragmentResultListener(
      FRAGMENT_RESULT_REQUEST_KEY,
      viewLifecycleOwner
    ) { _, result ->
      (result.getString(KEY_SWITCH_FRAGMENT)?: "")
        .takeIf { it.isNotEmpty() }
        ?.also {
          switchFragment(it)
        }
    }

    parentFragmentManager.setFragmentResultListener(
      FRAGMENT_RESULT_REQUEST_KEY,
      viewLifecycleOwner
    ) { _, result ->
      (result.getString(KEY_SWITCH_FRAGMENT)?: "")
        .takeIf { it.isNotEmpty() }
        ?.also {
          switchFragment(it)
        }

      // A NotifyUser navigation type from the parent is re-sent to the children under their own
      // request key.
      BundleCompat.getParcelable(result, "FRAGMENT_RESULT_BUNDLE_KEY_NAVIGATION_TYPE", NavigationType.NotifyUser::class.java)
        ?.also {
          childFragmentManager.setFragmentResult(
            "FRAGMENT_RESULT_REQUEST_KEY_SET_NAVIGATION_TYPE",
            bundleOf(
              "FRAGMENT_RESULT_BUNDLE_KEY_NAVIGATION_TYPE" to it
            )
          )
        }
    }

    // Shows the real-time list first; when the view is recreated, an existing fragment with this
    // tag is reused rather than added again.
    switchFragment(TAG_ORG_NOTIFY_USER_REAL_TIME)
  }

  private fun switchFragment(tag: String) {
    childFragmentManager.apply {
      val transaction = beginTransaction()
      // Hides the currently visible child, then shows the target if it already exists or adds it
      // otherwise.
      fragments.find { it.isVisible }
        ?.apply {
          transaction.hide(this)
        }
      findFragmentByTag(tag)
        ?.apply { transaction.show(this) }
        ?: run {
          // An unknown tag returns before commit, so the staged hide never applies and the current
          // child stays visible.
          when(tag) {
            TAG_ORG_NOTIFY_USER_REAL_TIME -> {
              transaction.add(
                binding.fragmentContainerLayout.id, CompanyContactUserRealTimeFragment.newInstance(), tag
              )
            }
            TAG_CALL_HISTORY_THREAD -> {
              transaction.add(
                binding.fragmentContainerLayout.id, CallHistoryThreadFragment.newInstance(), tag
              )
            }
            else -> return
          }
        }
      transaction.commit()
    }
  }

  override fun enterActionMode() {
    childFragmentManager.fragments.forEach {
      // Children that are not resumed are skipped.
      if(it.isResumed && it is ActionModeable) {
        it.enterActionMode()
      }
    }
  }

  override fun exitActionMode() {
    childFragmentManager.fragments.forEach {
      if(it.isResumed && it is ActionModeable) {
        it.exitActionMode()
      }
    }
  }

  companion object {
    const val FRAGMENT_RESULT_REQUEST_KEY = "FRAGMENT_RESULT_REQUEST_KEY"
    const val KEY_SWITCH_FRAGMENT = "KEY_SWITCH_FRAGMENT"
    const val TAG_ORG_NOTIFY_USER_REAL_TIME = "TAG_ORG_NOTIFY_USER_REAL_TIME"
    const val TAG_CALL_HISTORY_THREAD = "TAG_CALL_HISTORY_THREAD"

    fun newInstance() = CompanyContactUserContainerFragment()
  }
}
