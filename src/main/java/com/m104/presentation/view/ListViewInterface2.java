package com.m104.presentation.view;

import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

/**
 * 另一組列表型態的畫面介面
 */
public interface ListViewInterface2<T extends IFlexible, L> {
    /**
     * 依照 list 資料順序顯示該筆資料
     */
    void renderList(List<T> itemList, boolean hasGroup);


    /**
     * 取得此列表資料對應的 header 物件
     *
     * @param type 資料的類型
     * @return 資料對應的 header 物件
     */
    AbstractHeaderItem getHeaderFor(L type);

}
