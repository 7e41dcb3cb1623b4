/*
 * Lets the user pick a foreign language and four level codes, then hands them back to the caller
 * through setResult. onCreate reads an optional existing entry from the launching Intent, fills
 * the fixed language and level lists, and wires each row to open a SelectDialog; a pick there
 * updates both the row's text and the matching code field. The confirm text returns the index plus
 * all five codes only when every code is non-empty, while cancel finishes without a result.
 * onPause and onResume record this class in MainApp so a resume can tell whether this same screen
 * was the last one paused, which can trigger a one-time update check.
 */
package com.m104.newresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.KeyValue;
import unnamed.NetworkUtil;
import unnamed.SelectDialog;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class SelectLanguageForeignActivity extends BaseActivity {
	
	/**
	 * Choices offered by the dialogs: language numbers, and the level codes shared by all four
	 * level rows; built once in onCreate and reused on every row click.
	 */
	List<KeyValue> languageList, levelList;
	/**
	 * A new dialog is created on each row click; the four level rows share levelDialog, so it
	 * refers to whichever level dialog was opened last.
	 */
	SelectDialog languageDialog, levelDialog;
	
	private Context context;
	private ImageView statusImage;
	private Button backButton, confirmButton;
	private TextView cancelText, confirmText;
	private RelativeLayout languageRow, level1Row, level2Row, level3Row, level4Row;
	private TextView languageValue, level1Text, level2Text, level3Text, level4Text;
	
	/**
	 * Position of the entry being edited, as passed by the caller; -1 means a new entry, and the
	 * value is echoed back unchanged in the result.
	 */
	private int itemIndex;
	/**
	 * Empty means not chosen yet, which both blocks confirm and skips the initial label lookup in
	 * onCreate.
	 */
	private String languageNo = "";
	private String level1Code = "", level2Code = "", level3Code = "", level4Code = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    context = this;
	    setContentView(2131427654);
	    
	    // An index other than -1 means an existing entry is being edited, so its five codes are
	    // preloaded and later shown as the rows' initial labels.
	    itemIndex = getIntent().getIntExtra("index", -1);
	    if (itemIndex != -1) {
	    	languageNo = getIntent().getStringExtra("no");
		    level1Code = getIntent().getStringExtra("level1");
		    level2Code = getIntent().getStringExtra("level2");
		    level3Code = getIntent().getStringExtra("level3");
		    level4Code = getIntent().getStringExtra("level4");
	    }
		
		backButton = (Button)findViewById(R.id.leftBtn);
		cancelText = (TextView)findViewById(R.id.leftText);
		cancelText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		confirmButton = (Button)findViewById(R.id.rightBtn);
        confirmText = (TextView)findViewById(R.id.rightText);
        confirmText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// All five codes must be set; for example, with level3Code still empty the alert
				// is shown and the screen stays open.
				if (languageNo.length() > 0 && level1Code.length() > 0 && level2Code.length() > 0 && level3Code.length() > 0 && level4Code.length() > 0) {
					// The result uses the same extra keys the launching Intent was read with, so
					// the caller can pass it straight back in to edit the entry again.
					Intent intent = new Intent();
	        		intent.putExtra("index", itemIndex);
	        		intent.putExtra("no", languageNo);
	        		intent.putExtra("level1", level1Code);
	        		intent.putExtra("level2", level2Code);
	        		intent.putExtra("level3", level3Code);
	        		intent.putExtra("level4", level4Code);
		            setResult(RESULT_OK, intent);
		            finish();
				}
				else {
					showAlertDialog("", "\u8acb\u9078\u64c7\u5916\u6587\u7a0b\u5ea6\u6216\u5916\u6587\u7a2e\u985e", 2131624017, null, -1, null);
				}
		    }
        });
        
        statusImage = (ImageView)findViewById(R.id.statusImage);
        
		// Keys are the values stored in languageNo and are not contiguous: 1 to 5, 9 to 19, then
		// 49.
		languageList = new ArrayList<KeyValue>();
		languageList.add(new KeyValue("1", getString(2131624283)));
		languageList.add(new KeyValue("2", getString(2131624294)));
		languageList.add(new KeyValue("3", getString(2131624295)));
		languageList.add(new KeyValue("4", getString(2131624296)));
		languageList.add(new KeyValue("5", getString(2131624298)));
		languageList.add(new KeyValue("9", getString(2131624299)));
		languageList.add(new KeyValue("10", getString(2131624284)));
		languageList.add(new KeyValue("11", getString(2131624285)));
		languageList.add(new KeyValue("12", getString(2131624286)));
		languageList.add(new KeyValue("13", getString(2131624287)));
		languageList.add(new KeyValue("14", getString(2131624288)));
		languageList.add(new KeyValue("15", getString(2131624289)));
		languageList.add(new KeyValue("16", getString(2131624290)));
		languageList.add(new KeyValue("17", getString(2131624291)));
		languageList.add(new KeyValue("18", getString(2131624292)));
		languageList.add(new KeyValue("19", getString(2131624293)));
		languageList.add(new KeyValue("49", getString(2131624297)));
		
		// List order is display order, not code order: 1, 4, 8, then 2.
		levelList = new ArrayList<KeyValue>();
		levelList.add(new KeyValue("1", getString(2131624300)));
		levelList.add(new KeyValue("4", getString(2131624302)));
		levelList.add(new KeyValue("8", getString(2131624303)));
		levelList.add(new KeyValue("2", getString(2131624301)));
        
		languageRow = (RelativeLayout)findViewById(R.id.languageRow);
		languageRow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current languageNo is passed so the dialog can mark the existing choice; the
				// item listener reads the clicked view's tag to look up both label and id.
				languageDialog = new SelectDialog(context, getString(2131624313), languageList, languageNo, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Label and code are updated together, so the row text always matches
						// languageNo.
						languageValue.setText(languageDialog.getLabelAt(v.getTag().toString()));
						languageNo = languageDialog.getIdAt(v.getTag().toString());
						languageDialog.dismiss();
					}
				});
				languageDialog.show();
			}
		});
		languageValue = (TextView)findViewById(R.id.languageValue);
		if (languageNo.length() > 0) {
			try {
				// Builds the resource name from the code, e.g. code "12" gives
				// ER_TxtLanguageItem_12; getIdentifier returns 0 when no such string exists, and
				// the exception setText then throws is caught and logged, leaving the row blank.
				int value = getResources().getIdentifier("ER_TxtLanguageItem_" + languageNo, "string", getPackageName());
		        languageValue.setText(value);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		level1Row = (RelativeLayout)findViewById(R.id.level1Row);
		level1Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a fresh dialog on the shared levelList that preselects only this row's own
				// code.
				levelDialog = new SelectDialog(context, getString(2131624313), levelList, level1Code, new OnClickListener() {
					@Override
					public void onClick(View v) {
						level1Text.setText(levelDialog.getLabelAt(v.getTag().toString()));
						level1Code = levelDialog.getIdAt(v.getTag().toString());
						levelDialog.dismiss();
					}
				});
				levelDialog.show();
			}
		});
		level1Text = (TextView)findViewById(R.id.level1Text);
		if (level1Code.length() > 0) {
			try {
				// Same lookup as the language row but with the level prefix, e.g. code "8" gives
				// ER_TxtLanguageLevelItem_8.
				int value = getResources().getIdentifier("ER_TxtLanguageLevelItem_" + level1Code, "string", getPackageName());
		        level1Text.setText(value);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		level2Row = (RelativeLayout)findViewById(R.id.level2Row);
		level2Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as level 1, writing into level2Text and level2Code.
				levelDialog = new SelectDialog(context, getString(2131624313), levelList, level2Code, new OnClickListener() {
					@Override
					public void onClick(View v) {
						level2Text.setText(levelDialog.getLabelAt(v.getTag().toString()));
						level2Code = levelDialog.getIdAt(v.getTag().toString());
						levelDialog.dismiss();
					}
				});
				levelDialog.show();
			}
		});
		level2Text = (TextView)findViewById(R.id.level2Text);
		if (level2Code.length() > 0) {
			try {
				int value = getResources().getIdentifier("ER_TxtLanguageLevelItem_" + level2Code, "string", getPackageName());
		        level2Text.setText(value);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		level3Row = (RelativeLayout)findViewById(R.id.level3Row);
		level3Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as level 1, writing into level3Text and level3Code.
				levelDialog = new SelectDialog(context, getString(2131624313), levelList, level3Code, new OnClickListener() {
					@Override
					public void onClick(View v) {
						level3Text.setText(levelDialog.getLabelAt(v.getTag().toString()));
						level3Code = levelDialog.getIdAt(v.getTag().toString());
						levelDialog.dismiss();
					}
				});
				levelDialog.show();
			}
		});
		level3Text = (TextView)findViewById(R.id.level3Text);
		if (level3Code.length() > 0) {
			try {
				int value = getResources().getIdentifier("ER_TxtLanguageLevelItem_" + level3Code, "string", getPackageName());
		        level3Text.setText(value);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		level4Row = (RelativeLayout)findViewById(R.id.level4Row);
		level4Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as level 1, writing into level4Text and level4Code.
				levelDialog = new SelectDialog(context, getString(2131624313), levelList, level4Code, new OnClickListener() {
					@Override
					public void onClick(View v) {
						level4Text.setText(levelDialog.getLabelAt(v.getTag().toString()));
						level4Code = levelDialog.getIdAt(v.getTag().toString());
						levelDialog.dismiss();
					}
				});
				levelDialog.show();
			}
		});
		level4Text = (TextView)findViewById(R.id.level4Text);
		if (level4Code.length() > 0) {
			try {
				int value = getResources().getIdentifier("ER_TxtLanguageLevelItem_" + level4Code, "string", getPackageName());
		        level4Text.setText(value);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Recorded on every pause so onResume can compare it with the class being resumed.
		MainApp.getInstance().lastActivityClass = SelectLanguageForeignActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = SelectLanguageForeignActivity.class;
		// A logged-out session closes the screen without returning a result.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		}
		else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// The two classes match only when the last tracked pause was this screen, so it is
				// returning without another tracked activity in between; the flag is set first, so
				// the check starts at most once while the flag stays true.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(2131624526);
					new UpdateCheckTask(this).execute(new Map[]{null});
				}
				// statusImage is visible only while no network is available.
				statusImage.setVisibility(View.GONE);
			}
			else {
				statusImage.setVisibility(View.VISIBLE);
			}
			WebViewHolder.loadHomePage();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the loading dialog that onResume may have opened, in case the update check has
		// not finished.
		dismissLoadingDialog();
	}
	
}
