/*
 * Shows a dialog that lets the user choose exactly one item from a list of FunTreeItem rows, and
 * records that choice. The constructor fixes the display type. onCreate builds the views and calls
 * refreshContent, which sets the title for the current displayLevel, clears the shared displayList
 * and refills it from fixed entries, string resources, caller-supplied area or job category lists,
 * or the function01tree table. DisplayListAdapter draws that list. Rows whose level is not "4"
 * drill down by raising displayLevel and calling refreshContent again. Leaves and the special area
 * rows store selectedFunNo and selectedFunDesc, set done and dismiss. The back key calls
 * popDisplayLevel until level 1, then dismisses with done false; callers read the outcome through
 * getSelectNo, getSelectValue, isDone and the getC_ getters.
 */
package com.m104.util.multiselect;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.e104.entity.job.SearchJobListArea;
import com.e104.entity.job.SearchJobListJobCategory;
import com.m104.MainApp;
import com.m104.R;
import com.m104.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectDialog extends AlertDialog {
	/**
	 * Display types choose the level-1 title, the list filler and the click behaviour; six of them
	 * (AREA, EDU_AREA, EDU_MAJOR, JOB, JOB_HIGH, IND_CATA) browse the function01tree table level
	 * by level. The value is set once by a constructor.
	 */
	public final static int DIALOG_TYPE_AREA = 1;
	public final static int DIALOG_TYPE_DIS_TYPE = 2;
	public final static int DIALOG_TYPE_EDU_AREA = 3;
	public final static int DIALOG_TYPE_EDU_MAJOR = 4;
	public final static int DIALOG_TYPE_JOB = 5;
	public final static int DIALOG_TYPE_JOB_HIGH = 6;
	public final static int DIALOG_TYPE_IND_CATA = 7;
	public final static int DIALOG_TYPE_HOPE_SALARY_HIGH = 8;
	public final static int DIALOG_TYPE_SEARCH_EDU = 9;
	public final static int DIALOG_TYPE_SEARCH_EXP = 10;
	public final static int DIALOG_TYPE_SEARCH_UPDATE = 11;
	public final static int DIALOG_TYPE_SEARCH_VACATION = 12;
	public final static int DIALOG_TYPE_SEARCH_TYPE = 13;
	public final static int DIALOG_TYPE_SEARCH_LIST_AREA = 14;
	public final static int DIALOG_TYPE_SEARCH_LIST_JOBTITLE = 15;
	public final static int DIALOG_TYPE_SEARCH_LIST_WAGE = 16;
	public final static int DIALOG_TYPE_SEARCH_TIME = 17;
	public final static int DIALOG_TYPE_SEARCH_SHIFT = 18;
	public final static int DIALOG_TYPE_SEARCH_LANGUAGE = 19;
	public final static int DIALOG_TYPE_SEARCH_DISABILITY = 20;
	/**
	 * Sentinel fun numbers for special rows. getView matches rows carrying SELECT_MY_LOCATION,
	 * SELECT_AREA_RESUME, SELECT_AREA_FREEKEY or SELECT_AREA_NONE before it looks at their level,
	 * so those rows always get a radio button and pick themselves instead of drilling down.
	 */
	public final static String SELECT_MY_LOCATION = "99999998";
	public final static String SELECT_AREA_RESUME= "99999996";
	public final static String SELECT_AREA_FREEKEY = "99999995";
	public final static String SELECT_AREA_NONE = "99999994";
	public final static String SELECT_AREA = "99999997";
	// DATA
	private int displayType = DIALOG_TYPE_AREA;
	// UI Component
	private TextView txtTopBarTitle;
	/**
	 * Alternate title shown in place of txtTopBarTitle, together with btn_SearchListCancel, only
	 * for the two search-list types.
	 */
	private TextView txtSearchListTopBarTitle;
	private ImageView imgTopIcon;
	private ListView listDisplay;
	private Button btn_SearchListCancel;
	// UI Adapter
	private DisplayListAdapter displayAdapter;
	// Other Data
	private List<FunTreeItem> selectedList;
	private List<FunTreeItem> displayList;
	/**
	 * Depth of the list on screen, starting at 1. Drill-down clicks add one and popDisplayLevel
	 * subtracts one; the tree fill methods have cases only for levels 1 to 3.
	 */
	private int displayLevel = 1;
	/**
	 * fun_no of the node whose children are listed. It is empty at level 1, where every fill
	 * method uses a fixed root and ignores it. Below level 1, refreshContent reads it for the
	 * title and popDisplayLevel uses it to find the parent.
	 */
	private String nowSelectFunNo = "";
	private boolean hasNoSelect = false;
	private boolean hasAllSelect = false;
	private boolean done = false;
	/**
	 * Outcome of the pick, read through getSelectNo and getSelectValue. Both stay null until a row
	 * is chosen, so leaving by the back key or the cancel button leaves them unset.
	 */
	private String selectedFunNo, selectedFunDesc;
	/**
	 * Current choice passed in by the caller. getView checks the radio button of every row whose
	 * funNo equals it, which preselects that row when the dialog opens.
	 */
	private String selectedValue="";
	/**
	 * These three are filled only by picks in the search-list types, from the chosen jclist or
	 * arealist entry; otherwise getC_ROLE, getC_NO and getC_AREACAT return them empty.
	 */
	private String selectROLE="";
	private String selectNO="";
	private String selectC_AREANO="";
	/**
	 * When true, level 1 of the area list begins with the special sentinel rows before the fixed
	 * sections.
	 */
	private boolean isForMapJob = false;
	private String freeKey;
	/**
	 * Text of the free-key field kept across row rebinds: the TextWatcher in getView copies every
	 * edit here, and the next bind writes it back into the field.
	 */
	private String edittextString = "";
	private View headerView;
	private RadioButton radioSelect1;
	private RadioButton radioSelect2;
	private RadioButton radioSelect3;
	private EditText edittextFreeKey;
	private String strAll;
	/**
	 * Caller-supplied entries for the two search-list types. Each displayed row uses its list
	 * index as funNo, and the click handlers parse that index back to reach the entry.
	 */
	private List<SearchJobListJobCategory> jclist;
	private List<SearchJobListArea> arealist;
	private Context context;

	public SingleSelectDialog(Context context, int displayType) {
		super(context, android.R.style.Theme_Dialog);
		this.displayType = displayType;
		this.context=context;
		strAll = context.getResources().getString(R.string.SearchJobFormWhole);
	}
	
	/**
	 * selectValue becomes selectedValue, so the row whose funNo matches it opens already checked.
	 */
	public SingleSelectDialog(Context context, int displayType,
			String selectValue) {
		super(context, android.R.style.Theme_Dialog);
		this.displayType = displayType;
		this.context=context;
		this.selectedValue = selectValue;
		strAll = context.getResources().getString(R.string.SearchJobFormWhole);
	}
	
	/**
	 * Used by the search-list types. If either list is null, refreshContent adds no rows for that
	 * type and the dialog opens empty.
	 */
	public SingleSelectDialog(Context context, int displayType,
			String selectValue,
			List<SearchJobListArea> arealist,
			List<SearchJobListJobCategory> jclist) {
		super(context, android.R.style.Theme_Dialog);
		this.displayType = displayType;
		this.context=context;
		this.selectedValue = selectValue;
		this.jclist=jclist;
		this.arealist=arealist;
		strAll = context.getResources().getString(R.string.SearchJobFormWhole);
	}

	/**
	 * Same as the three-argument form, plus isForMapJob, which adds the sentinel rows to level 1
	 * of the area list.
	 */
	public SingleSelectDialog(Context context, int displayType,
			String selectValue,boolean isForMapJob) {
		this(context, displayType, selectValue);
		this.isForMapJob=isForMapJob;
	}
	
	public SingleSelectDialog(Context context, int displayType,
			String selectValue,String edittextString,boolean isForMapJob) {
		this(context, displayType, selectValue);
		this.isForMapJob=isForMapJob;
		// Prefilled free-key text is kept only when the current choice is SELECT_AREA_FREEKEY, so
		// any other choice opens with an empty field. selectValue must not be null, since equals
		// is called on it.
		if( selectedValue.equals(SELECT_AREA_FREEKEY)){
			this.edittextString=edittextString;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("");
		setContentView(R.layout.single_select_list_alert);
		txtTopBarTitle = (TextView) findViewById(R.id.txtTopBarTitle);
		txtSearchListTopBarTitle = (TextView) findViewById(R.id.txtSearchListTopBarTitle);
		listDisplay = (ListView) findViewById(R.id.list);
		btn_SearchListCancel=(Button)findViewById(R.id.btn_SearchListCancel);

		// Cancel closes without touching done, so a caller checking isDone sees its previous
		// value, false for a fresh dialog.
		btn_SearchListCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		imgTopIcon = (ImageView) findViewById(R.id.imgTopIcon);

		// The adapter gets the same displayList object that refreshContent clears and refills, so
		// notifyDataSetChanged alone updates the ListView. Assigning a new list to displayList
		// would break that link.
		selectedList = new ArrayList<FunTreeItem>();
		displayList = new ArrayList<FunTreeItem>();
		displayAdapter = new DisplayListAdapter();
		displayAdapter.list = displayList;
		listDisplay.setAdapter(displayAdapter);
		// First fill at level 1, with nowSelectFunNo still empty.
		refreshContent(nowSelectFunNo);
	}

	/**
	 * Goes up one level. The function01tree types move nowSelectFunNo to its parent; other types
	 * rebuild the list for the lower level with nowSelectFunNo as it is. Example: at level 3,
	 * listing the children of node X, this sets level 2 and nowSelectFunNo to X's fun_parent_no,
	 * so X and its siblings are listed again.
	 */
	public void popDisplayLevel() {
		// The level drops before the parent lookup. If the lookup throws, the error is printed and
		// the list is not rebuilt, yet displayLevel stays lowered and nowSelectFunNo keeps the old
		// node.
		displayLevel--;
		if (displayType == DIALOG_TYPE_AREA || displayType == DIALOG_TYPE_EDU_AREA
				|| displayType == DIALOG_TYPE_EDU_MAJOR || displayType == DIALOG_TYPE_JOB
				|| displayType == DIALOG_TYPE_JOB_HIGH || displayType == DIALOG_TYPE_IND_CATA) {
			DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
			try {
				dBHelper.open();

				Cursor fun = dBHelper
						.select("select fun_parent_no from function01tree where fun_no="
								+ nowSelectFunNo + " order by fun_no asc");
				// Reads the first matching row only; if none exists, getString throws and the
				// catch block handles it.
				fun.moveToNext();
				nowSelectFunNo = fun.getString(0);
				// refreshContent runs with the new level and parent, so the title query inside it
				// sees the parent node before this cursor is closed.
				refreshContent(nowSelectFunNo);
				fun.close();
			} catch (Exception e) {
				System.out.println("e: " + e.toString());
			} finally {
				dBHelper.close();
			}
		} else {
			// The non-tree types ignore the argument at level 1. For example, DIS_TYPE returning
			// from level 2 simply lists its ten types again.
			refreshContent(nowSelectFunNo);
		}
	}

	/**
	 * Rebuilds the title and rows for the current displayLevel and displayType. Callers must
	 * update displayLevel and nowSelectFunNo first, because the title comes from the field while
	 * the rows come from the argument; every caller in this class passes nowSelectFunNo.
	 */
	public void refreshContent(String selectFunNo) {
		String topTitle = "";
		if (displayLevel == 1) {
			switch (displayType) {
				case DIALOG_TYPE_AREA:
					txtTopBarTitle.setText(topTitle+"地區設定");
					break;
				case DIALOG_TYPE_DIS_TYPE:
					topTitle += context.getResources().getString(R.string.ER_TxtDisType_SubTitle);
					txtTopBarTitle.setText(topTitle);
					break;
				case DIALOG_TYPE_EDU_AREA:
					topTitle += context.getResources().getString(R.string.ER_TxtEduArea);
					txtTopBarTitle.setText(topTitle);
					break;
				case DIALOG_TYPE_EDU_MAJOR:
					topTitle += context.getResources().getString(R.string.ER_TxtEduSubjectType);
					txtTopBarTitle.setText(topTitle);
					break;
				// The job and industry tree types show an empty title at level 1 and only get a
				// title once a node is opened.
				case DIALOG_TYPE_JOB:
					txtTopBarTitle.setText(topTitle);
					break;
				case DIALOG_TYPE_JOB_HIGH:
					txtTopBarTitle.setText(topTitle);
					break;
				case DIALOG_TYPE_IND_CATA:
					txtTopBarTitle.setText(topTitle);
					break;
				case DIALOG_TYPE_HOPE_SALARY_HIGH:
					topTitle += context.getResources().getString(R.string.ER_TxtHopeSalary);
					txtTopBarTitle.setText(topTitle);
					break;
				case DIALOG_TYPE_SEARCH_EDU:
					txtTopBarTitle.setText(topTitle+"學歷");
					break;
				case DIALOG_TYPE_SEARCH_EXP:
					txtTopBarTitle.setText(topTitle+"經歷");
					break;
				case DIALOG_TYPE_SEARCH_UPDATE:
					txtTopBarTitle.setText(topTitle+"更新日期");
					break;
				case DIALOG_TYPE_SEARCH_VACATION:
					txtTopBarTitle.setText(topTitle+"休假制度");
					break;
				case DIALOG_TYPE_SEARCH_TYPE:
					txtTopBarTitle.setText(topTitle+"工作性質");
					break;
				case DIALOG_TYPE_SEARCH_LIST_AREA:
					// The search-list types swap the standard title bar and icon for the alternate
					// title and a visible cancel button.
					txtTopBarTitle.setVisibility(View.GONE);
					imgTopIcon.setVisibility(View.GONE);
					txtSearchListTopBarTitle.setText("地區");
					txtSearchListTopBarTitle.setVisibility(View.VISIBLE);
					btn_SearchListCancel.setVisibility(View.VISIBLE);
					break;
				case DIALOG_TYPE_SEARCH_LIST_JOBTITLE:
					txtTopBarTitle.setVisibility(View.GONE);
					imgTopIcon.setVisibility(View.GONE);
					txtSearchListTopBarTitle.setText("職務類別");
					txtSearchListTopBarTitle.setVisibility(View.VISIBLE);
					btn_SearchListCancel.setVisibility(View.VISIBLE);
					break;
				case DIALOG_TYPE_SEARCH_LIST_WAGE:
					txtTopBarTitle.setText(topTitle+"時薪");
					break;
				case DIALOG_TYPE_SEARCH_TIME:
					txtTopBarTitle.setText(topTitle+"上班時段");
					break;
				case DIALOG_TYPE_SEARCH_SHIFT:
					txtTopBarTitle.setText(topTitle+"是否輪班");
					break;
				case DIALOG_TYPE_SEARCH_LANGUAGE:
					txtTopBarTitle.setText(topTitle+"外語能力");
					break;
				case DIALOG_TYPE_SEARCH_DISABILITY:
					txtTopBarTitle.setText(topTitle+"身心障礙");
					break;
			}
		} else {
			// Below level 1 the title names the opened node. Only the tree types and DIS_TYPE set
			// one; other types keep the earlier text.
			switch (displayType) {
			case DIALOG_TYPE_AREA:
			case DIALOG_TYPE_EDU_AREA:
			case DIALOG_TYPE_EDU_MAJOR:
			case DIALOG_TYPE_JOB:
			case DIALOG_TYPE_JOB_HIGH:
			case DIALOG_TYPE_IND_CATA:
				// DBHelper
				DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
				try {
					dBHelper.open();

					// Looks up the fun_descript of the opened node. Any failure is swallowed,
					// leaving the previous title in place.
					Cursor fun = dBHelper
							.select("select fun_descript from function01tree where fun_no="
									+ nowSelectFunNo + " order by fun_no asc");
					fun.moveToNext();
					txtTopBarTitle.setText(fun.getString(0));
					fun.close();
				} catch (Exception e) {
				} finally {
					dBHelper.close();
				}

				break;
			case DIALOG_TYPE_DIS_TYPE:
				String packageName = context.getPackageName();
				// The resource name is built from the chosen type: nowSelectFunNo "3" gives
				// ER_TxtDisType_3, the same string that row showed at level 1.
				int resourceId = context.getResources().getIdentifier(
						"ER_TxtDisType_" + nowSelectFunNo, "string",
						packageName);
				txtTopBarTitle.setText(context.getResources().getString(resourceId));
				break;
			}
		}

		// The list is cleared before filling so no rows from the previous level remain. If a fill
		// method throws partway, only the rows added before the error are shown.
		displayList.clear();

		switch (displayType) {
			case DIALOG_TYPE_AREA:
				setAreaLevel(selectFunNo);
				break;
			case DIALOG_TYPE_DIS_TYPE:
				setDisTypeLevel(selectFunNo);
				break;
			case DIALOG_TYPE_EDU_AREA:
				setEduAreaLevel(selectFunNo);
				break;
			case DIALOG_TYPE_EDU_MAJOR:
				setEduMajorLevel(selectFunNo);
				break;
			case DIALOG_TYPE_JOB:
				setJobLevel(selectFunNo);
				break;
			case DIALOG_TYPE_JOB_HIGH:
				setJobHighLevel(selectFunNo);
				break;
			case DIALOG_TYPE_IND_CATA:
				setIndCataLevel(selectFunNo);
				break;
			case DIALOG_TYPE_HOPE_SALARY_HIGH:
				setSalaryHighLevel();
				break;
			case DIALOG_TYPE_SEARCH_EDU:
				setSearchEdu();
				break;
			case DIALOG_TYPE_SEARCH_EXP:
				setSearchExp();
				break;
			case DIALOG_TYPE_SEARCH_UPDATE:
				setSearchUpdate();
				break;
			case DIALOG_TYPE_SEARCH_VACATION:
				setSearchVacation();
				break;
			case DIALOG_TYPE_SEARCH_TYPE:
				setSearchType();
				break;
			case DIALOG_TYPE_SEARCH_LIST_AREA:
				if(null!=arealist){
					int areanum=0;
					for(SearchJobListArea area:arealist){
						// funNo is the list index as a string and the level is "4", so every row
						// is a leaf with a radio button. For example, the third area gets funNo
						// "2", which the click handler turns back into arealist.get(2).
						displayList.add(new FunTreeItem(String.valueOf(areanum), "0", area.getCAT_DESC(), "4",
								false, true, false,0)); 
						areanum++;
					}
				}
				break;
			case DIALOG_TYPE_SEARCH_LIST_JOBTITLE:
				if(null!=jclist){
					int jcnum=0;
					for(SearchJobListJobCategory jc:jclist){
						displayList.add(new FunTreeItem(String.valueOf(jcnum), "0", jc.getCAT_DESC(), "4",
									false, true, false,0));
						jcnum++;
					}
				}
				break;
			case DIALOG_TYPE_SEARCH_LIST_WAGE:
				setSearchWage();
				break;
			case DIALOG_TYPE_SEARCH_LANGUAGE:
				setSearchLanguage();
				break;
			case DIALOG_TYPE_SEARCH_DISABILITY:
				setSearchDisability();
				break;
		}

		// Tells the ListView to redraw from the refilled shared list.
		displayAdapter.notifyDataSetChanged();
	}

	/**
	 * Level 1 builds fixed sections; levels 2 and 3 list the children of selectFunNo. The stored
	 * fun_level is passed through unchanged, so a database row becomes a selectable leaf only when
	 * its stored level is "4".
	 */
	private void setAreaLevel(String selectFunNo) {
		DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
		try {
			dBHelper.open();

			switch (displayLevel) {
			case 1:
				// Sentinel rows carry level "0", but getView matches them by funNo first, so they
				// still pick instead of drilling down. The resume-location row is added only for a
				// logged-in user.
				if (isForMapJob) {
					// 全部區域
					displayList.add(new FunTreeItem(SELECT_AREA_NONE, "0", context.getString(R.string.ER_TxtSelectAll), "0", false, true, false,0));
					displayList.add(new FunTreeItem(SELECT_MY_LOCATION, "0", context.getString(R.string.txt_map_selection_my_location), "0", false, true, false,0));
					if (MainApp.getInstance().isLogin()) {
						displayList.add(new FunTreeItem(SELECT_AREA_RESUME, "0", context.getString(R.string.txt_map_selection_resume_location), "0", false, true, false,0));
					}
					displayList.add(new FunTreeItem(SELECT_AREA_FREEKEY, "0", context.getString(R.string.txt_map_selection_freekey), "0", false, true, false,0));
				}

				// 台灣地區
				displayList.add(new FunTreeItem("0", "0", "台灣地區", "0", true, false, false,0));
				Cursor cursor = dBHelper.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=6001000000 order by fun_order, fun_no asc");
				while (cursor.moveToNext()) {
					displayList.add(new FunTreeItem(cursor.getString(0), cursor.getString(1),cursor.getString(2), cursor.getString(3), false, false, true,0));
				}
				cursor.close();

				// 海外地區
				displayList.add(new FunTreeItem("0", "0", "海外地區", "0", true, false, false,0));
				// Second section: children of 6000000000, minus any fun_no starting with 6001, the
				// prefix of the first section's parent, so those rows are not listed twice.
				cursor = dBHelper.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=6000000000 and fun_no not like '6001%' order by fun_order, fun_no asc");
				while (cursor.moveToNext()) {
					displayList.add(new FunTreeItem(cursor.getString(0), cursor.getString(1),cursor.getString(2), cursor.getString(3), false, false, true,0));
				}
				cursor.close();
				break;
			case 2:
			// Levels 2 and 3 run the same query on the opened node; any deeper level has no case
			// and leaves the list empty.
			case 3:
				System.out.println("lv: " + displayLevel + ", selectNo: "
						+ selectFunNo);
				Cursor cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectFunNo + " order by fun_order, fun_no asc");
				System.out.println("end query, get " + cs.getCount() + " record");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), cs.getString(3),
							false, false, true,0));
				}
				cs.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			dBHelper.close();
		}
	}

	/**
	 * Level 1 lists ten types with level "0", so each drills down. Level 2 lists four leaves with
	 * level "4". The chosen type is not read here, because the click handler joins it onto the
	 * result.
	 */
	private void setDisTypeLevel(String selectFunNo) {
		switch (displayLevel) {
		case 1:
			displayList.add(new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtDisType_1), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtDisType_2), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.ER_TxtDisType_3), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtDisType_4), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("5", "0", context.getResources().getString(R.string.ER_TxtDisType_5), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("6", "0", context.getResources().getString(R.string.ER_TxtDisType_6), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("7", "0", context.getResources().getString(R.string.ER_TxtDisType_7), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("8", "0", context.getResources().getString(R.string.ER_TxtDisType_8), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("9", "0", context.getResources().getString(R.string.ER_TxtDisType_9), "0",
					false, true, false,0));
			displayList.add(new FunTreeItem("10", "0",
					context.getResources().getString(R.string.ER_TxtDisType_10), "0", false, true, false,0));
			break;
		// The funNo values 1, 2, 4 and 8 become the first part of the result. For example, picking
		// the third row after opening type 3 gives selectedFunNo "4,3".
		case 2:
			displayList.add(new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtDisLevel_1),
					"4", false, true, false,0));
			displayList.add(new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtDisLevel_2),
					"4", false, true, false,0));
			displayList.add(new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtDisLevel_3),
					"4", false, true, false,0));
			displayList.add(new FunTreeItem("8", "0", context.getResources().getString(R.string.ER_TxtDisLevel_4),
					"4", false, true, false,0));
			break;
		}
	}
	
	/**
	 * A flat list of eight leaves numbered "1" to "8"; it ignores displayLevel, so there is no
	 * drill-down.
	 */
	private void setSalaryHighLevel() {
		displayList.add(new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_1),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_3),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_4),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("5", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_5),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("6", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_6),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("7", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_7),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("8", "0", context.getResources().getString(R.string.ER_TxtHopeSalaryHigh_8),
				"4", false, true, false,0));
	}

	/**
	 * Each stored fun_level is raised by one before use, so a node stored at level 3 gets "4" and
	 * is picked directly. A node stored at level 2 gets "3" and still opens its children.
	 */
	private void setEduAreaLevel(String selectFunNo) {
		DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
		try {
			dBHelper.open();

			switch (displayLevel) {
			case 1:
				Cursor cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=7000000000 order by fun_order, fun_no asc");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), (cs.getInt(3) + 1)
							+ "", false, false, true,0));
				}
				cs.close();
				break;
			case 2:
			case 3:
				cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectFunNo + " order by fun_order, fun_no asc");
				System.out.println("end query, get " + cs.getCount() + " record");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), (cs.getInt(3) + 1)
							+ "", false, false, true,0));
				}
				cs.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			dBHelper.close();
		}
	}

	/**
	 * Same one-level shift as setEduAreaLevel, under root 3000000000. Levels 2 and 3 list the
	 * children of the opened node.
	 */
	private void setEduMajorLevel(String selectFunNo) {
		DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
		try {
			dBHelper.open();

			switch (displayLevel) {
			case 1:
				Cursor cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=3000000000 order by fun_order, fun_no asc");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), (cs.getInt(3) + 1)
							+ "", false, false, true,0));
				}
				cs.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + displayLevel + ", selectNo: "
						+ selectFunNo);
				cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectFunNo + " order by fun_order, fun_no asc");
				System.out.println("end query, get " + cs.getCount() + " record");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), (cs.getInt(3) + 1)
							+ "", false, false, true,0));
				}
				cs.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			dBHelper.close();
		}
	}

	/**
	 * Stored fun_level is kept as is, like setAreaLevel, so only rows stored at level "4" are
	 * leaves.
	 */
	private void setJobLevel(String selectFunNo) {
		DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
		try {
			dBHelper.open();

			switch (displayLevel) {
			case 1:
				Cursor cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=2000000000 order by fun_order, fun_no asc");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), cs.getString(3),
							false, false, true,0));
				}
				cs.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + displayLevel + ", selectNo: "
						+ selectFunNo);
				cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectFunNo + " order by fun_order, fun_no asc");
				System.out.println("end query, get " + cs.getCount() + " record");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), cs.getString(3),
							false, false, true,0));
				}
				cs.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			dBHelper.close();
		}
	}

	/**
	 * Applies the one-level shift, like setEduAreaLevel, under root 9000000000.
	 */
	private void setJobHighLevel(String selectFunNo) {
		DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
		try {
			dBHelper.open();

			switch (displayLevel) {
			case 1:
				Cursor cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=9000000000 order by fun_order, fun_no asc");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), (cs.getInt(3) + 1)
							+ "", false, false, true,0));
				}
				cs.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + displayLevel + ", selectNo: "
						+ selectFunNo);
				cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectFunNo + " order by fun_order, fun_no asc");
				System.out.println("end query, get " + cs.getCount() + " record");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), (cs.getInt(3) + 1)
							+ "", false, false, true,0));
				}
				cs.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			dBHelper.close();
		}
	}

	/**
	 * Keeps the stored fun_level, like setJobLevel, under root 1000000000.
	 */
	private void setIndCataLevel(String selectFunNo) {
		DBHelper dBHelper = new DBHelper(context, MainApp.DB_NAME);
		try {
			dBHelper.open();

			switch (displayLevel) {
			case 1:
				Cursor cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=1000000000 order by fun_order, fun_no asc");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), cs.getString(3),
							false, false, true,0));
				}
				cs.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + displayLevel + ", selectNo: "
						+ selectFunNo);
				cs = dBHelper
						.select("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectFunNo + " order by fun_order, fun_no asc");
				System.out.println("end query, get " + cs.getCount() + " record");
				while (cs.moveToNext()) {
					displayList.add(new FunTreeItem(cs.getString(0), cs
							.getString(1), cs.getString(2), cs.getString(3),
							false, false, true,0));
				}
				cs.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			dBHelper.close();
		}
	}
	
	/**
	 * Seven flat leaves. The SearchJobFormAny_1_2 row uses funNo "0" here, while other lists give
	 * that same row "-2" or "-1", so callers must read getSelectNo per display type.
	 */
	private void setSearchEdu() {
		displayList.add(new FunTreeItem("0", "0", context.getResources().getString(R.string.SearchJobFormAny_1_2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("1", "0", context.getResources().getString(R.string.TxtEduItem1),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("2", "0", context.getResources().getString(R.string.TxtEduItem2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.TxtEduItem3),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("4", "0", context.getResources().getString(R.string.TxtEduItem4),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("5", "0", context.getResources().getString(R.string.TxtEduItem5),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("6", "0", context.getResources().getString(R.string.TxtEduItem6),
				"4", false, true, false,0));
	}
	
	/**
	 * Eleven flat leaves; the SearchJobFormAny_1_2 row uses "-2", and the others run "1" to "10".
	 */
	private void setSearchExp() {
		displayList.add(new FunTreeItem("-2", "0", context.getResources().getString(R.string.SearchJobFormAny_1_2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("1", "0", context.getResources().getString(R.string.TxtExpItem1),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("2", "0", context.getResources().getString(R.string.TxtExpItem2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.TxtExpItem3),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("4", "0", context.getResources().getString(R.string.TxtExpItem4),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("5", "0", context.getResources().getString(R.string.TxtExpItem5),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("6", "0", context.getResources().getString(R.string.TxtExpItem6),
				"4", false, true, false,0));
		
		displayList.add(new FunTreeItem("7", "0", context.getResources().getString(R.string.TxtExpItem7),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("8", "0", context.getResources().getString(R.string.TxtExpItem8),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("9", "0", context.getResources().getString(R.string.TxtExpItem9),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("10", "0", context.getResources().getString(R.string.TxtExpItem10),
				"4", false, true, false,0));
	}
	
	/**
	 * The funNo codes "-1", "0", "3", "7", "14" and "30" are returned verbatim by getSelectNo.
	 */
	private void setSearchUpdate() {
		displayList.add(new FunTreeItem("-1", "0", context.getResources().getString(R.string.SearchJobFormAny_1_2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("0", "0", context.getResources().getString(R.string.TxtUpdateItem1),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.TxtUpdateItem2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("7", "0", context.getResources().getString(R.string.TxtUpdateItem3),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("14", "0", context.getResources().getString(R.string.TxtUpdateItem4),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("30", "0", context.getResources().getString(R.string.TxtUpdateItem5),
				"4", false, true, false,0));
	}
	
	private void setSearchVacation() {
		displayList.add(new FunTreeItem("0", "0", context.getResources().getString(R.string.SearchJobFormAny_1_2),
				"4", false, true, false,0));
		// Here the funNo is the display string itself, so for these three rows getSelectNo and
		// getSelectValue return the same text.
		displayList.add(new FunTreeItem(context.getResources().getString(R.string.TxtVacationItem1), "0", context.getResources().getString(R.string.TxtVacationItem1),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem(context.getResources().getString(R.string.TxtVacationItem2), "0", context.getResources().getString(R.string.TxtVacationItem2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem(context.getResources().getString(R.string.TxtVacationItem3), "0", context.getResources().getString(R.string.TxtVacationItem3),
				"4", false, true, false,0));
	}
	
	/**
	 * The codes jump from "3" to "11"; getSelectNo returns whichever code the row carries.
	 */
	private void setSearchType() {
		displayList.add(new FunTreeItem("0", "0", context.getResources().getString(R.string.SearchJobFormAny_1_2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("1", "0", context.getResources().getString(R.string.TxtTypeItem1),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("2", "0", context.getResources().getString(R.string.TxtTypeItem2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.TxtTypeItem3),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("11", "0", context.getResources().getString(R.string.TxtTypeItem4),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("12", "0", context.getResources().getString(R.string.TxtTypeItem5),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("13", "0", context.getResources().getString(R.string.TxtTypeItem6),
				"4", false, true, false,0));
	}
	
	private void setSearchWage() {
		// Codes are "0" and then "3" to "9"; there are no rows for "1" or "2".
		displayList.add(new FunTreeItem("0", "0", context.getResources().getString(R.string.SearchJobFormWageItem1),
				"4", false, true, false,0));
		
		displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.SearchJobFormWageItem3),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("4", "0", context.getResources().getString(R.string.SearchJobFormWageItem4),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("5", "0", context.getResources().getString(R.string.SearchJobFormWageItem5),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("6", "0", context.getResources().getString(R.string.SearchJobFormWageItem6),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("7", "0", context.getResources().getString(R.string.SearchJobFormWageItem7),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("8", "0", context.getResources().getString(R.string.SearchJobFormWageItem8),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("9", "0", context.getResources().getString(R.string.SearchJobFormWageItem9),
				"4", false, true, false,0));
	}
	
	private void setSearchLanguage() {
		// Builds 18 rows from resources found by name. For index 0, the label comes from
		// SearchJobFormlanguageItem1 and the funNo from SearchJobFormlanguageItem1Type.
		int languageTotal=18;
		for (int index= 0;index< languageTotal;index++){
			int resourceId =context.getResources().getIdentifier("SearchJobFormlanguageItem"+(index+1), "string", context.getPackageName());
			int typeResourceId =context.getResources().getIdentifier("SearchJobFormlanguageItem"+(index+1)+"Type", "string", context.getPackageName());
			displayList.add(new FunTreeItem(context.getResources().getString(typeResourceId), "0", context.getResources().getString(resourceId),
					"4", false, true, false,0));
		}
	}
	
	/**
	 * Eleven flat leaves with codes "0" to "10".
	 */
	private void setSearchDisability() {
		displayList.add(new FunTreeItem("0", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem1),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("1", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem2),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("2", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem3),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("3", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem4),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("4", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem5),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("5", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem6),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("6", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem7),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("7", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem8),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("8", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem9),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("9", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem10),
				"4", false, true, false,0));
		displayList.add(new FunTreeItem("10", "0", context.getResources().getString(R.string.SearchJobFormDisabilityItem11),
				"4", false, true, false,0));
	}

	/**
	 * Returns null until a row is picked. DIS_TYPE returns the "item,type" pair built in the click
	 * handler.
	 */
	public String getSelectNo() {
		return selectedFunNo;
	}

	public String getSelectValue() {
		return selectedFunDesc;
	}

	/**
	 * Lets a caller reset the flag before showing the same dialog again; picks set it to true and
	 * a back press at level 1 sets it to false.
	 */
	public void setDone(boolean done) {
		this.done = done;
	}

	public boolean isDone() {
		return done;
	}
	/**
	 * These three are only filled for the search-list types; otherwise they return empty strings.
	 */
	public String getC_ROLE() {
		return selectROLE;
	}
	public String getC_NO() {
		return selectNO;
	}
	public String getC_AREACAT() {
		return selectC_AREANO;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (displayLevel == 1) {
					done=false;
					dismiss();
				} else {
					popDisplayLevel();
				}
				return false;
			}
		}

		return false;
	}

	// Adapter for display items
	private class DisplayListAdapter extends BaseAdapter {
		/**
		 * onCreate replaces this list with the dialog's displayList, so the adapter always
		 * reflects the shared list.
		 */
		List<FunTreeItem> list = new ArrayList<FunTreeItem>();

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
			// Every row reports id 0; rows are identified by position and by the funNo of their
			// FunTreeItem.
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup contentView) {
			ViewGroup item = getViewGroup(view, contentView);

			TextView txtTitleType = (TextView) item
					.findViewById(R.id.txtTitleType);
			TextView txtContentType = (TextView) item
					.findViewById(R.id.txtContentType);
			TextView txtNextLevelCount = (TextView) item
					.findViewById(R.id.txtNextLevelCount);
			ImageView imgArrow = (ImageView) item.findViewById(R.id.imgArrow);
			RadioButton radioSelect = (RadioButton) item
					.findViewById(R.id.radioSelect);
			final EditText edittextFreeKey = (EditText) item
					.findViewById(R.id.edittextFreeKey);
			final FunTreeItem funItem = list.get(position);
			
			// The free-key editor is hidden first, so only the SELECT_AREA_FREEKEY row shows it on
			// a recycled view.
			edittextFreeKey.setVisibility(View.GONE);
			// Rows whose isTitle is true are drawn as headers, and their listeners are cleared so
			// a recycled view stops reacting to clicks.
			if (funItem.isTitle()) {
				item.setBackgroundColor(context.getResources().getColor(
						R.color.h3));
				txtTitleType.setVisibility(View.VISIBLE);
				txtContentType.setVisibility(View.GONE);
				txtTitleType.setText(funItem.getFunDesc());
				radioSelect.setVisibility(View.INVISIBLE);
				imgArrow.setVisibility(View.INVISIBLE);
				txtNextLevelCount.setVisibility(View.GONE);
				item.setOnClickListener(null);
				radioSelect.setOnClickListener(null);
			} else {
				item.setBackgroundColor(context.getResources().getColor(
						R.color.white));
				txtTitleType.setVisibility(View.GONE);
				txtContentType.setVisibility(View.VISIBLE);
				txtContentType.setText(funItem.getFunDesc());
				// Sentinel rows are tested before the level check, so their level "0" never turns
				// them into drill-down rows.
				if (SELECT_MY_LOCATION.equals(funItem.getFunNo()) 
						|| SELECT_AREA_RESUME.equals(funItem.getFunNo())
						|| SELECT_AREA_FREEKEY.equals(funItem.getFunNo())
						|| SELECT_AREA_NONE.equals(funItem.getFunNo())
						) {
					imgArrow.setVisibility(View.GONE);
					radioSelect.setVisibility(View.VISIBLE);
					txtNextLevelCount.setVisibility(View.GONE);
					if ( funItem.getFunNo().equals(selectedValue) ) {
						radioSelect.setChecked(true);
					}else {
						radioSelect.setChecked(false);
					}
					
					if(SELECT_AREA_NONE.equals(funItem.getFunNo())){
						txtContentType.setVisibility(View.VISIBLE);
					}else if(SELECT_MY_LOCATION.equals(funItem.getFunNo())){
						txtContentType.setVisibility(View.VISIBLE);
					}else if(SELECT_AREA_RESUME.equals(funItem.getFunNo())){
						txtContentType.setVisibility(View.VISIBLE);
					}else if(SELECT_AREA_FREEKEY.equals(funItem.getFunNo())){
						edittextFreeKey.setVisibility(View.VISIBLE);
						txtContentType.setVisibility(View.GONE);
						// Each edit is copied into edittextString, so the typed text survives when
						// the row is rebound.
						edittextFreeKey.addTextChangedListener(new TextWatcher(){
							@Override
							public void onTextChanged(CharSequence s, int start,
									int before, int count) {
								edittextString = edittextFreeKey.getText().toString();
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							@Override
							public void afterTextChanged(Editable s) {
							}
						});
						// Restores the kept text on every bind, including the first one after the
						// constructor prefilled it.
						edittextFreeKey.setText(edittextString);
					}
					// For the free-key row, the result description is the typed text; for the
					// other sentinel rows, it is the row label. In both cases getSelectNo returns
					// the sentinel value.
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							hintKbTwo();
							if(SELECT_AREA_FREEKEY.equals(funItem.getFunNo()) )
								selectedFunDesc=edittextFreeKey.getText().toString();
							else
								selectedFunDesc = funItem.getFunDesc();
							selectedFunNo = funItem.getFunNo();
							
							dismiss();
							// done is set right after dismiss() in the same handler, so the flag
							// is true once the click handler returns.
							done = true;
						}
					});
					radioSelect.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							hintKbTwo();
							if(SELECT_AREA_FREEKEY.equals(funItem.getFunNo()))
								selectedFunDesc=edittextFreeKey.getText().toString();
							else
								selectedFunDesc = funItem.getFunDesc();
							selectedFunNo = funItem.getFunNo();
							dismiss();
							done = true;
						}
					});
					// The keyboard's Done action or an Enter key-down commits the typed text like
					// a row click. The handler returns true only then, so other editor actions get
					// default handling.
					edittextFreeKey.setOnEditorActionListener(new TextView.OnEditorActionListener(){
						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							boolean hasPerformed = false;
							if (    actionId == EditorInfo.IME_ACTION_DONE 
									|| (event != null 
											&& event.getAction() == KeyEvent.ACTION_DOWN 
											&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
								hintKbTwo();
								selectedFunDesc=edittextFreeKey.getText().toString();
								selectedFunNo = funItem.getFunNo();
								dismiss();
								done = true;
								hasPerformed=true;
                            } 
							return hasPerformed;
						}
					});
				}else if (!funItem.getFunLevel().equals("4")) {
					imgArrow.setVisibility(View.VISIBLE);
					radioSelect.setVisibility(View.INVISIBLE);
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							hintKbTwo();
							// nowSelectFunNo and displayLevel must both change before
							// refreshContent, because it reads the field for the title and the
							// level for the fill.
							nowSelectFunNo = funItem.getFunNo();
							displayLevel++;
							refreshContent(nowSelectFunNo);
						}
					});
				} else {
					// Level "4" rows are leaves: a click on the row or on its radio button picks
					// the row.
					imgArrow.setVisibility(View.INVISIBLE);
					radioSelect.setVisibility(View.VISIBLE);
					txtNextLevelCount.setVisibility(View.GONE);
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							hintKbTwo();
							// Non-DIS types store the row itself. The search-list types also parse
							// funNo as an index into their list; a parse or lookup failure is
							// swallowed, and the dialog still closes with done true while the
							// getC_ values keep their earlier contents.
							if (displayType != DIALOG_TYPE_DIS_TYPE) {
								selectedFunNo = funItem.getFunNo();
								selectedFunDesc = funItem.getFunDesc();
								try {
									switch (displayType) {
									case DIALOG_TYPE_SEARCH_LIST_AREA:
										selectC_AREANO=arealist.get(Integer.parseInt(selectedFunNo)).getCAT_NO().toString();
										break;
									case DIALOG_TYPE_SEARCH_LIST_JOBTITLE:
										selectROLE=jclist.get(Integer.parseInt(selectedFunNo)).getROLE().toString();
										selectNO=jclist.get(Integer.parseInt(selectedFunNo)).getCAT_NO().toString();
										break;
									
									}
								} catch (Exception e) {
								}
								dismiss();
							} else {
								// DIS_TYPE joins the degree code and the opened type: item "4"
								// under type "3" gives "4,3". The description appends the title
								// text directly after the item label, with no separator.
								selectedFunNo = funItem.getFunNo() + ","
										+ nowSelectFunNo;
								selectedFunDesc = funItem.getFunDesc()
										+ txtTopBarTitle.getText();
								dismiss();
							}
							done = true;
						}
					});
					// The radio button repeats the row's click handling, so tapping either one
					// gives the same result.
					radioSelect.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							hintKbTwo();
							if (displayType != DIALOG_TYPE_DIS_TYPE) {
								selectedFunNo = funItem.getFunNo();
								selectedFunDesc = funItem.getFunDesc();
								try {
									switch (displayType) {
									case DIALOG_TYPE_SEARCH_LIST_AREA:
										selectC_AREANO=arealist.get(Integer.parseInt(selectedFunNo)).getCAT_NO().toString();
										break;
									case DIALOG_TYPE_SEARCH_LIST_JOBTITLE:
										selectROLE=jclist.get(Integer.parseInt(selectedFunNo)).getROLE().toString();
										selectNO=jclist.get(Integer.parseInt(selectedFunNo)).getCAT_NO().toString();
										break;
									
									}
								} catch (Exception e) {
								}
								dismiss();
							} else {
								selectedFunNo = funItem.getFunNo() + ","
										+ nowSelectFunNo;
								selectedFunDesc = funItem.getFunDesc()
										+ txtTopBarTitle.getText();
								dismiss();
							}
							done = true;
						}
					});
					// Preselects the row whose funNo equals the caller's current choice; every
					// other row is unchecked explicitly so recycled views do not stay checked.
					if ( funItem.getFunNo().equals(selectedValue) ) {
						radioSelect.setChecked(true);
					}else {
						radioSelect.setChecked(false);
					}
				}
			}

			return item;
		}

		/**
		 * Reuses the recycled view when it is a ViewGroup; otherwise it inflates
		 * single_select_list_item without attaching it to the list.
		 */
		private ViewGroup getViewGroup(View view, ViewGroup contentView) {
			ViewGroup item;
			if (view instanceof ViewGroup) {
				item = (ViewGroup) view;
			} else {
				Context context = contentView.getContext();
				item = (ViewGroup) LayoutInflater.from(context).inflate(
						R.layout.single_select_list_item, null);
			}
			return item;
		}
	}

	
	/**
	 * Inflates the map selection header and wires its three radio buttons to checkListener. It
	 * stores its editor in the edittextFreeKey field, which is separate from the per-row editor
	 * found in getView.
	 */
	private View mapSelectionHeader() {
		headerView = LayoutInflater.from(context).inflate(R.layout.map_selection_header, null);
		radioSelect1 = (RadioButton) headerView.findViewById(R.id.radioSelect1);
		radioSelect2 = (RadioButton) headerView.findViewById(R.id.radioSelect2);
		radioSelect3 = (RadioButton) headerView.findViewById(R.id.radioSelect3);
		edittextFreeKey = (EditText) headerView.findViewById(R.id.edittextFreeKey);
		edittextFreeKey.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		radioSelect1.setOnCheckedChangeListener(checkListener);
		radioSelect2.setOnCheckedChangeListener(checkListener);
		radioSelect3.setOnCheckedChangeListener(checkListener);
		
		return headerView;
	}
	
	/**
	 * Passes the id of the toggled radio button to changeRadioBtn for both checking and
	 * unchecking.
	 */
	private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			changeRadioBtn(buttonView.getId());
		}
	};
	
	private void changeRadioBtn(int checkedId) {
	}
	
	/**
	 * Hides the soft keyboard using the given field's window token.
	 */
	protected void hintKbTwo(EditText etInput) {
        InputMethodManager imm = (InputMethodManager) getWindow().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Hides the soft keyboard only when the input method is active and a focused view with a
	 * window token exists, so calling it with no focus does nothing.
	 */
	protected void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getWindow().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus()!=null){
			if (getCurrentFocus().getWindowToken()!=null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
}
