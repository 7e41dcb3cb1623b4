/*
 * Checks the device location settings against a high-accuracy location request and reports the
 * result on locationEvent. When the settings can be fixed by the user, it opens the system
 * resolution dialog with the caller's requestCode, so the user's choice comes back through the
 * activity's result callback. Because locationEvent is a PublishSubject, it does not replay past
 * values, and callers should subscribe before calling enableLocation.
 */
package com.m104.presentation.application

import android.app.Activity
import android.content.IntentSender

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

class LocationHelper(activity: Activity) {

    val locationEvent: PublishSubject<LocationSettingStatus> = PublishSubject.create()

    enum class LocationSettingStatus {
        Enable,
        Disable
    }

    private val locationRequest: LocationRequest = LocationRequest.create()
    /**
     * The activity is held weakly so a pending settings check does not keep it alive. If the
     * activity has been collected, enableLocation does nothing.
     */
    private val weakActivity: WeakReference<Activity> = WeakReference(activity)

    fun enableLocation(requestCode: Int): LocationHelper {
        weakActivity.get()?.let { activity ->
            val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()

            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Times are in milliseconds: updates are wanted every 30 seconds, but may arrive as
            // often as every 5 seconds.
            locationRequest.interval = 30000
            locationRequest.fastestInterval = 5000

            locationSettingsRequestBuilder.addLocationRequest(locationRequest)
            // This asks the system to show the enable-location prompt when the settings need
            // changing.
            locationSettingsRequestBuilder.setAlwaysShow(true)

            val settingsClient = LocationServices.getSettingsClient(activity)
            val response = settingsClient.checkLocationSettings(locationSettingsRequestBuilder.build())
            // The listener runs asynchronously after the check completes, so events arrive after
            // enableLocation has returned.
            response.addOnCompleteListener { task ->
                try {
                    val response = task.getResult(ApiException::class.java)
                    locationEvent.onNext(LocationSettingStatus.Enable)
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        // Only RESOLUTION_REQUIRED leads to an event. Any other status code, or a
                        // failure to launch the resolution, emits nothing.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                            try {
                                val resolvableApiException = exception as ResolvableApiException
                                weakActivity.get()?.let {
                                    resolvableApiException.startResolutionForResult(it, requestCode)
                                }
                                // Disable is emitted right after the resolution dialog is
                                // launched, before the user has answered it.
                                locationEvent.onNext(LocationSettingStatus.Disable)
                            } catch (exception1: IntentSender.SendIntentException) {
                            } catch (exception1: ClassCastException) {
                            }
                    }
                }
            }
        }
        return this
    }

}
