/*
 * Declares a use-case result for the resume clinic's gift card: a title, a content text, the
 * givers shown as banners and the action that the confirm button performs. The whole result is
 * passed between screens as Gson JSON, so Data holds plain mutable fields.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.UseCaseResult

class GetBigGiftV2Result : UseCaseResult<GetBigGiftV2Result.Data>() {

    class Data {
        var title: String? = null
        var content: String? = null
        var givierList: List<BaseAdModel>? = null
        var performAction: BaseAdModel? = null
    }
}
