/*
 * Lets the user zoom and pan MainApp's myBitmap in a TouchImageView, then crops the centre of the
 * view and uploads it as a resume picture. The done button captures the view's drawing cache, cuts
 * a centred area of at most 275x350 dp, encodes it as JPEG then Base64, and hands the request map
 * to DoBackgroundTask. The task calls UserProxy.uploadResumePic and shows the server message. On
 * server success, confirming that message returns RESULT_OK with a success extra.
 */
package com.m104;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.e104.ActionResult;
import com.e104.UserProxy;
import com.m104.imageeditor.TouchImageView;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class PictureEditActivity extends BaseActivity {

	private Context context;
	private ImageView imgBack, imgDone;
	private RelativeLayout rlImage;
	private TouchImageView touchImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.setContentView(R.layout.picture_edit_activity);

		rlImage = (RelativeLayout) findViewById(R.id.rlImage);
		// The view is built in code and added to rlImage below. Its drawing cache is what the done
		// button crops, so what gets captured is the image as currently zoomed and panned.
		touchImage = new TouchImageView(context);
		touchImage.setDrawingCacheEnabled(true);
		touchImage.setBackgroundColor(getResources().getColor(R.color.black));
		touchImage.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// back
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		// done
		imgDone = (ImageView) findViewById(R.id.imgDone);
		imgDone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				((Activity) context).getWindowManager().getDefaultDisplay();

				// crop a 275x350 dp area from the center of the image view
				int mWidth = MainApp.getInstance().dpToPix(275);
				int mHeight = MainApp.getInstance().dpToPix(350);
				// Clamping keeps the crop rectangle inside the view, so createBitmap gets a region
				// that fits the cached bitmap.
				mWidth = Math.min(mWidth, touchImage.getWidth());
				mHeight = Math.min(mHeight, touchImage.getHeight());
				// For example, a 1080x1920 px view with 275x350 dp equal to 825x1050 px gives an
				// origin of (128, 435). If the view is smaller than the crop, the crop is limited
				// to the view size.
				int xPoint = touchImage.getWidth() / 2 - mWidth / 2;
				int yPoint = touchImage.getHeight() / 2 - mHeight / 2;
				// Rebuilds the cache from the current view. Turning the cache off after the
				// capture means the next tap rebuilds it rather than reusing an old frame.
				touchImage.setDrawingCacheEnabled(true);
				touchImage.buildDrawingCache(true);
				Bitmap capture = null;

				// If no cache could be built, an alert is shown and nothing is uploaded.
				if (touchImage.getDrawingCache() != null) {
					capture = Bitmap.createBitmap(touchImage.getDrawingCache(),
							xPoint, yPoint, mWidth, mHeight);
					touchImage.setDrawingCacheEnabled(false);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Quality 100 is the maximum JPEG quality. Flag 0 is Base64.DEFAULT, which
					// wraps lines in the encoded string. The string goes out as pic_base64,
					// together with the versionNo extra from the launching intent.
					capture.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					String encodedImage = Base64.encodeToString(
							baos.toByteArray(), 0);

					query.put("taskName", "submit");
					query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
					query.put(MainApp.getInstance().query_device_id,
							MainApp.getInstance().device_id_hash);
					query.put("device_id",
							MainApp.getInstance().device_id_hash);
					query.put("device_type", "1");
					query.put("app_version", MainApp.getInstance().versionName);
					query.put("version_no",
							getIntent().getStringExtra("versionNo"));
					query.put("pic_base64", encodedImage);

					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
					
					//GA
					gaUtil.trackEvent("act_headshot_ save","cv_headshottake");
				} else {
					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertPictureError, R.string.MsgAlertOk,
							null, -1, null);
				}
			}
		});

		rlImage.addView(touchImage);

		// The image comes from MainApp's shared bitmap, and zoom is capped at four times.
		touchImage.setImageBitmap(MainApp.getInstance().myBitmap);
		touchImage.setMaxZoom(4f);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().pause_activity_class = PictureEditActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = PictureEditActivity.class;
		// check if network
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (MainApp.getInstance().pause_activity_class == MainApp
					.getInstance().resume_activity_class) {
				if (MainApp.getInstance().isChecking == false) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					new SyncBackgroundTask(this).execute(new Map[]{null});
				}
			}
		}
		// GA
		gaUtil.trackPage("cv_headshottake");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}

	private class DoBackgroundTask extends
			AsyncTask<Map<String, String>, String, Boolean> {
		private ActionResult actionResult;
		/**
		 * Holds a snapshot of the request so that onPostExecute reads the taskName as it was when
		 * the task ran.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			Boolean isTaskSuccess = true;
			// The argument must be a HashMap, because it is cast before the try block. Cloning
			// isolates the task from later writes to the activity's query.
			mQuery = (HashMap<String, String>) ((HashMap<String, String>) query[0])
					.clone();
			try {
				// actionResult is set only for a submit, and any exception from the upload turns
				// into false.
				if (mQuery.get("taskName").equals("submit")) {
					actionResult = UserProxy.getInstance().uploadResumePic(
							mQuery);
				}
			} catch (Exception e) {
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if (mQuery.get("taskName").equals("submit")) {
				if (isTaskSuccess) {
					// There are two levels of failure: an exception leads to the reload dialog
					// below, and a server reply that is not a success shows its message while the
					// user stays on the screen.
					if (actionResult.isSuccess()) {
						showAlertDialog("", actionResult.getMSG(),
								R.string.MsgAlertOk,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// Returns RESULT_OK with success set to true and clears
										// MainApp.userImg before finishing, but only once the user
										// confirms the server message.
										Intent intent = new Intent();
										intent.putExtra("success", true);
										setResult(Activity.RESULT_OK, intent);
										MainApp.getInstance().userImg = null;
										finish();
									}
								}, -1, null);
					} else {
						showAlertDialog(R.string.MsgAlertDefaultTitle,
								actionResult.getMSG(), R.string.MsgAlertOk,
								null, -1, null);
					}
				} else {
					// Reload re-executes the activity's query map, which still holds the same
					// encoded picture and parameters.
					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}
			// Hides the loading dialog for every outcome, including a taskName that is not submit.
			hideLoadingDialog();
		}
	}
}
