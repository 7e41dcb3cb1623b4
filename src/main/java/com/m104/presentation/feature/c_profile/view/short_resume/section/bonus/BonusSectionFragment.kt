/*
 * Hosts the bonus section of the short resume editor. It unpacks a user, a version number and a
 * profile entity from its arguments, passes them to a presenter, and shows the two texts the
 * presenter renders on two buttons. The presenter supplies the click handlers through
 * renderBonusView, and each click logs an analytics event before running its handler. The host
 * editor uses IValidation to ask whether anything changed and to merge the introduction and
 * characteristic into a resume copy. Presenter teardown hooks follow view and fragment
 * destruction.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.bonus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.CpFragmentShortResumeBonusSectionBinding
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeProfileEntity
import com.m104.presentation.feature.c_profile.view.short_resume.IValidation
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.User

class BonusSectionFragment :
    BaseFragment(),
    BonusSectionContract.View ,
    IValidation {

    /**
     * Assigned in onCreateView, so the render methods may only run once the view exists.
     */
    private lateinit var mBinging: CpFragmentShortResumeBonusSectionBinding

    /**
     * Empty when the arguments lack the key. It is passed to the presenter as its resume number.
     */
    private var versionNo: String = ""

    private var mUser: User? = null

    /**
     * Created on first access and kept for the fragment's whole life, so the same presenter serves
     * every view the fragment creates.
     */
    private val mPresenter: BonusSectionContract.Presenter by lazy { BonusSectionPresenter() }

    /**
     * Set only by renderBonusView. A click before the presenter calls it throws, because an unset
     * lateinit property cannot be read.
     */
    private lateinit var mOnCharacteristicClick: InvokeCallback
    private lateinit var mOnIntroClick: InvokeCallback

    companion object {
        const val TAG = "BonusSectionFragment"

        private const val ARGS_USER = "user"
        private const val ARGS_VERSION_NO = "version_no"
        private const val ARGS_DATA = "data"

        fun newInstance(args: Bundle?): BonusSectionFragment {
            return BonusSectionFragment().apply {
                arguments = args
            }
        }

        /**
         * The keys must match the reads in onCreate and onViewCreated, which read user back as
         * Serializable and data as Parcelable.
         */
        fun getArgs(user: User?, versionNo: String, data: ShortResumeProfileEntity): Bundle {
            return bundleOf(
                ARGS_USER to user,
                ARGS_VERSION_NO to versionNo,
                ARGS_DATA to data,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments leave the user null and the version number empty.
        arguments?.let {
            BundleCompat.getSerializable(it, ARGS_USER, User::class.java)?.let { user ->
                mUser = user
            }

            versionNo = it.getString(ARGS_VERSION_NO, "")
        }
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinging = DataBindingUtil.inflate(inflater, R.layout.cp_fragment_short_resume_bonus_section, container, false)
        return mBinging.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to a default-constructed entity when the arguments or the key are missing, so
        // load always receives a non-null entity.
        val data = arguments?.let {
            BundleCompat.getParcelable(
                it,
                ARGS_DATA,
                ShortResumeProfileEntity::class.java
            )
        } ?: ShortResumeProfileEntity()

        // The view is attached before load so the presenter can call the render methods while
        // loading. The click listeners are wired afterwards.
        mPresenter.setView(this)
        mPresenter.load(mUser, versionNo, data)

        setClickEvent()
    }

    private fun setClickEvent() {
        mBinging.run {
            buttonCharacteristicTags.setOnClickListener {
                sendFaEvent("V2[簡歷] 個人特色")
                mOnCharacteristicClick.invoke()
            }

            buttonPersonalIntro.setOnClickListener {
                sendFaEvent("V2[簡歷] 個人簡介")
                mOnIntroClick.invoke()
            }
        }
    }

    override fun getViewTag(): String = TAG

    override fun closeView(resultCode: Int?) {
    }

    /**
     * The listeners read these fields at click time, so a later call here changes which handler a
     * click runs.
     */
    override fun renderBonusView(onCharacteristicClick: InvokeCallback, onIntroClick: InvokeCallback) {
        mOnCharacteristicClick = onCharacteristicClick
        mOnIntroClick = onIntroClick
    }

    override fun renderPersonalCharacteristicView(characteristicText: String) {
        mBinging.buttonCharacteristicTags.text = characteristicText
    }

    override fun renderPersonalIntroView(introText: String) {
        mBinging.buttonPersonalIntro.text = introText
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
    }

    override fun renderPopupAction(action: Action<*, *>) {
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
    }

    /**
     * Tells the presenter the view is going away before super tears the view down.
     */
    override fun onDestroyView() {
        mPresenter.viewDestroy()
        super.onDestroyView()
    }

    /**
     * Runs once per fragment, after the view-level viewDestroy.
     */
    override fun onDestroy() {
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun hasModified(): Boolean {
        return mPresenter.hasModify()
    }

    /**
     * Returns a copy of the given resume whose profile takes introduction and characteristic from
     * the presenter's current entry. All other fields, and the input object itself, stay as they
     * were.
     */
    override fun setResumeField(shortResume: ShortResumeDetail): ShortResumeDetail {
        return shortResume.copy(
            profile = shortResume.profile.copy(
                introduction = mPresenter.getEntry().introduction,
                characteristic = mPresenter.getEntry().characteristic,
            )
        )
    }

    /**
     * Skips logging when the fragment has no activity or its activity is finishing. The value is
     * the label logged for the click.
     */
    private fun sendFaEvent(value: String) {
        activity.let { activity ->
            if (activity != null && !activity.isFinishing) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                FAHelper.addLogClick(firebaseAnalytics, FADef.Event.M104, value)
            }
        }
    }

}
