/*
 * Presents the short-resume personal section (avatar, name, phone, area, address and driver
 * licenses) and tracks the user's edits to it. load() keeps the incoming entity as mData and a
 * copy as mOriginalData, renders them, and wires the view's callbacks to the two pickers and to
 * address edits. Each picker result or edit replaces mData with a modified copy, so hasModify()
 * and getFieldChangeMap() compare it against the baseline. Avatar uploads and user events go
 * through UserManager, and every asynchronous result checks mView first because viewDestroy() can
 * detach it at any time. setView() must run before load() for anything to render or subscribe.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.profile

import android.app.Activity
import android.content.res.TypedArray

import androidx.core.content.IntentCompat

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl
import com.m104.presentation.feature.c_profile.domain.model.FilterItem
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeProfileEntity
import com.m104.presentation.feature.c_profile.view.profile.DriveUtil
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.model.FileUploadStatus
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.CustomFilterInterface
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * The injected GetRedirectStaticUrl use case only serves the avatar sample page and is released in
 * cleanup().
 */
class ShortResumeOverviewPresenter @Inject constructor(
    private val mGetRedirectStaticUrlUseCase: GetRedirectStaticUrl
): ShortResumeOverviewContract.Presenter {

    /**
     * Set by setView() and cleared in viewDestroy(); every callback re-checks it, since results
     * can arrive after the view is gone.
     */
    private var mView: ShortResumeOverviewContract.View? = null

    // entry data
    private var mOriginalData = ShortResumeProfileEntity()
    /**
     * Working copy edited through copy() calls; mOriginalData stays the snapshot taken in load().
     */
    private var mData = ShortResumeProfileEntity()
    /**
     * Holds the user-event subscription; viewDestroy() clears it together with detaching the view.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Built lazily on the first driver license pick and then reused for later picks.
     */
    internal var mLicenseList: MutableList<FilterItem>? = null

    companion object {
        /**
         * The pickers report these codes back, and each result callback ignores any other code.
         */
        const val REQUEST_CODE_LOCAL: Int = 100
        const val REQUEST_CODE_LICENSE: Int = 200
    }

    override fun viewReady() {

    }

    override fun setView(view: ShortResumeOverviewContract.View) {
        mView = view
    }

    /**
     * mData is replaced even without a view, but the subscription and all rendering are skipped in
     * that case.
     */
    override fun load(data: ShortResumeProfileEntity) {
        subscribeUserEventChange()
        mData = data
        // This copy is the baseline that hasModify() and getFieldChangeMap() compare against.
        mOriginalData = data.copy()
        if (mView != null) {
            mView!!.renderPersonalImage()
            mView!!.renderPersonalName(mData.chineseName)

            // A null phone number is rendered as an empty string.
            mView!!.renderPrimaryCellPhoneView(mData.primaryCellPhone.tel ?: "")

            handleLocationView(mData.areaNo)
            mView!!.renderAddressView(mData.address)
            handleDriverLicenseView(mData.driverLicense)

            // Three callbacks: open the area picker, store typed address text into mData, and open
            // the driver license picker.
            mView!!.renderProfileView({ actionSelectLocation() }, { address -> mData = mData.copy(address = address) }, { actionSelectDriverLicense() })
        }
    }

    /**
     * Returns without calling statusCallback when there is no view or no current user; otherwise
     * reports Success, Failure or Error exactly once from the observer.
     */
    override fun updateAvatar(uriPath: String, statusCallback: (FileUploadStatus) -> Unit) {
        if (mView == null) {
            return
        }
        user?.let { myUser ->
            UserManager.instance.updateUserAvatar(myUser, uriPath)
                .subscribe(object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)
                        // The upload may finish after viewDestroy(), or after the view has lost
                        // its context.
                        if (mView == null) {
                            return
                        }
                        if (mView!!.context() == null) {
                            return
                        }
                        // On success the avatar is synced from the server before the image is
                        // re-rendered, and RESULT_OK tells the host that the profile changed.
                        if (result.isSuccessful) {
                            mView!!.renderPopupAction(Action.simpleAction(ViewHelper.getString(mView!!, R.string.cp_avatar_upload_successful)))
                            UserManager.instance.syncServerUserAvatar()
                            statusCallback.invoke(FileUploadStatus.Success())
                            mView!!.renderPersonalImage()
                            mView!!.setViewResult(Activity.RESULT_OK)
                        } else {
                            // Failure means the server answered without success, while Error below
                            // is a thrown exception.
                            statusCallback.invoke(FileUploadStatus.Failure())
                            ViewHelper.bindFailedPopupView(result.error, mView!!, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (mView == null) {
                            return
                        }
                        statusCallback.invoke(FileUploadStatus.Error(error = e))
                        ViewHelper.bindErrorPopupView(e, mView!!, null, null)
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    override fun viewAvatarSample() {
        // The page opens only if a URL came back and the activity still exists and is not
        // finishing; otherwise the result is dropped.
        mGetRedirectStaticUrlUseCase.get(user, StaticUrlType.VIEW_AVATAR_SAMPLE) { webUrl, response ->
            if (mView != null && mView!!.activity() != null && !mView!!.activity()!!.isFinishing) {
                if (webUrl != null) {
                    val title = mView!!.activity()!!.getString(R.string.cp_menu_avatar_view_sample)
                    mView!!.openWebViewPage(webUrl, title)
                }
            }
        }
    }

    /**
     * Uses the entity's equals, so any field that differs from the load() snapshot counts as a
     * change.
     */
    override fun hasModify(): Boolean {
        return !(mOriginalData == mData)
    }

    override fun getEntry(): ShortResumeProfileEntity {
        return mData
    }

    /**
     * Keys are localized field labels and values are the new display text; only fields that differ
     * from the snapshot appear, and without a view the map is empty.
     */
    override fun getFieldChangeMap(): Map<String, String> {
        val dataMap = mutableMapOf<String, String>()
        if (mView != null) {
            val phoneTxt = mView!!.context().getString(R.string.cp_resume_field_phone)
            val addressTxt = mView!!.context().getString(R.string.cp_resume_field_residential_area)
            val driverTxt = mView!!.context().getString(R.string.cp_resume_field_driving_license)
            if (mOriginalData.primaryCellPhone.tel != mData.primaryCellPhone.tel) {
                val phoneNumber = mData.primaryCellPhone.tel ?: ""
                dataMap[phoneTxt] = phoneNumber
            }
            if (mOriginalData.areaNo != mData.areaNo) {
                val code = mData.areaNo
                // An empty area code or "0" means no area, so the entry's value becomes an empty
                // string.
                val value = if (mView != null && code.isNotEmpty() && code != "0") {
                    SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Location.key(), code)
                } else {
                    ""
                }
                dataMap[addressTxt] = value
            }
            if (mOriginalData.address != mData.address) {
                val address = mData.address
                // Area and address share one key: a changed area labelled "X" plus a changed
                // address "Y" gives "X Y", while a change to the address alone gives just "Y".
                if (dataMap.containsKey(addressTxt)) {
                    dataMap[addressTxt] = dataMap[addressTxt] + " ${address}"
                } else {
                    dataMap[addressTxt] = address
                }
            }
            // Lists of different sizes count as changed; lists of equal size are compared by
            // position, so [1, 3] against [3, 1] is also reported.
            if (mOriginalData.driverLicense.size != mData.driverLicense.size) {
                dataMap[driverTxt] = getDriverLicenseDesc(mData.driverLicense)
            } else if (mOriginalData.driverLicense.size == mData.driverLicense.size) {
                var isModify = false
                mOriginalData.driverLicense.forEachIndexed { index, i ->
                    val latestItem = mData.driverLicense.get(index)
                    if (i != latestItem) {
                        isModify = true
                    }
                }
                if (isModify) {
                    dataMap[driverTxt] = getDriverLicenseDesc(mData.driverLicense)
                }
            }
        }
        return dataMap
    }

    /**
     * Releases the use case only; the subscriptions and the view reference are released in
     * viewDestroy().
     */
    override fun cleanup() {
        mGetRedirectStaticUrlUseCase.dispose()
    }

    override fun viewDestroy() {
        mCompositeDisposable.clear()
        mView = null
    }

    /**
     * Opens a single-choice area picker preselected with the current area, if there is one;
     * select-all is disabled and recommendations are enabled.
     */
    private fun actionSelectLocation() {
        val view = mView ?: return
        val local = mutableListOf<String>()
        val area = mData.areaNo
        if (area.isNotEmpty()) {
            local.add(area)
        }
        val selectedParams: HashMap<String, List<Map.Entry<String, String>>> = SearchFilterPickerHelper.createParamsMap(FilterType.Type.Location.key(), local)
        SearchFilterPickerHelper.locationPicker(view,
            object : PickFilter.LocationFilter {
                override fun title(): String? {
                    return view.context().getString(R.string.cp_txt_area_options_title)
                }

                override fun selected(): HashMap<String, List<Map.Entry<String, String>>>? {
                    return selectedParams
                }

                override fun disableSelectAll(): Boolean {
                    return true
                }

                override fun enableRecommend(): Boolean {
                    return true
                }

                override fun maxSelected(): Int {
                    return 1
                }
            },
            REQUEST_CODE_LOCAL,
            { requestCode, resultCode, data ->
                if (requestCode == REQUEST_CODE_LOCAL) {
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing extra, or one of another type, gives null instead of throwing,
                        // and null then falls back to an empty map.
                        val bundle: HashMap<String?, List<Map.Entry<String, String>>?>? = runCatching {
                            data?.let {
                                IntentCompat.getSerializableExtra(it, "result_selected", HashMap::class.java)
                            } as? HashMap<String?, List<Map.Entry<String, String>>?>
                        }.getOrNull()
                        val notNullData: Map<String?, List<Map.Entry<String, String>>?> = bundle ?: mutableMapOf()
                        var localName = ""
                        var localId = ""
                        var selectedId: MutableList<String?> = mutableListOf()
                        // The area changes only when the result contains the location key; an
                        // empty list under that key clears areaNo and the label.
                        if (notNullData.containsKey(FilterType.Type.Location.key)) {
                            val localList = notNullData[FilterType.Type.Location.key] ?: listOf()
                            if (localList.isNotEmpty()) {
                                val idList = mutableListOf<String>()
                                localList.forEach {
                                    idList.add(it.key)
                                }
                                // Several ids would be joined as "a,b", although maxSelected()
                                // limits the pick to one.
                                localId = idList.joinToString(",") { it }

                                selectedId = mutableListOf()
                                localList.forEach {
                                    selectedId.add(it.key)
                                }

                                val nameList = mutableListOf<String>()
                                localList.forEach {
                                    nameList.add(it.value)
                                }
                                val selectedNames = nameList.joinToString(",") { it }

                                localName = selectedNames
                            }
                            mData = mData.copy(areaNo = localId)
                            view.renderLocationView(localName)
                        }
                    }
                }
            }
        )
    }

    /**
     * Opens a picker of up to three licenses, preselected with the licenses already in mData.
     */
    private fun actionSelectDriverLicense() {
        val view = mView ?: return
        // Each element of driver_license_list refers to a string array; elements with no resource
        // id or fewer than two strings are skipped, and FilterItem receives element [1] first and
        // element [0] second.
        if (mLicenseList == null) {
            mLicenseList = mutableListOf()
            val ta: TypedArray = view.activity()!!.resources.obtainTypedArray(R.array.driver_license_list)
            for (index in 0 until ta.length()) {
                val id: Int = ta.getResourceId(index, 0)
                if (id <= 0) {
                    continue
                }
                val driverLicenseItem: Array<String> = view.activity()!!.resources.getStringArray(id)
                if (driverLicenseItem.size >= 2) {
                    val filterItem = FilterItem(driverLicenseItem[1], driverLicenseItem[0])
                    mLicenseList?.add(filterItem)
                }
            }
            // A TypedArray must be recycled once its values have been read.
            ta.recycle()
        }

        val local: MutableList<String> = mutableListOf()
        // The picker works with string keys under "custom", so the int license ids are converted
        // to strings.
        mData.driverLicense.forEach { local.add(it.toString()) }

        val selectedParams: HashMap<String, List<Map.Entry<String, String>>> = SearchFilterPickerHelper.createParamsMap("custom", local)
        SearchFilterPickerHelper.customFilter(
            view,
            object : PickFilter.CustomFilter {
                override fun title(): String? {
                    return view.context().getString(R.string.cp_txt_driving_license_options_title)
                }

                override fun customFilterParam(): MutableList<CustomFilterInterface>? {
                    return mutableListOf<CustomFilterInterface>().apply {
                        addAll(mLicenseList ?: mutableListOf())
                    }
                }

                override fun selected(): HashMap<String, List<Map.Entry<String, String>>>? {
                    return selectedParams
                }

                override fun maxSelected(): Int {
                    return 3
                }
            }, REQUEST_CODE_LICENSE
        ) { requestCode, resultCode, data ->
            if (requestCode == REQUEST_CODE_LICENSE) {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle: HashMap<String?, List<Map.Entry<String, String>>?>? = runCatching {
                        data?.let {
                            IntentCompat.getSerializableExtra(it, "result_selected", HashMap::class.java)
                        } as? HashMap<String?, List<Map.Entry<String, String>>?>
                    }.getOrNull()
                    val notNullData: Map<String?, List<Map.Entry<String, String>>?> = bundle ?: mutableMapOf()
                    var selectedNames = ""
                    var selectedId: MutableList<Int> = mutableListOf()
                    // Unlike the area picker, any RESULT_OK replaces the licenses: a missing
                    // "custom" key or an empty list leaves selectedId empty, which clears them.
                    if (notNullData.containsKey("custom")) {
                        val list = notNullData["custom"] ?: listOf()
                        if (list.isNotEmpty()) {
                            val nameList = mutableListOf<String>()
                            list.forEach {
                                nameList.add(it.value)
                            }
                            selectedNames = nameList.joinToString(",") { it }

                            selectedId = mutableListOf()
                            // Keys must be integer strings, because toInt() throws on anything
                            // else.
                            list.forEach { selectedId.add(it.key.toInt()) }
                        }
                    }
                    mData = mData.copy(driverLicense = selectedId)
                    view.renderDriveLicenseView(selectedNames)
                }
            }
        }
    }

    /**
     * Re-renders the avatar on every user event for as long as the subscription lives; nothing
     * subscribes when no view is attached at load().
     */
    private fun subscribeUserEventChange() {
        if (mView == null) {
            return
        }
        mCompositeDisposable.add(UserManager.instance.userObservable
            .subscribe { _: UserEvent? ->
                if (mView != null) {
                    mView!!.renderPersonalImage()
                }
            }
        )
    }

    /**
     * An empty area or "0" renders nothing, so the view keeps whatever it was showing; a null
     * label is rendered as an empty string.
     */
    private fun handleLocationView(areaNo: String?) {
        val code = areaNo ?: ""
        if (mView == null || code.isNullOrEmpty() || code == "0") {
            return
        }
        val label = SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Location.key(), code)
        mView!!.renderLocationView(label ?: "")
    }

    private fun handleDriverLicenseView(licenseList: List<Int>?) {
        if (mView == null) {
            return
        }
        mView!!.renderDriveLicenseView(getDriverLicenseDesc(licenseList))
    }

    /**
     * Appends each non-null license name followed by a comma and then drops the last character, so
     * [1, 2] becomes "n1,n2," and then "n1,n2". A null or empty list, or a missing view, gives "".
     */
    private fun getDriverLicenseDesc(licenseList: List<Int?>?): String {
        if (licenseList == null || licenseList.isEmpty() || mView == null) {
            return ""
        }

        var driverLicense = ""
        licenseList.forEach {
            if (it != null) {
                val driveLicense = DriveUtil.getDriveLicense(mView!!.context(), it)
                driverLicense += "${driveLicense},"
            }
        }
        return driverLicense.substring(0, driverLicense.length - 1)
    }
    /**
     * Read again on every access from UserManager's last user event, and may be null.
     */
    private val user: User?
        get() = UserManager.instance.lastUserEvent.user
}
