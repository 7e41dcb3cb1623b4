/*
 * A multi-choice picker dialog that shows a tree of codes, or a fixed list, and lets the user tick
 * up to MAX_SELECT_COUNT entries. For tree types, onCreate loads every function01tree row whose
 * fun_no starts with a type-specific prefix into dbDataList. It then calls refreshContent, which
 * clears displayList and refills it through the set...Level method for the current displayType,
 * displayLevel and nowSelectFunNo. Tapping a row without a checkbox goes one level down; Back goes
 * one level up. Ticks edit selectedList in place, and the rows, the count label and
 * searchChildCount all read that list. After dismissal the caller reads isDone, isLocation and
 * getSelectItems.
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.m104.MainApp;
import com.m104.R;
import com.m104.db.DBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dialog keeps all of its state in instance fields, and the click handlers built in getView
 * change those fields directly. The views only exist after onCreate has run, so methods such as
 * refreshContent and popDisplayLevel depend on onCreate having been called first.
 */
public class MultiSelectDialog extends AlertDialog {

	/**
	 * The dialog types are consecutive ints: DIALOG_TYPE_AREA is 1, each later constant adds one,
	 * and DIALOG_TYPE_SEARCH_WELFARE ends at 16. Only the switches in onCreate and refreshContent
	 * interpret these values.
	 */
	public static final int DIALOG_TYPE_AREA = 1;
	public static final int DIALOG_TYPE_CATAGORY = DIALOG_TYPE_AREA + 1;
	public static final int DIALOG_TYPE_INDUSTRY = DIALOG_TYPE_CATAGORY + 1;
	public static final int DIALOG_TYPE_SKILL = DIALOG_TYPE_INDUSTRY + 1;
	public static final int DIALOG_TYPE_TOOL = DIALOG_TYPE_SKILL + 1;
	public static final int DIALOG_TYPE_LICENSE = DIALOG_TYPE_TOOL + 1;
	public static final int DIALOG_TYPE_HIGH_CATA = DIALOG_TYPE_LICENSE + 1;
	public static final int DIALOG_TYPE_DRIVE_LICENSE = DIALOG_TYPE_HIGH_CATA + 1;
	public static final int DIALOG_TYPE_DRIVES = DIALOG_TYPE_DRIVE_LICENSE + 1;
	public static final int DIALOG_TYPE_DIS_TOOL = DIALOG_TYPE_DRIVES + 1;
	public static final int DIALOG_TYPE_START_WORK = DIALOG_TYPE_DIS_TOOL + 1;
	public static final int DIALOG_TYPE_HOPE_SALARY = DIALOG_TYPE_START_WORK + 1;
	public static final int DIALOG_TYPE_JOB_TYPE = DIALOG_TYPE_HOPE_SALARY + 1;
	public static final int DIALOG_TYPE_SEARCH_AREA = DIALOG_TYPE_JOB_TYPE + 1;
	public static final int DIALOG_TYPE_SEARCH_CATAGORY = DIALOG_TYPE_SEARCH_AREA + 1;
	public static final int DIALOG_TYPE_SEARCH_WELFARE = DIALOG_TYPE_SEARCH_CATAGORY + 1;

	/**
	 * getView compares each row's description with this text. setSearchAreaLevel adds a row with
	 * exactly this text, and tapping that row closes the dialog with location set to true.
	 */
	public static final String SEARCH_LOCATION = "目前所在地區";

	private ListView listDisplay;
	private ListView listAlreadySelect;
	private TextView txtTopBarTitle;
	private Button btnCancel;
	private TextView btnCancelTouchArea;
	private Button btnBack;
	private TextView btnBackTouchArea;
	private Button btnDone;
	private TextView btnDoneTouchArea;
	private TextView txtNowSelectCount;
	private TextView txtMaxCount;
	private EditText editContext;
	private RelativeLayout rlAlreadySelect;

	private ImageView btnShowSelected;

	/**
	 * The rows currently on screen. refreshContent clears and refills this list in place, and
	 * DisplayListAdapter holds the same reference.
	 */
	private List<FunTreeItem> displayList;
	/**
	 * The chosen items, edited in place by the row handlers and shared by reference with
	 * SelectedListAdapter. It can hold copies built in onCreate as well as row objects taken from
	 * displayList, so lookups compare fun_no strings rather than instances.
	 */
	private List<FunTreeItem> selectedList;
	/**
	 * Every row loaded once in onCreate for the tree types. It stays empty for the fixed-list
	 * types, and all tree navigation, titles and child counts are read from it.
	 */
	private List<FunTreeItem> dbDataList;

	private DisplayListAdapter displayAdapter;
	private SelectedListAdapter selectedAdapter;
	
	/**
	 * The selection cap. A new tick is refused once selectedList has this many entries, unless the
	 * same tick removed some conflicting entries first.
	 */
	private int MAX_SELECT_COUNT = 5;

	private int displayType = DIALOG_TYPE_AREA;

	/**
	 * Tree depth, where 1 is the top. A drill-down tap adds one and popDisplayLevel takes one
	 * away. The set...Level methods build content for levels 1 to 3 only.
	 */
	private int displayLevel = 1;
	
	/**
	 * fun_no of the node whose children are listed. It is empty at the top level and is set by a
	 * drill-down tap or moved to the parent by popDisplayLevel.
	 */
	private String nowSelectFunNo = "";
	
	/**
	 * Holds the entry found by fun_no when a box is unticked, so it can be passed to
	 * selectedList.remove after the search loop ends.
	 */
	private FunTreeItem delFunItem;

	private Context context;

	private boolean hasNoSelect = false;
	private boolean hasAllSelect = false;
	
	/**
	 * Set to true only by the Done area or by the current-location row. Cancel and Back at the top
	 * level set it to false.
	 */
	private boolean done = false;
	private boolean location = false;
	
	/**
	 * Codes to pre-tick. They are applied once, in onCreate for tree types or in refreshContent
	 * for fixed lists, and the array is set to null afterwards so later rebuilds do not add them
	 * again.
	 */
	private String[] selected;
	/**
	 * Resource text appended to a node's description to build the row that selects the whole node.
	 */
	private String strAll;
	/**
	 * Free text for the fourth DIS_TOOL row. It fills the EditText when that row is drawn and is
	 * updated on every edit by the TextWatcher.
	 */
	private String freeKey1;
	
	/**
	 * None of the constructors touch the views. The layout, lists and adapters are created in
	 * onCreate when the dialog is first shown.
	 */
	public MultiSelectDialog(Context context, int dialogType, int maxSelectCount) {
		super(context, android.R.style.Theme_Dialog);
		MAX_SELECT_COUNT = maxSelectCount;
		displayType = dialogType;
		this.context = context;
		strAll = context.getResources().getString(R.string.SearchJobFormWhole);
	}

