/*
 * Lets the user edit one personal profile link through a URL text field and a link-type button.
 * The starting type id and URL come from the newInstance arguments and are read in onCreate.
 * onViewCreated then wires up the input, the type picker, the toolbar delete action and the
 * confirm button. While the user types, the URL is validated and its type is guessed from the
 * host, until the user picks a type by hand in a SinglePickerFragment. Results leave only through
 * the callbacks set with onExit, onDelete and bottomButton, which the host chains onto the
 * instance.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.CpFragmentEditLinkBinding
import com.m104.presentation.view.dialog.TwoButtonDialog
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Locale
import java.util.Objects

class EditLinkFragment : Fragment(), Backwardable {

    /**
     * The order of the enum entries sets both the picker row order and the index passed as the
     * preselected row.
     */
    private val personalLinkTypeList = PersonalLinkType.entries
    /**
     * Each callback stays null until the matching chained setter is called, and an unset callback
     * is skipped through a safe call.
     */
    private var mOnExit: ((Int, String) -> Unit)? = null
    private var mOnDelete: (() -> Unit)? = null
    private var mOnTextSubmit: ((Int, String) -> Unit)? = null

    private var _binding: CpFragmentEditLinkBinding? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val binding get() = _binding!!

    /**
     * Holds the current type; it is replaced by the auto-detected type while typing, or by the
     * user's pick from the picker.
     */
    private var personalLinkType = PersonalLinkType.WEBSITE
    private var mUrl: String = ""
    /**
     * Becomes true after the first manual pick and is never reset, so auto-detection stops for the
     * rest of this fragment's life.
     */
    private var mHasUserSelectType: Boolean = false
    /**
     * It is read only in onViewCreated, so bottomButton must be called before the view is created
     * for a custom label to appear.
     */
    private var mConfirmButtonText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or type key falls back to id 1 before the id is mapped
        // through getFromId.
        personalLinkType = PersonalLinkType.getFromId(arguments?.getInt(typeKey, 1) ?: 1)
        mUrl = arguments?.getString(urlKey) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CpFragmentEditLinkBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.urlTypeButton.text = getString(personalLinkType.titleRes)

        if (mUrl.isNotEmpty()) {
            binding.urlInput.setInputText(mUrl)
        } else {
            binding.urlInput.setInputText("https://")
            binding.urlInput.setCursorToEnd()
        }
        // Runs on every edit: the validator shows or clears the error, then the type button
        // follows the typed host unless the user picked a type by hand.
        binding.urlInput.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(s: String) {
                httpLinkValidator(binding.urlInput)
                if (!mHasUserSelectType) {
                    val type = httpTypeLookup(binding.urlInput)
                    binding.urlTypeButton.text = getString(type.titleRes)
                    personalLinkType = type
                }
            }
        })

        binding.urlTypeButton.setOnClickListener {
            activity?.let {
                if (it is AppCompatActivity) {
                    val pageTypeItemList = ArrayList<IFlexible<*>>()
                    for (i in personalLinkTypeList.indices) {
                        pageTypeItemList.add(PageTypeItemView(personalLinkTypeList[i]))
                    }

                    SinglePickerFragment
                        .newInstance()
                        .title(it.getString(R.string.cp_personal_page_link_type_title))
                        .onSubmit { _, selectItem ->
                            if (selectItem is PageTypeItemView) {
                                mHasUserSelectType = true
                                personalLinkType = selectItem.type
                                val text = getString(selectItem.type.titleRes)
                                binding.urlTypeButton.text = text

                                val previousUrl = binding.urlInput.getInputText().toString().lowercase(Locale.getDefault())

                                // A site prefix replaces the text only when the field holds
                                // nothing but a scheme; a URL the user already typed is never
                                // overwritten.
                                if (previousUrl == "https://" || previousUrl == "http://") {
                                    when (personalLinkType) {
                                        PersonalLinkType.BLOG -> {
                                            binding.urlInput.setInputText("https://.blogspot.com")
                                            binding.urlInput.setCursorTo(8)
                                        }
                                        PersonalLinkType.MEDIUM -> {
                                            binding.urlInput.setInputText("https://medium.com/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        PersonalLinkType.FACEBOOK -> {
                                            binding.urlInput.setInputText("https://facebook.com/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        PersonalLinkType.INSTAGRAM -> {
                                            binding.urlInput.setInputText("https://instagram.com/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        PersonalLinkType.YOUTUBE -> {
                                            binding.urlInput.setInputText("http://youtube.com/channel/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        PersonalLinkType.GITHUB -> {
                                            binding.urlInput.setInputText("https://github.com/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        PersonalLinkType.STACK_OVERFLOW -> {
                                            binding.urlInput.setInputText("https://stackoverflow.com/users/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        PersonalLinkType.DRIBBBLE -> {
                                            binding.urlInput.setInputText("https://dribbble.com/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        PersonalLinkType.BEHANCE -> {
                                            binding.urlInput.setInputText("https://www.behance.net/")
                                            binding.urlInput.setCursorToEnd()
                                        }
                                        // WEBSITE has no known host, so the scheme-only text stays
                                        // as it is.
                                        PersonalLinkType.WEBSITE -> {}
                                    }
                                }
                                // The picker is pushed onto the activity's fragment stack, so it
                                // pops itself after a submit and after an exit.
                                FragmentUtil.popFragment(it.supportFragmentManager)
                            }
                        }
                        .onExit { _, _ ->
                            FragmentUtil.popFragment(it.supportFragmentManager)
                        }
                        .withData(
                            pageTypeItemList,
                            personalLinkTypeList.mapIndexed { index, type ->
                                if (personalLinkType == type) {
                                    return@mapIndexed index
                                }
                                return@mapIndexed -1
                            }.firstOrNull {
                                it != -1
                            } ?: -1
                        )
                        .also { fragment ->
                            FragmentUtil.addOrShowFragmentToStack(
                                it.supportFragmentManager,
                                "SinglePickerFragment",
                                R.id.fragment_container,
                                fragment,
                                null
                            )
                        }
                }
            }
        }

        binding.toolbar.title = getString(R.string.cp_personal_page_title)
        binding.toolbar.inflateMenu(R.menu.cp_deletion)
        binding.toolbar.menu
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_delete) {
                // The left button confirms the delete and the right button only dismisses. The
                // click is consumed (true) only for the delete item, and other items fall through
                // with false.
                TwoButtonDialog.makeDialog(activity as Activity)
                    .title(R.string.message_delete_recommend).message("")
                    .leftButton(R.string.delete_confirm).rightButton(R.string.not_yet)
                    .leftListener { dialog, _ ->
                        dialog.dismiss()
                        mOnDelete?.invoke()
                    }
                    .rightListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
        binding.toolbar.setNavigationOnClickListener {
            // This passes the URL read from the arguments in onCreate, not the current text of the
            // field.
            mOnExit?.invoke(personalLinkType.id, mUrl)
        }

        if (mConfirmButtonText.isNotEmpty()) {
            binding.bottomButton.text = mConfirmButtonText
        }
        binding.bottomButton.setOnClickListener {
            // The submit callback fires only when the text starts with an http or https scheme and
            // is at most 200 characters long; otherwise nothing is sent.
            if (httpLinkValidator(binding.urlInput)) {
                mOnTextSubmit?.invoke(personalLinkType.id, binding.urlInput.getInputText().toString())
            }
        }

        // Hide bottom button when keyboard show
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // This compares the visible window bottom with the root height. For example, with a
            // root height of 2000 and a visible bottom of 1200, 800 exceeds 300 (15% of 2000), so
            // the view stub is hidden.
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = view.rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                binding.viewStub.visibility = View.GONE
            } else {
                // keyboard is closed
                binding.viewStub.visibility = View.VISIBLE
            }
        }
        mGlobalLayoutListener = layoutListener
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        // Listeners are cleared and focus is dropped before super, so the keyboard is hidden while
        // the views are still attached.
        // The root may already be out of the window here, so the listener is taken off the window's
        // observer, which the root's observer was merged into when it was attached.
        mGlobalLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mGlobalLayoutListener = null
        binding.toolbar.setNavigationOnClickListener(null)
        binding.bottomButton.setOnClickListener(null)
        binding.urlInput.clearFocus()
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideKeyboard()
        }

        super.onDestroyView()
        _binding = null
    }

    override fun isRoot(): Boolean {
        return false
    }

    /**
     * When nested, this pops the parent fragment's child back stack; otherwise it pops the
     * activity's support back stack, which is the one EditLinkFragment itself was added to.
     */
    override fun goBack() {
        parentFragment?.let {
            it.childFragmentManager.popBackStackImmediate()
        } ?: run {
            activity?.let {
                if (it is AppCompatActivity) {
                    it.supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    /**
     * The setters return this so a host can chain them after newInstance. The callbacks are read
     * at click time, so only the button label depends on when they are called.
     */
    fun onExit(callback: (Int, String) -> Unit): EditLinkFragment {
        mOnExit = callback
        return this
    }

    fun onDelete(callback: () -> Unit): EditLinkFragment {
        mOnDelete = callback
        return this
    }

    fun bottomButton(text: String, callback: (Int, String) -> Unit): EditLinkFragment {
        mConfirmButtonText = text
        mOnTextSubmit = callback
        return this
    }

    companion object {
        private const val typeKey = "type"
        private const val urlKey = "url"

        @JvmStatic fun newInstance(type: Int, url: String): EditLinkFragment {
            return EditLinkFragment().apply {
                arguments = bundleOf(
                    typeKey to type,
                    urlKey to url
                )
            }
        }

        /**
         * A null view counts as invalid. A missing scheme sets the description as the error. Text
         * over 200 characters returns false and leaves any current error unchanged. Only a passing
         * URL clears the error.
         */
        private fun httpLinkValidator(tiv: TextInputView?): Boolean {
            if (tiv == null) {
                return false
            }

            val httpUrl = tiv.getInputText().toString()
            if (!httpUrl.startsWith("https://") && !httpUrl.startsWith("http://")) {
                tiv.setError(tiv.context.getString(R.string.cp_personal_page_link_desc))
                return false
            } else if (httpUrl.length > 200) {
                return false
            }
            tiv.setError(null)
            return true
        }

        private fun httpTypeLookup(tiv: TextInputView): PersonalLinkType {
            val httpUrl = tiv.getInputText().toString().lowercase(Locale.getDefault())

            if (httpUrl.contains(".blogspot.com")) {
                return PersonalLinkType.BLOG
            }
            if (httpUrl.contains("dribbble.com")) {
                return PersonalLinkType.DRIBBBLE
            }
            if (httpUrl.contains("://www.medium") || httpUrl.contains("medium.com")) {
                return PersonalLinkType.MEDIUM
            }
            if (httpUrl.contains("://www.facebook") || httpUrl.contains("://fb") || httpUrl.contains("facebook.com")) {
                return PersonalLinkType.FACEBOOK
            }
            if (httpUrl.contains("instagram.com")) {
                return PersonalLinkType.INSTAGRAM
            }
            if (httpUrl.contains("youtube.com")) {
                return PersonalLinkType.YOUTUBE
            }
            if (httpUrl.contains("github.com")) {
                return PersonalLinkType.GITHUB
            }
            if (httpUrl.contains("stackoverflow.com")) {
                return PersonalLinkType.STACK_OVERFLOW
            }
            if (httpUrl.contains("behance.net") || httpUrl.contains("://be.net")) {
                return PersonalLinkType.BEHANCE
            }

            return PersonalLinkType.WEBSITE
        }
    }

    /**
     * Wraps one link type as a radio row in the picker's FlexibleAdapter list.
     */
    private class PageTypeItemView(val type: PersonalLinkType) : AbstractFlexibleItem<PageTypeItemView.VH>() {
        override fun getLayoutRes(): Int {
            return R.layout.cp_item_radio_text
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageTypeItemView) return false
            // Equality depends only on the wrapped type, so two items built from the same type are
            // equal and hash alike.
            return type == other.type && type.id == other.type.id
        }

        override fun hashCode(): Int {
            return Objects.hash(type, type.titleRes)
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): VH {
            return VH(view, adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: VH,
            position: Int,
            payloads: List<Any>
        ) {
            holder.tvText.text = holder.itemView.context.getString(type.titleRes)

            // An iconRes of 0 means no icon, so the image view is hidden rather than left showing
            // a recycled image.
            if (type.iconRes != 0) {
                holder.ivIcon.isVisible = true
                holder.ivIcon.setImageResource(type.iconRes)
            } else {
                holder.ivIcon.isVisible = false
            }
        }

        class VH(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {
            val tvText: TextView = view.findViewById(R.id.text)
            val ivIcon: ImageView = view.findViewById(R.id.icon)
        }
    }
}
