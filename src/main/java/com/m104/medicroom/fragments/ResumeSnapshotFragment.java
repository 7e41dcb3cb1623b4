/*
 * Shows a resume snapshot as HTML inside a WebView. On each resume, and on every reload tap, it
 * fetches the HTML through a Retrofit call, reads the body into a string and loads it into the
 * page. PageClient shows a loading dialog when the first page starts and dismisses it when each
 * page finishes, then enables the back and forward buttons from the WebView history; it also sends
 * custom-scheme and job links to other activities. The chrome client stores the page's upload
 * callback and starts a picker, and onActivityResult returns the picked file to that callback and
 * clears it. Saved state holds the argument bundle plus the state of three singletons, restored in
 * onViewStateRestored.
 */
package com.m104.medicroom.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.e104.apis.utils.APIErrorCodeUtils;
import com.e104.apis.utils.RetrofitManager;
import com.e104.exception.E104RemoteException;
import com.m104.HttpTriggerActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.medicroom.helpers.ChatMessageHelper;
import com.m104.medicroom.helpers.MedicRoomErrorHandler;
import com.m104.medicroom.models.MedicRoomErrorModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.LocationDialogListener;
import unnamed.ActivityUtils;
import unnamed.ListenerRegistry;
import unnamed.ParamMap;
import unnamed.ErrorHelper;
import unnamed.TwilioChatManager;
import unnamed.AppConfig;
import unnamed.ResumeClinicApi;
import unnamed.VoiceCallManager;
import unnamed.ProgressDialogHelper;
import unnamed.ViewUtils;
import okhttp3.ResponseBody;
import unnamed.LogUtils;
import unnamed.StringUtils;

public class ResumeSnapshotFragment extends Fragment {
	private WebView webView;
	private Bundle savedArguments;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView reloadButton;
	/**
	 * Set true on the first onPageStarted and never reset here, so the loading dialog appears only
	 * for the first page start of this fragment instance.
	 */
	private boolean pageLoadStarted = false;
	private ProgressDialogHelper loadingDialog;
	/**
	 * Runs once when the loading dialog is dismissed and is then cleared; nothing in this class
	 * assigns it.
	 */
	protected LocationDialogListener pendingDismissCallback;
	/**
	 * Pending upload callback from onShowFileChooser, kept until onActivityResult sees request
	 * code 100; it must receive exactly one value.
	 */
	public ValueCallback<Uri[]> filePathCallback;
	/**
	 * Pending upload callback from the openFileChooser variants, kept until onActivityResult sees
	 * request code 1.
	 */
	public ValueCallback<Uri> uploadMessage;
	/**
	 * Set when the page navigates to the transfer-count URL and consumed by openJobUrl, which then
	 * steps the WebView back once.
	 */
	private boolean transferCountPending;

