/*
 * Stand-in for FloatingX's FxAppHelper (not served): the settings of an app-wide floating view.
 */
package com.petterp.floatingx.assist.helper

import android.content.Context
import android.view.View
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType

class FxAppHelper private constructor(builder: Builder) {

    val context: Context? = builder.context
    val layoutView: View? = builder.layoutView
    val enableSafeArea: Boolean = builder.enableSafeArea
    val clickListener: View.OnClickListener? = builder.clickListener
    val scopeType: FxScopeType = builder.scopeType
    val gravity: FxGravity = builder.gravity

    class Builder internal constructor() {
        internal var context: Context? = null
        internal var layoutView: View? = null
        internal var enableSafeArea = true
        internal var clickListener: View.OnClickListener? = null
        internal var scopeType = FxScopeType.APP
        internal var gravity = FxGravity.DEFAULT

        fun setContext(context: Context) = apply { this.context = context }
        fun setLayoutView(view: View) = apply { layoutView = view }
        fun setEnableSafeArea(enable: Boolean) = apply { enableSafeArea = enable }
        fun setOnClickListener(listener: View.OnClickListener) = apply { clickListener = listener }
        fun setScopeType(type: FxScopeType) = apply { scopeType = type }
        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }
        fun build(): FxAppHelper = FxAppHelper(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
