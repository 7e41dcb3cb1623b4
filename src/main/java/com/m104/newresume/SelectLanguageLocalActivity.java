/*
 * Offers four fixed rows, each tied to a language number from "1" to "4", and returns that number
 * with a level code chosen from a dialog. There is no confirm step: the dialog's item click stores
 * both values, builds the result Intent and finishes at once, so nothing else is validated. An
 * incoming index other than -1 preloads the current number and level, which are used only to
 * preselect the level when the matching row is reopened. The pause and resume handlers track the
 * active class in MainApp the same way as SelectLanguageForeignActivity and may start an update
 * check.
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

public class SelectLanguageLocalActivity extends BaseActivity {
	
	List<KeyValue> languageList;
	SelectDialog languageDialog;
	
	private Context context;
	private ImageView statusImage;
	private Button backButton;
	private TextView cancelText;
	private RelativeLayout option1Row, option2Row, option3Row, option4Row;
	
	private int itemIndex;
	/**
	 * Empty until preloaded or picked; languageNo decides which row gets levelCode preselected.
	 */
	private String languageNo = "";
	private String levelCode = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    context = this;
	    setContentView(2131427655);
	    
	    // -1 marks a new entry; otherwise the stored number and level are read so a reopened row
	    // can show its current level.
	    itemIndex = getIntent().getIntExtra("index", -1);
	    if (itemIndex != -1) {
	    	languageNo = getIntent().getStringExtra("no");
		    levelCode = getIntent().getStringExtra("level");
	    }
		
		backButton = (Button)findViewById(R.id.leftBtn);
		cancelText = (TextView)findViewById(R.id.leftText);
		cancelText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		statusImage = (ImageView)findViewById(R.id.statusImage);
        
		// Holds the codes 1, 2, 4 and 8 with the same string resources the foreign screen uses for
		// its levels, listed here in code order.
		languageList = new ArrayList<KeyValue>();
		languageList.add(new KeyValue("1", getString(2131624300)));
		languageList.add(new KeyValue("2", getString(2131624301)));
		languageList.add(new KeyValue("4", getString(2131624302)));
		languageList.add(new KeyValue("8", getString(2131624303)));
        
		// each row stands for one language number ("1" to "4"); picking a level returns it at once
		option1Row = (RelativeLayout)findViewById(R.id.option1Row);
		option1Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Preselects only when this row's number is the stored one; e.g. stored no "2"
				// with level "4" preselects 4 in row 2 and nothing in row 1.
				String selectId = (languageNo.equals("1"))?levelCode:"";
				languageDialog = new SelectDialog(context, getString(2131624313), languageList, selectId, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The number comes from the row and the level from the clicked item's tag;
						// the result is sent with no further checks.
						languageNo = "1";
						levelCode = languageDialog.getIdAt(v.getTag().toString());
						languageDialog.dismiss();
						Intent intent = new Intent();
						// The index is echoed back unchanged so the caller knows which entry to
						// replace, or that -1 means a new one.
						intent.putExtra("index", itemIndex);
		        		intent.putExtra("no", languageNo);
		        		intent.putExtra("level", levelCode);
			            setResult(RESULT_OK, intent);
						finish();
					}
				});
				languageDialog.show();
			}
		});
		
		option2Row = (RelativeLayout)findViewById(R.id.option2Row);
		option2Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as row 1, but for number "2".
				String selectId = (languageNo.equals("2"))?levelCode:"";
				languageDialog = new SelectDialog(context, getString(2131624313), languageList, selectId, new OnClickListener() {
					@Override
					public void onClick(View v) {
						languageNo = "2";
						levelCode = languageDialog.getIdAt(v.getTag().toString());
						languageDialog.dismiss();
						Intent intent = new Intent();
						intent.putExtra("index", itemIndex);
		        		intent.putExtra("no", languageNo);
		        		intent.putExtra("level", levelCode);
			            setResult(RESULT_OK, intent);
						finish();
					}
				});
				languageDialog.show();
			}
		});
		
		option3Row = (RelativeLayout)findViewById(R.id.option3Row);
		option3Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as row 1, but for number "3".
				String selectId = (languageNo.equals("3"))?levelCode:"";
				languageDialog = new SelectDialog(context, getString(2131624313), languageList, selectId, new OnClickListener() {
					@Override
					public void onClick(View v) {
						languageNo = "3";
						levelCode = languageDialog.getIdAt(v.getTag().toString());
						languageDialog.dismiss();
						Intent intent = new Intent();
						intent.putExtra("index", itemIndex);
		        		intent.putExtra("no", languageNo);
		        		intent.putExtra("level", levelCode);
			            setResult(RESULT_OK, intent);
						finish();
					}
				});
				languageDialog.show();
			}
		});
		
		option4Row = (RelativeLayout)findViewById(R.id.option4Row);
		option4Row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as row 1, but for number "4".
				String selectId = (languageNo.equals("4"))?levelCode:"";
				languageDialog = new SelectDialog(context, getString(2131624313), languageList, selectId, new OnClickListener() {
					@Override
					public void onClick(View v) {
						languageNo = "4";
						levelCode = languageDialog.getIdAt(v.getTag().toString());
						languageDialog.dismiss();
						Intent intent = new Intent();
						intent.putExtra("index", itemIndex);
		        		intent.putExtra("no", languageNo);
		        		intent.putExtra("level", levelCode);
			            setResult(RESULT_OK, intent);
						finish();
					}
				});
				languageDialog.show();
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Lets onResume detect a return to this same screen.
		MainApp.getInstance().lastActivityClass = SelectLanguageLocalActivity.class;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = SelectLanguageLocalActivity.class;
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		}
		else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// Runs the update check at most once while isEvaluationShown stays true, and only
				// when the last tracked pause was this screen.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(2131624526);
					new UpdateCheckTask(this).execute(new Map[]{null});
				}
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
		// Closes any loading dialog left open by the update check started in onResume.
		dismissLoadingDialog();
	}
	
}