	/**
	 * selected holds fun_no codes to pre-tick. The array is kept by reference and set to null once
	 * it has been applied.
	 */
	public MultiSelectDialog(Context context, int dialogType, int maxSelectCount, String[] selected) {
		super(context, android.R.style.Theme_Dialog);
		MAX_SELECT_COUNT = maxSelectCount;
		displayType = dialogType;
		this.context = context;
		strAll = context.getResources().getString(R.string.SearchJobFormWhole);
		this.selected = selected;
	}

	/**
	 * freeKey1 is the starting text for the free-entry field shown on the fourth DIS_TOOL row.
	 */
	public MultiSelectDialog(Context context, int dialogType, int maxSelectCount, String[] selected, String freeKey1) {
		super(context, android.R.style.Theme_Dialog);
		MAX_SELECT_COUNT = maxSelectCount;
		displayType = dialogType;
		this.context = context;
		strAll = context.getResources().getString(R.string.SearchJobFormWhole);
		this.selected = selected;
		this.freeKey1 = freeKey1;
	}

	/**
	 * Order matters here. The data is loaded first, then the views are bound, then the lists and
	 * adapters are created, then preselection is applied, and only then does refreshContent run,
	 * because refreshContent uses every one of these.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dbDataList = new ArrayList<FunTreeItem>();

		// Maps a tree type to a LIKE prefix for fun_no. For example, DIALOG_TYPE_AREA gives '6%'
		// and DIALOG_TYPE_SKILL gives '11%'. Types with no case leave the prefix empty, so no
		// query runs and dbDataList stays empty.
		String dbDataTypeStr = "";
		switch (displayType) {
		case DIALOG_TYPE_HIGH_CATA:
			dbDataTypeStr = "9%";
			break;
		case DIALOG_TYPE_AREA:
			dbDataTypeStr = "6%";
			break;
		case DIALOG_TYPE_SEARCH_AREA:
			dbDataTypeStr = "6%";
			break;
		case DIALOG_TYPE_CATAGORY:
			dbDataTypeStr = "2%";
			
			break;
		case DIALOG_TYPE_SEARCH_CATAGORY:
			dbDataTypeStr = "2%";
			
			break;
		case DIALOG_TYPE_INDUSTRY:
			dbDataTypeStr = "10%";
			break;
		case DIALOG_TYPE_LICENSE:
			dbDataTypeStr = "4%";
			break;
		case DIALOG_TYPE_TOOL:
			dbDataTypeStr = "12%";
			break;
		case DIALOG_TYPE_SKILL:
			dbDataTypeStr = "11%";
			break;
		default:
			break;
		}

		if (dbDataTypeStr.length() > 0) {
			DBHelper db = new DBHelper(context, MainApp.DB_NAME);

			try {
				db.open();

				// Sorting by fun_order and then by fun_no fixes the order in which every
				// set...Level method lists siblings, because they all scan dbDataList in the order
				// it was loaded.
				String sql = "select fun_no, fun_parent_no, fun_descript, fun_level "
						+ "from function01tree "
						+ "where fun_no like '"+dbDataTypeStr+"' "
						+ "order by fun_order, fun_no asc";
				Cursor c = db.select(sql);

				while (c.moveToNext()) {
					// Each row is stored with its columns in query order: fun_no, parent,
					// description, level. All flags are false and the child count is 0; the
					// set...Level methods build new items with their own flags from these.
					FunTreeItem item = new FunTreeItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), false, false, false, 0);
					dbDataList.add(item);
				}
				c.close();

			} catch (Exception e) {
				System.out.println(e.toString());
			} finally {
				db.close();
			}
		}

		setTitle("");
		setContentView(R.layout.multi_select_list_alert);

		txtTopBarTitle = (TextView) findViewById(R.id.txtTopBarTitle);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		// Cancel sets done to false before dismissing, so a dismiss listener that reads isDone
		// sees that the dialog was cancelled.
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				done = false;
				dismiss();
			}
		});
		btnCancelTouchArea = (TextView) findViewById(R.id.btnCancelTouchArea);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBackTouchArea = (TextView) findViewById(R.id.btnBackTouchArea);
		// The listener is on the touch-area view, not on btnBack. refreshContent shows and hides
		// both together.
		btnBackTouchArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popDisplayLevel();
			}
		});
		btnDone = (Button) findViewById(R.id.btnDone);
		btnDoneTouchArea = (TextView) findViewById(R.id.btnDoneTouchArea);
		// For DIS_TOOL, a ticked item with fun_no "4" takes the typed text as its description. If
		// the field is empty, a toast is shown and the dialog stays open. done is set before
		// dismiss so that dismiss listeners see true.
		btnDoneTouchArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (displayType == DIALOG_TYPE_DIS_TOOL) {
					for (FunTreeItem fti : selectedList) {
						if (fti.getFunNo().equals("4")) {
							if (editContext.getText().toString().length() > 0) {
								fti.setFunDesc(editContext.getText().toString());
							} else {
								Toast.makeText(context, context.getResources().getString(R.string.ER_TxtDisTool_4_Tip), Toast.LENGTH_LONG).show();
								return;
							}
						}
					}
				}
				
				done = true;
				dismiss();
			}
		});
		txtNowSelectCount = (TextView) findViewById(R.id.txtNowSelectCount);
		txtMaxCount = (TextView) findViewById(R.id.txtMaxCount);

		btnShowSelected = (ImageView) findViewById(R.id.btnShowSelected);
		// Empties the whole selection and sets every visible row's child count to 0, so the
		// level-1 badges disappear, then updates the count label.
		btnShowSelected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedList.clear();
				for (FunTreeItem fti : displayList) {
					fti.setChildCount(0);
				}
				displayAdapter.notifyDataSetChanged();
				txtNowSelectCount.setText(selectedList.size() + "");
			}
		});

		listAlreadySelect = (ListView) findViewById(R.id.listAlreadySelect);
		listDisplay = (ListView) findViewById(R.id.list);
		
		rlAlreadySelect = (RelativeLayout) findViewById(R.id.rlAlreadySelect);

		// The adapters take these exact list objects, so later code must clear and add in place.
		// Putting a new list into either field would cut it off from its adapter.
		selectedList = new ArrayList<FunTreeItem>();
		displayList = new ArrayList<FunTreeItem>();
		displayAdapter = new DisplayListAdapter();
		displayAdapter.list = displayList;
		listDisplay.setAdapter(displayAdapter);

		selectedAdapter = new SelectedListAdapter();
		selectedAdapter.list = selectedList;
		listAlreadySelect.setAdapter(selectedAdapter);

		// For tree types, each preselected code is looked up in dbDataList and a copy is added, so
		// the pre-ticks apply whichever level is showing. Codes that are not loaded are ignored.
		// For example, with selected {"2001000000"} in DIALOG_TYPE_CATAGORY, the item is copied
		// only if that row was loaded.
		if (displayType == DIALOG_TYPE_AREA
				|| displayType == DIALOG_TYPE_HIGH_CATA
				|| displayType == DIALOG_TYPE_INDUSTRY
				|| displayType == DIALOG_TYPE_CATAGORY
				|| displayType == DIALOG_TYPE_LICENSE
				|| displayType == DIALOG_TYPE_SKILL
				|| displayType == DIALOG_TYPE_TOOL
				|| displayType == DIALOG_TYPE_SEARCH_AREA
				|| displayType == DIALOG_TYPE_SEARCH_CATAGORY) {
			if (selected != null) {
				for (String str : selected) {
					for (FunTreeItem fti : dbDataList) {
						if (fti.getFunNo().equals(str)) {
							selectedList.add(new FunTreeItem(fti.getFunNo(), fti.getParentNo(), fti.getFunDesc(), fti.getFunLevel(), false, false, false, 0));
						}
					}
				}
			}
			
			// Setting selected to null stops refreshContent from also matching these codes against
			// displayList. For the fixed-list types it stays set, so refreshContent applies it
			// instead.
			selected = null;
		}
		
		// nowSelectFunNo is still empty here and displayLevel is 1, so the top level is built.
		refreshContent(nowSelectFunNo);

		txtNowSelectCount.setText(selectedList.size() + "");
		// The label shows the cap after the live count. For example, with the default cap it reads
		// "/5".
		txtMaxCount.setText("/" + MAX_SELECT_COUNT);
		listAlreadySelect.setVisibility(View.GONE);
		// let the dialog take focus so the soft keyboard can be used
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	/**
	 * Moves up one level by finding the current node in dbDataList and switching to its parent.
	 * For example, at level 2 showing node X whose parent is P, the level becomes 1,
	 * nowSelectFunNo becomes P, and the list is rebuilt. If X is not in dbDataList, only the level
	 * counter changes and the list is not rebuilt.
	 */
	public void popDisplayLevel() {
		displayLevel--;
		for (FunTreeItem fti : dbDataList) {
			if (fti.getFunNo().equals(nowSelectFunNo)) {
				nowSelectFunNo = fti.getParentNo();
				refreshContent(nowSelectFunNo);
				break;
			}
		}
	}

