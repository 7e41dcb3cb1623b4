/*
 * Plays a YouTube video in its own activity, launched from an ad model. getLaunchIntent packs the
 * model's link, its button text and the model itself as JSON into intent extras, and the activity
 * reads them back lazily. Once the player reports ready, it loads the extracted video id and wires
 * the replay and action buttons, and a completion panel appears when playback ends. A fullscreen
 * request moves the player's fullscreen view into a separate container and forces landscape, and
 * orientation changes resize the inline player.
 */
package com.m104.presentation.feature.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.application.MainApplication
import com.m104.presentation.databinding.ActivityYoutubePlayerBinding
import com.m104.presentation.extension.disableFullScreen
import com.m104.presentation.extension.enableFullScreen
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.internal.di.components.DaggerMainActivityComponent
import com.m104.presentation.internal.di.modules.ActivityModule
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.utilities.YoutubeExtractorUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import androidx.databinding.DataBindingUtil
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject

class YoutubePlayerActivity : BaseActivity(), IHandleEdgeToEdgeListener {

    @Inject
    lateinit var mAdJobHelper: AdJobHelper

    private lateinit var binding: ActivityYoutubePlayerBinding

    /**
     * Empty when the extra is absent, which makes youtubeVideoId empty as well.
     */
    private val videoUrl: String by lazy {
        intent?.getStringExtra(KEY_VIDEO_URL) ?: ""
    }

    private val extraAction: String by lazy {
        intent?.getStringExtra(KEY_EXTRA_ACTION) ?: ""
    }

    /**
     * Rebuilt from the JSON that getLaunchIntent writes. It is nullable, and when it is null the
     * action button click does nothing.
     */
    private val baseAdModel: BaseAdModel? by lazy {
        GsonHelper.getInstance().fromJson(
            intent?.getStringExtra(KEY_EXTRA_AD) ?: "",
            (object : TypeToken<BaseAdModel>() {}).type
        )
    }

    /**
     * Recomputed on each access. An empty URL and a URL the extractor cannot read both give an
     * empty id, which is still passed to loadVideo.
     */
    private val youtubeVideoId: String get() = if (videoUrl.isNotEmpty()) (YoutubeExtractorUtil.getVideoID(videoUrl) ?: "") else ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before bindView, so mAdJobHelper is set before any click listener can
        // reach it.
        initDaggerComponent()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_player)
        bindView()
    }

    private fun initDaggerComponent() {
        DaggerMainActivityComponent.builder()
            .applicationComponent((application as MainApplication).applicationComponent)
            .activityModule(ActivityModule(this))
            .build().newUserComponent().inject(this)
    }

    private fun bindView() {
        binding.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val options: IFramePlayerOptions =
            IFramePlayerOptions.Builder().controls(1).fullscreen(1).build()

        binding.youtubeView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Playback starts at 0 seconds. The panel buttons are wired only here, so they
                // have no listeners until the player is ready.
                youTubePlayer.loadVideo(youtubeVideoId, 0f)
                setPlayerPanelEvent(youTubePlayer)
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                // Only the ENDED state shows the panel, and only the replay button hides it again.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    binding.customCompletePannel.visible()
                }
            }
        }, options)

        binding.youtubeView.addFullscreenListener(object : FullscreenListener {
            // The library supplies a separate fullscreen view. The inline player is hidden while
            // that view sits in the container, and the sensor chooses between the two landscape
            // directions.
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                binding.youtubeView.gone()
                binding.fullScreenViewContainer.visible()
                binding.fullScreenViewContainer.addView(fullscreenView)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            // Reverses onEnterFullscreen. Removing the views also means the fullscreen view has no
            // parent when it is added on the next enter.
            override fun onExitFullscreen() {
                binding.youtubeView.visible()
                binding.fullScreenViewContainer.gone()
                binding.fullScreenViewContainer.removeAllViews()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        })

        // The player view receives the activity's lifecycle events from here on.
        lifecycle.addObserver(binding.youtubeView)
    }

    private fun setPlayerPanelEvent(player: YouTubePlayer) {
        binding.replayBtn.setOnClickListener {
            // The panel is hidden before seeking, so it does not cover the replayed video.
            binding.customCompletePannel.gone()
            player.seekTo(0f)
        }

        binding.moreBtn.setOnClickListener {
            baseAdModel?.let { mAdJobHelper.adClick(it) }
        }
        // The layout's default button text stays when no action text was passed in.
        if (extraAction.isNotEmpty()) binding.moreBtn.text = extraAction
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // In landscape the player fills its parent. In portrait it wraps its height and is centred
        // vertically by constraining top and bottom to the parent. Any other orientation value
        // leaves the layout params unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //change youtubeview to fit parent
            binding.youtubeView.layoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //change youtubeview to fit content height
            val youtubeViewParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            youtubeViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            youtubeViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            binding.youtubeView.layoutParams = youtubeViewParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.youtubeView.release()
        // Undoes the enableFullScreen that onResume applies, after the player has been released.
        disableFullScreen()
    }

    override fun onResume() {
        super.onResume()
        enableFullScreen()
    }

    companion object {
        private const val KEY_YOUTUBE_TEXT = "youtube_text"
        private const val KEY_YOUTUBE_LINK = "youtube_link"
        private const val KEY_VIDEO_URL: String = "key_video_url"
        private const val KEY_EXTRA_ACTION: String = "key_extra_action"
        private const val KEY_EXTRA_AD: String = "key_extra_ad"

        @JvmStatic
        fun getLaunchIntent(mContext: Context, model: BaseAdModel?): Intent {
            val intent = Intent(mContext, YoutubePlayerActivity::class.java)
            if (model != null) {
                if (!model.extraParam.isEmpty()) {
                    intent.putExtra(KEY_VIDEO_URL, model.extraParam[KEY_YOUTUBE_LINK])
                    intent.putExtra(KEY_EXTRA_ACTION, model.extraParam[KEY_YOUTUBE_TEXT])
                }
                intent.putExtra(KEY_EXTRA_AD, GsonHelper.getInstance().toJson(model))
            }
            return intent
        }
    }

}
