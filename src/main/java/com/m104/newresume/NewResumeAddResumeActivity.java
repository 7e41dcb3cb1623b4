/*
 * Collects a name and a creation method for a new resume, asks the server to create it, and opens
 * the editor on the returned version. The method picker is a Dialog whose single ListView and
 * ResumeTypeAdapter serve two steps. Step 1 lists the plain option and, when the launching Intent
 * supplied copyable resumes, a copy option. Step 2 swaps the adapter's list to those resumes. The
 * chosen key goes into resumeType, which the next button sends with the name to createResume. On
 * success, openEditor starts the editor for a result, and its return finishes this activity with
 * RESULT_OK.
 */
package com.m104.newresume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.ResumeMessage;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class NewResumeAddResumeActivity extends BaseActivity {

	private TextView cancelView;
	private Button cancelButton;
	private TextView nextView;
	private Button nextButton;
	
	/**
	 * 1 while the dialog shows the method list, 2 while it shows the copyable resumes; the item
	 * click, back key and adapter rows all branch on it.
	 */
	private int typeStep = 1;
	private EditText nameEdit;
	private ImageView clearIcon;
    private TextView typeView;
    private Dialog typeDialog;

    private ListView typeList;

	/**
	 * Always holds key "1", plus key "2" only when copy sources exist; the copy label is read from
	 * index 1, which exists only in that case.
	 */
	private List<KeyValue> typeOptions = new ArrayList<KeyValue>();
	/**
	 * Starts with an empty list; items is set to typeOptions each time typeView is tapped.
	 */
	private ResumeTypeAdapter typeAdapter = new ResumeTypeAdapter();
	
	private ImageView networkWarning;
	private String title;
	/**
	 * Null until the user picks an entry, and next refuses to submit while it is null. In step 1
	 * it is the method key "1"; in step 2 it is the version number of the resume to copy.
	 */
	private String resumeType;
	/**
	 * Comma-separated lists from the Intent, paired by position; openEditor rereads them to decide
	 * the addRemove flag.
	 */
	private String copyVersionNos, copyResumeNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_addresume);
		
		title = getIntent().getStringExtra("title");
		copyVersionNos = getIntent().getStringExtra("canCopyResumeVersionNoList");
		copyResumeNames = getIntent().getStringExtra("canCopyResumeNameList");
		
		final List<KeyValue> copyOptions = new ArrayList<KeyValue>();
		// Both lists must be non-empty; for example "11,12" with "A,B" gives options (11, A) and
		// (12, B), and the loop count follows the version-number list.
		if (copyVersionNos != null && copyVersionNos.length()  > 0
				&& copyResumeNames != null && copyResumeNames.length()  > 0) {
			final String[] aVersionNos = copyVersionNos.split(",");
			final String[] aResumeNames = copyResumeNames.split(",");
			for (int i = 0; i < aVersionNos.length; i++)
				copyOptions.add(new KeyValue(aVersionNos[i], aResumeNames[i]));
		}
		
        typeView = (TextView) findViewById(R.id.resume_type);
		
		final String isAddWarning = getIntent().getStringExtra("isAddWarning");
		// Only the exact string "1" shows the warning; a missing extra shows nothing.
		if (isAddWarning != null && isAddWarning.equals("1"))
			showAlertDialog(R.string.lbl_cue, getString(R.string.add_resume_warning),
					R.string.ok, null, -1, null);
		
        typeOptions.add(new KeyValue("1", "一般履歷"));
		// The copy option appears only if at least one copyable resume was parsed.
		if (copyOptions.size() > 0)
            typeOptions.add(new KeyValue("2", "複製履歷"));
        
        final View view = getLayoutInflater().inflate(R.layout.option_single, null);

		typeList = (ListView) view.findViewById(R.id.options);
		typeList.setAdapter(typeAdapter);
		typeList.setOnItemClickListener(new OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		        // In step 1, position 0 is the plain option and is chosen directly; the other
		        // position, the copy option, switches the same list to the copy sources instead of
		        // closing.
		        if (typeStep == 1) {
		            if (position == 0) {
		                resumeType = typeAdapter.items.get(position).key;
		                typeView.setText(typeAdapter.items.get(position).value);
		                typeDialog.dismiss();

						gaUtil.trackEvent("resume_add_method", "act_resume_empty");
		            } else {
		                typeStep = 2;
		                typeDialog.setTitle(getString(R.string.subscription_menu_item_new_resume) + " - " + typeOptions.get(1).value);
		                typeAdapter.items =  copyOptions;
		                typeAdapter.notifyDataSetChanged();
		                // Scrolls back to the top so the swapped list starts from its first row.
		                typeList.setSelectionAfterHeaderView();

						gaUtil.trackEvent("resume_add_method", "act_resume_copy");
		            }
		        } else if (typeStep == 2) {
		            // In step 2 the key is the version number of the resume to copy, shown as the
		            // copy label, a full-width colon, then the resume name.
		            resumeType = typeAdapter.items.get(position).key;
		            typeView.setText(typeOptions.get(1).value + "：" + typeAdapter.items.get(position).value);
		            typeDialog.dismiss();
		        }
		    }
		});

		// The listeners above only use typeDialog when they fire, which happens after it has been
		// assigned here.
		typeDialog = new Dialog(this);
		typeDialog.setContentView(view);
		typeDialog.setTitle(getString(R.string.subscription_menu_item_new_resume));
		// A non-cancelable dialog ignores the default back handling, so back is handled by the key
		// listener on its content view.
		typeDialog.setCancelable(false);
		view.setOnKeyListener(new View.OnKeyListener() {                            
		    @Override
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

					gaUtil.trackEvent("resume_add_method", "act_cancel");

		            // In step 1, back closes the dialog; in step 2, it returns to the method list
		            // and keeps the dialog open.
		            if (typeDialog != null && typeDialog.isShowing()) {
		                if (typeStep == 1) {
		                    typeDialog.dismiss();
		                } else if (typeStep == 2) {
		                    // Back from the copy list to the type list
		                    typeStep--;
		                    typeDialog.setTitle(getString(R.string.subscription_menu_item_new_resume));
		                    typeAdapter.items = typeOptions;
		                    typeAdapter.notifyDataSetChanged();
		                    typeList.setSelectionAfterHeaderView();
		                }
		            }
		        }
		        // Returning false leaves the key event unconsumed.
		        return false;
		    }
		});

		typeView.setOnClickListener(new OnClickListener() {
		    public void onClick(View v) {
		        // Each opening restarts at step 1 with the method list, whatever step the dialog
		        // was left in.
		        typeStep = 1;
		        typeDialog.setTitle(getString(R.string.subscription_menu_item_new_resume));
		        typeAdapter.items = typeOptions;
		        typeAdapter.notifyDataSetChanged();
		        typeList.setSelectionAfterHeaderView();
		        typeDialog.show();
		    }
		});
		
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelView = (TextView) findViewById(R.id.cancel);
		cancelView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		cancelView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Emulates a pressed state: DOWN switches to the active background and UP back to
				// normal, and returning false lets the click listener still fire.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					cancelButton.setBackgroundResource(R.drawable.button_bg_blank_active);
				else if (event.getAction() == MotionEvent.ACTION_UP)
					cancelButton.setBackgroundResource(R.drawable.button_bg_blank_normal);
				return false;
			}
		});

		nextButton = (Button) findViewById(R.id.next_button);
		nextView = (TextView) findViewById(R.id.next);
		nextView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Checked first: a name containing any listed ASCII or full-width symbol is
				// rejected even when a type is chosen. A name of only spaces passes this check and
				// then fails the trim check below, as does a missing type.
				if (Pattern.matches(".*(`|\\{|\\}|\\~|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\?|\"|\\\\|'|\\||\\<|\\>|\\;|\\=|～|！|＠|＃|＄|％|︿|＊|＜|＞|？|＂|｛|｝|＼|＝).*", nameEdit.getText().toString())) {
					showAlertDialog("", getString(R.string.resume_name_error), R.string.ok, null, -1, null);
				} else if (nameEdit.getText().toString().trim().length() > 0 && resumeType != null) {
					final Map<String, String> paramsMap = new HashMap<String, String>();
					// The untrimmed name is sent.
					paramsMap.put("resume_name", nameEdit.getText().toString());
					paramsMap.put("resume_type", resumeType);
					createResume(RequestParams.getInstance().getLoginParams(), paramsMap);
				} else {
					showAlertDialog("", getString(R.string.resume_name_empty), R.string.ok, null, -1, null);
				}
			}
		});
		nextView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					nextButton.setBackgroundResource(R.drawable.button_bg_red_active);
				else if (event.getAction() == MotionEvent.ACTION_UP)
					nextButton.setBackgroundResource(R.drawable.button_bg_red_normal);
				return false;
			}
		});
		
		// Assigned after the next listener is set up, which is fine because it is only read at
		// click time. The title is set before the watcher is added, so the prefilled text does not
		// update the clear icon.
		nameEdit = (EditText) findViewById(R.id.name);
		nameEdit.setText(title);
		nameEdit.addTextChangedListener(nameWatcher);
		
		clearIcon = (ImageView) findViewById(R.id.clear_icon);
		clearIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				nameEdit.setText("");
			}
		});
		
		networkWarning = (ImageView) findViewById(R.id.network_warning);
	}

	@Override
	protected void onPause() {
		super.onPause();
        // Recorded on pause so onResume can tell when this same screen is coming back.
        MainApp.getInstance().lastActivityClass = NewResumeAddResumeActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        MainApp.getInstance().currentActivityClass = NewResumeAddResumeActivity.class;
		// A logged-out user leaves the screen before any network work starts.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The update check runs only when this screen resumes right after pausing itself,
				// and only while isEvaluationShown is still false, which is set here.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass) {
					if (!MainApp.getInstance().isEvaluationShown) {
						MainApp.getInstance().isEvaluationShown = true;
						showLoadingDialog(R.string.dialog_message_loading);
						new UpdateCheckTask(this).execute((Map<String, String>) null);
					}
				}
				networkWarning.setVisibility(View.GONE);
			} else
				networkWarning.setVisibility(View.VISIBLE);
			
			WebViewHolder.loadHomePage();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses both dialogs so neither stays attached to the destroyed window.
		dismissLoadingDialog();
		if (typeDialog != null && typeDialog.isShowing())
			typeDialog.dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code openEditor uses; any return from the editor, whatever its
		// resultCode, finishes this screen with RESULT_OK.
		if (requestCode == 100) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
	
	private TextWatcher nameWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// The clear icon is shown only while the field has text.
			if (nameEdit.getText().toString().length() > 0)
				clearIcon.setVisibility(View.VISIBLE);
			else
				clearIcon.setVisibility(View.INVISIBLE);
		}
	};
	
	class ResumeTypeAdapter extends BaseAdapter {
		List<KeyValue> items = new ArrayList<KeyValue>();
		
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		/**
		 * Uses the key parsed as a number; a non-numeric key gives id 0.
		 */
		public long getItemId(int position) {
			long rowId = 0;
			try {
				rowId = Long.parseLong(items.get(position).key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return rowId;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
		    final View view = obtainContainer(convertView, parent);
		    
		    final TextView typeName = (TextView) view.findViewById(R.id.option_name);
		    final RadioButton typeCheck = (RadioButton) view.findViewById(R.id.check);
		    final ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
		    
		    final KeyValue item = items.get(position);
		    
		    typeName.setText(item.value);
		    typeCheck.setChecked(false);
		    
		    // In step 1 only the row whose key matches the first option gets a radio, and the copy
		    // row gets an arrow because it opens another list; in step 2 every row gets a radio.
		    if (typeStep == 1) {
		        if (item.key.equals(typeOptions.get(0).key)) {
		            typeCheck.setVisibility(View.VISIBLE);
		            arrow.setVisibility(View.INVISIBLE);
		        } else {
		            arrow.setVisibility(View.VISIBLE);
		            typeCheck.setVisibility(View.INVISIBLE);
		        }
		    } else {
		        typeCheck.setVisibility(View.VISIBLE);
		        arrow.setVisibility(View.INVISIBLE);
		    }

		    // The radio is checked only when the row's key equals the current resumeType, so
		    // recycled rows never keep a stale check.
		    if (resumeType != null && resumeType.equals(item.key))
		        typeCheck.setChecked(true);
		    else
		        typeCheck.setChecked(false);
		    
		    // Tapping the radio selects the row the same way a row click does, without the
		    // analytics event; in step 1 only the plain row's radio is visible.
		    typeCheck.setOnClickListener(new OnClickListener() {
		        public void onClick(View view) {
		            resumeType = item.key;
		            
		            if (typeStep == 1)
		                typeView.setText(item.value);
		            else
		                typeView.setText(typeOptions.get(1).value + "：" + item.value);
		            typeDialog.dismiss();
		        }
		    });
		    
		    return view;
		}
		
		/**
		 * Reuses a recycled row when it is a ViewGroup and otherwise inflates a new one.
		 */
		private ViewGroup obtainContainer(View convertView, ViewGroup parent) {
		    if (convertView instanceof ViewGroup) {
		        return (ViewGroup) convertView;
			}
		    return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.option_single_row, null);
		}
	}

	private void createResume(Map<String, String> loginMap, Map<String, String> paramsMap) {
		// Next stays disabled during the request so repeated taps cannot send duplicates; the
		// progress listener re-enables it when the status turns false.
		showLoadingDialog(R.string.dialog_message_loading);
		nextView.setEnabled(false);
		
		final UserService userService = RetrofitManager.getInstance(ApiConfig.host + ApiConfig.path).createService(UserService.class);
		userService.requestResumeCreate(RequestEncoder.encode(loginMap),
                RequestEncoder.encode(paramsMap)).enqueue(new ErrorAwareCallBack(context) {
			@Override
			public void onFail(BaseResult baseResult) {
				handleFail((ResumeMessage) baseResult);
			}

			@Override
			public void onSuccess(BaseResult baseResult) {
				handleSuccess((ResumeMessage) baseResult);
			}

			public void handleSuccess(ResumeMessage resumeMessage) {
				// A null result is ignored and the user stays on this screen.
				if (resumeMessage != null)
					openEditor(resumeMessage);
			}

			public void handleFail(ResumeMessage resumeMessage) {}

			// Retries by resending the same login and parameter maps.
			@Override public void onRetry() {
				createResume(loginMap, paramsMap);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override public void actionProgressOperator(boolean status) {
				if (!status) {
					nextView.setEnabled(true);
					hideLoadingDialog();
				}
			}
		}));
	}

	private void openEditor(ResumeMessage resumeMessage) {
		MainApp.getInstance().updateSwitchStatus(resumeMessage);
		
		final Intent intent = new Intent();
		intent.setClass(this, NewResumeEditMainActivity.class);
		intent.putExtra("versionNo", resumeMessage.getVersionNo());
		
		// Same condition used to build the copy options, so addRemove is set only when copyable
		// resumes were passed in.
		if (copyVersionNos != null && copyVersionNos.length()  > 0
				&& copyResumeNames != null && copyResumeNames.length()  > 0) {
			intent.putExtra("addRemove", true);
		}
		
		// The editor's return is handled in onActivityResult under request code 100.
		startActivityForResult(intent, 100);
		gaUtil.trackEvent("act_cv_edit", "resume");
	}
}