	/**
	 * Rebuilds the screen for the current level. It switches the header buttons, sets the title,
	 * clears displayList, refills it through the type's builder, applies any pending preselection
	 * and tells both adapters to redraw. The row handlers call it after each new tick, so child
	 * counts are computed again from selectedList.
	 */
	public void refreshContent(String selectFunNo) {
		// Below the top level, Back replaces Cancel and the title becomes the current node's
		// description. setIndustryLevel reads this title when it builds its select-whole row, so
		// it must be set before the builder runs.
		if (displayLevel != 1) {
			btnCancel.setVisibility(View.GONE);
			btnCancelTouchArea.setVisibility(View.GONE);
			btnBack.setVisibility(View.VISIBLE);
			btnBackTouchArea.setVisibility(View.VISIBLE);
			for (FunTreeItem fti : dbDataList) {
				if (fti.getFunNo().equals(nowSelectFunNo)) {
					txtTopBarTitle.setText(fti.getFunDesc());
					break;
				}
			}
			
		} else {
			btnCancel.setVisibility(View.VISIBLE);
			btnCancelTouchArea.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.GONE);
			btnBackTouchArea.setVisibility(View.GONE);
			switch (displayType) {
			case DIALOG_TYPE_HIGH_CATA:
				txtTopBarTitle.setText(R.string.ER_TxtHopeJobCata);
				break;
			case DIALOG_TYPE_AREA:
				txtTopBarTitle.setText(R.string.ER_TxtAddressDefault);
				break;
			case DIALOG_TYPE_SEARCH_AREA:
				txtTopBarTitle.setText(R.string.ER_TxtAddressDefault);
				break;
			case DIALOG_TYPE_CATAGORY:
				txtTopBarTitle.setText(R.string.ER_TxtHopeJobCata);
				break;
			case DIALOG_TYPE_SEARCH_CATAGORY:
				txtTopBarTitle.setText(R.string.ER_TxtHopeJobCata);
				break;
			case DIALOG_TYPE_INDUSTRY:
				txtTopBarTitle.setText(R.string.ER_TxtHopeJobIndustry);
				break;
			case DIALOG_TYPE_LICENSE:
				txtTopBarTitle.setText(R.string.ER_TxtCert);
				break;
			case DIALOG_TYPE_TOOL:
				txtTopBarTitle.setText(R.string.ER_TxtPCSkill);
				break;
			case DIALOG_TYPE_SKILL:
				txtTopBarTitle.setText(R.string.ER_TxtCareerSkill);
				break;
			case DIALOG_TYPE_DRIVE_LICENSE:
				txtTopBarTitle.setText(R.string.ER_TxtDriverLicense);
				break;
			case DIALOG_TYPE_DRIVES:
				txtTopBarTitle.setText(R.string.ER_TxtDrives);
				break;
			case DIALOG_TYPE_DIS_TOOL:
				txtTopBarTitle.setText(R.string.ER_TxtDisTool);
				break;
			case DIALOG_TYPE_START_WORK:
				txtTopBarTitle.setText(R.string.ER_TxtHopeStartTime);
				break;
			case DIALOG_TYPE_HOPE_SALARY:
				txtTopBarTitle.setText(R.string.ER_TxtHopeSalary);
				break;
			case DIALOG_TYPE_JOB_TYPE:
				txtTopBarTitle.setText(R.string.ER_TxtHopeJobType);
				break;
			case DIALOG_TYPE_SEARCH_WELFARE:
				txtTopBarTitle.setText("福利制度");
				break;
			default:
				break;
			}
		}

		// Cleared in place, because DisplayListAdapter holds this same list.
		displayList.clear();

