/*
 * Defines the view–presenter contract for the address-condition filter. The presenter resolves the
 * current location or geocodes typed text and manages saved address history. The view shows the
 * address text, updates its history dropdown and returns the chosen address with coordinates
 * through popBack.
 */
package com.m104.presentation.feature.picker.address

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.SearchAddressHistory
import com.m104.presentation.presenter.BasePresenter

/**
 * 搜尋篩選器: J 地址條件
 */

interface AddressConditionContract {
    interface View : DataLoadingView {
        fun setAddressInputText(addressText: String)

        /**
         * Hands back the final text together with its latitude and longitude, so a result always
         * carries resolved coordinates.
         */
        fun popBack(addressText: String, latitude: Double, longitude: Double)

        fun updateAddressDropdownView(addressHistoryModel : List<SearchAddressHistory>)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun getCurrentLocation()

        fun getAddressGeocode(addressText: String)

        /**
         * Takes the same text and coordinates that popBack delivers, so an entry can be saved with
         * its resolved position.
         */
        fun addSearchAddressHistory(addressText: String, latitude: Double, longitude: Double)

        fun deleteSearchAddressHistory(searchAddressHistory: SearchAddressHistory)
    }
}
