/*
 * Implements a multi-level option picker dialog. For tree modes, onCreate loads a flat code tree
 * from the function01tree table into allItems. refreshItems then rebuilds candidateItems for the
 * current mode, depth and currentCode, and CandidateAdapter draws those rows. Tapping a drill-down
 * row moves one level deeper, while goBack, the back label and the back key move up through parent
 * codes. Toggling a leaf edits selectedItems under parent/child exclusion rules and the
 * maxSelectCount cap, then rebuilds the list so the per-parent counts refresh. Fixed-choice modes
 * build their rows from string resources or passed-in models, and the outcome is read through
 * isConfirmed, isLocationChosen, getSelectedItems and getSelectedMap.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m104.MainApp;
import com.m104.R;
import com.model.FilterItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps all state in instance fields that the row builders and both adapters' click handlers
 * share. refreshItems can only run after onCreate has created the lists, views and adapters,
 * because every builder appends to candidateItems and reads selectedItems and titleView.
 */
public class FilterDialog extends AlertDialog {
    /**
     * Static, so each constructor call overwrites the cap for every instance. The add handlers
     * compare selectedItems.size() against it before appending a row.
     */
    private static int maxSelectCount = 5;
    /**
     * Flat list of every tree row loaded in onCreate. Builders pick rows from it by parent code,
     * and goBack and the depth>1 title lookup search it by code. It stays empty for modes that
     * have no query prefix.
     */
    private List<OptionItem> allItems;
    /**
     * Rows currently shown. Each refreshItems call clears and refills this list.
     * candidateAdapter.items holds the same list object, so changes appear after
     * notifyDataSetChanged.
     */
    private List<OptionItem> candidateItems;
    /**
     * The user's picks. selectedAdapter.items holds the same list object, and the clear, toggle,
     * remove and preselect steps all edit this one list in place.
     */
    private List<OptionItem> selectedItems;
    /**
     * Filled only by the first constructor. addFilterModelItems turns each entry into a checkable
     * row for modes 17 and 18.
     */
    private List<FilterItemModel> filterModels;
    private CandidateAdapter candidateAdapter;
    private SelectedAdapter selectedAdapter;
    private EditText inputField;
    private ListView candidateListView;
    private ListView selectedListView;
    /**
     * Chooses the query prefix, the title, the row builder and the selection rules; every switch
     * in the class keys on it.
     */
    private int mode = 1;
    /**
     * Tree level being shown, starting at 1. A tap on a drill-down row raises it and goBack lowers
     * it. Builders only have cases for 1 and 2 (the region builders also for 3), so a deeper value
     * leaves the list empty.
     */
    private int depth = 1;
    /**
     * Code of the node whose children are listed. It is empty at the top level, where the builders
     * use fixed root codes instead.
     */
    private String currentCode = "";
    private TextView titleView;
    private Button cancelButton;
    private TextView cancelLabel;
    private Button backButton;
    private TextView backLabel;
    private Button actionButton;
    private TextView confirmLabel;
    private TextView selectedCountView;
    private TextView maxCountView;
    private ImageView clearAllButton;
    private RelativeLayout filterPanel;
    private Context context;
    /**
     * Set true only by the confirm label and the location row. Cancel, the empty view and the back
     * key at depth 1 set it false.
     */
    private boolean confirmed = false;
    /**
     * Set together with confirmed when the row with the fixed location description is tapped, so
     * that exit can be told apart from a normal confirm.
     */
    private boolean locationChosen = false;
    private boolean changed = false;
    /**
     * Codes to restore as selected. They are used once and then nulled, either in onCreate for
     * tree modes or in the first refreshItems call for the other modes.
     */
    private String[] preselectedCodes;
    /**
     * Holds the selection matched by an uncheck handler so it can be removed after the search loop
     * has ended.
     */
    private OptionItem itemToRemove;
    /**
     * Text of the mode-10 input row. The third constructor seeds it and every edit updates it, so
     * a freshly inflated input row shows what was typed.
     */
    private String inputText;
    /**
     * Resource string appended to a node's description to label its whole-node row in the
     * drill-down builders.
     */
    private String suffix;

    /**
     * Copies models into filterModels, which only the mode 17 and 18 builder reads.
     * preselectedCodes stays null here, so in those modes preselection comes only from each
     * model's default flag.
     */
    public FilterDialog(Context context, int mode, int maxSelectCount, List<? extends FilterItemModel> models) {
        super(context, android.R.style.Theme_Dialog);
        this.context = context;
        filterModels = new ArrayList<>();
        filterModels.addAll(models);
        FilterDialog.maxSelectCount = maxSelectCount;
        this.mode = mode;
        suffix = context.getResources().getString(R.string.zhuanledian);
    }

    /**
     * Constructor for code-based modes: preselectedCodes are applied once when the dialog is
     * created. No models are copied, so filterModels stays null.
     */
    public FilterDialog(Context context, int mode, int maxSelectCount, String[] preselectedCodes) {
        super(context, android.R.style.Theme_Dialog);
        FilterDialog.maxSelectCount = maxSelectCount;
        this.mode = mode;
        this.context = context;
        suffix = context.getResources().getString(R.string.zhuanledian);
        this.preselectedCodes = preselectedCodes;
    }

    /**
     * Same as the previous constructor, but also seeds inputText, which the mode-10 input row
     * shows when it is first drawn.
     */
    public FilterDialog(Context context, int mode, int maxSelectCount, String[] preselectedCodes, String inputText) {
        super(context, android.R.style.Theme_Dialog);
        FilterDialog.maxSelectCount = maxSelectCount;
        this.mode = mode;
        this.context = context;
        suffix = context.getResources().getString(R.string.zhuanledian);
        this.preselectedCodes = preselectedCodes;
        this.inputText = inputText;
    }

