/*
 * Builds the personal-information section of a profile editing screen and keeps one ProfileData
 * object in step with it. getScrollContentView inflates the layout, stores the binding in the root
 * view's tag and wires every click and input handler. bindScrollContentView then fills the views
 * and makes its ProfileData the object those handlers edit. Pickers, fragments and a launched
 * activity write their results back into data and set isModified, which callers read through
 * hasModifiedData and clear with resetModified. The other public methods recover the binding from
 * the root view's tag and do nothing useful when it is absent, so getScrollContentView must run
 * first.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import com.m104.presentation.customview.view.TextBlockInputFragment
import com.m104.presentation.databinding.CpProfileScrollContentBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.config.html.InputField
import com.m104.presentation.feature.c_profile.domain.model.DisableData
import com.m104.presentation.feature.c_profile.domain.model.FilterItem
import com.m104.presentation.feature.c_profile.domain.model.ProfileData
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult
import com.m104.presentation.feature.c_profile.view.fragment.TagInputFragment
import com.m104.presentation.feature.c_profile.view.profile.summary.SummaryFragment
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import com.m104.presentation.feature.c_profile.view.utils.SampleUrlHelper
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.model.FilterType
import com.m104.presentation.util.utilities.EmojiCheckUtil
import com.m104.presentation.util.utilities.InputFilterUtil
import timber.log.Timber
import java.util.AbstractMap
import java.util.Calendar
import java.util.Locale

/**
 * Not a RecyclerView adapter: it is a plain helper that a screen calls directly. view supplies the
 * activity, the dialogs, intent launching and the sample page, and resumeNo is passed unchanged to
 * the summary and text editor fragments.
 */
