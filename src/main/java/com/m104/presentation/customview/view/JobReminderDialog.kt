/*
 * Dialog fragment that lists numbered reminder lines in a table, with a confirm button that
 * reports to dialogEvent and an optional cancel button that dismisses it. Settings such as
 * showCancelButton are read in onCreateView, so they must be applied before the dialog's view is
 * created.
 */
package com.m104.presentation.customview.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.m104.presentation.R
import com.m104.presentation.databinding.CvDialogJobReminderBinding
import com.m104.presentation.databinding.CvListItemJobReminderBinding
import com.m104.presentation.extension.autoAddPhoneLink

class JobReminderDialog : DialogFragment() {
    private var _binding: CvDialogJobReminderBinding? = null
    private val binding: CvDialogJobReminderBinding
        get() = _binding!!

    private var contentArray: Array<String>? = null

    private var isShowCancelButton = true
    @set:JvmName("assignDialogEvent")
    var dialogEvent: JobReminderDialogEvent? = null

    /**
     * Call form of the dialogEvent setter.
     */
    fun setDialogEvent(event: JobReminderDialogEvent?) {
        dialogEvent = event
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = CvDialogJobReminderBinding.inflate(inflater, container, false)

        // When nothing has filled the content yet, the cv_job_reminder_dialog_content string array
        // is used.
        if (contentArray == null) contentArray = resources.getStringArray(R.array.cv_job_reminder_dialog_content)

        // INVISIBLE rather than GONE keeps the cancel button's space, so the layout does not
        // shift.
        binding.btnJobReminderCancel.visibility = if (isShowCancelButton.not()) View.INVISIBLE else View.VISIBLE
        binding.btnJobReminderCancel.setOnClickListener {
            dialogEvent?.onCancel()
            dismiss()
        }
        binding.btnJobReminderConfirm.setOnClickListener {
            // Confirm does not dismiss the dialog; the event handler decides what follows.
            dialogEvent?.click()
        }

        initJobReminderContent()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Returns this for chaining, and only takes effect if called before onCreateView.
     */
    fun showCancelButton(isShow: Boolean): JobReminderDialog {
        isShowCancelButton = isShow

        return this
    }

    private fun initJobReminderContent() {
        var num = 0
        contentArray?.forEach { content ->
            val binding =
                CvListItemJobReminderBinding.inflate(layoutInflater).apply {
                    // The pre-increment numbers the rows from 1: the first string shows "1." and
                    // the second "2.".
                    tvNum.text = "${++num}."
                    tvContent.text = content
                    tvContent.autoAddPhoneLink()
                    tvContent.setLinkTextColor(
                        ContextCompat.getColor(requireContext(), R.color.link_blue),
                    )
                }
            this@JobReminderDialog.binding.tlJobReminder.run {
                addView(binding.root)
                // Only rows after the first get the 16dp dimension as a top margin, so with three
                // strings rows 2 and 3 are spaced apart.
                if (num > 1) (binding.mainView.layoutParams as TableLayout.LayoutParams).topMargin =
                    this@JobReminderDialog.resources.getDimension(R.dimen.dimen_16dp).toInt()
            }
        }
    }

    /**
     * Confirm calls click, which by default forwards to onConfirm; cancel calls onCancel and then
     * dismisses. A listener overrides either click or onConfirm (and onCancel if it cares).
     */
    interface JobReminderDialogEvent {

        fun click() {
            onConfirm()
        }

        fun onConfirm() {}

        fun onCancel() {}
    }
}