		switch (displayType) {
		case DIALOG_TYPE_HIGH_CATA:
			setHighCataLevel(selectFunNo);
			break;
		case DIALOG_TYPE_AREA:
			setAreaLevel(selectFunNo);
			break;
		case DIALOG_TYPE_SEARCH_AREA:
			setSearchAreaLevel(selectFunNo);
			break;
		case DIALOG_TYPE_CATAGORY:
			setCataLevel(selectFunNo);
			break;
		case DIALOG_TYPE_SEARCH_CATAGORY:
			setSearchCataLevel(selectFunNo);
			break;	
		case DIALOG_TYPE_INDUSTRY:
			setIndustryLevel(selectFunNo);
			break;
		case DIALOG_TYPE_LICENSE:
			setLicenseLevel(selectFunNo);
			break;
		case DIALOG_TYPE_TOOL:
			setToolLevel(selectFunNo);
			break;
		case DIALOG_TYPE_SKILL:
			setSkillLevel(selectFunNo);
			break;
		case DIALOG_TYPE_DRIVE_LICENSE:
			setDriveLicense();
			break;
		case DIALOG_TYPE_DRIVES:
			setDrives();
			break;
		case DIALOG_TYPE_DIS_TOOL:
			setDisTool();
			break;
		case DIALOG_TYPE_START_WORK:
			setStartWorkLevel();
			break;
		case DIALOG_TYPE_HOPE_SALARY:
			setSalaryLevel();
			break;
		case DIALOG_TYPE_JOB_TYPE:
			setJobTypeLevel();
			break;
		case DIALOG_TYPE_SEARCH_WELFARE:
			setWelfare();
			break;
		default:
			break;
		}
		
		// Pending codes for fixed lists are matched against the rows just built. Only the first
		// row with a matching fun_no counts, and a fun_no of "0" is never added. For example,
		// welfare codes {"0","3"} tick only row "3". selected is then set to null, so this runs
		// once.
		if (selected != null && selected.length > 0) {
			for (String use : selected) {
				for (FunTreeItem fti : displayList) {
					if (fti.getFunNo().equals(use)) {
						if (!fti.getFunNo().equals("0")) {
							selectedList.add(fti);
						}
						break;
					}
				}
			}
			selected = null;
		}

