/*
 * Lets the user build a job search from pickers and keeps the injected SearchState in step with
 * every choice. Each selection is written to SearchState in three parallel forms: a comma-joined
 * value per key, a comma-joined label per key, and the full list of id/label entries per key.
 * crossUpdateFilterText then redraws every picker's text from those maps. Location, job title and
 * "more" selections come back through onActivityResult, while office hour and job type report
 * through a shared selection listener. The presenter is given this view in onViewCreated and
 * pushes addons, the hot list, job promotions, the last search history and the user role back
 * through the render methods.
 */
package com.m104.presentation.feature.search.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.customview.contract.SelectionObservable;
import com.m104.presentation.customview.entity.DataEntry;
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager;
import com.m104.presentation.databinding.FragmentSearchConfigBinding;
import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.emarsys.inline.EmarsysInlineMessageData;
import com.m104.presentation.emarsys.inline.EmarsysInlineMessageParser;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.picker.PickFilter;
import com.m104.presentation.feature.picker.PickerActivity;
import com.m104.presentation.feature.picker.SearchFilterActivity;
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper;
import com.m104.presentation.feature.picker.model.RecommendCategoryParam;
import com.m104.presentation.feature.popular_condition.PopularConditionsActivity;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.helper.SearchFilterHelper;
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper;
import com.m104.presentation.feature.search.model.AddonModelItemViewModel;
import com.m104.presentation.feature.search.model.HotTextItemViewModel;
import com.m104.presentation.feature.search.navigate.SearchContainerFragment;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.internal.di.components.MainActivityComponent;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.util.utilities.SearchFilterUtil;
import com.m104.presentation.view.decoration.AddonListItemDecoration;
import com.m104.presentation.view.decoration.HorizontalListItemDecoration;
import com.m104.presentation.view.decoration.SpaceItemDecoration;
import com.m104.presentation.view.fragment.PresentationBaseFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Fragment used to configure search
 */
public class SearchConfigFragment extends PresentationBaseFragment implements SearchConfigContract.View {

    private static final String TAG_LOG = "SearchConfigFragment";

    /**
     * Request codes tell onActivityResult which picker returned; location and job title share one
     * branch that differs only in the parameter key.
     */
    private static final int REQUEST_CODE_LOCATION = 10000;
    private static final int REQUEST_CODE_JOB_TITLE = 10001;
    private static final int REQUEST_CODE_MORE_OPTION = 10002;

    /**
     * Injected in onCreate; it holds the keyword and the value, label and full-entry maps that
     * every picker writes and crossUpdateFilterText reads.
     */
    @Inject
    SearchState mSearchState;
    /**
     * Receives this view in onViewCreated and is told viewDestroy in onDestroyView, so its render
     * calls are expected only between those two points.
     */
    @Inject
    SearchConfigPresenter mPresenter;

    /**
     * Turns hot list ad models into the items shown by mAdapterHotList, which
     * onHotItemClickListener later unwraps as HotTextItemViewModel.
     */
    @Inject
    SearchSuggestionModelMapper mDataMapper;

    /**
     * Set in onCreateView; crossUpdateFilterText and adjustViewPadding check it for null, while
     * the other methods and listeners use it directly.
     */
    private FragmentSearchConfigBinding _binding;

    /**
     * Each callback is stored by its render method and read by the matching item click listener,
     * which does nothing while the callback is null.
     */
    private ClickCallback1<IFlexible> mAddonClickCallback;

    /**
     * The click callback handles taps on hot items; the view callback is called once for every ad
     * each time renderHotList shows a non-empty list.
     */
    private ClickCallback1<BaseAdModel> mHotItemClickCallback;
    private ClickCallback1<BaseAdModel> mHotItemViewCallback;

    private ClickCallback1<IFlexible> mJobPromoteClickCallback;

    /**
     * The adapters are created with the fragment rather than the view, so they outlive
     * onDestroyView; setupRecyclerView attaches their listeners and cleanupRecyclerView detaches
     * the addon and job promote ones.
     */
    private final FlexibleAdapter<AddonModelItemViewModel> mAddonAdapter = new FlexibleAdapter<>(null, null, false);
    private final FlexibleAdapter<IFlexible> mAdapterHotList = new FlexibleAdapter<>(null, null, false);
    private final FlexibleAdapter<IFlexible> mJobPromoteAdapter = new FlexibleAdapter<>(null, null, false);

    /**
     * Counts onViewVisible calls so that the first visibility, already covered by the loads queued
     * in onViewCreated, does not load everything a second time.
     */
    private long onVisibleCount = 0;

    /**
     * Argument key under which newInstance(String) stores the keyword.
     */
    private static final String PARAM_KEYWORD = "param_keyword";

    private final Handler mHandler = new Handler();

    public static SearchConfigFragment newInstance() {
        return new SearchConfigFragment();
    }

