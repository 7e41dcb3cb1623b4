/*
 * Presenter of the address condition page of the search filter. It keeps the dropdown of recent
 * addresses (headed by a "my location" entry), fills the input with the address of the current
 * location, and geocodes the confirmed address: a found address is stored in the history and handed
 * back with its coordinates, after which the view closes.
 */
package com.m104.presentation.feature.picker.address

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.LocationServices
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.SearchAddressHistory
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode
import com.m104.presentation.domain.function.map.interactor.model.GetGeocodeResult
import com.m104.presentation.domain.function.search.interactor.AddSearchAddressHistory
import com.m104.presentation.domain.function.search.interactor.DeleteSearchAddressHistory
import com.m104.presentation.domain.function.search.interactor.GetSearchAddressHistory
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

/**
 * Keeps no state about addresses itself: the dropdown, the input text and the popBack result all
 * come from use case or location callbacks, and each callback goes through the nullable view.
 */
class AddressConditionPresenter @Inject constructor(
    private val context: Context,
    private val getAddressGeocode: GetAddressGeocode,
    private val getSearchAddressHistoryUseCase: GetSearchAddressHistory,
    private val addSearchAddressHistoryUseCase: AddSearchAddressHistory,
    private val deleteSearchAddressHistoryUseCase: DeleteSearchAddressHistory
) : AddressConditionContract.Presenter {

    /**
     * Null before setView and after viewDestroy; every callback reads it through a null check, so
     * results that arrive without a view are dropped.
     */
    private var mView: AddressConditionContract.View? = null
    /**
     * Holds only the reverse-geocoding subscription from getCurrentLocation; the use cases keep
     * their own subscriptions, which cleanup disposes separately.
     */
    private val mDisposables = CompositeDisposable()

    override fun setView(view: AddressConditionContract.View) {
        mView = view
    }

    override fun viewReady() {
        loadSearchAddressHistory()
    }

    /**
     * Only detaches the view; running requests keep going until cleanup, and their results are
     * then ignored.
     */
    override fun viewDestroy() {
        mView = null
    }

    override fun cleanup() {
        mDisposables.clear()
        getAddressGeocode.dispose()
        getSearchAddressHistoryUseCase.dispose()
        addSearchAddressHistoryUseCase.dispose()
        deleteSearchAddressHistoryUseCase.dispose()
    }

    /**
     * The view asks only after the location permission is granted and GPS is on. The last known
     * position is turned into an address line on a background thread; no position or no address
     * leaves the input as it is.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation() {
        // lastLocation yields null when the device has no recent fix, and the listener then
        // returns without touching the input.
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location ->
                location ?: return@addOnSuccessListener
                mDisposables.add(Observable
                    .fromCallable {
                        // The Geocoder lookup blocks, hence fromCallable on the io scheduler. A
                        // null or empty result list becomes "" through orEmpty, so the subscriber
                        // skips it, and a thrown exception goes to the empty error handler,
                        // leaving the input unchanged.
                        @Suppress("DEPRECATION")
                        Geocoder(context, Locale.TAIWAN)
                            .getFromLocation(location.latitude, location.longitude, 1)
                            ?.firstOrNull()
                            ?.getAddressLine(0)
                            .orEmpty()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ addressText ->
                        if (addressText.isNotEmpty()) {
                            mView?.setAddressInputText(addressText)
                        }
                    }, {}))
            }
    }

    /**
     * A blank address is not looked up.
     */
    override fun getAddressGeocode(addressText: String) {
        if (addressText.isBlank()) return
        // Every path through onNext and onError calls renderContent to end this loading state, but
        // only while a view is still attached.
        mView?.renderLoading(false)
        // The geocode request is tied to the user of the last user event held by UserManager.
        val user = UserManager.getInstance().lastUserEvent.user
        getAddressGeocode.execute(object : ErrorHandleDisposableObserver<GetGeocodeResult>() {
            override fun onNext(result: GetGeocodeResult) {
                super.onNext(result)
                // If the view is gone, the whole result is dropped, so a successful lookup after
                // viewDestroy is also not saved to history.
                val view = mView ?: return
                view.renderContent()
                val geocode = result.payload?.data
                // Both conditions are needed: a successful result whose payload or data is null
                // still takes the failure branch and shows result.error.
                if (result.isSuccessful && geocode != null) {
                    // Saving happens before popBack and is fire-and-forget, so the view closes
                    // without waiting for the insert.
                    addSearchAddressHistory(addressText, geocode.latitude, geocode.longitude)
                    view.popBack(addressText, geocode.latitude, geocode.longitude)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }
            }

            // Transport errors get the error popup, while unsuccessful results in onNext get the
            // failed popup.
            override fun onError(e: Throwable) {
                val view = mView ?: return
                view.renderContent()
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {}
        }, GetAddressGeocode.Param(user, addressText))
    }

    /**
     * Every callback is empty: the new row id is discarded, a failed insert goes unnoticed, and
     * the dropdown is not reloaded here.
     */
    override fun addSearchAddressHistory(addressText: String, latitude: Double, longitude: Double) {
        addSearchAddressHistoryUseCase.execute(object : DisposableObserver<Long>() {
            override fun onNext(id: Long) {}

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }, AddSearchAddressHistory.Params(addressText, latitude, longitude))
    }

    override fun deleteSearchAddressHistory(searchAddressHistory: SearchAddressHistory) {
        deleteSearchAddressHistoryUseCase.execute(object : DisposableObserver<Int>() {
            // Reloads on any count, including 0, so the dropdown is rebuilt from storage after
            // each delete.
            override fun onNext(count: Int) {
                loadSearchAddressHistory()
            }

            // A failed delete leaves the dropdown as it was.
            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }, DeleteSearchAddressHistory.Params(searchAddressHistory))
    }

    /**
     * The "my location" entry always heads the dropdown; the stored addresses follow it.
     */
    private fun loadSearchAddressHistory() {
        getSearchAddressHistoryUseCase.execute(object : DisposableObserver<List<SearchAddressHistory>>() {
            override fun onNext(histories: List<SearchAddressHistory>) {
                // For example, two stored addresses give a dropdown of three entries, with the
                // location entry at index 0.
                mView?.updateAddressDropdownView(listOf(currentLocationEntry()) + histories)
            }

            override fun onError(e: Throwable) {
                // A failed load still leaves the location entry available on its own.
                mView?.updateAddressDropdownView(listOf(currentLocationEntry()))
            }

            override fun onComplete() {}
        }, GetSearchAddressHistory.Params())
    }

    /**
     * Built anew on each load from DEFAULT_LOCATION_ID, the localized label and zero coordinates,
     * so it never comes from the stored history.
     */
    private fun currentLocationEntry() = SearchAddressHistory(
        AddressConditionFragment.DEFAULT_LOCATION_ID,
        context.getString(R.string.txt_map_selection_my_location),
        0.0,
        0.0
    )
}
