/*
 * Base for apply-flow fragments. In onCreate it reads job number, org number, source and a
 * serialized User from the fragment's arguments into properties that only this class can set, and
 * mirrors them into args.
 */
package com.m104.presentation.feature.apply

import android.os.Bundle
import androidx.core.os.bundleOf
import com.m104.presentation.model.User
import com.m104.presentation.view.fragment.PresentationBaseFragment

open class BaseApplyFragment : PresentationBaseFragment() {

  var user: User? = null
    private set

  var jobNo = ""
    private set

  var orgNo = ""
    private set

  var source = ""
    private set

  val args: Bundle = bundleOf()

  /**
   * Null arguments leave every string at "" and user at null. The keys match those ApplyActivity
   * puts in its bundle.
   */
  protected open fun extractArgs(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      jobNo = savedInstanceState.getString(ARGS_JOB_NO, "")
      orgNo = savedInstanceState.getString(ARGS_ORG_NO, "")
      source = savedInstanceState.getString(ARGS_SOURCE, "")
      // When the key is absent getSerializable yields null, and the nullable cast accepts that
      // null.
      user = savedInstanceState.getSerializable(ARGS_USER) as User?
      args.putString(ARGS_JOB_NO, jobNo)
      args.putString(ARGS_ORG_NO, orgNo)
      args.putSerializable(ARGS_USER, user)
      args.putString(ARGS_SOURCE, source)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    extractArgs(arguments)
  }

  companion object {
    const val ARGS_JOB_NO = "jobNo"
    const val ARGS_ORG_NO = "orgNo"
    const val ARGS_SOURCE = "source"
    const val ARGS_UI_SOURCE = "ui_source"
    const val ARGS_DEBUG_APPLY_RESULT = "debug_apply_result"
    const val ARGS_USER = "user"
  }
}