class ProfileAdapter(
    var view: ProfileContract.View,
    private val resumeNo: String
) {

    /**
     * Read once when the object is built, so assigning a new view later does not change it; click
     * handlers that call view.activity() get the current activity instead.
     */
    var context: Context = view.activity()

    /**
     * This class and its field listeners (AddressListener, CallTimeListener, SummaryExitListener
     * and the like) assign it. It becomes true on the first edit made through those handlers and
     * stays true until resetModified, even if the user later restores the original value.
     */
    var isModified = false

    /**
     * Once true, it is never reset, and bindScrollContentView uses it to decide whether to open
     * the collapsed "more" section.
     */
    private var hasExtra = false
    /**
     * Same value as isModified, offered as a method for callers that query the edit state.
     */
    fun hasModifiedData(): Boolean {
        return isModified
    }

    /**
     * Starts as an empty ProfileData and is replaced wholesale by bindScrollContentView. Handlers
     * read this property when they run, not when they are registered, so they always act on the
     * most recently bound object.
     */
    var data: ProfileData = ProfileData()
        private set

    /**
     * Runs once per inflated layout from getScrollContentView. Every lambda below captures this
     * binding, so the handlers stay tied to that one view tree.
     */
    private fun bindEvents(binding: CpProfileScrollContentBinding) {

        // 設定持有人資訊
        binding.inputMainPhone.setInputFilter(InputFilterUtil.mobilePhoneFilter)
        // The secondary phone gets the same mobile filter as the main one, and the home area code
        // accepts digits only.
        binding.inputSecondaryPhone.setInputFilter(InputFilterUtil.mobilePhoneFilter)
        binding.inputZoneCodeHome.setInputFilter(InputFilterUtil.digitFilter)
        // Sets the message shown when the area code exceeds its length limit, as named by the
        // string resource.
        binding.inputZoneCodeHome.lengthLimitErrorText = binding.root.context.getString(R.string.shorten_to_under_5_characters)

        // Manual expansion. expandMoreLayout and the hasExtra branch in bindScrollContentView
        // perform the same two visibility changes.
        binding.buttonMore.setOnClickListener {
            binding.buttonMore.gone()
            binding.sectionLayoutMore.visible()
        }

        // Behaviour depends on the military spinner key: "1" opens a picker bounded by the past,
        // "2" opens one bounded by the next five years, and any other key or no selection leaves
        // the click without effect.
        binding.buttonRetire.setOnClickListener {
            // 選擇退伍年月
            val selectedItem = binding.spinnerMilitary.selected
            if (selectedItem?.key == "1") {
                // 已退伍
                val cur = Calendar.getInstance()
                // These defaults point the picker at the current year and month; Calendar months
                // are zero-based, so January is 0.
                var startYear = cur.get(Calendar.YEAR)
                var startMonth = cur.get(Calendar.MONTH)
                if (binding.buttonRetire.text.isNotEmpty()) {
                    val txtRetireDate = binding.buttonRetire.text
                    // Splits the shown text on "-", drops trailing empty parts and keeps only the
                    // parts that parse as integers. For example "2020-05" gives [2020, 5], and
                    // "2020-05-01" gives [2020, 5, 1], of which only the first two are used. Text
                    // such as "2020-" leaves one number, so the picker falls back to the current
                    // month.
                    val ymd = txtRetireDate.split("-").toMutableList().run {
                        val last = indexOfLast { it.isNotEmpty() }
                        return@run if (last >= 0) {
                            take(last + 1)
                        } else {
                            emptyList()
                        }
                    }.mapNotNull { it.toIntOrNull() }
                    if (ymd.size > 1) {
                        startYear = ymd[0]
                        // Converts the one-based month from the text to the zero-based month the
                        // picker expects, so 5 becomes 4.
                        startMonth = ymd[1] - 1
                    }
                }
                // Month-only picker limited to dates from January 1940 up to today; the day passed
                // as 1 only completes the default date.
                SpinnerDatePickerDialogBuilder()
                    .context(context)
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .showTitle(true)
                    .showDaySpinner(false)
                    .defaultDate(startYear, startMonth, 1)
                    .hideUpToNow()
                    .maxDate(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DATE))
                    .minDate(1940, 0, 1)
                    .callback { _, startYear, startMonth, _ ->
                        val str = String.format(
                            Locale.TAIWAN,
                            "%d-%02d",
                            startYear,
                            startMonth + 1
                        )
                        // The button shows year and month only. The lambda parameters shadow the
                        // outer startYear and startMonth, so these are the picked values: picking
                        // March 2019 (startMonth 2) shows "2019-03".
                        binding.buttonRetire.text = str
                        // 把資料設定給data
                        data.militaryRetireDate = String.format(
                            Locale.TAIWAN,
                            "%d-%02d-%02d",
                            startYear,
                            startMonth + 1,
                            1
                        )
                        // The stored date always uses day 01, so the same March 2019 pick is saved
                        // as "2019-03-01" while the button reads "2019-03".
                        isModified = true
                    }
                    .build()
                    .show()
            } else if (selectedItem?.key == "2") {
                // 未退伍
                val cur = Calendar.getInstance()
                // Same parsing of the current button text as the branch above, so reopening the
                // picker starts from the previously chosen month.
                var startYear = cur.get(Calendar.YEAR)
                var startMonth = cur.get(Calendar.MONTH)
                if (binding.buttonRetire.text.isNotEmpty()) {
                    val txtRetireDate = binding.buttonRetire.text
                    val ymd = txtRetireDate.split("-").toMutableList().run {
                        val last = indexOfLast { it.isNotEmpty() }
                        return@run if (last >= 0) {
                            take(last + 1)
                        } else {
                            emptyList()
                        }
                    }.mapNotNull { it.toIntOrNull() }
                    if (ymd.size > 1) {
                        startYear = ymd[0]
                        startMonth = ymd[1] - 1
                    }
                }
                // The range runs from today to the same date five years ahead, so only current or
                // future months can be chosen.
                SpinnerDatePickerDialogBuilder()
                    .context(context)
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .showTitle(true)
                    .showDaySpinner(false)
                    .defaultDate(startYear, startMonth, 1)
                    .maxDate(cur.get(Calendar.YEAR) + 5, cur.get(Calendar.MONTH), cur.get(Calendar.DATE))
                    .minDate(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DATE))
                    .callback { _, startYear, startMonth, _ ->
                        val str = String.format(
                            Locale.TAIWAN,
                            "%d-%02d",
                            startYear,
                            startMonth + 1
                        )
                        // As in the other branch, the button shows only "yyyy-MM".
                        binding.buttonRetire.text = str
                        // 未退伍, 預設那個月的最後一日
                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.YEAR, startYear)
                            set(Calendar.MONTH, startMonth)
                        }
                        // getActualMaximum supplies the day that goes into the stored date, so
                        // this branch saves a month-end day where the other branch saves day 01.
                        val dayOfLastMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        // 把資料設定給data
                        data.militaryRetireDate = String.format(
                            Locale.TAIWAN,
                            "%d-%02d-%02d",
                            startYear,
                            startMonth + 1,
                            dayOfLastMonth
                        )
                        isModified = true
                    }
                    .build()
                    .show()
            }
        }

        // Birthday is not edited here. A click only routes the user to the member-center dialog,
        // and the value comes from data.birthday at bind time.
        binding.buttonBirth.setOnClickListener {
            view.showGoMemberCenterDialog()
        }

        // The option list is built only on the first click and then cached in licenseList for the
        // life of this adapter. Each entry of the typed array names a string array, and a
        // FilterItem is made from its items 1 and 0 in that order. Entries with no resource id or
        // with fewer than two strings are skipped.
        binding.buttonLicense.setOnClickListener {
            if (licenseList.isEmpty()) {
                val list = ArrayList<FilterItem>()
                val array = context.resources.obtainTypedArray(R.array.driver_license_list)
                for (i in 0 until array.length()) {
                    val resourceId = array.getResourceId(i, 0)
                    if (resourceId > 0) {
                        val rateArray = context.resources.getStringArray(resourceId)
                        if (rateArray.size >= 2) {
                            list.add(FilterItem(rateArray[1], rateArray[0]))
                        }
                    }
                }
                // The TypedArray must be recycled after use under the Android resources API. All
                // ids are read before this call, so nothing touches the array afterwards.
                array.recycle()
                licenseList = list
            }

            // Preselects the currently stored license ids under the "custom" key, converted to
            // strings to match the keys in the picker result.
            val paramsMap = SearchFilterPickerHelper.createParamsMap(
                "custom", data.driverLicense.map { it.toString() })
            // Inside this result lambda, data is the returned Intent and shadows the adapter's
            // data property. For that reason the result is written through bindDriverLicense,
            // which reaches the property.
            SearchFilterPickerHelper.customFilter(
                view as AndroidViewInterface,
                DriverLicenseFilter(this, paramsMap),
                1002
            ) { requestCode, resultCode, data ->
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled picker leaves the stored licenses and the label as they were.
                    return@customFilter
                }
                // Any failure or missing extra while reading "result_selected" becomes an empty
                // map. An OK result with nothing readable therefore reaches bindDriverLicense with
                // an empty label and list, which clears the stored licenses and marks the data
                // modified.
                val d: Map<*, *> = runCatching {
                    data?.let {
                        IntentCompat.getSerializableExtra(it, "result_selected", HashMap::class.java)
                    }
                }.getOrNull().orEmpty()
                var label = ""
                val list = ArrayList<Int>()
                if (d.containsKey("custom")) {
                    // Expects a list of entries with a numeric string key and a String label.
                    // Entries ("3", "A") and ("5", "B") produce the label "A,B" and the ids [3,
                    // 5]. Keys must be decimal integer strings for toInt.
                    val res = d["custom"] as List<Map.Entry<*, *>>? ?: emptyList()
                    if (res.isNotEmpty()) {
                        label = res.joinToString(",") { it.value as String }
                        res.forEach {
                            list.add((it.key as String).toInt())
                        }
                    }
                }
                bindDriverLicense(binding, label, list)
            }
        }

        // Same lazy list building and result handling as the license button, using the transport
        // resources, the transportList cache, a different request code and bindTransport.
        binding.buttonTransportation.setOnClickListener {
            if (transportList.isEmpty()) {
                val list = ArrayList<FilterItem>()
                val array = context.resources.obtainTypedArray(R.array.transport_list)
                for (i in 0 until array.length()) {
                    val resourceId = array.getResourceId(i, 0)
                    if (resourceId > 0) {
                        val rateArray = context.resources.getStringArray(resourceId)
                        if (rateArray.size >= 2) {
                            list.add(FilterItem(rateArray[1], rateArray[0]))
                        }
                    }
                }
                array.recycle()
                transportList = list
            }
            // Preselects the stored transport ids, as strings, under the same "custom" key that is
            // read back from the result.
            val paramsMap = SearchFilterPickerHelper.createParamsMap(
                "custom",
                data.transports.map { it.toString() })
            SearchFilterPickerHelper.customFilter(
                view as AndroidViewInterface,
                TransportationFilter(this, paramsMap),
                1003
            ) { requestCode, resultCode, data ->
                if (resultCode != Activity.RESULT_OK) {
                    return@customFilter
                }
                // As with licenses, an unreadable or empty result turns into an empty label and
                // list, which bindTransport stores as a cleared selection.
                val d: Map<*, *> = runCatching {
                    data?.let {
                        IntentCompat.getSerializableExtra(it, "result_selected", HashMap::class.java)
                    }
                }.getOrNull().orEmpty()
                var label = ""
                val list = ArrayList<Int>()
                if (d.containsKey("custom")) {
                    val res = d["custom"] as List<Map.Entry<*, *>>? ?: emptyList()
                    if (res.isNotEmpty()) {
                        label = res.joinToString(",") { it.value as String }
                        res.forEach {
                            list.add((it.key as String).toInt())
                        }
                    }
                }
                bindTransport(binding, label, list)
            }
        }

        // The preselection is a single entry pairing the stored areaNo with the cached label
        // mButtonLocalText. When no area has been set, that entry is "0" with whatever label is
        // cached.
        binding.buttonLocal.setOnClickListener {
            val list: List<Map.Entry<String, String>> = listOf(
                AbstractMap.SimpleEntry(data.areaNo.toString(), mButtonLocalText)
            )
            val paramsMap = HashMap<String, List<Map.Entry<String, String>>>()
            paramsMap[FilterType.Type.Location.key] = list
            SearchFilterPickerHelper.locationPicker(
                view as AndroidViewInterface,
                AreaFilter(this, paramsMap),
                1001
            ) { requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    // Unlike the license and transport pickers, bindArea and the analytics click
                    // run only when the result map contains the location key. An OK result without
                    // that key changes nothing.
                    val d: Map<*, *> = runCatching {
                        data?.let {
                            IntentCompat.getSerializableExtra(it, "result_selected", HashMap::class.java)
                        }
                    }.getOrNull().orEmpty()
                    var label = ""
                    val list = ArrayList<String>()
                    if (d.containsKey(FilterType.Type.Location.key)) {
                        val res =
                            d[FilterType.Type.Location.key] as List<Map.Entry<*, *>>? ?: emptyList()
                        if (res.isNotEmpty()) {
                            // Labels are joined with commas in selection order, while only the
                            // first id is used later by bindArea.
                            label = res.joinToString(",") { it.value as CharSequence }
                            res.forEach {
                                list.add(it.key as String)
                            }
                        }
                        bindArea(binding, label, list)

                        val paramValueRecommend =
                            FirebaseAnalyticsParamValue.SingleResumePagePersonalInfoAreaHasSelectedRecommend
                        val paramValueNotRecommend =
                            FirebaseAnalyticsParamValue.SingleResumePagePersonalInfoAreaNotSelectedRecommend
                        // A missing Intent or missing extra counts as false, so the "not selected
                        // recommend" value is logged.
                        val isRecommendCategory = data?.getBooleanExtra(
                            "has_contain_recommend_category_items",
                            false
                        ) ?: false
                        val paramValue =
                            if (isRecommendCategory) paramValueRecommend else paramValueNotRecommend
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, paramValue)
                    }
                }
            }
        }

        // Opens the special-identity activity with the current disableData. This handler does not
        // read the result; bindStatus is the public method that applies a label and DisableData to
        // this adapter.
        binding.buttonSpecialIdentity.setOnClickListener {
            val intent = Intent(view.activity(), OtherJobStatusActivity::class.java)
                .apply {
                    // The qualifier is needed: inside apply the receiver is the Intent, whose own
                    // data property (the Intent's Uri) would otherwise be found first.
                    putExtra("data", this@ProfileAdapter.data.disableData as Parcelable)
                }
            view.launchIntent(intent, 1004)
        }

        // Name, gender and email are shown read-only. Their layouts only open the member-center
        // dialog, and their inputs are disabled in bindScrollContentView.
        binding.inputNameLayout.setOnClickListener {
            view.showGoMemberCenterDialog()
        }

        // The fragment is shown only when the activity is an AppCompatActivity, but the analytics
        // click is logged either way. SummaryExitCallback receives this adapter, the binding and
        // the activity for handling the fragment's exit.
        binding.inputSummaryLayout.setOnClickListener {
            if (view.activity() is AppCompatActivity) {
                val fragment = SummaryFragment
                    .newInstance(resumeNo, data.summaryData)
                    .onExit(SummaryExitListener(this, binding, view.activity()))
                FragmentUtil.addOrShowFragmentToStack(
                    (view.activity() as AppCompatActivity).supportFragmentManager,
                    "SummaryFragment",
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
            val paramValue =
                FirebaseAnalyticsParamValue.SingleResumePagePersonalInfoSummarySetting
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, paramValue)
        }

        binding.inputGenderLayout.setOnClickListener {
            view.showGoMemberCenterDialog()
        }

        binding.inputMailLayout.setOnClickListener {
            view.showGoMemberCenterDialog()
        }
        // An empty main phone gets its own dialog; a filled one goes to the general member-center
        // dialog like the other read-only fields.
        binding.inputMainPhoneLayout.setOnClickListener {
            if (binding.inputMainPhone.inputText.isEmpty()) {
                view.showMainPhoneMemberCenterDialog()
            } else {
                view.showGoMemberCenterDialog()
            }
        }

        // Opens the rich text editor for the personal introduction. Its title appends the
        // plain-text limit in parentheses, and the editor receives both the plain-text and the
        // HTML length limits from InputField.PersonalIntro.
        binding.buttonPersonalIntro.setOnClickListener {
            if (view.activity() is AppCompatActivity) {
                val helper = TextEditorHelper(view.activity() as AppCompatActivity)
                val maxLen = InputField.PersonalIntro.plainTextMaxLength()
                val htmlMaxLen = InputField.PersonalIntro.htmlTextMaxLength()
                val title = String.format(
                    "%s(%d)",
                    (view.activity() as AppCompatActivity).getString(R.string.cp_personal_intro_title),
                    maxLen
                )
                val fragment = TextEditorFragment.newInstance(
                    resumeNo,
                    title,
                    data.personalIntro,
                    maxLen,
                    htmlMaxLen
                )
                fragment.withExtraArgs(
                    ScenesArgs.ProfileIntroArgs()
                )
                // Only the complete action commits. The editor first reports whether the content
                // is over its limit, then supplies both the HTML and the plain-text content, and
                // the commit runs only in the callback that checkContentValid invokes.
                fragment.menuItem(R.menu.cp_text_editor_done_menu) { textEditorFragment, menuItem ->
                    if (menuItem.itemId == R.id.action_complete) {
                        textEditorFragment.checkContentLengthExceedsLimit { isExceeds, msgTooLong ->
                            textEditorFragment.getContent { html, plainText ->
                                helper.checkContentValid(html, if (isExceeds) "" else msgTooLong) {
                                    // The HTML is what is stored, while the button shows the plain
                                    // text, matching bindScrollContentView, which shows
                                    // personalIntroPlainText.
                                    data.personalIntro = html
                                    binding.buttonPersonalIntro.text = plainText
                                    FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                                }
                            }
                        }
                    }
                    // The handler returns true for every menu item, not only for the complete
                    // action.
                    true
                }
                // Leaving the editor compares its current HTML with the stored introduction and
                // passes the pop to checkContentEqual as a callback, so whether the editor closes
                // at once depends on that helper. Nothing is stored on this path.
                fragment.setOnExit { fragment ->
                    fragment.getContent { html, plainText ->
                        helper.checkContentEqual(html, data.personalIntro) {
                            FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                        }
                    }
                    true
                }

                FragmentUtil.addOrShowFragmentToStack(
                    (view.activity() as AppCompatActivity).supportFragmentManager,
                    TextEditorFragment.TAG,
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
        }

        // Single-block text input for the motto, with a limit of 100 passed to the fragment and an
        // emoji filter on input.
        binding.buttonPersonalMotto.setOnClickListener {
            if (view.activity() is AppCompatActivity) {
                val fragment = TextBlockInputFragment.newInstance(
                    (view.activity() as AppCompatActivity).getString(R.string.cp_personal_motto_title),
                    data.personalMotto,
                    (view.activity() as AppCompatActivity).getString(R.string.cp_personal_motto_input_hint),
                    100
                ).onTextSubmit { editText, text ->
                    if (data.personalMotto != text.toString()) {
                        // The flag is raised only when the submitted text differs from the stored
                        // motto, but the text is written back either way.
                        isModified = true
                    }
                    data.personalMotto = text.toString()
                    binding.buttonPersonalMotto.setText(text.toString())
                    FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                }.onExit { editText, text ->
                    val prevContent =
                        if (data.personalMotto.isNotEmpty()) data.personalMotto else ""
                    // On exit, the stored motto is compared with the current text and the pop is
                    // handed to checkContentEqual. Nothing is saved on this path.
                    TextEditorHelper(view.activity())
                        .checkContentEqual(prevContent, text.toString()) {
                            FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                        }
                }.confirmButtonText(
                    ViewHelper.getString(
                        view as AndroidViewInterface,
                        R.string.btn_confirm
                    )
                ).filter(InputFilterUtil.emojiFilter)

                FragmentUtil.addOrShowFragmentToStack(
                    (view.activity() as AppCompatActivity).supportFragmentManager,
                    "TextBlockInputFragment",
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
            val paramValue = FirebaseAnalyticsParamValue.SingleResumePagePersonalInfoMotto
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, paramValue)
        }

        // Opens the tag editor for personality tags, with the current tags, four suggestion groups
        // read from string resources, and a sample link built by SampleUrlHelper.
        binding.buttonCharacteristicTags.setOnClickListener {
            if (view.activity() is AppCompatActivity) {
                val linkUrl =
                    SampleUrlHelper.getProfileSampleUrl(
                        view.activity(),
                        "capp_a_personaltag"
                    )
                val fragment = TagInputFragment.newInstance(
                    (view.activity() as AppCompatActivity).getString(R.string.cv_personal_feature),
                    "",
                    "",
                    (view.activity() as AppCompatActivity).getString(R.string.cv_let_see_more_samples),
                    linkUrl,
                    6
                ).sampleLinkClickCallback { url ->
                    if (url == linkUrl) {
                        // Only the exact URL built above opens the sample page; any other link
                        // clicked inside the fragment is ignored.
                        view.entryResumeSamplePage(url)
                    }
                }.onSubmit { tags ->
                    val newCharacteristicList: List<String> = tags.map { it.text }
                    // Tags are compared as ordered lists of text, so reordering the same tags also
                    // counts as a modification.
                    if (newCharacteristicList != data.personalTagList) {
                        isModified = true
                    }
                    data.personalTagList = newCharacteristicList
                    binding.buttonCharacteristicTags.setText(data.personalTagList.joinToString(","))
                    FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                }.onExit { tags ->
                    val newCharacteristicList: List<String> = tags.map { it.text }
                    // Leaving the tag editor commits the tags just as submitting does, except that
                    // the fragment is not popped here.
                    if (newCharacteristicList != data.personalTagList) {
                        isModified = true
                    }
                    data.personalTagList = newCharacteristicList
                    binding.buttonCharacteristicTags.setText(data.personalTagList.joinToString(","))
                }.confirmButtonText(
                    ViewHelper.getString(
                        view as AndroidViewInterface,
                        R.string.btn_confirm
                    )
                ).headingText(
                    (view.activity() as AppCompatActivity).getString(R.string.cp_personal_characteristic_heading_title)
                ).inputHint(
                    (view.activity() as AppCompatActivity).getString(R.string.cp_personal_characteristic_input_hint)
                ).inputDesc(
                    (view.activity() as AppCompatActivity).getString(R.string.cp_personal_characteristic_input_desc)
                ).tagList(
                    data.personalTagList.map {
                        // Existing tags are wrapped with the fixed primary key "0". Only their
                        // text is read back on submit or exit.
                        ProfileFeatureTag(
                            primaryKey = "0", text = it
                        )
                    }
                ).suggestionTagList(
                    listOf<TagInputFragment.Suggest>(
                        TagInputFragment.Suggest(
                            (view.activity() as AppCompatActivity).getString(R.string.cp_personal_characteristic_array1_title),
                            (view.activity() as AppCompatActivity)
                                .resources
                                .getStringArray(R.array.cp_personal_characteristic_array1)
                                .toList()
                        ),
                        TagInputFragment.Suggest(
                            (view.activity() as AppCompatActivity).getString(R.string.cp_personal_characteristic_array2_title),
                            (view.activity() as AppCompatActivity)
                                .resources
                                .getStringArray(R.array.cp_personal_characteristic_array2)
                                .toList()
                        ),
                        TagInputFragment.Suggest(
                            (view.activity() as AppCompatActivity).getString(R.string.cp_personal_characteristic_array3_title),
                            (view.activity() as AppCompatActivity)
                                .resources
                                .getStringArray(R.array.cp_personal_characteristic_array3)
                                .toList()
                        ),
                        TagInputFragment.Suggest(
                            (view.activity() as AppCompatActivity).getString(R.string.cp_personal_characteristic_array4_title),
                            (view.activity() as AppCompatActivity)
                                .resources
                                .getStringArray(R.array.cp_personal_characteristic_array4)
                                .toList()
                        )
                    )
                ).filters(
                    InputFilterUtil.emojiFilter,
                    InputFilterUtil.getKeyWordFilter(","),
                    InputFilterUtil.getLengthFilter(20)
                )

                // Input filters reject emoji, reject the comma that also joins tags for display,
                // and cap each tag at 20 characters.
                FragmentUtil.addOrShowFragmentToStack(
                    (view.activity() as AppCompatActivity).supportFragmentManager,
                    "TagInputFragment",
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
        }

        // The list index comes from the view tag assigned right after this listener.
        // data.personalPageList must have an entry at that index, or the lookup fails when the
        // button is clicked.
        binding.buttonPersonalPage1.setOnClickListener {
            val index: Int? = it.tag as? Int
            if (view.activity() is AppCompatActivity && index is Int) {
                val personalPage = data.personalPageList[index]
                // An unfilled slot opens the editor with domain 1 and an empty URL; a filled slot
                // opens it with its stored values.
                val fragment = EditLinkFragment
                    .newInstance(
                        if (personalPage.isFilled) personalPage.domain else 1,
                        if (personalPage.isFilled) personalPage.url else ""
                    )
                    .onExit { _, _ ->
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }
                    .bottomButton(
                        ViewHelper.getString(
                            view as AndroidViewInterface,
                            R.string.btn_confirm
                        )
                    ) { domain, url ->
                        if (personalPage.url != url || personalPage.domain != domain) {
                            // The flag is raised only when the URL or domain changes, while the
                            // slot is always marked filled with the confirmed values.
                            isModified = true
                        }
                        personalPage.domain = domain
                        // A null URL from the editor is stored as an empty string; the display
                        // call below still receives the raw value.
                        personalPage.url = url ?: ""
                        personalPage.isFilled = true
                        setPersonalPageDisplay(binding, index, domain, url)
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }.onDelete {
                        // Deleting always counts as a modification, even for a slot that was never
                        // filled. Status and the filled flag are reset only for a filled slot, but
                        // the button text is cleared in every case.
                        isModified = true
                        if (personalPage.isFilled) {
                            personalPage.status = 0
                            personalPage.isFilled = false
                        }
                        setPersonalPageDisplay(binding, index, 0, "")
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }
                FragmentUtil.addOrShowFragmentToStack(
                    (view.activity() as AppCompatActivity).supportFragmentManager,
                    "EditLinkFragment",
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
        }
        // Each button's tag holds its index into personalPageList, so the three near-identical
        // listeners differ only by this value.
        binding.buttonPersonalPage1.tag = 0
        // Same edit, confirm and delete flow as the first link button, for list index 1 through
        // this button's tag.
        binding.buttonPersonalPage2.setOnClickListener {
            val index: Int? = it.tag as? Int
            if (view.activity() is AppCompatActivity && index is Int) {
                val personalPage = data.personalPageList[index]
                val fragment = EditLinkFragment
                    .newInstance(
                        if (personalPage.isFilled) personalPage.domain else 1,
                        if (personalPage.isFilled) personalPage.url else ""
                    )
                    .onExit { _, _ ->
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }
                    .bottomButton(
                        ViewHelper.getString(
                            view as AndroidViewInterface,
                            R.string.btn_confirm
                        )
                    ) { domain, url ->
                        if (personalPage.url != url || personalPage.domain != domain) {
                            isModified = true
                        }
                        personalPage.domain = domain
                        personalPage.url = url ?: ""
                        personalPage.isFilled = true
                        setPersonalPageDisplay(binding, index, domain, url)
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }.onDelete {
                        isModified = true
                        if (personalPage.isFilled) {
                            personalPage.status = 0
                            personalPage.isFilled = false
                        }
                        setPersonalPageDisplay(binding, index, 0, "")
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }
                FragmentUtil.addOrShowFragmentToStack(
                    (view.activity() as AppCompatActivity).supportFragmentManager,
                    "EditLinkFragment",
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
        }
        // Index 1 in personalPageList belongs to the second button.
        binding.buttonPersonalPage2.tag = 1
        // Same flow again, for list index 2 through this button's tag.
        binding.buttonPersonalPage3.setOnClickListener {
            val index: Int? = it.tag as? Int
            if (view.activity() is AppCompatActivity && index is Int) {
                val personalPage = data.personalPageList[index]
                val fragment = EditLinkFragment
                    .newInstance(
                        if (personalPage.isFilled) personalPage.domain else 1,
                        if (personalPage.isFilled) personalPage.url else ""
                    )
                    .onExit { _, _ ->
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }
                    .bottomButton(
                        ViewHelper.getString(
                            view as AndroidViewInterface,
                            R.string.btn_confirm
                        )
                    ) { domain, url ->
                        if (personalPage.url != url || personalPage.domain != domain) {
                            isModified = true
                        }
                        personalPage.domain = domain
                        personalPage.url = url
                        personalPage.isFilled = true
                        setPersonalPageDisplay(binding, index, domain, url)
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }.onDelete {
                        isModified = true
                        if (personalPage.isFilled) {
                            personalPage.status = 0
                            personalPage.isFilled = false
                        }
                        setPersonalPageDisplay(binding, index, 0, "")
                        FragmentUtil.popFragment((view.activity() as AppCompatActivity).supportFragmentManager)
                    }
                FragmentUtil.addOrShowFragmentToStack(
                    (view.activity() as AppCompatActivity).supportFragmentManager,
                    "EditLinkFragment",
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
        }
        // Index 2 in personalPageList belongs to the third button.
        binding.buttonPersonalPage3.tag = 2

        // The work-status row is display only; its info icon just shows the hint dialog.
        binding.workStatusInfoImageView.setOnClickListener {
            view.showWorkStatusHintDialog()
        }
    }

    /**
     * Adapts a plain tag string to the entity type TagInputFragment works with.
     */
    data class ProfileFeatureTag(
        override val primaryKey: String,
        override val text: String
    ) : TagInputFragment.InnerKeywordEntity

    /**
     * Inflation attaches the layout to parent, and the returned root is that layout's root view.
     * The binding kept in its tag is what bindScrollContentView, bindStatus, getAnchorView,
     * expandMoreLayout and checkInput look up later.
     */
    fun getScrollContentView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        val binding = CpProfileScrollContentBinding.inflate(inflater, parent, true)
        bindEvents(binding)
        binding.root.tag = binding
        return binding.root
    }

    /**
     * Label of the current area. bindScrollContentView sets it when areaNo is non-zero and
     * bindArea sets it from a picker result, and the location picker uses it as the preselected
     * label.
     */
    private var mButtonLocalText = ""

    /**
     * Maps index 0 to 2 onto the three link buttons and ignores any other index. Type 0 clears the
     * text. Any other type is looked up in PersonalLinkType, and its title is shown in brackets
     * before the URL, e.g. "[Title] abc".
     */
    private fun setPersonalPageDisplay(
        binding: CpProfileScrollContentBinding,
        index: Int,
        type: Int,
        url: String?
    ) {
        val view = when (index) {
            0 -> binding.buttonPersonalPage1
            1 -> binding.buttonPersonalPage2
            2 -> binding.buttonPersonalPage3
            else -> null
        }
        if (view == null) {
            return
        }
        if (type == 0) {
            view.setText("")
        } else {
            val personalPageType = PersonalLinkType.getFromId(type)
            view.setText(String.format("[%s] %s", view.context.getString(personalPageType.titleRes), url))
        }
    }

    /**
     * Makes data the object all handlers edit and then copies its fields into the views. Nothing
     * is shown when the view's tag does not hold a binding, but this.data is still replaced.
     */
    fun bindScrollContentView(view: View, data: ProfileData) {

        this.data = data
        val binding: CpProfileScrollContentBinding? = view.tag as? CpProfileScrollContentBinding
        if (binding != null) {
            //------------------------------------------------------------------
            // 自我推薦
            //------------------------------------------------------------------
            binding.buttonPersonalIntro.setText(data.personalIntroPlainText)
            binding.buttonPersonalMotto.setText(data.personalMotto)
            binding.buttonCharacteristicTags.setText(data.personalTagList.joinToString(","))

            // Display follows status: a non-zero status shows the stored domain and URL, and zero
            // clears the button. The isFilled flag is not consulted here.
            data.personalPageList.forEachIndexed { index, personalPageData ->
                if (personalPageData.status != 0) {
                    setPersonalPageDisplay(
                        binding,
                        index,
                        personalPageData.domain,
                        personalPageData.url
                    )
                } else {
                    setPersonalPageDisplay(binding, index, 0, "")
                }
            }

            //------------------------------------------------------------------
            // 持有人資訊
            //------------------------------------------------------------------
            binding.inputName.setInputText(data.chineseName)
            // Name, gender, email and main phone are filled in and then disabled, so they can
            // change only through the member-center dialogs.
            binding.inputName.disableInput()
            // The summary label is produced from data.summaryData by
            // GetSummarySwitchResult.SummaryType.
            binding.inputSummary.text =
                GetSummarySwitchResult.SummaryType.createSummaryText(context, data.summaryData)
            val isShowGender = data.isShowGender
            // The whole gender row is hidden unless isShowGender is set. When neither isMale nor
            // isFemale is set, the field text is empty.
            binding.genderLayout.visibility = if (isShowGender) View.VISIBLE else View.GONE
            val genderStr = when {
                data.isMale -> context.getString(R.string.cp_profile_gender_male)
                data.isFemale -> context.getString(R.string.cp_profile_gender_female)
                else -> ""
            }
            binding.inputGender.setInputText(genderStr)
            binding.inputGender.disableInput()

            // The military fields exist only for male profiles. For others both views are hidden
            // and checkInput skips the retirement date.
            if (data.isMale) {
                binding.spinnerMilitary.visibility = View.VISIBLE
                binding.buttonRetire.visibility = View.VISIBLE
                // Military value 0 means nothing is preselected; any other value is matched to a
                // spinner key by its string form.
                if (data.military != 0) {
                    binding.spinnerMilitary.setSelectedByKey(data.military.toString())
                }
                // The handler edits the data object passed to this call, which is the one just
                // assigned to this.data. Any change of selection clears the retirement date in
                // both the button and data and marks the data modified.
                binding.spinnerMilitary.onSelectionChanged {
                    // Key "0" clears the spinner's visible selection, but 0 is still stored as the
                    // military value on the next line. Keys must parse as Int.
                    if ("0" == it.key) {
                        binding.spinnerMilitary.clearSelection()
                    }
                    data.military = it.key.toInt()
                    binding.buttonRetire.setText("")
                    data.militaryRetireDate = ""
                    // Only keys "1" and "2" have a retirement date to pick, matching the two
                    // branches of the retire-date picker.
                    if ((it.key == "1" || it.key == "2")) {
                        binding.buttonRetire.visibility = View.VISIBLE
                    } else {
                        binding.buttonRetire.visibility = View.GONE
                    }
                    isModified = true
                }
                // The stored retirement date is shown as stored, possibly with its day part. The
                // picker's parsing only needs its first two numbers.
                if (data.military == 1 || data.military == 2) {
                    try {
                        binding.buttonRetire.setText(data.militaryRetireDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.buttonRetire.visibility = View.GONE
                }
            } else {
                binding.spinnerMilitary.visibility = View.GONE
                binding.buttonRetire.visibility = View.GONE
            }

            binding.buttonBirth.text = data.birthday

            // Only roleNow 1 shows as currently employed; every other value, including 0, shows as
            // unemployed.
            val workStatus = data.roleNow

            binding.workStatusContentTextView.setText(
                if (workStatus == 1) R.string.currently_employed else R.string.unemployed
            )

            binding.inputMail.setInputText(data.email)
            binding.inputMail.disableInput()

            // 手機
            binding.inputMainPhone.setInputText(data.primaryCellPhone.tel)
            binding.inputMainPhone.disableInput()
            // 較好的聯絡時間
            binding.inputContact.setInputText(data.callTime)
            // The listener classes receive the same data object and this adapter, and they handle
            // edits of the contact time.
            binding.inputContact.afterTextChanged(
                CallTimeListener(
                    data,
                    this
                )
            )
            // 地區
            if (data.areaNo != 0L) {
                // The area label is looked up only for a non-zero areaNo. Otherwise both the
                // button text and mButtonLocalText keep any earlier value.
                mButtonLocalText =
                    SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Location.key(),
                        data.areaNo.toString())
                binding.buttonLocal.setText(mButtonLocalText)
            }
            binding.inputAddress.setInputText(data.address)
            binding.inputAddress.afterTextChanged(
                AddressListener(
                    data,
                    this
                )
            )
            // The filter scans the inserted characters from the end. A single illegal character
            // rejects the whole insertion by returning an empty string, and returning null accepts
            // the input unchanged, as the InputFilter contract defines.
            binding.inputAddress.setInputFilter { source, start, end, dest, dstart, dend ->
                for (i in end - 1 downTo start) {
                    val c: Char = source[i]
                    if (EmojiCheckUtil.hasIllegalChar(c.toString())) {
                        return@setInputFilter ""
                    }
                }
                return@setInputFilter null
            }
            // 英文姓名
            if (data.englishName.isNotEmpty()) {
                // A non-empty English name is one of the optional values that expand the "more"
                // section.
                binding.inputNameEng.setInputText(data.englishName)
                hasExtra = true
            }

            binding.inputNameEng.afterTextChanged(
                EnglishNameListener(
                    data,
                    this
                )
            )
            // Same illegal-character filter as the address field.
            binding.inputNameEng.setInputFilter { source, start, end, dest, dstart, dend ->
                for (i in end - 1 downTo start) {
                    val c = source[i]
                    if (EmojiCheckUtil.hasIllegalChar(c.toString())) {
                        return@setInputFilter ""
                    }
                }
                return@setInputFilter null
            }

            // 駕照
            if (data.driverLicense.isNotEmpty()) {
                // Each id is turned into a label and followed by a comma, then the last comma is
                // dropped. Ids [1, 3] give "A,B," and then "A,B".
                val buffer = StringBuilder()
                data.driverLicense.forEach {
                    buffer.append(DriveUtil.getDriveLicense(context, it))
                    buffer.append(",")
                }
                // The list was checked to be non-empty above, so dropLast removes a comma and
                // never part of a label.
                val str = buffer.toString().dropLast(1)
                binding.buttonLicense.text = str
                hasExtra = true
            }

            // 交通工具
            if (data.transports.isNotEmpty()) {
                val buffer = StringBuilder()
                data.transports.forEach {
                    buffer.append(DriveUtil.getTransport(context, it))
                    buffer.append(",")
                }
                val str = buffer.toString().dropLast(1)
                binding.buttonTransportation.text = str
                hasExtra = true
            }

            // The label for the special identity is built from data.disableData by
            // OtherJobStatusActivity.
            binding.buttonSpecialIdentity.text =
                OtherJobStatusActivity.createDisabledTypeLabel(context, data.disableData)

            // 其他電話
            binding.inputSecondaryPhone.setInputText(data.secondaryCellPhone.tel)
            // Set regardless of whether a secondary phone exists.
            hasExtra = true

            binding.inputSecondaryPhone.afterTextChanged(
                SecondaryCellPhoneListener(
                    data,
                    this
                )
            )

            // 家中電話-區碼
            binding.inputZoneCodeHome.setInputText(data.homePhone.telArea)
            // 家中電話
            binding.inputHomePhone.setInputText(data.homePhone.tel)
            // Also set regardless of the home phone content.
            hasExtra = true
            binding.inputZoneCodeHome.afterTextChanged(
                HomePhoneAreaCodeListener(
                    data,
                    this
                )
            )
            binding.inputHomePhone.afterTextChanged(
                HomePhoneNumberListener(
                    data,
                    this
                )
            )

            // The phone blocks above set hasExtra on every call with a binding, so in practice the
            // "more" section ends up expanded whenever this block runs.
            if (hasExtra) {
                binding.buttonMore.visibility = View.GONE
                binding.sectionLayoutMore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the label for both the button and later preselection, then keeps only the first id.
     * For ids ["12", "34"], areaNo becomes 12.
     */
    private fun bindArea(
        binding: CpProfileScrollContentBinding,
        label: String,
        idList: List<String>
    ) {
        mButtonLocalText = label
        binding.buttonLocal.setText(label)
        val areaCat = idList.firstOrNull() ?: ""
        // An empty list gives "", which fails to parse. A failed parse is only logged: areaNo and
        // isModified stay unchanged, although the label has already changed.
        try {
            data.areaNo = areaCat.toLong()
            isModified = true
        } catch (e: NumberFormatException) {
            Timber.w(e, "Failed to Long.parseLong areaCat: %s", areaCat)
        }
    }

    /**
     * Replaces the whole id list and marks the data modified, even when the selection is
     * unchanged.
     */
    private fun bindDriverLicense(
        binding: CpProfileScrollContentBinding,
        label: String,
        idList: List<Int>
    ) {
        binding.buttonLicense.text = label
        data.driverLicense = idList
        isModified = true
    }

    /**
     * Same as bindDriverLicense, for transports.
     */
    private fun bindTransport(
        binding: CpProfileScrollContentBinding,
        label: String,
        idList: List<Int>
    ) {
        binding.buttonTransportation.text = label
        data.transports = idList
        isModified = true
    }

    /**
     * The data parameter shadows the property, so this.data is the adapter's object. The label is
     * always applied; disableData is replaced only when the argument is non-null, yet the modified
     * flag is set in both cases.
     */
    fun bindStatus(
        view: View,
        label: String,
        data: DisableData?
    ) {
        val binding: CpProfileScrollContentBinding? = view.tag as? CpProfileScrollContentBinding
        if (binding != null) {
            binding.buttonSpecialIdentity.text = label
            data?.let {
                this.data.disableData = data
            }
            isModified = true
        }
    }

    /**
     * Returns the anchor view for index 0, 1 or 2. Any other index, or a view without a binding in
     * its tag, gives null.
     */
    fun getAnchorView(view: View, index: Int): View? {
        val binding = view.tag as? CpProfileScrollContentBinding
        if (binding != null) {
            return when (index) {
                0 -> binding.anchor1
                1 -> binding.anchor2
                2 -> binding.anchor3
                else -> null
            }
        }
        return null
    }

    /**
     * Opens the "more" section the same way the more button does.
     */
    fun expandMoreLayout(view: View) {
        val binding = view.tag as? CpProfileScrollContentBinding
        if (binding != null) {
            binding.buttonMore.visibility = View.GONE
            binding.sectionLayoutMore.visibility = View.VISIBLE
        }
    }

    /**
     * ret starts empty and is passed into each Validator call, which returns the new accumulated
     * message, so the order of calls is the order in which fields are checked. The result is an
     * empty string when the view holds no binding.
     */
    fun checkInput(view: View): String {
        val binding = view.tag as? CpProfileScrollContentBinding
        if (binding != null) {
            // 出生年月、手機 地址
            var ret = ""
            ret = Validator.checkView(
                context,
                binding.buttonBirth, ret
            )
            // The retirement date is required only for male profiles whose military value is 1 or
            // 2, the same cases in which the retire button is shown.
            if (data.isMale && (data.military == 1 || data.military == 2)) {
                ret = Validator.checkView(
                    context,
                    binding.buttonRetire, ret
                )
            }
            ret = Validator.checkView(
                context,
                binding.inputMainPhone, ret
            )
            ret = Validator.checkView(
                context,
                binding.buttonLocal, ret
            )

            ret = Validator.checkAddress(
                context,
                binding.inputAddress, ret
            )
            // 任何填至地址的空白都應被視為無效資料。
            if (!binding.inputAddress.hasError() && !binding.inputAddress.hasCustomError()) {
                // This check runs only when the earlier address check left no error, so a field
                // never receives a second error on top of the first.
                ret = Validator.checkViewOnlySpace(
                    context,
                    binding.inputAddress,
                    context.getString(R.string.msg_field_incorrect_only_space),
                    ret
                )
            }

            // The English name is optional and is format-checked only when filled.
            if (binding.inputNameEng.inputText.isNotEmpty()) {
                ret = Validator.checkEnglish(
                    context,
                    binding.inputNameEng, ret
                )
            }
            // The secondary phone is optional: a filled value is format-checked, and an empty one
            // has any earlier error cleared.
            if (binding.inputSecondaryPhone.inputText.isNotEmpty()) {
                ret = Validator.checkMobileNumberFormat(
                    context,
                    binding.inputSecondaryPhone, ret
                )
            } else {
                binding.inputSecondaryPhone.setError("")
            }

            // The home area code and number are treated as a pair. Both empty is valid. If only
            // one is filled, the empty one is flagged with a message and the filled one is still
            // format-checked. If both are filled, both are format-checked.
            if (binding.inputZoneCodeHome.inputText.isEmpty() && binding.inputHomePhone.inputText.isEmpty()) {
                // 都不填
                binding.inputZoneCodeHome.setError("")
                binding.inputHomePhone.setError("")
            } else if (binding.inputZoneCodeHome.inputText.isEmpty()) {
                binding.inputZoneCodeHome.setError(context.getString(R.string.msg_warning_input))
                ret = Validator.setMessage(
                    ret,
                    context.getString(R.string.cp_profile_please_fill_out_zone_code_home),
                    ret
                )
                ret = Validator.checkPhoneNumberFormat(
                    context,
                    binding.inputHomePhone, ret
                )
            } else if (binding.inputHomePhone.inputText.isEmpty()) {
                binding.inputHomePhone.setError(context.getString(R.string.msg_warning_input))
                ret = Validator.setMessage(
                    ret,
                    context.getString(R.string.cp_profile_please_fill_out_phone_home),
                    ret
                )
                ret = Validator.checkPhoneNumberAreaCodeFormat(
                    context,
                    binding.inputZoneCodeHome, ret
                )
            } else {
                ret = Validator.checkPhoneNumberAreaCodeFormat(
                    context,
                    binding.inputZoneCodeHome, ret
                )
                ret = Validator.checkPhoneNumberFormat(
                    context,
                    binding.inputHomePhone,
                    ret
                )
            }

            // The contact field's error is raised elsewhere, by its own listener or widget. Here
            // it is only read: an existing error is added to the message through setMessage, and
            // otherwise any earlier error is cleared.
            return if (binding.inputContact.hasError()) {
                ret = Validator.setMessage(
                    ret,
                    binding.inputContact.getInternalError().toString(),
                    context.getString(R.string.msg_fields_incorrect)
                )
                ret
            } else {
                binding.inputContact.setError("")
                ret
            }
        }
        return ""
    }

    /**
     * Option caches for the license and transport pickers, filled on the first click of each
     * button and never refreshed.
     */
    var licenseList = listOf<FilterItem>()
    var transportList = listOf<FilterItem>()

    /**
     * Clears the modified flag. Nothing in this class calls it, so the caller decides when the
     * current data counts as unchanged.
     */
    fun resetModified() {
        isModified = false
    }
}
