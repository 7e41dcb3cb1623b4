/*
 * Shows a looping loading animation and runs a CACLoadingBackgroundTask against the URL passed in
 * the intent, reacting through the listener to what that task reports. The listener can show a
 * maintenance layout, store the parsed BulletinModel, hand it to the BulletinCallBack taken from
 * the intent, open a link, or show a reload dialog after a failure. The task runs again on every
 * onResume unless a dialog button with a URL was just pressed. The activity finishes only through
 * finishActivity, which returns the model as its result.
 */
package com.privitra.modules.bulletin;

import com.m104.presentation.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privitra.modules.bulletin.callback.BulletinCallBack;
import com.privitra.modules.bulletin.config.BulletinConfig;
import com.privitra.modules.bulletin.helper.BulletinModelHelper;
import com.privitra.modules.bulletin.models.BulletinModel;
import com.privitra.modules.common.helpers.DialogHelper;
import com.privitra.modules.common.util.AlertDialogUtil;
import com.privitra.modules.utils.Back2FrontManager;

public class CACLoadingBackgroundDemoActivity extends Activity {

	private static final String APP_VERSION = "app_version";

	private BulletinCallBack callBack;
	private Context context;
	/**
	 * Starts as "" so getVersionName and the task get an empty string when the activity has not
	 * read its intent yet; it is still overwritten with null if the "URL" extra is absent.
	 */
	private String url = "";
	private RelativeLayout maintainLayout;
	private ImageView imgLoading;
	private AnimationDrawable loadingAnimation;
	private ImageView maintainImageView;
	private int drawable_2;
	/**
	 * Activity that opens in-app links; null sends links to the system viewer instead.
	 */
	private Class<?> webViewClx;

	/**
	 * Set when a dialog button carried a URL, so the onResume that follows returning from that
	 * link skips one reload.
	 */
	private boolean isClick = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		url = getIntent().getStringExtra("URL");
		// Falls back to the bundled maintenance picture when no drawable id is passed.
		drawable_2 = getIntent().getIntExtra("MAINTAIN_DRAWABLE", R.drawable.ic_maintain_man);
		webViewClx = (Class<?>) getSerializableExtra("WEBVIEW_ACTIVITY", Class.class);
		callBack = getSerializableExtra("CALLBACK", BulletinCallBack.class);
		context = this;
		setContentView(getLayoutResId());


