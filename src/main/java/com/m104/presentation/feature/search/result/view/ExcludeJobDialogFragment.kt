/*
 * Shows a dialog with two optional exclusion rows, one for a company and one for an industry, each
 * with a title, a description and a checkbox, plus two buttons. newInstance packs the title and
 * three Parcelable models into the arguments bundle, lazy properties read them back, and
 * onViewCreated binds them into the inflated layout. Tapping a row toggles its checkbox only while
 * the row is enabled. Either button passes copies of the models, carrying the current checkbox
 * states, to its callback and then dismisses. The callbacks are plain vars that default to no-ops,
 * so they must be set on every instance and are not kept in the arguments.
 */
package com.m104.presentation.feature.search.result.view

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemExcludeJobCheckboxStyleBinding
import com.m104.presentation.feature.search.result.view.ExcludeJobDialogFragment.ExcludeJobDialogType.Action
import com.m104.presentation.feature.search.result.view.ExcludeJobDialogFragment.ExcludeJobDialogType.ExcludeCompany
import com.m104.presentation.feature.search.result.view.ExcludeJobDialogFragment.ExcludeJobDialogType.ExcludeIndustry

class ExcludeJobDialogFragment : DialogFragment() {

    /**
     * Groups the three argument models, each of which implements Parcelable by hand so it can be
     * stored in the arguments bundle.
     */
    sealed class ExcludeJobDialogType {
        data class ExcludeCompany(
            val title: String,
            val content: String,
            val isEnable: Boolean = true,
            val isChecked: Boolean = true
        ) : ExcludeJobDialogType(), Parcelable {
            override fun describeContents(): Int = 0
            /**
             * Writes the fields in a fixed order: title, content, isEnable, isChecked, with each
             * boolean stored as 1 or 0; createFromParcel must read them in this same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(content)
                parcel.writeInt(if (isEnable) 1 else 0)
                parcel.writeInt(if (isChecked) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ExcludeCompany> {
                    // Reads the fields back in write order, and any non-zero int becomes true. The
                    // !! holds for parcels written by writeToParcel, because title and content are
                    // non-null.
                    override fun createFromParcel(parcel: Parcel) = ExcludeCompany(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<ExcludeCompany?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Has the same parcel layout as ExcludeCompany, but is a separate class so that the bundle
         * lookup by class keeps the two rows apart.
         */
        data class ExcludeIndustry(
            val title: String,
            val content: String,
            val isEnable: Boolean = true,
            val isChecked: Boolean = true
        ) : ExcludeJobDialogType(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(content)
                parcel.writeInt(if (isEnable) 1 else 0)
                parcel.writeInt(if (isChecked) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ExcludeIndustry> {
                    override fun createFromParcel(parcel: Parcel) = ExcludeIndustry(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<ExcludeIndustry?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Carries only the labels of the two buttons, with the left label written first.
         */
        data class Action(
            val leftAction: String,
            val rightAction: String
        ) : ExcludeJobDialogType(), Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(leftAction)
                parcel.writeString(rightAction)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Action> {
                    override fun createFromParcel(parcel: Parcel) = Action(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<Action?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout once, on first access, using the fragment's layoutInflater; every later
     * access returns the same views.
     */
    private val binding by lazy {
        ItemExcludeJobCheckboxStyleBinding.inflate(layoutInflater)
    }

    /**
     * Either argument is null when its model was missing from the arguments; otherwise it is a
     * copy of the model with isChecked taken from its checkbox.
     */
    var leftButtonClickListener: (ExcludeCompany?, ExcludeIndustry?) -> Unit = { _, _ -> }
    var rightButtonClickListener: (ExcludeCompany?, ExcludeIndustry?) -> Unit = { _, _ -> }

    /**
     * Falls back to an empty title when there are no arguments or the key is absent.
     */
    private val title: String by lazy { arguments?.getString(BUNDLE_TITLE) ?: "" }
    /**
     * Gives null when the arguments or the key are missing; because it is lazy, the bundle is read
     * only once.
     */
    private val excludeCompanyModel: ExcludeCompany? by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_EXCLUDE_COMPANY, ExcludeCompany::class.java)
        }
    }
    private val excludeIndustryModel: ExcludeIndustry? by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_EXCLUDE_INDUSTRY, ExcludeIndustry::class.java)
        }
    }
    private val actionModel: Action? by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_ACTION, Action::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is built, so it goes in onCreate rather than
        // in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            titleTextView.text = title

            excludeCompanyModel?.let {
                companyTitleTextView.text = it.title
                companyDescriptionTextView.text = it.content
                // Sets the checked state even when the row will be disabled, so a disabled row
                // still shows and returns the state it was given.
                companyCheckbox.isChecked = it.isChecked

                enableExcludeCompanyItem(it.isEnable)
            } ?: run {
                // With no model the row keeps the layout's default texts and is shown disabled.
                enableExcludeCompanyItem(false)
            }

            excludeIndustryModel?.let {
                industryTitleTextView.text = it.title
                industryDescriptionTextView.text = it.content
                industryCheckbox.isChecked = it.isChecked

                enableExcludeIndustryItem(it.isEnable)
            } ?: run {
                enableExcludeIndustryItem(false)
            }

            // A missing actionModel leaves both buttons with null text.
            leftButton.text = actionModel?.leftAction
            rightButton.text = actionModel?.rightAction

            companyConstraintLayout.setOnClickListener {
                // Ignores the tap when the row is disabled, so a row passed with isEnable false
                // keeps its given isChecked.
                if (!companyCheckbox.isEnabled) return@setOnClickListener
                companyCheckbox.isChecked = !companyCheckbox.isChecked
            }

            industryConstraintLayout.setOnClickListener {
                if (!industryCheckbox.isEnabled) return@setOnClickListener
                industryCheckbox.isChecked = !industryCheckbox.isChecked
            }

            // copy keeps title, content and isEnable and changes only isChecked. For example, a
            // model passed with isChecked true whose row is tapped once reaches the callback with
            // isChecked false.
            leftButton.setOnClickListener {
                leftButtonClickListener(
                    excludeCompanyModel?.copy(isChecked = companyCheckbox.isChecked),
                    excludeIndustryModel?.copy(isChecked = industryCheckbox.isChecked)
                )
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss()
            }

            rightButton.setOnClickListener {
                rightButtonClickListener(
                    excludeCompanyModel?.copy(isChecked = companyCheckbox.isChecked),
                    excludeIndustryModel?.copy(isChecked = industryCheckbox.isChecked)
                )
                dismissAllowingStateLoss()
            }
        }
    }