    /**
     * Runs when the dialog is first created. It loads the tree rows, binds views and handlers,
     * applies preselected codes, then draws the top level through refreshItems.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allItems = new ArrayList<>();
        String prefix = "";
        // Maps each tree mode to a LIKE pattern on the code; for example, '6%' matches every code
        // that begins with 6. Paired modes such as 3 and 31 read the same rows and differ only in
        // how their builders arrange them. Modes without a case keep an empty prefix and skip the
        // query.
        switch (mode) {
            case 1: prefix = "6%"; break;
            case 2: prefix = "2%"; break;
            case 3: prefix = "10%"; break;
            case 31: prefix = "10%"; break;
            case 4: prefix = "11%"; break;
            case 5: prefix = "12%"; break;
            case 51: prefix = "12%"; break;
            case 6: prefix = "4%"; break;
            case 61: prefix = "4%"; break;
            case 7: prefix = "9%"; break;
            case 14: prefix = "6%"; break;
            case 15: prefix = "2%"; break;
            case 151: prefix = "2%"; break;
            case 19: prefix = "30%"; break;
        }
        if (prefix.length() > 0) {
            SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
            try {
                db.open();
                // Rows come back ordered by fun_order and then fun_no. The builders keep that
                // order because they only filter allItems and never sort it.
                String sql = "select fun_no, fun_parent_no, fun_descript, fun_level from function01tree where fun_no like '" + prefix + "' order by fun_order, fun_no asc";
                Cursor cursor = db.query(sql);
                // Columns 0 to 3 are the code, parent code, description and level, the same order
                // in which the rows' getters are passed to this constructor elsewhere. Each loaded
                // row starts with a count of 0; builders compute real counts later with
                // countSelected.
                while (cursor.moveToNext()) {
                    allItems.add(new OptionItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), false, false, false, 0));
                }
                cursor.close();
            } catch (Exception e) {
                System.out.println(e.toString());
            } finally {
                db.close();
            }
        }
        setTitle("");
        setContentView(R.layout.dlg_review_option_select);
        titleView = (TextView) findViewById(R.id.set_item_name);
        cancelButton = (Button) findViewById(R.id.back_button);
        // Cancel always reports not confirmed, whatever is currently selected.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmed = false;
                dismiss();
            }
        });
        cancelLabel = (TextView) findViewById(R.id.backTextView);
        backButton = (Button) findViewById(R.id.action_button);
        backLabel = (TextView) findViewById(R.id.back_textView);
        // At depth above 1 this label replaces cancel, and goBack moves to the parent node.
        backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        actionButton = (Button) findViewById(R.id.score_button);
        confirmLabel = (TextView) findViewById(R.id.score_textView);
        confirmLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type in
                if (mode == 10) {
                    // In mode 10, the row with code 4 is the free-input option, and its
                    // description is replaced with the typed text. If the field is empty, a toast
                    // is shown and the handler returns without dismissing, so the dialog stays
                    // open. inputField is bound only once the position-3 row has been drawn.
                    for (OptionItem item : selectedItems) {
                        if (item.getCode().equals("4")) {
                            if (inputField.getText().toString().length() > 0) {
                                item.setDescription(inputField.getText().toString());
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.pleaseTypeIn), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                }
                confirmed = true;
                dismiss();
            }
        });
        selectedCountView = (TextView) findViewById(R.id.selectedCountTextView);
        maxCountView = (TextView) findViewById(R.id.maxCountTextView);
        clearAllButton = (ImageView) findViewById(R.id.clear_all_imageButton);
        // Empties the selection and zeroes each visible row's count so the count labels vanish on
        // the next draw of the candidate list. The selected-count text is reset to 0.
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItems.clear();
                for (OptionItem item : candidateItems) {
                    item.setSelectedCount(0);
                }
                changed = true;
                candidateAdapter.notifyDataSetChanged();
                selectedCountView.setText("" + selectedItems.size());
            }
        });
        selectedListView = (ListView) findViewById(R.id.selectedListView);
        candidateListView = (ListView) findViewById(R.id.candidateListView);
        // In modes 17 and 18, the android.R.id.empty view with an animated image stands in for an
        // empty candidate list, and tapping it closes the dialog unconfirmed. Every other mode
        // hides that view.
        if (17 == mode || 18 == mode) {
            View selfEvaluate = findViewById(android.R.id.empty);
            selfEvaluate.setVisibility(View.VISIBLE);
            selfEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmed = false;
                    dismiss();
                }
            });
            ImageView imageView = (ImageView) ViewUtils.findView(selfEvaluate, R.id.imageView);
            try {
                // Glide loads the drawable resource as a GIF and caches its source data on disk.
                // Any exception thrown while building the request is logged, and the image is left
                // unset.
                com.bumptech.glide.Glide.with(getContext()).asGif().load(Integer.valueOf(R.drawable.selfanalysisghost)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).listener(new com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // Limits playback to a single loop. Returning false in both callbacks lets
                        // Glide carry on with its default handling and put the result into the
                        // image view.
                        resource.setLoopCount(1);
                        return false;
                    }
                }).into(imageView);
            } catch (Exception e) { LogUtils.logThrowable(e); }
            // setEmptyView makes the ListView show this view only while the adapter reports zero
            // rows.
            candidateListView.setEmptyView(selfEvaluate);
        } else {
            findViewById(android.R.id.empty).setVisibility(View.GONE);
        }
        filterPanel = (RelativeLayout) findViewById(R.id.filterPanel);
        // The lists are created before the adapters receive them, and each adapter holds the same
        // list object. Later clear and add calls therefore only need notifyDataSetChanged to
        // appear on screen.
        selectedItems = new ArrayList<>();
        candidateItems = new ArrayList<>();
        candidateAdapter = new CandidateAdapter();
        candidateAdapter.items = candidateItems;
        candidateListView.setAdapter(candidateAdapter);
        selectedAdapter = new SelectedAdapter();
        selectedAdapter.items = selectedItems;
        selectedListView.setAdapter(selectedAdapter);
        // For tree modes, preselected codes are matched against allItems, which holds every level,
        // so a code deep in the tree is restored even though its row is not on the top-level list.
        // Each match becomes a new row built with count 0, and a code with no match is dropped.
        if (mode == 1 || mode == 7 || mode == 3 || mode == 31 || mode == 2 || mode == 6 || mode == 61 || mode == 4 || mode == 5 || mode == 51 || mode == 14 || mode == 15 || mode == 151 || mode == 19) {
            for (String code : preselectedCodes) {
                for (OptionItem item : allItems) {
                    if (item.getCode().equals(code)) {
                        selectedItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, false, 0));
                    }
                }
            }
            // Nulled so that the second preselect step inside refreshItems does not add the same
            // codes again.
            preselectedCodes = null;
        }
        // currentCode is empty and depth is 1 at this point, so the builders produce the top-level
        // list.
        refreshItems(currentCode);
        selectedCountView.setText("" + selectedItems.size());
        // Shown as a denominator next to the selected count, e.g. 2 and /5 when two of five
        // allowed picks are made.
        maxCountView.setText("/" + maxSelectCount);
        selectedListView.setVisibility(View.GONE);
        // lets the soft keyboard open for the input row
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Climbs one level: it finds the row for currentCode, makes that row's parent the new
     * currentCode, and redraws. depth is lowered first even when no row matches, and in that case
     * nothing is redrawn. Going back to depth 1 leaves currentCode at a root code, which the
     * depth-1 builders ignore because they use fixed codes.
     */
    public void goBack() {
        depth--;
        for (OptionItem item : allItems) {
            if (item.getCode().equals(currentCode)) {
                currentCode = item.getParentCode();
                refreshItems(currentCode);
                break;
            }
        }
    }

