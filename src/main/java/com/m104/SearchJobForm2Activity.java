/*
 * Drives a job search form: a keyword box with up to four hot keywords fetched from the API
 * server, a school-or-area choice, a checkbox popup for s9 and s5 values, speech input, and a list
 * of recent search conditions kept in the local table search_query_record. Selections collect in
 * fields (area1 for school mode, area2 for area mode, s9, s5). The search button copies the active
 * mode's area into area, then doSearch records the condition and starts a job list activity with
 * these values as extras. School and area lookups read the local tables area_to_school and
 * function01tree through DBHelper, which is opened and closed around each use. A location lookup
 * runs getGpsinput, then MyLocationListener on the first fix, then DoBackgroundTask, which
 * reverse-geocodes the point and matches the place name against those tables; the task takes its
 * job from the "taskName" entry of the activity's query map, so that entry must be set before it
 * is executed.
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
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

/**
 * Most state lives in fields shared by the anonymous listeners, the adapters and DoBackgroundTask,
 * so a value set in one popup is what the search button or a later task reads.
 */
public class SearchJobForm2Activity extends BaseActivity {

	private ImageView btnSpeech;
	/**
	 * Request code passed to startActivityForResult for the recognizer; onActivityResult only
	 * handles results carrying this code.
	 */
	private static final int SPEECH_RESULT_CODE = 12345672;
	/**
	 * Upper bound on recognizer alternatives; every alternative returned becomes one row of the
	 * speech result popup.
	 */
	private static final int MAX_SPEECH_RESULT = 20;

	private Context context;
	private RelativeLayout rLayout;
	private ListView schoolPopupListView;
	private ListView speechResultPopupListView;
	private LinearLayout linearKws;
	private RadioGroup rdg1;
	private RadioButton rdbSchool;
	private TextView txtSchool;
	private TextView txtArea;
	private Dialog s9PopupWin;
	private Dialog schoolPopupWin;
	private Dialog speechResultPopupWin;
	private Button btnDoSearch;
	private EditText editTextKws;
	private TextView txtS9;
	private TextView txtDeleteMySearchCondition;
	private TextView txtMySearchConditionTitle;
	private ImageView imgFB;
	private TextView txtFBLink;
	private View border_1;
	private ImageView imgCurrentSchool;
	private ImageView imgCurrentArea;
	private TextView txtCurrentSchool;
	private TextView txtCurrentArea;

	/**
	 * Values of the last search, or of a hot keyword reset. An area of "0" means no area, and an
	 * empty s9 or s5 means none chosen; the validation in the search button and the record rows in
	 * drawSearchQueryRecord both test these exact values.
	 */
	private String kws = "";
	private String area = "0";
	private String area_desc = "";
	private String s9 = "";
	private String s9_desc = "";
	private String s5 = "";
	private String s5_desc = "";

	/**
	 * area1 holds the school-mode choice (the "any" entry's id or a comma list of fun_no values)
	 * and area2 the area-mode choice. Neither is searched directly: the search button copies one
	 * of them into area depending on which radio button is checked.
	 */
	private String area1 = "0";
	private String area1_desc = "";
	private String area2 = "0";
	private String area2_desc = "";
	/**
	 * 1 while the school popup lists top-level groups, 2 while it lists school names. It decides
	 * how the item click and the back key behave, and whether SchoolMenuListAdapter shows a radio
	 * button or an arrow on each row.
	 */
	private int school_level = 1;
	private SchoolMenuListAdapter schoolListAdapter = new SchoolMenuListAdapter();
	private MultiSelectDialog workAreaDialog;
	/**
	 * Read by AreaMenuListAdapter.getView; at level 1 only the three "any" ids get a radio button,
	 * and nothing in this class changes it from 1.
	 */
	private int area_level = 1;
	private AreaMenuListAdapter areaListAdapter = new AreaMenuListAdapter();
	private LocationManager lm;
	private LocationListener locationListener;
	/**
	 * True while the school popup shows the list found from the device location, so back closes
	 * the popup instead of stepping back to the top-level groups.
	 */
	private boolean doCurrentSchool = false;
	private SpeechResultListAdapter speechResultListAdapter = new SpeechResultListAdapter();

