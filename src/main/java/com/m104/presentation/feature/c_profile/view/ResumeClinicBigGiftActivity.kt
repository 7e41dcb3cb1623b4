/*
 * Shows a gift screen built from a GetBigGiftV2Result that arrives as JSON in the launching Intent
 * under CONSTANT.TAG_BIG_GIFT. onCreate injects knockUrls and adJobHelper, parses that JSON, fills
 * the title and subtitle, and feeds the payload's givierList into an auto-playing
 * InfiniteViewPager banner whose items log an ad click when tapped. onResume and onPause start and
 * stop the banner's autoplay, and onResume also records the screen view with Firebase Analytics.
 * onBtnClick handles the two buttons: both log an analytics click and close the screen with a
 * fade, and the confirm button first fires the payload's performAction as an ad click.
 */
package com.m104.presentation.feature.c_profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.privitra.modules.common.util.ViewUtil
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.m104.presentation.R
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.feature.c_profile.domain.model.GetBigGiftV2Result
import com.m104.presentation.feature.c_profile.view.gift.InfiniteViewPager
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.view.activity.BaseUserActivity

import java.util.ArrayList

import javax.inject.Inject

import kotlin.math.roundToInt

class ResumeClinicBigGiftActivity : BaseUserActivity() {

    @Inject
    lateinit var knockUrls: KnockUrls

    @Inject
    lateinit var adJobHelper: AdJobHelper

    /**
     * Stays null when the JSON or its payload is missing; the pager is then given a null adapter
     * and shows no banners.
     */
    private var mAdapter: PagerAdapter? = null
    /**
     * Payload kept for onBtnClick, which reads performAction from it; it is null if parsing
     * failed.
     */
    private var mData: GetBigGiftV2Result.Data? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Closes with the same fade animation pair as the buttons, instead of the default
        // transition.
        finish()
        overridePendingTransition(R.anim.cp_act_translucent_fade_in, R.anim.cp_act_translucent_fade_out)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Lets this activity reach code and resources from a Play dynamic feature split; it runs
        // after super.attachBaseContext so the base context is already attached.
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        @SuppressLint("WrongConstant")
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        // Injection must run before anything touches knockUrls or adJobHelper, since both are
        // lateinit and the banner listener and onBtnClick use them.
        component.newResumeClinicComponent().inject(this)

        setContentView(R.layout.cp_activity_clinic_big_gift)

        // parse json result
        val result: GetBigGiftV2Result? = parseJson()
        // The mAdapter == null guard builds the adapter at most once per instance. A null result
        // or payload skips the whole block and leaves the layout's own title texts.
        if (mAdapter == null && result != null) {
            val data = result.payload
            if (data != null) {
                mData = data
                // A null givierList becomes an empty list, so the adapter is still created, just
                // with no banners.
                val givierList = data.givierList ?: ArrayList()
                mAdapter = InfiniteViewPager.BannerAdapter(
                    this, givierList,
                    object : InfiniteViewPager.OutterClickListener {
                        override fun onClick(view: View, position: Int, bannerAdModel: BaseAdModel) {
                            // 點精選廣告要算點擊
                            knockUrls.logAdClick(bannerAdModel)
                            adJobHelper.adClick(bannerAdModel)
                        }
                    }
                )
                // A missing title or content falls back to the string resources.
                findViewById<TextView>(R.id.id_tv_title).text = data.title
                    ?: getString(R.string.cp_txt_resume_clinic_big_gift_title)
                findViewById<TextView>(R.id.id_tv_subtitle).text = data.content
                    ?: getString(R.string.cp_txt_resume_clinic_git_gift_subtitle)
            }
        }

        // setup viewpager
        val viewPager = findViewById<InfiniteViewPager>(R.id.id_viewpager)
        viewPager.adapter = mAdapter
        // The right padding is 16 + 12 + 16 + 44 = 88, passed to ViewUtil.getPx and rounded to an
        // int, which leaves room beside the current page on the right.
        viewPager.setPadding(
            0, 0,
            ViewUtil.getPx(this, 16f + 12 + 16 + 44).roundToInt(), 0
        )
        // The gap between pages goes through the same ViewUtil.getPx conversion, using 16.
        viewPager.pageMargin =
            ViewUtil.getPx(this, 16f).roundToInt()
        viewPager.currentItem = 100

        findViewById<View>(R.id.id_btn_do_not)
    }

    /**
     * Any Exception thrown while reading or parsing the extra is swallowed and turned into null,
     * so onCreate then leaves the screen without banner data.
     */
    private fun parseJson(): GetBigGiftV2Result? {
        return try {
            val jsonStr = intent?.getStringExtra(CONSTANT.TAG_BIG_GIFT)
            // TypeToken captures GetBigGiftV2Result as the target Type that Gson deserializes
            // into.
            val type = object : TypeToken<GetBigGiftV2Result>() {}.type
            GsonHelper.getInstance().fromJson<GetBigGiftV2Result>(jsonStr, type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Views with any other id fall through the when and do nothing.
     */
    fun onBtnClick(view: View) {
        when (view.id) {
            R.id.id_btn_do_not -> {
                sendM104FaEvent("V2[\u55ae\u4efd\u5c65\u6b77\u8868]\u8a3a\u7642\u5ba4\u79ae\u5305-\u53d6\u6d88")
                finish()
                overridePendingTransition(R.anim.cp_act_translucent_fade_in, R.anim.cp_act_translucent_fade_out)
            }
            R.id.id_btn_yes -> {
                sendM104FaEvent("V2[\u55ae\u4efd\u5c65\u6b77\u8868]\u8a3a\u7642\u5ba4\u79ae\u5305-\u524d\u5f80")
                // With no payload or no performAction, the confirm button only logs the event and
                // closes the screen.
                val performAction = mData?.performAction
                if (performAction != null) {
                    knockUrls.logAdClick(performAction)
                    adJobHelper.adClick(performAction)
                }

                finish()
                overridePendingTransition(R.anim.cp_act_translucent_fade_in, R.anim.cp_act_translucent_fade_out)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val viewPager = findViewById<InfiniteViewPager>(R.id.id_viewpager)
        // Autoplay is restarted with a 3000 ms delay, and only when isStoping reports true.
        if (viewPager.isStoping()) {
            viewPager.startPlayDelay(3000L)
        }
        FAHelper.addLogScreenName(
            FirebaseAnalytics.getInstance(this),
            this, "V2[\u5c65\u6b77\u8868] \u91cc\u7a0b\u7891100%\u5927\u79ae\u5305"
        )
    }

    override fun onPause() {
        super.onPause()
        val viewPager = findViewById<InfiniteViewPager>(R.id.id_viewpager)
        // Mirrors onResume: playback stops while the screen is paused, and only when the pager is
        // not already stopped.
        viewPager.run {
            if (!isStoping()) {
                stopPlay()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter reference when the activity is destroyed.
        mAdapter = null
    }

    object CONSTANT {
        /**
         * The Intent extra key that parseJson reads; whoever launches this screen must put the
         * GetBigGiftV2Result JSON string under it.
         */
        const val TAG_BIG_GIFT: String = "TAG_BIG_GIFT"
    }

    /**
     * Logs a click event under FADef.Event.M104 through FAHelper and passes the given value along
     * with it.
     */
    fun sendM104FaEvent(value: String) {
        val ref = this
        FirebaseAnalytics.getInstance(ref).let {
            FAHelper.addLogClick(it, FADef.Event.M104, value)
        }
    }

    /**
     * Returns true for every instance, which marks this screen as one that needs login.
     */
    override fun isRequireLogin(): Boolean {
        return true
    }
}
