/*
 * Runs a screen for editing two letter texts and a list of attachments tied to the version number
 * passed in the launching Intent. It loads the current data from the server, shows a marker for
 * each text that is filled in, and opens a separate editor per language. Attachments come from a
 * camera capture or a file chooser; the choice is resolved to a local file under the ResumeApp
 * folder on external storage, checked for extension and size, then handed to an upload screen
 * whose OK result reloads the data. Background work posts a result code to messageHandler, which
 * hides the loading dialog and either starts the upload check or shows an error. The fields
 * fileName, fileSize, filePath and cameraUri carry state between the picker, the background task
 * and the handler, and any OK result sets resultChanged so that leaving reports RESULT_OK.
 */
package com.m104.newresume;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.AutoAttachment;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.Attachment;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileProviderHelper;
import unnamed.ErrorAwareCallBack;
import unnamed.WebViewHolder;
import unnamed.UriPathResolver;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import unnamed.LogUtils;
import unnamed.ApiConfig;
import unnamed.RequestEncoder;

public class EditAutoActivity extends BaseActivity {

	/**
	 * Requested with permission code 200 when the user chooses to pick a file; only storage access
	 * is needed for that path.
	 */
	private final static String[] storagePermissions = new String[] {
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Requested with permission code 300 for the camera path, which writes the photo to external
	 * storage and so needs both entries.
	 */
	private final static String[] cameraPermissions = new String[] {
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.CAMERA
	};

	private TextView titleText;
	private TextView backText;
	private Button saveButton;
    private ScrollView contentScroll;
    private ImageView networkErrorIcon;

    private RelativeLayout sectionLayout;
    private LinearLayout attachmentContainer;
    private RelativeLayout noteLayout;
    private RelativeLayout layoutFieldOne;
    private RelativeLayout twContentLayout;
    private TextView twStatusText;
    private RelativeLayout engContentLayout;
    private TextView engStatusText;
    private TextView layoutHint;
    private RelativeLayout addAttachmentLayout;
    private ImageView addAttachmentIcon;
    private TextView addAttachmentText;

    private List<Attachment> attachments;
	private AttachmentAdapter attachmentAdapter;

    private String twContent;
    private String engContent;
    private AutoAttachment autoAttachment;

	private AlertDialog chooserDialog;

    private String versionNo;

    /**
     * Set by any RESULT_OK in onActivityResult; the back text and onBackPressed then return
     * RESULT_OK so the caller knows something changed.
     */
    private boolean resultChanged = false;
    /**
     * True while a camera or chooser activity has been launched, so the onResume that follows that
     * return skips the update check; onResume resets it at its end.
     */
    private boolean launchingExternal = false;

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes; the content path needs a size strictly below this,
     * while checkAndUpload accepts a size equal to it.
     */
    private long maxFileSize = 1024l * 1024l * 10l;
    private String fileName = "";
    /**
     * Stays null until queryFileInfo runs, then holds the provider's size column as text, or
     * "Unknown" when that column is null.
     */
    private String fileSize = null;
    private String filePath = "";
    /**
     * Output target for the camera intent; it is saved in onSaveInstanceState so it is restored if
     * the activity is recreated while the camera is open.
     */
    private Uri cameraUri;

    /**
     * 0 before any choice, 1 for camera and 2 for file; onRequestPermissionsResult reads it to
     * resume the action the user picked before the permission prompt.
     */
    private int pickerType = 0;

    // arg1: 0 copied content, 1 local file, 2 file too large, 3 extension not allowed
    private Handler messageHandler = new Handler() {

    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		// Runs before the switch, so the loading dialog is hidden for all four result codes.
    		hideLoadingDialog();

    		switch (msg.arg1) {
    		case 0:
    			if (filePath != null) {
    				LogUtils.error("TYPE_CONTENT", filePath);
    				// Content copies go to upload with mustDelete true; the file-scheme case below
    				// passes false.
    				checkAndUpload(true);
    			}
    			else {
    				Toast.makeText(EditAutoActivity.this, "檔案無法取得", Toast.LENGTH_SHORT).show();
    			}
    			break;

    		case 1:
    			if (filePath != null) {
    				LogUtils.error("TYPE_FILE", filePath);
					checkAndUpload(false);
    			}
    			else {
    				Toast.makeText(EditAutoActivity.this, "檔案無法取得", Toast.LENGTH_SHORT).show();
    			}
    			break;

    		case 2:
    			showAlertDialog("", getString(R.string.file_size_exceed_max), R.string.alert_ok, null, -1, null);
    			break;

    		case 3:
    			showAlertDialog("", getString(R.string.not_allowed_extension), R.string.alert_ok, null, -1, null);
    			break;
    		}
    	}
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_auto);