    /**
     * Redraws the candidate list for the given code. It first sets the header controls and title
     * for the current depth, then runs the mode's builder, then matches any pending preselected
     * codes, and finally notifies both adapters. It runs on open, on drill-down, on goBack and
     * after every successful add, which is what refreshes the per-parent counts.
     */
    public void refreshItems(String code) {
        // At the top level, cancel is shown, back is hidden and the title comes from the mode.
        // Deeper levels swap the buttons and take the title from the node being shown.
        if (depth == 1) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelLabel.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            backLabel.setVisibility(View.GONE);
            TextView actionButtonSubtextView = (TextView) findViewById(R.id.actionButtonSubTextView);
            // Default action label; modes 17 and 18 replace it below.
            actionButtonSubtextView.setText(R.string.add);
            switch (mode) {
                case 1: titleView.setText(R.string.working_location); break;
                case 14: titleView.setText(R.string.working_location); break;
                case 2: titleView.setText(R.string.industry); break;
                case 3: titleView.setText(R.string.position); break;
                case 31: titleView.setText(R.string.position); break;
                case 4: titleView.setText(R.string.work_type); break;
                case 5: titleView.setText(R.string.work_department); break;
                case 51: titleView.setText(R.string.work_department); break;
                case 6: titleView.setText(R.string.work_type_full); break;
                case 61: titleView.setText(R.string.work_type_full); break;
                case 7: titleView.setText(R.string.industry); break;
                case 8: titleView.setText(R.string.year_dropdownlist5); break;
                case 9: titleView.setText(R.string.education_qualification); break;
                case 10: titleView.setText(R.string.salary_confirm); break;
                case 13: titleView.setText(R.string.nonprofit_org); break;
                case 15: titleView.setText(R.string.ttPosition); break;
                case 151: titleView.setText(R.string.ttPosition); break;
                case 16: titleView.setText("福利制度"); break;
                case 17:
                    titleView.setText(MainApp.getInstance().getString(R.string.myTtSelfAssess));
                    actionButtonSubtextView.setText(R.string.done);
                    break;
                case 18:
                    titleView.setText(MainApp.getInstance().getString(R.string.myTtFreeTextAssess));
                    actionButtonSubtextView.setText(R.string.done);
                    break;
                case 19:
                    titleView.setText(context.getResources().getString(R.string.op_department));
                    break;

            }
        } else {
            cancelButton.setVisibility(View.GONE);
            cancelLabel.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            backLabel.setVisibility(View.VISIBLE);
            // This title lookup runs before the builders because several depth-2 builders reuse
            // titleView's text plus suffix as the label of the whole-node row.
            for (OptionItem item : allItems) {
                if (item.getCode().equals(currentCode)) {
                    titleView.setText(item.getDescription());
                    break;
                }
            }
        }
        // Rows are rebuilt from scratch every time, so their counts are recomputed against the
        // current selection rather than carried over.
        candidateItems.clear();
        // Modes 8, 9, 10, 13, 16, 17 and 18 ignore code and always build the same fixed list.
        switch (mode) {
            case 1: addRegionItems(code); break;
            case 14: addRegionItemsWithAny(code); break;
            case 2: addCategoryItems(code); break;
            case 3: addSectionItems(code); break;
            case 31: addSectionItemsAlt(code); break;
            case 4: addJobItems(code); break;
            case 5: addIndustryItems(code); break;
            case 51: addIndustryGroupItems(code); break;
            case 6: addPeriodItems(code); break;
            case 61: addPeriodGroupItems(code); break;
            case 7: addItemsFor9(code); break;
            case 8: addBitmaskItems(); break;
            case 9: addAltBitmaskItems(); break;
            case 10: addRangeItems(); break;
            case 13: addBinaryItems(); break;
            case 15: addSubcategoryItems(code); break;
            case 151: addGroupItems(code); break;
            case 16: addRatingItems(); break;
            case 17: addFilterModelItems(); break;
            case 18: addFilterModelItems(); break;
            case 19: addDepartmentItems(code); break;
        }
        // Reached only in modes whose preselected codes were not used in onCreate. Each code
        // selects the first visible row with that code, and code 0 is never added because header
        // and special rows are built with code 0. Unlike onCreate, the row object itself is added,
        // so it is the same instance the adapter draws.
        if (preselectedCodes != null && preselectedCodes.length > 0) {
            for (String code2 : preselectedCodes) {
                for (OptionItem candidateItem : candidateItems) {
                    if (candidateItem.getCode().equals(code2)) {
                        if (!candidateItem.getCode().equals("0")) {
                            selectedItems.add(candidateItem);
                        }
                        break;
                    }
                }
            }
            preselectedCodes = null;
        }
        candidateAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Location tree builder. At depth 1 it lists the children of 6001000000 under one header row,
     * and the children of 6000000000 that do not start with 6001 under a second header, each with
     * its selection count. At depths 2 and 3 it lists a whole-node row for currentCode followed by
     * its children, and only level-4 children receive the isEnd flag.
     */
    private void addRegionItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    candidateItems.add(new OptionItem("0", "0", "台灣地區", "0", true, false, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("6001000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    candidateItems.add(new OptionItem("0", "0", "海外地區", "0", true, false, false, 0));
                    for (OptionItem item : allItems) {
                        // The startsWith test keeps the first group's subtree out of the second;
                        // e.g. a code 6001005000 is skipped even when its parent is 6000000000.
                        if (item.getParentCode().equals("6000000000") && !item.getCode().startsWith("6001")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                case 3:
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals(currentCode)) {
                            // Whole-node row: it keeps the node's own code, appends suffix to the
                            // name and forces level 4, so the adapter draws a checkbox instead of
                            // an arrow. Picking it goes through the currentCode branch of the add
                            // handlers.
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription() + suffix, "4", false, true, false, 0));
                            break;
                        }
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(currentCode)) {
                            // Level is compared as a string. Children at other levels keep their
                            // own level and become drill-down rows with a count from
                            // countSelected, though the count label is only drawn at depth 1.
                            boolean isEnd = item.getLevel().equals("4");
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, isEnd, false, countSelected(item.getCode())));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Same as addRegionItems, except that the first group has no header row and two extra code-0
     * rows lead the list: an any-region row and a current-location row. The adapter intercepts the
     * current-location row by its description.
     */
    private void addRegionItemsWithAny(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    // Code 0 ties into the mode-14 rule in the add handlers: picking it clears the
                    // selection, and picking any other row removes it.
                    candidateItems.add(new OptionItem("0", "0", "不拘", "0", false, true, false, 0));
                    candidateItems.add(new OptionItem("0", "0", "目前所在地區", "0", false, false, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("6001000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    candidateItems.add(new OptionItem("0", "0", "海外地區", "0", true, false, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("6000000000") && !item.getCode().startsWith("6001")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                case 3:
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals(currentCode)) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription() + suffix, "4", false, true, false, 0));
                            break;
                        }
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(currentCode)) {
                            boolean isEnd = item.getLevel().equals("4");
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, isEnd, false, countSelected(item.getCode())));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Category tree. At depth 1 it lists the children of 2000000000 with counts. At depth 2 it
     * lists each child of the tapped node followed directly by that child's own children, putting
     * two levels on one screen; only those grandchildren get the end flag.
     */
    private void addCategoryItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("2000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription(), item.getLevel(), true, false, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Like addCategoryItems, but with a leading code-0 row at depth 1. At depth 2 it adds a
     * whole-node row for the tapped node and a suffixed end row for each child. If the tapped code
     * is not found in allItems, the depth-2 list stays empty.
     */
    private void addSubcategoryItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    candidateItems.add(new OptionItem("0", "0", "不拘", "0", false, true, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("2000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    boolean found = false;
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals(parentCode)) {
                            candidateItems.add(new OptionItem(parentCode, item.getParentCode(), item.getDescription() + suffix, item.getLevel(), false, true, false, 0));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        break;
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription() + suffix, item.getLevel(), true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 151 builder: addSubcategoryItems without the leading code-0 row at depth 1; depth 2 is
     * built the same way.
     */
    private void addGroupItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("2000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    boolean found = false;
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals(parentCode)) {
                            candidateItems.add(new OptionItem(parentCode, item.getParentCode(), item.getDescription() + suffix, item.getLevel(), false, true, false, 0));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        break;
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription() + suffix, item.getLevel(), true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 3 builder. Depth 1 starts with the root 1000000000 itself as a level-4 end row, which
     * the add handlers treat as exclusive, followed by the root's children with counts. Depth 2
     * lists a whole-node row, then each child as a suffixed level-4 row, each followed by its own
     * children.
     */
    private void addSectionItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals("1000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), "4", false, true, false, 0));
                            break;
                        }
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("1000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    // The label comes from titleView, which refreshItems has already set to the
                    // node's description. The parent is fixed to the root, so this row counts as a
                    // child of 1000000000 in the add handlers.
                    candidateItems.add(new OptionItem(parentCode, "1000000000", titleView.getText() + suffix, "4", false, true, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription() + suffix, "4", true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 31 builder: addSectionItems without the root row at depth 1.
     */
    private void addSectionItemsAlt(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("1000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    candidateItems.add(new OptionItem(parentCode, "1000000000", titleView.getText() + suffix, "4", false, true, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription() + suffix, "4", true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 19 builder with the shape of addSectionItems around root 3000000000. The depth-1 root
     * row is built without the end flag, and the depth-2 child rows get no suffix. Its code is not
     * 1000000000, so picking it does not clear other picks.
     */
    private void addDepartmentItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals("3000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), "4", false, false, false, 0));
                            break;
                        }
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("3000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    candidateItems.add(new OptionItem(parentCode, "3000000000", titleView.getText() + suffix, "4", false, true, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription(), "4", true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 4: depth 1 lists the children of 11000000000 with counts. Depth 2 shows each child as a
     * non-end row followed by that child's own children, which are forced to level 4.
     */
    private void addJobItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("11000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription(), item.getLevel(), true, false, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), "4", false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 5 puts two levels on the depth-1 screen: each child of 12000000000 is followed by its
     * own children, and those children carry counts and can be drilled into. Depth 2 lists the
     * tapped node's children as level-4 end rows.
     */
    private void addIndustryItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("12000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), true, false, true, 0));
                            String code = item.getCode();
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, false, true, countSelected(subItem.getCode())));
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription(), "4", false, true, false, 0));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 51 builder. Depth 1 has the root 12000000000 as a level-4 row without the end flag,
     * followed by its children with counts. Depth 2 has a whole-node row and suffixed children,
     * each followed by its own children.
     */
    private void addIndustryGroupItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals("12000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), "4", false, false, false, 0));
                            break;
                        }
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("12000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    candidateItems.add(new OptionItem(parentCode, "12000000000", titleView.getText() + suffix, "4", false, true, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription() + suffix, "4", true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 6: depth 1 lists the children of 4000000000 with counts. Depth 2 lists each child as an
     * end row, followed by that child's own children forced to level 4.
     */
    private void addPeriodItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("4000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription(), item.getLevel(), true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), "4", false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 61 builder, laid out like addIndustryGroupItems but around root 4000000000.
     */
    private void addPeriodGroupItems(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getCode().equals("4000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), "4", false, false, false, 0));
                            break;
                        }
                    }
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("4000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    candidateItems.add(new OptionItem(parentCode, "4000000000", titleView.getText() + suffix, "4", false, true, false, 0));
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription() + suffix, "4", true, true, false, 0));
                            for (OptionItem subItem : allItems) {
                                if (subItem.getParentCode().equals(code)) {
                                    candidateItems.add(new OptionItem(subItem.getCode(), subItem.getParentCode(), subItem.getDescription(), subItem.getLevel(), false, true, false, 0));
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 7: depth 1 lists the children of 9000000000 with counts, a root covered by the 9% query
     * prefix. Depth 2 lists the tapped node's children as level-4 end rows.
     */
    private void addItemsFor9(String parentCode) {
        SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
        try {
            db.open();
            switch (depth) {
                case 1:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals("9000000000")) {
                            candidateItems.add(new OptionItem(item.getCode(), item.getParentCode(), item.getDescription(), item.getLevel(), false, false, true, countSelected(item.getCode())));
                        }
                    }
                    break;
                case 2:
                    for (OptionItem item : allItems) {
                        if (item.getParentCode().equals(parentCode)) {
                            String code = item.getCode();
                            candidateItems.add(new OptionItem(code, item.getParentCode(), item.getDescription(), "4", false, true, false, 0));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        } finally {
            db.close();
        }
    }

    /**
     * Mode 8 fixed list, which also sets the title and hides filterPanel. After the first row, the
     * codes are successive powers of two from 1 to 1024, so every set of picks sums to a different
     * number, e.g. 2 + 8 = 10.
     */
    private void addBitmaskItems() {
        titleView.setText(context.getResources().getString(R.string.worktime_10));
        filterPanel.setVisibility(View.GONE);
        candidateItems.add(new OptionItem("0", "0", context.getResources().getString(R.string.worktime_00), "3", true, false, false, 0));
        candidateItems.add(new OptionItem("1", "0", context.getResources().getString(R.string.worktime_07), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("2", "0", context.getResources().getString(R.string.worktime_08), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("4", "0", context.getResources().getString(R.string.worktime_09), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("8", "0", context.getResources().getString(R.string.worktime_10_), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("16", "0", context.getResources().getString(R.string.worktime_11), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("32", "0", context.getResources().getString(R.string.worktime_12), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("64", "0", context.getResources().getString(R.string.worktime_13), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("128", "0", context.getResources().getString(R.string.worktime_14), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("256", "0", context.getResources().getString(R.string.worktime_15), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("512", "0", context.getResources().getString(R.string.worktime_16), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("1024", "0", context.getResources().getString(R.string.worktime_17), "4", false, true, false, 0));
    }

    /**
     * Mode 9 fixed list with the same code layout as addBitmaskItems, but built from the holiday
     * strings.
     */
    private void addAltBitmaskItems() {
        titleView.setText(context.getResources().getString(R.string.holiday));
        filterPanel.setVisibility(View.GONE);
        candidateItems.add(new OptionItem("0", "0", context.getResources().getString(R.string.holiday_0), "3", true, false, false, 0));
        candidateItems.add(new OptionItem("1", "0", context.getResources().getString(R.string.holiday_1), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("2", "0", context.getResources().getString(R.string.holiday_2), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("4", "0", context.getResources().getString(R.string.holiday_3), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("8", "0", context.getResources().getString(R.string.holiday_4), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("16", "0", context.getResources().getString(R.string.holiday_5), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("32", "0", context.getResources().getString(R.string.holiday_6), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("64", "0", context.getResources().getString(R.string.holiday_7), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("128", "0", context.getResources().getString(R.string.holiday_8), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("256", "0", context.getResources().getString(R.string.holiday_9), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("512", "0", context.getResources().getString(R.string.holiday_10), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("1024", "0", context.getResources().getString(R.string.holiday_11), "4", false, true, false, 0));
    }

    /**
     * Mode 10 list. The fourth row, code 4, sits at adapter position 3, which is where getView
     * inflates the input layout and where the confirm handler looks for code 4.
     */
    private void addRangeItems() {
        titleView.setText(context.getResources().getString(R.string.salary_confirm));
        filterPanel.setVisibility(View.GONE);
        candidateItems.add(new OptionItem("1", "0", context.getResources().getString(R.string.salary_40), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("2", "0", context.getResources().getString(R.string.salary_55), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("3", "0", context.getResources().getString(R.string.salary_70), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("4", "0", context.getResources().getString(R.string.salary_input), "4", false, true, false, 0));
    }

    /**
     * Mode 13 list of two rows with codes 1 and 2; the title is set in refreshItems.
     */
    private void addBinaryItems() {
        filterPanel.setVisibility(View.GONE);
        candidateItems.add(new OptionItem("1", "0", context.getResources().getString(R.string.yes), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("2", "0", context.getResources().getString(R.string.no), "4", false, true, false, 0));
    }

    /**
     * Mode 16 fixed list with codes 0 to 10. Mode 16 falls under the code-0 rule in the add
     * handlers, so picking code 0 clears the other picks, and picking any other row drops code 0.
     */
    private void addRatingItems() {
        candidateItems.add(new OptionItem("0", "0", context.getResources().getString(R.string.employ_199), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("1", "0", context.getResources().getString(R.string.employ_ofBeijing), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("2", "0", context.getResources().getString(R.string.employ_ofShanghai), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("3", "0", context.getResources().getString(R.string.employ_ofDaTong), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("4", "0", context.getResources().getString(R.string.employ_ofDaAn), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("5", "0", context.getResources().getString(R.string.employ_ofZhongZheng), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("6", "0", context.getResources().getString(R.string.employ_ofWanHua), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("7", "0", context.getResources().getString(R.string.employ_ofXinyi), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("8", "0", context.getResources().getString(R.string.employ_ofNangang), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("9", "0", context.getResources().getString(R.string.employ_ofNeihu), "4", false, true, false, 0));
        candidateItems.add(new OptionItem("10", "0", context.getResources().getString(R.string.employ_ofNewTaipei), "4", false, true, false, 0));
    }

    /**
     * Modes 17 and 18: one level-4 row per model, using the model's code as both code and parent
     * code, and passing the model's default flag through the nine-argument constructor.
     */
    private void addFilterModelItems() {
        for (FilterItemModel model : filterModels) {
            candidateItems.add(new OptionItem(model.getCode(), model.getCode(),
                    model.getDescription(), "4", false, true, model.isDefaultSelected(), false, 0));
        }
        // Defaults are added only while the selection is empty, so they never join existing picks.
        if (selectedItems.size() == 0) {
            for (OptionItem optionItem : candidateItems) {
                if (optionItem.isDefaultSelected()) {
                    selectedItems.add(optionItem);
                }
            }
        }
    }

    /**
     * Count for a row's label: 1 if the code itself is selected. Otherwise, for each child of code
     * in allItems, it counts selections whose parent is that child, until a selection equal to the
     * child adds one and ends that child's scan. Example: picks X and Y both under child A1 of A
     * give countSelected(A) = 2, and a picked A1 alone gives 1. Deeper descendants are not
     * counted.
     */
    private int countSelected(String code) {
        boolean isEqual = false;
        Iterator<OptionItem> iterator = selectedItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (iterator.next().getCode().equals(code)) {
                isEqual = true;
                break;
            }
        }
        int selectedCount = isEqual ? 1 : 0;
        if (!isEqual) {
            for (OptionItem item : allItems) {
                if (item.getParentCode().equals(code)) {
                    for (OptionItem selected : selectedItems) {
                        if (selected.getCode().equals(item.getCode())) {
                            selectedCount++;
                            break;
                        } else if (selected.getParentCode().equals(item.getCode())) {
                            selectedCount++;
                        }
                    }
                }
            }
        }
        return selectedCount;
    }

    /**
     * True only after the confirm label or the location row closed the dialog.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isLocationChosen() {
        return locationChosen;
    }

    /**
     * Sorts selectedItems in place by OptionItem's natural order and returns that same list, so
     * later edits through the returned list change the dialog's selection.
     */
    public List<OptionItem> getSelectedItems() {
        Collections.sort(selectedItems);
        return selectedItems;
    }

    /**
     * Keys each sorted selection by its code; when two picks share a code, the one later in sorted
     * order wins.
     */
    public Map<String, OptionItem> getSelectedMap() {
        Map<String, OptionItem> map = new HashMap<>();
        for (OptionItem item : getSelectedItems()) {
            map.put(item.getCode(), item);
        }
        return map;
    }

    /**
     * On the back key's down event, the dialog closes unconfirmed at the top level and climbs one
     * level anywhere deeper. The method always returns false, so it never reports the key as
     * handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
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
     * Draws candidateItems as header, drill-down or checkable rows, and holds the selection rules
     * applied when a row or its checkbox is toggled.
     */
    class CandidateAdapter extends BaseAdapter {
        List<OptionItem> items;

        private CandidateAdapter() {
            items = new ArrayList<>();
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
            // Every id is 0; rows are told apart by position only.
            return 0L;
        }

        /**
         * Each row is reset before it is set up again: its click listener is cleared, the arrow
         * hidden and the checkbox unchecked. All of these are then re-derived from the row and the
         * current selection.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGroup rowView = inflateCandidateRow(convertView, parent, position);
            rowView.setOnClickListener(null);
            TextView sectionLabel = (TextView) rowView.findViewById(R.id.section);
            TextView optionLabel = (TextView) rowView.findViewById(R.id.text1);
            TextView countLabel = (TextView) rowView.findViewById(R.id.ln_and_myTtFreeTextAssess_textView);
            ImageView arrowView = (ImageView) rowView.findViewById(R.id.img);
            arrowView.setVisibility(View.GONE);
            CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.checkbox1);
            checkBox.setChecked(false);
            // Mode 10's fourth row holds the text field. Binding inputField here is what lets the
            // confirm handler read it, and the watcher copies each edit into inputText so a redraw
            // restores the text.
            if (mode == 10 && position == 3) {
                inputField = (EditText) rowView.findViewById(R.id.editText);
                inputField.setText(inputText);
                inputField.setHint(R.string.pleaseTypeIn);
                inputField.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                        inputText = editable.toString();
                    }

                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (inputField.getText().toString().length() > 0) { }
                    }
                });
            }
            final OptionItem option = this.items.get(position);
            if (option.isSection()) {
                rowView.setBackgroundColor(context.getResources().getColor(R.color.select_dlg_section_bg));
                sectionLabel.setVisibility(View.VISIBLE);
                optionLabel.setVisibility(View.GONE);
                sectionLabel.setText(option.getDescription());
                arrowView.setVisibility(View.GONE);
                countLabel.setVisibility(View.GONE);
            } else {
                rowView.setBackgroundColor(context.getResources().getColor(R.color.select_dlg_option_bg));
                sectionLabel.setVisibility(View.GONE);
                optionLabel.setVisibility(View.VISIBLE);
                optionLabel.setText(option.getDescription());
                // Level 4 or the selectable flag makes a leaf with a checkbox. Any other row
                // becomes a drill-down row with an arrow and, at depth 1 only, a label such as 選2
                // built from the row's stored count.
                if (option.getLevel().equals("4") || option.isSelectable()) {
                    arrowView.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);
                    countLabel.setVisibility(View.GONE);
                } else {
                    arrowView.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.INVISIBLE);
                    int selectedCount = option.getSelectedCount();
                    if (depth == 1 && selectedCount > 0) {
                        countLabel.setVisibility(View.VISIBLE);
                        countLabel.setText("選" + selectedCount);
                    } else {
                        countLabel.setVisibility(View.GONE);
                    }
                    // currentCode is set before depth++ and refreshItems because the builders and
                    // the depth>1 title both read it.
                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currentCode = option.getCode();
                            depth++;
                            refreshItems(currentCode);
                        }
                    });
                }
            }
            // The checked state comes from matching the row's code against selectedItems rather
            // than from the row object, so rebuilt rows stay checked.
            if (option.isSelectable()) {
                checkBox.setVisibility(View.VISIBLE);
                for (OptionItem selected : selectedItems) {
                    if (option.getCode().equals(selected.getCode())) {
                        checkBox.setChecked(true);
                        break;
                    }
                }
                // A tap on the whole row flips the checkbox by hand, then applies the same rules
                // as the checkbox's own listener below.
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changed = true;
                        checkBox.setChecked(!checkBox.isChecked());
                        // Unchecking removes the pick with the same code. The list is not rebuilt
                        // here, so counts catch up on the next redraw.
                        if (!checkBox.isChecked()) {
                            for (OptionItem selected : selectedItems) {
                                if (option.getCode().equals(selected.getCode())) {
                                    itemToRemove = selected;
                                    break;
                                }
                            }
                            selectedItems.remove(itemToRemove);
                            selectedCountView.setText("" + selectedItems.size());
                        } else {
                            // countCheck records whether anything was removed while adding; a
                            // removal frees at least one slot, so the cap check below is skipped.
                            // Example with a cap of 5: picks A, B, C, D and parent P are held, and
                            // tapping P1, a child of P, removes P, leaving 4, then P1 brings it
                            // back to 5.
                            boolean countCheck = false;
                            // Root 1000000000 is exclusive: picking it clears every other pick,
                            // while picking any other row removes only the picks that conflict
                            // with it.
                            if (!option.getCode().equals("1000000000")) {
                                List<OptionItem> removeList = new ArrayList<>();
                                // For a normal row, the picks removed are its parent, its
                                // children, the root 1000000000 and the whole-node row of
                                // currentCode. Example at node N in mode 3: picking child N1 drops
                                // a selected N, so a node and one of its children are never both
                                // kept.
                                if (!option.getCode().equals(currentCode)) {
                                    for (OptionItem selected : selectedItems) {
                                        if (selected.getCode().equals(option.getParentCode())) {
                                            removeList.add(selected);
                                        } else if (selected.getParentCode().equals(option.getCode())) {
                                            removeList.add(selected);
                                        } else if (selected.getCode().equals("1000000000")) {
                                            removeList.add(selected);
                                        } else if (selected.getCode().equals(currentCode)) {
                                            removeList.add(selected);
                                        }
                                    }
                                } else {
                                    // For the whole-node row, whose code equals currentCode, the
                                    // node's direct children are read from function01tree. Every
                                    // pick that is one of those children, or whose parent is one
                                    // of them, is removed, so the whole-node pick replaces picks
                                    // up to two levels below it.
                                    SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
                                    try {
                                        db.open();
                                        String sql = "select fun_no from function01tree where fun_parent_no = " + currentCode;
                                        Cursor cursor = db.query(sql);
                                        while (cursor.moveToNext()) {
                                            for (OptionItem selected : selectedItems) {
                                                if (selected.getCode().equals(cursor.getString(0))) {
                                                    removeList.add(selected);
                                                } else if (selected.getParentCode().equals(cursor.getString(0))) {
                                                    removeList.add(selected);
                                                }
                                            }
                                        }
                                        cursor.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        db.close();
                                    }
                                }
                                for (OptionItem toRemove : removeList) {
                                    selectedItems.remove(toRemove);
                                    countCheck = true;
                                }
                            } else {
                                selectedItems.clear();
                                countCheck = true;
                            }
                            // In these modes code 0 excludes every other row: choosing 0 clears
                            // the selection, and choosing anything else removes a selected 0.
                            if (mode == 14 || mode == 15 || mode == 16 || mode == 3 || mode == 31) {
                                if (!option.getCode().equals("0")) {
                                    List<OptionItem> removeList = new ArrayList<>();
                                    for (OptionItem selected : selectedItems) {
                                        if (selected.getCode().equals("0")) {
                                            removeList.add(selected);
                                            break;
                                        }
                                    }
                                    for (OptionItem toRemove : removeList) {
                                        selectedItems.remove(toRemove);
                                        countCheck = true;
                                    }
                                } else {
                                    selectedItems.clear();
                                    countCheck = true;
                                }
                            }
                            // The cap applies only when nothing was removed; when the list is
                            // full, a toast is shown and the checkbox is reset. Otherwise the row
                            // is appended and the list is rebuilt through refreshItems, so parent
                            // counts and checks reflect the new pick.
                            if (selectedItems.size() >= maxSelectCount && !countCheck) {
                                Toast.makeText(context, "選項已滿", Toast.LENGTH_LONG).show();
                                checkBox.setChecked(false);
                            } else {
                                selectedItems.add(option);
                                selectedCountView.setText("" + selectedItems.size());
                                refreshItems(currentCode);
                                candidateAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                final CheckBox finalCheckBox = checkBox;
                // Clicking the CheckBox itself toggles it before this listener runs, so the
                // handler reads the new state instead of flipping it; the rest mirrors the row
                // listener above.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changed = true;
                        if (!finalCheckBox.isChecked()) {
                            for (OptionItem selected : selectedItems) {
                                if (option.getCode().equals(selected.getCode())) {
                                    itemToRemove = selected;
                                    break;
                                }
                            }
                            selectedItems.remove(itemToRemove);
                            selectedCountView.setText("" + selectedItems.size());
                        } else {
                            boolean countCheck = false;
                            if (!option.getCode().equals("1000000000")) {
                                List<OptionItem> removeList = new ArrayList<>();
                                if (!option.getCode().equals(currentCode)) {
                                    for (OptionItem selected : selectedItems) {
                                        if (selected.getCode().equals(option.getParentCode())) {
                                            removeList.add(selected);
                                        } else if (selected.getParentCode().equals(option.getCode())) {
                                            removeList.add(selected);
                                        } else if (selected.getCode().equals("1000000000")) {
                                            removeList.add(selected);
                                        } else if (selected.getCode().equals(currentCode)) {
                                            removeList.add(selected);
                                        }
                                    }
                                } else {
                                    SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
                                    try {
                                        db.open();
                                        String sql = "select fun_no from function01tree where fun_parent_no = " + currentCode;
                                        Cursor cursor = db.query(sql);
                                        while (cursor.moveToNext()) {
                                            for (OptionItem selected : selectedItems) {
                                                if (selected.getCode().equals(cursor.getString(0))) {
                                                    removeList.add(selected);
                                                } else if (selected.getParentCode().equals(cursor.getString(0))) {
                                                    removeList.add(selected);
                                                }
                                            }
                                        }
                                        cursor.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        db.close();
                                    }
                                }
                                for (OptionItem toRemove : removeList) {
                                    selectedItems.remove(toRemove);
                                    countCheck = true;
                                }
                            } else {
                                selectedItems.clear();
                                countCheck = true;
                            }
                            if (mode == 14 || mode == 15 || mode == 16 || mode == 3 || mode == 31) {
                                if (!option.getCode().equals("0")) {
                                    List<OptionItem> removeList = new ArrayList<>();
                                    for (OptionItem selected : selectedItems) {
                                        if (selected.getCode().equals("0")) {
                                            removeList.add(selected);
                                            break;
                                        }
                                    }
                                    for (OptionItem toRemove : removeList) {
                                        selectedItems.remove(toRemove);
                                        countCheck = true;
                                    }
                                } else {
                                    selectedItems.clear();
                                    countCheck = true;
                                }
                            }
                            if (selectedItems.size() >= maxSelectCount && !countCheck) {
                                Toast.makeText(context, "選項已滿", Toast.LENGTH_LONG).show();
                                finalCheckBox.setChecked(false);
                            } else {
                                selectedItems.add(option);
                                selectedCountView.setText("" + selectedItems.size());
                                refreshItems(currentCode);
                                candidateAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            } else {
                // Rows that are not selectable keep their layout space but show no checkbox.
                checkBox.setVisibility(View.INVISIBLE);
            }
            // The current-location row is matched by its description literal rather than its code,
            // and its listener replaces any set earlier. Tapping it confirms and closes the dialog
            // with locationChosen set, leaving the selection unchanged.
            if ("目前所在地區".equals(option.getDescription())) {
                arrowView.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
                countLabel.setVisibility(View.GONE);
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationChosen = true;
                        confirmed = true;
                        dismiss();
                    }
                });
            }
            return rowView;
        }

        /**
         * Always inflates a new row, using the input layout only for mode 10 position 3.
         * convertView is not reused, so an input row is never shown at another position.
         */
        private ViewGroup inflateCandidateRow(View convertView, ViewGroup parent, int position) {
            return mode == 10 && position == 3 ? (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_select_candidate_input, null) : (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_select_candidate, null);
        }
    }

    /**
     * Draws selectedItems with a remove button on each row.
     */
    class SelectedAdapter extends BaseAdapter {
        List<OptionItem> items;

        private SelectedAdapter() {
            items = new ArrayList<>();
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
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGroup row = inflateSelectedRow(convertView, parent);
            TextView optionTextView = (TextView) row.findViewById(R.id.text2);
            ImageView removeButton = (ImageView) row.findViewById(R.id.cancel_imageView);
            final OptionItem option = items.get(position);
            optionTextView.setText(option.getDescription());
            // Removal edits the shared selectedItems list, and then both adapters are notified so
            // the candidate checkboxes update as well.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItems.remove(option);
                    selectedAdapter.notifyDataSetChanged();
                    candidateAdapter.notifyDataSetChanged();
                }
            });
            return row;
        }

        /**
         * Reuses convertView when it is a ViewGroup, and otherwise inflates the selected-row
         * layout.
         */
        private ViewGroup inflateSelectedRow(View convertView, ViewGroup parent) {
            return (ViewGroup) (convertView instanceof ViewGroup ? convertView : (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_select_selected, null));
        }
    }
}