	public ResumeSnapshotFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_resume_snapshot, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		webView = (WebView) ViewUtils.findView(view, R.id.webView);
		webView.setWebViewClient(new PageClient());
		// A WebView keeps only one chrome client, so the one set below replaces this one.
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// setMixedContentMode exists only from API 21, hence the version check.
		if (Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		// Works with overview mode and wide viewport below so the page opens zoomed out to its
		// full width.
		webView.setInitialScale(1);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			// These openFileChooser overloads carry no @Override and match the older upload
			// callback shapes. Each stores its callback in uploadMessage and uses request code 1,
			// which onActivityResult matches. This variant accepts any type; the other two accept
			// images only.
			public void openFileChooser(ValueCallback valueCallback, String acceptType) {
				uploadMessage = valueCallback;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*/*");
				startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
			}

			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
				uploadMessage = valueCallback;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent, "File Chooser"),1
				);
			}

			// For Android >= 5.0
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbackP, FileChooserParams fileChooserParams) {
				// Resolving an earlier callback with null makes the page's previous upload finish
				// as cancelled before the new callback is stored.
				if (filePathCallback != null) {
					filePathCallback.onReceiveValue(null);
					filePathCallback = null;
				}

				filePathCallback = filePathCallbackP;

				Intent intent = null;
				// createIntent builds the picker intent from the accept types the page asked for.
				intent = fileChooserParams.createIntent();
				boolean ret = false;
				try {
					startActivityForResult(intent, 100);
					ret = true;
				} catch (ActivityNotFoundException e) {
					filePathCallback = null;
				}
				return ret;
			}

			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public void onPermissionRequest(final PermissionRequest request) {
				// The page's permission requests are always denied.
				request.deny();
			}

			public void openFileChooser(ValueCallback<Uri> valueCallback) {
				uploadMessage = valueCallback;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);

			}
		});

		backButton = (ImageView) ViewUtils.findView(view, R.id.backBtn);
		// Touch handling only swaps the pressed background; returning false lets the click
		// listener below still fire.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					backButton.setBackgroundResource(R.drawable.bg_transparent_button_press);
				} else if ( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
					backButton.setBackgroundResource(R.drawable.bg_transparent_button);
				}
				return false;
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.goBack();
			}
		});

		forwardButton = (ImageView) ViewUtils.findView(view, R.id.forwardBtn);
		forwardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					forwardButton.setBackgroundResource(R.drawable.bg_transparent_button_press);
				} else if ( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
					forwardButton.setBackgroundResource(R.drawable.bg_transparent_button);
				}
				return false;
			}
		});
		forwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                webView.goForward();
			}
		});

		reloadButton = (ImageView) ViewUtils.findView(view, R.id.reloadBtn);
		reloadButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					reloadButton.setBackgroundResource(R.drawable.bg_transparent_button_press);
				} else if ( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
					reloadButton.setBackgroundResource(R.drawable.bg_transparent_button);
				}
				return false;
			}
		});
		reloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reload fetches the HTML from the API again, because the page was loaded from a
				// string and has no URL to reload.
				loadResumeSnapshot();
			}
		});
	}

	class PageClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			try {
				// Later navigations inside the WebView skip the dialog, because the flag stays
				// set.
				if (!pageLoadStarted) {
					pageLoadStarted = true;
					showLoadingDialog(R.string.msg_loading);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			try {
				// Runs on every page finish, so the dialog closes even if it was never shown for
				// this page.
				dismissDialog();
				// Button state follows the WebView history after each load; for example, on the
				// first snapshot load both buttons end up disabled.
				if (webView.canGoBack()) {
					backButton.setImageResource(R.drawable.ic_keyboard_arrow_left_white_24dp);
					backButton.setEnabled(true);
				} else {
					backButton.setImageResource(R.drawable.ic_keyboard_arrow_left_white_24dp_disabled);
					backButton.setEnabled(false);
				}

				if (webView.canGoForward()) {
					forwardButton.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
					forwardButton.setEnabled(true);
				} else {
					forwardButton.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp_disabled);
					forwardButton.setEnabled(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if ( url != null && url.startsWith("m104://") ) {
				try {
					Uri uri = Uri.parse(url);
					Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(launchIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ( url != null && (url.indexOf("https://www.jobbank.example/job/") != -1 || url.indexOf("https://www.ejobbank.example/job/") != -1) ) {
				openJobUrl(url);
			} else if ( url != null && (url.indexOf("https://m.jobbank.example/job/") != -1 || url.indexOf("https://m.ejobbank.example/job/") != -1) ) {
				openJobUrl(url);
			} else if ( url != null && (url.indexOf("https://www.jobbank.example/jobbank/custjob/") != -1 || url.indexOf("https://www.ejobbank.example/jobbank/custjob/") != -1) ) {
				openJobUrl(url);
			} else if ( url != null && (url.indexOf("https://m.jobbank.example/cust/") != -1 || url.indexOf("https://m.ejobbank.example/cust/") != -1) ) {
				openJobUrl(url);
			} else if ( url != null && url.indexOf("http://www.jobbank.example/jb/service/ad/TransferAddress/TransferCount") != -1 ) {
				transferCountPending = true;
				return super.shouldOverrideUrlLoading(view, url);
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}

			// Reached only from an intercepting branch; true means the WebView does not load the
			// URL itself.
			return true;
		}
	}

	private void loadResumeSnapshot() {
		// The current user's role decides which pid is theirs; the other pid is read from the
		// checker's giverPid when a checker exists, and otherwise stays an empty string.
		String resumeVno = TwilioChatManager.getInstance().getResumeVno();
		String takerPid = "";
		String giverPid = "";

		if ( "giver".equals(MainApp.getInstance().currentUser.getResumeClinicRole()) ) {
			giverPid = MainApp.getInstance().currentUser.getPID();

			if ( TwilioChatManager.getInstance().getChecker() != null ) {
				takerPid = TwilioChatManager.getInstance().getChecker().giverPid;
			}
		} else {
			takerPid = MainApp.getInstance().currentUser.getPID();

			if (TwilioChatManager.getInstance().getChecker() != null) {
				giverPid = TwilioChatManager.getInstance().getChecker().giverPid;
			}
		}

		// Each value passes through emptyIfNull, so missing ids are sent as empty strings, and
		// global parameters are added.
		Map param = new ParamMap.ParamMapBuilder<>()
				.setIncludeGlobalParams(true)
				.put("resume_vno", StringUtils.emptyIfNull(resumeVno))
				.put("taker_pid", StringUtils.emptyIfNull(takerPid))
				.put("giver_pid", StringUtils.emptyIfNull(giverPid))
				.build();
		// The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
		// main thread, where the WebView can be touched.
		RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(ResumeClinicApi.class).getResumeContent(param).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				try {
					// For a non-2xx response, body() is null, so readResponseBody throws; the
					// catch below then sends the call to onFailure like a network error.
					String strHtml = readResponseBody(response.body());
					LogUtils.debug("html content: "+strHtml);
					// With a null base URL, relative links in the returned HTML have no host to
					// resolve against.
					webView.loadDataWithBaseURL(null, strHtml, "text/html", "UTF-8", null);
				} catch (Exception e) {
					LogUtils.logThrowable(e);
					onFailure(call, e);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				LogUtils.logThrowable(t);

				String msg = "";

				// With a null throwable the message stays an empty string.
				if (t != null) {
					msg = t.getMessage();
				}

				// The same parsed error code feeds both the wrapped cause and the error model,
				// which listeners registered under the network-fail tag receive.
				E104RemoteException cause = new E104RemoteException(new Exception(APIErrorCodeUtils.paserApiErrorCode(call, t), t));
				MedicRoomErrorModel errorModel = ErrorHelper.buildErrorModel(APIErrorCodeUtils.paserApiErrorCode(call, t), msg, msg);
				ListenerRegistry.getInstance().notifyErrorWithCause("TAG_MEDICROOM_NETWORK_FAIL_CALLBACK", MedicRoomErrorHandler.MedicRoomErrorType.NETWORK_ERROR, ErrorHelper.getRequestUrl(call), errorModel, cause);
			}
		});
	}

	private String readResponseBody(ResponseBody body) throws Exception {
		// Every line gets a '\n' appended, including the last; for example, a body of "a\r\nb"
		// becomes "a\nb\n". With no charset given, the reader uses the platform default.
		StringBuffer sb = new StringBuffer();
		InputStreamReader in = null;
		BufferedReader br = null;

		in = new InputStreamReader(body.byteStream());
		br = new BufferedReader(in);

		String readed;
		try {
			while((readed = br.readLine()) != null){
				sb.append(readed).append('\n');
			}
		} finally {
			// Closing the BufferedReader also closes the InputStreamReader and the body stream
			// beneath it.
			br.close();
		}

		return sb.toString();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Fetching on every resume reloads the snapshot each time the user comes back, for example
		// from a picker or a job page.
		loadResumeSnapshot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Dismissing here keeps the loading dialog from outliving the fragment.
		dismissDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 comes from onShowFileChooser; parseResult yields null when the picker
		// was cancelled.
		if (requestCode == 100 && filePathCallback != null && Build.VERSION.SDK_INT >= 21) {
			filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			filePathCallback = null;
		} else if (requestCode == 1 && uploadMessage != null) {
			// A cancelled or empty result still sends null, so the page's upload request ends.
			uploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
			uploadMessage = null;
		}
	}

	private void openJobUrl(String jobUrl) {
		Intent launchIntent = new Intent(getActivity(), HttpTriggerActivity.class);
		launchIntent.setData(Uri.parse(jobUrl));
		startActivity(launchIntent);

		// Clearing the flag first means only one step back follows each transfer-count visit.
		if ( transferCountPending ) {
			transferCountPending = false;
			webView.goBack();
		}
	}

	protected void showLoadingDialog(int resourceId) {
		// No dialog is built for a missing or finishing activity.
		if ( ActivityUtils.isActivityDead(getActivity()) ) {
			return;
		}

		// The helper is created lazily and then reused for later loads.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper(getActivity());
		}

		// Any dialog already showing is closed first, so at most one is visible.
		dismissLoading();
		loadingDialog.show(resourceId);

		// The listener is set again after every show, and it clears pendingDismissCallback after
		// running it once.
		loadingDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (pendingDismissCallback != null) {
					pendingDismissCallback.onDialogDismissed();
				}
				pendingDismissCallback = null;
			}
		});
	}

	/**
	 * Public entry point that other classes can call to close the loading dialog.
	 */
	public void dismissLoading() {
		dismissDialog();
	}

	protected void dismissDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// savedArguments is written here and read back in restoreState; the three singletons
			// write into the same bundle.
			outState.putBundle("mArgs", savedArguments);
			TwilioChatManager.getInstance().saveState(outState);
			ChatMessageHelper.getInstance().saveState(outState);
			VoiceCallManager.getInstance().saveState(outState);
		}
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		restoreState(savedInstanceState);
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Setting the class loader lets app-defined Parcelable values in the bundle unmarshal.
			savedInstanceState.setClassLoader(getClass().getClassLoader());
			savedArguments = savedInstanceState.getBundle("mArgs");
			TwilioChatManager.getInstance().restoreState(savedInstanceState);
			ChatMessageHelper.getInstance().restoreState(savedInstanceState);
			VoiceCallManager.getInstance().restoreState(savedInstanceState);
		}
	}
}
