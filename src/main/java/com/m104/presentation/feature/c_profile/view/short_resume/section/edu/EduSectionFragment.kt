/*
 * Runs the education section of a short-resume form: school, degree, major and study status
 * fields, backed by an injected presenter. onCreate injects the presenter and reads the user from
 * the arguments. onViewCreated calls setView and then load with that user and the argument list of
 * education entities. The presenter fills the fields through the render methods and hands over,
 * via renderEduView, the callbacks that degree picks and status changes invoke. School and major
 * are picked in separate activities through result launchers, degree in a SinglePickerFragment
 * pushed onto the host's fragment container, and checkFieldError turns the field contents into
 * per-field error messages.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.edu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.entity.DataEntry
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.databinding.CpFragmentShortResumeEduSectionBinding
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeEducationEntity
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.edu.major.SelectMajorActivity
import com.m104.presentation.feature.c_profile.view.edu.school.SelectSchoolActivity
import com.m104.presentation.feature.c_profile.view.short_resume.IValidation
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.model.User
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Objects
import javax.inject.Inject

class EduSectionFragment : BaseFragment(), EduSectionContract.View, IValidation {

    companion object {
        /**
         * Also returned by getViewTag as this section's tag.
         */
        const val TAG = "EduSectionFragment"
        private const val ARGS_USER = "user"
        private const val ARGS_DATA = "data"
        /**
         * Arguments are stored as given; they are expected to come from getArgs so the user and
         * data keys are present.
         */
        fun newInstance(args: Bundle?) =
            EduSectionFragment().apply {
                arguments = args
            }

        /**
         * A null data list becomes an empty ArrayList, so the data key always holds an ArrayList
         * and the type check in onViewCreated succeeds. The Bundle capacity is only an initial
         * size; it grows to hold both entries.
         */
        fun getArgs(
            user: User?,
            data: List<ShortResumeEducationEntity>? = ArrayList()
        ) =
            Bundle(1).apply {
                putSerializable(ARGS_USER, user)
                putSerializable(ARGS_DATA, ArrayList<ShortResumeEducationEntity>().also { temp ->
                    data?.let { temp.addAll(it) }
                })
            }
    }

    /**
     * Null until onCreateView; every render method uses safe calls, so presenter calls that arrive
     * without a view change nothing.
     */
    private var mBinding: CpFragmentShortResumeEduSectionBinding? = null

    @Inject
    lateinit var mPresenter: EduSectionPresenter

    /**
     * Set only in renderEduView, so the presenter must call it before the user submits a degree or
     * changes the status spinner, or these lateinit reads throw.
     */
    private lateinit var mOnEduDegreeChange: InvokeCallback1<Int>
    private lateinit var mOnStudyStatusChange: InvokeCallback1<DataEntry>

    private var mUser: User? = null

    /**
     * Keyed by the localized field label with the error text as value; cleared and refilled on
     * each checkFieldError, and getFieldErrorMap hands out this same mutable instance.
     */
    private val mFieldErrorMap = mutableMapOf<String, String>()

    /**
     * Registered while the fragment is being constructed, as the result API requires. Only an OK
     * result carrying a Major updates the field and the presenter; a cancel or a missing extra
     * leaves both unchanged.
     */
    private val selectMajorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    IntentCompat.getParcelableExtra(it, "BUNDLE_SELECTED_MAJOR", Major::class.java)?.let { major ->
                        renderMajorName(major.name)
                        mPresenter.setMajorChange(major)
                    }
                }
            }
        }

    /**
     * Same flow as the major launcher, but for the chosen school, whose data the presenter keeps
     * for later lookups such as schoolId.
     */
    private val selectSchoolLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    IntentCompat.getParcelableExtra(it, "BUNDLE_SELECTED_SCHOOL_DATA", SearchSchoolResult.Data::class.java)?.let { schoolData ->
                        renderSchoolName(schoolData.schoolName)
                        mPresenter.setSchoolChange(schoolData)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.let {
            it.inject(this)
        }
        arguments?.let {
            // Read here, before the view exists, so it is ready when onViewCreated passes it to
            // load.
            mUser = BundleCompat.getSerializable(it, ARGS_USER, User::class.java)
        }
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container; the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cp_fragment_short_resume_edu_section,
            container,
            false
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the data argument only when it is an ArrayList, otherwise starts empty; the cast
        // to the entity list is unchecked and relies on getArgs having stored entities.
        val eduList = ArrayList<ShortResumeEducationEntity>().also { temp ->
            if (arguments?.getSerializable(ARGS_DATA) is ArrayList<*>) {
                temp.addAll(arguments?.getSerializable(ARGS_DATA) as List<ShortResumeEducationEntity>)
            }
        }
        // setView must come before load so the render calls made during loading reach this
        // fragment.
        mPresenter.setView(this)
        mPresenter.load(mUser, eduList)
        mBinding?.let { ui ->
            ui.inputSchoolName.setOnClickListener {
                // The current school text is passed to the search screen as its starting input.
                selectSchoolLauncher.launch(SelectSchoolActivity.createIntent(requireContext(), ui.inputSchoolName.text))
            }

            ui.buttonDegree.setOnClickListener {
                actionEduDegreeEvent(ui.buttonDegree.text)
            }

            ui.inputMajorName.setOnClickListener {
                // The major screen gets the presenter's current schoolId, or an empty string when
                // no school has been chosen yet.
                selectMajorLauncher.launch(SelectMajorActivity.createIntent(requireContext(), mPresenter.mData.schoolId ?: "", ui.inputMajorName.text))
            }

            ui.spinnerStatus.onSelectionChanged {
                mOnStudyStatusChange.invoke(it)
            }
        }
    }

    /**
     * 設定教育區結構
     */
    override fun renderEduView(
        onEduDegreeChange: InvokeCallback1<Int>,
        onStudyStatusChange: InvokeCallback1<DataEntry>
    ) {
        mOnEduDegreeChange = onEduDegreeChange
        mOnStudyStatusChange = onStudyStatusChange
    }

    /**
     * 動作類型 - 學歷
     */
    private fun actionEduDegreeEvent(selectedName: String?) {
        // The picker is only shown when the host is an AppCompatActivity that is not finishing,
        // since it is committed to that activity's fragment manager.
        if (activity is AppCompatActivity && !requireActivity().isFinishing){
            (activity as AppCompatActivity).let {
                val degreeList = EduEntry.DegreeLevel.getList()
                // Maps the label shown on the degree button back to its key; an empty label is
                // looked up as an empty string.
                val degreeKey = EduEntry.DegreeLevel.findKey(it, selectedName ?: "")
                val picker = SinglePickerFragment.newInstance()
                picker
                    .title(getString(R.string.cp_msg_education_degree))
                    .onSubmit { _, data ->
                        if (data is DegreeItemView) {
                            // Shows the chosen label, then parses the key resource string as an
                            // Int; a non-numeric key skips the callback but the picker is still
                            // popped.
                            renderEduDegree(getString(data.data.valueRes))
                            getString(data.data.keyRes).toIntOrNull()?.let { degree ->
                                mOnEduDegreeChange.invoke(degree)
                            }
                            FragmentUtil.popFragment(it.supportFragmentManager)
                        }
                    }
                    .onExit { _, _ ->
                        if (activity != null) FragmentUtil.popFragment(it.supportFragmentManager)
                    }
                    .withData(
                        degreeList.map { degree -> DegreeItemView(degree) as IFlexible<*> }.toMutableList(),
                        if (!TextUtils.isEmpty(degreeKey))
                            degreeList.indexOf(EduEntry.DegreeLevel.of(it, degreeKey))
                        else -1
                    )
                // The picker goes into the activity's fragment_container under the tag
                // SinglePickerFragment.
                FragmentUtil.addOrShowFragmentToStack(it.supportFragmentManager, "SinglePickerFragment", R.id.fragment_container, picker, null)
            }
        }
    }

    /**
     * 呈現 - 學校
     */
    override fun renderSchoolName(name: String) {
        mBinding?.inputSchoolName?.setText(name)
    }

    /**
     * 呈現 - 學歷
     */
    override fun renderEduDegree(degreeName: String) {
        mBinding?.buttonDegree?.setText(degreeName)
    }

    /**
     * 呈現 - 科系
     */
    override fun renderMajorName(name: String) {
        mBinding?.inputMajorName?.setText(name)
    }

    /**
     * 呈現 - 完成
     */
    override fun renderStudyStatus(value: String) {
        // Selects the spinner entry by its displayed value, while selectedStudyStatus below
        // selects by key.
        mBinding?.spinnerStatus?.setSelectedByValue(value)
    }

    /**
     * 設定 - 選中
     */
    override fun selectedStudyStatus(key: String) {
        mBinding?.spinnerStatus?.setSelectedByKey(key)
    }

    override fun getViewTag(): String {
        return TAG
    }

    override fun checkValidation(): Boolean {
        // True exactly when no field reported an error; calling it also rebuilds the error map and
        // sets error hints on the views.
        return TextUtils.isEmpty(checkFieldError())
    }

    /**
     * Checks school, degree, major and status in that order. Each non-empty error is stored in the
     * map, and the summary becomes the latest non-empty error, so the returned text is the message
     * of the last failing field. Example: empty school and empty status put two entries in the map
     * and return the status message. Without a context it returns an empty string and the map
     * stays empty.
     */
    override fun checkFieldError(): String {
        mFieldErrorMap.clear()
        return context?.let { ctx ->
            val invalidMsg: String = ctx.getString(R.string.field_count_overlimit, "${120}")
            var summary = ""
            mBinding?.let { ui ->
                var field: String
                var errorHint: String

                var error = Validator.checkView(
                    context, ui.inputSchoolName, 120,
                    ctx.getString(R.string.msg_warning_input), invalidMsg, ""
                )

                // The only-spaces check runs only when the first check left no error on the view,
                // and it receives that earlier result to pass through.
                if (TextUtils.isEmpty(ui.inputSchoolName.error)) {
                    error = Validator.checkViewOnlySpace(
                        context(), ui.inputSchoolName,
                        ctx.getString(R.string.msg_field_incorrect_only_space), error
                    )
                }
                field = ctx.getString(R.string.cp_msg_school_name)
                errorHint = error
                summary = putFieldErrorMap(field, errorHint, summary)

                field = ctx.getString(R.string.title_education)
                // Null text is treated as empty. Because setMessage gets an empty current message,
                // the degree error is always the msg_input_incomplete text.
                error = if (TextUtils.isEmpty(ui.buttonDegree.text ?: "")) {
                    ui.buttonDegree.error = ctx.getString(R.string.msg_warning_select)
                    setMessage("", R.string.msg_input_incomplete, R.string.msg_fields_incorrect)
                } else {
                    // Clears an error left on the button by an earlier failed check.
                    ui.buttonDegree.error = ""
                    ""
                }
                summary = putFieldErrorMap(field, error, summary)

                // The major name has its own limit of 100, also echoed in its over-limit message.
                error = Validator.checkView(
                    context,
                    ui.inputMajorName,
                    100,
                    ctx.getString(R.string.msg_warning_input),
                    ctx.getString(R.string.field_count_overlimit, "${100}"),
                    ""
                )
                field = ctx.getString(R.string.cp_msg_education_major)
                errorHint = error
                summary = putFieldErrorMap(field, errorHint, summary)

                error = Validator.checkView(context, ui.spinnerStatus, "")

                field = ctx.getString(R.string.cp_msg_study_status)
                errorHint = error

                summary = putFieldErrorMap(field, errorHint, summary)
            }
            summary
        } ?: ""
    }

    /**
     * A non-empty hint is recorded under the label and becomes the new summary; an empty hint
     * keeps the old summary. A repeated label overwrites the earlier entry.
     */
    private fun putFieldErrorMap(errorKey: String, errorHint: String, summary: String): String {
        return if (errorHint.isNotEmpty()) {
            mFieldErrorMap[errorKey] = errorHint
            errorHint
        } else summary
    }

    override fun getFieldErrorMap(): MutableMap<String, String> {
        return mFieldErrorMap
    }

    override fun hasModified(): Boolean {
        return mPresenter.hasModify()
    }

    override fun setResumeField(shortResume: ShortResumeDetail): ShortResumeDetail {
        // Only the entry field is replaced, using the presenter's current entry; every other field
        // of the detail is copied unchanged.
        return shortResume.copy(eduList = mPresenter.getEntry())
    }

    /**
     * Combines messages: an empty current gives the update text, a current equal to the update
     * text stays as is, and any other current gives the general text. Example: current "" returns
     * the msg_input_incomplete string.
     */
    fun setMessage(current: String, update: Int, general: Int): String {
        return when {
            TextUtils.isEmpty(current) -> getString(update)
            current == getString(update) -> current
            else -> getString(general)
        }
    }

    override fun onDestroyView() {
        // viewDestroy runs each time the view is torn down, while cleanup in onDestroy runs once
        // when the fragment itself ends.
        mPresenter.viewDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.cleanup()
        super.onDestroy()
    }

    /**
     * These contract hooks have empty bodies, so result, close, failure and popup requests sent to
     * this section have no effect.
     */
    override fun setReturnResult(resultCode: Int, data: Intent?) {}

    override fun closeView(resultCode: Int?) {}

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {}

    override fun renderFailurePageAction(action: Action<*, *>) {}

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {}

    override fun renderPopupAction(action: Action<*, *>) {}

    /**
     * Wraps one degree level as a picker row. Two rows are equal only when they wrap the very same
     * level instance, and hashCode is built from that level, so equal rows hash alike.
     */
    private class DegreeItemView(val data: EduEntry.DegreeLevel) : AbstractFlexibleItem<DegreeItemView.VH>() {

        override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other !is EduSectionFragment.DegreeItemView) false
            else data === other.data

        override fun hashCode(): Int = Objects.hash(data)

        override fun getLayoutRes(): Int = R.layout.cp_item_radio_text

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): VH = VH(view, adapter)

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: VH, position: Int, payloads: MutableList<Any>) {
            // The row text is the localized label of the wrapped level.
            holder.tvText.text = holder.itemView.context.getString(data.valueRes)
        }

        class VH(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {

            val tvText: TextView = view.findViewById(R.id.text)
            val ivIcon: ImageView = view.findViewById(R.id.icon)

            init {
                // The shared radio-text layout has an icon; it is hidden so degree rows show text
                // only.
                ivIcon.visibility = View.GONE
            }
        }

    }
}
