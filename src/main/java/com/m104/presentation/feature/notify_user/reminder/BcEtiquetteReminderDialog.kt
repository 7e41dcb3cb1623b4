/*
 * Shows a dialog with three checkboxes that must all be ticked before the accept button is
 * enabled. Tapping accept only forwards the tap to bcDialogEvent and leaves the dialog open, while
 * the close icon dismisses it. The chainable calls checkBoxDisable and autoChecked only set flags
 * that onCreateView reads once, so they must be made before the view is created. checkIfAccepted
 * recomputes the accept button's look and enabled state from all three boxes together.
 */
package com.m104.presentation.feature.notify_user.reminder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.m104.presentation.R

class BcEtiquetteReminderDialog: DialogFragment() {

    /**
     * When false, the boxes become read-only and get no change listener, so the accept state set
     * during creation never changes afterwards.
     */
    private var checkBoxEnable = true
    /**
     * When true, all three boxes start ticked, so accept is enabled as soon as the view is built.
     */
    private var autoChecked = false

    private lateinit var dismissBtn: ImageView
    private lateinit var acceptBtn: TextView
    private lateinit var reminder1: CheckBox
    private lateinit var reminder2: CheckBox
    private lateinit var reminder3: CheckBox

    /**
     * Receives accept taps; when it is null, accept does nothing. Any dismissal on accept is left
     * to this handler.
     */
    var bcDialogEvent: BcDialogEvent? = null

    interface BcDialogEvent{
        fun click()
    }

    /**
     * Returns this so it can be chained with autoChecked.
     */
    fun checkBoxDisable(): BcEtiquetteReminderDialog {
        checkBoxEnable = false
        return this
    }

    fun autoChecked(): BcEtiquetteReminderDialog {
        autoChecked = true
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_bc_etiquette_reminder, container, false)

        dismissBtn = rootView.findViewById(R.id.btn_bc_etiquette_reminder_cancel)
        acceptBtn = rootView.findViewById(R.id.btn_bc_etiquette_reminder)
        reminder1 = rootView.findViewById(R.id.txt_bc_etiquette_reminder_checkbox_1)
        reminder2 = rootView.findViewById(R.id.txt_bc_etiquette_reminder_checkbox_2)
        reminder3 = rootView.findViewById(R.id.txt_bc_etiquette_reminder_checkbox_3)

        dismissBtn.setOnClickListener { dismiss() }
        acceptBtn.setOnClickListener {
            bcDialogEvent?.click()
        }
        // Starts disabled, so accept can only be turned on through checkIfAccepted.
        acceptBtn.isEnabled = false
        // The boxes are ticked before any listener is attached, so checkIfAccepted is called
        // directly here. With both autoChecked and checkBoxDisable, the boxes stay ticked and
        // accept stays enabled.
        if (autoChecked) {
            reminder1.isChecked = true
            reminder2.isChecked = true
            reminder3.isChecked = true
            checkIfAccepted()
        }
        if (checkBoxEnable) {
            reminder1.setOnCheckedChangeListener(checkBoxOnCheckedChange)
            reminder2.setOnCheckedChangeListener(checkBoxOnCheckedChange)
            reminder3.setOnCheckedChangeListener(checkBoxOnCheckedChange)
        } else {
            reminder1.isEnabled = false
            // The transparent button drawable hides the tick box image for the disabled boxes.
            reminder1.setButtonDrawable(android.R.color.transparent)
            reminder2.isEnabled = false
            reminder2.setButtonDrawable(android.R.color.transparent)
            reminder3.isEnabled = false
            reminder3.setButtonDrawable(android.R.color.transparent)
        }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own shapes show without the default
        // dialog frame behind them.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Ignores which box changed and its new state, and rechecks all three instead.
     */
    private val checkBoxOnCheckedChange = CompoundButton.OnCheckedChangeListener { _, _ ->
        checkIfAccepted()
    }

    /**
     * Enables accept only when all three are checked. For example, unticking any one of three
     * ticked boxes turns it gray and disables it again. requireContext means this must run only
     * while the fragment is attached.
     */
    private fun checkIfAccepted() {
        if(
            reminder1.isChecked &&
            reminder2.isChecked &&
            reminder3.isChecked
        ) {
            acceptBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pumpkin_orange
                )
            )
            acceptBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.bc_reminder_bg_btn_ok, null)
            acceptBtn.isEnabled = true
        } else {
            acceptBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.third_gray
                )
            )
            acceptBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.bc_reminder_bg_btn, null)
            acceptBtn.isEnabled = false
        }
    }
}
