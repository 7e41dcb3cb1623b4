/*
 * Sorts list items newest first. It takes the channel data out of regular and secretary contact
 * items and passes it to a shared BCChannelDateCompator. Any other item type compares as equal to
 * everything.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserItemViewModel
import com.m104.presentation.feature.notify_user.realtime.viewmodel.CompanyContactUserSecretaryItemViewModel
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Comparator

/**
 * 依照訊息時間進行排序
 * 時間較新的在前
 */
class BCChannelItemCompator : Comparator<IFlexible<*>> {

    override fun compare(o1: IFlexible<*>?, o2: IFlexible<*>?): Int {
        if ((o1 is CompanyContactUserItemViewModel || o1 is CompanyContactUserSecretaryItemViewModel)
                .not()) {
            return 0
        }
        if ((o2 is CompanyContactUserItemViewModel || o2 is CompanyContactUserSecretaryItemViewModel)
                .not()) {
            return 0
        }

        // Both item types expose the same channel data type as model, so a regular item and a
        // secretary item can be compared with each other.
        var itemModel1: GetBCChannelListResult.Data? = if (o1 is CompanyContactUserItemViewModel) o1.model else null
        if (o1 is CompanyContactUserSecretaryItemViewModel) {
            itemModel1 = o1.model
        }
        var itemModel2: GetBCChannelListResult.Data? = null
        if (o2 is CompanyContactUserItemViewModel) {
            itemModel2 = o2.model
        }
        if (o2 is CompanyContactUserSecretaryItemViewModel) {
            itemModel2 = o2.model
        }
        return compator.compare(itemModel1, itemModel2)
    }

    companion object {
        /**
         * A single instance is shared by all comparisons, since the date comparator keeps no
         * per-call state.
         */
        val compator = BCChannelDateCompator()
    }
}