    private fun enableExcludeCompanyItem(isEnable: Boolean) {
        // Returns without changes when the fragment has no context; onViewCreated runs while the
        // fragment is attached, so the context is present there.
        val context = context ?: return

        binding.apply {
            // Enables or disables both the checkbox and its row, and switches the title between
            // primary_gray and third_gray; the description colour is left as it is.
            companyCheckbox.isEnabled = isEnable
            companyConstraintLayout.isEnabled = isEnable
            companyTitleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isEnable) R.color.primary_gray else R.color.third_gray
                )
            )
        }
    }

    /**
     * Does for the industry row what enableExcludeCompanyItem does for the company row.
     */
    private fun enableExcludeIndustryItem(isEnable: Boolean) {
        val context = context ?: return

        binding.apply {
            industryCheckbox.isEnabled = isEnable
            industryConstraintLayout.isEnabled = isEnable
            industryTitleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isEnable) R.color.primary_gray else R.color.third_gray
                )
            )
        }
    }

    companion object {
        /**
         * The same keys are used by newInstance to write and by the lazy properties to read, so
         * both sides must change together.
         */
        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_EXCLUDE_COMPANY = "BUNDLE_EXCLUDE_COMPANY"
        private const val BUNDLE_EXCLUDE_INDUSTRY = "BUNDLE_EXCLUDE_INDUSTRY"
        private const val BUNDLE_ACTION = "BUNDLE_ACTION"

        /**
         * Requires all three models, although the readers also handle missing ones by showing
         * disabled rows and blank buttons.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            excludeCompanyModel: ExcludeCompany,
            excludeIndustryModel: ExcludeIndustry,
            actionModel: Action
        ) =
            ExcludeJobDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_TITLE to title,
                    BUNDLE_EXCLUDE_COMPANY to excludeCompanyModel,
                    BUNDLE_EXCLUDE_INDUSTRY to excludeIndustryModel,
                    BUNDLE_ACTION to actionModel
                )
            }
    }
}
