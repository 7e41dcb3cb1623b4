/*
 * Shows a single-choice picker whose rows depend on an integer mode fixed at construction: some
 * modes list string resources, some walk the function01tree table level by level, and modes 14 and
 * 15 list caller-supplied area and job-category entities. onCreate builds the views and calls
 * loadItems, which sets the header for the current level, clears the shared items list, refills it
 * through the loader for the mode, and asks PickerAdapter to redraw. Rows whose level is not "4"
 * drill down by raising level and reloading with that row's number, and the back key walks up
 * again through goBack. Picking a leaf or special row fills selectedNo and selectedText (plus the
 * entity-derived fields in modes 14 and 15), sets confirmed and dismisses, after which the caller
 * reads the getters.
 */
package unnamed;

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

import java.util.ArrayList;
import java.util.List;

public class JobSearchPickerDialog extends AlertDialog {

	/**
	 * Chooses both the level-1 header text and which loader fills the list; it is set only by the
	 * constructors and not reassigned anywhere in this class.
	 */
	private int mode = 1;
	private Context context;
	/**
	 * Drill-down depth, starting at 1; row taps raise it and goBack lowers it. The tree loaders
	 * only have branches for levels 1 to 3, so any other level adds no rows there.
	 */
	private int level = 1;
	private String title;
	private TextView titleView, subtitleView;
	private Button confirmButton;
	private ImageView imageView;
	/**
	 * items is the one list the adapter reads; loadItems clears and refills this same instance,
	 * which is why notifyDataSetChanged is enough to show new rows.
	 */
	private List<OptionItem> items, spareItems;
	private PickerAdapter adapter;
	private ListView listView;
	/**
	 * Number of the tree node whose children are shown. It is empty at level 1, set from the
	 * tapped row when drilling down, and read by goBack to find the parent, by the mode 2 header
	 * lookup, and by the mode 2 result string.
	 */
	private String currentNo = "";
	private boolean multiSelect = false, singleSelect = false;
	/**
	 * The pick result, null until a leaf or special row is chosen. In mode 2 selectedNo combines
	 * the row and group numbers and selectedText appends the group header.
	 */
	private String selectedNo, selectedText;
	/**
	 * Caller-supplied entities for modes 14 and 15; their rows are numbered by list position so a
	 * pick can be mapped back to the entity by index.
	 */
	private List<SearchJobListJobCategory> jobCategories;
	private List<SearchJobListArea> areas;
	/**
	 * True only after a row is picked; the confirm button closes without setting it, and the back
	 * key at level 1 sets it to false.
	 */
	private boolean confirmed = false;
	/**
	 * Row number whose radio is drawn checked; getView compares it with each selectable row's
	 * number.
	 */
	private String preselectedNo = "";
	/**
	 * These three are filled only by a mode 15 or mode 14 pick, from the entity at the picked
	 * index, and stay empty otherwise.
	 */
	private String selectedRole = "";
	private String selectedCatNo = "";
	private String selectedAreaNo = "";
	/**
	 * When true, the level-1 page of mode 1 starts with the remote-work, abroad, current-location
	 * and custom-place rows before the table groups.
	 */
	private boolean withSpecialItems = false;
	/**
	 * Text typed into the custom-place row. Keeping it on the dialog lets a redrawn or recycled
	 * row refill its edit box.
	 */
	private String customText = "";

	/**
	 * Builds a picker with no preselected number and no entity lists, so modes 14 and 15 show an
	 * empty page with this constructor.
	 */
	public JobSearchPickerDialog(Context context, int mode) {
		super(context, android.R.style.Theme_Dialog);
		this.mode = mode;
		this.context = context;
		title = context.getResources().getString(R.string.reItrSearch);
	}

	/**
	 * Adds the number whose row gets a checked radio when the list is drawn.
	 */
	public JobSearchPickerDialog(Context context, int mode, String preselectedNo) {
		super(context, android.R.style.Theme_Dialog);
		this.mode = mode;
		this.context = context;
		this.preselectedNo = preselectedNo;
		title = context.getResources().getString(R.string.reItrSearch);
	}

	/**
	 * Variant for modes 14 and 15, which build their rows from these two lists; a null list yields
	 * no rows.
	 */
	public JobSearchPickerDialog(Context context, int mode, String preselectedNo, List<SearchJobListArea> areas, List<SearchJobListJobCategory> jobCategories) {
		super(context, android.R.style.Theme_Dialog);
		this.mode = mode;
		this.context = context;
		this.preselectedNo = preselectedNo;
		this.jobCategories = jobCategories;
		this.areas = areas;
		title = context.getResources().getString(R.string.reItrSearch);
	}

	/**
	 * Chains to the preselection constructor, then turns on the special rows of mode 1. customText
	 * is kept only when the preselection is the custom-place number, so the edit box opens with
	 * the earlier entry. preselectedNo must not be null here because equals is called on it.
	 */
	public JobSearchPickerDialog(Context context, int mode, String preselectedNo, String customText, boolean withSpecialItems) {
		this(context, mode, preselectedNo);
		this.withSpecialItems = withSpecialItems;
		if (preselectedNo.equals("99999995")) {
			this.customText = customText;
		}
	}

