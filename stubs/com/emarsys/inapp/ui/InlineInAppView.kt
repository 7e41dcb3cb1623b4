/*
 * Stand-in for the Emarsys SDK's InlineInAppView (not served): the place an inline in-app message
 * would show. Without Emarsys there is no message, so the view stays empty and reports its load as
 * completed with an error.
 */
package com.emarsys.inapp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.emarsys.core.api.result.CompletionListener
import org.json.JSONObject

class InlineInAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onCompletionListener: CompletionListener? = null
        set(value) {
            field = value
            value?.onCompleted(IllegalStateException("No inline message: Emarsys is not available"))
        }

    var onAppEventListener: ((property: String?, json: JSONObject?) -> Unit)? = null
}
