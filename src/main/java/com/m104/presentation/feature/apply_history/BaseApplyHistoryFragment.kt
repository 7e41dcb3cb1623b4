/*
 * Base for apply-history fragments that reads the User from its arguments in onCreate, so user is
 * usable only from then on.
 */
package com.m104.presentation.feature.apply_history

import android.os.Bundle

import com.m104.presentation.model.User
import com.m104.presentation.view.fragment.PresentationBaseFragment

open class BaseApplyHistoryFragment : PresentationBaseFragment() {

    lateinit var user: User
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractArgs(arguments)
    }

    protected open fun extractArgs(bundle: Bundle?) {
        // A missing or non-User entry throws; with no arguments at all, user stays uninitialized
        // and reading it throws.
        bundle?.also {
            user = it.getSerializable(ARGS_USER) as? User
                ?: throw IllegalStateException("BaseApplyHistoryFragment init user failed")
        }
    }

    companion object {
        const val ARGS_USER = "user"
    }
}