	/**
	 * Inflates the layout and binds the adapter to the shared list before the first loadItems
	 * call, which needs the title, subtitle, image and button views to exist already.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Blanks the window title; the layout's own title view carries the header instead.
		setTitle("");
		setContentView(R.layout.dialog_job_search_picker);
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		listView = (ListView) findViewById(R.id.listView);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		// The confirm button only dismisses, leaving confirmed and the selection fields as they
		// were.
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		imageView = (ImageView) findViewById(R.id.imageView);

		spareItems = new ArrayList<OptionItem>();
		items = new ArrayList<OptionItem>();
		// The adapter must hold the very list that loadItems clears and refills; giving it a copy
		// would leave the list view showing stale rows.
		adapter = new PickerAdapter();
		adapter.items = items;
		listView.setAdapter(adapter);

		// currentNo is still empty here, so the level-1 branches run, and their queries do not use
		// it.
		loadItems(currentNo);

	}


	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			onModeChanged(buttonView.getId());
		}

	};

	/**
	 * Moves one level up. level drops first so that the loadItems call that follows picks the
	 * header and loader branch of the parent level.
	 */
	public void goBack() {
		level--;

		// The tree modes (1 and 3 to 7) walk currentNo back to its parent row. The other modes
		// reload with currentNo as it stands.
		if (mode == 1 || (mode >= 3 && mode <= 7)) {

			// Each lookup opens its own connection to the main database and closes it in finally,
			// even when the query throws.
			SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
			try {
				db.open();

				// Finds the parent of the node being left; making it currentNo lists that parent's
				// children, the siblings of the node just left. Example: going from level 2 back
				// to 1 in mode 3, currentNo is a row found under parent 7000000000, so the query
				// returns 7000000000, which the level-1 loader does not use.
				Cursor c = db.query("select fun_parent_no from function01tree where fun_no=" + currentNo
						+ " order by fun_no asc");

				// An empty result makes getString throw, so control reaches the catch without
				// calling loadItems.
				c.moveToNext();
				currentNo = c.getString(0);

				loadItems(currentNo);

				c.close();
			} catch (Exception e) {
				System.out.println("e: " + e.toString());
			} finally {
				db.close();
			}

		} else {
			loadItems(currentNo);
		}

	}

