package com.m104;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.Result;
import com.e104.entity.user.AllianceKey;
import com.e104.entity.user.User;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import com.e104.UserProxy;
import unnamed.LoginLauncher;
import unnamed.NetworkUtil;
import unnamed.RequestParams;
import unnamed.SlidingMenuController;
import unnamed.UpdateCheckTask;

public class AllianceWebViewActivity extends BaseActivity {

	private ImageView backButton;

	private TextView titleView;
	private WebView webView;
	private ImageView menuButton;
	private ImageView homeButton;
	private Button actionButton;
	private ImageView forwardButton;
	private ImageView reloadButton;
	private ImageView offlineView;
	/**
	 * Set on the first page start and never reset, so only the first load shows the loading
	 * dialog, while every finished page still dismisses it.
	 */
	private boolean pageLoadingShown = false;
	private User.AllianceModel model;
	/**
	 * Callback of the single-URI openFileChooser variants, held until onActivityResult answers it
	 * and then cleared.
	 */
	private ValueCallback<Uri> fileUploadCallback;
	/**
	 * Callback of onShowFileChooser, answered with a one-element array or null.
	 */
	private ValueCallback<Uri[]> filePathCallback;
	private boolean pendingFlag;
	/**
	 * The caught link with its scheme switched to http so java.net.URL can parse it;
	 * openAllianceApp reads its query later, after the key request returns.
	 */
	private String pendingUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pendingFlag = false;
		setContentView(R.layout.activity_alliance_web);
		offlineView = (ImageView) findViewById(R.id.image_offline);
		menuButton = (ImageView) findViewById(R.id.image_menu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSideBarHelper.handleBack();
			}
		});
		actionButton = (Button) findViewById(R.id.button_action);
		titleView = (TextView)findViewById(R.id.activity_business_basic_title);
		webView = (WebView) findViewById(R.id.web_ad);
	
		// Stays empty when no entry is passed, and the load below is then skipped, leaving a blank
		// page.
		String url = "";
		webView.setWebViewClient(new AllianceWebClient());
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		
		// Mixed content mode exists only from API 21; compatibility mode lets an https page load
		// some http resources.
		if (Build.VERSION.SDK_INT >= 21) {
		    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		
		if (getIntent().getSerializableExtra("Alliance")!=null) {
			model = (User.AllianceModel) getIntent().getSerializableExtra("Alliance");
			url = model.getAD_URL();
			titleView.setText(model.getICON_NAME());

		}
		// Fallback title when the entry is missing or its icon name is empty.
		if(titleView.getText().equals("")){
			titleView.setText(getString(R.string.menu_jobphase_alliance));
		}
		
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
		
		 // Replaces the plain chrome client set above. Every chooser variant sets isSearchEnabled
		 // so the next onPause marks the trip to the chooser, stores its callback and starts the
		 // chooser with request code 1.
		 webView.setWebChromeClient(new WebChromeClient() {

		        @Override
		        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
		        	MainApp.getInstance().isSearchEnabled = true;
		            filePathCallback = uploadMsg;
		            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		            i.addCategory(Intent.CATEGORY_OPENABLE);
		            i.setType("*/*");
		            startActivityForResult(Intent.createChooser(i, "選擇檔案"), 1);
		            return true;
		        }

		        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		        	MainApp.getInstance().isSearchEnabled = true;
		            fileUploadCallback = uploadMsg;
		            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		            i.addCategory(Intent.CATEGORY_OPENABLE);
		            i.setType("image/*");
		            startActivityForResult(Intent.createChooser(i,"選擇檔案"), 1);

		        }

		        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		        	MainApp.getInstance().isSearchEnabled = true;
		            fileUploadCallback = uploadMsg;
		            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		            i.addCategory(Intent.CATEGORY_OPENABLE);
		            i.setType("*/*");
		            startActivityForResult(
		                    Intent.createChooser(i, "選擇檔案"), 1);

		        }

		        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		        	MainApp.getInstance().isSearchEnabled = true;
		            fileUploadCallback = uploadMsg;
		            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		            i.addCategory(Intent.CATEGORY_OPENABLE);
		            i.setType("image/*");
		            startActivityForResult( Intent.createChooser( i, "選擇檔案" ), 1 );

		        }

		    });
		homeButton = (ImageView) findViewById(R.id.image_home);
		mSideBarHelper = new SlidingMenuController(this).setBadgeView(homeButton).setArrowView(menuButton);

		backButton = (ImageView) findViewById(R.id.button_back);
		// The touch listener only swaps the pressed background; returning false lets the click
		// listener still get the tap. The forward and reload buttons work the same way.
		backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                	backButton.setBackgroundResource(R.drawable.page_button_on_bg);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                	backButton.setBackgroundResource(R.drawable.page_button_off_bg);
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

		forwardButton = (ImageView) findViewById(R.id.button_forward);
		forwardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                	forwardButton.setBackgroundResource(R.drawable.page_button_on_bg);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                	forwardButton.setBackgroundResource(R.drawable.page_button_off_bg);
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

		reloadButton = (ImageView) findViewById(R.id.button_reload);
		reloadButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                	reloadButton.setBackgroundResource(R.drawable.page_button_on_bg);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                	reloadButton.setBackgroundResource(R.drawable.page_button_off_bg);
                }
                return false;
            }
		});
		reloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.reload();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    super.onActivityResult(requestCode, resultCode, intent);

	    // Request code 1 is shared by every chooser variant, so both callbacks are checked. A
	    // cancel or an intent without data yields null, which is still delivered; clearing each
	    // callback afterwards means it is answered only once.
	    if (requestCode == 1) {
	        if (null == fileUploadCallback && null == filePathCallback) return;
	        Uri result = intent == null || resultCode != RESULT_OK ? null
	                : intent.getData();

	        if (fileUploadCallback != null) {
	            fileUploadCallback.onReceiveValue(result);
	            fileUploadCallback = null;
	        }
	        if (filePathCallback != null) {
	            // A single picked URI is wrapped in a one-element array; null stays null.
	            filePathCallback.onReceiveValue(result == null ? null : new Uri[] { result });
	            filePathCallback = null;
	        }
	    }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MainApp.getInstance().lastActivityClass = AdActivity.class;
		if (MainApp.getInstance().isSearchEnabled) {
			MainApp.getInstance().isSearchEnabled = false;
			MainApp.getInstance().lastActivityClass = MainApp.class;
		}
	}

	@Override
	protected void onResume() {
		// The update check runs only when lastActivityClass equals AdActivity, as set by this
		// activity's own plain onPause, and no evaluation has been shown yet; it then sets
		// isEvaluationShown so it runs once.
		super.onResume();
		MainApp.getInstance().currentActivityClass = AdActivity.class;

		// NOTE 網路狀態
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
				if (!MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;

					this.showLoadingDialog(R.string.message_content_loading);
					new UpdateCheckTask(this).execute((Map<String, String>) null);
				}
			}
			offlineView.setVisibility(View.GONE);
		} else {
			offlineView.setVisibility(View.VISIBLE);
		}

		// Both branches hide the action button; the listener is attached only when logged out and
		// opens the login form only if isLoginButtonHidden returns true.
		if (!MainApp.getInstance().isLoggedIn()) {
			actionButton.setVisibility(View.INVISIBLE);
			actionButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (MainApp.getInstance().isLoginButtonHidden()) {
						LoginLauncher.openLoginForm(context);
					}
				}
			});
		} else {
			actionButton.setVisibility(View.INVISIBLE);
		}

		if (MainApp.getInstance().hasUnreadBadges()) {
			homeButton.setVisibility(View.VISIBLE);
		} else {
			homeButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		// Destroying the web view after super.onDestroy releases its resources; the loading dialog
		// is dismissed first in case a load was still running.
		super.onDestroy();
		dismissLoadingDialog();
		webView.destroy();
	}

	private class AllianceWebClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			// Exceptions from showing the dialog are printed and swallowed so the page load goes
			// on.
			try {
				if (! pageLoadingShown) {
					pageLoadingShown = true;
					showLoadingDialog(R.string.message_content_loading);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			try {
				dismissLoadingDialog();

				// After each finished page, a direction with no history gets the dimmed icon and a
				// disabled button.
				if (webView.canGoBack()) {
					backButton.setImageResource(R.drawable.icon_backpage_on);
					backButton.setEnabled(true);
				} else {
					backButton.setImageResource(R.drawable.icon_backpage_off);
					backButton.setEnabled(false);
				}
				if (webView.canGoForward()) {
					forwardButton.setImageResource(R.drawable.icon_nextpage_on);
					forwardButton.setEnabled(true);
				} else {
					forwardButton.setImageResource(R.drawable.icon_nextpage_off);
					forwardButton.setEnabled(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			 PackageInfo info = null;
			 if (url != null && url.startsWith("m104://")) {
				 pendingUrl  = url.replace("m104://", "http://");
				 String packageName = model.getPACKAGE_NAME();
				 try {
					 // NameNotFoundException leaves info null, which sends the user to the store
					 // branch.
					 info = getPackageManager().getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (info == null) {
					System.out.println("沒有安裝");
					String url1 = "";
					// On API 8 and up the market scheme is used; otherwise the web store page for
					// the package opens.
					if (Build.VERSION.SDK_INT >= 8){
						url1 = "market://details?id=" + packageName;
					} else {
						url1 = "https://play.google.com/store/apps/details?id=" + packageName + "&feature=search_result";
					}
					Intent i1 = new Intent(Intent.ACTION_VIEW,Uri.parse(url1));
					startActivity(i1);
				} else {
					System.out.println("已經安裝");
					requestAllianceKey();
				}
				return true;
			} else if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(intent);
				return true;
			} else if (url != null && url.startsWith("mailto:")) {
				 // Only the To address is passed on; any subject or body in the link is dropped.
				 MailTo mt = MailTo.parse(url);
                 String mailAddress = mt.getTo();
                 Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailAddress, null));
                 startActivity(Intent.createChooser(intent, "Send Email"));
                 return true;
			}
		        return super.shouldOverrideUrlLoading(view, url);
		  
		}
	}

	/**
	 * Adds taskName to the login parameters so the task and its result handler accept the request;
	 * the loading dialog shown here is hidden at the end of handleKeyResult.
	 */
	private void requestAllianceKey() {

		this.query = RequestParams.getInstance().getLoginParams();
		this.query.put("taskName", "getAllianceKeyTask");

		this.showLoadingDialog(R.string.message_content_loading);
		new AllianceKeyTask().execute(this.query);
	}

	class AllianceKeyTask extends AsyncTask<Map<String, String>, Void, Boolean> {

		/**
		 * Written on the background thread by fetchAllianceKey and read on the main thread in
		 * handleKeyResult, after onPostExecute.
		 */
		Result<AllianceKey> result;

		@Override
		protected Boolean doInBackground(Map<String, String>... maps) {
			return this.fetchAllianceKey(maps);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			this.handleKeyResult(result);
		}

		protected Boolean fetchAllianceKey(Map<String, String>... maps) {
			Boolean isSuccess = true;

			try {
				// The proxy is called only when taskName matches; any exception, including a
				// missing taskName, yields false and the retry dialog.
				if (maps[0].get("taskName").equals("getAllianceKeyTask")) {
					result = UserProxy.getInstance().getAllianceKey(maps[0]);
				}
			} catch(Exception ex) {
				isSuccess = false;
			}
			return isSuccess;
		}

		protected void handleKeyResult(Boolean result) {

			// Reads the activity's query field, not the map given to the task. A fetch counts as
			// usable only with an empty error message and a non-empty key; otherwise that error
			// message is shown as a toast.
			if (query.get("taskName").equals("getAllianceKeyTask")) {

				if (result) {
					if (this.result.getErrorMsg().length() == 0 &&
							this.result.getList().getKEY() != null &&
							this.result.getList().getKEY().length() > 0
							) {
						openAllianceApp(this.result.getList().getKEY());
					} else {
						Toast.makeText(AllianceWebViewActivity.this, this.result.getErrorMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				else {
					// On failure, the retry button runs a new task with the same query and shows
					// the loading dialog again.
					showAlertDialog(R.string.dialog_title_notice,
							R.string.message_update_failed,
							R.string.dialog_button_retry, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showLoadingDialog(R.string.message_content_loading);
							new AllianceKeyTask().execute(query);
						}
					}, -1, null
							);
				}
			}

			// Runs on every path, closing the dialog from requestAllianceKey or from a retry.
			hideLoadingDialog();
		}
	}

	/**
	 * Splits the query at "&" and each pair at its first "=", URL-decoding both parts as UTF-8.
	 * For "a=1&b=x%20y" the result is {a=1, b=x y}. A repeated key keeps its first position with
	 * the last value. The URL must have a query whose pairs all contain "=".
	 */
	public static Map<String, String> parseQuery(URL url) throws UnsupportedEncodingException {
	    Map<String, String> queryMap = new LinkedHashMap<String, String>();

	    String query = url.getQuery();
	    String[] pairs = query.split("&");
	    for (String pair : pairs) {
	        int idx = pair.indexOf("=");
	        queryMap.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(
	                pair.substring(idx + 1), "UTF-8"));
	    }
	    return queryMap;
	}

	private void openAllianceApp(String key) {
		try {
			Map<String, String> queryMap = parseQuery(new URL(pendingUrl));
			Uri uri = Uri.parse((queryMap.get("scheme").contains("://")?queryMap.get("scheme"):queryMap.get("scheme")+"://")+
					(queryMap.get("uri").contains("/")?queryMap.get("uri"):queryMap.get("uri")+"/")+
							key);
			Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
			// Limits the intent to the alliance entry's package so only that app can handle it.
			launchIntent.setPackage(model.getPACKAGE_NAME());
			startActivity(launchIntent);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
