/*
 * Shows a deprecated advanced-conditions form as a single-column RecyclerView over one
 * ContainerAdapter, opened from AddMatchedRuleFragment through newInstance. The adapter and its
 * six sections (living conditions, salary, work style, education, skills, exclusions) are built
 * the first time onViewCreated runs. Later views reuse them, so option rows keep their state
 * across view rebuilds. Most option lists come from createOptionItems, which pairs a string-array
 * resource with a list of value codes by index. Tapping an ExpandModel row toggles it by position,
 * and the toolbar's up button goes to the activity's back handling.
 */
package com.m104.match.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.MainApp;
import com.m104.R;
import com.m104.match.models.ExpandModel;
import com.m104.match.models.ExtendsContainerModel;
import com.m104.match.models.NextModel;
import com.m104.match.models.SubExpandableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ContainerAdapter;
import unnamed.ContainerList;
import unnamed.FragmentHelper;
import unnamed.LogUtils;
import unnamed.ViewUtils;

@Deprecated
public class AdvancedMatchedRuleFragment extends Fragment implements FragmentHelper.BackPressListener {

    /**
     * Created lazily in onViewCreated and kept for the fragment's lifetime; a non-null value means
     * the sections are already built.
     */
    private ContainerAdapter<ExtendsContainerModel> adapter;