    public static SearchConfigFragment newInstance(final String keyword) {
        // The keyword goes into the fragment arguments so it is available again when the fragment
        // is recreated.
        final SearchConfigFragment fragment = new SearchConfigFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SearchConfigFragment newInstance(Bundle args) {
        final SearchConfigFragment fragment = new SearchConfigFragment();
        if (args != null) {
            // Wraps the caller's bundle in a new Bundle, so later changes to the caller's
            // top-level keys do not reach the fragment; a null bundle leaves the fragment with no
            // arguments.
            fragment.setArguments(new Bundle(args));
        }
        return fragment;
    }

    // listeners

    private void onMapFunctionClicked() {
        // Guarded because the presenter is only injected in onCreate.
        if (mPresenter != null) {
            mPresenter.onMapFunctionClicked();
        }
    }

    private void onResetClicked() {
        // clear keyword and query
        final Fragment parentFragment = getParentFragment();
        // The parent container clears its own search parameters first, and only when this fragment
        // sits inside a SearchContainerFragment.
        if (parentFragment instanceof SearchContainerFragment) {
            final SearchContainerFragment searchFragment = (SearchContainerFragment) parentFragment;
            searchFragment.clearSearchParams(true);
        }
        // Throughout the file, a batch of SearchState writes passes false to every call but the
        // last one, which passes true.
        mSearchState.setKeyword("");
        mSearchState.setInputKeyword("");
        mSearchState.clearQueryParam(false);
        mSearchState.clearQueryParamLabel(false);
        mSearchState.clearFullSearchParams(true);
        mSearchState.resetJobOrderBy();
        mSearchState.resetOrgOrderBy();

        // reset pickers
        _binding.pickerLocation.showSelectedText("");
        _binding.pickerJobTitle.showSelectedText("");
        _binding.pickerOfficeHour.clearSelection();
        _binding.pickerJobType.clearSelection();
        _binding.pickerMore.showSelectedText("");
        //reset kas
        String defaultKas =
            context().getString(R.string.sort_label_recent);
        // After the reset, the "kas" label is filled again with the all-jobs text built around the
        // recent-sort label, so the sort label is never left empty.
        mSearchState.putQueryParamLabel("kas",
            context().getString(
                R.string.txt_search_type_all_job_with_options, defaultKas), false);

        FAHelper.logClick(firebaseAnalytics,
                FADef.Event.Search,
                FADef.Value.SearchClickClearParams,
                true,
                new FADef.StringValue[]{});
    }

    private void onSearchClicked() {
        // The presenter runs the search; the click is logged afterwards whatever the search does.
        mPresenter.onSearchClicked();

        FAHelper.logClick(firebaseAnalytics,
                FADef.Event.Search,
                FADef.Value.SearchClickSearch,
                true,
                new FADef.StringValue[]{});
    }

    /**
     * reload addons, ad banner and hot list once the view is idle.
     */
    private void postViewVisible() {
        // Uses the same three loads as onViewCreated, passing true instead of false, and runs them
        // through queueIdle so they wait until the view is idle.
        queueIdle(() -> {
            // reload available addons
            mPresenter.loadAddon(true);

            // load ad banner
            mPresenter.loadAdBanner(true);

            // reload hot list (ad item)
            mPresenter.loadHotList(true);
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection must run here, before onViewCreated, which uses mPresenter and mSearchState
        // without null checks.
        super.onCreate(savedInstanceState);
        getComponent(MainActivityComponent.class)
                .newSearchComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // inflate layout view
        _binding = FragmentSearchConfigBinding.inflate(inflater, container, false);
        // Only wires the three buttons; the pickers and lists are set up later in onViewCreated,
        // once the view exists.
        View rootView = _binding.getRoot();

        // setup reset button
        _binding.btnReset.setOnClickListener(view -> onResetClicked());

        // setup search button
        _binding.btnSearch.setOnClickListener(view -> onSearchClicked());

        // setup map function button
        _binding.mapFunctionLayout.setOnClickListener(view -> onMapFunctionClicked());

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Events and recycler views are set up before setView, so adapters and listeners exist by
        // the time the presenter can render into them.
        super.onViewCreated(view, savedInstanceState);

        // bind picker and view events
        bindEvents();

        // setup addon list
        setupRecyclerView();

        // viewReady runs inside the queued block, before the loads, so they start only after the
        // presenter has been told the view is ready.
        mPresenter.setView(this);

        // load and get the search data, then schedule on-screen behavior to idle
        queueIdle(() -> {
            // view is created
            mPresenter.viewReady();

            mPresenter.loadAddon(false);

            // load ad banner first
            mPresenter.loadAdBanner(false);

            // load hot search list after presenter's initialization
            mPresenter.loadHotList(false);
        });

        // Insets handling is attached last, after the binding's root is in place.
        adjustViewPadding();
    }

    /**
     * setup package events
     */
    private void bindEvents() {
        // setup more picker
        _binding.pickerMore.setOnExpandListener(expand -> {
            // Picker taps are logged before the activity check, so a tap is counted even when no
            // picker can be opened.
            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.Search,
                    FADef.Value.SearchClickMoreOption,
                    true,
                    new FADef.StringValue[]{});

            // start filter activity first
            final FragmentActivity activity = getActivity();
            // The listener can fire while the fragment is detached; without an activity, no picker
            // is started.
            if (activity != null) {

                // Get StartupPrefEvent first
                StartupPrefEvent startupPrefEvent = PrefManager.INSTANCE.getLastStartupPref();

                Intent intent;
                // The part-time filter is used only when a startup preference exists and is
                // part-time; a missing preference falls back to the full-time filter.
                if ((startupPrefEvent != null) && startupPrefEvent.isRolePartTime()) {
                    intent = SearchFilterActivity.getFilterPartTimeIntent(activity);
                } else {
                    intent = SearchFilterActivity.getFilterFullTimeIntent(activity);
                }
                // The full parameter map is cast to Serializable to travel as an extra; only the
                // keyword recommendation is sent to this picker.
                intent.putExtra("params",
                        (Serializable) mSearchState.getFullSearchParams());
                intent.putExtra("positive_button_label",
                        getString(R.string.btn_complete));
                intent.putParcelableArrayListExtra("recommend_category_param_list",
                        new ArrayList<>(getRecommendCategoryParamSearchKeyword(mSearchState)));
                // The result is handled in onActivityResult under REQUEST_CODE_MORE_OPTION, which
                // replaces every parameter at once.
                startActivityForResult(intent, REQUEST_CODE_MORE_OPTION);
            }
        });

        // setup location picker
        _binding.pickerLocation.setOnExpandListener(expand -> {
            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.Search,
                    FADef.Value.SearchClickLocation,
                    true,
                    new FADef.StringValue[]{});

            // start filter activity first
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                final PickFilter.LocationFilter filter = new PickFilter.LocationFilter() {
                    @Override
                    public HashMap<String, List<Map.Entry<String, String>>> selected() {
                        // Returns a new HashMap, so the picker gets its own top-level map, while
                        // the entry lists inside it are the same objects held by SearchState.
                        return new HashMap<>(mSearchState.getFullSearchParams());
                    }

                    @Override
                    public List<RecommendCategoryParam> recommendParams() {
                        // Computed only when the picker asks, from the current state and the
                        // presenter's last history, for the location key.
                        return getRecommendCategoryParam(mSearchState, mPresenter.getLastHistory(), FilterType.Type.Location.getKey());
                    }

                    @Override
                    public boolean enableMasterExclusive() {
                        return true;
                    }

                    @Override
                    public boolean enableRecommend() {
                        return true;
                    }

                    @Override
                    public int maxSelected() {
                        // Up to 10 locations may be picked, against 5 job titles below.
                        return 10;
                    }
                };

                final Intent intent = PickerActivity.getFilterLocationIntent(activity, filter);
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
            }
        });

        // setup job title picker
        _binding.pickerJobTitle.setOnExpandListener(expand -> {
            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.Search,
                    FADef.Value.SearchClickJobTitle,
                    true,
                    new FADef.StringValue[]{});

            // start filter activity
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                final PickFilter.JobTitleFilter filter = new PickFilter.JobTitleFilter() {
                    @Override
                    public HashMap<String, List<Map.Entry<String, String>>> selected() {
                        return new HashMap<>(mSearchState.getFullSearchParams());
                    }

                    @Override
                    public List<RecommendCategoryParam> recommendParams() {
                        return getRecommendCategoryParam(mSearchState, mPresenter.getLastHistory(), FilterType.Type.JobTitle.getKey());
                    }

                    @Override
                    public boolean enableMasterExclusive() {
                        return true;
                    }

                    @Override
                    public boolean enableRecommend() {
                        return true;
                    }

                    @Override
                    public int maxSelected() {
                        return 5;
                    }
                };

                final Intent intent = PickerActivity.getFilterJobTitleIntent(activity, filter);
                startActivityForResult(intent, REQUEST_CODE_JOB_TITLE);
            }
        });

        // setup jobType picker
        _binding.pickerJobType.setOnExpandListener(expand -> {
            // Office hour and job type expand in place and report through
            // mOnSelectionChangedListener, so only the expansion is logged, not the collapse.
            if (expand) {
                FAHelper.logClick(firebaseAnalytics,
                        FADef.Event.Search,
                        FADef.Value.SearchClickJobRole,
                        true,
                        new FADef.StringValue[]{});
            }
        });
        _binding.pickerJobType.setOnSelectionChangedListener(mOnSelectionChangedListener);

        // setup office hour picker
        _binding.pickerOfficeHour.setOnExpandListener(expand -> {
            if (expand) {
                FAHelper.logClick(firebaseAnalytics,
                        FADef.Event.Search,
                        FADef.Value.SearchClickOfficeHour,
                        true,
                        new FADef.StringValue[]{});
            }
        });
        _binding.pickerOfficeHour.setOnSelectionChangedListener(mOnSelectionChangedListener);

        // setup popular condition link
        _binding.popularConditionTextView.setOnClickListener(v -> {
            // Opens the popular-conditions screen first and logs the click afterwards.
            startActivity(PopularConditionsActivity.Companion.createIntent(getContext()));
            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.PrimaryFunction,
                    FADef.Value.SearchJobPopularConditions,
                    true,
                    new FADef.StringValue[]{
                            FADef.Version.V2,
                            FADef.Prefix.Search});
        });

        // setup emarsys inline in-app view
        _binding.emarsysInlineInAppView.setOnCompletionListener(it ->
            Timber.d("emarsysInlineInAppView" + it));

        // An app event from the inline message view is parsed into data with a URL, which opens
        // DynamicLinkToAdActivity; a null name or data, or a parse result of null, opens nothing.
        _binding.emarsysInlineInAppView.setOnAppEventListener((eventName, eventData) -> {
            if (eventName != null && eventData != null) {
                try {
                    EmarsysInlineMessageData emarsysInlineMessageData = EmarsysInlineMessageParser.INSTANCE.parseEmarsysInlineMessageDeepLinkEvent(eventName, eventData);
                    if (emarsysInlineMessageData != null) {
                        startActivity(DynamicLinkToAdActivity.Companion.getActivityIntent(requireContext(), emarsysInlineMessageData.getUrl()));
                    }
                } catch (Exception e) {
                    Timber.d(e);
                }
            }
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });

    }

    @Override
    public void onViewVisible() {
        // The screen name is logged on every visibility. Example: the first call sees count 0,
        // skips the reload and moves to 1; the second sees 1 and reloads through postViewVisible.
        FAHelper.screenName(firebaseAnalytics, getActivity(),
                FADef.ScreenName.SearchConfig, true);

        // next post view visible
        if (onVisibleCount > 0) {
            postViewVisible();
        }
        onVisibleCount++;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the adapters are removed while the binding is still valid;
        // super runs last.
        mPresenter.viewDestroy();
        cleanupRecyclerView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws the options menu whenever the fragment is hidden or shown.
        invalidateOptionsMenu();
    }

    /**
     * update the ui based on the latest states of the adapter, should be called when data is changed.
     */
    public void crossUpdateFilterText() {
        // Skipped unless the state was injected, the fragment is added and the view exists,
        // because callers include activity results and selection listeners.
        if (mSearchState != null && isAdded() && _binding != null) {
            final Map<String, List<Map.Entry<String, String>>> fullParams = mSearchState.getFullSearchParams();
            final Map<String, String> paramLabels = mSearchState.getQueryParamLabel();
            final Map<String, String> params = mSearchState.getQueryParam();

            // next update location selected text
            if (fullParams != null && paramLabels != null) {
                final List<Map.Entry<String, String>> params1 = fullParams.get(FilterType.Type.Location.getKey());
                // A list holding a single entry with key "0" counts as no selection. Example:
                // location [("0", label)] shows empty text, while [("a","A")] shows the stored
                // location label.
                if (params1 == null || params1.isEmpty() || (params1.size() == 1 && TextUtils.equals("0", params1.get(0).getKey()))) {
                    _binding.pickerLocation.showSelectedText("");
                } else {
                    String data = paramLabels.get(FilterType.Type.Location.getKey());
                    _binding.pickerLocation.showSelectedText(data);
                }
            }

            // all update job title selected text
            if (fullParams != null && paramLabels != null) {
                final List<Map.Entry<String, String>> params1 = fullParams.get(FilterType.Type.JobTitle.getKey());
                if (params1 == null || params1.isEmpty() || (params1.size() == 1 && TextUtils.equals("0", params1.get(0).getKey()))) {
                    _binding.pickerJobTitle.showSelectedText("");
                } else {
                    // Unlike location, the shown text comes straight from the label map, which may
                    // hold a comma-joined list.
                    _binding.pickerJobTitle.showSelectedText(paramLabels.get(FilterType.Type.JobTitle.getKey()));
                }
            }

            // next update office hour selected text
            if (fullParams != null && paramLabels != null && params != null) {
                final List<Map.Entry<String, String>> params1 = fullParams.get(FilterType.Type.OfficeHour.getKey());
                if (params1 == null || params1.isEmpty() || (params1.size() == 1 && TextUtils.equals("0", params1.get(0).getKey()))) {
                    // Both the selected id and the text are cleared, so the inline picker's
                    // checked state matches the empty text.
                    _binding.pickerOfficeHour.setSelectedId("");
                    _binding.pickerOfficeHour.showSelectedText("");
                } else {
                    // The selected id passed back is the comma-joined value from the query map,
                    // not the entry list.
                    _binding.pickerOfficeHour.setSelectedId(params.get(FilterType.Type.OfficeHour.getKey()));
                    _binding.pickerOfficeHour.showSelectedText(paramLabels.get(FilterType.Type.OfficeHour.getKey()));
                }
            }

            // next update job type selected text
            if (fullParams != null && paramLabels != null && params != null) {
                final List<Map.Entry<String, String>> params1 = fullParams.get(FilterType.Type.JobType.getKey());
                // Job type has no "0" rule: only a null or empty list clears it.
                if (params1 == null || params1.isEmpty()) {
                    _binding.pickerJobType.setSelectedId("");
                    _binding.pickerJobType.showSelectedText("");
                } else {
                    _binding.pickerJobType.setSelectedId(params.get(FilterType.Type.JobType.getKey()));
                    _binding.pickerJobType.showSelectedText(paramLabels.get(FilterType.Type.JobType.getKey()));
                }
            }

            // next update more selected text
            if (fullParams != null && params != null) {
                // Counts the pickable keys in the query map. Example: a count of 3 shows the label
                // with (3), formatted with Locale.TAIWAN; 0 clears the text.
                final int mapCount = SearchFilterUtil.getPickableQueryMapCount(params);
                if (mapCount > 0) {
                    _binding.pickerMore.showSelectedText(String.format(Locale.TAIWAN, "已選(%d)", mapCount));
                } else {
                    _binding.pickerMore.showSelectedText("");
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed pickers return early, leaving state and picker texts untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
            case REQUEST_CODE_JOB_TITLE: {
                String paramKey = FilterType.Type.Location.getKey();
                if (requestCode == REQUEST_CODE_JOB_TITLE) {
                    paramKey = FilterType.Type.JobTitle.getKey();
                }
                // The picker returns a map keyed by filter key, each key holding id/label entries.
                Map<String, List<Map.Entry<String, String>>> selected =
                        (Map<String, List<Map.Entry<String, String>>>) intent.getSerializableExtra("result_selected");
                // event log
                Object recommendObject =intent.getSerializableExtra("recommend_category_list");
                // The recommendation event is logged only when both a selection and a
                // recommendation map came back.
                if (selected != null && recommendObject instanceof HashMap) {
                    Map<String, List<String>> recommendCategoryList = ( HashMap<String, List<String>>) recommendObject;
                    logCategoryMenuEvent(paramKey, selected.get(paramKey), recommendCategoryList.get(paramKey));
                }


                // A missing list for this key changes nothing, though the texts are still
                // refreshed at the end.
                List<Map.Entry<String, String>> params = selected.get(paramKey);
                if (params != null) {
                    // The single "0" entry means the picker was cleared, so the key is removed
                    // from all three maps.
                    if (params.size() == 1 && TextUtils.equals("0", params.get(0).getKey())) {
                        mSearchState.removeQueryParam(paramKey, false);
                        mSearchState.removeQueryParamLabel(paramKey, false);
                        mSearchState.removeFullSearchParams(paramKey, true);
                    } else {
                        // Example: entries [("a","A"),("b","B")] store value "a,b" and label "A,B"
                        // under the key.
                        String value = TextUtils.join(",", Stream.of(params).map(Map.Entry::getKey).collect(Collectors.toList()));
                        String label = TextUtils.join(",", Stream.of(params).map(Map.Entry::getValue).collect(Collectors.toList()));

                        mSearchState.putQueryParam(paramKey, value, false);
                        mSearchState.putQueryParamLabel(paramKey, label, false);
                        // Only this key's flat values are written, but the whole returned map is
                        // merged into the full parameters.
                        mSearchState.addFullSearchParams(selected, true);
                    }
                }
                break;
            }
            case REQUEST_CODE_MORE_OPTION: {
                // Unlike the branch above, "more" options replace all three maps wholesale with
                // what the filter returned.
                Map<String, List<Map.Entry<String, String>>> selected = (Map<String, List<Map.Entry<String, String>>>)
                        intent.getSerializableExtra("result_selected");
                Map<String, String> searchParam;
                Map<String, String> searchParamTxt;

                if (selected == null) {
                    // A missing result stores empty maps, which clears every parameter.
                    searchParam = Collections.EMPTY_MAP;
                    searchParamTxt = Collections.EMPTY_MAP;
                } else {
                    // Example: {k: [("1","X"),("2","Y")]} becomes value map {k: "1,2"} and, below,
                    // label map {k: "X,Y"}.
                    searchParam = Stream.of(selected)
                            .collect(Collectors.toMap(Map.Entry::getKey, entry ->
                                    TextUtils.join(",", Stream.of(entry.getValue()).map(Map.Entry::getKey).collect(Collectors.toList()))
                            ));

                    searchParamTxt = Stream.of(selected)
                            .collect(Collectors.toMap(Map.Entry::getKey, entry ->
                                    TextUtils.join(",", Stream.of(entry.getValue()).map(Map.Entry::getValue).collect(Collectors.toList()))
                            ));
                }

                // Both flat maps go through the same trim before they are stored, so values and
                // labels keep matching keys.
                SearchFilterUtil.trimQueryMap(searchParam);
                SearchFilterUtil.trimQueryMap(searchParamTxt);

                mSearchState.setQueryParam(searchParam, false);
                mSearchState.setQueryParamLabel(searchParamTxt, false);
                mSearchState.setFullSearchParams(selected == null ? Collections.EMPTY_MAP : selected,
                        true);
                break;
            }
        }

        // Runs after any OK result, including request codes that matched no case.
        crossUpdateFilterText();
    }

    @Override
    public void renderClearParamEnabled(boolean enabled) {
        _binding.btnReset.setEnabled(enabled);
    }

    @Override
    public void renderUserRole(StartupPrefEvent pref) {
        // Full-time users see job title and not office hour; every other role sees office hour
        // instead. Location and job type are always shown.
        if (pref.isRoleFullTime()) {
            _binding.pickerOfficeHour.setVisibility(View.GONE);
            _binding.pickerJobTitle.setVisibility(View.VISIBLE);
        } else {
            _binding.pickerOfficeHour.setVisibility(View.VISIBLE);
            _binding.pickerJobTitle.setVisibility(View.GONE);
        }
        _binding.pickerLocation.setVisibility(View.VISIBLE);
        _binding.pickerJobType.setVisibility(View.VISIBLE);


        // Job type falls back to the role id only when nothing is selected and there is no last
        // history, so an earlier choice is never overwritten; a null list skips this.
        List<DataEntry> list = _binding.pickerJobType.getSelectedId();
        if (list != null && list.size() == 0 && mPresenter.getLastHistory() == null) {
            _binding.pickerJobType.setSelectedId(pref.getRoleId());
        }
    }

    @Override
    public void renderLastSearchHistory(SearchHistory history) {
        // update last search state
        history = new SearchHistory(history);
        final Fragment parentFragment = getParentFragment();

        final Map<String, String> searchParam = history.getQueryString();
        if (searchParam != null) {
            if (parentFragment instanceof SearchContainerFragment) {
                // Starts from the typed keyword; unless the state is flagged as having a cleared
                // keyword, the history's "kws" wins over its "kw".
                String searchKeyword = mSearchState.getInputKeyword();

                if (!mSearchState.hasClearKeyword()) {
                    if (history.getQueryString().containsKey("kws")) {
                        searchKeyword = history.getQueryString().get("kws");
                    } else if (history.getQueryString().containsKey("kw")) {
                        searchKeyword = history.getQueryString().get("kw");
                    }
                    mSearchState.setClearKeyword(false);
                }

                // The keyword reaches the parent and the state only when this fragment is the
                // parent's active child.
                if (searchKeyword != null) {
                    final Fragment activeFragment = FragmentUtil.getActiveFragment(parentFragment.getChildFragmentManager());
                    if (activeFragment instanceof SearchConfigFragment) {
                        final SearchContainerFragment searchFragment = (SearchContainerFragment) parentFragment;
                        searchFragment.setPrevSearchText(searchKeyword);
                        mSearchState.setKeyword(searchKeyword);
                    }
                }
            }

            // Non-pickable keys are trimmed before the general trim, and the full entry map is
            // then rebuilt from the trimmed value and label maps.
            SearchFilterUtil.trimNonPickableQueryMap(history.getQueryString());
            SearchFilterUtil.trimNonPickableQueryMap(history.getQueryStringLabel());
            SearchFilterUtil.trimQueryMap(history.getQueryString());
            SearchFilterUtil.trimQueryMap(history.getQueryStringLabel());
            Map<String, List<Map.Entry<String, String>>> fullParamsMap = SearchFilterUtil.getFullParamsMap(history.getQueryString(), history.getQueryStringLabel());

            // These chained setters take no flag argument, unlike the other SearchState writes in
            // this file.
            mSearchState.setQueryParam(history.getQueryString())
                    .setQueryParamLabel(history.getQueryStringLabel())
                    .setFullSearchParams(fullParamsMap);

            // Reset is enabled exactly when the trimmed history query still has at least one key.
            _binding.btnReset.setEnabled(!history.getQueryString().isEmpty());
            crossUpdateFilterText();
        }
    }

    /**
     * @param addons           list of addon to show
     * @param addonClickAction callback to handle addon click event
     */
    @Override
    public void renderAddonSection(final List<AddonModelItemViewModel> addons, final ClickCallback1<IFlexible> addonClickAction) {
        // always update inner click callback
        mAddonClickCallback = addonClickAction;

        // empty list means no addon to show
        if (addons == null || addons.size() == 0) {
            // The callback is stored before this check, so it updates even when the list is empty;
            // an empty list returns before the adapter is touched.
            _binding.addonList.setVisibility(View.GONE);
            return;
        }

        if (mAddonAdapter != null) {
            // always show container
            _binding.addonList.setVisibility(View.VISIBLE);
            // The same callback is stored again after the data set is replaced.
            mAddonAdapter.updateDataSet(addons);
            mAddonClickCallback = addonClickAction;
        }
    }

    @Override
    public void renderJobPromoteList(List<IFlexible> items, final ClickCallback1<IFlexible> callback) {
        // always update inner click callback
        mJobPromoteClickCallback = callback;

        // empty list means no job promote item to show
        if (items == null || items.size() == 0) {
            // An empty list also clears the adapter, so no earlier promotions remain behind the
            // hidden list.
            _binding.jobPromoteList.setVisibility(View.GONE);
            mJobPromoteAdapter.updateDataSet(null);
            return;
        }

        _binding.jobPromoteList.setVisibility(View.VISIBLE);
        mJobPromoteAdapter.updateDataSet(items);
    }

    /**
     * @param list list of hot keyword to show
     */
    @Override
    public void renderHotList(final List<BaseAdModel> list, final ClickCallback1<BaseAdModel> viewCallback, final ClickCallback1<BaseAdModel> clickCallback) {
        // always update inner click callback
        mHotItemViewCallback = viewCallback;
        // Both callbacks are stored before the empty check, so later clicks use the newest
        // callback.
        mHotItemClickCallback = clickCallback;

        // empty list means no hot keyword to show
        if (list == null || list.size() == 0) {
            // The divider is looked up through getView each time and changed only when both the
            // view and the divider exist.
            _binding.hotListContainer.setVisibility(View.GONE);
            // hide hot list divider
            if (getView() != null && getView().findViewById(R.id.hot_list_container_divider) != null) {
                getView().findViewById(R.id.hot_list_container_divider).setVisibility(View.GONE);
            }
            return;
        }

        // show hot list divider
        if (getView() != null && getView().findViewById(R.id.hot_list_container_divider) != null) {
            getView().findViewById(R.id.hot_list_container_divider).setVisibility(View.VISIBLE);
        }

        _binding.hotListContainer.setVisibility(View.VISIBLE);
        // Items are passed through mDataMapper and replaced with the adapter's animation flag set
        // to true.
        mAdapterHotList.updateDataSet(mDataMapper.transformHotText(list), true);

        // inform ad had been viewed
        if (mHotItemViewCallback != null) {
            // Every ad is reported through the view callback on every non-empty render, so
            // rendering again reports the same ads again.
            for (final BaseAdModel item : list) {
                mHotItemViewCallback.click(item);
            }
        }
    }

    @Override
    public void renderAdBanner(final List<BaseAdModel> list, final ClickCallback1<BaseAdModel> clickCallback) {
    }

    /**
     * public method to reload search history.
     */
    public void reloadHistory() {
        if (mPresenter != null) {
            mPresenter.reloadHistory();
        }
    }

    /**
     * setup the recycler view, data source and layout manager
     */
    private void setupRecyclerView() {
        // Without a context the method returns early, leaving all three lists without layout
        // managers or adapters.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // setup recycler views
        mAdapterHotList.addListener(onHotItemClickListener);
        // setup layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // setup list item decoration
        final HorizontalListItemDecoration listDecoration = new HorizontalListItemDecoration(context);
        listDecoration.withDivider(R.drawable.divider_horizontal_list_item);
        // The hot list gets a horizontal divider and a head offset of 1 from
        // HorizontalListItemDecoration.
        listDecoration.withHeadOffset(1);
        // attach decoration
        _binding.hotListContainer.addItemDecoration(listDecoration);
        _binding.hotListContainer.setLayoutManager(layoutManager);
        _binding.hotListContainer.setAdapter(mAdapterHotList);

        mAddonAdapter.addListener(onAddonClickListener);
        // addon flexible layout
        _binding.addonList.setLayoutManager(new FlexibleFlexboxLayoutManager(context));
        _binding.addonList.setAdapter(mAddonAdapter);

        // addon item list decoration
        _binding.addonList.addItemDecoration(new AddonListItemDecoration(context)
                .withDrawDividerOnLastItem(false)
                .withHorizontalDivider(R.drawable.divider_transparent_s)
                .withDrawOver(true));


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        mJobPromoteAdapter.addListener(onJobPromoteClickListener);

        // The dimension in pixels is cut to an int and used both as the width of the padding items
        // and as the item spacing.
        int dimens = (int) getResources().getDimension(R.dimen.dimen_8dp);

        // A blank scrollable header and footer add space before the first and after the last
        // promotion, and this space scrolls with the items.
        mJobPromoteAdapter.addScrollableHeader(new EmptyView(dimens));
        mJobPromoteAdapter.addScrollableFooter(new EmptyView(dimens));
        _binding.jobPromoteList.setLayoutManager(layoutManager2);
        _binding.jobPromoteList.setAdapter(mJobPromoteAdapter);

        // item decoration
        _binding.jobPromoteList.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dimen_8dp), 0));
    }

    /**
     * Blank item whose root width is forced to the given pixel size; it binds no data.
     */
    private static class EmptyView extends AbstractFlexibleItem<EmptyView.VH> {
        private int dimen;

        EmptyView(int dimen) {
            this.dimen = dimen;
        }

        @Override
        public boolean equals(Object o) {
            // Any EmptyView equals any other, whatever its width.
            return o instanceof EmptyView;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_empty_view_horizontal;
        }

        @Override
        public EmptyView.VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            View v = view.findViewById(R.id.view_root);
            if (v != null) {
                // The width is written into the root's existing layout params before the view
                // holder is built.
                v.getLayoutParams().width = dimen;
            }
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {

        }

        static class VH extends FlexibleViewHolder {
            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);
            }
        }
    }

    /**
     * cleanup recycler view resources
     */
    private void cleanupRecyclerView() {
        // Detaching the adapters stops the recycler views from holding them past the view; the
        // adapters themselves stay in their fields for the next view.
        mAddonAdapter.removeListener(onAddonClickListener);
        _binding.addonList.setAdapter(null);

        mJobPromoteAdapter.removeListener(onJobPromoteClickListener);
        _binding.jobPromoteList.setAdapter(null);
    }

    /**
     * the listener to handle picker selection changed event
     */
    private final SelectionObservable.OnSelectionChangedListener mOnSelectionChangedListener =
            (paramKey, selectedId, selectedText) -> {
                // update value to query map
                if (selectedId.size() > 0) {
                    // selectedId and selectedText are read by the same index, so both lists must
                    // be the same length. Example: ids ["1","2"] with texts ["A","B"] store value
                    // "1,2", label "A,B" and entries [("1","A"),("2","B")].
                    final List<Map.Entry<String, String>> params = new ArrayList<>(selectedId.size());
                    for (int index = 0; index < selectedId.size(); index++) {
                        String id = selectedId.get(index);
                        String text = selectedText.get(index);
                        final Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(id, text);
                        params.add(entry);
                    }
                    final Map<String, List<Map.Entry<String, String>>> fullParams = new HashMap<>();
                    fullParams.put(paramKey, params);

                    mSearchState.putQueryParam(paramKey, TextUtils.join(",", selectedId), false);
                    mSearchState.putQueryParamLabel(paramKey, TextUtils.join(",", selectedText), false);
                    mSearchState.addFullSearchParams(fullParams, true);

                } else {
                    // An empty selection removes the key from all three maps instead of storing
                    // empty strings.
                    mSearchState.removeQueryParam(paramKey, false);
                    mSearchState.removeQueryParamLabel(paramKey, false);
                    mSearchState.removeFullSearchParams(paramKey, true);
                }

                // update query selected text
                crossUpdateFilterText();
            };

    /**
     * Forwards the tapped addon to the presenter's callback; the method returns false on every
     * path.
     */
    private final FlexibleAdapter.OnItemClickListener onAddonClickListener = (view, position) -> {
        if (mAddonAdapter != null && view != null) {
            final AddonModelItemViewModel addonItem = mAddonAdapter.getItem(position);
            if (addonItem != null && mAddonClickCallback != null) {
                mAddonClickCallback.click(addonItem);
                return false;
            }
        }


        return false;
    };

    private final FlexibleAdapter.OnItemClickListener onJobPromoteClickListener = (view, position) -> {
        if (mJobPromoteAdapter != null && view != null) {
            final IFlexible item = mJobPromoteAdapter.getItem(position);
            if (item != null && mJobPromoteClickCallback != null) {
                // The cleared-keyword flag is turned off before the promotion callback runs.
                mSearchState.setClearKeyword(false);
                mJobPromoteClickCallback.click(item);
            }
        }

        return false;
    };

    /**
     * handles clicks on hot list items
     */
    private final FlexibleAdapter.OnItemClickListener onHotItemClickListener = (view, position) -> {
        // Returns the callback's own result for hot text items; any other item, a missing callback
        // or a null view returns false.
        if (mHotItemClickCallback != null && mAdapterHotList != null && view != null) {
            final IFlexible item = mAdapterHotList.getItem(position);
            if (item instanceof HotTextItemViewModel) {
                // click event inform
                return mHotItemClickCallback.click(((HotTextItemViewModel) item).getModel());
            }
        }

        return false;
    };

    private List<RecommendCategoryParam> getRecommendCategoryParamSearchKeyword(SearchState searchState){
        // Holds at most the keyword recommendation; a null from the helper is removed, so the list
        // may come back empty.
        List<RecommendCategoryParam> recommendCategoryParams = new ArrayList<>();
        recommendCategoryParams.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(searchState.getKeyword()));
        recommendCategoryParams.removeAll(Collections.singleton(null));
        return recommendCategoryParams;

    }

    private List<RecommendCategoryParam> getRecommendCategoryParam(SearchState searchState, SearchHistory lastSearchHistory, String paramKey) {

        // Collects up to four recommendations in order: the current keyword, the current reference
        // ids for paramKey, then the same two taken from the last history.
        List<RecommendCategoryParam> recommendCategoryParams = new ArrayList<>();
        // keyword and ref ids params from current search state

        if (searchState != null) {
            recommendCategoryParams.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(searchState.getKeyword()));
            recommendCategoryParams.add(RecommendCategoryHelper.getRefIdsRecommendCategoryParam(paramKey, searchState.getQueryParam()));
        }

        // keyword param from last search history
        if (lastSearchHistory != null && lastSearchHistory.getQueryString() != null && !lastSearchHistory.getQueryString().isEmpty()) {

            // A history without a keyword key passes "" to the helper.
            recommendCategoryParams.add(RecommendCategoryHelper.getKeywordRecommendCategoryParam(lastSearchHistory.getQueryString().getOrDefault(FilterType.Type.Keyword.key(), "")));
            recommendCategoryParams.add(RecommendCategoryHelper.getRefIdsRecommendCategoryParam(paramKey, lastSearchHistory.getQueryString()));

        }

        // Every null the helper returned is removed, so callers get only real recommendations.
        recommendCategoryParams.removeAll(Collections.singleton(null));
        return recommendCategoryParams;
    }

   private void logCategoryMenuEvent(String paramKey, List<Map.Entry<String, String>> params, List<String> recommendCategories){
        // For location, two events are logged: one for sub categories and one for medium
        // categories. Each starts at its not-selected text and flips when any picked code is in
        // the recommended list and has that category level.
        if (params == null) return;
        if (Objects.equals(paramKey, FilterType.Type.Location.getKey())) {
            String midCategory = "沒選推薦中類" ;
            String subCategory = "沒選推薦小類";

            List<String> areaCodes =  SearchFilterHelper.toList(params);

            for(String areaCode: areaCodes){
                if(recommendCategories!= null && recommendCategories.contains(areaCode)){
                    if(SearchFilterHelper.isMediumCategory(areaCode)){
                        midCategory = "有選推薦中類" ;
                    }else{
                        subCategory = "有選推薦小類";
                    }
                }
            }
            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.PrimaryFunction.toString(),
                    "V2[Joblist]篩選-地區"+subCategory);

            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.PrimaryFunction.toString(),
                    "V2[Joblist]篩選-地區"+midCategory);
        }else if(Objects.equals(paramKey, FilterType.Type.JobTitle.getKey())){
            // For job title, a single event flips to selected on the first picked title found in
            // the recommendations; other keys log nothing.
            List<String> jobTitles =  SearchFilterHelper.toList(params);

            String state = "沒選推薦";
            for(String title: jobTitles){
                if(recommendCategories!= null && recommendCategories.contains(title)){
                    state = "有選推薦";
                    break;
                }
            }

            FAHelper.logClick(firebaseAnalytics,
                    FADef.Event.PrimaryFunction.toString(),
                    "V2[Joblist]篩選-職務類別-"+ state);
        }
   }

   private void adjustViewPadding(){

        // Don't do anything if no binding.
        if(_binding == null) return;

        // Only the bottom padding follows the combined system bar, cutout and IME insets, and the
        // other sides keep their padding; the insets are returned as given rather than consumed.
        ViewCompat.setOnApplyWindowInsetsListener(_binding.getRoot(), (v, insets) -> {
            Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout()
                    | WindowInsetsCompat.Type.ime());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), inset.bottom);

            // Return insets.
            return insets;
        });
   }

}
