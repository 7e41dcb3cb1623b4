/*
 * Edits a profile's special job-status and disability data (a DisableData passed in the intent)
 * and hands it back with a readable summary label. onCreate inflates the layout, wires listeners,
 * fills the checkboxes and pickers from mData, and only then injects and attaches the presenter.
 * The disability-type, tool and nationality pickers open child screens whose results arrive in
 * onActivityResult and are written into the shared mData. Confirm copies the checkbox states into
 * mData, builds the label with createDisabledTypeLabel and finishes with RESULT_OK. The presenter
 * only supplies static URLs for the description icons, through renderOtherJobStatusView.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.MenuItem
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.CpViewOtherJobStatusBinding
import com.m104.presentation.feature.c_profile.domain.model.DisableData
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.utils.CrashLogUtil
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.view.dialog.TwoButtonDialog
import javax.inject.Inject
import timber.log.Timber

class OtherJobStatusActivity : DynamicBaseActivity(), OtherJobStatusContract.View {
    @Inject
    lateinit var mPresenter: OtherJobStatusPresenter

    /**
     * Read once from the ARGS_DATA extra, or a default DisableData when it is absent. Every
     * listener and result handler mutates this same object, and onConfirmClick returns it.
     */
    val mData: DisableData by lazy {
        IntentCompat.getParcelableExtra(intent, ARGS_DATA, DisableData::class.java) ?: DisableData()
    }

    /**
     * The REQUEST_* codes tell the child results apart in onActivityResult. The TYPE_* values are
     * the codes stored in DisableData.jobStatus, so they must match what createDisabledTypeLabel
     * and initView expect.
     */
    companion object {
        const val ARGS_DATA = "data"
        const val ARGS_LABEL = "label"
        const val REQUEST_DISABLED_TYPE = 11001
        const val REQUEST_DISABLED_TOOL = 11002
        const val REQUEST_NATIONALITY_PICKER = 11003

        const val TYPE_FOREIGNER = 1 // 外籍人士
        const val TYPE_NATIVE = 2 // 原住民
        const val TYPE_FEMININE = 3 // 女力
        const val TYPE_MIDDLE_AGE = 4 // 中高齡
        const val TYPE_OVERSEAS_CHINESE_STUDENTS = 6 // 僑生
        const val TYPE_NEW_IMMIGRANTS = 7 // 新住民

        /**
         * Builds a multi-line summary with one line each for job statuses, disability types, tools
         * and the compendium flag. Each line ends in CRLF, and a line is left out when its part is
         * empty, so null or empty data gives "".
         */
        @JvmStatic
        fun createDisabledTypeLabel(context: Context, data: DisableData?): String {
            val stringBuilder = StringBuilder()
            val txtBuilder = StringBuilder()
            // Each status is followed by a comma, so the last character is always a comma when
            // anything was appended, and that comma is trimmed below.
            data?.jobStatus?.forEach { personalType ->
                txtBuilder.append(DisabledUtil.getJobStatus(context, personalType))

                // The literals 1, 6 and 7 are TYPE_FOREIGNER, TYPE_OVERSEAS_CHINESE_STUDENTS and
                // TYPE_NEW_IMMIGRANTS, the statuses that carry a nationality. For example,
                // statuses [1,3] with a resolvable country give "A(Country),B".
                if (1 == personalType || 6 == personalType || 7 == personalType) {
                    data.nationality?.let { nationality ->
                        if (TextUtils.isEmpty(nationality)) return@let
                        // The country label is only looked up when the context is an Activity, so
                        // a non-Activity context shows statuses without nationality.
                        if (context is Activity) {
                            val country = SearchFilterPickerHelper.getFilterValueLabel(
                                FilterType.Type.Country.key,
                                nationality
                            )
                            if (!TextUtils.isEmpty(country)) {
                                txtBuilder.append("($country)")
                            }
                        }
                    }
                }

                txtBuilder.append(",")
            }
            if (txtBuilder.isNotEmpty()) {
                txtBuilder.deleteCharAt(txtBuilder.length - 1)
                // The comma is trimmed before the line break is added, so the line reads "A,B"
                // followed by CRLF.
                stringBuilder.append("${txtBuilder.append("\r\n")}")
            }

            val disabledTypeTxt = StringBuilder()
            data?.disableType?.forEach { disableType ->
                disabledTypeTxt.append(DisabledUtil.getDisabledType(context, disableType.type))
                disabledTypeTxt.append(",")
            }
            if (disabledTypeTxt.isNotEmpty()) {
                disabledTypeTxt.deleteCharAt(disabledTypeTxt.length - 1)
                stringBuilder
                    .append(context.getString(R.string.cp_profile_disable_type))
                    .append("：")
                    .append("${disabledTypeTxt.append("\r\n")}")
            }


            val disabledToolsBuilder = StringBuilder()
            data?.disableTools?.forEach { disableTool ->
                disabledToolsBuilder.append(DisabledUtil.getDisabledTool(context, disableTool))
                disabledToolsBuilder.append(",")
            }

            // The trailing comma is kept when otherDisTool has text, so the free text joins the
            // list. Tools [a,b] plus "x" give "a,b,x", while without free text the result is
            // "a,b".
            if (disabledToolsBuilder.isNotEmpty() && data?.otherDisTool.isNullOrEmpty()) {
                disabledToolsBuilder.deleteCharAt(disabledToolsBuilder.length - 1)
            }

            disabledToolsBuilder.append(data?.otherDisTool ?: "")
            if (disabledToolsBuilder.isNotEmpty()) {
                stringBuilder
                    .append(context.getString(R.string.cp_profile_disable_tool))
                    .append("：")
                    .append("${disabledToolsBuilder.append("\r\n")}")
            }

            // The compendium line appears only when the flag is exactly 1, the value
            // onConfirmClick stores for a checked switch.
            if (data?.compendium == 1) {
                stringBuilder
                    .append(context.getString(R.string.cp_profile_disable_compendium))
                    .append("：")
                    .append(context.getString(R.string.cp_has_selected))
                    .append("\r\n")
            }

            // Drops the final CRLF of the whole summary, so the last line has no trailing line
            // break.
            if (stringBuilder.endsWith("\r\n")) stringBuilder.setLength(stringBuilder.length - 2)
            return stringBuilder.toString()
        }
    }

    private var _binding: CpViewOtherJobStatusBinding? = null
    /**
     * Valid only between onCreate's inflate and destruction; reading it earlier throws.
     */
    private val binding: CpViewOtherJobStatusBinding
        get() = _binding!!

    private var mDataViewControl: DataViewControl? = null

    override fun isRequireLogin(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CpViewOtherJobStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Swipe-to-refresh is disabled because this screen has nothing to reload. The control
        // handles the loading, content and popup states the presenter asks for.
        mDataViewControl = with(DataViewControl.bind(this)) {
            setSwipeRefreshEnabled(false)
            this
        }

        // bindViews must run before initView. The checkbox listeners are then already attached
        // when initView checks stored statuses, so the nationality picker's visibility follows the
        // restored state.
        bindViews()
        setSupportActionBar(binding.toolbar)
        initView()
        // Injection happens after initView. That is possible because the views touch mPresenter
        // only inside click callbacks, but nothing before this line may call the presenter.
        activityComponent.inject(this)

        val userEvent = UserManager.getInstance().lastUserEvent
        mPresenter.setView(this)
        // The user is passed only when UserManager has a last event; login is not required for
        // this screen.
        if (userEvent != null) mPresenter.setUser(userEvent.user)
    }

    private fun bindViews() {
        binding.nativeDescribeImageview.setOnClickListener(onNativeDescribeClick)
        binding.overseasChineseStudentsDescribeImageview.setOnClickListener(onOverseasChineseStudentsDescribeClick)
        binding.newImmigrantsDescribeImageview.setOnClickListener(onNewImmigrantsDescribeClick)

        binding.btnConfirm.setOnClickListener(onConfirmClick)

        binding.checkboxOverseasChineseStudents.setOnCheckedChangeListener { _, _ ->
            setNationalityViewVisible()
        }
        binding.checkboxNewImmigrants.setOnCheckedChangeListener { _, _ ->
            setNationalityViewVisible()
        }
        binding.checkboxForeigner.setOnCheckedChangeListener { _, _ ->
            setNationalityViewVisible()
        }
    }

    /**
     * Runs on every change of the three nationality-bearing checkboxes. Unchecking the last of
     * them also erases the stored nationality, so a later confirm does not return a stale country.
     */
    private fun setNationalityViewVisible() {
        // 外籍人士、僑生或新住民任一checkbox被勾選, 则顯示國籍欄位
        val isChecked = binding.checkboxForeigner.isChecked || binding.checkboxOverseasChineseStudents.isChecked || binding.checkboxNewImmigrants.isChecked

        // 外籍人士、僑生及新住民checkbox皆未勾選, 則將國籍欄位清空
        if (!isChecked) {
            mData.nationality =  ""
            renderNationalityView("")
        }

        binding.pickerNationality.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * The URL is fetched by the presenter and comes back through renderOtherJobStatusView.
     */
    private val onNativeDescribeClick = View.OnClickListener {
        mPresenter.loadOtherJobStatusUrl(StaticUrlType.VIEW_NATIVE)
    }

    private val onOverseasChineseStudentsDescribeClick = View.OnClickListener {
        mPresenter.loadOtherJobStatusUrl(StaticUrlType.VIEW_OVERSEAS_CHINESE_STUDENTS)
    }

    /**
     * Unlike the other two icons, this one shows fixed string resources directly without a
     * presenter call.
     */
    private val onNewImmigrantsDescribeClick = View.OnClickListener {
        TwoButtonDialog.makeDialog(this)
            .title(R.string.new_immigrants_info_dialog_title)
            .message(R.string.new_immigrants_info_dialog_content)
            .setLeftVisible(false)
            .rightButton(R.string.cp_dialog_button_ack)
            .rightListener { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Rebuilds jobStatus from scratch in checkbox order, so previously stored codes that have no
     * checkbox here are dropped.
     */
    private val onConfirmClick = View.OnClickListener {
        val jobStatusList = mutableListOf<Int>()
        // 外籍人士
        if (binding.checkboxForeigner.isChecked) jobStatusList.add(TYPE_FOREIGNER)
        // 原住民
        if (binding.checkboxNative.isChecked) jobStatusList.add(TYPE_NATIVE)
        // 女力
        if (binding.checkboxFeminine.isChecked) jobStatusList.add(TYPE_FEMININE)
        // 中高齡
        if (binding.checkboxMiddleAge.isChecked) jobStatusList.add(TYPE_MIDDLE_AGE)
        // 僑生
        if (binding.checkboxOverseasChineseStudents.isChecked) jobStatusList.add(
            TYPE_OVERSEAS_CHINESE_STUDENTS
        )
        // 新住民
        if (binding.checkboxNewImmigrants.isChecked) jobStatusList.add(TYPE_NEW_IMMIGRANTS)
        mData.jobStatus = jobStatusList

        // Stores the switch as 1 or 0 in compendium, the encoding createDisabledTypeLabel reads.
        val isDisable = binding.switchDisabled.isChecked.let {
            if (it) 1 else 0
        }
        mData.compendium = isDisable

        // disabled becomes 1 when any job status, the compendium flag, any tool or free-text tool
        // is present, and 0 otherwise.
        val hasDisabilityAndJobStatus = jobStatusList.isNotEmpty() ||
                isDisable == 1 ||
                mData.disableTools.size > 0 ||
                !TextUtils.isEmpty(mData.otherDisTool)

        mData.disabled = if (hasDisabilityAndJobStatus) 1 else 0

        // The result carries both the edited data and its label, so the caller can show the
        // summary without rebuilding it.
        val intent = Intent().apply {
            putExtras(
                bundleOf(
                    ARGS_DATA to mData,
                    ARGS_LABEL to createDisabledTypeLabel(this@OtherJobStatusActivity, mData)
                )
            )
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Tools and the compendium switch depend on having a disability type. With zero types they are
     * hidden and their values in mData are reset, so hidden selections never reach the result.
     */
    private fun showOrHideDependencyView(diabledTypeSize: Int) {
        if (diabledTypeSize == 0) {
            binding.pickerDisabledTool.visibility = View.GONE
            binding.switchDisabled.apply {
                visibility = View.GONE
                isChecked = false
            }

            binding.pickerDisabledTool.showSelectedText("")

            mData.apply {
                compendium = 0
                disableTools = mutableListOf()
                otherDisTool = ""
            }
        } else {
            binding.pickerDisabledTool.visibility = View.VISIBLE
            binding.switchDisabled.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // Unknown status codes match no branch and are ignored.
        mData.jobStatus.forEach { status ->
            when (status) {
                TYPE_FOREIGNER -> binding.checkboxForeigner.isChecked = true
                TYPE_NATIVE -> binding.checkboxNative.isChecked = true
                TYPE_FEMININE -> binding.checkboxFeminine.isChecked = true
                TYPE_MIDDLE_AGE -> binding.checkboxMiddleAge.isChecked = true
                TYPE_OVERSEAS_CHINESE_STUDENTS -> binding.checkboxOverseasChineseStudents.isChecked = true
                TYPE_NEW_IMMIGRANTS -> binding.checkboxNewImmigrants.isChecked = true
            }
        }

        // 身心障礙選項
        val diableTypeTxtBuilder = StringBuilder()
        mData.disableType?.forEach { disableType ->
            diableTypeTxtBuilder.append(DisabledUtil.getDisabledType(this, disableType.type))
            diableTypeTxtBuilder.append(",")
        }

        // dropLast(1) removes the trailing comma and is harmless on an empty builder.
        val diableTypeString = diableTypeTxtBuilder.toString().dropLast(1)
        binding.pickerDisability.apply {
            showSelectedText(diableTypeString)
            setOnExpandListener {
                val disabilityIntent = DisabilityActivity.createIntent(this@OtherJobStatusActivity, mData)

                startActivityForResult(
                    disabilityIntent,
                    REQUEST_DISABLED_TYPE
                )
            }
        }
        // Passes the label length, which is zero only when no type produced text; any non-zero
        // value just means "has types".
        showOrHideDependencyView(diableTypeString.length)

        // 申請工具
        val diabledToolsTxtBuilder = StringBuilder()
        mData.disableTools?.forEach { disableTools ->
            diabledToolsTxtBuilder.append(DisabledUtil.getDisabledTool(this, disableTools))
            diabledToolsTxtBuilder.append(",")
        }

        if (diabledToolsTxtBuilder.isNotEmpty()) {
            diabledToolsTxtBuilder.deleteCharAt(diabledToolsTxtBuilder.length - 1)
        }

        binding.pickerDisabledTool.apply {
            // The free-text tool is appended right after the trimmed list with no separator, so
            // this label differs from the one built in createDisabledTypeLabel.
            showSelectedText("${diabledToolsTxtBuilder.append(mData.otherDisTool)}")
            setOnExpandListener {
                val disabledToolIntent = DisabledToolActivity.createIntent(this@OtherJobStatusActivity, mData)

                startActivityForResult(
                    disabledToolIntent,
                    REQUEST_DISABLED_TOOL
                )
            }
        }

        binding.switchDisabled.isChecked = (mData.compendium == 1)

        // The picker is told that the current nationality is preselected, that at most one value
        // may be picked and that select-all is off.
        binding.pickerNationality.setOnExpandListener {
            val selected = SearchFilterPickerHelper.createParamsMap(
                FilterType.Type.Nationality.key,
                listOf(mData.nationality)
            )

            startActivityForResult(
                SearchFilterPickerHelper.getNationalityPickerIntent(
                    context(),
                    object : PickFilter.NationalityFilter {
                        override fun title(): String =
                            application.getString(R.string.cp_txt_nationality_options_title)

                        override fun selected(): HashMap<String, List<Map.Entry<String, String>>> =
                            selected

                        override fun disableSelectAll(): Boolean = true

                        override fun maxSelected(): Int = 1
                    }
                ), REQUEST_NATIONALITY_PICKER
            )
        }

        // A nationality of "0" or null or empty counts as unset, and the picker keeps its initial
        // text.
        if ("0" != mData.nationality && !mData.nationality.isNullOrEmpty()) {
            val label = SearchFilterPickerHelper.getFilterValueLabel(
                FilterType.Type.Country.key(),
                listOf(mData.nationality)
            )
            renderNationalityView(TextUtils.join(",", label))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing, so mData keeps its previous values.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 身心障礙申請資格選項
                REQUEST_DISABLED_TYPE -> {
                    val returnedData = data?.let {
                        IntentCompat.getParcelableExtra(it, "BUNDLE_KEY_DISABLE_DATA", DisableData::class.java)
                    }
                    // The label shown comes from the child's ARGS_LABEL extra, not from
                    // DisabledUtil here.
                    binding.pickerDisability.showSelectedText(data?.getStringExtra(ARGS_LABEL) ?: "")

                    // A missing result clears the disability types, and the dependent views are
                    // then reset through a size of 0.
                    mData.disableType = returnedData?.disableType ?: emptyList()

                    returnedData?.disableType?.also {
                        showOrHideDependencyView(it.size)
                    } ?: showOrHideDependencyView(0)
                }
                // 申請工具
                REQUEST_DISABLED_TOOL -> {
                    val disableData: DisableData? = data?.let {
                        IntentCompat.getParcelableExtra(it, "BUNDLE_KEY_DISABLE_DATA", DisableData::class.java)
                    }

                    binding.pickerDisabledTool.showSelectedText(data?.getStringExtra(ARGS_LABEL) ?: "")

                    // Tools and free text are replaced together, and a missing result clears both.
                    mData.disableTools = disableData?.disableTools ?: emptyList()

                    mData.otherDisTool = disableData?.otherDisTool ?: ""
                }

                REQUEST_NATIONALITY_PICKER -> {
                    var nationalityName = ""
                    // The result map is keyed by filter type. For the nationality entry, the first
                    // pair's key becomes the stored nationality and its value becomes the
                    // displayed label, and an absent or empty entry gives "" for both.
                    val nationalityData =
                        (data?.getSerializableExtra("result_selected") as? HashMap<String, List<Map.Entry<String, String>>>)
                            ?.takeIf {
                                it.containsKey(FilterType.Type.Nationality.key)
                            }
                            ?.let {
                                val result = it[FilterType.Type.Nationality.key] ?: listOf()
                                nationalityName = if (result.isEmpty()) "" else result.first()
                                    .key
                                if (result.isEmpty()) "" else result.first()
                                    .value
                            } ?: ""

                    // A failing assignment is logged to Timber and CrashLogUtil, and the label
                    // below is still rendered.
                    try {
                        mData.nationality = nationalityName
                    } catch (ex: Exception) {
                        Timber.d(ex)
                        CrashLogUtil.log(ex)
                    }
                    renderNationalityView(nationalityData)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Leaving through the toolbar home button sets no result, so the caller receives the
            // default cancelled result and the edits are discarded.
            android.R.id.home -> {
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun renderNationalityView(label: String) {
        binding.pickerNationality.showSelectedText(label)
    }

    /**
     * Called by the presenter once a static URL is loaded. The native URL opens in an external
     * viewer, while the overseas-students URL becomes a link inside a dialog.
     */
    override fun renderOtherJobStatusView(type: StaticUrlType, url: String?) {
        when (type) {
            StaticUrlType.VIEW_NATIVE -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }

            StaticUrlType.VIEW_OVERSEAS_CHINESE_STUDENTS -> {
                val spannableStringBuilder =
                    SpannableStringBuilder(getString(R.string.overseas_chinese_students_info_dialog_content))
                val targetStr =
                    getString(R.string.overseas_chinese_students_info_dialog_hyperlink_text)
                // The link span covers the first occurrence of the hyperlink text within the
                // dialog message.
                val start = spannableStringBuilder.indexOf(targetStr)
                spannableStringBuilder.setSpan(
                    URLSpan(url),
                    start,
                    start + targetStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                TwoButtonDialog.makeDialog(this)
                    .title(R.string.overseas_chinese_students_info_dialog_title)
                    .message(spannableStringBuilder)
                    .setLeftVisible(false)
                    .rightButton(R.string.cp_dialog_button_ack)
                    .rightListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            else -> {}
        }
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * This and the following render methods forward to mDataViewControl and do nothing once it has
     * been unbound.
     */
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        // not use
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        // not use
    }

    override fun renderContent() {
        mDataViewControl?.renderContent();
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        if (mDataViewControl == null) return;
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    /**
     * The presenter is cleaned up and detached before the data-view control is unbound and
     * released.
     */
    override fun onDestroy() {
        super.onDestroy();
        mPresenter.cleanup()
        mPresenter.viewDestroy()
        mDataViewControl?.unbind()
        mDataViewControl = null
    }
}