    /**
     * Attaches args with setArguments so the system can recreate the fragment with the same
     * Bundle; the caller shown passes an empty one.
     */
    public static AdvancedMatchedRuleFragment newInstance(Bundle args){
        AdvancedMatchedRuleFragment fragment = new AdvancedMatchedRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleBackPress() {
        // Answers true to every back-press query from FragmentHelper.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu, which wires the submit action, to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_action_add_mate, menu);
        // Expects the first item of the inflated menu to carry an action view containing
        // R.id.action_submit; otherwise the lookup below throws.
        MenuItem item = menu.getItem(0);
        View actionView =  item.getActionView();
        View tv = actionView.findViewById(R.id.action_submit);
        // The listener sits on the action view's inner view, because taps on a custom action view
        // do not reach onOptionsItemSelected.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            // This is the up arrow from setupToolbar. It forwards to the activity's back handling
            // and reports the event as consumed even when detached.
            case android.R.id.home:
                if( getActivity() != null ){
                    getActivity().onBackPressed();
                }
                consumed = true;
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }


    private void onActionClicked() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_advanced_matched_rules, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup recycler view
        if( adapter == null ){
            // Built only when adapter is null, so a view rebuilt after a back-stack return reuses
            // the same items. The click listener is also registered once rather than once per
            // view.
            adapter = new ContainerAdapter<>();
            // The container codes are passed in the order listed, not in numeric order: 11011 from
            // buildEducationItems comes before 11009 from buildSkillItems.
            List<ExtendsContainerModel> list = new ContainerList()
                    .addContainer(11006, true, buildConditionItems())
                    .addContainer(11007, true, buildSalaryItems())
                    .addContainer(11008, true, buildWorkStyleItems())
                    .addContainer(11011, true, buildEducationItems())
                    .addContainer(11009, true, buildSkillItems())
                    .addContainer(11010, true, buildExcludeItems())
                    .getItems();
            adapter.setItems(list);

            // set callback
            adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int idx, int type) {
                    // idx is the adapter position. _Model may be null, so logging is guarded;
                    // instanceof is false for null, so neither branch runs then.
                    ExtendsContainerModel info = adapter.getItem(idx);
                    if( info._Model != null ){
                        LogUtils.debug("idx: " + idx + ", item class name: " + info._Model.getClass().getName());
                    }
                    if( info._Model instanceof ExpandModel){
                        // Opens or closes the expandable row in place by its position.
                        adapter.toggleExpand(idx);
                    }
                    else if(info._Model instanceof NextModel){
                        final NextModel pModel = (NextModel) info._Model;

                    }
                }
            });
        }

        // A span count of 1 makes the grid a vertical list. A new manager is made for each new
        // RecyclerView, while the adapter is shared between them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, R.id.recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);


        // setup toolbar
        setupToolbar(view);

        // show the support view on API 19 and lower
        if( android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT){
            // KITKAT is API 19: the support view is shown on 19 and below, and set GONE above it.
            ViewUtils.findView(view, R.id.id_support).setVisibility(View.VISIBLE);
        }
        else{
            ViewUtils.findView(view, R.id.id_support).setVisibility(View.GONE);
        }

    }

    private void setupToolbar(View view) {
        // Casts the host to AppCompatActivity, which it must be; getSupportActionBar is non-null
        // because setSupportActionBar runs first.
        Toolbar toolbar = (Toolbar) ViewUtils.findView(view, R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
    }

    private List<ExtendsContainerModel> buildConditionItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        // Each section opens with a String-only entry for its heading, followed by option rows.
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_leisure_work_and_living_conditions)));
        // mZone lists thirteen codes, and rows are built only up to the length of
        // R.array.seting_finding_zone. The code list and the array must stay aligned index by
        // index.
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("mZone", MainApp.getInstance().getString(R.string.mate_finding_zone),
                        createOptionItems("", Arrays.asList("1","21","2","19","20","5","4","7","6","16","2048","1024","16"), R.array.seting_finding_zone), true, true),
                true));
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("workTime", MainApp.getInstance().getString(R.string.mate_working_hours),
                        createOptionItems("", Arrays.asList("1","2","4","8"), R.array.seting_work_time), true),
                true));
        // isShift passes null instead of an option list. Its false and true fill the slots the add
        // form fills from isOpen and isMultiExpandable.
        result.add(new ExtendsContainerModel(
                10023,
                new ExpandModel("isShift", MainApp.getInstance().getString(R.string.mate_shift_duty_or_not), null, false, true),
                true));
        result.add(new ExtendsContainerModel(
                10023,
                new ExpandModel("manage", MainApp.getInstance().getString(R.string.mate_management), createOptionItems("", Arrays.asList("1","2","4","8"), R.array.seting_work_time), true),
                true));
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("wt", MainApp.getInstance().getString(R.string.mate_working_days),
                        createOptionItems("", Arrays.asList("1","2","4","8","16"), R.array.setting_work_type), true),
                true));
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("handicap", MainApp.getInstance().getString(R.string.mate_tag_handicap),
                        createOptionItems("", Arrays.asList("1","2","4","8","16"), R.array.seting_handicap), true),
                true));
        return result;
    }

    private List<ExtendsContainerModel> buildSalaryItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_salary_title)));
        // Salary and major both use NextModel type 4, skill and excludeIndustryCat both use 5, and
        // cert uses 6.
        result.add(new ExtendsContainerModel(10022, new NextModel("salary", 4, MainApp.getInstance().getString(R.string.mate_salary_range), "請選擇"), true));
        return result;
    }

    private List<ExtendsContainerModel> buildWorkStyleItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_work_style)));
        // The four-argument ExpandModel constructor takes one boolean after the options. This
        // section passes false where the conditions section passes true.
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("wf", MainApp.getInstance().getString(R.string.mate_job_type),
                        createOptionItems("", Arrays.asList("1","2","3","4","5","6","7","8","9","10"), R.array.setting_work_mode), false),
                true));
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("wktm", MainApp.getInstance().getString(R.string.mate_working_method),
                        createOptionItems("", Arrays.asList("0","1"), R.array.setting_work_method), false),
                true));
        return result;
    }

    private List<ExtendsContainerModel> buildEducationItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_education_title)));
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("jobexp", MainApp.getInstance().getString(R.string.mate_period_seniority),
                        createOptionItems("", Arrays.asList("1","3","5","10","99"), R.array.setting_jobexp), false),
                true));
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("edu", MainApp.getInstance().getString(R.string.mate_highest_degree_of_education),
                        createOptionItems("", Arrays.asList("1","2","3","4","5","6"), R.array.setting_edu), false),
                true));
        result.add(new ExtendsContainerModel(10022, new NextModel("major", 4, MainApp.getInstance().getString(R.string.mate_major), "請選擇"), true));
        return result;
    }

    private List<ExtendsContainerModel> buildSkillItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_skill_and_expertise)));
        result.add(new ExtendsContainerModel(10022, new NextModel("skill", 5, MainApp.getInstance().getString(R.string.mate_resume_knowledge), "請選擇"), true));
        result.add(new ExtendsContainerModel(10022, new NextModel("cert", 6, MainApp.getInstance().getString(R.string.mate_resume_certificates), "請選擇"), true));
        // Seventeen codes in unsorted order are matched to R.array.setting_language by index, so
        // reordering either list moves labels onto other codes.
        result.add(new ExtendsContainerModel(
                10024,
                new ExpandModel("lang", MainApp.getInstance().getString(R.string.mate_resume_language_skills),
                        createOptionItems("", Arrays.asList("18","1","2","13","3","4","5","9","10","11","12","14","15","16","17","19","49"), R.array.setting_language), false),
                true));
        return result;
    }

    private List<ExtendsContainerModel> buildExcludeItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_exclusive_conditions)));
        result.add(new ExtendsContainerModel(10022, new NextModel("excludeIndustryCat", 5, MainApp.getInstance().getString(R.string.mate_exclude_industry), "請選擇"), true));
        return result;
    }

    /**
     * compareTo names the code to pre-check. Every caller here passes "", and no code list
     * contains an empty string, so every row starts unchecked.
     */
    private List<SubExpandableItem> createOptionItems(String compareTo, List<String> ss, int textArrayID){
        List<SubExpandableItem> list = new ArrayList<>();
        // One sub-item is built per string in the resource array, paired with the value code at
        // the same index; strings without a code are skipped. For example, four entries give four rows.
        String[] values = MainApp.getInstance().getResources().getStringArray(textArrayID);
        // Bounding by both lengths keeps a short code list from raising IndexOutOfBoundsException;
        // with a longer code list, the extra codes are simply unused.
        for(int i = 0; i < values.length && i < ss.size(); i++){
            String text = values[i];
            // Exact string match: with compareTo "2" and codes 1, 2, 4, 8, only the second row
            // starts checked, and a repeated matching code would check each copy.
            boolean isChecked = ss.get(i).equals(compareTo);
            list.add(createSubItem(ss.get(i),text,isChecked));
        }
        return list;
    }

    private SubExpandableItem createSubItem(String title, String name, boolean isChecked){

        // The option code goes in as title and the label text as name.
        return  new SubExpandableItem(title, name, isChecked);
    }

}
