/*
 * Lets the user pick entries, up to a limit, from a two-level tree read from the main SQLite
 * database. The first level lists areas, and tapping an area lists the work items mapped to it.
 * allItems holds every area row and is loaded in onCreate. candidateItems is rebuilt by
 * refreshCandidates on each move, while selectedItems persists across moves and is shared with
 * both adapters. The depth field tracks the current level and decides which buttons, title and
 * query are used; goBack climbs through the area's parent number. Callers read isConfirmed and
 * getSelectedItems after the dialog is dismissed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.m104.MainApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FunctionPickerDialog extends AlertDialog {

    /**
     * Static, so the limit passed to the newest constructor applies to every instance;
     * toggleSelection refuses a new pick once selectedItems reaches it, unless the pick displaced
     * other selections.
     */
    private static int maxSelect = 5;


    private int level = 1;
    /**
     * Current tree level, 1 for the area list; incremented when an area row is opened and
     * decremented by goBack. Any value other than 1 shows the back controls and loads work items
     * from the database.
     */
    private int depth = 1;
    /**
     * allItems is the area table loaded in onCreate; candidateItems backs the candidate list and
     * is cleared on each refresh; selectedItems backs the selected list and survives navigation.
     */
    private List<OptionItem> candidateItems, selectedItems, allItems;


    private Context context;

    private Button cancelButton, backButton, confirmButton;
    private TextView cancelLabel, backLabel, confirmLabel, titleView, selectedCountView, maxCountView;
    private ImageView clearButton;
    private ListView selectedList, candidateList;
    private CandidateAdapter candidateAdapter;
    private SelectedAdapter selectedAdapter;
    private RelativeLayout rootLayout;

    /**
     * Number of the area currently shown; empty at the top level, where loadWorkItems does not use
     * it.
     */
    private String title, currentAreaNo = "";
    private boolean dirty = false;
    private boolean submitted = false;
    private boolean confirmed = false;
    private boolean hasResult = false;
    /**
     * Holds the entry matched by the most recent uncheck in toggleSelection.
     */
    private OptionItem removedItem;
    private boolean changed = false;
    /**
     * Item numbers passed by the caller; onCreate resolves them into selectedItems and then sets
     * this to null.
     */
    private String[] preselectedNos;

    /**
     * selectLimit overwrites the static maxSelect; selected may be null, which starts with an
     * empty selection.
     */
    public FunctionPickerDialog(Context context, int selectLimit, String[] selected) {
        super(context, android.R.style.Theme_Dialog);
        maxSelect = selectLimit;
        this.context = context;
        this.title = context.getResources().getString(R.string.title_function);
        this.preselectedNos = selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before refreshCandidates, which reads allItems for titles and for the top-level
        // list.
        allItems = loadAllItems();
        this.setTitle("");
        this.setContentView(R.layout.funcdialog);

        findViews();
        setListeners();

        selectedItems = new ArrayList<>();
        candidateItems = new ArrayList<>();

        // Each adapter holds the same list object as the dialog field, so later add, remove and
        // clear calls on those fields show up after notifyDataSetChanged without rebinding.
        candidateAdapter = new CandidateAdapter();
        candidateAdapter.items = candidateItems;
        candidateList.setAdapter(candidateAdapter);
        selectedAdapter = new SelectedAdapter();
        selectedAdapter.items = selectedItems;
        selectedList.setAdapter(selectedAdapter);
        // Preselected numbers are resolved straight from the database; nulling the array
        // afterwards keeps the preselection step inside refreshCandidates from adding the same
        // items a second time.
        selectedItems.addAll(loadPreselected(preselectedNos));
        preselectedNos = null;
        refreshCandidates(currentAreaNo);
        selectedCountView.setText(selectedItems.size() + "");
        maxCountView.setText("/" + maxSelect);
        // The selected list starts hidden, so only the count indicator shows how many are picked.
        selectedList.setVisibility(View.GONE);
        // Clearing these window flags lets the dialog window take focus and work with the soft
        // input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelLabel = (TextView) findViewById(R.id.cancel_button_label);
        backButton = (Button) findViewById(R.id.back_button);
        backLabel = (TextView) findViewById(R.id.back_button_label);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        confirmLabel = (TextView) findViewById(R.id.confirm_button_label);

        selectedCountView = (TextView) findViewById(R.id.txt_selected_count_indicator);
        maxCountView = (TextView) findViewById(R.id.txt_max_count_indicator);
        clearButton = (ImageView) findViewById(R.id.btn_clear);

        selectedList = (ListView) findViewById(R.id.lst_selected);
        candidateList = (ListView) findViewById(R.id.lst_candidate);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
    }

    /**
     * Cancel and confirm both dismiss; only the confirmed flag differs, and callers read it
     * through isConfirmed.
     */
    private void setListeners() {
        cancelButton.setOnClickListener(v -> {
            confirmed = false;
            dismiss();
        });

        backLabel.setOnClickListener(v -> goBack());

        // Counts are reset only on the rows currently listed; rows in other areas get fresh counts
        // when refreshCandidates rebuilds them.
        clearButton.setOnClickListener(v -> {
            selectedItems.clear();
            for (OptionItem item : candidateItems) {
                item.setSelectedCount(0);
            }
            changed = true;
            candidateAdapter.notifyDataSetChanged();
            selectedCountView.setText("" + selectedItems.size());
        });

        clearButton.setOnClickListener(v -> {
            selectedItems.clear();
            for (OptionItem item : candidateItems) {
                item.setSelectedCount(0);
            }
            changed = true;
            candidateAdapter.notifyDataSetChanged();
            selectedCountView.setText("" + selectedItems.size());
        });

        confirmLabel.setOnClickListener(v -> {
            confirmed = true;
            dismiss();
        });
    }

    /**
     * Reads every area that appears in workarea_mapping together with its tree record; column 0
     * only feeds DISTINCT and the ordering, so each item is built from columns 1 to 4. A failed
     * query is printed, and whatever rows were read so far are returned, possibly none.
     */
    private List<OptionItem> loadAllItems() {
        Cursor c = null;
        List<OptionItem> ret = new ArrayList<OptionItem>();
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            c = db.query("select DISTINCT a.area_no, b.fun_no, b.fun_parent_no, b.fun_descript, b.fun_level from workarea_mapping as a, function01tree as b where a.area_no = b.fun_no order by a.area_no");
            while (c.moveToNext()) {
                OptionItem item = new OptionItem(c.getString(1), c.getString(2), c.getString(3), c.getString(4), false, false, false, 0);
                ret.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return ret;
    }

    /**
     * Resolves each number with its own query, closing the previous cursor first, and keeps the
     * input order. Numbers with no tree record are skipped, and a null array gives an empty list.
     * An exception is logged and ends the loop, keeping the items found so far.
     */
    private List<OptionItem> loadPreselected(String[] selectedItemsNo) {
        List<OptionItem> ret = new ArrayList<>();
        if (selectedItemsNo != null) {
            Cursor c = null;
            SqlDatabase db = new SqlDatabase(this.context, MainApp.mainDbName);
            try {
                db.open();
                for (String itemNo : selectedItemsNo) {
                    if (c != null)
                        c.close();
                    c = db.query("select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_no=?", new String[]{itemNo});
                    if (c.getCount() > 0) {
                        while (c.moveToNext()) {
                            itemNo = c.getString(0);
                            String itemParentNo = c.getString(1);
                            String itemTitle = c.getString(2);
                            String itemLevel = c.getString(3);

                            OptionItem item = new OptionItem(itemNo, itemParentNo, itemTitle, itemLevel, false, false, false, 0);
                            ret.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            } finally {
                if (c != null)
                    c.close();
                if (db != null)
                    db.close();
            }
        }
        return ret;
    }

    /**
     * Moves one level up by replacing currentAreaNo with the parent number of its allItems entry.
     * depth drops even when currentAreaNo has no entry, and in that case the list is not
     * refreshed.
     */
    public void goBack() {
        depth--;
        for (OptionItem item : allItems) {
            if (item.getNo().equals(currentAreaNo)) {
                this.currentAreaNo = item.getParentNo();
                refreshCandidates(this.currentAreaNo);
                break;
            }
        }
    }

    /**
     * The header controls and title follow depth, while the list content comes from loadWorkItems.
     * funCode only matters at depth 2 and above, and the title lookup reads currentAreaNo rather
     * than funCode.
     */
    public void refreshCandidates(String funCode) {
        if (depth != 1) {
            cancelButton.setVisibility(View.GONE);
            cancelLabel.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            backLabel.setVisibility(View.VISIBLE);
            for (OptionItem item : allItems) {
                if (item.getNo().equals(currentAreaNo)) {
                    titleView.setText(item.getDescription());
                    break;
                }
            }
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelLabel.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            backLabel.setVisibility(View.GONE);

            ((TextView) findViewById(R.id.txt_cancle_back_label)).setText(R.string.cancel);
            titleView.setText(R.string.area_title);
        }
        // Emptied in place because the candidate adapter holds this same list object.
        candidateItems.clear();
        loadWorkItems(funCode);
		/* select predefined items */
        if (preselectedNos != null && preselectedNos.length > 0) {
            for (String itemNo : preselectedNos) {
                for (OptionItem item : candidateItems) {
                    if (item.getNo().equals(itemNo)) {
                        if (!item.getNo().equals("0")) {
                            selectedItems.add(item);
                        }
                        break;
                    }
                }
            }
            preselectedNos = null;
        }
        candidateAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * At depth 1 the areas come from allItems, namely those whose parent number is 6001000000.
     * Deeper levels query the work items mapped to funCode in workarea_mapping, ordered by work
     * number. Every candidate is a new OptionItem carrying how many current selections map to it,
     * as computed by countInArea.
     */
    private void loadWorkItems(String funCode) {
        switch (depth) {
            case 1:    // load all areas
                for (OptionItem item : allItems) {
                    if (item.getParentNo().equals("6001000000")) {
                        candidateItems.add(new OptionItem(item.getNo(), item.getParentNo(), item.getDescription(), item.getLevel(), false, false, true, countInArea(item.getNo())));
                    }
                }
                break;
            default:    // load all work items mapped to the given area
                SqlDatabase db = new SqlDatabase(this.context, MainApp.mainDbName);
                Cursor c = null;
                try {
                    db.open();
                    c = db.query("select DISTINCT a.work_no , b.fun_no, b.fun_parent_no, b.fun_descript, b.fun_level from workarea_mapping as a, function01tree as b where a.work_no = b.fun_no and a.area_no = ? order by a.work_no", new String[]{funCode});
                    while (c.moveToNext()) {
                        candidateItems.add(new OptionItem(c.getString(1), c.getString(2), c.getString(3), c.getString(4), false, true, false, countInArea(c.getString(1))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (c != null)
                        c.close();
                    if (db != null)
                        db.close();
                }
                break;
        }
    }

    /**
     * Counts the selected entries whose first workarea_mapping row names areaNo, opening and
     * closing the database once per selected entry. It runs for every candidate, so one refresh
     * costs candidates times selections queries. Example: with selections X, Y and Z mapped to A,
     * A and B, countInArea(A) returns 2. A failed lookup leaves the area empty, so that entry
     * matches only an empty areaNo.
     */
    private int countInArea(String areaNo) {
        int cnt = 0;
        for (OptionItem item : selectedItems) {
            String workAreaNo = "";
            Cursor c = null;
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            try {
                db.open();
                c = db.query("Select area_no from workarea_mapping where work_no=?", new String[]{item.getNo()});
                if (c.moveToFirst())
                    workAreaNo = c.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null)
                    c.close();
                if (db != null)
                    db.close();
            }
            if (workAreaNo.equals(areaNo)) {
                cnt++;
            }
        }
        return cnt;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    /**
     * Sorts the live selection in place by OptionItem's natural order and returns that same list,
     * not a copy.
     */
    public List<OptionItem> getSelectedItems() {
        Collections.sort(selectedItems);
        return this.selectedItems;
    }

    /**
     * Back at the top level cancels like the cancel button; deeper, it climbs one level. Returns
     * false in every case, so the key is not reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (depth == 1) {
                confirmed = false;
                dismiss();
            } else {
                goBack();
            }
        }
        return false;
    }

    /**
     * Binds selectedItems into tiles, each with a remove button.
     */
    class SelectedAdapter extends BaseAdapter {
        List<OptionItem> items = new ArrayList<>();

        private SelectedAdapter() {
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
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGroup ret = obtainView(convertView, parent);
            TextView txtItem = (TextView) ret.findViewById(R.id.txt_item);
            final ImageView btnRemove = (ImageView) ret.findViewById(R.id.btn_remove);
            final OptionItem item = items.get(position);
            txtItem.setText(item.getDescription());
            // Removing an entry refreshes both lists, so the matching candidate checkbox loses its
            // mark on the next bind.
            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItems.remove(item);
                    selectedAdapter.notifyDataSetChanged();
                    candidateAdapter.notifyDataSetChanged();
                }
            });
            return ret;
        }

        /**
         * Reuses the recycled row when it is a ViewGroup and otherwise inflates a new tile.
         */
        private ViewGroup obtainView(View convertView, ViewGroup parent) {
            ViewGroup ret;

            if (convertView instanceof ViewGroup) {
                ret = (ViewGroup) convertView;
            } else {
                ret = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.funcdialog_tile, null);
            }

            return ret;
        }
    }

    /**
     * Binds candidateItems; each row is a header, a checkbox row for pickable entries, or an arrow
     * row that opens the level below.
     */
    class CandidateAdapter extends BaseAdapter {

        List<OptionItem> items = new ArrayList<>();

        private CandidateAdapter() {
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
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // inflateRow ignores convertView and position, so every bind starts from a freshly
            // inflated row; the listener reset and visibility defaults below still put the row in
            // a known state.
            ViewGroup ret = inflateRow(convertView, parent, position);
            ret.setOnClickListener(null);

            TextView txtTitle = (TextView) ret.findViewById(2131298183);
            TextView txtItem = (TextView) ret.findViewById(2131297799);
            TextView txtSelections = (TextView) ret.findViewById(R.id.txt_selections_count_indicator);
            ImageView imageArrow = (ImageView) ret.findViewById(R.id.img_arrow);
            imageArrow.setVisibility(View.GONE);
            CheckBox chkSelection = (CheckBox) ret.findViewById(R.id.chk_selection);
            chkSelection.setChecked(false);
            final OptionItem item = items.get(position);
            if (item.isHeader()) {
                ret.setBackgroundColor(context.getResources().getColor(R.color.dark_dark_gray_dark_gray));
                txtTitle.setVisibility(View.VISIBLE);
                txtItem.setVisibility(View.GONE);
                txtTitle.setText(item.getDescription());
                imageArrow.setVisibility(View.GONE);
                txtSelections.setVisibility(View.GONE);
            } else {
                ret.setBackgroundColor(context.getResources().getColor(R.color.dark_gray_dark_gray));
                txtTitle.setVisibility(View.GONE);
                txtItem.setVisibility(View.VISIBLE);
                txtItem.setText(item.getDescription());
                // Level 4 entries and selectable entries show a checkbox; any other entry shows an
                // arrow and opens its own level when tapped.
                if (item.getLevel().equals("4") || item.isSelectable()) {
                    imageArrow.setVisibility(View.GONE);
                    chkSelection.setVisibility(View.VISIBLE);
                    txtSelections.setVisibility(View.GONE);
                } else {
                    imageArrow.setVisibility(View.VISIBLE);
                    chkSelection.setVisibility(View.INVISIBLE);
                    int cnt = item.getSelectedCount();
                    // The count badge appears only on the top level and only when at least one
                    // selection maps to that area; it shows cnt after a fixed prefix.
                    if (depth == 1 && cnt > 0) {
                        txtSelections.setVisibility(View.VISIBLE);
                        txtSelections.setText("選" + cnt);
                    } else {
                        txtSelections.setVisibility(View.GONE);
                    }

                    ret.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // currentAreaNo and depth must be updated before refreshCandidates,
                            // which reads both to pick the title, controls and query.
                            currentAreaNo = item.getNo();
                            depth++;
                            refreshCandidates(currentAreaNo);
                        }
                    });
                }
            }

            // The check state is matched against selectedItems by item number rather than
            // identity, because candidates are fresh copies.
            if (item.isSelectable()) {
                chkSelection.setVisibility(View.VISIBLE);
                for (OptionItem selected : selectedItems) {
                    if (item.getNo().equals(selected.getNo())) {
                        chkSelection.setChecked(true);
                        break;
                    }
                }
                // A row tap flips the box before toggling, while a checkbox tap arrives already
                // flipped by the widget, so toggleSelection sees the new state either way.
                ret.setOnClickListener(v -> {
                    chkSelection.setChecked(!chkSelection.isChecked());
                    toggleSelection(chkSelection, item);
                });
                chkSelection.setOnClickListener(v -> toggleSelection(chkSelection, item));
            }
            return ret;
        }

        /**
         * Applies the new checkbox state to selectedItems. Unchecking removes the entry with the
         * same number. Checking first drops selections that conflict with the new item, and it
         * enforces maxSelect only if nothing was dropped, since a swap does not grow the list.
         */
        private void toggleSelection(CheckBox chkSelection, OptionItem item) {
            changed = true;
            if (!chkSelection.isChecked()) {
                for (OptionItem selected : selectedItems) {
                    if (item.getNo().equals(selected.getNo())) {
                        removedItem = selected;
                        break;
                    }
                }
                selectedItems.remove(removedItem);
                selectedCountView.setText(selectedItems.size() + "");
            } else {
                boolean verdict = true;

                // Selecting 1000000000 clears every other selection, so it ends up as the only
                // entry.
                if (item.getNo().equals("1000000000")) {
                    selectedItems.clear();
                    verdict = false;
                } else {
                    List<OptionItem> removal = new ArrayList<>();
                    // Picking an entry other than the current area removes its parent, its
                    // children, the 1000000000 entry and the current area. Example: with P and X
                    // selected, checking C whose parent is P leaves X and C.
                    if (!item.getNo().equals(currentAreaNo)) {
                        for (OptionItem selected : selectedItems) {
                            if (selected.getNo().equals(item.getParentNo())) {
                                removal.add(selected);
                                continue;
                            }
                            if (selected.getParentNo().equals(item.getNo())) {
                                removal.add(selected);
                                continue;
                            }
                            if (selected.getNo().equals("1000000000")) {
                                removal.add(selected);
                                continue;
                            }
                            if (selected.getNo().equals(currentAreaNo)) {
                                removal.add(selected);
                            }
                        }
                    } else {
                        // Picking the current area itself removes selections that are its children
                        // or grandchildren according to allItems.
                        for (OptionItem m : allItems) {
                            if (m.getParentNo().equals(currentAreaNo)) {
                                for (OptionItem selected : selectedItems) {
                                    if (selected.getNo().equals(m.getNo())) {
                                        removal.add(selected);
                                        continue;
                                    }
                                    if (selected.getParentNo().equals(m.getNo())) {
                                        removal.add(selected);
                                    }
                                }
                            }
                        }
                    }
                    verdict = true;
                    for (OptionItem rm : removal) {
                        selectedItems.remove(rm);
                        verdict = false;
                    }
                }
                // Example with maxSelect 5: five unrelated selections make a sixth pick show the
                // toast and uncheck the box; if the pick displaced its parent, the count goes from
                // 5 to 4 and back to 5, and the pick stands.
                if (selectedItems.size() >= maxSelect && verdict) {
                    Toast.makeText(context, "選項已滿", Toast.LENGTH_LONG).show();
                    chkSelection.setChecked(false);
                } else {
                    selectedItems.add(item);
                    selectedCountView.setText(String.valueOf(selectedItems.size()));
                    // Rebuilding the candidates recomputes the per-area counts and checkboxes for
                    // the new selection.
                    refreshCandidates(currentAreaNo);
                    candidateAdapter.notifyDataSetChanged();
                }
            }
        }

        private ViewGroup inflateRow(View convertView, ViewGroup parent,
                                     int position) {
            return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.funcdialog_item, null);
        }
    }
}
