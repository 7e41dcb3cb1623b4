/*
 * Shows an optional block of header text inside the short-resume screen. A caller builds the
 * bundle with getArgs and passes it to newInstance. The fragment then reads the user and the text
 * in onCreate and inflates the header-section binding in onCreateView. In onViewCreated it either
 * hides the text view or fills it with text whose links can be tapped.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.text

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.databinding.CpFragmentShortResumeHeaderSectionBinding
import com.m104.presentation.model.User

class TextSectionFragment : BaseFragment() {

    companion object {

        /**
         * TAG
         */
        const val TAG = "TextSectionFragment"

        private const val ARGS_USER = "user"
        private const val ARGS_DATA = "data"

        fun newInstance(args: Bundle?): TextSectionFragment {
            val fragment = TextSectionFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Puts the user in as a Serializable and the text as a CharSequence. A null text is stored
         * as an empty string, so onViewCreated treats it as absent and hides the view.
         */
        fun getArgs(user: User?, data: CharSequence?): Bundle {
            val args = Bundle(1)
            args.putSerializable(ARGS_USER, user)
            args.putCharSequence(ARGS_DATA, data ?: "")

            return args
        }
    }

    private var mBinding: CpFragmentShortResumeHeaderSectionBinding? = null

    private var mHeaderText:CharSequence? = null

    private var mUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // mUser is set only when the bundle holds a User under this key; otherwise it stays
            // null.
            BundleCompat.getSerializable(it, ARGS_USER, User::class.java)?.let { user ->
                mUser = user
            }

            // A missing key gives the empty default, which onViewCreated handles the same way as a
            // null text.
            mHeaderText = it.getCharSequence(ARGS_DATA, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = DataBindingUtil.inflate<CpFragmentShortResumeHeaderSectionBinding>(
            inflater,
            R.layout.cp_fragment_short_resume_header_section,
            container,
            false
        )
        // Kept so that onViewCreated, which runs after this method, can reach the text view.
        mBinding = b

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.let {
            if (mHeaderText.isNullOrEmpty()) {
                it.idHeaderText.visibility = View.GONE
                // This returns from onViewCreated itself, so the text and link setup below are
                // skipped.
                return
            }
            it.idHeaderText.text = mHeaderText
            it.idHeaderText.visibility = View.VISIBLE
            // Makes clickable or URL spans inside the text respond to taps; plain text is shown as
            // usual.
            it.idHeaderText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
