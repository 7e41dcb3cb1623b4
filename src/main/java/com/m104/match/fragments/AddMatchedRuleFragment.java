/*
 * Builds and shows a deprecated form for adding a matching rule, as a single-column RecyclerView
 * over one ContainerAdapter. onCreate fills the adapter from the build* methods, grouped into
 * containers with ContainerList, so the list exists before any view does. onViewCreated then
 * attaches the adapter and routes taps: ExpandModel rows toggle open or closed, and a NextModel
 * row whose type is 0 swaps in AdvancedMatchedRuleFragment. The toolbar's submit action commits
 * the adapter, and its up button goes to the activity's back handling. Adapter state passes
 * through the saved-instance Bundle until onDestroy releases it.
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
import com.m104.match.models.InputModel;
import com.m104.match.models.NextModel;
import com.m104.match.models.SubExpandableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContainerAdapter;
import unnamed.ContainerList;
import unnamed.FragmentHelper;
import unnamed.LogUtils;
import unnamed.ViewUtils;

@Deprecated
public class AddMatchedRuleFragment extends Fragment implements FragmentHelper.BackPressListener {

    /**
     * Owned by this fragment from onCreate to onDestroy. It is created before any view, so it
     * outlives view recreation. It is set to null after release, which is why later callbacks
     * check it for null.
     */
    private ContainerAdapter<ExtendsContainerModel> adapter;

    /**
     * Answers true to every back-press query from FragmentHelper, whatever the form holds.
     */
    @Override
    public boolean handleBackPress() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, and that is where the submit action
        // is wired.
        setHasOptionsMenu(true);
        readArguments();
        // Building the list here rather than in onViewCreated runs it once per fragment instance.
        // A view rebuilt after a back-stack return therefore gets the same adapter with its
        // current contents.
        setupAdapter();
    }

    private void setupAdapter(){
        adapter = new ContainerAdapter<>();
        // Containers are added in the order chained here. The three lists under 11003 share one
        // code but are still separate containers: role/date/navigation rows, then the advanced
        // row, then the match row.
        List<ExtendsContainerModel> list = new ContainerList()
                .addContainer(11001, false, buildBasicItems())

                // 關鍵字
                .addContainer(11002, true, buildKeywordItems())

                .addContainer(11003, true, buildExpandableItems())
                .addContainer(11003, true, buildExtraItems())
                .addContainer(11003, true, buildMatchItems())

                .getItems();
        adapter.setItems(list);
    }

    private void readArguments() {
        Bundle args = getArguments();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_action_add_mate, menu);
        // Takes the first item of the inflated menu and expects it to carry an action view holding
        // R.id.action_submit. A menu whose first item lacks one would throw here.
        MenuItem item = menu.getItem(0);
        View actionView =  item.getActionView();
        View tv = actionView.findViewById(R.id.action_submit);
        // The listener goes on the view inside the action view, because taps on a custom action
        // view reach its own listeners rather than onOptionsItemSelected.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            // The home id is the up arrow enabled in setupToolbar. It is handed to the activity's
            // back handling, and the event counts as consumed even when the fragment is no longer
            // attached.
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


    private void submit() {
        // Submit only asks the adapter to commit its items; this fragment does no validation or
        // navigation of its own here.
        adapter.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_matched_rules, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both buttons only log their taps.
        ViewUtils.findView(view, R.id.id_btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug("view id_btn_del");
            }
        });

        ViewUtils.findView(view, R.id.id_btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug("view id_btn_add");
            }
        });

        // recycler view
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, R.id.recycler_view);
        // A span count of 1 turns the grid manager into a plain vertical list.
        recyclerView.setLayoutManager(gridLayoutManager);
        // The same adapter instance is set on each new RecyclerView, so whatever items and state
        // it holds carry over when the view is rebuilt.
        recyclerView.setAdapter(adapter);

        // set callback
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int idx, int type) {
                // idx is the adapter position, so getItem returns that row's container model.
                // _Model may be null, hence the guarded log; instanceof is false for null, so
                // neither branch below runs then.
                ExtendsContainerModel info = adapter.getItem(idx);
                if( info._Model != null ){
                    LogUtils.debug("idx: " + idx + ", item class name: " + info._Model.getClass().getName());
                }
                // Expandable rows, such as role and modification date, open or close in place by
                // position through the adapter.
                if( info._Model instanceof ExpandModel){
                    adapter.toggleExpand(idx);
                }
                else if(info._Model instanceof NextModel){
                    NextModel pModel = (NextModel) info._Model;
                    // Only type 0 navigates. The area, industry and category rows are built with
                    // types 1, 2 and 3, so tapping them only logs.
                    if (pModel.type == 0){
                        // Opens the advanced form in R.id.fragment_container with an empty
                        // argument Bundle, through the fragment manager this fragment is attached
                        // to.
                        FragmentHelper.replaceFragment(getFragmentManager(), R.id.fragment_container, AdvancedMatchedRuleFragment.newInstance(new Bundle()), true);
                    }
                }
            }
        });




        // setup toolbar
        setupToolbar(view);

        // show the support view on API 19 and lower
        if( android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT){
            // Build.VERSION_CODES.KITKAT is API 19, so the support view shows on 19 and below.
            // Above that it is set GONE, which removes it from layout rather than just hiding it.
            ViewUtils.findView(view, R.id.id_support).setVisibility(View.VISIBLE);
        }
        else{
            ViewUtils.findView(view, R.id.id_support).setVisibility(View.GONE);
        }

    }

    private void setupToolbar(View view) {
        // Casts the host to AppCompatActivity, so this fragment must live in one.
        // getSupportActionBar is non-null only because setSupportActionBar runs first.
        Toolbar toolbar = (Toolbar) ViewUtils.findView(view, R.id.toolbar);
        toolbar.setTitle(R.string.add_matched_rules_title);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private List<ExtendsContainerModel> buildBasicItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        // The first entry uses the String-only constructor for heading text. The second wraps an
        // InputModel keyed "mateTilte", with a label and an empty starting value.
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_basic_title)));
        result.add(new ExtendsContainerModel(10021, new InputModel("mateTilte", MainApp.getInstance().getString(R.string.mate_title), ""), true));
        return result;
    }

    private List<ExtendsContainerModel> buildKeywordItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        result.add(new ExtendsContainerModel(10020, MainApp.getInstance().getString(R.string.mate_keyword_title)));
        result.add(new ExtendsContainerModel(10021, new InputModel("mateKeyword", MainApp.getInstance().getString(R.string.mate_keyword), ""), true));
        return result;
    }

    private List<ExtendsContainerModel> buildExpandableItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        // Role starts collapsed while modification date is passed true and starts open; both pass
        // isMultiExpandable as true.
        boolean isOpen = false;
        boolean isMultiExpandable = true;
        result.add(new ExtendsContainerModel(10024, new ExpandModel("role",  MainApp.getInstance().getString(R.string.mate_role_of_job), buildRoleOptions(), isOpen, isMultiExpandable), true));
        result.add(new ExtendsContainerModel(10024, new ExpandModel("modDate", MainApp.getInstance().getString(R.string.mate_period_date), buildDateOptions(), true, isMultiExpandable), true));
        // Each NextModel gets a key, a type code (1, 2, 3), a label and a select hint. The type is
        // what the click handler compares against 0.
        result.add(new ExtendsContainerModel(10022, new NextModel("jobArea", 1, MainApp.getInstance().getString(R.string.mate_area), MainApp.getInstance().getString(R.string.mate_hint_select)), true));
        result.add(new ExtendsContainerModel(10022, new NextModel("jobInd", 2, MainApp.getInstance().getString(R.string.mate_industry), MainApp.getInstance().getString(R.string.mate_hint_select)), true));
        result.add(new ExtendsContainerModel(10022, new NextModel("jobCat", 3, MainApp.getInstance().getString(R.string.mate_category), MainApp.getInstance().getString(R.string.mate_hint_select)), true));
        return result;
    }

    private List<SubExpandableItem> buildRoleOptions() {
        List<SubExpandableItem> list = new ArrayList<>();
        // The first argument is the stored code and the second the shown label. Codes skip 4 to 6,
        // so a row's code is not its position. Only code "1" starts checked.
        list.add(createSubItem("0", "全部工作", false));
        list.add(createSubItem("1", "全職", true));
        list.add(createSubItem("2", "兼職", false));
        list.add(createSubItem("3", "高階", false));
        list.add(createSubItem("7", "派遣", false));
        return list;
    }

    private List<SubExpandableItem> buildDateOptions() {
        List<SubExpandableItem> list = new ArrayList<>();
        // No date option starts checked, so nothing is preselected until the user picks one.
        list.add(createSubItem("0", "本日最新", false));
        list.add(createSubItem("3", "三日內", false));
        list.add(createSubItem("7", "一週內", false));
        list.add(createSubItem("14", "二週內", false));
        list.add(createSubItem("30", "一個月內", false));
        return list;
    }

    private SubExpandableItem createSubItem(String title, String name, boolean isChecked){

        // Passes the option code as title and the label text as name.
        return  new SubExpandableItem(title, name, isChecked);
    }


    public List<ExtendsContainerModel> buildExtraItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        // Uses the two-argument NextModel constructor, so no key or explicit type is given here;
        // the empty string fills the hint.
        result.add(new ExtendsContainerModel(10022, new NextModel(MainApp.getInstance().getString(R.string.mate_advanced_title), ""), true));
        return result;
    }

    public List<ExtendsContainerModel> buildMatchItems() {
        List<ExtendsContainerModel> result = new ArrayList<>();
        boolean isOpen = false;
        boolean isMultiExpandable = true;
        // Starts with an empty, mutable list, so the match section has no options until something
        // adds to it; the row itself starts collapsed.
        List<SubExpandableItem> subExpandableItems = new ArrayList<>();
        result.add(new ExtendsContainerModel(10023, new ExpandModel("match",  MainApp.getInstance().getString(R.string.mate_match_title), subExpandableItems, isOpen, isMultiExpandable), true));
        return result;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers calls after onDestroy has released the adapter.
        if( adapter != null ){
            adapter.saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if( adapter != null ){
            // savedInstanceState is null on a first creation and is passed to restoreState as is.
            // By this point onViewCreated has already attached the adapter to the list.
            adapter.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if( adapter != null ){
            // Releases the adapter before dropping the reference, so each later null check skips
            // it.
            adapter.release();
        }
        adapter = null;
    }
}