		Intent intent = getIntent();
		// Sent with every load, delete and editor launch to select which record is edited.
		versionNo = intent.getStringExtra("versionNo");

		titleText = (TextView)findViewById(R.id.text_title);
		// The screen title is a fixed prefix followed by the caller's "title" extra.
		titleText.setText(String.format("%s%s", "編輯", intent.getStringExtra("title")));

		saveButton = (Button)findViewById(R.id.button_edit);
		backText = (TextView)findViewById(R.id.text_back);
		backText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (resultChanged) {
					setResult(RESULT_OK);
				}
				finish();
			}
		});

		// Pressing the back text changes the save button's background; returning false lets the
		// click listener still run.
		backText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
	    		if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    			saveButton.setBackgroundResource(R.drawable.back_button_on);
	    		}
	    		else if (event.getAction() == MotionEvent.ACTION_UP) {
	    			saveButton.setBackgroundResource(R.drawable.back_button);
	    		}

	    		return false;
			}
		});

		networkErrorIcon = (ImageView)findViewById(R.id.img_network_error);

		contentScroll = (ScrollView)findViewById(R.id.scroll_content);
        // Kept invisible until showAutoInfo has data to display.
        contentScroll.setVisibility(View.INVISIBLE);

        sectionLayout = (RelativeLayout)findViewById(R.id.layout_section);
        attachmentContainer = (LinearLayout)findViewById(R.id.layout_attachment_container);
        noteLayout = (RelativeLayout)findViewById(R.id.layout_note);
        layoutFieldOne = (RelativeLayout)findViewById(R.id.layout_field_1);
        twContentLayout = (RelativeLayout)findViewById(R.id.layout_auto_content_tw);
        twStatusText = (TextView)findViewById(R.id.text_tw_status);
        engContentLayout = (RelativeLayout)findViewById(R.id.layout_auto_content_eng);
        engStatusText = (TextView)findViewById(R.id.text_eng_status);
        layoutHint = (TextView)findViewById(R.id.text_security_hint);
        addAttachmentLayout = (RelativeLayout)findViewById(R.id.layout_add_attachment);
        addAttachmentIcon = (ImageView)findViewById(R.id.img_add_attachment);
        addAttachmentText = (TextView)findViewById(R.id.text_add_attachment);

        attachmentAdapter = new AttachmentAdapter();
        attachments = new ArrayList<Attachment>();

        // Request code 100 marks the TW editor and 200 the ENG editor; onActivityResult uses these
        // codes to decide which text and status label to update.
        twContentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(EditAutoActivity.this, EditAutoContentActivity.class);
				intent.putExtra("versionNo", versionNo);
				intent.putExtra("autoType", "1");
				intent.putExtra("autoContent", twContent);
				startActivityForResult(intent, 100);
			}
		});

        engContentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(EditAutoActivity.this, EditAutoContentActivity.class);
				intent.putExtra("versionNo", versionNo);
				intent.putExtra("autoType", "2");
				intent.putExtra("autoContent", engContent);
				startActivityForResult(intent, 200);
			}
		});

        loadAutoData();
	}

    private void loadAutoData() {
        // Rebuilds the shared query from the login parameters each time, so a reload after upload
        // (request 600) uses fresh values.
        query = RequestParams.getInstance().getLoginParams();
        query.put("version_no", versionNo);
        loadAutoInfo(query);
    }

    @Override
    public void onBackPressed() {
    	if (resultChanged) {
    		setResult(RESULT_OK);
    	}
    	finish();
    }

	@Override
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().lastActivityClass = EditAutoActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditAutoActivity.class;

    	if (!MainApp.getInstance().isLoggedIn()) {
    		finish();
    	}
    	else {
	        if (NetworkUtil.isNetworkAvailable(EditAutoActivity.this)) {
	        	// Both fields are the same class only when the last pause was this screen, which
	        	// means the screen is coming back to the foreground rather than opening for the
	        	// first time.
	        	if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
	        		// The update check runs at most once per app session, guarded by
	        		// isEvaluationShown, and never when returning from the camera or chooser.
	        		if (!launchingExternal && !MainApp.getInstance().isEvaluationShown) {
        				MainApp.getInstance().isEvaluationShown = true;
        				showLoadingDialog(R.string.loading_default);
        				new UpdateCheckTask(EditAutoActivity.this).execute((Map<String, String>)null);
	        		}
	        	}
	            networkErrorIcon.setVisibility(View.GONE);
	        }
	        else {
	            networkErrorIcon.setVisibility(View.VISIBLE);
	        }
	        WebViewHolder.loadHomePage();

	        gaUtil.trackScreen("resume_autobiography");
	        // Cleared after the check above so that later resumes are treated as normal returns.
	        launchingExternal = false;
    	}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only OK results are handled; a cancelled camera, chooser or editor leaves every field
		// and resultChanged as they were.
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				twContent = data.getStringExtra("autoContent");
				// A null extra counts as filled in, because "".equals(null) is false; only an
				// empty string clears the marker.
				if (!"".equals(twContent)) {
					twStatusText.setText("(已填寫)");
				}
				else {
					twStatusText.setText("");
				}
			} else if (requestCode == 200) {
				engContent = data.getStringExtra("autoContent");
				if (!"".equals(engContent)) {
					engStatusText.setText("(已填寫)");
				}
				else {
					engStatusText.setText("");
				}
			} else if (requestCode == 300) {
				dismissPickerDialog();
				showLoadingDialog(R.string.loading_default);
				handlePickerResult(data);
			} else if (requestCode == 500) {
				dismissPickerDialog();
				showLoadingDialog(R.string.loading_default);

				 if (data != null) {
					 Uri uri = data.getData();
					 LogUtils.info("EditAutoActivity", "Uri: " + uri.toString());
					 loadSelectedFile(uri);
				 }
			} else if (requestCode == 600) {
				// An upload finished with OK, so the attachment list is fetched again from the
				// server.
				loadAutoData();
			}
			resultChanged = true;
		}
    }

    /**
     * Dispatches on the URI scheme, ignoring case; a URI with any other scheme is ignored and no
     * handler message is posted.
     */
    public void loadSelectedFile(Uri fileUri) {
    	if ("content".equalsIgnoreCase(fileUri.getScheme())) {
    		loadContentUri(fileUri);
    	} else if ("file".equalsIgnoreCase(fileUri.getScheme())){
    		loadFileUri(fileUri);
    	}
	}

	private void loadContentUri(Uri uri) {
    	// The provider query and the byte copy run off the main thread; results come back only
    	// through messageHandler, and onPostExecute gets null.
    	new AsyncTask<Uri, Integer, Bitmap>() {

    		@Override
    		protected Bitmap doInBackground(Uri... params) {
    			queryFileInfo(params[0]);
    			if (!TextUtils.isEmpty(fileName)) {
    				// Takes the text after the last dot, e.g. "cv.PDF" gives "PDF", which
    				// isAllowedExtension accepts because it ignores case; with no dot, lastIndexOf
    				// is -1 and the whole name is used.
    				String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
    				if (isAllowedExtension(extension)) {
    					// An unknown size is rejected the same way as an oversized file, because
    					// the size cannot be checked before copying; e.g. "20971520" bytes fails
    					// and posts code 2.
    					if (!"Unknown".equals(fileSize) && Long.valueOf(fileSize) < maxFileSize) {
        				    // May be null if the copy fails; the handler's case 0 then shows a
        				    // toast instead of uploading.
        				    filePath = copyContentToCache(params[0]);
           					Message msg = new Message();
           					msg.arg1 = 0;
           					messageHandler.sendMessage(msg);
		    			}
		    			else {
		    				Message msg = new Message();
		    				msg.arg1 = 2;
		    				messageHandler.sendMessage(msg);
		    			}
    				}
    				else {
	    				Message msg = new Message();
	    				msg.arg1 = 3;
	    				messageHandler.sendMessage(msg);
    				}
    			}
    			return null;
    		}

    		protected void onBitmapReady(Bitmap bm) {
    		}

    		@Override
    		protected void onPostExecute(Bitmap bm) {
    			onBitmapReady(bm);
    		}
    	}.execute(uri);
    }

    private void loadFileUri(Uri uri) {
    	// Resolves a file path, e.g. "/sdcard/Download/a.pdf", whose last segment "a.pdf" becomes
    	// the name of the copy in ResumeApp.
    	filePath = UriPathResolver.getPath(this, uri);
    	ensureDirectory(Environment.getExternalStorageDirectory() + File.separator + "ResumeApp");
		String filename = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
		String targetPath = Environment.getExternalStorageDirectory() + File.separator + "ResumeApp" + File.separator + filename;
		File targetFile = new File(targetPath);
		// If a file with that name already exists in ResumeApp, nothing is copied and filePath
		// keeps the resolved source path rather than the ResumeApp path.
		if (!targetFile.exists()) {
			try {
				copyFile(new File(filePath), new File(targetPath));
				filePath = targetPath;
			} catch (IOException e) {
				// After a failed copy filePath still points at the source file, and message 1 is
				// still posted.
				e.printStackTrace();
			}
		}
	    Message msg = new Message();
	    msg.arg1 = 1;
	    messageHandler.sendMessage(msg);
    }

    /**
     * Copies in 1 KB chunks; the nested finally blocks close the output and then the input even if
     * a read or write throws.
     */
    private void copyFile(File from, File to) throws IOException {
		byte[] buf = new byte[1024];
	    InputStream in = new FileInputStream(from);
	    try {
	    	OutputStream out = new FileOutputStream(to);
	    	try {
	    		int len;
	    		while ((len = in.read(buf)) > 0) {
	    			out.write(buf, 0, len);
	    		}
	    	} finally {
	    		out.close();
	    	}
	    } finally {
	    	in.close();
	    }
    }

    private void loadAutoInfo(final Map<String, String> query) {
        showLoadingDialog(R.string.loading_default);
        // The request body is the encoded query; onRetry, offered by the error-aware callback,
        // re-sends the same map.
        RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path)
        .createService(UserService.class)
        .requestAutoInfo(RequestEncoder.encode(query))
        .enqueue(new ErrorAwareCallBack<BaseResult<AutoAttachment>>(context) {

        	@Override
        	public void onSuccess(BaseResult<AutoAttachment> arg0) {
        		// A null result or a null OBJECT leaves the screen unchanged and the scroll view
        		// stays hidden.
        		if (arg0 != null) {
        			if (arg0.getOBJECT() != null) {
        				showAutoInfo(arg0.getOBJECT());
        			}
        		}
        	}

        	@Override
        	public void onFail(BaseResult<AutoAttachment> response) {
        	}

            @Override
            public void onRetry() {
                loadAutoInfo(query);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isDisplayProgress) {
                // The loading dialog is hidden only when the callback signals that progress
                // display has ended.
                if (!isDisplayProgress) {
                    hideLoadingDialog();
                }
            }
        }));
    }

    private void showAutoInfo(AutoAttachment result) {
    	autoAttachment = result;
    	// The list is replaced, not merged, so a reload after upload shows exactly the server's
    	// attachments.
    	attachments.clear();
    	if (autoAttachment != null && autoAttachment.getATTACHMENT() != null) {
    		for (int i = 0; i < autoAttachment.getATTACHMENT().length; i++) {
    			attachments.add(autoAttachment.getATTACHMENT()[i]);
    		}
    	}
    	refreshAttachmentList();

    	if (autoAttachment.getLETTER() != null) {
    		twContent = autoAttachment.getLETTER().getTW_DESC();
    		engContent = autoAttachment.getLETTER().getENG_DESC();
    	}
    	// Texts are normalised to "" so the length checks below and the editor extras never see
    	// null.
    	twContent = twContent != null ? twContent : "";
    	engContent = engContent != null ? engContent : "";

    	twStatusText.setText(twContent.length() > 0 ? "(已填寫)" : "");
    	engStatusText.setText(engContent.length() > 0 ? "(已填寫)" : "");

        sectionLayout.setVisibility(View.VISIBLE);
        attachmentContainer.setVisibility(View.VISIBLE);
    	layoutFieldOne.setVisibility(View.VISIBLE);
        twContentLayout.setVisibility(View.VISIBLE);
        engContentLayout.setVisibility(View.VISIBLE);
        layoutHint.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.VISIBLE);
	}

    /**
     * query1 carries the login parameters and version number; query2 maps DEL_ATTACHMENT to the
     * attachment's IDX.
     */
    private void deleteAttachment(final Map<String, String> query1, final Map<String, String> query2) {
        showLoadingDialog(R.string.loading_default);
        RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path)
        .createService(UserService.class)
        .requestDelAttachment(RequestEncoder.encode(query1), RequestEncoder.encode(query2))
        .enqueue(new ErrorAwareCallBack<ResumeMessage>(context) {

        	@Override
        	public void onSuccess(ResumeMessage arg0) {
        		if (arg0 != null) {
        			// The returned message is passed to MainApp.updateSwitchStatus; the attachment
        			// itself was already removed locally by the caller.
        			updateResumeMessage(arg0);
        		}
        	}

        	@Override
        	public void onFail(ResumeMessage arg0) {
        	}

            @Override
            public void onRetry() {
                deleteAttachment(query1, query2);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isDisplayProgress) {
                if (!isDisplayProgress) {
                    hideLoadingDialog();
                }
            }
        }));
	}

	private void updateResumeMessage(ResumeMessage msg) {
		MainApp.getInstance().updateSwitchStatus(msg);
	}

    private void refreshAttachmentList() {
	    // The adapter only builds row views; they are added by hand to a LinearLayout, so every
	    // view is rebuilt on each refresh.
	    attachmentContainer.removeAllViews();

	    // The add row appears only while fewer than three attachments are listed, so the user
	    // cannot start a fourth from here.
	    if (attachmentAdapter.getCount() < 3) {
	    	addAttachmentLayout.setVisibility(View.VISIBLE);
		    addAttachmentText.setText(getString(R.string.edit_add_attachment));
		    addAttachmentLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showPickerDialog();
					gaUtil.trackEvent("act_upload_files", "resume_autobiography");
				}
			});
	    }
	    else {
	    	addAttachmentLayout.setVisibility(View.GONE);
	    }

	    for (int ii=0; ii < attachmentAdapter.getCount(); ii++) {
		    attachmentContainer.addView(attachmentAdapter.getView(ii, null, null));
	    }
    }

    private void showPickerDialog() {
		String[] strArray = { "拍攝照片", "選擇檔案" };

		@SuppressLint("InflateParams")
		View titleView = LayoutInflater.from(this).inflate(R.layout.title_import, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCustomTitle(titleView);
		// No item starts checked (-1); tapping an item acts at once, and the dialog is closed
		// later in onActivityResult, or stays open if the launched activity returns no OK result.
		builder.setSingleChoiceItems(strArray, -1, new DialogInterface.OnClickListener() {

			@Override
			@TargetApi(Build.VERSION_CODES.M)
			public void onClick(DialogInterface dialog, int which) {
				launchingExternal = true;
				switch (which) {
					case 0:
						pickerType = 1;
						// Camera use asks for both permissions under code 300 if either is
						// missing; otherwise the camera opens at once.
						if (!MainApp.getInstance().hasStoragePermission() || !MainApp.getInstance().hasCameraPermission()) {
							requestPermissions(EditAutoActivity.cameraPermissions, 300);
						}
						else {
							takePhoto();
						}
						break;
					case 1:
						pickerType = 2;
						if (!MainApp.getInstance().hasStoragePermission()) {
							requestPermissions(EditAutoActivity.storagePermissions, 200);
						}
						else {
							pickFile();
						}
						break;
				}
		   }
		});
		builder.setCancelable(true);

		chooserDialog = builder.create();
		chooserDialog.show();
	}

    private void takePhoto() {
        cameraUri = null;

        // mkdirs creates any missing parents; the photo name uses the current time, e.g.
        // "FILE_1700000000000.jpg", so each capture gets a new file.
        File path = new File(Environment.getExternalStorageDirectory() + File.separator + "ResumeApp" + File.separator);
        path.mkdirs();

        String fileName = "FILE_" + System.currentTimeMillis() + ".jpg";
        File newFile = new File(path, fileName);

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraUri = FileProviderHelper.getUriForFile(EditAutoActivity.this, newFile);
		// From API level 24 the output URI is a provider URI, so the camera app is granted write
		// access to it through the Intent flag.
		if (Build.VERSION.SDK_INT >= 24) {
			intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		// Result code 300 goes to handlePickerResult, which loads cameraUri rather than the
		// returned Intent.
		startActivityForResult(intent, 300);
		launchingExternal = true;
	}

    private void pickFile() {
    	Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// Any MIME type may be chosen; the extension and size checks come after the file is
		// resolved.
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		Intent chooser = Intent.createChooser(intent, "chooser");
		startActivityForResult(chooser, 500);
		launchingExternal = true;
    }

	private void handlePickerResult(Intent data) {
		int degree = 0;
		// A non-null cameraUri means the last capture started from this screen, so its URI is
		// loaded by scheme instead of reading the returned Intent.
		if (cameraUri != null) {
			loadSelectedFile(cameraUri);
    	} else {
            if (data != null) {
                if (data.toString().indexOf("com.google.android.apps.photos.contentprovider") != -1) {
                    String googlePhotoUrl = String.format("content://%s", data.toString().split("content://")[2]);
            		googlePhotoUrl = googlePhotoUrl.substring(0, googlePhotoUrl.indexOf("ACTUAL") - 1);
                    Uri uri = Uri.parse(googlePhotoUrl);
                    Cursor googleCursor = getContentResolver().query(uri, null, null, null, null);
                    googleCursor.moveToFirst();
                    // Scans every column and keeps "_data" as the path; the orientation value is
                    // read only for the debug log below.
                    for (int ii = 0; ii < googleCursor.getColumnCount(); ii++) {
    					if (googleCursor.getColumnName(ii).equals("_data")) {
    						filePath = googleCursor.getString(ii);
    					}
    					if (googleCursor.getColumnName(ii).equals("orientation")) {
    						String googleDegree = googleCursor.getString(ii);
    						if (googleDegree != null && !"".equals(googleDegree)) {
    							degree = Integer.parseInt(googleDegree);
    						}
    						else {
    							degree = 0;
    						}
    					}
                    }
                }
                else if (filePath.length() == 0){
    				Uri uri = (null == data) ? null : data.getData();
    				Cursor cursor = getContentResolver().query(uri, null, null, null, null);
    				cursor.moveToFirst();
    				for (int ii = 0; ii < cursor.getColumnCount(); ii++) {
    					if (cursor.getColumnName(ii).equals("_data")) {
    						filePath = cursor.getString(ii);
    					}
    					if (cursor.getColumnName(ii).equals("orientation")) {
    						String orientation = cursor.getString(ii);
    						if (orientation != null && !"".equals(orientation)) {
    							degree = Integer.parseInt(orientation);
    						}
    						else {
    							degree = 0;
    						}
    					}
    				}
                }
            }

            LogUtils.debug("angle", degree + "");
			Message msg = new Message();
			// Code 1 sends whatever filePath now holds through checkAndUpload(false).
			msg.arg1 = 1;
			messageHandler.sendMessage(msg);
    	}
	}

    private void dismissPickerDialog() {
		if (chooserDialog != null && chooserDialog.isShowing()) {
			chooserDialog.dismiss();
		}
    }

    /**
     * Writes fileName and fileSize as side effects; if the cursor is null or empty, both keep
     * their previous values.
     */
    public void queryFileInfo(Uri uri) {
	    Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
	    try {
	        if (returnCursor != null) {
	            if (returnCursor.moveToFirst()) {
	                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
	                fileName = returnCursor.getString(nameIndex);
	                LogUtils.info("EditAutoActivity", "Display Name: " + fileName);

	                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
	                if (!returnCursor.isNull(sizeIndex)) {
	                	fileSize = returnCursor.getString(sizeIndex);
	                }
	                else {
	                	fileSize = "Unknown";
	                }
	                LogUtils.info("EditAutoActivity", "Size: " + fileSize);
	            }
	        }
	    } finally {
	        if (returnCursor != null) {
	        	returnCursor.close();
	        }
	    }
	}

	private String copyContentToCache(Uri uri) {
        String currentCache = null;
        ParcelFileDescriptor mInputPFD;
        int total = 0;

        try {
            mInputPFD = getContentResolver().openFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
        	LogUtils.error("EditAutoActivity", "Failed to load image.");
            return null;
        }

        FileDescriptor fd;
        try {
        	fd = mInputPFD.getFileDescriptor();
        	ensureDirectory(Environment.getExternalStorageDirectory() + File.separator + "ResumeApp");

        	// fileName comes from the provider's display name; the next check stops the copy when
        	// that name resolves outside the ResumeApp folder.
        	String targetFile = Environment.getExternalStorageDirectory() + File.separator + "ResumeApp" + File.separator + fileName;
        	if (!isInsideDirectory(new File(Environment.getExternalStorageDirectory() + File.separator + "ResumeApp"), new File(targetFile))) {
        		return null;
        	}
        	// An existing file with the same name is reused without copying, and its path is still
        	// returned.
        	if (!new File(targetFile).exists()) {
	            byte[] buf = new byte[1024];
	            InputStream inputStream = new FileInputStream(fd);
	            try {
	                int len;
	                OutputStream out = new FileOutputStream(targetFile);
	                try {
	                    while ((len = inputStream.read(buf)) > 0) {
	                        out.write(buf, 0, len);
	                        total += len;
	                    }

	                    out.flush();
	                } finally {
	                    out.close();
	                }
	            } finally {
	                inputStream.close();
	            }
        	}
            currentCache = targetFile;
            // The descriptor is closed here and again in finally; the second close is caught and
            // logged if it throws.
            mInputPFD.close();
        }
        catch (FileNotFoundException e) {
            return null;
        }
        catch (Exception e) {
        	LogUtils.error("EditAutoActivity", "Failed to load image.");
            return null;
        }
        finally {
        	if (mInputPFD != null) {
	        	try {
	        		mInputPFD.close();
	            }
	            catch (IOException e) {
	                e.printStackTrace();
	                LogUtils.error("EditAutoActivity", "Error closing ParcelFile Descriptor");
	            }
        	}
        }

        return currentCache;
    }

	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		// The trailing separator makes the check exact by folder, e.g. "/x/ResumeAppOld/a.jpg"
		// does not match the prefix "/x/ResumeApp/".
		String dirPath = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(dirPath);
	}

	/**
	 * mkdir creates only the last level, so the parent path must already exist.
	 */
	public static void ensureDirectory(String dirPath) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
    }

	private void checkAndUpload(boolean isNewFile) {
		// Re-derives the extension from the final local path, because the file-scheme and camera
		// paths skip the check done on content URIs.
		final String extension = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
		if (isAllowedExtension(extension)) {
			File file = new File(filePath);
			if (file.length() <= maxFileSize) {
				startUploadActivity(isNewFile);
			}
			else {
				showAlertDialog("", getString(R.string.file_size_exceed_max), R.string.alert_ok, null, -1, null);
			}
		}
		else {
			showAlertDialog("", getString(R.string.not_allowed_extension), R.string.alert_ok, null, -1, null);
		}
	}

	private boolean isAllowedExtension(final String extension) {
		if ("gif".equalsIgnoreCase(extension)
				|| "jpg".equalsIgnoreCase(extension)
				|| "png".equalsIgnoreCase(extension)
				|| "mov".equalsIgnoreCase(extension)
				|| "mp4".equalsIgnoreCase(extension)
				|| "m4r".equalsIgnoreCase(extension)
				|| "mp3".equalsIgnoreCase(extension)
				|| "rar".equalsIgnoreCase(extension)
				|| "zip".equalsIgnoreCase(extension)
				|| "doc".equalsIgnoreCase(extension)
				|| "xls".equalsIgnoreCase(extension)
				|| "ppt".equalsIgnoreCase(extension)
				|| "docx".equalsIgnoreCase(extension)
				|| "xlsx".equalsIgnoreCase(extension)
				|| "pptx".equalsIgnoreCase(extension)
				|| "pdf".equalsIgnoreCase(extension)) {
			return true;
		}
		else {
			return false;
		}
	}

    /**
     * Request code 600 reloads the server data when the upload screen returns OK.
     */
    private void startUploadActivity(boolean mustDelete) {
        Intent intent = new Intent(this, AttachmentUploadActivity.class);
        intent.putExtra("path", filePath);
        intent.putExtra("mustDelete", mustDelete);
        intent.putExtra("versionNo", versionNo);
        startActivityForResult(intent, 600);
    }

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		switch (requestCode) {
			case 200:
				// The result is read from MainApp's permission state, not from grantResults;
				// pickerType then resumes the action that was chosen.
				if (MainApp.getInstance().hasStoragePermission()) {
					switch (pickerType) {
					case 1:
						takePhoto();
						break;
					case 2:
						pickFile();
						break;
					}
				}
				else {
					Toast.makeText(this, getString(R.string.import_permission_rejected), Toast.LENGTH_SHORT).show();
				}
			break;
			case 300:
				// Both permissions must be held; on denial a toast is shown for each one that is
				// missing, so two toasts may appear.
				if (MainApp.getInstance().hasStoragePermission() && MainApp.getInstance().hasCameraPermission()) {
					switch (pickerType) {
					case 1:
						takePhoto();
						break;
					case 2:
						pickFile();
						break;
					}
				}
				else {
					if (!MainApp.getInstance().hasStoragePermission()) {
						Toast.makeText(this, getString(R.string.import_permission_rejected), Toast.LENGTH_SHORT).show();
					}
					if (!MainApp.getInstance().hasCameraPermission()) {
						Toast.makeText(this, getString(R.string.import_camera_permission_rejected), Toast.LENGTH_SHORT).show();
					}
				}
			break;
		}
	}

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("uri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("uri");
    }

	/**
	 * Reads directly from the activity's attachments list, so its count always matches that list;
	 * getView always inflates a new row.
	 */
	class AttachmentAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public AttachmentAdapter() {
			inflater = LayoutInflater.from(EditAutoActivity.this);
		}

		@Override
		public int getCount() {
			return attachments.size();
		}

		@Override
		public Object getItem(int position) {
			return attachments.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are unused, since rows are placed by refreshAttachmentList and not by a list
			// view.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Attachment attachment = attachments.get(position);
			ViewHolder holder = new ViewHolder();
			View view = inflater.inflate(R.layout.item_attachment, null);
			holder.deleteButton = (ImageView)view.findViewById(R.id.button_del_attachment);
			holder.fileNameView = (TextView)view.findViewById(R.id.text_attachment_name);
			view.setTag(holder);

			holder.deleteButton.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Shows the pressed icon from the first touch until up or cancel; returning
					// false lets the click listener still fire.
					if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
						((ImageView)v).setImageResource(R.drawable.interview_delete_n);
					}
					else {
						((ImageView)v).setImageResource(R.drawable.interview_delete_h);
					}
					return false;
				}
			});

			holder.deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showAlertDialog("", getString(R.string.edit_delete_attachment_msg) + "[" + attachment.getFILENAME() + "]", R.string.alert_ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The local row is removed right after the request is queued, without
							// waiting for the server's reply.
							query = RequestParams.getInstance().getLoginParams();
							query.put("version_no", versionNo);

							Map<String, String> delQuery = new HashMap<String, String>();
							delQuery.put("DEL_ATTACHMENT", attachment.getIDX());

							deleteAttachment(query, delQuery);

		    				attachments.remove(attachment);
		    				refreshAttachmentList();
						}
					}, R.string.alert_cancel, null);
					gaUtil.trackEvent("act_delete_files", "resume_autobiography");
				}
			});

			holder.fileNameView.setText(attachment.getFILENAME());
			holder.fileNameView.setLinkTextColor(getResources().getColor(R.color.link_blue));
			// Replaces the plain name set above with an HTML link to LINK_DESC; LinkMovementMethod
			// makes the link respond to taps.
			holder.fileNameView.setText(Html.fromHtml("<a href='" + attachment.getLINK_DESC() + "'>" + attachment.getFILENAME() + "</a>"));
			holder.fileNameView.setMovementMethod(LinkMovementMethod.getInstance());

			return view;
		}

		class ViewHolder {
			TextView fileNameView;
			ImageView deleteButton;
		}
	}
}
