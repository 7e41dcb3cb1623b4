/*
 * Shows an in-app push as a bottom sheet. newInstance stores the push type and content in the
 * arguments, and lazy properties read them back when the view is built. initViews fills an icon,
 * title and HTML body, then shows zero, one or two action buttons from the content's button list.
 * A button tap with a redirect target and a tap on a body link both open a two-button confirm
 * dialog first. Only that dialog's right button runs the callback, which may log a Firebase
 * Analytics click for the interview-arrived push type and then starts DynamicLinkToAdActivity.
 */
package com.m104.presentation.view.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.m104.presentation.R
import com.m104.presentation.customview.view.CustomUrlLinkMovementMethod
import com.m104.presentation.databinding.BottomSheetDialogFragmentBinding
import com.m104.presentation.domain.function.push.ButtonEntity
import com.m104.presentation.domain.function.push.InnerPushEntity
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadImage
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.toHtmlSpanned
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.message.NotificationPushType
import com.m104.presentation.view.spannable.CustomURLSpan

class AppCommonBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDialogFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Read once on first access; null when arguments are missing or hold no value under this key.
     */
    private val pushType: NotificationPushType? by lazy {
        arguments?.let { args ->
            BundleCompat.getSerializable(args, ARGS_APP_PUSH_TYPE, NotificationPushType::class.java)
        }
    }
    private val innerPushData: InnerPushEntity? by lazy {
        arguments?.let { args ->
            BundleCompat.getParcelable(
                args,
                ARGS_APP_INNER_PUSH_DATA,
                InnerPushEntity::class.java
            )
        }
    }

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() = with(binding) {
        // A push without an icon URL passes an empty string to loadImage.
        iconImageView.loadImage(
            innerPushData?.iconUrl.orEmpty(),
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_interview_mascot_scooter
            ),
            null
        )
        titleTextView.text = innerPushData?.title
        subTextView.setContentText(innerPushData?.content.orEmpty())
        setupPushButtons(innerPushData)
    }

    private fun setupPushButtons(innerPushData: InnerPushEntity?) {
        // Null content or a null button list both become an empty list, which hides both buttons.
        val buttons: List<ButtonEntity> = innerPushData?.buttons ?: emptyList()
        when (buttons.size) {
            // 0: 都不顯示
            0 -> {
                binding.btnLeft.gone()
                binding.btnRight.gone()
            }
            // 1: 顯示右側按鈕
            1 -> {
                binding.btnLeft.gone()
                // A single button always goes into the right slot, and the left one is hidden.
                setupButton(binding.btnRight, buttons.first())
            }
            // >= 2: 顯示左右兩個按鈕
            else -> {
                // Only the first two entries are used; with three buttons, buttons[2] is never
                // shown.
                setupButton(binding.btnLeft, buttons[0])
                setupButton(binding.btnRight, buttons[1])
            }
        }
    }

    private fun setupButton(buttonView: TextView, buttonEntity: ButtonEntity) {
        buttonView.apply {
            isActivated = true
            text = buttonEntity.text
            setDebounceOnClickListener {
                // A button whose redirectAd is null or empty does nothing when tapped, and no
                // confirm dialog opens.
                if (buttonEntity.redirectAd.isNullOrEmpty()) return@setDebounceOnClickListener
                showConfirmDialog {
                    if (NotificationPushType.INTERVIEW_SAFE_INTERVIEW_HAS_ARRIVED == pushType) {
                        FirebaseAnalyticsManager.logClick(
                            event = FirebaseAnalyticsEvent.MY_104,
                            param = FirebaseAnalyticsParamValue.InAppPushInterviewResponseAttendedInterview
                        )
                    }
                    // requireContext throws if the sheet is no longer attached when the confirm
                    // callback runs.
                    startActivity(
                        DynamicLinkToAdActivity.getActivityIntentFromPush(
                            requireContext(),
                            buttonEntity.redirectAd
                        )
                    )
                    // dismissAllowingStateLoss does not throw if state was already saved, unlike
                    // dismiss. Only the button path closes the sheet; the link path below leaves
                    // it open.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun TextView.setContentText(content: String) {
        this.setLinkTextColor(requireContext().takeColor(R.color.link_blue))
        // Link taps are handed to invoke with the URL, which asks for confirmation before opening
        // DynamicLinkToAdActivity.
        movementMethod =
            CustomUrlLinkMovementMethod().setInvokcallback(object :
                CustomUrlLinkMovementMethod.InvokeCallback {
                override fun invoke(url: String) {
                    showConfirmDialog {
                        if (NotificationPushType.INTERVIEW_SAFE_INTERVIEW_HAS_ARRIVED == pushType) {
                            FirebaseAnalyticsManager.logClick(
                                event = FirebaseAnalyticsEvent.MY_104,
                                param = FirebaseAnalyticsParamValue.InAppPushInterviewNeedHelp
                            )
                        }
                        startActivity(
                            DynamicLinkToAdActivity.getActivityIntentFromPush(
                                requireContext(),
                                url
                            )
                        )
                    }
                }
            })

        // No extra spacing is added, and lines are spaced at 1.3 times their height.
        setLineSpacing(0f, 1.3f)
        // The HTML is first turned into spans, and any bare web addresses in the result are then
        // made into links as well.
        val linkifyHTML: Spannable = linkifyHTML(content.toHtmlSpanned(), Linkify.WEB_URLS)
        text = linkifyHTML

    }

    /**
     * Linkify.addLinks removes URLSpans already on the text, so HTML anchors are recorded first
     * and put back afterwards. For example, an anchor over "here" at 4–8 plus a later bare web
     * address: addLinks drops the anchor and links the address, then a CustomURLSpan is restored
     * at 4–8 with the anchor's URL.
     */
    private fun linkifyHTML(text: CharSequence, mask: Int): Spannable {
        val s = SpannableString(text)
        val urlSpans = s.getSpans(0, s.length, URLSpan::class.java)
        val linkSpecs =
            urlSpans.map {
                val start = s.getSpanStart(it)
                val end = s.getSpanEnd(it)
                // Keeps each anchor's URL and its start and end from before addLinks changes the
                // spans.
                TwoButtonDialog.LinkSpec(CustomURLSpan(it.url), start, end)
            }.toTypedArray()
        Linkify.addLinks(s as Spannable, mask)
        linkSpecs.forEach { linkSpec ->
            s.setSpan(linkSpec.span, linkSpec.start, linkSpec.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return s
    }

    /**
     * @param callBack 點擊了右側按鈕之後的事件
     */
    private fun showConfirmDialog(callBack: () -> Unit) {
        val twoButtonDialog: AppCommonDialogFragment =
            AppCommonDialogFragment.newInstance(
                dialogType = AppCommonDialogType.TwoButton(
                    title = getString(R.string.unsaved_changes_alert_title),
                    content = getString(R.string.unsaved_changes_alert_message),
                    leftButton = getString(R.string.not_yet),
                    rightButton = getString(R.string.leave_confirm),
                )
            )
        // Only the right button runs callBack; this method gives the left button no action.
        twoButtonDialog.setRightButtonClickListener {
            callBack.invoke()
        }
        // Using childFragmentManager ties the confirm dialog to this sheet's lifecycle, under a
        // fixed tag.
        twoButtonDialog.show(childFragmentManager, TAG_CONFIRM_DIALOG)
    }

    companion object {
        private const val TAG_CONFIRM_DIALOG = "tag_dialog"
        private const val ARGS_APP_PUSH_TYPE = "args_app_push_type"
        private const val ARGS_APP_INNER_PUSH_DATA = "args_app_inner_push_data"

        /**
         * Both arguments are non-null here. The type is stored as a Serializable and the content
         * as a Parcelable, matching the BundleCompat reads in the lazy properties.
         */
        fun newInstance(
            type: NotificationPushType,
            innerPushData: InnerPushEntity
        ): AppCommonBottomSheetDialogFragment =
            AppCommonBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_APP_PUSH_TYPE to type,
                    ARGS_APP_INNER_PUSH_DATA to innerPushData
                )
            }
    }
}
