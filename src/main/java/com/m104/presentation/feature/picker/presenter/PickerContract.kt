/*
 * Declares the two sides of a picker screen's view–presenter pairing. The presenter gets its View
 * through setView and then drives the screen only through the View's render and show methods. The
 * View sends user input back as selectionChanged and querySuggestion calls. A selection travels as
 * a map from a filter key to an ordered list of key-value entries, the same shape that
 * getSelectedData returns and backResult delivers.
 */
package com.m104.presentation.feature.picker.presenter

import com.m104.presentation.customview.entity.Node
import com.m104.presentation.customview.entity.PickerItemSource
import com.m104.presentation.customview.model.FilterItemModel
import com.m104.presentation.feature.picker.model.FilterArgument
import com.m104.presentation.model.FilterType
import java.util.TreeMap

interface PickerContract {

    interface View {
        fun backResult(selected: Map<String, List<Map.Entry<String, String>>>)
        fun renderList(tree: TreeMap<Long, Node>, selectedId:String)
        fun showQueryMessage(message: String)
        fun showQueryMessage(resId: Int)
        fun showQueryLoading(isLoading: Boolean)
        fun showQueryResult(result: List<FilterItemModel>)
        fun updateLeftButtonState(isEnable:Boolean)
        fun renderRecommendList(list: List<String>)
        fun renderSearchBar(hint: String)
        fun renderTitleBar(title: String)
    }

    interface Presenter {

        fun setView(view: View)

        fun clean()

        fun viewDestroy()

        fun selectView(args: FilterArgument.Picker)

        fun maxLimitSelectCount(tree: TreeMap<Long, Node>): Int

        fun selectionChanged(
            key: String,
            selectedId: List<String>,
            selectedLabel: List<String>
        )

        fun querySuggestion(text: String)

        fun hasContainRecommendCategory(): Boolean

        fun getSelectedData(): Map<String, List<Map.Entry<String, String>>>

        fun getRecommendList(): Map<String, List<String>>

        /**
         * The three queryRecommend methods look up recommendations for one filter type from a
         * selected item, a typed keyword or a category id; the last two also take the ids to show
         * by default.
         */
        fun queryRecommendBySelectedId(
            type: FilterType.Type,
            itemSource: PickerItemSource,
            selectedId: String
        )

        fun queryRecommendByKeyword(
            type: FilterType.Type,
            keyword: String,
            defaultDisplayIds: List<String>
        )

        fun queryRecommendByCategoryId(
            type: FilterType.Type,
            selectedId: String,
            defaultDisplayIds: List<String>
        )
    }

}
