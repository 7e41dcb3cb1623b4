/*
 * Parses an ActionModel's JSON action parameters into a dialog model, keeping it only when the
 * action is a dialog and the parsed model is a message type.
 */
package com.m104.presentation.util.helpers

import com.google.gson.Gson
import com.m104.presentation.model.ActionModel
import com.m104.presentation.model.ActionParams

object ActionParamsHelper {
    private val mGson = Gson()

    @JvmStatic
    fun getMessageDialogModel(actionModel: ActionModel?): ActionParams.DialogModel? {
        // A null model, a non-dialog action, a parse failure or a non-message dialog all end up as
        // null.
        val output = actionModel?.run {
            var model: ActionParams.DialogModel? = null
            if (isActionDialog()) {
                model = mGson.fromJson<ActionParams.DialogModel>(actionParams)
                if (model?.isMessageType() == true) {
                    model
                } else null
            } else null
        }

        return output
    }
}
