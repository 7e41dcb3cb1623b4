/*
 * Lets the user pick one salary condition for a MatchedRuleModel passed in the arguments, and
 * writes the choice back into that model when the toolbar's save button is tapped. Five controls
 * compete: a negotiation text, two fixed-choice texts, and two range bars, each bar paired with a
 * display text. Tapping or dragging a control highlights it in red_main_dark, greys the other
 * four, and records a code plus bounds through setSelection. onCreate loads the model;
 * onViewCreated wires the toolbar and listeners and then restores the saved choice. The save
 * button runs saveSelection before going back, while the home button goes back without saving.
 */
package com.m104.match.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalong.rangeseekbar.RangeBar;
import com.m104.MainApp;
import com.m104.R;
import com.m104.match.services.MatchedRuleModel;

import unnamed.FragmentHelper;
import unnamed.LogUtils;
import unnamed.MatchedRuleManager;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class ChooseSalaryListFragment extends Fragment implements FragmentHelper.BackPressListener {

    /**
     * Comes from the "MATCHED_RULE_MODEL" argument in loadArguments. restoreSelection reads it and
     * saveSelection writes into it; it stays null when no arguments were given.
     */
    private MatchedRuleModel matchedRule;

    /**
     * The pending choice is a code ("0", "5", "99", "3" or "2") plus range bounds as text. The
     * bounds are empty for the fixed choices. restoreSelection seeds all three fields from
     * matchedRule when one is given; otherwise they stay null until a control is touched.
     */
    private String salary;
    private String scMin;
    private String scMax;

    /**
     * The caller's bundle should carry the rule under "MATCHED_RULE_MODEL", which loadArguments
     * reads back during onCreate.
     */
    public static final ChooseSalaryListFragment newInstance(Bundle extras){
        ChooseSalaryListFragment fragment = new ChooseSalaryListFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public boolean handleBackPress() {
        // Always returns true, whatever the current selection.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_select, menu);

        // The done control is the action view of the first item in menu_select, not a plain menu
        // item. That is why it needs its own click listener instead of going through
        // onOptionsItemSelected.
        TextView selectTextView = (TextView) menu.getItem(0).getActionView().findViewById(R.id.mtv_salraay_done);

        selectTextView.setText(R.string.title_save_setting);

        selectTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Saving comes first so the rule object already holds the new choice when the back
                // navigation runs. The finishing check skips navigation once the activity is
                // closing.
                saveSelection();

                if(getActivity() != null && !getActivity().isFinishing()){
                    getActivity().onBackPressed();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;

        switch (item.getItemId()) {
            // The toolbar's up arrow leaves the screen without calling saveSelection, so any
            // pending choice is dropped.
            case android.R.id.home:{
                if(getActivity() != null){
                    getActivity().onBackPressed();
                }

                returnValue = true;
                break;
            }
            default: {
                returnValue = super.onOptionsItemSelected(item);
            }
        }

        return returnValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, onCreateOptionsMenu is never invoked and the save button does not
        // appear.
        setHasOptionsMenu(true);

        // Runs in onCreate, which comes before onViewCreated, so matchedRule is ready when
        // restoreSelection runs at the end of view setup.
        loadArguments();
    }

    private void loadArguments() {
        Bundle args = getArguments();

        if(args != null){
            matchedRule = (MatchedRuleModel) args.getSerializable("MATCHED_RULE_MODEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_salary, container, false);
    }

    private void setupToolbar(View root) {
        // The casts below require the host activity to be an AppCompatActivity. The toolbar
        // becomes its support action bar, with the back icon as the up indicator.
        Toolbar toolbar = (Toolbar) ViewUtils.findView(root, R.id.mt_salary_select);
        toolbar.setTitle(R.string.setting_select_salary);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view below is looked up once and captured as final so the anonymous listeners can
        // re-colour all five texts.
        setupToolbar(getView());

        final TextView salaryNegative1 = (TextView) ViewUtils.findView(getView(), R.id.mtv_salary_negotiation);
        final TextView salaryRange6 = (TextView) ViewUtils.findView(getView(), R.id.mtv_salary_100000);
        final TextView salaryRange7 = (TextView) ViewUtils.findView(getView(), R.id.mtv_salary6);
        final TextView salaryRange6Display = (TextView) ViewUtils.findView(getView(), R.id.mtv_salary5);
        final TextView salaryRange7Display = (TextView) ViewUtils.findView(getView(), R.id.mtv_salary6_100000);

        final RangeBar rangeBar6 = (RangeBar) ViewUtils.findView(getView(), R.id.sb_range_six);
        final RangeBar rangeBar7 = (RangeBar) ViewUtils.findView(getView(), R.id.sb_range_seven);
        //薪資六
        rangeBar6.setTickCount(137);
        // 137 ticks give indices 0 to 136, and both thumbs start at the extremes. Index 136 is
        // treated in the labels as the open-ended top of this bar.
        rangeBar6.setThumbIndices(0, 136);
        rangeBar6.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                //點選的是哪一個要調整顏色
                setTextColors(R.color.red_main_dark, salaryRange6Display);
                // Only the display text of the bar being dragged stays red; the other four texts
                // go back to the normal colour.
                setTextColors(R.color.mnb_dot_color_normal, salaryNegative1, salaryRange6, salaryRange7, salaryRange7Display);

                // Code "3" records this bar's range, with both bounds converted from thumb indices
                // through scoreFromIndex and stored as decimal text.
                setSelection("3"
                        , String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(leftThumbIndex))
                        , String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(rightThumbIndex)));

                String text6s = MainApp.getAppContext().getString(2131626060) + ":" +
                        String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(leftThumbIndex)) + "元"
                        + " ～ " + String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(rightThumbIndex) + "元");

                // When the right thumb sits on the last tick (136), the upper bound is dropped and
                // the label reads "<label>:<left>元以上". For example, thumbs at 0 and 136 give
                // "<label>:<scoreFromIndex(0)>元以上", not a closed range.
                text6s = (rightThumbIndex == 137 - 1) ?
                        MainApp.getAppContext().getString(2131626060) + ":" +
                                String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(leftThumbIndex)) + "元" + "以上"
                        : text6s;

                //薪資六的option改變了要改變格式
                salaryRange6Display.setText(text6s);
            }
        });

        //薪資七
        rangeBar7.setTickCount(79);
        // 79 ticks give indices 0 to 78. The thumbs start at the extremes, and index 78 is the
        // open-ended top.
        rangeBar7.setThumbIndices(0, 78);
        rangeBar7.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                //點選的是哪一個要調整顏色
                setTextColors(R.color.red_main_dark, salaryRange7Display);
                setTextColors(R.color.mnb_dot_color_normal, salaryNegative1, salaryRange6, salaryRange7, salaryRange6Display);

                // Code "2" records this bar's range, with both bounds converted from thumb indices
                // through areaFromIndex.
                setSelection("2"
                        , String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(leftThumbIndex))
                        , String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(rightThumbIndex)));

                String text7s = MainApp.getAppContext().getString(2131626071) + ":" +
                        String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(leftThumbIndex)) + "元"
                        + " ～ " + String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(rightThumbIndex) + "元");

                // The same open-ended rule as the other bar, applied at index 78 of this bar.
                text7s = (rightThumbIndex == 79 - 1) ?
                        MainApp.getAppContext().getString(2131626071) + ":" +
                                String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(leftThumbIndex)) + "元" + "以上"
                        : text7s;

                //薪資七的option改變了要改變格式
                salaryRange7Display.setText(text7s);
            }
        });


        //以下為薪資條件改變顏色邏輯
        salaryNegative1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                salaryNegative1.setTextColor(ContextCompat.getColor(MainApp.getAppContext(), R.color.red_main_dark));
                setTextColors(R.color.mnb_dot_color_normal, salaryRange6, salaryRange7, salaryRange7Display, salaryRange6Display);

                // The negotiation choice is code "0" with empty bounds. saveSelection also falls
                // back to "0" when nothing was picked.
                setSelection("0"
                        , ""
                        , "");
            }
        });

        salaryRange6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                salaryRange6.setTextColor(ContextCompat.getColor(MainApp.getAppContext(), R.color.red_main_dark));
                setTextColors(R.color.mnb_dot_color_normal, salaryNegative1, salaryRange7, salaryRange7Display, salaryRange6Display);

                // Fixed choice "5" carries no bounds, so both are stored as empty text.
                setSelection("5"
                        , ""
                        , "");
            }
        });

        salaryRange7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                salaryRange7.setTextColor(ContextCompat.getColor(MainApp.getAppContext(), R.color.red_main_dark));
                setTextColors(R.color.mnb_dot_color_normal, salaryNegative1, salaryRange6, salaryRange7Display, salaryRange6Display);

                // Fixed choice "99" also carries empty bounds.
                setSelection("99"
                        , ""
                        , "");
            }
        });

        salaryRange6Display.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                salaryRange6Display.setTextColor(ContextCompat.getColor(MainApp.getAppContext(), R.color.red_main_dark));
                setTextColors(R.color.mnb_dot_color_normal, salaryNegative1, salaryRange6, salaryRange7, salaryRange7Display);

                // Tapping the display text re-selects this bar's current thumb positions without
                // dragging. The stored bounds and the label are rebuilt from those indices,
                // exactly as in the drag listener.
                int startSalary6 = rangeBar6.getLeftIndex();
                int endSalary6 = rangeBar6.getRightIndex();

                setSelection("3"
                        , String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(startSalary6))
                        , String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(endSalary6)));

                String text6s = String.format("%s:%s元 ～ %s元", MainApp.getAppContext().getString(2131626060),
                        String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(startSalary6)),
                        String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(endSalary6)));

                // String.format builds the same text as the drag listener's concatenation,
                // including the "以上" form at index 136.
                text6s = (endSalary6 == 137 - 1) ?
                        String.format("%s:%s元以上", MainApp.getAppContext().getString(2131626060),
                                String.valueOf(MatchedRuleManager.getInstance().scoreFromIndex(startSalary6)))
                        : text6s;

                salaryRange6Display.setText(text6s);
            }
        });

        salaryRange7Display.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                salaryRange7Display.setTextColor(ContextCompat.getColor(MainApp.getAppContext(), R.color.red_main_dark));
                setTextColors(R.color.mnb_dot_color_normal, salaryNegative1, salaryRange6, salaryRange7, salaryRange6Display);

                // Re-selects the second bar's current thumb positions, converting them through
                // areaFromIndex.
                int startSalary7 = rangeBar7.getLeftIndex();
                int endSalary7 = rangeBar7.getRightIndex();

                setSelection("2"
                        , String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(startSalary7))
                        , String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(endSalary7)));

                String text7s = String.format("%s:%s元 ～ %s元", MainApp.getAppContext().getString(2131626071),
                        String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(startSalary7)),
                        String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(endSalary7)));

                // Switches to the open-ended label when the right thumb sits on index 78.
                text7s = (endSalary7 == 79 - 1) ?
                        String.format("%s:%s元以上", MainApp.getAppContext().getString(2131626071),
                                String.valueOf(MatchedRuleManager.getInstance().areaFromIndex(startSalary7)))
                        : text7s;

                salaryRange7Display.setText(text7s);
            }
        });

        // Runs after every listener is attached, so restoring the saved rule sets up thumbs,
        // colours and labels on views that are already fully wired.
        restoreSelection();

    }

    /**
     * applyRuleIfPresent only changes views. The following setSelection then makes the saved code
     * and bounds the pending choice, which overwrites anything a listener may have recorded while
     * the thumbs were being repositioned.
     */
    private void restoreSelection() {
        if(matchedRule != null){
            applyRuleIfPresent();
            setSelection(matchedRule.salary, matchedRule.scmin, matchedRule.scmax);
        }
    }

    private void applyRuleIfPresent(){
        // Returns early without touching anything when the view is gone. The saved values still
        // become the pending choice in restoreSelection.
        View view = getView();

        if(view != null){
            //以下為薪資條件改變顏色邏輯
            TextView salaryNegative1 = (TextView) ViewUtils.findView(view, R.id.mtv_salary_negotiation);
            TextView salaryRange6 = (TextView) ViewUtils.findView(view, R.id.mtv_salary_100000);
            TextView salaryRange7 = (TextView) ViewUtils.findView(view, R.id.mtv_salary6);
            TextView salaryRange6Display = (TextView) ViewUtils.findView(view, R.id.mtv_salary5);
            TextView salaryRange7Display = (TextView) ViewUtils.findView(view, R.id.mtv_salary6_100000);
            RangeBar rangeBar6 = (RangeBar) ViewUtils.findView(view, R.id.sb_range_six);
            RangeBar rangeBar7 = (RangeBar) ViewUtils.findView(view, R.id.sb_range_seven);

            // Range choices are restored only when both bounds are non-empty. With an empty bound,
            // no colour, thumb or label changes at all.
            if("2".equals(matchedRule.salary)){
                if(!StringUtils.isEmpty(matchedRule.scmin) && !StringUtils.isEmpty(matchedRule.scmax)){
                    try{
                        int left = Integer.parseInt(matchedRule.scmin);
                        int right = Integer.parseInt(matchedRule.scmax);

                        // The saved amounts are mapped back to tick indices so the thumbs land
                        // where the stored bounds are.
                        int leftIndex = MatchedRuleManager.getInstance().indexFromArea(left);
                        int rightIndex = MatchedRuleManager.getInstance().indexFromArea(right);

                        LogUtils.debug("left: " + leftIndex + " , right: " + rightIndex + ", tickcount: " + 8);
                        rangeBar7.setThumbIndices(leftIndex, rightIndex);

                        setTextColors(R.color.mnb_dot_color_normal, salaryRange6, salaryRange6Display, salaryNegative1, salaryRange7);
                        setTextColors(R.color.red_main_dark, salaryRange7Display);
                        String text7s = String.format("%s:%s元 ～ %s元", MainApp.getAppContext().getString(2131626071),
                                String.valueOf(left),
                                String.valueOf(right));

                        // Here the open-ended test uses the stored amount, not the index. For
                        // example, scmin "30000" with scmax "100000" is shown as
                        // "<label>:30000元以上", while any other scmax gives a closed range.
                        text7s = (right == 100000) ?
                                String.format("%s:%s元以上", MainApp.getAppContext().getString(2131626071),
                                        String.valueOf(left))
                                : text7s;

                        salaryRange7Display.setText(text7s);


                    }catch (Exception ex){
                        LogUtils.logThrowable(ex);
                    }
                }
            }else if("3".equals(matchedRule.salary)){
                if(!StringUtils.isEmpty(matchedRule.scmin) && !StringUtils.isEmpty(matchedRule.scmax)){
                    try{
                        int left = Integer.parseInt(matchedRule.scmin);
                        int right = Integer.parseInt(matchedRule.scmax);

                        // The same restore for the first bar, mapping amounts to indices through
                        // indexFromScore.
                        int leftIndex = MatchedRuleManager.getInstance().indexFromScore(left);
                        int rightIndex = MatchedRuleManager.getInstance().indexFromScore(right);

                        LogUtils.debug("left: " + leftIndex + " , right: " + rightIndex + ", count: " + 137);
                        rangeBar6.setThumbIndices(leftIndex, rightIndex);

                        setTextColors(R.color.mnb_dot_color_normal, salaryRange6, salaryNegative1, salaryRange7Display, salaryRange7);
                        setTextColors(R.color.red_main_dark, salaryRange6Display);

                        String text6s = String.format("%s:%s元 ～ %s元", MainApp.getAppContext().getString(2131626060),
                                String.valueOf(left),
                                String.valueOf(right));

                        // For this bar, a stored upper bound of 1500 selects the open-ended label.
                        text6s = (right == 1500) ?
                                String.format("%s:%s元以上", MainApp.getAppContext().getString(2131626060),
                                        String.valueOf(left))
                                : text6s;

                        salaryRange6Display.setText(text6s);

                    }catch (Exception ex){
                        LogUtils.logThrowable(ex);
                    }
                }
            }else if("0".equals(matchedRule.salary)){
                // For the fixed choices, only the colours change; there are no thumbs or labels to
                // restore.
                setTextColors(R.color.mnb_dot_color_normal, salaryRange6, salaryRange6Display, salaryRange7Display, salaryRange7);
                setTextColors(R.color.red_main_dark, salaryNegative1);
            }else if("5".equals(matchedRule.salary)){
                setTextColors(R.color.mnb_dot_color_normal, salaryNegative1, salaryRange6Display, salaryRange7Display, salaryRange7);
                setTextColors(R.color.red_main_dark, salaryRange6);
            }else if("99".equals(matchedRule.salary)){
                setTextColors(R.color.mnb_dot_color_normal, salaryRange6, salaryRange6Display, salaryRange7Display, salaryNegative1);
                setTextColors(R.color.red_main_dark, salaryRange7);
            }else{
                // Any code not matched above, including null, is highlighted like negotiation "0".
                setTextColors(R.color.mnb_dot_color_normal, salaryRange6, salaryRange6Display, salaryRange7Display, salaryRange7);
                setTextColors(R.color.red_main_dark, salaryNegative1);
            }
        }
    }

    /**
     * The control handlers call this, and restoreSelection calls it with the saved rule so that
     * saving without touching a control keeps that rule.
     */
    private void setSelection(String salary, String min, String max){
        this.salary = salary;
        this.scMin = min;
        this.scMax = max;
    }

    private void saveSelection(){
        // A missing or empty code falls back to "0", and null bounds become empty text. For
        // example, if the user opens the screen with no rule state and saves at once, the rule
        // holds "0" with empty bounds.
        matchedRule.salary = StringUtils.defaultIfEmpty(salary, "0");
        matchedRule.scmax = StringUtils.emptyIfNull(scMax);
        matchedRule.scmin = StringUtils.emptyIfNull(scMin);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set multiple  TextView to target color
     */
    public void setTextColors(int colorResId, TextView... textViews) {
        // Each colour is resolved through the application context, and each given view is set in
        // argument order.
        for (TextView tv : textViews) {
            tv.setTextColor(ContextCompat.getColor(MainApp.getAppContext(), colorResId));
        }
    }
}