		displayAdapter.notifyDataSetChanged();
		selectedAdapter.notifyDataSetChanged();
	}

	/**
	 * Changes the cap used by later ticks. If it is called before the dialog is first shown,
	 * onCreate also writes the new value into the max-count label.
	 */
	public void setMaxCount(int maxCount) {
		MAX_SELECT_COUNT = maxCount;
	}
	
	/**
	 * At level 1 this lists a header row, the children of 6001000000, a second header, then the
	 * children of 6000000000 whose codes do not start with 6001. Each child gets its selected
	 * count from searchChildCount. At levels 2 and 3 it lists a select-whole row for the current
	 * node, given level "4", then the node's children. Only children at level "4" get a checkbox;
	 * the others open a deeper level.
	 */
	private void setAreaLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				FunTreeItem fti = new FunTreeItem("0", "0", "台灣地區", "0", true, false, false, 0);
				displayList.add(fti);
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("6001000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}

				fti = new FunTreeItem("0", "0", "海外地區", "0", true, false, false, 0);
				displayList.add(fti);
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("6000000000") && !ftii.getFunNo().startsWith("6001")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2 || displayLevel == 3) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getFunNo().equals(nowSelectFunNo)) {
						FunTreeItem fti = new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc() + strAll, "4", false, true, false, 0);
						displayList.add(fti);
						break;
					}
				}
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(nowSelectFunNo)) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, ftii.getFunLevel().equals("4") ? true : false, false, searchChildCount(ftii.getFunNo())));
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * Same layout as setAreaLevel, except that the top level starts with a selectable "0" row and
	 * the current-location row in place of the first header. The row handlers treat a "0" row as
	 * exclusive for this type.
	 */
	private void setSearchAreaLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				FunTreeItem fti = new FunTreeItem("0", "0", "不拘", "0", false, true, false, 0);
				displayList.add(fti);
				
				fti = new FunTreeItem("0", "0", "目前所在地區", "0", false, false, false, 0);
				displayList.add(fti);
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("6001000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}

				fti = new FunTreeItem("0", "0", "海外地區", "0", true, false, false, 0);
				displayList.add(fti);
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("6000000000") && !ftii.getFunNo().startsWith("6001")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2 || displayLevel == 3) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getFunNo().equals(nowSelectFunNo)) {
						FunTreeItem fti = new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc() + strAll, "4", false, true, false, 0);
						displayList.add(fti);
						break;
					}
				}
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(nowSelectFunNo)) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, ftii.getFunLevel().equals("4") ? true : false, false, searchChildCount(ftii.getFunNo())));
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * Level 1 lists the children of 2000000000 with their selected counts. Level 2 lists, for each
	 * child of the chosen node, a header row followed by that child's own children as selectable
	 * rows. There is no select-whole row at either level.
	 */
	private void setCataLevel(String selectFunNo) {
		
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("2000000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(selectFunNo)) {
						String level2No = ftii.getFunNo();
						
						FunTreeItem fti = new FunTreeItem(level2No, ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), true, false, false, 0);
						displayList.add(fti);
						
						for (FunTreeItem ftiii : dbDataList) {
							if (ftiii.getParentNo().equals(level2No)) {
								displayList.add(new FunTreeItem(ftiii.getFunNo(), ftiii.getParentNo(), ftiii.getFunDesc(), ftiii.getFunLevel(), false, true, false, 0));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * Level 1 adds an exclusive "0" row before the children of 2000000000. Level 2 adds a
	 * select-whole row for the chosen node, then each child as a selectable row with strAll
	 * appended, followed by that child's selectable children.
	 */
	private void setSearchCataLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				FunTreeItem fti = new FunTreeItem("0", "0", "不拘", "0", false, true, false, 0);
				displayList.add(fti);
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("2000000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2) {
				// found is true only when the chosen code is in dbDataList, so an unknown code
				// gives an empty level-2 list rather than orphan children.
				boolean found = false;
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getFunNo().equals(selectFunNo)) {
						
						FunTreeItem fti = new FunTreeItem(selectFunNo, ftii.getParentNo(), ftii.getFunDesc() + strAll, ftii.getFunLevel(), false, true, false, 0);
						displayList.add(fti);
						found = true;
						
						break;
					}
				}
				// children are listed only when the selected category exists
				if (found) {
					for (FunTreeItem ftii : dbDataList) {
						if (ftii.getParentNo().equals(selectFunNo)) {
							
							String level2No = ftii.getFunNo();
							
							FunTreeItem ftii2 = new FunTreeItem(level2No, ftii.getParentNo(), ftii.getFunDesc() + strAll, ftii.getFunLevel(), true, true, false, 0);
							displayList.add(ftii2);
							
							for (FunTreeItem ftiii : dbDataList) {
								if (ftiii.getParentNo().equals(level2No)) {
									displayList.add(new FunTreeItem(ftiii.getFunNo(), ftiii.getParentNo(), ftiii.getFunDesc(), ftiii.getFunLevel(), false, true, false, 0));
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Level 1 starts with the root 1000000000 itself as a selectable level-"4" row, then lists its
	 * children as drill-down rows. Ticking the root clears every other pick in the row handlers.
	 */
	private void setIndustryLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getFunNo().equals("1000000000")) {
						FunTreeItem fti = new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), "4", false, true, false, 0);
						displayList.add(fti);
						break;
					}
				}
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("1000000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2) {
				// The description comes from the title, which refreshContent has already set to
				// the chosen node's description, with strAll added. The parent is fixed at the
				// root, so ticking this row also removes a ticked root.
				FunTreeItem fti = new FunTreeItem(selectFunNo, "1000000000", txtTopBarTitle.getText() +strAll, "4", false, true, false, 0);
				displayList.add(fti);
				
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(selectFunNo)) {
						
						String level2No = ftii.getFunNo();
						
						FunTreeItem ftii2 = new FunTreeItem(level2No, ftii.getParentNo(), ftii.getFunDesc() + strAll, "4", true, true, false, 0);
						displayList.add(ftii2);
						
						for (FunTreeItem ftiii : dbDataList) {
							if (ftiii.getParentNo().equals(level2No)) {
								displayList.add(new FunTreeItem(ftiii.getFunNo(), ftiii.getParentNo(), ftiii.getFunDesc(), ftiii.getFunLevel(), false, true, false, 0));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Level 1 lists the children of 11000000000 with their counts. Level 2 shows each child of the
	 * chosen node as a header, followed by its children. Those children are forced to level "4",
	 * so they always get a checkbox.
	 */
	private void setSkillLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("11000000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(selectFunNo)) {
						String level2No = ftii.getFunNo();
						
						FunTreeItem fti = new FunTreeItem(level2No, ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), true, false, false, 0);
						displayList.add(fti);
						
						for (FunTreeItem ftiii : dbDataList) {
							if (ftiii.getParentNo().equals(level2No)) {
								displayList.add(new FunTreeItem(ftiii.getFunNo(), ftiii.getParentNo(), ftiii.getFunDesc(), "4", false, true, false, 0));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * Level 1 already shows two tiers: each child of 12000000000 as a header, followed by that
	 * child's children as drill-down rows with counts. Level 2 lists the chosen node's children as
	 * selectable level-"4" rows.
	 */
	private void setToolLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("12000000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), true, false, true, 0));
						
						String level2No = ftii.getFunNo();
						for (FunTreeItem fti : dbDataList) {
							if (fti.getParentNo().equals(level2No)) {
								displayList.add(new FunTreeItem(fti.getFunNo(), fti.getParentNo(), fti.getFunDesc(), fti.getFunLevel(), false, false, true, searchChildCount(fti.getFunNo())));
							}
						}
					}
				}
			} else if (displayLevel == 2) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(selectFunNo)) {
						String level2No = ftii.getFunNo();
						
						FunTreeItem fti = new FunTreeItem(level2No, ftii.getParentNo(), ftii.getFunDesc(), "4", false, true, false, 0);
						displayList.add(fti);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * Same structure as setSkillLevel with root 4000000000. At level 2 each child of the chosen
	 * node becomes a header, and its children are forced to level "4".
	 */
	private void setLicenseLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("4000000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(selectFunNo)) {
						String level2No = ftii.getFunNo();
						
						FunTreeItem fti = new FunTreeItem(level2No, ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), true, false, false, 0);
						displayList.add(fti);
						
						for (FunTreeItem ftiii : dbDataList) {
							if (ftiii.getParentNo().equals(level2No)) {
								displayList.add(new FunTreeItem(ftiii.getFunNo(), ftiii.getParentNo(), ftiii.getFunDesc(), "4", false, true, false, 0));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * Level 1 lists the children of 9000000000 with their counts. Level 2 lists the chosen node's
	 * children as a flat list of selectable rows with no header.
	 */
	private void setHighCataLevel(String selectFunNo) {
		DBHelper db = new DBHelper(context, MainApp.DB_NAME);

		try {
			db.open();

			if (displayLevel == 1) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals("9000000000")) {
						displayList.add(new FunTreeItem(ftii.getFunNo(), ftii.getParentNo(), ftii.getFunDesc(), ftii.getFunLevel(), false, false, true, searchChildCount(ftii.getFunNo())));
					}
				}
			} else if (displayLevel == 2) {
				for (FunTreeItem ftii : dbDataList) {
					if (ftii.getParentNo().equals(selectFunNo)) {
						String level2No = ftii.getFunNo();
						
						FunTreeItem fti = new FunTreeItem(level2No, ftii.getParentNo(), ftii.getFunDesc(), "4", false, true, false, 0);
						displayList.add(fti);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * A fixed list: a tip row with code "0" and level "3", then selectable rows coded with the
	 * powers of two from 1 to 1024. It replaces the title refreshContent just set and hides the
	 * already-selected panel.
	 */
	private void setDriveLicense() {
		txtTopBarTitle.setText(context.getResources().getString(R.string.ER_TxtDriverLicense_SubTitle));
		rlAlreadySelect.setVisibility(View.GONE);
		
		FunTreeItem ftii;

		ftii = new FunTreeItem("0", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_Tip), "3", true, false, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_1), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_2), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_3), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("8", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_4), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("16", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_5), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("32", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_6), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("64", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_7), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("128", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_8), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("256", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_9), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("512", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_10), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("1024", "0", context.getResources().getString(R.string.ER_TxtDriverLicense_11), "4", false, true, false, 0);
		displayList.add(ftii);

	}
	
	/**
	 * Same fixed shape as setDriveLicense: a tip row "0", then the power-of-two codes 1 to 1024
	 * with their own texts. It also replaces the title and hides the selected panel.
	 */
	private void setDrives() {
		txtTopBarTitle.setText(context.getResources().getString(R.string.ER_TxtDrives_SubTitle));
		rlAlreadySelect.setVisibility(View.GONE);
		
		FunTreeItem ftii;

		ftii = new FunTreeItem("0", "0", context.getResources().getString(R.string.ER_TxtDrives_Tip), "3", true, false, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtDrives_1), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtDrives_2), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtDrives_3), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("8", "0", context.getResources().getString(R.string.ER_TxtDrives_4), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("16", "0", context.getResources().getString(R.string.ER_TxtDrives_5), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("32", "0", context.getResources().getString(R.string.ER_TxtDrives_6), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("64", "0", context.getResources().getString(R.string.ER_TxtDrives_7), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("128", "0", context.getResources().getString(R.string.ER_TxtDrives_8), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("256", "0", context.getResources().getString(R.string.ER_TxtDrives_9), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("512", "0", context.getResources().getString(R.string.ER_TxtDrives_10), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("1024", "0", context.getResources().getString(R.string.ER_TxtDrives_11), "4", false, true, false, 0);
		displayList.add(ftii);

	}

	/**
	 * Four selectable rows, coded 1 to 4. The row at position 3, code "4", is drawn with the
	 * free-entry layout, and the Done handler requires text in it when that row is ticked.
	 */
	private void setDisTool() {
		txtTopBarTitle.setText(context.getResources().getString(R.string.ER_TxtDisTool));
		rlAlreadySelect.setVisibility(View.GONE);
		
		FunTreeItem ftii;

		ftii = new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtDisTool_1), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtDisTool_2), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("3", "0", context.getResources().getString(R.string.ER_TxtDisTool_3), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtDisTool_4), "4", false, true, false, 0);
		displayList.add(ftii);

	}

	/**
	 * Eight selectable rows coded 0 to 7. refreshContent never pre-ticks a fun_no of "0", so a
	 * preselected "0" is not shown as ticked here.
	 */
	private void setStartWorkLevel() {
		FunTreeItem ftii;

		ftii = new FunTreeItem("0", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_0), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_1), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_2), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("3", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_3), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_4), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("5", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_5), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("6", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_6), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("7", "0", context.getResources().getString(R.string.ER_TxtHopeStartTime_7), "4", false, true, false, 0);
		displayList.add(ftii);
	}
	
	/**
	 * Five selectable rows coded 1 to 5, with no header or tip row.
	 */
	private void setSalaryLevel() {
		FunTreeItem ftii;

		ftii = new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtHopeSalary_1), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtHopeSalary_2), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("3", "0", context.getResources().getString(R.string.ER_TxtHopeSalary_3), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("4", "0", context.getResources().getString(R.string.ER_TxtHopeSalary_4), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("5", "0", context.getResources().getString(R.string.ER_TxtHopeSalary_5), "4", false, true, false, 0);
		displayList.add(ftii);
		
	}
	
	/**
	 * Two selectable rows coded 1 and 2. The selected panel is hidden, as it is for the driver and
	 * disability lists.
	 */
	private void setJobTypeLevel() {
		FunTreeItem ftii;

		rlAlreadySelect.setVisibility(View.GONE);

		ftii = new FunTreeItem("1", "0", context.getResources().getString(R.string.ER_TxtHopeJobType_1), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("2", "0", context.getResources().getString(R.string.ER_TxtHopeJobType_2), "4", false, true, false, 0);
		displayList.add(ftii);
	}
	
	/**
	 * A "0" row followed by rows coded 1 to 10. Because this is a search type, the row handlers
	 * make "0" exclusive: ticking it clears everything, and ticking any other row removes it.
	 */
	private void setWelfare() {
		FunTreeItem ftii;

		ftii = new FunTreeItem("0", "0", context.getResources().getString(R.string.SearchJobFormAny_1_2), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("1", "0", context.getResources().getString(R.string.TxtWelfareItem1), "4", false, true, false, 0);
		displayList.add(ftii);

		ftii = new FunTreeItem("2", "0", context.getResources().getString(R.string.TxtWelfareItem2), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("3", "0", context.getResources().getString(R.string.TxtWelfareItem3), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("4", "0", context.getResources().getString(R.string.TxtWelfareItem4), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("5", "0", context.getResources().getString(R.string.TxtWelfareItem5), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("6", "0", context.getResources().getString(R.string.TxtWelfareItem6), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("7", "0", context.getResources().getString(R.string.TxtWelfareItem7), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("8", "0", context.getResources().getString(R.string.TxtWelfareItem8), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("9", "0", context.getResources().getString(R.string.TxtWelfareItem9), "4", false, true, false, 0);
		displayList.add(ftii);
		
		ftii = new FunTreeItem("10", "0", context.getResources().getString(R.string.TxtWelfareItem10), "4", false, true, false, 0);
		displayList.add(ftii);
		
	}

	/**
	 * Returns 1 if funNo itself is ticked. Otherwise it adds up, for each direct child in
	 * dbDataList, the ticked entries equal to that child or whose parent is that child. For
	 * example, with P having children C1 and C2 and the ticks {C1, G1, G2}, where G1 and G2 are
	 * children of C2, C1 adds 1 and C2 adds 2, giving 3.
	 */
	private int searchChildCount(String funNo) {
		boolean exist = false;
		int count = 0;
		// 先找自己被選起來沒
		for (FunTreeItem fti : selectedList) {
			if (fti.getFunNo().equals(funNo)) {
				count++;
				exist = true;
				break;
			}
		}

		if (!exist) {
			// 找選過的項目有沒有在自己底下或是自己是它的父層
			for (FunTreeItem ftii : dbDataList) {
				if (ftii.getParentNo().equals(funNo)) {
					// Scanning one child's ticks stops at the first tick that equals the child.
					// Grandchild ticks listed after that match are not counted.
					for (FunTreeItem fti : selectedList) {
						if (fti.getFunNo().equals(ftii.getFunNo())) {
							count++;
							break;
						} else {
							if (fti.getParentNo().equals(ftii.getFunNo())) {
								count++;
							}
						}
					}
				}
			}

			return count;
		} else {
			return count;
		}
		
	}
	
	public boolean isDone() {
		return done;
	}

	public boolean isLocation() {
		return location;
	}
	
	/**
	 * Sorts selectedList in place by FunTreeItem's natural order and returns the live list, not a
	 * copy.
	 */
	public List<FunTreeItem> getSelectItems() {
		Collections.sort(selectedList);
		return selectedList;
	}
	
	/**
	 * Back at the top level closes the dialog as a cancel. Deeper down it goes up one level
	 * instead. Every key, Back included, returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (displayLevel == 1) {
					done = false;
					dismiss();
				} else {
					popDisplayLevel();
				}
				break;
			}
		}
		return false;
	}

	/**
	 * Draws displayList rows. Each row's look and click behaviour come from its title and
	 * selectable flags, its level, and whether its fun_no is in selectedList. getItemId is 0 for
	 * every row.
	 */
	private class DisplayListAdapter extends BaseAdapter {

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
			return 0;
		}

		/**
		 * Builds each row from a freshly inflated layout. The steps run in order: reset the arrow
		 * and checkbox, draw as a title or content row, add tick handling for selectable rows,
		 * then let the current-location row replace everything.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewGroup item = getViewGroup(convertView, parent, position);
			
			item.setOnClickListener(null);
			
			TextView txtTitleType = (TextView) item.findViewById(R.id.txtTitleType);
			TextView txtContentType = (TextView) item.findViewById(R.id.txtContentType);
			TextView txtNextLevelCount = (TextView) item.findViewById(R.id.txtNextLevelCount);
			final ImageView imgArrow = (ImageView) item.findViewById(R.id.imgArrow);
			imgArrow.setVisibility(View.GONE);
			final CheckBox chkIsSelect = (CheckBox) item.findViewById(R.id.chkIsSelect);
			chkIsSelect.setChecked(false);
			
			// editContext is pointed at whichever EditText was drawn most recently for this row.
			// Its text is restored from freeKey1, and afterTextChanged writes edits back, so the
			// text survives list rebuilds and the Done handler can read it.
			if (displayType == DIALOG_TYPE_DIS_TOOL && position == 3) {
				editContext = (EditText) item.findViewById(R.id.editContext);
				editContext.setText(freeKey1);
				editContext.setHint(R.string.ER_TxtDisTool_4_Tip);
				editContext.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
						editContext.getText().toString().length();
					}
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						freeKey1 = s.toString();
					}
				});
			}

			final FunTreeItem funItem = list.get(position);

			if (funItem.isTitle()) {
				item.setBackgroundColor(context.getResources().getColor(R.color.h3));
				txtTitleType.setVisibility(View.VISIBLE);
				txtContentType.setVisibility(View.GONE);
				txtTitleType.setText(funItem.getFunDesc());
				imgArrow.setVisibility(View.GONE);
				txtNextLevelCount.setVisibility(View.GONE);
			} else {
				item.setBackgroundColor(context.getResources().getColor(R.color.white));
				txtTitleType.setVisibility(View.GONE);
				txtContentType.setVisibility(View.VISIBLE);
				txtContentType.setText(funItem.getFunDesc());
				// A level-"4" or selectable row shows a checkbox. Any other row shows an arrow,
				// and at level 1 it also shows a badge with the count from searchChildCount.
				// Tapping it makes this row the current node and goes one level deeper.
				if (funItem.getFunLevel().equals("4") || funItem.isCanSelect()) {
					imgArrow.setVisibility(View.GONE);
					chkIsSelect.setVisibility(View.VISIBLE);
					txtNextLevelCount.setVisibility(View.GONE);
				} else {
					imgArrow.setVisibility(View.VISIBLE);
					chkIsSelect.setVisibility(View.INVISIBLE);
					
					int childCount = funItem.getChildCount();
					if (displayLevel == 1 && childCount > 0) {
						txtNextLevelCount.setVisibility(View.VISIBLE);
						txtNextLevelCount.setText("選" + childCount);
					} else {
						txtNextLevelCount.setVisibility(View.GONE);
					}
					
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							nowSelectFunNo = funItem.getFunNo();
							displayLevel++;
							refreshContent(nowSelectFunNo);
						}
					});
				}
			}

			// The tick is restored by comparing fun_no with selectedList, because the list may
			// hold copies rather than this row's object. This click handler replaces the
			// drill-down handler set above.
			if (funItem.isCanSelect()) {
				chkIsSelect.setVisibility(View.VISIBLE);
				
				for (FunTreeItem fti : selectedList) {
					if (funItem.getFunNo().equals(fti.getFunNo())) {
						chkIsSelect.setChecked(true);
						break;
					}
				}
				
				// A tap on the row flips the box and then acts on the new state. Unticking removes
				// the entry with the same fun_no. Ticking first removes conflicting picks, then
				// adds the item if there is room.
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						chkIsSelect.setChecked(!chkIsSelect.isChecked());
						
						if (!chkIsSelect.isChecked()) {
							for (FunTreeItem fti : selectedList) {
								if (funItem.getFunNo().equals(fti.getFunNo())) {
									delFunItem = fti;
									break;
								}
							}
							selectedList.remove(delFunItem);
							txtNowSelectCount.setText(selectedList.size() + "");
						} else {
							// Unless the item is the root 1000000000, the entries that conflict
							// with it are collected first. If the item is not the current node,
							// these are its parent, its direct children, the root, and the current
							// node itself. If it is the current node's select-whole row, these are
							// its parent and every ticked child or grandchild, found through a
							// query.
							boolean hasDel = false;
							if (!funItem.getFunNo().equals("1000000000")) {
								
								List<FunTreeItem> tempList = new ArrayList<FunTreeItem>();
								if (!funItem.getFunNo().equals(nowSelectFunNo)) {
									for (FunTreeItem fti : selectedList) {
										if (fti.getFunNo().equals(funItem.getParentNo())) {
											tempList.add(fti);
										} else if (fti.getParentNo().equals(funItem.getFunNo())) {
											tempList.add(fti);
										} else if (fti.getFunNo().equals("1000000000")) {
											tempList.add(fti);
										} else if (fti.getFunNo().equals(nowSelectFunNo)) {
											tempList.add(fti);
										}
									}
								} else {
									for (FunTreeItem fti : selectedList) {
										if (fti.getFunNo().equals(funItem.getParentNo())) {
											tempList.add(fti);
										}
									}
									DBHelper db = new DBHelper(context, MainApp.DB_NAME);
									
									try {
										db.open();

										// Lists the current node's children from the database so
										// that their ticks, and their children's ticks, can be
										// dropped. For example, under node X with the tick C,
										// whose parent is X, ticking the whole-X row removes C and
										// then adds X.
										String sql = "select fun_no from function01tree where fun_parent_no = " + nowSelectFunNo;
										Cursor c = db.select(sql);

										while (c.moveToNext()) {
											for (FunTreeItem fti : selectedList) {
												if (fti.getFunNo().equals(c.getString(0))) {
													tempList.add(fti);
												} else if (fti.getParentNo().equals(c.getString(0))) {
													tempList.add(fti);
												}
											}
										}
										c.close();

									} catch (Exception e) {
									} finally {
										db.close();
									}
								}
								
								for (FunTreeItem del : tempList) {
									selectedList.remove(del);
									hasDel = true;
								}
							} else {
								//remove all items
								selectedList.clear();
								hasDel = true;
							}
							
							// Search types and industry treat "0" as an exclusive choice. Ticking
							// "0" clears all picks. Ticking anything else removes a ticked "0".
							// For example, with welfare ticks {"3","5"}, ticking "0" leaves only
							// {"0"}.
							if (displayType == DIALOG_TYPE_SEARCH_AREA || displayType == DIALOG_TYPE_SEARCH_CATAGORY || displayType == DIALOG_TYPE_SEARCH_WELFARE || displayType == DIALOG_TYPE_INDUSTRY) {
								if (!funItem.getFunNo().equals("0")) {
									List<FunTreeItem> tempList = new ArrayList<FunTreeItem>();
									for (FunTreeItem fti : selectedList) {
										if (fti.getFunNo().equals("0")) {
											
											tempList.add(fti);
											break;
										}
									}
									
									for (FunTreeItem del : tempList) {
										selectedList.remove(del);
										hasDel = true;
									}
								} else {
									//remove all items
									selectedList.clear();
									hasDel = true;
								}
							}	
							
							// The cap is checked only when nothing was removed. If the tick
							// removed a conflict, it goes through even at the cap: with a cap of 5
							// and 5 ticks, one of them the new item's parent, the count drops to 4
							// and goes back to 5.
							if (selectedList.size() >= MAX_SELECT_COUNT && !hasDel) {
								Toast.makeText(context, "選項已滿", Toast.LENGTH_LONG).show();
								chkIsSelect.setChecked(false);
							} else {
								selectedList.add(funItem);
								txtNowSelectCount.setText(selectedList.size() + "");
								// The rebuild recomputes the level-1 counts and redraws both
								// lists, so this row's view is replaced.
								refreshContent(nowSelectFunNo);
								displayAdapter.notifyDataSetChanged();
							}
						}
					}
				});
				// A tap on the box itself flips the box before this handler runs, so it reads the
				// new state without flipping it again. The rest of the logic is the same as the
				// row-tap handler above.
				chkIsSelect.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!chkIsSelect.isChecked()) {
							for (FunTreeItem fti : selectedList) {
								if (funItem.getFunNo().equals(fti.getFunNo())) {
									delFunItem = fti;
									break;
								}
							}
							selectedList.remove(delFunItem);
							txtNowSelectCount.setText(selectedList.size() + "");
						} else {
							boolean hasDel = false;
							if (!funItem.getFunNo().equals("1000000000")) {
								List<FunTreeItem> tempList = new ArrayList<FunTreeItem>();
								if (!funItem.getFunNo().equals(nowSelectFunNo)) {
									for (FunTreeItem fti : selectedList) {
										if (fti.getFunNo().equals(funItem.getParentNo())) {
											tempList.add(fti);
										} else if (fti.getParentNo().equals(funItem.getFunNo())) {
											tempList.add(fti);
										} else if (fti.getFunNo().equals("1000000000")) {
											tempList.add(fti);
										} else if (fti.getFunNo().equals(nowSelectFunNo)) {
											tempList.add(fti);
										}		
									}
								} else {
									for (FunTreeItem fti : selectedList) {
										if (fti.getFunNo().equals(funItem.getParentNo())) {
											tempList.add(fti);
										}
									}
									DBHelper db = new DBHelper(context, MainApp.DB_NAME);
									
									try {
										db.open();

										String sql = "select fun_no from function01tree where fun_parent_no = " + nowSelectFunNo;
										Cursor c = db.select(sql);

										while (c.moveToNext()) {
											for (FunTreeItem fti : selectedList) {
												if (fti.getFunNo().equals(c.getString(0))) {
													tempList.add(fti);
												} else if (fti.getParentNo().equals(c.getString(0))) {
													tempList.add(fti);
												}
											}
										}
										c.close();

									} catch (Exception e) {
									} finally {
										db.close();
									}
								}
								
								for (FunTreeItem del : tempList) {
									selectedList.remove(del);
									hasDel = true;
								}
							} else {
								//remove all items
								selectedList.clear();
								hasDel = true;
							}
							
							if (displayType == DIALOG_TYPE_SEARCH_AREA || displayType == DIALOG_TYPE_SEARCH_CATAGORY || displayType == DIALOG_TYPE_SEARCH_WELFARE || displayType == DIALOG_TYPE_INDUSTRY) {
								if (!funItem.getFunNo().equals("0")) {
									List<FunTreeItem> tempList = new ArrayList<FunTreeItem>();
									for (FunTreeItem fti : selectedList) {
										if (fti.getFunNo().equals("0")) {
											
											tempList.add(fti);
											break;
										}
									}
									
									for (FunTreeItem del : tempList) {
										selectedList.remove(del);
										hasDel = true;
									}
								} else {
									//remove all items
									selectedList.clear();
									hasDel = true;
								}
							}	
							
							if (selectedList.size() >= MAX_SELECT_COUNT && !hasDel) {
								Toast.makeText(context, "選項已滿", Toast.LENGTH_LONG).show();
								chkIsSelect.setChecked(false);
							} else {
								selectedList.add(funItem);
								txtNowSelectCount.setText(selectedList.size() + "");
								refreshContent(nowSelectFunNo);
								displayAdapter.notifyDataSetChanged();
							}
						}
					}
				});
			} else {
				chkIsSelect.setVisibility(View.INVISIBLE);
			}
			// 目前所在地區特殊處理
			if (SEARCH_LOCATION.equals(funItem.getFunDesc())) {
				imgArrow.setVisibility(View.GONE);
				chkIsSelect.setVisibility(View.GONE);
				txtNextLevelCount.setVisibility(View.GONE);
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						location = true;
						done = true;
						dismiss();
					}
				});
			}
			
			return item;
		}

		/**
		 * Inflates a new layout on every call. The DIS_TOOL row at position 3 gets the free-entry
		 * layout, and every other row gets the ordinary item layout.
		 */
		private ViewGroup getViewGroup(View convertView, ViewGroup parent, int postion) {
			if (displayType == DIALOG_TYPE_DIS_TOOL && postion == 3) {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				ViewGroup root = (ViewGroup) inflater.inflate(R.layout.multi_select_list_free_key_item, null);

				return root;
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				ViewGroup root = (ViewGroup) inflater.inflate(R.layout.multi_select_list_item, null);

				return root;
			}
		}
	}

	/**
	 * Draws selectedList in listAlreadySelect, which onCreate hides. Each row's cancel icon
	 * removes that exact entry and redraws both lists, so the ticks in the main list are updated
	 * as well.
	 */
	private class SelectedListAdapter extends BaseAdapter {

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
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup item = getViewGroup(convertView, parent);

			TextView txtTitle = (TextView) item.findViewById(R.id.txtTitle);
			ImageView imgCancel = (ImageView) item.findViewById(R.id.imgCancel);

			final FunTreeItem funItem = list.get(position);

			txtTitle.setText(funItem.getFunDesc());

			imgCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedList.remove(funItem);
					selectedAdapter.notifyDataSetChanged();
					displayAdapter.notifyDataSetChanged();
				}
			});

			return item;
		}

		/**
		 * Reuses convertView when it is a ViewGroup. Otherwise it inflates the selected-item
		 * layout.
		 */
		private ViewGroup getViewGroup(View convertView, ViewGroup parent) {
			ViewGroup root = null;

			if (convertView instanceof ViewGroup) {
				root = (ViewGroup) convertView;
			} else {
				Context context = parent.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				root = (ViewGroup) inflater.inflate(R.layout.multi_select_list_item_selected, null);
			}

			return root;
		}
	}
}
