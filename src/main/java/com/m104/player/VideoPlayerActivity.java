/*
 * Plays one video whose source is a YouTube page URL: the fixed default here, or the ad's URL when
 * the launching intent carries an ad. onCreate reads the ad and builds the player views, then asks
 * VideoInfoRepository for the video's streams on an IO thread. The first stream URL goes to
 * setupVideo, which starts playback once. A one-second Handler timer runs during playback and
 * sends an analytics event, once per viewing, when the position moves ten seconds from its check
 * point. Pause and resume store and restore the position, saved state carries the titles, URL and
 * position across recreation, and onDestroy stops the timer, playback and any pending fetch.
 */
package com.m104.player;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.e104.entity.ad.VideoAd;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.StringUtils;
import unnamed.UpdateCheckTask;
import unnamed.VideoInfo;
import unnamed.VideoInfoRepository;
import unnamed.YoutubeUrlParser;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class VideoPlayerActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback{

    /**
     * Static, so a URL written by readAdExtras stays in place for later instances in the same
     * process. Only the video ID parsed from it is used.
     */
    private static String youtubeUrl = "https://www.youtube.com/watch?v=6FMVqPsoaoM&list=PLik4698VTZrF_cooFES2IpMbTEdaqi-yS&index=19";

    private UniversalVideoView videoView;
    private UniversalMediaController mediaController;
    private View placeholderView;
    private View videoContainer;
    private Button closeButton;
    /**
     * Portrait container height computed by adjustVideoSize, reused when leaving fullscreen.
     */
    private int videoHeight;
    /**
     * Playback position saved by onPause and restored from saved state. onResume seeks to it only
     * when it is above 0.
     */
    private int seekPosition;
    private boolean isFullscreen;
    private List<Object> urlList = new ArrayList<>();
    private VideoAd.Ad adData;
    private String videoUri;

    private String videoTitle = "";
    private String videoMoreTitle = "";
    
    /**
     * Set when the fetched URL is handed to setupVideo, so a second result cannot restart the
     * video.
     */
    private boolean isInit = false;
    /**
     * True once playback reaches the end. It blocks the resume seek and tells onStart to re-arm
     * the ten-second report on replay.
     */
    private boolean isCompleted = false;
    private boolean hasReportedTen = false;
    private String videoPage = "video";
    private CompositeDisposable subscriptions = new CompositeDisposable();
    
    /**
     * Timer period for postDelayed, in milliseconds.
     */
    private int updateInterval = 1000;
    private boolean isTimerPaused = false;
    private Handler timerHandler = new Handler();
    /**
     * Position the ten-second distance is measured from. stopTimer sets it back to 0.
     */
    private int lastCheckPosition = 0;

    /**
     * Reposts itself every updateInterval while the timer is not paused, so one chain of checks
     * runs until stopTimer sets the flag. A run that finds the flag set also clears anything still
     * queued.
     */
    private Runnable timerRunnable = new Runnable() {
        public void run() {
        	LogUtils.debug("timerRunnable", "timerRunnable");
        	
            if (!isTimerPaused) {
            	checkPlaybackProgress();
            	timerHandler.postDelayed(timerRunnable, updateInterval);
            } else {
            	timerHandler.removeCallbacksAndMessages(null);
            	timerHandler.removeCallbacks(timerRunnable);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        
        // Must run before initViews, because initViews applies the titles that this sets from the
        // ad.
        readAdExtras();

        initViews();

        // Comes after initViews because it uses mediaController, which initViews looks up.
        loadVideoUrl();
    }

    private void initViews() {
        // Views and listeners are set up once per instance, guarded by videoView still being null.
        if (videoView == null) {
            
            closeButton = (Button) findViewById(R.id.mediacontroller_close);
            closeButton.setOnClickListener(new View.OnClickListener(){
            	@Override
        		public void onClick(View v) {
            		gaUtil.sendEvent("act_close_video", videoPage);
            		onBackPressed();
            	}
            });
            
            videoContainer = findViewById(R.id.video_layout);
            placeholderView = findViewById(R.id.v_placeholder);
            
            videoView = (UniversalVideoView) findViewById(R.id.videoView);
            mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
            mediaController.setFullscreen(isFullscreen);

            videoView.setMediaController(mediaController);

            adjustVideoSize();
            videoView.setVideoViewCallback(this);
            
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					// The timer starts only once the player is prepared, so no check runs before
					// the stream is ready.
					startTimer();
				}
			});
            
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					LogUtils.debug("MainActivity", "onCompletion ");
                	// Stopping here also resets lastCheckPosition. isCompleted then makes onStart
                	// restart the timer if the user replays.
                	stopTimer();
                	isCompleted = true;
				}
			});
            
            // videoUri is still null here, because onRestoreInstanceState runs after onCreate. So
            // this call only applies the titles, and playback starts from handleVideoResult.
            setupVideo();
        }
    }

    private void loadVideoUrl() {
    	// Nothing sets videoUri before this call, so the fetch runs on every onCreate.
    	if (TextUtils.isEmpty(videoUri)) {
    		String youtubeID = YoutubeUrlParser.getVideoId(youtubeUrl);
            
            VideoInfoRepository repository = VideoInfoRepository.Companion.getInstance();
            	
			// The loading state shows before the ID check. Both failure paths replace it with the
			// error state and a toast.
			mediaController.showLoading();
			
			if (!StringUtils.isEmpty(youtubeID)) {
				// Fetches on the IO scheduler and delivers on the main thread. The disposable is
				// kept in subscriptions, so the clear in onDestroy disposes it if it is still
				// pending.
				subscriptions.add(repository.getVideoInfo(youtubeID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<VideoInfo>() {
				    @Override
				    public void onSuccess(VideoInfo result) {
				    	// A result that arrives while the activity is finishing is dropped.
				    	if (!isFinishing()) {
				    		handleVideoResult(result);
				    	}
				    	
				    }

				    @Override
				    public void onError(Throwable e) {
				    	mediaController.showError();
				    	Toast.makeText(getApplicationContext(), R.string.video_url_failed, Toast.LENGTH_SHORT).show();
				    }
				}));
			} else {
				mediaController.showError();
				Toast.makeText(getApplicationContext(), R.string.video_qrcode_failed, Toast.LENGTH_SHORT).show();
			}
    	}
    }
    
    private void handleVideoResult(VideoInfo result) {
    	// A null result or an empty stream list leaves the player in its error state, and the
    	// activity stays open.
    	if (result == null || result.getStreams() == null || result.getStreams().size() <= 0) {
    		mediaController.showError();
    	} else {
    		// Only the first stream is used, and its URL may be null; the posted block checks for
    		// that.
    		videoUri = result.getStreams().get(0).getUrl();
    		MainApp.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// A null URL shows a toast and closes the activity. Otherwise setupVideo runs
					// only if the view still exists and isInit was false.
					if (videoUri == null) {
						Toast.makeText(VideoPlayerActivity.this, R.string.video_url_failed, Toast.LENGTH_SHORT).show();
		    		    finish();
	        		} else if (videoUri != null && videoView != null && !isInit) {
	        			isInit = true;
	        			setupVideo();
	        		}
				}
			});
    		
    	}
    }
    
    /**
     * Sets the path and starts playback only when a URL is present. The titles are applied either
     * way, which is why initViews can call this before the URL exists.
     */
    private void setupVideo() {
    	if (!TextUtils.isEmpty(videoUri)) {
	    	LogUtils.debug("result.getVideoUri(): " + videoUri);
	    	adjustVideoSize();
	    	videoView.setVideoPath(videoUri);
	    	videoView.start();
    	}
    	
    	mediaController.setTitle(videoTitle);
        mediaController.setMoreTitle(videoMoreTitle);
    }

    @Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = this.getClass();
		
		// The update check runs once per isEvaluationShown reset, only when online and only when
		// this class was also the last one paused. onRestoreInstanceState breaks that match after
		// recreation.
		if (NetworkUtil.isNetworkAvailable(this) && MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
			MainApp.getInstance().isEvaluationShown = true;
			showLoadingDialog(R.string.waiting);
			new UpdateCheckTask(this).execute((Map<String, String>) null);
		}
		
		// Resumes from the stored position unless playback had finished; a finished video just has
		// its controller hidden. A stored 0, for example when onPause found the video not playing,
		// skips the seek entirely.
		if (videoView != null && seekPosition > 0 && !isCompleted) {
			videoView.seekTo(seekPosition);
	        videoView.start();
	        
	        startTimer();
		} else if (isCompleted) {
			hideMediaController();
		}
	}

	@Override
    protected void onPause() {
        super.onPause();
        
        MainApp.getInstance().lastActivityClass = this.getClass();
        LogUtils.debug("MainActivity", "onPause ");
        
        // The position is stored and the timer stopped only when videoView.isPlaying() returns true.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            LogUtils.debug("MainActivity", "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
            
            stopTimer();
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        LogUtils.debug("MainActivity", "onPause UniversalVideoView callback");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
    	dismissLoadingDialog();
    	// videoView is set to null after stopping, so the posted setup block and
    	// checkPlaybackProgress skip their work if they run later.
    	if (videoView != null) {
	    	stopTimer();
	    	videoView.stopPlayback();
	    	videoView = null;
    	}
    	
    	LogUtils.debug("onDestroy", "onDestroy");
    	subscriptions.clear();
    }

    /**
     * Adjust the size of the video
     * so it appears in 16:9 ratio in portrait mode
     */
    private void adjustVideoSize() {
        // Posted so getWidth returns the laid-out width rather than 0 before layout.
        videoContainer.post(new Runnable() {
			@Override
			public void run() {
				int width = videoContainer.getWidth();
				// 405/720 equals 9/16. For example, a 1080-pixel width gives 607.5, which is
				// truncated to 607.
				videoHeight = (int) (width * 405f / 720f);
				ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
	
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = videoHeight;
				videoContainer.setLayoutParams(params);
				videoView.requestFocus();
			}
		});
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.debug("MainActivity", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // Saves the position captured in onPause, not the current position the log line reads.
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
        outState.putBoolean("isInit", isInit);
        outState.putSerializable("urlList", (Serializable) urlList);
        outState.putSerializable("videoTitle", videoTitle);
        outState.putBoolean("isFullscreen", isFullscreen);
        outState.putString("videoMoreTitle", videoMoreTitle);
        outState.putString("youtubeRealUrl", videoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        seekPosition = outState.getInt("SEEK_POSITION_KEY");
        // This instance's videoView has no path yet, so setupVideo must still run after the fetch.
        isInit = false;
        urlList = (List<Object>) outState.getSerializable("urlList");
        videoTitle = outState.getString("videoTitle");
        isFullscreen = outState.getBoolean("isFullscreen");
        videoMoreTitle = outState.getString("videoMoreTitle");
        videoUri = outState.getString("youtubeRealUrl");
        
        // Breaks the lastActivityClass match, so the onResume after recreation does not start the
        // update check.
        MainApp.getInstance().lastActivityClass = MainApp.class;
        LogUtils.debug("MainActivity", "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    public void onScaleChange(boolean fullscreen) {
        isFullscreen = fullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainer.setLayoutParams(layoutParams);
            placeholderView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.videoHeight;
            videoContainer.setLayoutParams(layoutParams);
            placeholderView.setVisibility(View.VISIBLE);
        }
        onFullscreenToggled(!isFullscreen);
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        LogUtils.debug("MainActivity", "onStart UniversalVideoView callback");
        // Only a start after completion, that is a replay, re-arms the ten-second report and
        // restarts the timer. Other starts rely on onPrepared or onResume.
        if (isCompleted) {
        	hasReportedTen = false;
            startTimer();
            isCompleted = false;
        }
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        LogUtils.debug("MainActivity", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        LogUtils.debug("MainActivity", "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }

    private void onFullscreenToggled(boolean fullscreen) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
        }
    }
    
    @Override
	public void onCompleteMoreBtnCallBack() {
    	LogUtils.debug("MainActivity", "onCompleteMoreBtnCallBack callback");
    	gaUtil.sendEvent("act_more", videoPage);
		// With no ad extra, the more button only sends the analytics event.
		if (adData != null) {
			adClick(adData);
		}
	}
    
    /**
     * Measures the distance between the current position and lastCheckPosition in milliseconds.
     * Starting from 0, a position of 10200 gives 10200, which passes 10000. Because the check
     * follows position rather than time watched, a seek of ten seconds in either direction passes
     * it as well.
     */
    private void checkPlaybackProgress() {
    	if (videoView != null && videoView.isPlaying()) {
			int checkProgress = Math.abs(videoView.getCurrentPosition() - lastCheckPosition);
			if (checkProgress >= 10000) {
				lastCheckPosition = videoView.getCurrentPosition();
				reportOverTenSeconds();
				// After the first pass the timer only runs again through onPrepared, onResume or a
				// replay in onStart.
				stopTimer();
			}
    	}
    }
    
    private void reportOverTenSeconds() {
    	if (!hasReportedTen) {
    		hasReportedTen = true;
    		LogUtils.debug("callApi", "callApi");
    		gaUtil.sendEvent("over_ten_s", videoPage);
    	}
    }
    
    /**
     * Clears any queued run before posting, so repeated starts leave a single chain. The first
     * check comes one interval later.
     */
    private void startTimer() {
        isTimerPaused = false;
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacks(timerRunnable);
        timerHandler.postDelayed(timerRunnable, updateInterval);
    }
    
    /**
     * Resetting to 0 means a restarted timer measures from the start of the video again.
     */
    private void stopTimer() {
    	isTimerPaused = true;
		lastCheckPosition = 0;
		timerHandler.removeCallbacksAndMessages(null);
		timerHandler.removeCallbacks(timerRunnable);
    }
    
    public void hideMediaController() {
    	if(mediaController != null) {
    		mediaController.hide();
    	}
    }
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each touch-down toggles the controller. Returning false leaves the event unconsumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(mediaController != null) {
				if(!mediaController.isShowing()) {
					mediaController.show();
				} else {
					mediaController.hide();
				}
			}
		}
		return false;
	}

	@Override
	public void onReplayCallBack() {
		gaUtil.sendEvent("act_replay", videoPage);
	}
	
	private void readAdExtras() {
		// Reads the optional AD extra. Without it, adData stays null and the default URL and empty
		// titles remain.
		Serializable serializableAd = null;
		serializableAd = getIntent().getSerializableExtra("AD") != null ? 
				getIntent().getSerializableExtra("AD") : null;
		adData = (VideoAd.Ad) serializableAd;
		if (adData != null) {
			// Overwrites the static URL, so it applies to this instance and to later ones.
			youtubeUrl = adData.getAd_youtube_url();
			videoTitle = adData.getAd_title();
			videoMoreTitle = adData.getAd_word3();
		}
	}
}