	/**
	 * Covers the time the recognizer is in front, so onResume skips the sync on the return trip.
	 */
	private boolean isDoSpeechRecognition = false;
	/**
	 * Last fix from MyLocationListener. A coordinate of 0 is treated as "no fix": the listener
	 * raises an alert, and the distance sort in DoBackgroundTask is skipped.
	 */
	private double fromLat;
	private double fromLon;
	/**
	 * How many search records are kept. Defaults to 5 and is replaced in onCreate by the
	 * MySearchConditionMAX string when that string parses as an integer.
	 */
	private int MAX_RECORD = 5;
	/**
	 * Refreshed from getGPSStatus before each location request, and set false by getGpsinput when
	 * a provider cannot be registered.
	 */
	private boolean has_gps_function = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.search_job_form2);

		rLayout = (RelativeLayout) findViewById(R.id.rLayout);

		editTextKws = (EditText) findViewById(R.id.editTextKws);
		linearKws = (LinearLayout) findViewById(R.id.linearKws);

		// Starts the hot keyword fetch first. The task reads "taskName" from the query map in
		// onPreExecute, which runs inside execute, so the put has to come before it.
		query.put("taskName", "getHotKws");
		new DoBackgroundTask().execute(query);

		editTextKws.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {

				// Enter on key down only hides the soft keyboard and consumes the key; every other
				// key returns false and reaches the EditText as usual.
				boolean res = false;

				if (arg2.getAction() == KeyEvent.ACTION_DOWN) {

					if (arg1 == KeyEvent.KEYCODE_ENTER) {

						// 隱藏生產鍵盤
						InputMethodManager imm = (InputMethodManager) SearchJobForm2Activity.this
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								editTextKws.getWindowToken(), 0);

						res = true;
					}

				}

				return res;

			}

		});

		rdg1 = (RadioGroup) findViewById(R.id.rdg1);
		rdbSchool = (RadioButton) findViewById(R.id.rdbSchool);
		txtSchool = (TextView) findViewById(R.id.txtSchool);
		txtArea = (TextView) findViewById(R.id.txtArea);
		imgCurrentSchool = (ImageView) findViewById(R.id.imgCurrentSchool);
		txtCurrentSchool = (TextView) findViewById(R.id.txtCurrentSchool);
		imgCurrentArea = (ImageView) findViewById(R.id.imgCurrentArea);
		txtCurrentArea = (TextView) findViewById(R.id.txtCurrentArea);
		txtS9 = (TextView) findViewById(R.id.txtS9);
		btnDoSearch = (Button) findViewById(R.id.btnDoSearch);
		txtMySearchConditionTitle = (TextView) findViewById(R.id.txtMySearchConditionTitle);
		border_1 = findViewById(R.id.border_1);
		txtDeleteMySearchCondition = (TextView) findViewById(R.id.txtDeleteMySearchCondition);
		txtDeleteMySearchCondition
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// 刪除記錄
						try {
							// Clears every stored condition of both types. A database error is
							// swallowed, so the list is still redrawn from whatever the table then
							// holds.
							DBHelper dbHelper = new DBHelper(
									SearchJobForm2Activity.this, "m104db");
							dbHelper.open();
							dbHelper.update("delete from search_query_record");
							dbHelper.close();

						} catch (Exception err) {

						}

						drawSearchQueryRecord();

						gaUtil.trackEvent("delete_search_condition", "search");

					}

				});
		imgFB = (ImageView) findViewById(R.id.imgFB);
		txtFBLink = (TextView) findViewById(R.id.txtFBLink);

		// School mode is the default. The area views are made INVISIBLE, not GONE, so they keep
		// their place in the layout and the radio listener only has to toggle visibility.
		rdbSchool.setChecked(true);

		txtSchool.setText(getString(R.string.SearchJobFormSchoolTitle)
				+ getString(R.string.SearchJobFormAny_1_2));
		txtArea.setText(getString(R.string.SearchJobFormAreaTitle)
				+ getString(R.string.SearchJobFormAny_1_2));
		txtArea.setVisibility(View.INVISIBLE);
		txtCurrentArea.setVisibility(View.INVISIBLE);
		txtS9.setText(getString(R.string.SearchJobFormS9Title)
				+ getString(R.string.SearchJobFormAny_1_2));
		// The link text is an HTML anchor built from two string resources, and LinkMovementMethod
		// makes it follow the link when tapped. The click listener only logs the tap.
		txtFBLink.setText(Html.fromHtml("<a href='"+getString(R.string.FBFanLink)+"'>"+getString(R.string.FBFanTitle)+"</a>"));
		txtFBLink.setMovementMethod(LinkMovementMethod.getInstance());
		txtFBLink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
		        gaUtil.trackEvent("act_fb_student", "search");
				
			}
		});
				
		try{
			
			// If the resource does not parse as an integer the exception is ignored and MAX_RECORD
			// stays 5.
			MAX_RECORD=Integer.parseInt(getString(R.string.MySearchConditionMAX));
		}catch(Exception err){
			
		}
		
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE); 
		locationListener = new MyLocationListener();
		
		// 抓學校
		try {
			DBHelper dbHelper = new DBHelper(this, "m104db");
			dbHelper.open();

			// 最上層選單
			String parent_no = "";

			List<E104Menu> _list = new ArrayList<E104Menu>();
			// Top level of the school menu: an "any" entry built from two string resources comes
			// first, then one entry per distinct fun_parent_no, ordered by that number.
			Cursor cursor = dbHelper
					.select("select fun_parent_no,fun_parent_no_descript from area_to_school group by fun_parent_no,fun_parent_no_descript order by fun_parent_no asc");
			_list.add(new E104Menu(getString(R.string.SearchJobFormAny_1_1),
					getString(R.string.SearchJobFormAny_1_2)));
			System.out.println("get lv1 school start");
			while (cursor.moveToNext()) {

				parent_no = cursor.getString(0);
				_list.add(new E104Menu(parent_no, cursor.getString(1)));

			}
			// 第一層選單
			final List<E104Menu> schoolL1MenuList = _list;
			System.out.println("get lv1 school end");
			cursor.close();
			dbHelper.close();

			View schoolPopupLayoutView = getLayoutInflater().inflate(
					R.layout.popup_menu_list, null);
			schoolPopupListView = (ListView) schoolPopupLayoutView
					.findViewById(R.id.myPopupList);
			schoolPopupListView.setAdapter(schoolListAdapter);
			schoolPopupListView
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							// At level 1, position 0 is the "any" entry: its id and text go
							// straight into area1 and the label, and the popup closes. Any other
							// row drills into level 2.
							if (school_level == 1) {

								// 第一層
								if (position == 0) {

									area1 = schoolListAdapter.list
											.get(position).id;
									area1_desc = schoolListAdapter.list.get(
											position).desc;

									txtSchool.setText(getString(R.string.SearchJobFormSchoolTitle)
											+ area1_desc);

									schoolPopupWin.dismiss();

								} else {

									// Loads the distinct school names under the chosen parent and
									// sorts them with a Taiwan-locale Collator, so they follow
									// locale order and not raw char codes. Each entry uses the
									// name as both id and desc.
									school_level = 2;
									schoolPopupWin
											.setTitle(getString(R.string.SearchJobFormPopupMenuSchoolTitle));

									try {

										DBHelper dbHelper = new DBHelper(
												SearchJobForm2Activity.this,
												"m104db");
										dbHelper.open();

										Cursor cursor = dbHelper
												.select("select distinct school_name from area_to_school where fun_parent_no="
														+ schoolListAdapter.list
																.get(position).id);
										// The array is sized from getCount, so the loop fills
										// every slot exactly once before sorting.
										String[] _menuStr = new String[cursor
												.getCount()];
										List<E104Menu> _list2 = new ArrayList<E104Menu>();
										int index = 0;
										while (cursor.moveToNext()) {

											_menuStr[index++] = cursor
													.getString(0);

										}
										Arrays.sort(_menuStr, Collator
												.getInstance(Locale.TAIWAN));
										for (String value : _menuStr) {

											_list2.add(new E104Menu(value,
													value));

										}
										cursor.close();
										dbHelper.close();

										// Replacing the list and notifying redraws the same dialog
										// in place; setSelectionAfterHeaderView scrolls back to
										// the first row.
										schoolListAdapter.list = _list2;
										schoolListAdapter.notifyDataSetChanged();
										schoolPopupListView
												.setSelectionAfterHeaderView();

									} catch (Exception err) {

									}

								}

							} else if (school_level == 2) {

								// At level 2 a school can map to several fun_no rows, and all of
								// them are joined with commas into area1. For example, rows 101
								// and 102 give "101,102" once the trailing comma is removed. No
								// rows give an empty string.
								try {

									String school_name = schoolListAdapter.list
											.get(position).desc;

									DBHelper dbHelper = new DBHelper(
											SearchJobForm2Activity.this,
											"m104db");
									dbHelper.open();

									StringBuffer sb = new StringBuffer();
									Cursor cursor = dbHelper
											.select("select distinct fun_no from area_to_school where school_name='"
													+ school_name + "'");
									while (cursor.moveToNext()) {

										sb.append(cursor.getString(0)).append(
												",");

									}
									if (sb.length() > 0) {

										sb.deleteCharAt(sb.length() - 1);

									}
									cursor.close();
									dbHelper.close();

									area1 = sb.toString();
									area1_desc = school_name;

									txtSchool
											.setText(getString(R.string.SearchJobFormSchoolTitle)
													+ area1_desc);

									schoolPopupWin.dismiss();

								} catch (Exception err) {

								}

							}

						}

					});

			// The dialog is not cancelable, so its key listener decides what back does. The area
			// title resource is used for the top level and the school title for level 2.
			schoolPopupWin = new Dialog(this, R.style.MyPopupDialog);
			schoolPopupWin.setContentView(schoolPopupLayoutView);
			schoolPopupWin
					.setTitle(getString(R.string.SearchJobFormPopupMenuAreaTitle));
			schoolPopupWin.setCancelable(false);
			schoolPopupWin.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

					if (event.getAction() == KeyEvent.ACTION_DOWN) {

						if (keyCode == KeyEvent.KEYCODE_BACK
								&& schoolPopupWin != null
								&& schoolPopupWin.isShowing()) {

							// Back closes the popup at the top level or when it shows location
							// results. At level 2 it steps back to the saved top-level list,
							// restoring the title that goes with it.
							if (school_level == 1 || doCurrentSchool == true) {

								schoolPopupWin.dismiss();

							} else if (school_level == 2) {

								school_level--;

								schoolPopupWin
										.setTitle(getString(R.string.SearchJobFormPopupMenuAreaTitle));

								schoolListAdapter.list = schoolL1MenuList;
								schoolListAdapter.notifyDataSetChanged();
								schoolPopupListView
										.setSelectionAfterHeaderView();

							}

						}

					}

					// Returning false does not consume the key event.
					return false;
				}

			});

			txtSchool.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Every opening starts from the top level, ends location mode, and closes the
					// s9 popup if it was up.
					school_level = 1;
					doCurrentSchool = false;

					schoolPopupWin
							.setTitle(getString(R.string.SearchJobFormPopupMenuAreaTitle));

					schoolListAdapter.list = schoolL1MenuList;
					schoolListAdapter.notifyDataSetChanged();
					schoolPopupListView.setSelectionAfterHeaderView();

					schoolPopupWin.show();
					s9PopupWin.dismiss();

				}

			});
			
			imgCurrentSchool.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// 找使用者位置
					has_gps_function=getGPSStatus(lm);
					if (has_gps_function) {

						query.put("taskName", "findSchool");
						
						getGpsinput();
						
					}else{
						
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
						
					}					        
			
					gaUtil.trackEvent("school_student", "search");

				}
			});
			
			// Same as tapping the school-location icon.
			txtCurrentSchool.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// 找使用者位置
					has_gps_function=getGPSStatus(lm);
					if (has_gps_function) {

						query.put("taskName", "findSchool");
						
						getGpsinput();
						
					}else{
						
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
						
					}					        
			
					gaUtil.trackEvent("school_student", "search");

				}
			});
			
			txtArea.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The dialog is preselected from area, which only changes when a search runs
					// or a hot keyword is tapped, not from the pending area2.
					workAreaDialog = new MultiSelectDialog(context, 14, 10, area.split(","));

					workAreaDialog.show();

					workAreaDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){

						@Override
						public void onDismiss(DialogInterface arg0) {

							
							// A dismissal without completing the dialog leaves area2 and the label
							// unchanged.
							if(!workAreaDialog.isDone()){
								
								return;
								
							}
							
							FunTreeItem item;
							String catDis = "";
							String catValue = "";
							// Joins the chosen items with commas in dialog order. For example,
							// items with numbers 1 and 2 give catValue "1,2" and the two
							// descriptions joined the same way. No selection, or the single value
							// "0", resets the area to "any".
							for(int i = 0; i < workAreaDialog.getSelectItems().size(); i++){
								
								item = workAreaDialog.getSelectItems().get(i);
							
								if(catDis.length() > 0){
									
									catDis += ",";
									catValue += ",";
									
								}
								catDis += item.getFunDesc();
								catValue += item.getFunNo();
							}
							if((catDis.length() > 0) && (!catValue.equals("0"))){
								
								txtArea.setText(catDis);
								area2_desc = catDis;
								area2 = catValue;
								
							}else{
								
								txtArea.setText(getString(R.string.SearchJobFormAreaTitle) + getString(R.string.SearchJobFormAny_1_2));
								area2_desc = "";
								area2 = "0";
								
							}
						}
						
					});
				}
			});
			
			imgCurrentArea.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// 找使用者位置
					has_gps_function=getGPSStatus(lm);
					if (has_gps_function) {

						// Same flow as the school icon, but the task fills area2 from
						// function01tree instead of opening the school popup.
						query.put("taskName", "findArea");
						
						getGpsinput();
					}else{
						
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
						
					}
					        
					gaUtil.trackEvent("area_student", "search");
			
				}
			});
			
			// Same as tapping the area-location icon.
			txtCurrentArea.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// 找使用者位置
					has_gps_function=getGPSStatus(lm);
					if (has_gps_function) {

						query.put("taskName", "findArea");
						
						getGpsinput();
					}else{
						
						showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
						
					}
					        
					gaUtil.trackEvent("area_student", "search");
			
				}
			});

			LayoutInflater inflater = getLayoutInflater();
			View s9PopupLayoutView = inflater.inflate(R.layout.popup_s9, null);
			s9PopupWin = new Dialog(this, R.style.MyPopupDialog);
			s9PopupWin.setContentView(s9PopupLayoutView);
			s9PopupWin
					.setTitle(getString(R.string.SearchJobFormPopupS9AndS5Title));
			s9PopupWin.setCancelable(false);

			TextView txtS9_1 = (TextView) s9PopupLayoutView
					.findViewById(R.id.txtS9_1);
			TextView txtS9_2 = (TextView) s9PopupLayoutView
					.findViewById(R.id.txtS9_2);
			TextView txtS9_3 = (TextView) s9PopupLayoutView
					.findViewById(R.id.txtS9_3);
			TextView txtS9_4 = (TextView) s9PopupLayoutView
					.findViewById(R.id.txtS9_4);
			TextView txtS5_1 = (TextView) s9PopupLayoutView
					.findViewById(R.id.txtS5_1);
			final CheckBox chkS9_1 = (CheckBox) s9PopupLayoutView
					.findViewById(R.id.chkS9_1);
			final CheckBox chkS9_2 = (CheckBox) s9PopupLayoutView
					.findViewById(R.id.chkS9_2);
			final CheckBox chkS9_3 = (CheckBox) s9PopupLayoutView
					.findViewById(R.id.chkS9_3);
			final CheckBox chkS9_4 = (CheckBox) s9PopupLayoutView
					.findViewById(R.id.chkS9_4);
			final CheckBox chkS5_1 = (CheckBox) s9PopupLayoutView
					.findViewById(R.id.chkS5_1);

			// Parallel resource arrays: Text[i] labels checkbox i, and Value[i] is what goes into
			// s9 or s5 when that box is checked. The popup has four s9 boxes and one s5 box.
			final String[] SearchJobFormPopupS9Text = getResources()
					.getStringArray(R.array.SearchJobFormPopupS9Text);
			final String[] SearchJobFormPopupS9Value = getResources()
					.getStringArray(R.array.SearchJobFormPopupS9Value);
			final String[] SearchJobFormPopupS5Text = getResources()
					.getStringArray(R.array.SearchJobFormPopupS5Text);
			final String[] SearchJobFormPopupS5Value = getResources()
					.getStringArray(R.array.SearchJobFormPopupS5Value);

			txtS9_1.setText(SearchJobFormPopupS9Text[0]);
			txtS9_2.setText(SearchJobFormPopupS9Text[1]);
			txtS9_3.setText(SearchJobFormPopupS9Text[2]);
			txtS9_4.setText(SearchJobFormPopupS9Text[3]);
			txtS5_1.setText(SearchJobFormPopupS5Text[0]);

			// The popup is not cancelable, and back is the only way shown to close it, so the
			// values are collected here. Checked boxes are read in order: s9 joins values with ","
			// and s9_desc joins texts with "、". For example, boxes 1 and 3 give
			// "Value[0],Value[2]".
			s9PopupWin.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

					if (event.getAction() == KeyEvent.ACTION_DOWN) {

						if (keyCode == KeyEvent.KEYCODE_BACK
								&& s9PopupWin != null && s9PopupWin.isShowing()) {

							StringBuffer _s9 = new StringBuffer();
							StringBuffer _s9_desc = new StringBuffer();

							if (chkS9_1.isChecked()) {

								_s9.append(SearchJobFormPopupS9Value[0])
										.append(",");
								_s9_desc.append(SearchJobFormPopupS9Text[0])
										.append("、");

							}
							if (chkS9_2.isChecked()) {

								_s9.append(SearchJobFormPopupS9Value[1])
										.append(",");
								_s9_desc.append(SearchJobFormPopupS9Text[1])
										.append("、");

							}
							if (chkS9_3.isChecked()) {

								_s9.append(SearchJobFormPopupS9Value[2])
										.append(",");
								_s9_desc.append(SearchJobFormPopupS9Text[2])
										.append("、");

							}
							if (chkS9_4.isChecked()) {

								_s9.append(SearchJobFormPopupS9Value[3])
										.append(",");
								_s9_desc.append(SearchJobFormPopupS9Text[3])
										.append("、");

							}
							// Each append adds a trailing separator, and one deleteCharAt removes
							// the last one. The length check keeps an empty buffer from throwing.
							if (_s9.length() > 0) {

								_s9.deleteCharAt(_s9.length() - 1);

							}
							if (_s9_desc.length() > 0) {

								_s9_desc.deleteCharAt(_s9_desc.length() - 1);

							}

							s9 = _s9.toString();
							s9_desc = _s9_desc.toString();

							StringBuffer _s5 = new StringBuffer();
							StringBuffer _s5_desc = new StringBuffer();

							if (chkS5_1.isChecked()) {

								_s5.append(SearchJobFormPopupS5Value[0])
										.append(",");
								_s5_desc.append(SearchJobFormPopupS5Text[0])
										.append("、");

							}
							if (_s5.length() > 0) {

								_s5.deleteCharAt(_s5.length() - 1);

							}
							if (_s5_desc.length() > 0) {

								_s5_desc.deleteCharAt(_s5_desc.length() - 1);

							}

							s5 = _s5.toString();
							s5_desc = _s5_desc.toString();

							// The label shows the title followed by s9_desc and s5_desc joined
							// with "、", or the title plus the "any" text when both are empty.
							if (s9_desc.length() <= 0 && s5_desc.length() <= 0) {

								txtS9.setText(getString(R.string.SearchJobFormS9Title)
										+ getString(R.string.SearchJobFormAny_1_2));

							} else {

								String tt = getString(R.string.SearchJobFormS9Title);

								if (s9_desc.length() > 0) {

									tt += s9_desc;

								}

								if (s5_desc.length() > 0) {

									if (s9_desc.length() > 0) {

										tt += "、";

									}

									tt += s5_desc;

								}

								txtS9.setText(tt);

							}

							s9PopupWin.dismiss();

						}

					}

					return false;
				}

			});

			txtS9.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					s9PopupWin.show();

				}

			});
			// Tapping a label toggles its checkbox, so the text is as clickable as the box itself.
			txtS9_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					chkS9_1.setChecked(!chkS9_1.isChecked());

				}

			});
			txtS9_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					chkS9_2.setChecked(!chkS9_2.isChecked());

				}

			});
			txtS9_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					chkS9_3.setChecked(!chkS9_3.isChecked());

				}

			});
			txtS9_4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					chkS9_4.setChecked(!chkS9_4.isChecked());

				}

			});
			txtS5_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					chkS5_1.setChecked(!chkS5_1.isChecked());

				}

			});

			// Shows the widgets of the checked mode and hides the other mode's. Selections in the
			// hidden mode are kept, but only the visible mode's area is used when searching.
			rdg1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {

					if (rdbSchool.isChecked()) {

						txtSchool.setVisibility(View.VISIBLE);
						imgCurrentSchool.setVisibility(View.VISIBLE);
						txtCurrentSchool.setVisibility(View.VISIBLE);
						txtArea.setVisibility(View.INVISIBLE);
						imgCurrentArea.setVisibility(View.INVISIBLE);
						txtCurrentArea.setVisibility(View.INVISIBLE);

					} else {

						txtArea.setVisibility(View.VISIBLE);
						imgCurrentArea.setVisibility(View.VISIBLE);
						txtCurrentArea.setVisibility(View.VISIBLE);
						txtSchool.setVisibility(View.INVISIBLE);
						imgCurrentSchool.setVisibility(View.INVISIBLE);
						txtCurrentSchool.setVisibility(View.INVISIBLE);

					}

				}

			});

			// Swaps the background for press feedback. Returning false lets the click listener
			// below still fire.
			btnDoSearch.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						btnDoSearch.setBackgroundResource(R.drawable.bg_btn_yw_r);

					} else if (event.getAction() == MotionEvent.ACTION_UP
							|| event.getAction() == MotionEvent.ACTION_CANCEL) {

						btnDoSearch.setBackgroundResource(R.drawable.bg_btn_yw);

					}

					return false;
				}

			});

			btnDoSearch.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The current mode needs at least one criterion: keywords, an area other than
					// "0", an s9 value or an s5 value. Otherwise an alert is shown and nothing is
					// searched.
					kws = editTextKws.getText().toString();

					if (rdbSchool.isChecked()) {

						if (kws.length() == 0 && area1.equals("0")
								&& s9.length() == 0 && s5.length() == 0) {

							showAlertDialog(R.string.MsgAlertSearchJobFormTitle,
									R.string.MsgAlertSearchJobFormError_1,
									R.string.MsgAlertOk, null, -1, null);

							return;

						} else {

							area = area1;
							area_desc = area1_desc;

						}

					} else {

						if (kws.length() == 0 && area2.equals("0")
								&& s9.length() == 0 && s5.length() == 0) {

							showAlertDialog(R.string.MsgAlertSearchJobFormTitle,
									R.string.MsgAlertSearchJobFormError_1,
									R.string.MsgAlertOk, null, -1, null);

							return;

						} else {

							area = area2;
							area_desc = area2_desc;

						}

					}

					// Passes the field values. doSearch may replace its own area parameter, but
					// the field keeps the unexpanded value.
					doSearch(kws, area, area_desc, s9, s9_desc, s5, s5_desc);

					gaUtil.trackEvent("act_search_student", "search");

				}

			});

		} catch (Exception err) {

		}

		// Reuses the generic popup list layout to offer the recognizer's alternatives; picking one
		// fills the keyword box.
		View speechResultPopupLayoutView = getLayoutInflater().inflate(
				R.layout.popup_menu_list, null);
		speechResultPopupListView = (ListView) speechResultPopupLayoutView
				.findViewById(R.id.myPopupList);
		speechResultPopupListView.setAdapter(speechResultListAdapter);
		speechResultPopupListView
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Clears the flag so a later onResume is free to run the sync again.
						isDoSpeechRecognition = false;

						editTextKws.setText(speechResultListAdapter.list.get(
								position).desc);

						speechResultPopupWin.dismiss();

					}

				});

		speechResultPopupWin = new Dialog(this, R.style.MyPopupDialog);
		speechResultPopupWin.setContentView(speechResultPopupLayoutView);
		speechResultPopupWin.setTitle(getString(R.string.SpeechResultTitle));
		speechResultPopupWin.setCancelable(false);
		// Back clears the speech flag and closes this non-cancelable popup without changing the
		// keyword box.
		speechResultPopupWin.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					if (keyCode == KeyEvent.KEYCODE_BACK) {

						isDoSpeechRecognition = false;

						speechResultPopupWin.dismiss();

					}

				}

				return false;
			}

		});

		btnSpeech = (ImageView) findViewById(R.id.btnSpeech);

		// The mic button is shown only when some installed activity resolves the recognize-speech
		// intent; otherwise it stays INVISIBLE and has no listeners.
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {

			btnSpeech.setVisibility(View.VISIBLE);

			// Press feedback only; returning false keeps the click listener working.
			btnSpeech.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						btnSpeech.setImageResource(R.drawable.bg_but_mic_r);

					} else if (event.getAction() == MotionEvent.ACTION_UP
							|| event.getAction() == MotionEvent.ACTION_CANCEL) {

						btnSpeech.setImageResource(R.drawable.bg_but_mic);

					}

					return false;
				}
			});

			btnSpeech.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Set before launching the recognizer so the onResume that follows its return
					// skips the sync. It is cleared when a result is picked, when the result popup
					// is closed with back, or on that resume when no result popup is shown.
					isDoSpeechRecognition = true;

					Intent intent = new Intent(
							RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
							RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
					intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS,
							MAX_SPEECH_RESULT);
					startActivityForResult(intent, SPEECH_RESULT_CODE);

				}

			});

		} else {

			btnSpeech.setVisibility(View.INVISIBLE);

		}

	}

	/**
	 * Each recognized string becomes a row with id "1", which SpeechResultListAdapter.getItemId
	 * parses as the number 1. super is called for every request code, not only this one.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == SPEECH_RESULT_CODE && resultCode == RESULT_OK) {

			ArrayList<String> thingsYouSaid = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			List<E104Menu> _list = new ArrayList<E104Menu>();
			for (String kws : thingsYouSaid) {

				_list.add(new E104Menu("1", kws));

			}
			speechResultListAdapter.list = _list;
			speechResultListAdapter.notifyDataSetChanged();
			speechResultPopupListView.setSelectionAfterHeaderView();
			speechResultPopupWin.show();

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// MainApp keeps the classes of the last paused and resumed activity. A sync runs only when
		// the activity paused last was this one and no check is already running, and isChecking is
		// set before starting so a second resume cannot start another.
		MainApp.getInstance().resume_activity_class = SearchJobForm2Activity.class;

		if (!isDoSpeechRecognition) {

			isDoSpeechRecognition = false;

			if (MainApp.getInstance().pause_activity_class == MainApp
					.getInstance().resume_activity_class
					&& !MainApp.getInstance().isChecking) {

				MainApp.getInstance().isChecking = true;

				showLoadingDialog(R.string.MsgLoading);

				new SyncBackgroundTask(this).execute(new Map[]{null});

			}

		}

		try {

			DBHelper dbHelper = new DBHelper(SearchJobForm2Activity.this,
					"m104db");
			dbHelper.open();
			// Records this search tab as tab index 1 in the settings table each time the screen
			// comes back.
			dbHelper.update("update setting set search_tab_index=1");
			dbHelper.close();

		} catch (Exception err) {

		}

		// Redrawn on every resume, so a condition saved by doSearch before opening a list shows up
		// on return.
		drawSearchQueryRecord();

		// If the recognizer returned nothing usable, no result popup is showing, so the flag is
		// cleared here instead of by the popup handlers.
		if (isDoSpeechRecognition && !speechResultPopupWin.isShowing()) {

			isDoSpeechRecognition = false;

		}

		AlexaUtil.sendAlexa();

		gaUtil.trackPage("search_student");

	}

	@Override
	protected void onPause() {

		super.onPause();

		// When the pause comes from a left-menu click, pause_activity_class is set to
		// MainApp.class, so the matching check in the next onResume fails and no sync runs.
		MainApp.getInstance().pause_activity_class = SearchJobForm2Activity.class;

		if (MainApp.getInstance().isClickFromLeftMenu) {

			MainApp.getInstance().isClickFromLeftMenu = false;

			MainApp.getInstance().pause_activity_class = MainApp.class;

		}
		
		if(lm != null){
			
			// Stops location updates so the listener cannot start a background task while the
			// screen is paused.
			lm.removeUpdates(locationListener);
			
		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Closes any loading dialog still up from a sync or location lookup so it does not outlive
		// the activity.
		dismissLoadingDialog();

	}

	/**
	 * Back is forwarded to the parent activity that embeds this screen.
	 */
	public void onBackPressed() {

		getParent().onBackPressed();

	}

	/**
	 * One class serves three jobs, chosen by taskName: "getHotKws", "findSchool" and "findArea".
	 * Its results go through fields, items and schoolResult, or area2 and area2_desc for findArea,
	 * which onPostExecute reads on the UI thread.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {

		private JsonArray items;
		private String taskName;
		private List<E104Menu> schoolResult;

		@Override
		protected void onPreExecute() {

			// Read on the UI thread before the background work starts; doInBackground uses this
			// field and not its varargs argument.
			taskName = query.get("taskName");

		}

		@Override
		protected Boolean doInBackground(Map<String, String>... query) {

			Boolean isTaskSuccess = true;

			try {
				
				// Reverse-geocodes fromLat,fromLon with the Google geocoding JSON service in
				// Traditional Chinese, then picks a place name to match against the local tables.
				if(taskName.equals("findSchool") || taskName.equals("findArea")){
					
					// Google MAP API
					
					String str = "";			
					try {
					
						URL url = new URL("https://maps.googleapis.com/maps/api/geocode/json?address="+fromLat+","+fromLon+"&sensor=true&language=zh_TW&region=tw");					
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						try {
						InputStream is = conn.getInputStream();	                 
						BufferedInputStream bis = new BufferedInputStream(is);	                 
						// Reads the response one byte at a time into a growing buffer, then
						// decodes it once as UTF-8, so multi-byte characters are never split.
						ByteArrayBuffer baf = new ByteArrayBuffer(50);
					  
						int current = 0;
						while ((current = bis.read()) != -1) {
							baf.append((byte)current);
						}	                 
						str = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
						bis.close();
						} finally {
							conn.disconnect();
						}
   
					} catch (Exception e) {
              
						// On a network error the exception message replaces the body. It does not
						// parse into a JSON object, so the cast or parse below throws and the
						// outer catch reports failure.
						str = e.getMessage();
              
					}
				
					JsonObject jo = (JsonObject)new JsonParser().parse(str);
				
					// Only the first result's address components are used. An empty results array
					// makes get(0) throw, which ends the task as a failure.
					JsonArray addressComponet = jo.getAsJsonArray("results").get(0).getAsJsonObject().get("address_components").getAsJsonArray();                  
					int goLocalitySize = addressComponet.size();
					JsonArray goLocalityTypes;
                  
					boolean isLocality = false;
					String localityName = "";
					// Three passes pick the first component whose types contain
					// administrative_area_level_3, else level_2, else level_1, and take its
					// short_name. If none match, localityName stays empty and the LIKE patterns
					// below match every row.
					for(int i=0; i<goLocalitySize; i++){
						
						JsonObject jsonObject = addressComponet.get(i).getAsJsonObject();
						goLocalityTypes = jsonObject.getAsJsonArray("types");
						int goLocalityTypesSize = goLocalityTypes.size();
						for(int j=0; j<goLocalityTypesSize; j++){
							
							if(goLocalityTypes.get(j).getAsString().equals("administrative_area_level_3")){
								
								isLocality = true;
								break;
								
							}
							
						}
						if(isLocality){
							
							localityName = jsonObject.get("short_name").getAsString();                          
							break;
							
						}                   
						
					}
					if(!isLocality){
						
						for(int i=0; i<goLocalitySize; i++){
							
							JsonObject jsonObject = addressComponet.get(i).getAsJsonObject();
							goLocalityTypes = jsonObject.getAsJsonArray("types");
							int goLocalityTypesSize = goLocalityTypes.size();
							for(int j=0; j<goLocalityTypesSize; j++){
								
								if(goLocalityTypes.get(j).getAsString().equals("administrative_area_level_2")){
									
									isLocality = true;	                               
									break;
									
								}
								
							}
							if(isLocality){    
								
								localityName = jsonObject.get("short_name").getAsString();                                
								break;
								
							}                   
							
						}
						
					}				
					if(!isLocality){
						
						for(int i=0; i<goLocalitySize; i++){
							
							JsonObject jsonObject = addressComponet.get(i).getAsJsonObject();
							goLocalityTypes = jsonObject.getAsJsonArray("types");
							int goLocalityTypesSize = goLocalityTypes.size();
							for(int j=0; j<goLocalityTypesSize; j++){
								
								if(goLocalityTypes.get(j).getAsString().equals("administrative_area_level_1")){                                   
									
									isLocality = true;
									break;
									
								} 
								
							}
							if(isLocality){
								
								localityName = jsonObject.get("short_name").getAsString();                               
								break;
								
							}                   
							
						}
						
					}
					
					DBHelper dbHelper = new DBHelper(SearchJobForm2Activity.this, "m104db");
					dbHelper.open();
				
					if(taskName.equals("findSchool")){
						
						// Quotes inside the name are doubled for the SQL string literal. The
						// listener starts this task only with both coordinates nonzero, so each
						// school gets a distance.
						Cursor cursor = dbHelper.select("select distinct school_name, lat, lon from area_to_school where fun_descript like '%"+localityName.replace("'", "''")+"%'");
						if(cursor.getCount() > 0){							
					
							List<E104Menu> schoolL1MenuList = new ArrayList<E104Menu>();
							while(cursor.moveToNext()){
								
								E104Menu mu = new E104Menu(cursor.getString(0), cursor.getString(0));								
								if(fromLat != 0 && fromLon != 0){
									
									// Distance is the sum of absolute degree differences, not a
									// true distance, and is used only for ordering. For example,
									// from (25.0, 121.5) a school at (25.1, 121.3) scores 0.1 +
									// 0.2 = 0.3.
									mu.distance = Math.abs(fromLat-cursor.getDouble(1))+Math.abs(fromLon-cursor.getDouble(2));
									
								}
								schoolL1MenuList.add(mu);
								
							}
							
							if(fromLat != 0 && fromLon != 0){
								
								// Sorts ascending, so the closest school comes first.
								Collections.sort(schoolL1MenuList, new Comparator<E104Menu>(){

									@Override
									public int compare(E104Menu from, E104Menu to) {
										
										if(from.distance > to.distance){
										
											return 1;
											
										}else if(from.distance < to.distance){
											
											return -1;
											
										}else{
											
											return 0;
											
										}
										
									}									
									
								});
								
							}
							
							// With no matching school, schoolResult stays null and onPostExecute
							// leaves the adapter's list as it was.
							schoolResult = schoolL1MenuList;
								
						}
						cursor.close();					
						
					}else if(taskName.equals("findArea")){					
						
						// Only the first matching row is used. It is written straight into area2,
						// so a later search in area mode uses it without the user opening the area
						// dialog.
						Cursor cursor = dbHelper.select("select fun_no, fun_descript from function01tree where fun_descript like '%"+localityName.replace("'", "''")+"%'");
						if(cursor.moveToNext()){
							
							area2 = cursor.getString(0);
							area2_desc = cursor.getString(1);
							
						}						
						cursor.close();
						
					}
				
					dbHelper.close();
			
				}else	if (taskName.equals("getHotKws")) {

					// 熱門關鍵字
	
					String str = "";			
					try {
					
						// The current time in milliseconds is appended as rad, so each request URL
						// differs.
						URL url = new URL("http://" + BaseProxy.API_SERVER
								+ "/api/1.0/hotkw_student.txt?devict_type=1&"
								+ MainApp.getInstance().query_device_id + "="
								+ MainApp.getInstance().device_id_hash + "&rad="
								+ new Date().getTime());					
						HttpURLConnection conn = (HttpURLConnection) url
								.openConnection();
						try {
						InputStream is = conn.getInputStream();	                 
						BufferedInputStream bis = new BufferedInputStream(is);	                 
						ByteArrayBuffer baf = new ByteArrayBuffer(50);
					  
						int current = 0;
						while ((current = bis.read()) != -1) {
							baf.append((byte)current);
						}	                 
						str = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
						bis.close();
						} finally {
							conn.disconnect();
						}
					} catch (Exception e) {
					}
					// If the fetch failed, str is still empty and does not parse to an object, so
					// the task reports failure. The body must hold a LIST array.
					JsonObject jo = (JsonObject) new JsonParser().parse(str);
					items = jo.get("LIST").getAsJsonArray();
	
				}
				
			} catch (Exception err) {

				isTaskSuccess = false;
				System.out.println(err.toString());

			}

			return isTaskSuccess;

		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {

			// Branches on the taskName read from the activity's query map when the task started,
			// so a later change to that map does not redirect this UI update.
			if(taskName.equals("findSchool")){
				
				// On success the popup opens in location mode with the nearest schools first. When
				// nothing matched, it opens with whatever list the adapter already held.
				if(isTaskSuccess){
					
					if (schoolResult != null) {

						schoolListAdapter.list = schoolResult;
						schoolListAdapter.notifyDataSetChanged();
						schoolPopupListView.setSelectionAfterHeaderView();

						doCurrentSchool = true;
						school_level = 2;

					}
					schoolPopupWin.setTitle(R.string.SearchJobFormPopupMenuSchoolTitle);
					schoolPopupWin.show();
						
				}
				
			}else if(taskName.equals("findArea")){
				
				if(isTaskSuccess){                      
					
					// Runs only on success; area2 and area2_desc were set in doInBackground when a
					// row matched.
					txtArea.setText(getString(R.string.SearchJobFormAreaTitle)+area2_desc);
						
				}
				
			}else if (taskName.equals("getHotKws")) {

				if (isTaskSuccess) {
	
					if (items.size() > 0) {
	
						// Always builds four equal-weight cells. Keywords past the fourth are
						// ignored, and missing ones become cells filled with full-width spaces so
						// the row keeps four slots.
						for(int i=0; i<4; i++){
							
							TextView txtKws = new TextView(SearchJobForm2Activity.this);
							txtKws.setTextSize(14);
							txtKws.setTextColor(getResources().getColor(R.color.list_title_blue));
							TableRow.LayoutParams tParam = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
							txtKws.setLayoutParams(tParam);
							
							if(i < items.size()){
								
								JsonObject jsonObject = items.get(i).getAsJsonObject();
								final String kwName = jsonObject.get("KW_NAME").getAsString();
								final String kwDesc = jsonObject.get("KW_DESC").getAsString();
								final String kwType = jsonObject.get("KW_TYPE").getAsString();
								
								txtKws.setText(kwName);
								
								txtKws.setOnClickListener(new View.OnClickListener() {
		
									@Override
									public void onClick(View v) {
	
										// A hot keyword starts a fresh form: every selection and
										// label is reset. The keyword box is filled only for
										// KW_TYPE "1"; other types leave it empty.
										editTextKws.setText("");
	
										area = "0";
										area_desc = "";
										area1 = "0";
										area1_desc = "";
										area2 = "0";
										area2_desc = "";
										s5 = "";
										s5_desc = "";
										s9 = "";
										s9_desc = "";
	
										txtArea.setText(getString(R.string.SearchJobFormAreaTitle)
												+ getString(R.string.SearchJobFormAny_1_2));
										txtS9.setText(getString(R.string.SearchJobFormS9Title)
												+ getString(R.string.SearchJobFormAny_1_2));
										txtSchool.setText(getString(R.string.SearchJobFormSchoolTitle)
												+ getString(R.string.SearchJobFormAny_1_2));
	
										if (kwType.equals("1")) {
	
											editTextKws.setText(kwDesc);
	
										}
										
										// The click report runs on its own thread because
										// HttpClient.doGet does network I/O, which the UI thread
										// must not do. Errors are ignored and the keyword is sent
										// with "_2" appended.
										new Thread(){
											
											@Override
											public void run(){
												
												try {
													
													String qs = "http://"
															+ BaseProxy.API_SERVER
															+ "/api/1.0/ad/hot_kw_click.php?device_type=android&"
															+ MainApp.getInstance().query_device_id
															+ "="
															+ MainApp.getInstance().device_id_hash
															+ "&app_version="
															+ MainApp.getInstance().versionName
															+ "&slot_type=2&kw_name="
															+ kwName+"_2";
													
													HttpClient.doGet(qs);
													
												}catch(Exception err) {
													
												}
												
											}
											
										}.start();
	
									}
	
								});	
							
							}else{
								
								txtKws.setText("　　　　");
								
							}
							
							linearKws.addView(txtKws);
							
						}
						
						linearKws.setVisibility(View.VISIBLE);
						
						// With keywords shown, the mode radio group and the location widgets are
						// anchored below the keyword row instead of below the keyword box.
						RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)rdg1.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,linearKws.getId());
						rdg1.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)imgCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,linearKws.getId());
						imgCurrentArea.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)txtCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,linearKws.getId());
						txtCurrentArea.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)imgCurrentSchool.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,linearKws.getId());
						imgCurrentSchool.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)txtCurrentSchool.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,linearKws.getId());
						txtCurrentSchool.setLayoutParams(rlp);
						
	
					} else {
	
						// With an empty list, the keyword row is removed from layout and the same
						// widgets are anchored below the keyword box.
						linearKws.setVisibility(View.GONE);
						
						RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)rdg1.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
						rdg1.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)imgCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
						imgCurrentArea.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)txtCurrentArea.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
						txtCurrentArea.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)imgCurrentSchool.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
						imgCurrentSchool.setLayoutParams(rlp);
						
						rlp = (RelativeLayout.LayoutParams)txtCurrentSchool.getLayoutParams();
						rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
						txtCurrentSchool.setLayoutParams(rlp);
	
					}
	
				}else{
					
					// On failure the keyword row is removed from layout and the location widgets
					// are anchored below the keyword box.
					linearKws.setVisibility(View.GONE);
					
					RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)imgCurrentArea.getLayoutParams();
					rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
					imgCurrentArea.setLayoutParams(rlp);
					
					rlp = (RelativeLayout.LayoutParams)txtCurrentArea.getLayoutParams();
					rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
					txtCurrentArea.setLayoutParams(rlp);
					
					rlp = (RelativeLayout.LayoutParams)imgCurrentSchool.getLayoutParams();
					rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
					imgCurrentSchool.setLayoutParams(rlp);
					
					rlp = (RelativeLayout.LayoutParams)txtCurrentSchool.getLayoutParams();
					rlp.addRule(RelativeLayout.BELOW,editTextKws.getId());
					txtCurrentSchool.setLayoutParams(rlp);
					
				}
	
			}

			// Runs after every task. For the location tasks it closes the loading dialog opened by
			// getGpsinput.
			hideLoadingDialog();

		}

	}

	/**
	 * Saves a school/area condition (type 2) and opens the job list with it. The matching older
	 * record is deleted first, so repeating a search moves it to the top with a new id instead of
	 * duplicating it.
	 */
	private void doSearch(String kws, String area, String area_desc, String s9,
			String s9_desc, String s5, String s5_desc) {

		// 搜尋
		try {

			DBHelper dbHelper = new DBHelper(SearchJobForm2Activity.this,
					"m104db");
			dbHelper.open();

			dbHelper.update("delete from search_query_record where type=2 and kws='"
					+ kws.replace("'", "''")
					+ "' and area='"
					+ area
					+ "' and s9='" + s9 + "' and s5='" + s5 + "'");
			dbHelper.update("insert into search_query_record (type, kws, area, area_desc, s9, s9_desc, s5, s5_desc) values (2, '"
					+ kws.replace("'", "''")
					+ "', '"
					+ area
					+ "', '"
					+ area_desc
					+ "', '"
					+ s9
					+ "', '"
					+ s9_desc
					+ "', '"
					+ s5
					+ "', '" + s5_desc + "')");

			// Keeps only the newest MAX_RECORD records of both types together. For example, with
			// MAX_RECORD 5 and 7 rows, the rows at indexes 5 and 6 in id-descending order, the two
			// oldest, are deleted.
			Cursor cursor = dbHelper
					.select("select id from search_query_record order by id desc");
			if (cursor.getCount() > MAX_RECORD) {

				int index = 0;
				while (cursor.moveToNext()) {

					if (index >= MAX_RECORD) {

						dbHelper.update("delete from search_query_record where id="
								+ cursor.getString(0));

					}

					index++;

				}

			}
			cursor.close();

			// When area equals the SearchJobFormAny_3_1 id, it is replaced by a comma list of
			// level-2 fun_no values starting with 6, minus two excluded numbers. The record above
			// was saved before this, so history keeps the short id.
			if (area.equals(getString(R.string.SearchJobFormAny_3_1))) {

				cursor = dbHelper
						.select("select fun_no from function01tree where fun_no like '6%' and fun_level=2 and fun_no!=6001000000 and fun_no!=6002000000 order by fun_no asc");
				StringBuffer sb = new StringBuffer();
				while (cursor.moveToNext()) {

					sb.append(cursor.getString(0)).append(",");

				}
				if (sb.length() > 0) {

					sb.deleteCharAt(sb.length() - 1);
					area = sb.toString();

				}
				cursor.close();

			}

			dbHelper.close();

		} catch (Exception err) {

		}

		Intent intent;

		// Three keyword values, the last matched without regard to case, open
		// SearchJobListRotateActivity; every other keyword opens SearchJobListActivity. The extras
		// are the same for both.
		if (kws.equals("1111") || kws.equals("518") || kws.equalsIgnoreCase("yes123")) {

			intent = new Intent(SearchJobForm2Activity.this,
					SearchJobListRotateActivity.class);

		} else {

			intent = new Intent(SearchJobForm2Activity.this,
					SearchJobListActivity.class);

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
		startActivity(intent);

	}

	/**
	 * Replays a category condition (type 1) from the record list. It uses the same dedupe, trim
	 * and area expansion as the overload above, but stores cat and cat_desc instead of s9/s5 and
	 * sends query_mode "0" with no zn extra.
	 */
	private void doSearch(String kws, String area, String area_desc,
			String cat, String cat_desc) {

		// 搜尋
		try {

			DBHelper dbHelper = new DBHelper(SearchJobForm2Activity.this,
					"m104db");
			dbHelper.open();

			// cat goes into the SQL without quotes, so it must be a numeric text as stored in the
			// cat column.
			dbHelper.update("delete from search_query_record where type=1 and kws='"
					+ kws.replace("'", "''")
					+ "' and area='"
					+ area
					+ "' and cat=" + cat);
			dbHelper.update("insert into search_query_record (type, kws, area, area_desc, cat, cat_desc) values (1, '"
					+ kws.replace("'", "''")
					+ "', '"
					+ area
					+ "', '"
					+ area_desc + "', " + cat + ", '" + cat_desc + "')");

			Cursor cursor = dbHelper
					.select("select id from search_query_record order by id desc");
			if (cursor.getCount() > MAX_RECORD) {

				int index = 0;
				while (cursor.moveToNext()) {

					if (index >= MAX_RECORD) {

						dbHelper.update("delete from search_query_record where id="
								+ cursor.getString(0));

					}

					index++;

				}

			}
			cursor.close();

			if (area.equals(getString(R.string.SearchJobFormAny_3_1))) {

				cursor = dbHelper
						.select("select fun_no from function01tree where fun_no like '6%' and fun_level=2 and fun_no!=6001000000 and fun_no!=6002000000 order by fun_no asc");
				StringBuffer sb = new StringBuffer();
				while (cursor.moveToNext()) {

					sb.append(cursor.getString(0)).append(",");

				}
				if (sb.length() > 0) {

					sb.deleteCharAt(sb.length() - 1);
					area = sb.toString();

				}
				cursor.close();

			}

			dbHelper.close();

		} catch (Exception err) {

		}

		Intent intent;

		if (kws.equals("1111") || kws.equals("518") || kws.equalsIgnoreCase("yes123")) {

			intent = new Intent(SearchJobForm2Activity.this,
					SearchJobListRotateActivity.class);

		} else {

			intent = new Intent(SearchJobForm2Activity.this,
					SearchJobListActivity.class);

		}

		intent.putExtra("kws", kws);
		intent.putExtra("area", area);
		intent.putExtra("area_desc", area_desc);
		intent.putExtra("cat", cat);
		intent.putExtra("cat_desc", cat_desc);
		intent.putExtra("query_mode", "0");
		startActivity(intent);

	}

	private void drawSearchQueryRecord() {

		// Rebuilds the list from scratch on every call, so calling it after any table change is
		// enough to keep it current.
		rLayout.removeAllViews();

		try {

			DBHelper dbHelper = new DBHelper(SearchJobForm2Activity.this,
					"m104db");
			dbHelper.open();

			Cursor cursor = dbHelper
					.select("select type, kws, area, area_desc, s9, s9_desc, s5, s5_desc, cat, cat_desc from search_query_record order by id desc");
			if (cursor.getCount() > 0) {

				txtMySearchConditionTitle.setVisibility(View.VISIBLE);
				border_1.setVisibility(View.VISIBLE);

				RelativeLayout rL = null;
				View border = null;
				// Each row takes four view ids in a row (container, text, arrow, border), starting
				// at 9001. The first row uses 9001 to 9004 and the second starts at 9005; the next
				// row is placed below the previous border by its id.
				int rowId = 9001;
				while (cursor.moveToNext()) {

					LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					// The first row sticks to the top of rLayout, and each later row goes below
					// the border added after the row before it.
					if (rL == null) {

						lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

					} else {

						lp.addRule(RelativeLayout.BELOW, border.getId());

					}

					rL = new RelativeLayout(this);
					rL.setId(rowId++);

					rLayout.addView(rL, lp);

					lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);

					TextView t1 = new TextView(this);
					t1.setTextSize(14);
					t1.setTextColor(getResources().getColor(R.color.light_blue));
					t1.setId(rowId++);
					String type = cursor.getString(0);

					// Type 2 rows start with the student text, then add only the parts that are
					// set, each followed by "、". The final separator is cut off, so with keywords
					// only the text reads "prefix、keywords".
					if (type.equals("2")) {

						String desc = getString(R.string.SearchJobListStudentZn)
								+ "、";

						final String kws = cursor.getString(1);
						final String area = cursor.getString(2);
						final String area_desc = cursor.getString(3);
						final String s9 = cursor.getString(4);
						final String s9_desc = cursor.getString(5);
						final String s5 = cursor.getString(6);
						final String s5_desc = cursor.getString(7);

						if (kws.length() > 0) {

							desc += kws + "、";

						}
						if (!area.equals("0")) {

							desc += area_desc + "、";

						}
						if (s9.length() > 0) {

							desc += s9_desc + "、";

						}
						if (s5.length() > 0) {

							desc += s5_desc + "、";

						}
						if (desc.length() > 0) {

							desc = desc.substring(0, desc.length() - 1);

						}

						t1.setText(desc);
						// The 25dp right padding leaves room for the arrow anchored on the right
						// of the row.
						t1.setPadding(MainApp.getInstance().dpToPix(10), MainApp.getInstance().dpToPix(12), MainApp.getInstance().dpToPix(25), MainApp.getInstance().dpToPix(12));
						rL.addView(t1, lp);

						// Tapping a row runs the stored condition again through doSearch, which
						// also moves it to the top of the history.
						t1.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								doSearch(kws, area, area_desc, s9, s9_desc, s5,
										s5_desc);

								gaUtil.trackEvent("search_condition", "search");

							}

						});

					} else if (type.equals("1")) {

						// Type 1 rows have no prefix; an area or cat of "0" is left out of the
						// text.
						String desc = "";

						final String kws = cursor.getString(1);
						final String area = cursor.getString(2);
						final String area_desc = cursor.getString(3);
						final String cat = cursor.getString(8);
						final String cat_desc = cursor.getString(9);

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

							desc = desc.substring(0, desc.length() - 1);

						}

						t1.setText(desc);
						t1.setPadding(MainApp.getInstance().dpToPix(10), MainApp.getInstance().dpToPix(12), MainApp.getInstance().dpToPix(25), MainApp.getInstance().dpToPix(12));
						rL.addView(t1, lp);

						t1.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								doSearch(kws, area, area_desc, cat, cat_desc);

								gaUtil.trackEvent("search_condition", "search");

							}

						});

					}

					// Each row gets an arrow on the right and a 1dp border below, whatever its
					// type.
					lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.setMargins(0, 0, MainApp.getInstance().dpToPix(10), 0);

					ImageView arrow = new ImageView(this);
					arrow.setId(rowId++);
					arrow.setImageResource(R.drawable.bg_but_arrow);
					rL.addView(arrow, lp);

					lp = new LayoutParams(LayoutParams.FILL_PARENT, MainApp.getInstance().dpToPix(1));
					lp.addRule(RelativeLayout.BELOW, rL.getId());

					border = new View(this);
					border.setId(rowId++);
					border.setBackgroundColor(getResources().getColor(
							R.color.light_gray_2));
					rLayout.addView(border, lp);

					// Repeated for every row with the same result: the image and link sit under
					// the delete link whenever at least one record exists.
					txtDeleteMySearchCondition.setVisibility(View.VISIBLE);
					lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.BELOW, txtDeleteMySearchCondition.getId());
					imgFB.setLayoutParams(lp);
					lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.BELOW, txtDeleteMySearchCondition.getId());
					lp.addRule(RelativeLayout.RIGHT_OF, imgFB.getId());
					txtFBLink.setLayoutParams(lp);

				}

			} else {

				// With no records, the title, divider and delete link are hidden, and the image
				// and link move up under the search button.
				txtMySearchConditionTitle.setVisibility(View.INVISIBLE);
				border_1.setVisibility(View.INVISIBLE);
				txtDeleteMySearchCondition.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.BELOW, R.id.btnDoSearch);
				imgFB.setLayoutParams(lp);
				lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.BELOW, R.id.btnDoSearch);
				lp.addRule(RelativeLayout.RIGHT_OF, imgFB.getId());
				txtFBLink.setLayoutParams(lp);

			}

			cursor.close();

			dbHelper.close();

		} catch (Exception err) {

		}

	}

	/**
	 * Row adapter for the area menu list popup layout. Its list is replaced directly by callers,
	 * who then call notifyDataSetChanged.
	 */
	private class AreaMenuListAdapter extends BaseAdapter {

		List<E104Menu> list = new ArrayList<E104Menu>();

		@Override
		public int getCount() {

			return list.size();

		}

		@Override
		public Object getItem(int position) {

			return list.get(position);

		}

		@Override
		public long getItemId(int position) {

			// Ids must be numeric text; this parses them without catching errors.
			return Long.parseLong(list.get(position).id);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewGroup item = getViewGroup(convertView, parent);

			TextView t1 = (TextView) item.findViewById(R.id.t1);
			final RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			ImageView img1 = (ImageView) item.findViewById(R.id.img1);
			final E104Menu menu = list.get(position);

			t1.setText(menu.desc);

			rdb1.setChecked(false);

			// At level 1 the three "any" ids show a radio button and every other row an arrow; at
			// other levels every row shows a radio button.
			if (area_level == 1) {

				if (menu.id.equals(getString(R.string.SearchJobFormAny_1_1))
						|| menu.id.equals(getString(R.string.SearchJobFormAny_2_1))
						|| menu.id.equals(getString(R.string.SearchJobFormAny_3_1))) {

					rdb1.setVisibility(View.VISIBLE);
					img1.setVisibility(View.INVISIBLE);

				} else {

					img1.setVisibility(View.VISIBLE);
					rdb1.setVisibility(View.INVISIBLE);

				}

			} else {

				rdb1.setVisibility(View.VISIBLE);
				img1.setVisibility(View.INVISIBLE);

			}

			// The radio is cleared on each bind and gets a new listener, so a reused row never
			// keeps the choice or menu of its previous position.
			rdb1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					area2 = menu.id;
					area2_desc = menu.desc;
					txtArea.setText(getString(R.string.SearchJobFormAreaTitle)
							+ area2_desc);

				}

			});

			return item;

		}

		/**
		 * Reuses the recycled row when there is one, otherwise inflates popup_menu_list_item
		 * without attaching it to parent.
		 */
		private ViewGroup getViewGroup(View convertView, ViewGroup parent) {

			ViewGroup item = null;

			if (convertView instanceof ViewGroup) {

				item = (ViewGroup) convertView;

			} else {

				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup) inflater.inflate(
						R.layout.popup_menu_list_item, null);

			}

			return item;

		}

	}

	/**
	 * Row adapter for the school popup, fed by onCreate's menus and by DoBackgroundTask's location
	 * results.
	 */
	private class SchoolMenuListAdapter extends BaseAdapter {

		List<E104Menu> list = new ArrayList<E104Menu>();

		@Override
		public int getCount() {

			return list.size();

		}

		@Override
		public Object getItem(int position) {

			return list.get(position);

		}

		@Override
		public long getItemId(int position) {

			// Level-2 and location entries use school names as ids, which do not parse as numbers,
			// so such rows report id 0 instead of throwing.
			long ret = 0;
			try {
				
				ret = Long.parseLong(list.get(position).id);
				
			}catch(Exception err){
				
				
			}
			
			return ret;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewGroup item = getViewGroup(convertView, parent);

			TextView t1 = (TextView) item.findViewById(R.id.t1);
			final RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			ImageView img1 = (ImageView) item.findViewById(R.id.img1);
			final E104Menu menu = list.get(position);

			t1.setText(menu.desc);

			rdb1.setChecked(false);

			// At level 1 only the "any" entry gets a radio button and the group rows show an
			// arrow. School rows always get a radio button.
			if (school_level == 1) {

				if (menu.id.equals(getString(R.string.SearchJobFormAny_1_1))) {

					rdb1.setVisibility(View.VISIBLE);
					img1.setVisibility(View.INVISIBLE);

				} else {

					img1.setVisibility(View.VISIBLE);
					rdb1.setVisibility(View.INVISIBLE);

				}

			} else {

				rdb1.setVisibility(View.VISIBLE);
				img1.setVisibility(View.INVISIBLE);

			}

			// Clicking the radio runs the same lookup as tapping a level-2 row: every fun_no of
			// the school, joined with commas, goes into area1.
			rdb1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {

						String school_name = menu.desc;

						DBHelper dbHelper = new DBHelper(
								SearchJobForm2Activity.this, "m104db");
						dbHelper.open();

						StringBuffer sb = new StringBuffer();
						Cursor cursor = dbHelper
								.select("select distinct fun_no from area_to_school where school_name='"
										+ school_name + "'");
						while (cursor.moveToNext()) {

							sb.append(cursor.getString(0)).append(",");

						}
						if (sb.length() > 0) {

							sb.deleteCharAt(sb.length() - 1);

						}
						cursor.close();
						dbHelper.close();

						area1 = sb.toString();
						area1_desc = school_name;

						txtSchool
								.setText(getString(R.string.SearchJobFormSchoolTitle)
										+ area1_desc);

						schoolPopupWin.dismiss();

					} catch (Exception err) {

					}

				}

			});

			return item;

		}

		private ViewGroup getViewGroup(View convertView, ViewGroup parent) {

			ViewGroup item = null;

			if (convertView instanceof ViewGroup) {

				item = (ViewGroup) convertView;

			} else {

				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup) inflater.inflate(
						R.layout.popup_menu_list_item, null);

			}

			return item;

		}

	}

	/**
	 * Rows show only the recognized text. The layout's radio button and arrow are left as
	 * inflated.
	 */
	private class SpeechResultListAdapter extends BaseAdapter {

		List<E104Menu> list = new ArrayList<E104Menu>();

		@Override
		public int getCount() {

			return list.size();

		}

		@Override
		public Object getItem(int position) {

			return list.get(position);

		}

		@Override
		public long getItemId(int position) {

			// Every row built in onActivityResult has id "1", so this returns 1 for each.
			return Long.parseLong(list.get(position).id);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewGroup item = getViewGroup(convertView, parent);

			TextView t1 = (TextView) item.findViewById(R.id.t1);
			final E104Menu menu = list.get(position);

			t1.setText(menu.desc);

			return item;

		}

		private ViewGroup getViewGroup(View convertView, ViewGroup parent) {

			ViewGroup item = null;

			if (convertView instanceof ViewGroup) {

				item = (ViewGroup) convertView;

			} else {

				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				item = (ViewGroup) inflater.inflate(
						R.layout.popup_menu_list_item, null);

			}

			return item;

		}

	}

	/**
	 * Handles one fix at a time. It stops updates from both providers on the first callback, so a
	 * later fix cannot start a second task.
	 */
	private class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location loc) {
		
			fromLat = loc.getLatitude();
			fromLon = loc.getLongitude();
			
			if( lm != null ) {

				lm.removeUpdates(locationListener);

			}

			// Both coordinates must be nonzero to start the lookup with the query map, whose
			// taskName the icon click set. The loading dialog then stays up until onPostExecute
			// hides it.
			if(fromLat != 0 && fromLon != 0){
				
				new DoBackgroundTask().execute(query);
				
			}else{
				
				// Only this branch hides the loading dialog before alerting.
				if (has_gps_function) {

					hideLoadingDialog();
					showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_1, R.string.MsgAlertOk, null, -1, null);
					
				}else{
					
					showAlertDialog(R.string.MsgAlertSearchJobFormTitle, R.string.MsgAlertSearchJobFormGPSError_2, R.string.MsgAlertOk, null, -1, null);
					
				}
				
			}
			
		}

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}

	}

	/**
	 * Shows the loading dialog, then registers the same listener with both providers, using zero
	 * minimum time and distance so the first fix from either arrives as soon as possible.
	 */
	private void getGpsinput(){
		
		showLoadingDialog(R.string.MsgLoading);
		
		if(lm != null){

			try {

				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 
						0, locationListener);

			}catch (Exception e) {

				// A GPS registration failure only clears the flag; the network provider is still
				// tried below.
				has_gps_function = false;

			}

			try {

				lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 
						0, locationListener);

			}catch (Exception e) {
				
				e.printStackTrace();
				System.out.println("e: "+e.toString());
				has_gps_function = false;
				// If the network registration also fails, the dialog is hidden here, since no fix
				// may ever arrive to close it.
				hideLoadingDialog();

			}

		}		
		
	}
	/**
	 * True when at least one of the GPS and network providers is enabled; both disabled gives
	 * false.
	 */
	private boolean getGPSStatus(LocationManager locationManager) {
		
		boolean result = false;

		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

			result = true;

		} else {
			
			result = false;
			
		}
		
		return result;
		
	}

}