		findView();
		setView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any other resume, including the first one after onCreate, starts a fresh task, so a load
		// runs again after every return to the foreground.
		if(!isClick){
			new CACLoadingBackgroundTask(context, url)
			.addListener(mOnBulletinCallBack)
			.execute();
		}
		isClick = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the reload dialogs registered through DialogHelper so none outlive this activity.
		DialogHelper.newinstance().clear();
		callBack = null;
	}


	protected int getLayoutResId(){
		return R.layout.loading_background_activity;
	}

	public void findView(){
		maintainLayout = (RelativeLayout) findViewById(R.id.maintainLayout);
		imgLoading = (ImageView) findViewById(R.id.imgLoading);
		maintainImageView = (ImageView) findViewById(R.id.maintainImageView);

	}

	protected void setView(){
		imgLoading.setImageResource(R.anim.loading);
		loadingAnimation = (AnimationDrawable) imgLoading.getDrawable();
		// Starting the animation is posted so it runs once the view is attached; calling start
		// directly here can leave the first frame static.
		imgLoading.post(new Runnable() {
			@Override
			public void run() {
				loadingAnimation.start();
			}
		});

		maintainImageView.setImageResource(drawable_2);
	}

	// Version comes from the "app_version" query parameter, else from the last "_" part of the file name
	protected String getVersionName(){
		String version = "";
		String queryVersion = "";
		try{
			queryVersion = Uri.parse(url).getQueryParameter(APP_VERSION);
		}catch (Exception e) {}

		if(TextUtils.isEmpty(queryVersion)){
			try{
				// For a last segment "app_1.2.3.apk" the split gives "1.2.3.apk", and cutting at
				// the last dot gives "1.2.3"; a part with no dot makes substring throw, and the
				// empty version is kept.
				String[] s = Uri.parse(url).getLastPathSegment().split("_");
				String temp = s[s.length-1];
				version = temp.substring(0, temp.lastIndexOf("."));
			}catch (Exception e) {}
		}else{
			version = queryVersion;
		}

		return version;	
	}

	private CACLoadingBackgroundTask.OnBulletinCallBack  mOnBulletinCallBack = new CACLoadingBackgroundTask.OnBulletinCallBack() {

		// Stays null until customBullinParser runs, and both onSuccess and the result intent pass
		// it on as it is.
		private BulletinModel jo_notice;

		@Override
		public void showMaintaining(boolean isMaintenance) {
			if(isMaintenance) maintainLayout.setVisibility(View.VISIBLE);
			else maintainLayout.setVisibility(View.GONE);
		}

		@Override
		public void customBullinParser(BulletinModel jo_notice) {
			this.jo_notice = jo_notice;
			BulletinModelHelper.getInstance().putData(CACLoadingBackgroundDemoActivity.this, jo_notice);
		}

		@Override
		public void afterPublishDoAnotherThing() throws Exception {

			// Passes the static BulletinConfig.tempActivity along, then clears it so the static
			// field holds no activity afterwards.
			if(callBack != null){
				callBack.onSuccess(BulletinConfig.tempActivity, jo_notice);
			}
			BulletinConfig.tempActivity = null;
		}

		@Override
		public void onDialogButtonClick(String btnUrl) {
			// An empty URL leaves the flag false, so the next onResume still reloads.
			if(!TextUtils.isEmpty(btnUrl)){
				isClick = true;
			}
		}


		@Override
		public void finishActivity() {
			Intent intent = new Intent();
			// The caller reads the parsed model from the "BulletinModel" extra of the RESULT_OK
			// intent.
			intent.putExtra("BulletinModel", jo_notice);
			setResult(RESULT_OK, intent);
			finish();
		}

		@Override
		public void openWebView(String url) {
			checkLinkIsNonNull(url);
			checkUrl(url);
		}


		@Override
		public void doPublishFail() {
			// Dialogs are built on the UI thread because the task may report from a worker thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Any earlier dialog stored under this class name is removed first, so
					// repeated failures do not stack dialogs.
					DialogHelper.newinstance().clear(context.getClass().getName());
					Dialog alertDialog = AlertDialogUtil.showCommonUiDialog(context, new AlertDialogUtil.ConfirmCallback() {
						@Override
						public void pressOk() {
							// The only button retries with the same URL and listener; the dialog
							// cannot be cancelled, so retrying is the only way out.
							new CACLoadingBackgroundTask(context, url)
							.addListener(mOnBulletinCallBack)
							.execute();
						}
						@Override
						public void pressNeutralButton() {
						}
						@Override
						public void pressCancel() {

						}
						@Override
						public boolean isHtmlTypeMessage() {
							return false;
						}

						@Override
						public String getTitle() {
							return "";
						}

						@Override
						public String getNetrulButtonText() {
							return null;
						}

						@Override
						public boolean isCancelable() {
							return false;
						}

						@Override
						public String getMessage() {
							return getString(R.string.MsgAlertError);
						}

						@Override
						public String getConfirmButtonText() {
							return getString(R.string.MsgAlertReload);
						}

						@Override
						public boolean hasOkButton() {
							return true;
						}

						@Override
						public boolean hasNeutralButton() {
							return false;
						}

						@Override
						public boolean hasCancelButton() {
							return false;
						}

						@Override
						public String getCancelButtonText() {
							return "";
						}
					});
					// Registered under the class name so the next failure or onDestroy can dismiss
					// it.
					DialogHelper.newinstance().add(context.getClass().getName(), alertDialog);
				}
			});
		}

		@Override
		public void doPublishNotOpen() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DialogHelper.newinstance().clear(context.getClass().getName());
					Dialog alertDialog = AlertDialogUtil.showCommonUiDialog(context, new AlertDialogUtil.ConfirmCallback() {
						@Override
						public void pressOk() {
							new CACLoadingBackgroundTask(context, url)
							.addListener(mOnBulletinCallBack)
							.execute();
						}
						@Override
						public void pressNeutralButton() {
						}

						@Override
						public void pressCancel() {
						}
						@Override
						public boolean isHtmlTypeMessage() {
							return false;
						}

						@Override
						public String getTitle() {
							return "";
						}

						@Override
						public String getNetrulButtonText() {
							return null;
						}

						@Override
						public boolean isCancelable() {
							return false;
						}

						@Override
						public String getMessage() {
							// Inserts the version from getVersionName, which is "" when neither
							// the query parameter nor the file name yields one.
							return getString(R.string.MsgAlertBulletinError, getVersionName());
						}

						@Override
						public String getConfirmButtonText() {
							return getString(R.string.MsgAlertReload);
						}

						@Override
						public boolean hasOkButton() {
							return true;
						}

						@Override
						public boolean hasNeutralButton() {
							return false;
						}

						@Override
						public boolean hasCancelButton() {
							return false;
						}

						@Override
						public String getCancelButtonText() {
							return "";
						}
					});
					DialogHelper.newinstance().add(context.getClass().getName(), alertDialog);
				}
			});
		}
	};
	
	private void checkLinkIsNonNull(String link){
		if(!TextUtils.isEmpty(link)) Back2FrontManager.with(getApplication()).skipBack2FrontOnce();
	}

	/**
	 * Empty on purpose, so Back does not leave while loading and only finishActivity closes the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
	}

	@SuppressWarnings("unchecked")
	private <T> T getSerializableExtra(String name, Class<T> clazz){
		// The cast is unchecked; clazz only fixes T, so a value of another type fails only where
		// the caller uses it. The result is null when the extra is missing.
		T extra = null;
		if (getIntent().getSerializableExtra(name) != null)
			extra = (T) getIntent().getSerializableExtra(name);
		return extra;
	}

	private void checkUrl(String url){
		// Any URL containing "play.google.com" always goes to the system viewer, even when
		// webViewClx is set.
		if(url.indexOf("play.google.com")!=-1){
			try{
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		if(!TextUtils.isEmpty(url)){
			// The link is passed to webViewClx as the "url" extra.
			if(webViewClx!=null){
				Intent intent = new Intent(this, webViewClx);
				intent.putExtra("url", url);

				startActivity(intent);
			}else{
				try{
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