	/**
	 * Rebuilds the page at the current level: header first, then rows. The header step reads level
	 * and currentNo, while the loaders read level and selectNo; every caller in this class passes
	 * currentNo, so the two agree.
	 */
	public void loadItems(String selectNo) {
		// At level 1 the header is a fixed label for each mode, except that modes 14 and 15 hide
		// the title and image and show the subtitle and confirm button instead.
		if (level == 1) {
			switch (mode) {
			case 1:
				titleView.setText("地區設定");
				break;
			case 2:
				titleView.setText(context.getResources().getString(
						R.string.reItrDistri));
				break;
			case 3:
				titleView.setText(context.getResources().getString(
						R.string.reItrEdit));
				break;
			case 4:
				titleView.setText(context.getResources().getString(
						R.string.ilMin));
				break;
			case 5:
				titleView.setText("");
				break;
			case 6:
				titleView.setText("");
				break;
			case 7:
				titleView.setText("");
				break;
			case 8:
				titleView.setText(context.getResources().getString(
						R.string.reJobJobSta));
				break;
			case 9:
				titleView.setText("學歷");
				break;
			case 10:
				titleView.setText("經歷");
				break;
			case 11:
				titleView.setText("更新日期");
				break;
			case 12:
				titleView.setText("休假制度");
				break;
			case 13:
				titleView.setText("工作性質");
				break;
			case 14: // 地區
				titleView.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				subtitleView.setText("地區");
				subtitleView.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.VISIBLE);

				break;
			case 15: // for 職務類別
				titleView.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				subtitleView.setText("職務類別");
				subtitleView.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.VISIBLE);

				break;
			case 16:
				titleView.setText("時薪");
				break;
			case 17:
				titleView.setText("上班時段");
				break;
			case 18:
				titleView.setText("是否輪班");
				break;
			case 19:
				titleView.setText("外語能力");
				break;
			case 20:
				titleView.setText("身心障礙");
				break;
			case 21:
				titleView.setText(context.getString(R.string.jobSearchWorkStyle));
				break;
			case 22:
				titleView.setText(context.getString(R.string.jobSearchSalary));
				break;
			case 23:
				titleView.setText(context.getString(R.string.jobSearchWorkType));
				break;
			case 24:
				titleView.setText(context.getString(R.string.search_filter_title_period));
				break;
			case 25:
				titleView.setText(context.getString(R.string.search_filter_title_type));
				break;
			}

		} else {
			// Below level 1 the tree modes take the header from the current node's description,
			// and mode 2 from a string resource named after currentNo. Modes without a case here,
			// such as 4, keep the header they already show.
			switch (mode) {
			case 1:
			case 3:
			case 5:
			case 6:
			case 7:
				SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
				try {
					db.open();

					// Reads the label of the node just entered; if the query fails, the empty
					// catch leaves the previous header in place.
					Cursor c = db
							.query("select fun_descript from function01tree where fun_no="
									+ currentNo + " order by fun_no asc");

					c.moveToNext();
					titleView.setText(c.getString(0));
					c.close();
				} catch (Exception e) {
				} finally {
					db.close();
				}
				break;

			case 2: {
				try {
					String packageName = context.getPackageName();
					// Example: after tapping the row numbered 3 at level 1, currentNo is "3" and
					// the header comes from the resource named ER_TxtDisType_3. getIdentifier
					// returns 0 for an unknown name, and getString(0) then throws into the catch.
					int resId = context.getResources().getIdentifier(
							"ER_TxtDisType_" + currentNo, "string",
							packageName);
					titleView.setText(context.getResources().getString(resId));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			}
		}

		// Empties the shared list in place before the loader appends, so rows of the previous page
		// never mix with the new ones.
		items.clear();

		// Dispatches to the row builder for the mode; modes 17 and 18 have no case here and end
		// with an empty list.
		switch (mode) {
		case 1:
			loadAreaTree(selectNo);
			break;
		case 2:
			loadNumberOptions(selectNo);
			break;
		case 3:
			loadTreeRoot7(selectNo);
			break;
		case 4:
			loadTreeRoot3(selectNo);
			break;
		case 5:
			loadTreeRoot2(selectNo);
			break;
		case 6:
			loadTreeRoot9(selectNo);
			break;
		case 7:
			loadTreeRoot1(selectNo);
			break;
		case 8:
			loadStatusOptions();
			break;
		case 9:
			loadBrowseAreas();
			break;
		case 10:
			loadBrowseCategories();
			break;
		case 11:
			loadDayRangeOptions();
			break;
		case 12:
			loadGenderOptions();
			break;
		case 13:
			loadWeekdayOptions();
			break;
		case 14: { // 地區
            // Each area becomes a leaf row (level "4") numbered by its list index, which the click
            // handler later parses back to find the entity. Example: the third area gets number
            // "2".
            if ((areas != null)) {
                int indexArea = 0;
                for (SearchJobListArea area : areas) {
                    items.add(new OptionItem(String.valueOf(indexArea), "0", area.getCAT_DESC(), "4", false, true, false, 0));
                    indexArea++;
                }
            }
            break;
        }
		case 15: { // 職務類別
            // Uses the same index-as-number scheme as the area rows, so a pick can recover the
            // role and category number by position.
            if ((jobCategories != null)) {
            	int indexJobCat = 0;
                for (SearchJobListJobCategory cat : jobCategories) {
                    items.add(new OptionItem(String.valueOf(indexJobCat), "0", cat.getCAT_DESC(), "4", false, true, false, 0));
                    indexJobCat++;
                }
            }
            break;
        }
		case 16:
			loadContractOptions();
			break;
		case 19:
			loadLanguageItems();
			break;
		case 20:
			loadEducationOptions();
			break;
		case 21:
			loadWorkStyleOptions();
			break;
		case 22:
			loadSalaryOptions();
			break;
		case 23:
			loadWorkTypeOptions();
			break;
		case 24:
			items.addAll(OptionLists.buildPeriodOptions(getContext()));
			break;
		case 25:
			items.addAll(OptionLists.buildTypeOptions(getContext()));
			break;
		}

		// Redraws the list from the refilled items.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Builds the mode 1 rows. Level 1 shows the optional special rows, then a label row followed
	 * by the children of 6001000000, then a second label row followed by the children of
	 * 6000000000. Levels 2 and 3 list the children of selectNo. Rows keep the table's fun_level as
	 * their level, so a child drills further unless its stored level is 4.
	 */
	private void loadAreaTree(String selectNo) {

		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);

		try {
			db.open();

			switch (level) {
			case 1: {
				// The special rows carry level "0", but getView checks their numbers before any
				// level test, so they select instead of drilling down.
				if (withSpecialItems) {
					items.add(new OptionItem("99999994", "0", context
							.getString(R.string.remote_work), "0", false, true,
							false, 0)); // 遠端工作

					items.add(new OptionItem("99999998", "0", context
							.getString(R.string.area_options_abroad), "0",
							false, true, false, 0)); // 海外

					// The current-location row is added only while the app reports a logged-in
					// user, so the row count of this page varies with login state.
					if (MainApp.getInstance().isLoggedIn()) {
						items.add(new OptionItem("99999996", "0", context
								.getString(R.string.area_options_current_loc),
								"0", false, true, false, 0)); // 目前所在地 需登入
					}

					items.add(new OptionItem("99999995", "0", context
							.getString(R.string.area_options_custom), "0",
							false, true, false, 0)); // 自訂地點
				}

				items.add(new OptionItem("0", "0", "台灣地區", "0", true, false,
						false, 0));

				Cursor c = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=6001000000 order by fun_order, fun_no asc");

				while (c.moveToNext()) {
					items.add(new OptionItem(c.getString(0), c.getString(1), c
							.getString(2), c.getString(3), false, false, true, 0));
				}
				c.close();

				items.add(new OptionItem("0", "0", "海外地區", "0", true, false,
						false, 0));
				Cursor c2 = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=6000000000 and fun_no not like '6001%' order by fun_order, fun_no asc");

				while (c2.moveToNext()) {
					items.add(new OptionItem(c2.getString(0), c2.getString(1),
							c2.getString(2), c2.getString(3), false, false,
							true, 0));
				}
				c2.close();
				break;
			}
			case 2:
			case 3: {
				System.out.println("lv: " + level + ", selectNo: " + selectNo);
				// selectNo is the number of the row tapped one level up; its children become the
				// new rows.
				Cursor c2 = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectNo
								+ " order by fun_order, fun_no asc");
				System.out.println("end query, get " + c2.getCount()
						+ " record");
				while (c2.moveToNext()) {
					items.add(new OptionItem(c2.getString(0), c2.getString(1),
							c2.getString(2), c2.getString(3), false, false,
							true, 0));
				}
				c2.close();
				break;
			}
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}

	}

	/**
	 * Mode 2. Level 1 lists ten rows numbered 1 to 10 with level "0", so each drills down; level 2
	 * lists the same four leaf rows, numbered 1, 2, 4 and 8, under every group, and the click
	 * handler joins the chosen number with currentNo. selectNo is not read.
	 */
	private void loadNumberOptions(String selectNo) {

		switch (level) {
		case 1:

			items.add(new OptionItem("1", "0", context.getResources()
					.getString(R.string.i01), "0", false, true, false, 0));
			items.add(new OptionItem("2", "0", context.getResources()
					.getString(R.string.i02), "0", false, true, false, 0));
			items.add(new OptionItem("3", "0", context.getResources()
					.getString(R.string.i03), "0", false, true, false, 0));
			items.add(new OptionItem("4", "0", context.getResources()
					.getString(R.string.i04), "0", false, true, false, 0));
			items.add(new OptionItem("5", "0", context.getResources()
					.getString(R.string.i05), "0", false, true, false, 0));
			items.add(new OptionItem("6", "0", context.getResources()
					.getString(R.string.i06), "0", false, true, false, 0));
			items.add(new OptionItem("7", "0", context.getResources()
					.getString(R.string.i07), "0", false, true, false, 0));
			items.add(new OptionItem("8", "0", context.getResources()
					.getString(R.string.i08), "0", false, true, false, 0));
			items.add(new OptionItem("9", "0", context.getResources()
					.getString(R.string.i09), "0", false, true, false, 0));
			items.add(new OptionItem("10", "0", context.getResources()
					.getString(R.string.i10), "0", false, true, false, 0));
			break;

		case 2:

			items.add(new OptionItem("1", "0", context.getResources()
					.getString(R.string.bloodA), "4", false, true, false, 0));
			items.add(new OptionItem("2", "0", context.getResources()
					.getString(R.string.bloodB), "4", false, true, false, 0));
			items.add(new OptionItem("4", "0", context.getResources()
					.getString(R.string.bloodO), "4", false, true, false, 0));
			items.add(new OptionItem("8", "0", context.getResources()
					.getString(R.string.bloodAB), "4", false, true, false, 0));
			break;
		}
	}

	/**
	 * Mode 8: eight leaf rows numbered 1 to 8, each with level "4", so a tap selects at once.
	 */
	private void loadStatusOptions() {
		items.add(new OptionItem("1", "0", context.getResources().getString(
				R.string.reJobJobYes), "4", false, true, false, 0));
		items.add(new OptionItem("2", "0", context.getResources().getString(
				R.string.reJobJobNo), "4", false, true, false, 0));
		items.add(new OptionItem("3", "0", context.getResources().getString(
				R.string.reJobJobYes2), "4", false, true, false, 0));
		items.add(new OptionItem("4", "0", context.getResources().getString(
				R.string.reJobJobYes3), "4", false, true, false, 0));
		items.add(new OptionItem("5", "0", context.getResources().getString(
				R.string.reJobJobYes4), "4", false, true, false, 0));
		items.add(new OptionItem("6", "0", context.getResources().getString(
				R.string.reJobJobYes5), "4", false, true, false, 0));
		items.add(new OptionItem("7", "0", context.getResources().getString(
				R.string.reJobJobYes6), "4", false, true, false, 0));
		items.add(new OptionItem("8", "0", context.getResources().getString(
				R.string.reJobJobYes7), "4", false, true, false, 0));

	}

	/**
	 * Mode 3 tree under 7000000000. Each row's level is the table's fun_level read as an int plus
	 * one, so a row stored with fun_level 3 gets "4" and becomes a selectable leaf, while
	 * fun_level 2 gives "3" and still shows an arrow.
	 */
	private void loadTreeRoot7(String selectNo) {
		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);

		try {
			db.open();

			switch (level) {
			case 1:
				Cursor c = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=7000000000 order by fun_order, fun_no asc");

				while (c.moveToNext()) {
					items.add(new OptionItem(c.getString(0), c.getString(1), c
							.getString(2), c.getInt(3) + 1 + "", false, false,
							true, 0));
				}
				c.close();
				break;
			case 2:
			case 3:
				Cursor c2 = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectNo
								+ " order by fun_order, fun_no asc");
				System.out.println("end query, get " + c2.getCount()
						+ " record");
				while (c2.moveToNext()) {
					items.add(new OptionItem(c2.getString(0), c2.getString(1),
							c2.getString(2), c2.getInt(3) + 1 + "", false,
							false, true, 0));
				}
				c2.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Mode 4 tree under 3000000000, with the same level-plus-one rule as mode 3. Its deeper pages
	 * keep the level-1 header because the header switch has no case for mode 4.
	 */
	private void loadTreeRoot3(String selectNo) {
		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);

		try {
			db.open();

			switch (level) {
			case 1:
				Cursor c = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=3000000000 order by fun_order, fun_no asc");

				while (c.moveToNext()) {
					items.add(new OptionItem(c.getString(0), c.getString(1), c
							.getString(2), c.getInt(3) + 1 + "", false, false,
							true, 0));
				}
				c.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + level + ", selectNo: " + selectNo);
				Cursor c2 = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectNo
								+ " order by fun_order, fun_no asc");
				System.out.println("end query, get " + c2.getCount()
						+ " record");
				while (c2.moveToNext()) {
					items.add(new OptionItem(c2.getString(0), c2.getString(1),
							c2.getString(2), c2.getInt(3) + 1 + "", false,
							false, true, 0));
				}
				c2.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}

	}

	/**
	 * Mode 5 tree under 2000000000. Levels are taken as stored text, so only rows stored with
	 * level 4 become selectable.
	 */
	private void loadTreeRoot2(String selectNo) {
		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);

		try {
			db.open();

			switch (level) {
			case 1:
				Cursor c = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=2000000000 order by fun_order, fun_no asc");

				while (c.moveToNext()) {
					items.add(new OptionItem(c.getString(0), c.getString(1), c
							.getString(2), c.getString(3), false, false, true,
							0));
				}
				c.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + level + ", selectNo: " + selectNo);
				Cursor c2 = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectNo
								+ " order by fun_order, fun_no asc");
				System.out.println("end query, get " + c2.getCount()
						+ " record");
				while (c2.moveToNext()) {
					items.add(new OptionItem(c2.getString(0), c2.getString(1),
							c2.getString(2), c2.getString(3), false, false,
							true, 0));
				}
				c2.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Mode 6 tree under 9000000000, using the level-plus-one rule.
	 */
	private void loadTreeRoot9(String selectNo) {
		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);

		try {
			db.open();

			switch (level) {
			case 1:
				Cursor c = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=9000000000 order by fun_order, fun_no asc");

				while (c.moveToNext()) {
					items.add(new OptionItem(c.getString(0), c.getString(1), c
							.getString(2), c.getInt(3) + 1 + "", false, false,
							true, 0));
				}
				c.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + level + ", selectNo: " + selectNo);
				Cursor c2 = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectNo
								+ " order by fun_order, fun_no asc");
				System.out.println("end query, get " + c2.getCount()
						+ " record");
				while (c2.moveToNext()) {
					items.add(new OptionItem(c2.getString(0), c2.getString(1),
							c2.getString(2), c2.getInt(3) + 1 + "", false,
							false, true, 0));
				}
				c2.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}

	}

	/**
	 * Mode 7 tree under 1000000000, with levels taken as stored.
	 */
	private void loadTreeRoot1(String selectNo) {
		SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);

		try {
			db.open();

			switch (level) {
			case 1:
				Cursor c = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no=1000000000 order by fun_order, fun_no asc");

				while (c.moveToNext()) {
					items.add(new OptionItem(c.getString(0), c.getString(1), c
							.getString(2), c.getString(3), false, false, true,
							0));
				}
				c.close();
				break;
			case 2:
			case 3:
				System.out.println("lv: " + level + ", selectNo: " + selectNo);
				Cursor c2 = db
						.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_parent_no="
								+ selectNo
								+ " order by fun_order, fun_no asc");
				System.out.println("end query, get " + c2.getCount()
						+ " record");
				while (c2.moveToNext()) {
					items.add(new OptionItem(c2.getString(0), c2.getString(1),
							c2.getString(2), c2.getString(3), false, false,
							true, 0));
				}
				c2.close();
				break;
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Mode 9 takes its rows from OptionLists.buildLevelOptions, built with the application
	 * instance rather than this dialog's context.
	 */
	private void loadBrowseAreas() {
		items.addAll(OptionLists.buildLevelOptions(MainApp.getInstance()));
	}

	/**
	 * Mode 10 takes its rows from OptionLists.buildStatusOptions, also built with the application
	 * instance.
	 */
	private void loadBrowseCategories() {
		items.addAll(OptionLists.buildStatusOptions(MainApp.getInstance()));
	}

	/**
	 * Mode 11: leaf rows numbered -1, 0, 3, 7, 14 and 30; -1 goes with the updateTimeAll label.
	 */
	private void loadDayRangeOptions() {
		items.add(new OptionItem("-1", "0", context.getResources().getString(
				R.string.updateTimeAll), "4", false, true, false, 0));
		items.add(new OptionItem("0", "0", context.getResources().getString(
				R.string.updateTimeToday), "4", false, true, false, 0));
		items.add(new OptionItem("3", "0", context.getResources().getString(
				R.string.updateTime3), "4", false, true, false, 0));
		items.add(new OptionItem("7", "0", context.getResources().getString(
				R.string.updateTime7), "4", false, true, false, 0));
		items.add(new OptionItem("14", "0", context.getResources().getString(
				R.string.updateTime14), "4", false, true, false, 0));
		items.add(new OptionItem("30", "0", context.getResources().getString(
				R.string.updateTime30), "4", false, true, false, 0));
	}

	/**
	 * Mode 12: an updateTimeAll row numbered 0, then two rows whose number and label are the same
	 * rfGenderM or rfGenderF text, so selectedNo holds the displayed text itself.
	 */
	private void loadGenderOptions() {
		items.add(new OptionItem("0", "0", context.getResources().getString(
				R.string.updateTimeAll), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.rfGenderM), "0", context.getResources().getString(
				R.string.rfGenderM), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.rfGenderF), "0", context.getResources().getString(
				R.string.rfGenderF), "4", false, true, false, 0));
	}

	/**
	 * Mode 13: an updateTimeAll row numbered 0, then six rows numbered 1 to 6 from the ModifyTimeW
	 * resources.
	 */
	private void loadWeekdayOptions() {
		items.add(new OptionItem("0", "0", context.getResources().getString(
				R.string.updateTimeAll), "4", false, true, false, 0));
		items.add(new OptionItem("1", "0", context.getResources().getString(
				R.string.ModifyTimeW1), "4", false, true, false, 0));
		items.add(new OptionItem("2", "0", context.getResources().getString(
				R.string.ModifyTimeW2), "4", false, true, false, 0));
		items.add(new OptionItem("3", "0", context.getResources().getString(
				R.string.ModifyTimeW3), "4", false, true, false, 0));
		items.add(new OptionItem("4", "0", context.getResources().getString(
				R.string.ModifyTimeW4), "4", false, true, false, 0));
		items.add(new OptionItem("5", "0", context.getResources().getString(
				R.string.ModifyTimeW5), "4", false, true, false, 0));
		items.add(new OptionItem("6", "0", context.getResources().getString(
				R.string.ModifyTimeW6), "4", false, true, false, 0));

	}

	/**
	 * Mode 16: leaf rows numbered 0 and 4 through 9; no row uses 1, 2 or 3.
	 */
	private void loadContractOptions() {
		items.add(new OptionItem("0", "0", context.getResources().getString(
				R.string.iljjsearch08JobYes00), "4", false, true, false, 0));
		items.add(new OptionItem("4", "0", context.getResources().getString(
				R.string.iljjsearch08JobYes04), "4", false, true, false, 0));
		items.add(new OptionItem("5", "0", context.getResources().getString(
				R.string.iljjsearch08JobYes05), "4", false, true, false, 0));
		items.add(new OptionItem("6", "0", context.getResources().getString(
				R.string.iljjsearch08JobYes06), "4", false, true, false, 0));
		items.add(new OptionItem("7", "0", context.getResources().getString(
				R.string.iljjsearch08JobYes07), "4", false, true, false, 0));
		items.add(new OptionItem("8", "0", context.getResources().getString(
				R.string.iljjsearch08JobYes08), "4", false, true, false, 0));
		items.add(new OptionItem("9", "0", context.getResources().getString(
				R.string.iljjsearch08JobYes09), "4", false, true, false, 0));
	}

	/**
	 * Mode 19 reads 18 resource pairs by name: SearchJobFormlanguageItemN gives the label and the
	 * same name with a Type suffix gives the row number. Example: i = 0 looks up
	 * SearchJobFormlanguageItem1 and SearchJobFormlanguageItem1Type. A missing name resolves to id
	 * 0, getString throws, and the catch drops only that row.
	 */
	private void loadLanguageItems() {
		int itemCount = 18;
		for (int i = 0; i < itemCount; i++) {
			try {
				int resIdName = context
						.getResources()
						.getIdentifier("SearchJobFormlanguageItem" + (i + 1),
								"string", context.getPackageName());
				int resIdId = context.getResources()
						.getIdentifier(
								"SearchJobFormlanguageItem" + (i + 1) + "Type",
								"string", context.getPackageName());
				items.add(new OptionItem(context.getResources().getString(
						resIdId), "0", context.getResources().getString(
						resIdName), "4", false, true, false, 0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Mode 20: eleven leaf rows numbered 0 to 10.
	 */
	private void loadEducationOptions() {
		items.add(new OptionItem("0", "0", context.getResources().getString(
				R.string.reJobEduAll), "4", false, true, false, 0));
		items.add(new OptionItem("1", "0", context.getResources().getString(
				R.string.reJobEduNot), "4", false, true, false, 0));
		items.add(new OptionItem("2", "0", context.getResources().getString(
				R.string.reJobEduHigh), "4", false, true, false, 0));
		items.add(new OptionItem("3", "0", context.getResources().getString(
				R.string.reJobEduJunior), "4", false, true, false, 0));
		items.add(new OptionItem("4", "0", context.getResources().getString(
				R.string.reJobEduCol), "4", false, true, false, 0));
		items.add(new OptionItem("5", "0", context.getResources().getString(
				R.string.reJobEduUn), "4", false, true, false, 0));
		items.add(new OptionItem("6", "0", context.getResources().getString(
				R.string.reJobEduGra), "4", false, true, false, 0));
		items.add(new OptionItem("7", "0", context.getResources().getString(
				R.string.reJobEduMast), "4", false, true, false, 0));
		items.add(new OptionItem("8", "0", context.getResources().getString(
				R.string.reJobEduPhd), "4", false, true, false, 0));
		items.add(new OptionItem("9", "0", context.getResources().getString(
				R.string.reJobEduMiddleJunior), "4", false, true, false, 0));
		items.add(new OptionItem("10", "0", context.getResources().getString(
				R.string.reJobEduSenior), "4", false, true, false, 0));
	}

	/**
	 * Mode 21: seven leaf rows whose number comes from one string resource and whose label comes
	 * from its Text counterpart, so selectedNo is whatever text that resource holds.
	 */
	private void loadWorkStyleOptions() {
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobContinuously), "0", context.getResources()
				.getString(R.string.reJobJobContinuouslyText), "4", false,
				true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobTemporary), "0", context.getResources()
				.getString(R.string.reJobJobTemporaryText), "4", false, true,
				false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobPart), "0", context.getResources().getString(
				R.string.reJobJobPartText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobDispatch), "0", context.getResources()
				.getString(R.string.reJobJobDispatchText), "4", false, true,
				false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobForeign), "0", context.getResources()
				.getString(R.string.reJobJobForeignText), "4", false, true,
				false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobAssignment), "0", context.getResources()
				.getString(R.string.reJobJobAssignmentText), "4", false, true,
				false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobOther), "0", context.getResources().getString(
				R.string.reJobJobOtherText), "4", false, true, false, 0));
	}

	/**
	 * Mode 22: nine leaf rows. The first pairs reJobSalMon with the picker hint as its label; each
	 * of the others pairs a reJobSalMonT resource with its Text counterpart.
	 */
	private void loadSalaryOptions() {
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMon), "0", context.getResources().getString(
				R.string.JobSearchPickerOptionHint), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT1), "0", context.getResources().getString(
				R.string.reJobSalMonT1Text), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT2), "0", context.getResources().getString(
				R.string.reJobSalMonT2Text), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT3), "0", context.getResources().getString(
				R.string.reJobSalMonT3Text), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT4), "0", context.getResources().getString(
				R.string.reJobSalMonT4Text), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT5), "0", context.getResources().getString(
				R.string.reJobSalMonT5Text), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT6), "0", context.getResources().getString(
				R.string.reJobSalMonT6Text), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT7), "0", context.getResources().getString(
				R.string.reJobSalMonT7Text), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobSalMonT8), "0", context.getResources().getString(
				R.string.reJobSalMonT8Text), "4", false, true, false, 0));
	}

	/**
	 * Mode 23: ten leaf rows using the same code-resource and label-resource pairing.
	 */
	private void loadWorkTypeOptions() {
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobMTF), "0", context.getResources().getString(
				R.string.reJobJobMTFText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobSAT), "0", context.getResources().getString(
				R.string.reJobJobSATText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobSP), "0", context.getResources().getString(
				R.string.reJobJobSPText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobFPF), "0", context.getResources().getString(
				R.string.reJobJobFPFText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobFPS), "0", context.getResources().getString(
				R.string.reJobJobFPSText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobFPT), "0", context.getResources().getString(
				R.string.reJobJobFPTText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobFPL), "0", context.getResources().getString(
				R.string.reJobJobFPLText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobFPM), "0", context.getResources().getString(
				R.string.reJobJobFPMText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobES), "0", context.getResources().getString(
				R.string.reJobJobESText), "4", false, true, false, 0));
		items.add(new OptionItem(context.getResources().getString(
				R.string.reJobJobAA), "0", context.getResources().getString(
				R.string.reJobJobAAText), "4", false, true, false, 0));
	}

	/**
	 * Null until a row is picked; in mode 2 it holds the row number, a comma, then the group
	 * number.
	 */
	public String getSelectedNo() {
		return selectedNo;
	}

	public String getSelectedText() {
		return selectedText;
	}

	/**
	 * False after the confirm button or the back key at level 1; true after a row pick.
	 */
	public boolean isConfirmed() {
		return confirmed;
	}

	/**
	 * Empty unless a mode 15 pick found its entity.
	 */
	public String getSelectedRole() {
		return selectedRole;
	}

	public String getSelectedCatNo() {
		return selectedCatNo;
	}

	public String getSelectedAreaNo() {
		return selectedAreaNo;
	}

	/**
	 * Draws each OptionItem in one of three ways: a header label, an ordinary row that either
	 * drills down or selects, or one of the four special rows of mode 1. onCreate replaces the
	 * items field with the dialog's list; the empty list created here only serves until then.
	 */
	class PickerAdapter extends BaseAdapter {

		List<OptionItem> items = new ArrayList<OptionItem>();

		private PickerAdapter() {
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are not read by this dialog, so every row reports 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused when given, so every branch below must reset each
			// visibility, text, listener and check state it may have changed, or values from
			// another row would show through.
			ViewGroup rootView = ensureContainer(convertView, parent);

			TextView title = (TextView) rootView.findViewById(R.id.headerText);
			TextView subtitle = (TextView) rootView.findViewById(R.id.itemText);
			TextView badge = (TextView) rootView.findViewById(R.id.badge);
			ImageView nextArrow = (ImageView) rootView
					.findViewById(R.id.nextArrow);
			final RadioButton radio = (RadioButton) rootView
					.findViewById(R.id.radio);
			final EditText editText = (EditText) rootView
					.findViewById(R.id.editText);

			final OptionItem item = items.get(position);

			// Hidden first because only the custom-place row shows the edit box, and a recycled
			// view may come from that row.
			editText.setVisibility(View.GONE);

			// Header rows clear both click listeners so a recycled view does not keep the action
			// of the row it last showed.
			if (item.isGroupHeader()) {
				rootView.setBackgroundColor(context.getResources().getColor(
						R.color.dialog_level_selector_background_group));
				title.setVisibility(View.VISIBLE);
				subtitle.setVisibility(View.GONE);
				title.setText(item.getDescription());
				radio.setVisibility(View.INVISIBLE);
				nextArrow.setVisibility(View.INVISIBLE);
				badge.setVisibility(View.GONE);
				rootView.setOnClickListener(null);
				radio.setOnClickListener(null);
			} else {
				rootView.setBackgroundColor(context.getResources().getColor(
						R.color.dialog_level_selector_background_item));
				title.setVisibility(View.GONE);
				subtitle.setVisibility(View.VISIBLE);
				subtitle.setText(item.getDescription());

				// The four special numbers bypass the level test and go to the last branch,
				// whatever level they carry.
				if (!"99999998".equals(item.getNo()) && !"99999996".equals(item.getNo())
						&& !"99999995".equals(item.getNo())
						&& !"99999994".equals(item.getNo())) {
					// A level other than "4" means the row has children.
					if (!item.getLevel().equals("4")) {
						nextArrow.setVisibility(View.VISIBLE);
						radio.setVisibility(View.INVISIBLE);
						rootView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								hideKeyboard();
								// currentNo and level must both be updated before loadItems, since
								// the header reads currentNo and the loader branch is chosen by
								// level.
								currentNo = item.getNo();
								level++;
								loadItems(currentNo);
							}
						});
					} else {
						nextArrow.setVisibility(View.INVISIBLE);
						radio.setVisibility(View.VISIBLE);
						badge.setVisibility(View.GONE);
						rootView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								hideKeyboard();
								// Outside mode 2 the row's own number and label are the result.
								if (mode != 2) {
									selectedNo = item.getNo();
									selectedText = item.getDescription();
									
									try{
										switch (mode) {
										case 14: // for 地區
											// selectedNo is the list index assigned in loadItems;
											// picking the third area gives "2", and areas.get(2)
											// supplies its CAT_NO. A parse or lookup failure is
											// printed and the pick still completes.
											selectedAreaNo = areas.get(Integer.parseInt(selectedNo)).getCAT_NO().toString();
											break;
										case 15: // for 職務類別
											selectedRole = jobCategories.get(Integer.parseInt(selectedNo)).getROLE().toString();
											selectedCatNo = jobCategories.get(Integer.parseInt(selectedNo)).getCAT_NO().toString();
											break;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									dismiss();
								}
								
								else {
									// Mode 2 joins the leaf with its group: choosing the row
									// numbered 4 under group 3 gives "4,3", and the label is the
									// row text followed by the group header currently in
									// titleView.
									selectedNo = item.getNo() + "," + currentNo;
									selectedText = item.getDescription() + titleView.getText();
									dismiss();
								}
								confirmed = true;
							}
						});

						// The radio repeats the row's click handling so a tap on either part
						// selects the row.
						radio.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								hideKeyboard();
								if (mode != 2) {
									selectedNo = item.getNo();
									selectedText = item.getDescription();
									
									try{
										switch (mode) {
										case 14: // for 地區
											selectedAreaNo = areas.get(Integer.parseInt(selectedNo)).getCAT_NO().toString();
											break;
										case 15: // for 職務類別
											selectedRole = jobCategories.get(Integer.parseInt(selectedNo)).getROLE().toString();
											selectedCatNo = jobCategories.get(Integer.parseInt(selectedNo)).getCAT_NO().toString();
											break;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									dismiss();
								}
								
								else {
									selectedNo = item.getNo() + "," + currentNo;
									selectedText = item.getDescription() + titleView.getText();
									dismiss();
								}
								confirmed = true;
							}
						});

						// Checks only the preselected number; the explicit false clears a check
						// left over on a recycled view.
						if (item.getNo().equals(preselectedNo)) {
							radio.setChecked(true);
						} else {
							radio.setChecked(false);
						}
					}
				} else {
					nextArrow.setVisibility(View.GONE);
					radio.setVisibility(View.VISIBLE);
					badge.setVisibility(View.GONE);

					if (item.getNo().equals(preselectedNo)) {
						radio.setChecked(true);
					} else {
						radio.setChecked(false);
					}

					// The remote-work, abroad and current-location rows just show their label;
					// only the custom-place row swaps the label for an edit box.
					if ("99999994".equals(item.getNo())) { // 遠端工作

						subtitle.setVisibility(View.VISIBLE);

					} else if ("99999998".equals(item.getNo())) { // 海外

						subtitle.setVisibility(View.VISIBLE);

					} else if ("99999996".equals(item.getNo())) { // 目前所在地

						subtitle.setVisibility(View.VISIBLE);

					} else if ("99999995".equals(item.getNo())) { // 自訂地區

						editText.setVisibility(View.VISIBLE);
						subtitle.setVisibility(View.GONE);

						// A recycled edit box may still carry the watcher from an earlier bind,
						// kept in its tag; removing it first leaves one watcher per box, so the
						// setText below fires only the new one.
						if (editText.getTag() instanceof TextWatcher) {
							editText.removeTextChangedListener((TextWatcher) editText.getTag());
						}
						TextWatcher watcher = new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								// Stores the typed text on the dialog so it survives the row being
								// redrawn.
								customText = editText.getText().toString();
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							@Override
							public void afterTextChanged(Editable s) {
							}
						};
						editText.addTextChangedListener(watcher);
						editText.setTag(watcher);
						// Restores the saved text; this fires the new watcher, which writes the
						// same text back into customText.
						editText.setText(customText);
					}

					rootView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							hideKeyboard();

							// For the custom-place row the result text is what was typed, while
							// selectedNo is that row's fixed number.
							if ("99999995".equals(item.getNo())) { // 自訂地區
								selectedText = editText.getText().toString();
							} else {
								selectedText = item.getDescription();
							}
							selectedNo = item.getNo();
							dismiss();
							confirmed = true;
						}
					});

					radio.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							hideKeyboard();

							if ("99999995".equals(item.getNo())) { // 自訂地區
								selectedText = editText.getText().toString();
							} else {
								selectedText = item.getDescription();
							}
							selectedNo = item.getNo();
							dismiss();
							confirmed = true;
						}
					});
					
					// Lets the keyboard's done or enter key confirm the custom place without
					// tapping the row. The listener is set on every special row, but the box is
					// visible only on the custom-place row.
					editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						
						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							boolean handled = false;
							
							// Accepts either the IME done action or a hardware enter key-down;
							// event is null when an IME action triggers the call, hence the null
							// check.
							if (actionId == EditorInfo.IME_ACTION_DONE
									|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
								hideKeyboard();
								selectedText = editText.getText().toString();
								selectedNo = item.getNo();
								dismiss();
								confirmed = true;
								
								handled = true;
							}
							// Returning false for other actions leaves them to the default editor
							// handling.
							return handled;
						}
					});
				}
			}
			return rootView;
		}

		/**
		 * Inflates a new row only when no recyclable ViewGroup is given. Inflating with a null
		 * root drops any layout parameters set on the row layout's root element.
		 */
		private ViewGroup ensureContainer(View convertView, ViewGroup parent) {
			if (convertView instanceof ViewGroup) {
				return (ViewGroup) convertView;
			}
			return (ViewGroup) LayoutInflater.from(parent.getContext())
					.inflate(R.layout.dialog_job_serrch_picker_list_item, null);
		}

	}

	/**
	 * The back key steps up one level, and at level 1 closes the dialog with confirmed set to
	 * false. The method returns false in every case.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (level == 1) {
					confirmed = false;
					this.dismiss();
				} else {
					goBack();
				}
				break;
			}
		}
		return false;
	}

	private void onModeChanged(int id) {
	}

	/**
	 * Called at the start of each row action; it skips hiding when the input method is inactive or
	 * no view holds focus with a window token.
	 */
	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getWindow().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);	
	}

}
