package com.m104.newresume;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ObjectMessage;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.imageeditor.TouchImageView;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;

/**
 * Lets the user position and crop a head picture, then uploads it.
 */
@SuppressLint({"CutPasteId", "InflateParams"})
public class PictureEditActivity extends BaseActivity {
	private Context context;
	private RelativeLayout container;
	private TouchImageView picView;
	private ImageView backButton;
	private ImageView confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get instance from this class.
		context = this;
		setContentView(R.layout.activity_picture_edit);
		
		container = (RelativeLayout) findViewById(R.id.picture_edit_container);
		
		// Create the TouchImageView to draw picture.
		picView = new TouchImageView(context);
		picView.setDrawingCacheEnabled(true);
		picView.setBackgroundColor(getResources().getColor(R.color.black));
		picView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Set listener for back button, and back to previous activity.
		backButton = (ImageView) findViewById(R.id.picture_edit_back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Set listener for confirm button, drawing cache bitmap and convert it to base64 string,
		// then encapsulates user data into request parameter map, and call uploadPhoto to upload picture.
		confirmButton = (ImageView) findViewById(R.id.picture_edit_confirm_button);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Create bitmap from drawing cache and convert it to base64 string, which is a data format for transfer image to json string.
				((Activity) context).getWindowManager().getDefaultDisplay();
				Bitmap bitmap;
				ByteArrayOutputStream baos = null;
				
				// Crop area of 275 x 350 dp, centred in picView.
				int width = MainApp.getInstance().dpToPx(275.0F);
				int height = MainApp.getInstance().dpToPx(350.0F);
				width = Math.min(width, picView.getWidth());
				height = Math.min(height, picView.getHeight());
				// The crop box is centred in the view, for example a 1080x1600 px view at 3x
				// density gives a crop of 825x1050 px, so x = 540 - 412 = 128 and y = 800 - 525 =
				// 275. A view smaller than the crop limits the crop to the view size, because
				// createBitmap needs the box to lie inside the cache.
				int x = (picView.getWidth() / 2) - (width / 2);
				int y = (picView.getHeight() / 2) - (height / 2);
				
				// Caching is turned off after each capture below, so it is turned back on here. A
				// second tap on confirm relies on this to get a fresh cache.
				picView.setDrawingCacheEnabled(true);
				picView.buildDrawingCache(true);

				// The cache can be null when it cannot be built. In that case the user only sees
				// an alert and nothing is uploaded.
				if (picView.getDrawingCache() != null) {
					// Create the picture bitmap decode from picView drawing cache.
					bitmap = Bitmap.createBitmap(picView.getDrawingCache(), x, y, width,height);
					
					// Disable drawing cache for performance enhancement.
					picView.setDrawingCacheEnabled(false);
					
					// Convert bitmap to base64 string.
					String imgBase64 = "";
					
					try {
						baos = new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						// NO_PADDING leaves out the trailing '=' characters of the base64 text. If
						// compressing or encoding throws, imgBase64 stays empty and that empty
						// value is still uploaded.
						imgBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_PADDING);
					} catch (Exception ex) {
						ex.printStackTrace();
					} finally {
						try {
							if (baos != null)
								baos.close();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					// Get user login info and generate login parameter.
					Map<String, String> loginParams = RequestParams.getInstance()
							.getLoginParams();
					
					// Put the version number and the picture into the post parameters.
					Map<String, String> postParams = new HashMap<String, String>();
					// A missing "versionNo" extra becomes the text "null" through this
					// concatenation, not an empty value.
					postParams.put("version_no",
							getIntent().getStringExtra("versionNo") + "");
					postParams.put("pic_base64", imgBase64);

					uploadPhoto(loginParams, postParams);
					gaUtil.trackEvent("act_headshot_ save", "cv_headshottake");
				} else {
					showAlertDialog(R.string.app_name, R.string.picture_edit_bitmap_not_found, R.string.confirm, null, -1, null);
				}
			}
		});

		// Add picView to container.
		container.addView(picView);

		// Without a default bitmap the view shows only its black background, and that background
		// is what gets cropped.
		if (MainApp.getInstance().defaultBitmap != null) {
			picView.setImageBitmap(MainApp.getInstance().defaultBitmap);
		}

		// Set the picView's maximum scale.
		picView.setMaxZoom(4f);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This is recorded so that onResume can tell when the activity is resumed without another
		// activity having paused in between.
		MainApp.getInstance().lastActivityClass = PictureEditActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = PictureEditActivity.class;

		// Run the update check once when coming back to this same activity.
		if (NetworkUtil.isNetworkAvailable(this)
				&& MainApp.getInstance().lastActivityClass == MainApp
						.getInstance().currentActivityClass
				&& !MainApp.getInstance().isEvaluationShown) {
			MainApp.getInstance().isEvaluationShown = true;

			// Show loading dialog, then run the update check.
			showLoadingDialog(R.string.loading_updating);
			new UpdateCheckTask(this).execute((Map<String, String>) null);
		}
		this.gaUtil.trackScreen("cv_headshottake");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissed here so a loading dialog left open by an upload or update check does not
		// outlive the activity.
		dismissLoadingDialog();
	}
	
	/**
	 * Uploads the head picture and shows the result message when the server returns one.
	 * 
	 * @param loginParams
	 *            The user login parameters.
	 * @param params
	 *            The upload request parameters.
	 */
	private void uploadPhoto(Map<String, String> loginParams, Map<String, String> params) {
		// Show the loading dialog.
		showLoadingDialog(R.string.loading_updating);
		UserService service = RetrofitManager
				.getInstance(ApiConfig.baseUrl + ApiConfig.apiPath)
				.createService(UserService.class);
		ErrorAwareCallBack<BaseResult<ObjectMessage>> callBack = new ErrorAwareCallBack<BaseResult<ObjectMessage>>(this) {

			@Override
			public void onSuccess(BaseResult<ObjectMessage> data) {
				// A result without an object shows no message and leaves the page open.
				if (data != null && data.getOBJECT() != null) {
					showUploadResult(data.getOBJECT());
				}
			}

			@Override
			public void onFail(BaseResult<ObjectMessage> data) {
			}

			@Override
			public void onRetry() {
				// A retry sends the same login and upload parameters again and shows the loading
				// dialog again.
				uploadPhoto(loginParams, params);

			}
		};
		service.requestHeadPicUplaod(RequestEncoder.encode(loginParams), RequestEncoder.encode(params))
				.enqueue(callBack.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
					
					@Override
					public void actionProgressOperator(boolean showLoadingView) {
						
						// The loading dialog is hidden only when the listener reports false.
						if(!showLoadingView){
							
							hideLoadingDialog();
						}
					}
				}));

		
	}
	
	/**
	 * Create an alert show the upload result into parameter message.
	 * 
	 * @param message
	 *            The upload result original message.
	 */
	private void showUploadResult(ObjectMessage message) {
		// Show dialog to alert user the upload result.
		showAlertDialog("", message.getMsg(), R.string.confirm,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Return to previous page, set return result code to success.
						Intent intent = new Intent();
						intent.putExtra("success", true);
						
						setResult(RESULT_OK, intent);
						// Clean the drawable for save memory.
						MainApp.getInstance().personalDrawable = null;
						finish();
					}
				}, -1, null);
	}
}
