/*
 * Builds a general job search form with a keyword box, an optional row of hot keywords fetched
 * from the API server, multi-select pickers for area and job category, a location button that
 * turns the device position into an area code, and speech input that fills the keyword box. Area
 * and category picks are kept as comma-joined code strings with matching descriptions, and "0"
 * means no restriction. doSearch records each search in the search_query_record table, trims that
 * table to MAX_RECORD rows, and opens a result list activity with the criteria passed as extras.
 * drawSearchQueryRecord rebuilds the tappable history list on every resume and after the history
 * is cleared. DoBackgroundTask handles both the hot-keyword fetch and the location lookup, and
 * picks its branch from the "taskName" entry of the shared query map, so that entry must be set
 * before execute is called.
 */
package com.m104;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;

import com.e104.BaseProxy;
import com.e104.http.HttpClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m104.db.DBHelper;
import com.m104.util.AlexaUtil;
import com.m104.util.E104Menu;
import com.m104.util.SyncBackgroundTask;
import com.m104.util.multiselect.FunTreeItem;
import com.m104.util.multiselect.MultiSelectDialog;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class SearchJobForm1Activity extends BaseActivity {
	
	private Context context = null;
	/**
	 * Keyword text, read from editTextKws only when the search button is pressed; hot keyword and
	 * speech picks write into the box rather than into this field.
	 */
	private String kws = "";
	/**
	 * Comma-joined area codes from the area picker or the location lookup; "0" means any area, and
	 * that value is also what the picker gets back as its preselection.
	 */
	private String area = "0";
	/**
	 * Display text matching area. It is only shown or stored in history when area is not "0".
	 */
	private String area_desc = "";
	/**
	 * Comma-joined category codes, with the same "0" convention as area; a hot keyword of type 2
	 * can also set it directly.
	 */
	private String cat = "0";
	private String cat_desc = "";
	private String cat_level2_V;
	private String cat_level2_T;
	private int area_level = 1;
	private int cat_level = 1;
	
	private RelativeLayout rLayout;
	
	private EditText editTextKws;
	private LinearLayout linearKws;
	private TextView txtArea;
	private ImageView imgCurrentArea;
	private TextView txtCurrentArea;
	private TextView txtCat;
	private Button btnDoSearch;
	private TextView txtMySearchConditionTitle;
	private View border_1;
	private TextView txtDeleteMySearchCondition;
	
	private LocationManager lm;
	private LocationListener locationListener;
	private double fromLat;
	private double fromLon;
	
	private Dialog catPopupWin;
	private Dialog areaPopupWin;
	
	private MultiSelectDialog workAreaDialog; 
	private MultiSelectDialog jobCataDialog; 
	
	/**
	 * Holds the recognizer's candidate phrases that are shown in the speech result popup.
	 */
	private SpeechResultListAdapter speechResultListAdapter = new SpeechResultListAdapter();
	/**
	 * Set before launching the recognizer so the resume that follows its return skips the sync
	 * check; see onResume for when it is cleared.
	 */
	private boolean isDoSpeechRecognition = false;
    private static final int SPEECH_RESULT_CODE = 12345671;
    private static final int MAX_SPEECH_RESULT = 20;
    private ListView speechResultPopupListView;
    private Dialog speechResultPopupWin;
	private ImageView btnSpeech;
	
	/**
	 * History cap. It defaults to 5 and is replaced by the MySearchConditionMAX string resource
	 * when that string parses as an int.
	 */
	private int MAX_RECORD = 5;
	
	/**
	 * Recorded at each location click and set to false when a provider request throws; the
	 * location listener uses it to pick which error message to show.
	 */
	private boolean has_gps_function = true;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        
        setContentView(R.layout.search_job_form1);
        
    	rLayout = (RelativeLayout) this.findViewById(R.id.rLayout);
    	
    	editTextKws = (EditText) this.findViewById(R.id.editTextKws);
    	linearKws = (LinearLayout) this.findViewById(R.id.linearKws);
    	
		// The hot-keyword fetch starts as soon as the keyword views are found; its result either
		// fills linearKws or hides it and re-anchors the current-area views.
		query.put("taskName", "getHotKws");
		(new DoBackgroundTask()).execute(query);
    	
    	editTextKws.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ret = false;
				// Enter hides the soft keyboard and is consumed, so it never inserts a newline or
				// starts a search; the search runs only from btnDoSearch.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
					InputMethodManager imm = (InputMethodManager) SearchJobForm1Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextKws.getWindowToken(), 0);
					ret = true;
				}
				return ret;
			}
		});
    	
    	txtArea = (TextView) this.findViewById(R.id.txtArea);
    	txtArea.setText(this.getString(R.string.SearchJobFormAreaTitle) + this.getString(R.string.SearchJobFormAny_1_2));
    	
    	imgCurrentArea = (ImageView) this.findViewById(R.id.imgCurrentArea);
    	txtCurrentArea = (TextView) this.findViewById(R.id.txtCurrentArea);
    	
    	txtCat = (TextView) this.findViewById(R.id.txtCat);
    	txtCat.setText(this.getString(R.string.SearchJobFormCatTitle) + this.getString(R.string.SearchJobFormAny_1_2));
    	
    	btnDoSearch = (Button) this.findViewById(R.id.btnDoSearch);
    	
    	txtMySearchConditionTitle = (TextView) this.findViewById(R.id.txtMySearchConditionTitle);
    	border_1 = this.findViewById(R.id.border_1);
    	txtDeleteMySearchCondition = (TextView) this.findViewById(R.id.txtDeleteMySearchCondition);
    	
		txtDeleteMySearchCondition.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
				// Removes every stored condition of both types; an exception here is swallowed and
				// the list is redrawn from whatever rows remain.
				DBHelper myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
				myHelper.open();
				myHelper.update("delete from search_query_record");
				myHelper.close();
				} catch (Exception e) {}
				
				SearchJobForm1Activity.this.drawSearchQueryRecord();
				
				SearchJobForm1Activity.this.gaUtil.trackEvent("delete_search_condition", "search");
			}
		});
    	
    	try {
			// A non-numeric resource value leaves the default of 5.
			MAX_RECORD = Integer.parseInt(this.getString(R.string.MySearchConditionMAX));
    	} catch (Exception e) {}
    	
    	lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    	
    	locationListener = new MyLocationListener();
    	
    	try {
    		// The database is opened and closed before any listener below is attached, and
    		// everything up to the search button sits in one try, so an exception here leaves the
    		// area, category, location and search controls without handlers.
    		DBHelper myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
    		myHelper.open();
    		myHelper.close();

    		txtArea.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A fresh dialog is built on each click, preselected with the current area
					// codes split on commas; for example, area "0" passes ["0"].
					workAreaDialog = new MultiSelectDialog(context, 14, 10, area.split(","));
					workAreaDialog.show();
					
					workAreaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							// isDone separates a confirmed pick from a cancel; a cancelled dialog
							// leaves area, area_desc and the label unchanged.
							if (workAreaDialog.isDone()) {
								String newCat = "";
								String newCatArray = "";
								// Joins the descriptions and codes of the picked items in the same
								// order. For example, items coded 101 and 102 give newCatArray
								// "101,102", and the two lists stay aligned because both gain a
								// comma on the same passes.
								for (int i=0;i<workAreaDialog.getSelectItems().size();i++) {
									FunTreeItem item = workAreaDialog.getSelectItems().get(i); 
									
									if (newCat.length() > 0) {
										newCat += ",";
										newCatArray += ",";
									}
									
									newCat += item.getFunDesc(); 
									newCatArray += item.getFunNo(); 
								}
								
								// No selection, or a selection that is only code "0", resets the
								// field to "any" instead of storing "0" with a description.
								if (newCat.length() > 0 && !newCatArray.equals("0")) {
									txtArea.setText(newCat);
									area_desc = newCat;
									area = newCatArray;
								}else {
									txtArea.setText(SearchJobForm1Activity.this.getString(R.string.SearchJobFormAreaTitle) + SearchJobForm1Activity.this.getString(R.string.SearchJobFormAny_1_2));
									area_desc = "";
									area = "0";
								}
							}
						}
					});
				}
			});
    		
    		imgCurrentArea.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Provider status is checked again on every click, because the user may have
					// turned location on or off since the last one.
					has_gps_function = getGPSStatus(lm);
					if (has_gps_function) {
						// taskName must be "findArea" before the fix arrives, because the location
						// listener starts DoBackgroundTask with this same map.
						query.put("taskName", "findArea");
						getGpsinput();
					} else {
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
					}
					
					SearchJobForm1Activity.this.gaUtil.trackEvent("area_general", "search");
				}
			});
    		
    		// Same behaviour as the icon, so both the icon and its label start the location
    		// lookup.
    		txtCurrentArea.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					has_gps_function = getGPSStatus(lm);
					if (has_gps_function) {
						query.put("taskName", "findArea");
						getGpsinput();
					} else {
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
					}
					
					SearchJobForm1Activity.this.gaUtil.trackEvent("area_general", "search");
				}
			});
    		
    		txtCat.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Mirrors the area picker but works on cat and cat_desc; an empty or "0"-only
					// result resets the category to "any".
					jobCataDialog = new MultiSelectDialog(context, 15, 3, cat.split(","));
					jobCataDialog.show();
					
					jobCataDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							if (jobCataDialog.isDone()) {
								String newCat = "";
								String newCatArray = "";
								for (int i=0;i<jobCataDialog.getSelectItems().size();i++) {
									FunTreeItem item = jobCataDialog.getSelectItems().get(i); 
									
									if (newCat.length() > 0) {
										newCat += ",";
										newCatArray += ",";
									}
									
									newCat += item.getFunDesc(); 
									newCatArray += item.getFunNo(); 
								}
								
								if (newCat.length() > 0 && !newCatArray.equals("0")) {
									txtCat.setText(newCat);
									cat_desc = newCat;
									cat = newCatArray;
								}else {
									txtCat.setText(SearchJobForm1Activity.this.getString(R.string.SearchJobFormCatTitle) + SearchJobForm1Activity.this.getString(R.string.SearchJobFormAny_1_2));
									cat_desc = "";
									cat = "0";
								}
							}
						}
					});
				}
			});
    		
    		btnDoSearch.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Swaps in the pressed background on touch down and restores it on up or
					// cancel. Returning false lets the click listener still receive the tap.
					if (event.getAction() == MotionEvent.ACTION_DOWN) { 
						btnDoSearch.setBackgroundResource(R.drawable.bg_btn_yw_r); 
					} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						btnDoSearch.setBackgroundResource(R.drawable.bg_btn_yw);
					}
					return false;
				}
			});
    		
    		btnDoSearch.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					kws = editTextKws.getText().toString();
					
					// At least one criterion is required. With an empty keyword and both pickers
					// at "0" the user gets an alert and nothing is recorded or opened.
					if (kws.length() == 0 && area.equals("0") && cat.equals("0")) {
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormError_1, R.string.MsgAlertOk, null, -1, null);
					} else {
						doSearch(kws, area, area_desc, cat, cat_desc);
						
						SearchJobForm1Activity.this.gaUtil.trackEvent("act_search_general", "search");
					}
				}
			});
    		
    	} catch (Exception e) {}
    	
		View speechResultPopupLayoutView = getLayoutInflater().inflate(R.layout.popup_menu_list, null);

		speechResultPopupListView = (ListView) speechResultPopupLayoutView.findViewById(R.id.myPopupList);
		speechResultPopupListView.setAdapter(speechResultListAdapter);
		// A tapped candidate replaces the keyword text. The flag is cleared so the next resume
		// runs the sync check again.
		speechResultPopupListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				isDoSpeechRecognition = false; 
				editTextKws.setText(speechResultListAdapter.list.get(position).desc);
				
				speechResultPopupWin.dismiss();
			}
		});

		speechResultPopupWin = new Dialog(this, R.style.MyPopupDialog);
		speechResultPopupWin.setContentView(speechResultPopupLayoutView);
		speechResultPopupWin.setTitle(getString(R.string.SpeechResultTitle));
		// The popup cannot be cancelled by touching outside, so it closes only through an item tap
		// or the back key handled below, and both of those clear the speech flag.
		speechResultPopupWin.setCancelable(false);
		speechResultPopupWin.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					isDoSpeechRecognition = false;
					speechResultPopupWin.dismiss();
				}
				// Returns false even after dismissing, so the back event is not consumed.
				return false;
			}
		});
		
		btnSpeech = (ImageView) this.findViewById(R.id.btnSpeech);
		
		PackageManager pm = getPackageManager();
		// The mic button stays hidden (but keeps its space) when no installed activity handles
		// speech recognition, so startActivityForResult is never called without a handler.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() == 0) {
			btnSpeech.setVisibility(View.INVISIBLE);
		} else {
			btnSpeech.setVisibility(View.VISIBLE);
		
			btnSpeech.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) { 
						btnSpeech.setImageResource(R.drawable.bg_but_mic_r); 
					} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						btnSpeech.setImageResource(R.drawable.bg_but_mic);
					}
					return false;
				}
			});
			
			btnSpeech.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					// This flag makes onResume skip the sync check when the recognizer returns. It
					// is cleared once a result is picked, back is pressed, or no result returns.
					isDoSpeechRecognition = true;
					
					Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
					intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, MAX_SPEECH_RESULT);

					startActivityForResult(intent, SPEECH_RESULT_CODE);
				}
			});
		}
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
		// Only a successful recognizer result fills the popup. Other results fall through to the
		// base class, and the flag is then cleared in onResume because the popup is not showing.
		if (requestCode == SPEECH_RESULT_CODE && resultCode == RESULT_OK)
		{
		    ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		    
		    List<E104Menu> speechResultList = new ArrayList<E104Menu>();
			// Every candidate gets id "1", which the adapter's getItemId parses, so every row
			// reports id 1.
			for (String s : matches) {
				speechResultList.add(new E104Menu("1", s));
			}
			
			speechResultListAdapter.list = speechResultList;
			speechResultListAdapter.notifyDataSetChanged();
			// Scrolls the reused list back to its top before the popup is shown with the new
			// candidates.
			speechResultPopupListView.setSelectionAfterHeaderView();

			speechResultPopupWin.show();
		}
		super.onActivityResult(requestCode, resultCode, data);
	    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// Records this class as the resumed activity; the check below compares it with the class
    	// saved by the last onPause.
    	MainApp.getInstance().resume_activity_class = SearchJobForm1Activity.class; 
    	
		if (!isDoSpeechRecognition) {
			
	    	isDoSpeechRecognition = false; 
	    	
			// The sync check runs only when the last paused activity was this one, so returning
			// from another screen or from the left menu (which sets MainApp in onPause) skips it.
			// isChecking keeps a second SyncBackgroundTask from starting while one is still
			// running.
			if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class) {
				if (!MainApp.getInstance().isChecking) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					(new SyncBackgroundTask(this)).execute(new Map[] {null});
				}
			}
		} else if (!speechResultPopupWin.isShowing()) {
			// The recognizer returned no result, so only this resume skips the sync check.
			isDoSpeechRecognition = false;
		}
		
    	try {
    		DBHelper myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
    		myHelper.open();
    		
    		// Stores tab index 0 each time this form becomes visible.
    		myHelper.update("update setting set search_tab_index=0");
    		
    		myHelper.close();
		} catch (Exception e) {}
    	
    	// History is redrawn on every resume so searches recorded by doSearch appear when the user
    	// comes back from the result list.
    	drawSearchQueryRecord();

    	AlexaUtil.sendAlexa();
    	gaUtil.trackPage("search_general");
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	
    	MainApp.getInstance().pause_activity_class = SearchJobForm1Activity.class; 
    	
    	// A navigation from the left menu replaces the saved class with MainApp, so the next
    	// onResume of this activity does not match and skips the sync check.
    	if (MainApp.getInstance().isClickFromLeftMenu) {
    		MainApp.getInstance().isClickFromLeftMenu = false;
    		MainApp.getInstance().pause_activity_class = MainApp.class;
    	}
    	
		// Stops any pending location requests so a fix cannot arrive and start a lookup while the
		// form is paused.
		if (lm != null)
			lm.removeUpdates(locationListener);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	this.dismissLoadingDialog();
    }
    
	public void onBackPressed() {
		// The back press goes to the parent activity; getParent is only non-null when this
		// activity is embedded in another one.
		this.getParent().onBackPressed();
    	return;
	}
    
    private void doSearch(String kws, String area, String area_desc, String cat, String cat_desc) {
    	// 加入搜尋記錄
		try {
    		DBHelper myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
    		
    		myHelper.open();
    		
    		// 先刪除舊資料
    		myHelper.update("delete from search_query_record where type=1 and kws='"+kws.replace("'", "''")+"' and area='"+area.replace("'", "''")+"' and cat='"+cat.replace("'", "''")+"'");
    		myHelper.update("insert into search_query_record (type, kws, area, area_desc, cat, cat_desc) values " +
    				"(1, '"+kws.replace("'", "''")+"', '"+area.replace("'", "''")+"', '"+area_desc.replace("'", "''")+"', '"+cat.replace("'", "''")+"', '"+cat_desc.replace("'", "''")+"')");
    		
    		// Trims the whole table, both types together, to the newest MAX_RECORD ids. For
    		// example, with MAX_RECORD 5 and ids 7..1 in descending order, the rows at positions 5
    		// and 6 (ids 2 and 1) are deleted.
    		Cursor cursor_tmp = myHelper
    		.select("select id from search_query_record order by id desc");
    		if (cursor_tmp.getCount() > MAX_RECORD) {
   				int iii = 0; 
    			while(cursor_tmp.moveToNext()) {
    				if (iii >= MAX_RECORD) {
    					myHelper.update("delete from search_query_record where id="+cursor_tmp.getString(0));
    				}
    				iii++;
    			}
    		}
			cursor_tmp.close();
    		
			// When the area equals the SearchJobFormAny_3_1 string, it is replaced by the
			// comma-joined list of matching level-2 codes from function01tree. The history row
			// already stored the original value, and if no rows match the area stays unchanged.
			if (area.equals(this.getString(R.string.SearchJobFormAny_3_1))) {
				cursor_tmp = myHelper
				.select("select fun_no from function01tree where fun_no like '6%' and fun_level=2 and fun_no!=6001000000 and fun_no!=6002000000 order by fun_no asc");
				
				StringBuffer sb = new StringBuffer();
				while(cursor_tmp.moveToNext()) {
					sb.append(cursor_tmp.getString(0)).append(",");
				}
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length()-1);
					area = sb.toString();
				}
				
				cursor_tmp.close();
			}
	    	
    		myHelper.close();
    	} catch (Exception e) {}
    	
    	Intent intent = null;
    	// These three exact keywords (the last one compared without case) open
    	// SearchJobListRotateActivity; every other keyword opens SearchJobListActivity. The extras
    	// are the same either way.
    	if (!kws.equals("1111") && !kws.equals("518") && !kws.equalsIgnoreCase("yes123")) {
    		intent = new Intent(SearchJobForm1Activity.this, SearchJobListActivity.class);
    	} else {
    		intent = new Intent(SearchJobForm1Activity.this, SearchJobListRotateActivity.class);
    	}
    	intent.putExtra("kws", kws);
    	intent.putExtra("area", area);
    	intent.putExtra("area_desc", area_desc);
    	intent.putExtra("cat", cat);
    	intent.putExtra("cat_desc", cat_desc);
    	intent.putExtra("query_mode", "0");
    	SearchJobForm1Activity.this.startActivity(intent);
    }
    
    /**
     * Type-2 variant used only by history rows of type 2. It stores and passes s9 and s5 with
     * their descriptions instead of a category, and adds zn "31" and query_mode "1" where the
     * type-1 search sends query_mode "0".
     */
    private void doSearch(String kws, String area, String area_desc, String s9, String s9_desc, String s5, String s5_desc) {
    	// 加入搜尋記錄
		try {
    		DBHelper myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
    		myHelper.open();
    		
    		// 先刪除舊資料
    		myHelper.update("delete from search_query_record where type=2 and kws='"+kws.replace("'", "''")+"' and area='"+area.replace("'", "''")+"' and s9='"+s9.replace("'", "''")+"' and s5='"+s5.replace("'", "''")+"'");
    		myHelper.update("insert into search_query_record (type, kws, area, area_desc, s9, s9_desc, s5, s5_desc) values " +
    				"(2, '"+kws.replace("'", "''")+"', '"+area.replace("'", "''")+"', '"+area_desc.replace("'", "''")+"', '"+s9.replace("'", "''")+"', '"+s9_desc.replace("'", "''")+"', '"+s5.replace("'", "''")+"', '"+s5_desc.replace("'", "''")+"')");
    		
    		Cursor cursor_tmp = myHelper
    		.select("select id from search_query_record order by id desc");
    		if (cursor_tmp.getCount() > MAX_RECORD) {
   				int iii = 0; 
    			while(cursor_tmp.moveToNext()) {
    				if (iii >= MAX_RECORD) {
    					myHelper.update("delete from search_query_record where id="+cursor_tmp.getString(0));
    				}
    				iii++;
    			}
    		}
			cursor_tmp.close();
    		
			if (area.equals(this.getString(R.string.SearchJobFormAny_3_1))) {
				cursor_tmp = myHelper
				.select("select fun_no from function01tree where fun_no like '6%' and fun_level=2 and fun_no!=6001000000 and fun_no!=6002000000 order by fun_no asc");
				
				StringBuffer sb = new StringBuffer();
				while(cursor_tmp.moveToNext()) {
					sb.append(cursor_tmp.getString(0)).append(",");
				}
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length()-1);
					area = sb.toString();
				}
				
				cursor_tmp.close();
			}
	    	
    		myHelper.close();
    	} catch (Exception e) {}
    	
    	Intent intent = null;
    	if (!kws.equals("1111") && !kws.equals("518") && !kws.equalsIgnoreCase("yes123")) {
    		intent = new Intent(SearchJobForm1Activity.this, SearchJobListActivity.class);
    	} else {
    		intent = new Intent(SearchJobForm1Activity.this, SearchJobListRotateActivity.class);
    	}
    	intent.putExtra("kws", kws);
    	intent.putExtra("area", area);
    	intent.putExtra("area_desc", area_desc);
    	intent.putExtra("s9", s9);
    	intent.putExtra("s9_desc", s9_desc);
    	intent.putExtra("s5", s5);
    	intent.putExtra("s5_desc", s5_desc);
    	intent.putExtra("zn", "31");
    	intent.putExtra("query_mode", "1");
    	SearchJobForm1Activity.this.startActivity(intent);
    }
    
    private void drawSearchQueryRecord() {
    	// Clears all rows drawn earlier, because this runs on every resume and after the history
    	// is cleared.
    	rLayout.removeAllViews();
    	
    	DBHelper myHelper = null;
    	Cursor cursor = null;
    	try {
	    	myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
			myHelper.open();
			
			cursor = myHelper
			.select("select type, kws, area, area_desc, cat, cat_desc, s9, s9_desc, s5, s5_desc from search_query_record order by id desc");
			if (cursor.getCount() > 0) {
				txtMySearchConditionTitle.setVisibility(View.VISIBLE);
				border_1.setVisibility(View.VISIBLE);
				
        		RelativeLayout rL = null;
        		View border = null;
        		// Each record takes four consecutive ids: row, text, arrow and border. For
        		// example, the first record uses 9001 to 9004, and the second row is placed BELOW
        		// 9004.
        		int myId = 9001;
        		while (cursor.moveToNext()) {
        			LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
        					LayoutParams.WRAP_CONTENT);
        			
        			// Only the first row aligns to the top; every later row is placed below the
        			// border view made in the previous pass.
        			if (rL == null)
        				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        			else
        				lp.addRule(RelativeLayout.BELOW, border.getId());
        			
    				rL = new RelativeLayout(this);
    				rL.setId(myId++);
    				
    				rLayout.addView(rL, lp);
    				
        			lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
        					LayoutParams.WRAP_CONTENT);
        			
        			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        			lp.addRule(RelativeLayout.CENTER_VERTICAL);

    				TextView t1 = new TextView(this);
    				t1.setTextSize(14f);
    				t1.setTextColor(getResources().getColor(R.color.light_blue));
                    t1.setId(myId++);
                    
                     String type = cursor.getString(0);
                    
                    // Rows with a type other than "1" or "2" still get an arrow and a border, but
                    // no text view and no click handler.
                    if (type.equals("1")) {
                        String desc = "";
    	            	final String kws = cursor.getString(1); 
    	            	final String area = cursor.getString(2); 
    	            	final String area_desc = cursor.getString(3);
    	            	final String cat = cursor.getString(4);
    	            	final String cat_desc = cursor.getString(5);
    	                // Builds the label from the non-empty parts joined by "、". For example,
    	                // kws "java" with area described "X" and cat "0" gives "java、X、" and then
    	                // "java、X" after the last character is cut.
    	                if (kws.length() > 0) {
                    		desc += kws + "、";
                    	}
                    	if (!area.equals("0")) {
                    		desc += area_desc + "、";
                    	}
                    	if (!cat.equals("0")) {
                    		desc += cat_desc + "、";
                    	}
                    	if (desc.length() > 0) {
                    		desc = desc.substring(0, desc.length()-1);
                    	}
                    	t1.setText(desc);
                    	t1.setPadding(MainApp.getInstance().dpToPix(10f), MainApp.getInstance().dpToPix(12f), 
                    			MainApp.getInstance().dpToPix(25f), MainApp.getInstance().dpToPix(12f));
                		rL.addView(t1, lp);
                		t1.setOnClickListener(new OnClickListener() {
                			
                			@Override
                			public void onClick(View v) {
                				// The captured values are the stored ones, so tapping a row
                				// repeats that search and also moves it to the top of the history.
                				doSearch(kws, area, area_desc, cat, cat_desc);
                				
                				SearchJobForm1Activity.this.gaUtil.trackEvent("search_condition", "search");
                			}
                		});
                    } else if (type.equals("2")) {
                        // Type-2 labels always start with the SearchJobListStudentZn text, so desc
                        // is never empty here and the trim always removes a trailing "、".
                        String desc = getString(R.string.SearchJobListStudentZn) + "、";
    	            	final String kws = cursor.getString(1); 
    	            	final String area = cursor.getString(2); 
    	            	final String area_desc = cursor.getString(3);
    	            	final String s9 = cursor.getString(6);
    	            	final String s9_desc = cursor.getString(7);
    	            	final String s5 = cursor.getString(8);
    	            	final String s5_desc = cursor.getString(9);
    	                if (kws.length() > 0) {
                    		desc += kws + "、";
                    	}
                    	if (!area.equals("0")) {
                    		desc += area_desc + "、";
                    	}
                    	// For s9 and s5, a non-empty code counts as set; only area uses the "0"
                    	// convention here.
                    	if (s9.length() > 0) {
                    		desc += s9_desc + "、";
                    	}
                    	if (s5.length() > 0) {
                    		desc += s5_desc + "、";
                    	}
                    	if (desc.length() > 0) {
                    		desc = desc.substring(0, desc.length()-1);
                    	}
                    	t1.setText(desc);
                    	t1.setPadding(MainApp.getInstance().dpToPix(10f), MainApp.getInstance().dpToPix(12f), 
                    			MainApp.getInstance().dpToPix(25f), MainApp.getInstance().dpToPix(12f));
                		rL.addView(t1, lp);
                		t1.setOnClickListener(new OnClickListener() {
                			
                			@Override
                			public void onClick(View v) {
                				doSearch(kws,area, area_desc, s9, s9_desc, s5, s5_desc);
                				
                				SearchJobForm1Activity.this.gaUtil.trackEvent("search_condition", "search");
                			}
                		});
                    }
                    
                    lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);

					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.setMargins(0, 0, MainApp.getInstance().dpToPix(10f), 0);
                	ImageView c1 = new ImageView(this);
                	c1.setId(myId++);
                	c1.setImageResource(R.drawable.bg_but_arrow);
                	
                	rL.addView(c1, lp);
        			
        			lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, MainApp.getInstance().dpToPix(1f));
        			lp.addRule(RelativeLayout.BELOW, rL.getId());
        			border = new View(this);
        			border.setId(myId++);
        			border.setBackgroundColor(getResources().getColor(R.color.light_gray_2));
        			
        			rLayout.addView(border, lp);
        		}
        		
        		// The delete link is shown only when at least one record exists; otherwise the
        		// title and border are hidden but keep their space, while the link takes none.
        		txtDeleteMySearchCondition.setVisibility(View.VISIBLE);
            } else {
				txtMySearchConditionTitle.setVisibility(View.INVISIBLE);
				border_1.setVisibility(View.INVISIBLE);
				txtDeleteMySearchCondition.setVisibility(View.GONE);
            }
			
			cursor.close();
			myHelper.close();
    	} catch (Exception e) {}
    }
    
    private void getGpsinput() {
    	// The loading dialog stays up until the location listener reports a zero coordinate or
    	// DoBackgroundTask finishes.
    	this.showLoadingDialog(R.string.MsgLoading);
		if (lm != null) {
			try {
				// Both providers are asked with zero minimum time and distance, so the first fix
				// from either one triggers the listener. A failure to register sets
				// has_gps_function to false, which changes the error text if that fix has a zero
				// coordinate.
				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
						locationListener);
			} catch (Exception e) {
				has_gps_function = false;
			}
			try {
				lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
						locationListener);
			} catch (Exception e) {
				e.printStackTrace();
				
				System.out.println("e: "+e.toString());
				has_gps_function = false;
			}
		}
	}
    
	private boolean getGPSStatus(LocationManager locationManager) {
		boolean flag = false;
		// Returns true when either GPS or network location is enabled.
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
			flag = true;
		return flag;
	}
    
    /**
     * Handles only the first fix of each request: updates are removed at once, so one click gives
     * at most one lookup.
     */
    private class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location loc) {
			fromLat = loc.getLatitude();
			fromLon = loc.getLongitude();
			if (lm != null) {
				lm.removeUpdates(locationListener);
			}
			// A latitude or longitude of exactly 0 is treated as no usable position; the user is
			// alerted and no lookup starts.
			if (fromLat == 0 || fromLon == 0) {
				if (has_gps_function) {
					showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_1, R.string.MsgAlertOk, null, -1, null);
				} else {
					showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
				}
				hideLoadingDialog();
				return;
			}
			
			// Starts the lookup with the shared map, whose taskName was set to "findArea" by the
			// click that requested the position.
			new DoBackgroundTask().execute(query);
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

	}
    /**
     * Runs one network task per instance. taskName is read on the UI thread in onPreExecute,
     * doInBackground ignores its own map argument, and results go into items or the area fields
     * for onPostExecute to apply.
     */
    private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
    	private JsonArray items;
    	private String taskName;

		@Override
		protected void onPreExecute() {
			taskName = query.get("taskName");
		}

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
    		Boolean isTaskSuccess = true;
    		
    		try {
    			if (taskName.equals("findArea")) {
	    			String jsonString = "";
	    			try {
	    				// Reverse-geocodes through the geocoding service by passing the
	    				// coordinates as the address parameter, asking for Traditional Chinese
	    				// results biased to Taiwan.
	    				URL url = new URL(
								"https://maps.googleapis.com/maps/api/geocode/json?address="+fromLat+","+fromLon+"&sensor=true&language=zh_TW&region=tw");
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						try {
						InputStream is = conn.getInputStream();
						BufferedInputStream bis = new BufferedInputStream(is);
						ByteArrayBuffer baf = new ByteArrayBuffer(50);
						int current = 0;
						while ((current = bis.read()) != -1) {
							baf.append((byte) current);
						}
						jsonString = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
						bis.close();
						} finally {
							conn.disconnect();
						}
	    			} catch (Exception e) {
	    				// On a network failure the exception message becomes the text to parse.
	    				// The parse or field access below then throws, and the outer catch marks
	    				// the task as failed.
	    				jsonString = e.getMessage();
	    			}
	    			
	    			JsonObject jo = (JsonObject) new JsonParser().parse(jsonString);
	    			// Only the first result's address_components are used; an empty results array
	    			// throws and the task fails.
	    			JsonArray address_components = jo.getAsJsonArray("results").get(0).getAsJsonObject().get("address_components").getAsJsonArray();
	    			
	    			String localityName = "";
	    			int i=0;
	    			int objSize = address_components.size();
	    			boolean getLocality = false;
	    			boolean isLevel3 = false;
	    			// Searches from the most specific administrative level to the least: level 3
	    			// first, then level 2, then level 1. Each pass stops at the first component
	    			// that lists the wanted type.
	    			while (i < objSize) {
	    				JsonObject jsonObject=address_components.get(i).getAsJsonObject();
	    				
						int typeSize = jsonObject.getAsJsonArray("types").size();
						int j = 0;
						while (j < typeSize) {
			    			if (jsonObject.getAsJsonArray("types").get(j).getAsString().equals("administrative_area_level_3")) {
			    				getLocality = true;
								break;
							}
							j++;
						}

						if (getLocality) {
	    					localityName = jsonObject.get("short_name").getAsString();
	    					isLevel3 = true;
	    					break;
	    				}
	    				i++;
	    			}
	    			
	    			if (!getLocality) {
		    			i=0;
	    				while (i < objSize) {
		    				JsonObject jsonObject=address_components.get(i).getAsJsonObject();
		    				
							int typeSize = jsonObject.getAsJsonArray("types").size();
							int j = 0;
							while (j < typeSize) {
				    			if (jsonObject.getAsJsonArray("types").get(j).getAsString().equals("administrative_area_level_2")) {
				    				getLocality = true;
									break;
								}
								j++;
							}

							if (getLocality) {
		    					localityName = jsonObject.get("short_name").getAsString();
		    					break;
		    				}
		    				i++;
		    			}
	    			}
	    			
	    			if (!getLocality) {
		    			i=0;
	    				while (i < objSize) {
		    				JsonObject jsonObject=address_components.get(i).getAsJsonObject();
		    				
							int typeSize = jsonObject.getAsJsonArray("types").size();
							int j = 0;
							while (j < typeSize) {
				    			if (jsonObject.getAsJsonArray("types").get(j).getAsString().equals("administrative_area_level_1")) {
				    				getLocality = true;
									break;
								}
								j++;
							}

							if (getLocality) {
		    					localityName = jsonObject.get("short_name").getAsString();
		    					break;
		    				}
		    				i++;
		    			}
	    			}
	    			
	    			// Only a level-3 match searches every tree row by description. Level 2 or 1
	    			// matches are limited to fun_level 3 rows, and the description gets the "any"
	    			// suffix. If no row matches, area and area_desc keep their previous values.
	    			if (isLevel3) {
		    			DBHelper myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
		    			myHelper.open();
		    			
					    Cursor cursor = myHelper.select("select fun_no, fun_descript from function01tree where fun_descript like '%"+localityName.replace("'", "''")+"%'");
					    if (cursor.moveToNext()) {
					    	// area and area_desc are written from the worker thread; onPostExecute
					    	// then shows area_desc on the UI thread.
					    	area = cursor.getString(0);
					    	area_desc = cursor.getString(1);
					    }
					    
					    cursor.close();
					    myHelper.close();
	    			} else {
	    				DBHelper myHelper = new DBHelper(SearchJobForm1Activity.this, "m104db");
		    			myHelper.open();
		    			
					    Cursor cursor = myHelper.select("select fun_no, fun_descript from function01tree where fun_descript like '%"+localityName.replace("'", "''")+"%' and fun_level ='3'");
					    if (cursor.moveToNext()) {
					    	area = cursor.getString(0);
					    	area_desc = cursor.getString(1)+ SearchJobForm1Activity.this.getString(R.string.SearchJobFormAny_1_2);
					    }
					    
					    cursor.close();
					    myHelper.close();
	    			}
    			} else if (taskName.equals("getHotKws")) {
	    			String jsonString = "";
	    			try {
	    				// The timestamp in rad makes each request URL unique.
	    				URL url = new URL("http://"+BaseProxy.API_SERVER+"/api/1.0/hotkw.txt?" +
    				"devict_type=1&" +
    				MainApp.getInstance().query_device_id+"="+MainApp.getInstance().device_id_hash +
    				"&rad="+(new java.util.Date()).getTime());
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						InputStream is = conn.getInputStream();
						BufferedInputStream bis = new BufferedInputStream(is);
						ByteArrayBuffer baf = new ByteArrayBuffer(50);
						int current = 0;
						while ((current = bis.read()) != -1) {
							baf.append((byte) current);
						}
						jsonString = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
						bis.close();
						conn.disconnect();
	    			} catch (Exception e) {}
	    			
	    			JsonObject jo = (JsonObject) new JsonParser().parse(jsonString);
	    			// A missing LIST member or an empty response throws here, and the task reports
	    			// failure, which hides the keyword strip.
	    			items = jo.get("LIST").getAsJsonArray();
    			}
    		} catch (Exception e) {
    			isTaskSuccess = false;
    		}
    		
    		return isTaskSuccess;
    	}
    	
    	@Override
    	protected void onPostExecute(Boolean isTaskSuccess) {
    		// The taskName is copied from the shared query map when the task starts, so later
    		// changes to the map do not affect which branch handles the result.
    		if (taskName.equals("findArea")) {
	    		// On success the label shows area_desc even when no database row matched; in that
	    		// case it is the earlier description.
	    		if(isTaskSuccess) {
	    			txtArea.setText(area_desc);
	    		}
    		} else if (taskName.equals("getHotKws")) {
    			if(isTaskSuccess) {
    				if (items.size() > 0) {
						// Always makes four equal-weight slots. Slots past the end of items get
						// full-width spaces so the row keeps its spacing when fewer than four
						// keywords arrive.
						for (int i=0;i<4;i++) {
							TextView txtKws = new TextView(SearchJobForm1Activity.this);
							txtKws.setTextSize(14f);
							txtKws.setTextColor(SearchJobForm1Activity.this.getResources().getColor(R.color.list_title_blue));
							txtKws.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT, 1f));
							if (i < items.size()) {
								JsonObject j = items.get(i).getAsJsonObject();
								
								final String kwName = j.get("KW_NAME").getAsString();
								final String kwDesc = j.get("KW_DESC").getAsString();
								final String kwType = j.get("KW_TYPE").getAsString();
								
								txtKws.setText(kwName);
								txtKws.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										// A hot keyword resets the keyword box and both pickers to
										// "any" first, so it never merges with earlier criteria.
										editTextKws.setText("");
										cat = "0";
										cat_desc = "";
										area ="0";
										area_desc = "";
										
									  	txtArea.setText(SearchJobForm1Activity.this.getString(R.string.SearchJobFormAreaTitle) + SearchJobForm1Activity.this.getString(R.string.SearchJobFormAny_1_2));
			    			        	txtCat.setText(SearchJobForm1Activity.this.getString(R.string.SearchJobFormCatTitle) + SearchJobForm1Activity.this.getString(R.string.SearchJobFormAny_1_2));
										
							  			// Type 1 puts KW_DESC into the keyword box. Type 2 treats
							  			// KW_DESC as a category code: its description is looked up
							  			// in function01tree, and KW_NAME is kept if no row
							  			// matches. Other types only reset the form.
							  			if(kwType.equals("1")) {
							  				editTextKws.setText(kwDesc);
							  			} else if (kwType.equals("2")) {
							  				cat_desc = kwName;
							  				
									    	DBHelper db = new DBHelper(SearchJobForm1Activity.this, "m104db");
	    									db.open();
	    									Cursor cursor = db.select("select fun_descript from function01tree where fun_no like '"+kwDesc.replace("'", "''")+"'");
	    									if (cursor.moveToNext()) {	
	    										cat_desc = cursor.getString(0);
	    									}
	    									cursor.close();
	    									db.close();
	    											    				
	    											    				txtCat.setText(SearchJobForm1Activity.this.getString(R.string.SearchJobFormCatTitle)+cat_desc);
	    											    			  
	    											    				cat = kwDesc;
				    					}
										
										// The click report runs on its own thread so the HTTP call
										// stays off the UI thread. Its failure is ignored and does
										// not affect the form.
										Thread thx = new Thread(){
											@Override
											public void run(){
												try {
													String getUrl = "http://"+BaseProxy.API_SERVER+"/api/1.0/ad/hot_kw_click.php?" +
													"device_type=android&" +
													MainApp.getInstance().query_device_id+"="+MainApp.getInstance().device_id_hash+
													"&app_version="+MainApp.getInstance().versionName+
													"&slot_type=1&" +
													"kw_name="+kwName+"_1";
													HttpClient.doGet(getUrl);
												} catch (Exception e) {
												}
											}
										};
										thx.start();
									}
								});
							} else {
								txtKws.setText("　　　　");
							}
							
							linearKws.addView(txtKws);
						}
						
						linearKws.setVisibility(View.VISIBLE);
						
						// With the strip visible, the current-area icon and label are placed below
						// it; the other branches place them below the keyword box instead.
						RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)imgCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW, linearKws.getId());
						imgCurrentArea.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)txtCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW, linearKws.getId());
						txtCurrentArea.setLayoutParams(rlp);
    				} else {
    					linearKws.setVisibility(View.GONE);
                    	
						RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)imgCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW, editTextKws.getId());
						imgCurrentArea.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)txtCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW, editTextKws.getId());
						txtCurrentArea.setLayoutParams(rlp);
					}
    			} else {
    				linearKws.setVisibility(View.GONE);
                	
					RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)imgCurrentArea.getLayoutParams();
					rlp.addRule(RelativeLayout.BELOW, editTextKws.getId());
					imgCurrentArea.setLayoutParams(rlp);
					
					rlp = (RelativeLayout.LayoutParams)txtCurrentArea.getLayoutParams();
					rlp.addRule(RelativeLayout.BELOW, editTextKws.getId());
					txtCurrentArea.setLayoutParams(rlp);
    			}
    		}
    		// Runs after both task types; for the hot-keyword fetch there may be no loading dialog
    		// open.
    		hideLoadingDialog();
    	}
    }
    
	/**
	 * Backs the speech result popup. onActivityResult replaces list and then calls
	 * notifyDataSetChanged.
	 */
	private class SpeechResultListAdapter extends BaseAdapter
	{
		List<E104Menu> list = new ArrayList<E104Menu>();
		
		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Each id string is parsed as a long. onActivityResult always uses "1", so every row
			// returns 1.
			return Long.parseLong(list.get(position).id);
		}

		@Override
		public View getView(int position, View reuse, ViewGroup parent)
		{
			ViewGroup item = getViewGroup(reuse, parent);
			TextView t1 = (TextView) item.findViewById(R.id.t1);
			E104Menu menu = list.get(position);
			t1.setText(menu.desc);

			return item;
		}

		private ViewGroup getViewGroup(View reuse, ViewGroup parent)
		{
			ViewGroup item;
			// Reuses a recycled row when one is given; otherwise it inflates popup_menu_list_item,
			// which must contain a TextView with id t1 for getView.
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				item = (ViewGroup) LayoutInflater.from(context)
						.inflate(R.layout.popup_menu_list_item, null);
			}
			return item;
		}
	}
}
