/*
 * Fills the quiz card's three text views and sends a tap anywhere on the card to the callback.
 */
package com.m104.presentation.feature.my_followed.followed_company.job_values_quiz

import android.view.View
import com.m104.presentation.databinding.ItemJobValuesQuizBinding
import com.m104.presentation.util.listeners.SingleClickListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class JobValuesQuizViewHolder(
    private val binding: ItemJobValuesQuizBinding,
    adapter: FlexibleAdapter<*>
) : FlexibleViewHolder(binding.root, adapter) {

    fun bindData(data: JobValuesQuizData, callback: JobValuesQuizCallback) {
        // Null texts become empty strings, so a recycled holder never keeps the previous row's
        // text.
        binding.jobValuesQuizTitleTextView.setText(data.title ?: "")
        binding.jobValuesQuizContentTextView.setText(data.content ?: "")
        binding.jobValuesQuizActionTextView.setText(data.buttonTitle ?: "")
        // The listener is replaced on every bind, so a recycled card calls the callback of the row
        // it was last bound to.
        binding.root.setOnClickListener(object: SingleClickListener() {
            override fun onSingleClick(v: View) {
                callback.onClick()
            }
        })
    }
}
