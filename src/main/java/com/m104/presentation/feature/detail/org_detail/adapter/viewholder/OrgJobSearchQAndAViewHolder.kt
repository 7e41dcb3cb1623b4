/*
 * Binds an expandable question-and-answer row. The title stays visible while the answer text
 * expands or collapses, with an arrow rotation and a background color change. The expanded state
 * lives in the model's isExpanded flag: bindView replays it without animation, and toggleContent
 * flips it. Taps on the question icon, the arrow, the title or the content container toggle the
 * answer, while a tap on the row itself goes to onItemClick. Expand and collapse requests reach
 * the listener right away, and the completion hooks are handed to AnimateUtil as its end
 * callbacks.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.viewholder

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewOrgJobSearchQAndAItemBinding
import com.m104.presentation.extension.disableSelectionDrag
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgJobSearchQAndAListener
import com.m104.presentation.model.org.JobSearchQAndAModel
import com.m104.presentation.util.utilities.AnimateUtil

class OrgJobSearchQAndAViewHolder private constructor(
    internal val binding: ViewOrgJobSearchQAndAItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OrgJobSearchQAndAViewHolder {
            val binding = ViewOrgJobSearchQAndAItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrgJobSearchQAndAViewHolder(binding)
        }
    }

    /**
     * Rebinding a recycled holder restores the row from data.isExpanded with a zero duration and
     * no listener, so restoring state never fires completion callbacks.
     */
    fun bindView(data: JobSearchQAndAModel, listener: IOrgJobSearchQAndAListener) {
        with(binding) {
            tvTitle.text = data.title
            tvContent.text = data.content

            setupTextSelection()

            if (data.isExpanded) {
                expandContent(data, animateDuration = 0L)
            } else {
                collapseContent(data, animateDuration = 0L)
            }

            // Listeners are set again on every bind and capture the current data, so a recycled
            // row never toggles a model it showed earlier.
            setupTouchEventHandling(data, listener)
            questionIconView.setOnClickListener { toggleContent(data, listener) }
            ivArrow.setOnClickListener { toggleContent(data, listener) }
            // A tap on the row background reports onItemClick instead of toggling the answer.
            root.setOnClickListener { listener.onItemClick(data) }
        }
    }

    /**
     * Makes both the title and the answer selectable, and applies disableSelectionDrag to each.
     */
    private fun setupTextSelection() {
        binding.tvTitle.setTextIsSelectable(true)
        binding.tvTitle.disableSelectionDrag()
        binding.tvContent.setTextIsSelectable(true)
        binding.tvContent.disableSelectionDrag()
    }

    /**
     * Taps on the title and the content container are found by a GestureDetector fed from touch
     * listeners rather than click listeners. Because those touch listeners return false, the
     * selectable text views still get every event themselves.
     */
    private fun setupTouchEventHandling(data: JobSearchQAndAModel, listener: IOrgJobSearchQAndAListener) {
        val context = binding.root.context

        val clickListener = View.OnClickListener { toggleContent(data, listener) }

        // 設置 GestureDetector 以處理長按和單擊事件
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                View.OnLongClickListener { false }.onLongClick(binding.tvTitle)
            }
        }).apply {
            setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                // Runs only once a double tap is ruled out, then toggles the answer; returning
                // false leaves the event unclaimed.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    clickListener.onClick(binding.toggleContentContainer)
                    return false
                }

                // Double taps are ignored, so only a confirmed single tap toggles the answer.
                override fun onDoubleTap(e: MotionEvent): Boolean = false

                override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
            })
        }

        // 設置標題和內容容器的觸摸監聽器
        binding.tvTitle.setOnTouchListener { _, event ->
            event?.let { gestureDetector.onTouchEvent(it) }
            // Returning false lets the title TextView process the touch as usual, so text
            // selection keeps working.
            false
        }

        binding.toggleContentContainer.setOnTouchListener { _, event ->
            event?.let { gestureDetector.onTouchEvent(it) }
            false
        }
    }

    /**
     * The direction comes from whether the answer view is shown right now, not from
     * data.isExpanded. The flag is updated first, then the row animates, then the listener is
     * told. For example, a hidden answer sets the flag to true, turns the arrow to 180 degrees and
     * calls listener.expandContent.
     */
    fun toggleContent(data: JobSearchQAndAModel, listener: IOrgJobSearchQAndAListener) {
        if (!binding.tvContent.isShown) {
            data.isExpanded = true
            expandContent(data, listener)
            listener.expandContent(data)
        } else {
            data.isExpanded = false
            collapseContent(data, listener)
            listener.collapseContent(data)
        }
    }

    fun expandContent(
        data: JobSearchQAndAModel,
        listener: IOrgJobSearchQAndAListener? = null,
        animateDuration: Long = 100L,
    ) {
        // The arrow animation is skipped when the answer is already shown, so expanding twice does
        // not start the rotation again.
        if (!binding.tvContent.isShown) {
            // 箭頭旋轉效果
            binding.ivArrow.animate().rotation(180f).start()
        }
        // With the default duration of 100 the change is animated, while bindView passes 0 to
        // apply the state at once. The completion hook is called only when a listener was
        // supplied.
        AnimateUtil.expandAnimate(binding.tvContent, true, animateDuration = animateDuration, expandEvent = {
            listener?.expandContentComplete(data)
        })

        // Expanded rows get a light blue background, and collapseContent sets it back to
        // transparent.
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.light_blue))
    }

    fun collapseContent(
        data: JobSearchQAndAModel,
        listener: IOrgJobSearchQAndAListener? = null,
        animateDuration: Long = 100L,
    ) {
        // 箭頭旋轉效果
        if (binding.tvContent.isShown) {
            // The arrow animates back to 0 degrees while the answer is shown, the mirror of the
            // check in expandContent; otherwise it is set to 0 degrees at once.
            binding.ivArrow.animate().rotation(0f).start()
        } else {
            binding.ivArrow.animate().cancel()
            binding.ivArrow.rotation = 0f
        }
        AnimateUtil.expandAnimate(binding.tvContent, false, animateDuration = animateDuration, collapseEvent = {
            listener?.collapseContentComplete(data)
        })

        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
    }
}
