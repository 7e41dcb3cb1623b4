/*
 * Lets the user create or edit a job-match rule. The rule's criteria live in fields: region,
 * industry and category value strings, job-property and update-date maps, a subscribe flag, and
 * the name and keyword text. Bundle arguments choose add or edit mode and seed those fields
 * through applyRule before any view is bound; the binders then show them, and user input writes
 * back into them. On save, collectRuleFromViews copies the fields onto matchedRule, and
 * buildRuleParams turns it into an insert or update request. The update button fetches the user's
 * resumes, EventBus events open a picker and then fetch the chosen resume's rule, and that rule is
 * applied and the views rebound. A successful save or delete sets an ACTION extra on the activity
 * result and finishes the activity.
 */
package com.m104.match.fragments;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.e104.apis.model.BaseResult;
import com.e104.apis.utils.RetrofitManager;
import com.e104.exception.E104RemoteException;
import com.m104.MainApp;
import com.m104.R;
import com.m104.customview.ClickableFrameLayout;
import com.m104.customview.ExpandView;
import com.m104.customview.MoreInputView;
import com.m104.match.MatchedJobListActivity;
import com.m104.match.models.SubExpandableItem;
import com.m104.match.services.MatchedResumeModel;
import com.m104.match.services.MatchedResumeWrapper;
import com.m104.match.services.MatchedRuleApiModel;
import com.m104.match.services.MatchedRuleModel;
import com.m104.match.services.SuccessModel;
import com.m104.newresume.NewResumeActivity;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorDialogHelper;
import unnamed.FilterDialogFactory;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkStateEvent;
import unnamed.ResumeMatch;
import unnamed.ResumeWrapperItem;
import unnamed.TextValidator;
import unnamed.MatchedRuleManager;
import unnamed.CallTagManager;
import unnamed.MatchApi;
import unnamed.ActivityUtils;
import unnamed.ParamMap.ParamMapBuilder;
import unnamed.AppConfig;
import unnamed.LoadMoreAdapter;
import unnamed.FragmentHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.ViewUtils;
import unnamed.OptionItem;
import unnamed.FilterDialog;
import android.app.AlertDialog;
import unnamed.DialogManager;
import unnamed.LogUtils;
import unnamed.StringUtils;

/**
 * Each network request started here is tagged in CallTagManager under this class's name right
 * after it is enqueued, and the request's callbacks remove that tag again.
 */
public class AddMatchedRuleFragmentByScrollView extends Fragment implements FragmentHelper.BackPressListener {

    /**
     * Created in initFields and released in onDestroy; no other method in this class uses it.
     */
    private FilterDialogFactory progressDialog;

    /**
     * Comma-joined values chosen in the category dialog. It is "" until loaded and becomes "0"
     * after the user confirms an empty selection.
     */
    private String jobCategoryValue;
    private String ruleName;
    private String ruleKeyword;
    /**
     * The rule being edited. It supplies the sno_code and item_no_code that update and delete
     * need, and any criteria this screen does not edit. collectRuleFromViews overwrites its
     * screen-backed fields before each save.
     */
    private MatchedRuleModel matchedRule;
    /**
     * Selected update-date options, keyed by title. LinkedHashMap keeps selection order for
     * joinMapValues, and the selector callback lets this map become empty.
     */
    private LinkedHashMap<String, String> updateDates;
    /**
     * "1" when the subscribe switch is on, "0" otherwise; applyRule defaults it to "0" from an
     * empty model value.
     */
    private String subscribed;
    /**
     * Selected job properties, keyed by title. The selector callback re-adds an item if a change
     * would leave the map empty.
     */
    private LinkedHashMap<String, String> jobProperties;
    /**
     * True means insert mode: save calls insertMatch, the delete row is hidden and the toolbar
     * shows the add title. False means edit mode, which uses updateMatch.
     */
    private boolean addNewRule;
    private String industryValue;
    private String regionValue;
    /**
     * Count passed in by the caller. The name hint is numbered dataCount + 1, so 2 gives a hint
     * built with 3.
     */
    private int dataCount;

    /**
     * Attaches the caller's bundle as arguments; onCreate reads MATCHED_RULE_MODEL, ADD_NEW_RULE
     * and COUNT_OF_DATA from it.
     */
    public static final AddMatchedRuleFragmentByScrollView newInstance(Bundle bundle) {
        AddMatchedRuleFragmentByScrollView fragment;
        fragment = new AddMatchedRuleFragmentByScrollView();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only logs a page-left analytics event and returns true; it does no navigation itself.
     */
    @Override
    public boolean handleBackPress() {
        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_page_left,
                R.string.google_analytics_category_match);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered in onCreate and unregistered in onDestroy, so the three @Subscribe methods
        // below receive events for the fragment's whole life, not just while it is visible.
        EventBus.getDefault().register(this);
        // Must run before the arguments are read. With no bundle, or a null rule in it, the fields
        // stay non-null defaults that the binders and split(",") calls can use.
        initFields();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.matchedRule = (MatchedRuleModel)bundle.getSerializable("MATCHED_RULE_MODEL");
            // A null model leaves the initFields defaults untouched; a non-null one replaces every
            // criterion field.
            this.applyRule(matchedRule);
            // Absent key means add mode, because true is the default.
            this.addNewRule = bundle.getBoolean("ADD_NEW_RULE", true);
            this.dataCount = bundle.getInt("COUNT_OF_DATA", 0);
        }
    }

    private void initFields() {
        // getActivity() is already attached in onCreate, so the factory gets a live context.
        this.progressDialog = new FilterDialogFactory(getActivity());
        this.regionValue = "";
        this.industryValue = "";
        this.jobCategoryValue = "";
        this.ruleName = "";
        this.ruleKeyword = "";
        this.subscribed = "";
        this.jobProperties = new LinkedHashMap<>();
        this.updateDates = new LinkedHashMap<>();
        // Default job-property selection: the entry at index 1 of value_job_property is used as
        // the key, with "1" as its value. applyRule replaces this map when a rule is supplied.
        this.jobProperties.put(MainApp.getAppContext().getResources().getStringArray(R.array.value_job_property)[1], "1");
    }

    private void applyRule(MatchedRuleModel model) {
        if (model != null) {
            // emptyIfNull keeps every string field non-null so later split(",") and isEmpty checks
            // do not fail on missing model values.
            this.ruleName = StringUtils.emptyIfNull(model.mateTilte);
            this.ruleKeyword = StringUtils.emptyIfNull(model.mateKeyword);
            this.regionValue = StringUtils.emptyIfNull(model.jobArea);
            this.industryValue = StringUtils.emptyIfNull(model.jobInd);
            this.jobCategoryValue = StringUtils.emptyIfNull(model.jobCat);
            this.subscribed = StringUtils.defaultIfEmpty(model.match, "0");
            // buildValueMap receives the stored role string, the job-property value array and five
            // matching codes. Its result is copied into a new LinkedHashMap so the callbacks' put,
            // remove and clear act on this fragment's own map.
            this.jobProperties = new LinkedHashMap<>(MatchedRuleManager.getInstance().buildValueMap(
                    model.role,
                    MainApp.getAppContext().getResources().getStringArray(R.array.value_job_property),
                    new String[]{"0", "1", "2", "3", "7"}
            ));
            // Same pattern for modification date, with the update-date value array and its five
            // codes.
            this.updateDates = new LinkedHashMap<>(MatchedRuleManager.getInstance().buildValueMap(
                    model.modDate,
                    MainApp.getAppContext().getResources().getStringArray(R.array.value_update_date),
                    new String[]{"0", "3", "7", "14", "30"}
            ));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_action, menu);
        // Assumes the first item of menu_action has an action view that contains button_save; the
        // click is wired on that inner button, not through onOptionsItemSelected.
        MenuItem item = menu.getItem(0);
        View view = item.getActionView();
        view.findViewById(R.id.button_save).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Params are built at click time, so they reflect whatever is on screen at
                        // that moment. Add mode logs a confirm event and inserts; edit mode
                        // updates.
                        if (addNewRule) {
                            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_confirm,
                                    R.string.google_analytics_category_match);
                            createRule(buildRuleParams());
                        } else {
                            updateRule(buildRuleParams());
                        }
                    }
                }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is routed to the activity's back handling, and the event is
                // consumed either way.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                consume = true;
                break;
            default:
                consume = super.onOptionsItemSelected(item);
        }
        return consume;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_matched_rule_scrollview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupToolbar reads getView(), which is already set when onViewCreated runs. The binders
        // then fill views from the fields seeded in onCreate.
        setupToolbar(view);
        bindExpandViews(view);
        bindInputViews(view);
        this.bindActions(view);
    }

    /**
     * The delete row is shown only in edit mode, since an unsaved rule has nothing to delete.
     */
    private void setLayoutVisible(View view, boolean isAddRule) {
        ClickableFrameLayout frameLayout = ViewUtils.findView(view, R.id.layout_delete);
        if (isAddRule) {
            frameLayout.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindActions(View view) {
        ClickableFrameLayout deleteFrameLayout = ViewUtils.findView(view, R.id.layout_delete);
        // Called from here and from restoreState, so visibility follows addNewRule after
        // recreation too.
        setLayoutVisible(view, addNewRule);
        deleteFrameLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_edit_match_delete,
                                R.string.google_analytics_category_match);

                        // Guards against building a dialog on a finishing activity, which can
                        // throw when the window is gone.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(R.string.msg_delete_rule)
                                    .setPositiveButton(R.string.detele, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The confirmation dialog is dismissed before the
                                                    // delete request starts; the negative button only
                                                    // dismisses.
                                                    dialog.dismiss();
                                                    deleteRule();
                                                }
                                            }
                                    )
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }
                                    )
                                    .show();
                        }
                    }
                }
        );

        ClickableFrameLayout frameLayout = ViewUtils.findView(view, R.id.layout_update);
        frameLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_match_batch_execute,
                                R.string.google_analytics_category_match);

                        // If the app reports a resume warning or notice, the user is first shown a
                        // dialog and the resume list is not fetched on this click.
                        if (MainApp.getInstance().hasResumeWarning() || MainApp.getInstance().hasResumeNotice()) {
                            showWarningDialog();
                        } else {
                            fetchMatchedResumes();
                        }

                    }
                }
        );
    }

    private void showWarningDialog() {
        final Activity activity = getActivity();
        // isActivityDead is checked on the captured activity, which the positive button also uses
        // to start NewResumeActivity.
        if (!ActivityUtils.isActivityDead(activity)) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.match_batch_execute_warning_dialog_title)
                    .setMessage(R.string.match_batch_execute_warning_dialog_message)
                    .setCancelable(true)
                    .setNegativeButton(R.string.update_resume, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface thiz, int which) {
                                    // Both buttons remove the "showWarning" tag that is added
                                    // after show(), so DialogManager stops tracking the dismissed
                                    // dialog.
                                    DialogManager.getInstance().removeDialog("showWarning");
                                    thiz.dismiss();
                                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_warning_dialog_update_resume_cancel,
                                            R.string.google_analytics_category_screen_dialog);
                                }
                            }
                    )
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface thiz, int which) {
                                    DialogManager.getInstance().removeDialog("showWarning");
                                    thiz.dismiss();
                                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_warning_dialog_confirm,
                                            R.string.google_analytics_category_screen_dialog);
                                    // The positive button opens NewResumeActivity with an empty
                                    // options bundle; the negative button only dismisses and logs.
                                    Intent intent = new Intent().setClass(activity, NewResumeActivity.class);
                                    ActivityCompat.startActivity(activity, intent, new Bundle());
                                }
                            }
                    )
                    .show();
            // Registered after show() so the tag refers to the dialog that is actually on screen.
            DialogManager.getInstance().addDialog("showWarning", dialog);
        }
    }

    private void deleteRule() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ParamMapBuilder<String, String> builder = new ParamMapBuilder<>();
            // The rule is identified by snoCode and itemNoCode, so this path needs a non-null
            // matchedRule carrying the codes from the caller.
            final Map<String, String> param = builder.setIncludeGlobalParams(true)
                    .put("sno_code", matchedRule.snoCode)
                    .put("item_no_code", matchedRule.itemNoCode)
                    .build();
            final Call<BaseResult<SuccessModel>> call = RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(MatchApi.class).deleteMatch(param);
            call.enqueue(new ErrorAwareCallBack<BaseResult<SuccessModel>>(getActivity()) {
                @Override
                public void onSuccess(BaseResult<SuccessModel> result) {
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Intent intent = new Intent();
                        // ACTION 1 marks a deletion; create and update set 0, so the receiving
                        // screen can tell the outcomes apart from the same RESULT_OK.
                        intent.putExtra("ACTION", 1);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }

                @Override
                public void onFail(BaseResult<SuccessModel> result) {
                    // On failure the tag is removed and the screen stays open; the callback base
                    // class receives the activity in its constructor.
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                }

                @Override
                public void onRetry() {
                }
            });
            // Tagged after enqueue so the pending request is tracked under this class until one of
            // the callbacks removes it.
            CallTagManager.getInstance().addCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
        }
    }

    private void fetchMatchedResumes() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ParamMapBuilder<String, String> builder = new ParamMapBuilder<>();
            // The list request carries only the builder's global parameters; no rule data is sent.
            final Map<String, String> param = builder.setIncludeGlobalParams(true).build();
            final Call<MatchedResumeWrapper> call = RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(MatchApi.class).listMatchedResumes(param);
            call.enqueue(new Callback<MatchedResumeWrapper>() {
                @Override
                public void onResponse(Call<MatchedResumeWrapper> call, Response<MatchedResumeWrapper> response) {
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                    MatchedResumeWrapper wrapper = response.body();
                    // The request counts as failed on a non-2xx response, a missing body, or a
                    // body whose status is not "1".
                    if (!response.isSuccessful() || wrapper == null || !"1".equals(wrapper.status)) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // With no body there is no server error number or message, so both are
                            // passed as "".
                            String errorNo = wrapper != null ? wrapper.getErrorNo() : "";
                            String errMsg = wrapper != null ? wrapper.getErrMsg() : "";
                            Dialog dialog = new ErrorDialogHelper(getActivity()).createDialog(null, errorNo, errMsg, new ErrorDialogHelper.NoOpCallback() {
                                @Override
                                public void onRetry() {
                                    super.onRetry();
                                    DialogManager.getInstance().removeDialog("TAG_SHOW_API_INTERRUPT_DIALOG");
                                }
                            });
                            DialogManager.getInstance().addDialog("TAG_SHOW_API_INTERRUPT_DIALOG", dialog);
                        }
                    } else {
                        CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                        // The result goes out as an EventBus event keyed by this class name rather
                        // than being shown directly; showResumeListDialog receives it on the main
                        // thread.
                        EventBus.getDefault().post(new ResumeWrapperItem(AddMatchedRuleFragmentByScrollView.class.getName(), wrapper));
                    }
                }

                @Override
                public void onFailure(Call<MatchedResumeWrapper> call, Throwable t) {
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        CallTagManager.getInstance().removeCall(MatchedJobListActivity.class.getName(), call);
                        // Transport failures wrap the Throwable in E104RemoteException and show
                        // its message under a separate dialog tag from the API-error case.
                        Dialog dialog = new ErrorDialogHelper(getActivity()).createDialog(new E104RemoteException(t), "", t.getMessage(), new ErrorDialogHelper.NoOpCallback() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                DialogManager.getInstance().removeDialog("TAG_SHOW_SERVER_INTERRUPT_DIALOG");
                            }
                        });
                        DialogManager.getInstance().addDialog("TAG_SHOW_SERVER_INTERRUPT_DIALOG", dialog);
                    }
                }
            });
            CallTagManager.getInstance().addCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showResumeListDialog(final ResumeWrapperItem event) {
        String key = event.getKey();
        // Ignores ResumeWrapperItem events carrying any other key, so only lists this fragment
        // requested open a picker here.
        if (!AddMatchedRuleFragmentByScrollView.class.getName().equals(key)) {
            return;
        }
        final MatchedResumeWrapper resumeWrapper = event.getResume();
        // No dialog is shown when the activity is gone or the list is empty; a size of 0 returns
        // early.
        if (getActivity() == null || getActivity().isFinishing() || resumeWrapper == null || resumeWrapper.resumeList.size() == 0) {
            return;
        }
        // The dialog's content is a RecyclerView list; the only button closes it and drops its
        // DialogManager tag.
        View view = createResumeListView(getActivity(), resumeWrapper);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setView(view)
                .setTitle(R.string.dialog_title_execute_resume_list)
                .setPositiveButton(R.string.confirm_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DialogManager.getInstance().removeDialog("showResumeListDialog");
                    }
                })
                .show();
        DialogManager.getInstance().addDialog("showResumeListDialog", dialog);
    }

    private View createResumeListView(Context context, final MatchedResumeWrapper resumeWrapper) {
        LoadMoreAdapter adapter = new LoadMoreAdapter();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // position indexes resumeList directly. That is valid because containerModels
                // below is built from the same list, one entry per resume, in the same order.
                MatchedResumeModel model = resumeWrapper.resumeList.get(position);
                DialogManager.getInstance().removeDialog("showResumeListDialog");
                // Selecting a resume posts ResumeMatch, which requestMatchedResumeData handles to
                // load that resume's rule.
                EventBus.getDefault().post(new ResumeMatch(AddMatchedRuleFragmentByScrollView.class.getName(), model));
            }
        });
        List<RecyclerViewBaseAdapter.ContainerModel> containerModels = new ArrayList<>();
        for (MatchedResumeModel model : resumeWrapper.resumeList) {
            // Each resume is wrapped in a ContainerModel with the constant 10026, keeping a 1:1
            // order with resumeList.
            containerModels.add(new RecyclerViewBaseAdapter.ContainerModel(10026, model));
        }
        adapter.setData(containerModels);
        // Inflated with a null parent because AlertDialog.setView supplies the container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_list, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, R.id.list_single_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestMatchedResumeData(final ResumeMatch event) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ParamMapBuilder<String, String> builder = new ParamMapBuilder<>();
            final Map<String, String> params = builder
                    .setIncludeGlobalParams(true)
                    .put("version_no", event.getResume().versionNo)
                    .build();

            RetrofitManager.getInstance(AppConfig.getApiBaseUrl())
                    .createService(MatchApi.class)
                    .getMatchDetailFromResume(params)
                    .enqueue(new Callback<MatchedRuleApiModel>() {
                        @Override
                        public void onResponse(Call<MatchedRuleApiModel> call, Response<MatchedRuleApiModel> response) {
                            MatchedRuleApiModel apiModel = response.body();
                            // Same failure test as the resume list: HTTP error, empty body, or
                            // status other than "1".
                            if (!response.isSuccessful() || apiModel == null || !"1".equals(apiModel.status)) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    String errorNo = apiModel != null ? apiModel.getErrorNo() : "";
                                    String errMsg = apiModel != null ? apiModel.getErrMsg() : "";
                                    Dialog dialog = new ErrorDialogHelper(getActivity()).createDialog(null, errorNo, errMsg, new ErrorDialogHelper.NoOpCallback() {
                                        @Override
                                        public void onRetry() {
                                            super.onRetry();
                                            DialogManager.getInstance().removeDialog("TAG_SHOW_API_INTERRUPT_DIALOG");
                                        }
                                    });
                                    DialogManager.getInstance().addDialog("TAG_SHOW_API_INTERRUPT_DIALOG", dialog);
                                }
                            } else {
                                // fromApiModel builds a new model, so the current rule's identity
                                // codes are saved first and copied onto it. Without them, a later
                                // update would lose sno_code and item_no_code.
                                String snoCode = StringUtils.emptyIfNull(matchedRule.snoCode);
                                String itemNoCode = StringUtils.emptyIfNull(matchedRule.itemNoCode);
                                matchedRule = MatchedRuleManager.getInstance().fromApiModel(apiModel);
                                matchedRule.snoCode = snoCode;
                                matchedRule.itemNoCode = itemNoCode;
                                // The fetched rule is spread into the fields, then the selectors
                                // and filter inputs are rebound to show the new values.
                                applyRule(matchedRule);
                                bindExpandViews(getView());
                                bindInputViews(getView());
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchedRuleApiModel> call, Throwable t) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                CallTagManager.getInstance().removeCall(MatchedJobListActivity.class.getName(), call);
                                Dialog dialog = new ErrorDialogHelper(getActivity()).createDialog(new E104RemoteException(t), "", t.getMessage(), new ErrorDialogHelper.NoOpCallback() {
                                    @Override
                                    public void onRetry() {
                                        super.onRetry();
                                        DialogManager.getInstance().removeDialog("TAG_SHOW_SERVER_INTERRUPT_DIALOG");
                                    }
                                });
                                DialogManager.getInstance().addDialog("TAG_SHOW_SERVER_INTERRUPT_DIALOG", dialog);
                            }
                        }
                    });
        }
    }

    private Map<String, String> buildRuleParams() {
        // Runs first so matchedRule holds the current screen values before they are copied into
        // the map.
        collectRuleFromViews();
        ParamMapBuilder<String, String> paramBuilder = new ParamMapBuilder<>();
        Map<String, String> params = paramBuilder.setIncludeGlobalParams(true)
                .put("mateTilte", matchedRule.mateTilte)
                .put("mateKeyword", matchedRule.mateKeyword)
                .put("role", matchedRule.role)
                .put("modDate", matchedRule.modDate)
                .put("jobArea", matchedRule.jobArea)
                .put("jobCat", matchedRule.jobCat)
                .put("jobInd", matchedRule.jobInd)
                .put("match", matchedRule.match)
                .put("mZone", matchedRule.mZone)
                .put("rostatus", matchedRule.rostatus)
                .put("workTime", matchedRule.workTime)
                .put("isShift", matchedRule.isShift)
                .put("manage", matchedRule.manage)
                .put("wt", matchedRule.partTimeProperties)
                .put("handicap", matchedRule.handicap)
                .put("salary", matchedRule.salary)
                .put("scmin", matchedRule.scmin)
                .put("scmax", matchedRule.scmax)
                .put("wf", matchedRule.wf)
                .put("wktm", matchedRule.wktm)
                .put("jobexp", matchedRule.jobexp)
                .put("edu", matchedRule.edu)
                .put("major", matchedRule.major)
                .put("skill", matchedRule.skill)
                .put("cert", matchedRule.cert)
                .put("lang", matchedRule.lang)
                .put("excludeIndustryCat", matchedRule.excludeIndustryCat)
                .put("excludeKeyword", matchedRule.excludeKeyword)
                .build();
        // Identity codes are added only in edit mode; an insert is sent without sno_code and
        // item_no_code.
        if (!addNewRule) {
            params.put("sno_code", matchedRule.snoCode);
            params.put("item_no_code", matchedRule.itemNoCode);
        }
        return params;
    }

    private void updateRule(Map<String, String> params) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // On success the activity result carries ACTION 0, then the activity finishes. On
            // failure only the call tag is removed and the screen stays open for another try.
            final Call<BaseResult<SuccessModel>> call = RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(MatchApi.class).updateMatch(params);
            call.enqueue(new ErrorAwareCallBack<BaseResult<SuccessModel>>(getActivity()) {
                @Override
                public void onSuccess(BaseResult<SuccessModel> result) {
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Intent intent = new Intent();
                        intent.putExtra("ACTION", 0);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }

                @Override
                public void onFail(BaseResult<SuccessModel> result) {
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);

                }

                @Override
                public void onRetry() {

                }
            });
            CallTagManager.getInstance().addCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
        }
    }

    private void createRule(Map<String, String> params) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Logs the batch-execute analytics action before sending the insert request.
            GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_match_batch_execute,
                    R.string.google_analytics_category_match);
            // Same callback shape as updateRule; a successful insert also returns ACTION 0.
            final Call<BaseResult<SuccessModel>> call = RetrofitManager.getInstance(AppConfig.getApiBaseUrl()).createService(MatchApi.class).insertMatch(params);
            call.enqueue(new ErrorAwareCallBack<BaseResult<SuccessModel>>(getActivity()) {
                @Override
                public void onSuccess(BaseResult<SuccessModel> result) {
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Intent intent = new Intent();
                        intent.putExtra("ACTION", 0);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }

                @Override
                public void onFail(BaseResult<SuccessModel> result) {
                    CallTagManager.getInstance().removeCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
                }

                @Override
                public void onRetry() {

                }
            });
            CallTagManager.getInstance().addCall(AddMatchedRuleFragmentByScrollView.class.getName(), call);
        }
    }

    private void collectRuleFromViews() {
        EditText editMatchedRuleName = ViewUtils.findView(getView(), R.id.edit_matched_rule_name);
        // An empty name falls back to the hint set in bindSearchInputs. With dataCount 4, the hint
        // text is built from 5, and that text becomes the saved title.
        ruleName = editMatchedRuleName.getText().toString();
        if (StringUtils.isEmpty(ruleName)) {
            ruleName = editMatchedRuleName.getHint().toString();
        }
        matchedRule.mateTilte = StringUtils.emptyIfNull(ruleName);

        // The keyword is saved as typed, and an empty keyword is sent as "".
        ruleKeyword = ((EditText)ViewUtils.findView(getView(), R.id.edit_keyword)).getText().toString();
        matchedRule.mateKeyword = ruleKeyword;
        // The selection maps are flattened by joinMapValues into the strings stored on the model;
        // jobArea, jobInd and jobCat come straight from the dialog value strings.
        matchedRule.role = MatchedRuleManager.getInstance().joinMapValues(jobProperties);
        matchedRule.modDate = MatchedRuleManager.getInstance().joinMapValues(updateDates);
        matchedRule.jobArea = regionValue;
        matchedRule.jobInd = industryValue;
        matchedRule.jobCat = jobCategoryValue;

        ExpandView expandView = ViewUtils.findView(getView(), R.id.expand_subscribe);
        // The subscribe flag is read from the switch on the view, not from the subscribed field,
        // so it reflects the switch at save time.
        subscribed = expandView.isSwitchChecked() ? "1" : "0";
        matchedRule.match = StringUtils.emptyIfNull(subscribed);
    }

    private void bindInputViews(View view) {
        final MoreInputView regionInput = ViewUtils.findView(view, R.id.input_region);
        // The placeholder is set first, then replaced by setContent with the mapped titles of the
        // current regionValue.
        regionInput.setTitle(MainApp.getInstance().getString(R.string.title_region_industrial_cluster));
        regionInput.setPlaceholderContent();
        regionInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_area,
                        R.string.google_analytics_category_match);
                // The current comma-joined value is split to preselect items. The listener is
                // attached after show() and acts only when the dialog reports a confirmation.
                final FilterDialog regionDialog = new FilterDialog(getActivity(), 1, 10, regionValue.split(","));
                regionDialog.show();
                regionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (regionDialog.isConfirmed()) {
                            String desc = "";
                            String value = "";

                            OptionItem item;
                            // Joins the selections in order. Two items with descriptions "North"
                            // and "South" and values "x" and "y" give desc "North,South" and value
                            // "x,y"; the comma is added only once desc already has text.
                            for (int i = 0; i < regionDialog.getSelectedItems().size(); i++) {
                                item = regionDialog.getSelectedItems().get(i);
                                if (desc.length() > 0) {
                                    desc += ",";
                                    value += ",";
                                }
                                desc += item.getDescription();
                                value += item.getValue();
                            }
                            LogUtils.debug("value: " + value + ", desc: " + desc);
                            regionValue = value;
                            // A confirmed empty selection sets regionValue to "" and restores the
                            // placeholder.
                            if (StringUtils.isEmpty(desc)) {
                                regionInput.setPlaceholderContent();
                            } else {
                                regionInput.setContent(desc);
                            }
                        }
                        // The DialogManager tag is removed on every dismiss, confirmed or not.
                        DialogManager.getInstance().removeDialog("createregionDialogDialog");
                    }
                });
                DialogManager.getInstance().addDialog("createregionDialogDialog", regionDialog);
            }
        });
        // Shows titles for values loaded from a rule or restored state.
        regionInput.setContent(MatchedRuleManager.getInstance().getMappingTitleStr(regionValue));

        final MoreInputView industryInput = ViewUtils.findView(view, R.id.input_industry);
        industryInput.setTitle(MainApp.getInstance().getString(R.string.title_industry_flesh));
        industryInput.setPlaceholderContent();
        industryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_industry,
                        R.string.google_analytics_category_match);

                // Same flow as the region dialog, under its own DialogManager tag, writing into
                // industryValue.
                final FilterDialog industryDialog = new FilterDialog(getActivity(), 31, 5, industryValue.split(","));
                industryDialog.show();
                industryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (industryDialog.isConfirmed()) {
                            String desc = "";
                            String value = "";
                            OptionItem item;
                            for (int i = 0; i < industryDialog.getSelectedItems().size(); i++) {
                                item = industryDialog.getSelectedItems().get(i);
                                if (desc.length() > 0) {
                                    desc += ",";
                                    value += ",";
                                }
                                desc += item.getDescription();
                                value += item.getValue();
                            }
                            // A confirmed empty selection sets industryValue to "" and restores
                            // the placeholder.
                            industryValue = value;
                            if (StringUtils.isEmpty(desc)) {
                                industryInput.setPlaceholderContent();
                            } else {
                                industryInput.setContent(desc);
                            }
                            LogUtils.debug("value: " + value + ", desc: " + desc);
                        }
                        DialogManager.getInstance().removeDialog("createJobIndustryDialog");
                    }
                });
                DialogManager.getInstance().addDialog("createJobIndustryDialog", industryDialog);
            }
        });
        industryInput.setContent(MatchedRuleManager.getInstance().getMappingTitleStr(industryValue));

        final MoreInputView categoryInput = ViewUtils.findView(view, R.id.input_category);
        categoryInput.setTitle(MainApp.getInstance().getString(R.string.title_career_category));
        categoryInput.setPlaceholderContent();
        categoryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_career_Cat,
                        R.string.google_analytics_category_match);
                // Same flow as the region dialog, but the result is normalised before it is
                // stored.
                final FilterDialog jobCataDialog = new FilterDialog(getActivity(), 151, 5, jobCategoryValue.split(","));
                jobCataDialog.show();
                jobCataDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (jobCataDialog.isConfirmed()) {
                            String desc = "";
                            String value = "";
                            OptionItem item;
                            for (int i = 0; i < jobCataDialog.getSelectedItems().size(); i++) {
                                item = jobCataDialog.getSelectedItems().get(i);
                                if (desc.length() > 0) {
                                    desc += ",";
                                    value += ",";
                                }
                                desc += item.getDescription();
                                value += item.getValue();
                            }
                            // nothing selected falls back to the "0" category
                            if (desc.length() <= 0 || value.equals("0")) {
                                // If only the single value "0" was picked, desc is cleared too, so
                                // the placeholder shows instead of that item's description.
                                desc = "";
                                value = "0";
                            }
                            jobCategoryValue = value;
                            if (StringUtils.isEmpty(desc)) {
                                categoryInput.setPlaceholderContent();
                            } else {
                                categoryInput.setContent(desc);
                            }
                            LogUtils.debug("value: " + value + ", desc: " + desc);
                        }
                        DialogManager.getInstance().removeDialog("createJobCataDialog");
                    }
                });
                DialogManager.getInstance().addDialog("createJobCataDialog", jobCataDialog);
            }
        });
        categoryInput.setContent(MatchedRuleManager.getInstance().getMappingTitleStr(jobCategoryValue));

        final MoreInputView advancedInput = ViewUtils.findView(view, R.id.input_advanced);
        advancedInput.setTitle(MainApp.getInstance().getString(R.string.title_advanced_condition));
        advancedInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_advance,
                        R.string.google_analytics_category_match);
                Bundle bundle = new Bundle();
                // The whole rule is handed to the advanced-criteria fragment, which replaces this
                // one in fragment_container. Its criteria reach buildRuleParams only through
                // matchedRule.
                bundle.putSerializable("MATCHED_RULE_MODEL", matchedRule);
                FragmentHelper.replaceFragment(getFragmentManager(), R.id.fragment_container,
                        AdvancedMatchedRuleFragmentByScrollView.newInstance(bundle), true);
            }
        });
    }

    private void bindExpandViews(View view) {
        final ExpandView jobPropertyView = ViewUtils.findView(view, R.id.expand_job_property);
        jobPropertyView.setTitle(MainApp.getInstance().getString(R.string.title_job_property));
        // false makes this ExpandView a selectable list, in contrast to the subscribe row below,
        // which is set to switch mode.
        jobPropertyView.setSwitchMode(false);
        jobPropertyView.setExpandListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_jobproperty,
                        R.string.google_analytics_category_match);
                if (jobPropertyView.isExpanded()) {
                    jobPropertyView.collapse();
                } else {
                    jobPropertyView.expand();
                }
            }
        });
        jobPropertyView.setResultCallback(new ExpandView.ExcludeItemSelectionListener() {
            @Override
            public void onExcludeItemSelected(String title, String value, boolean isSelected, boolean removeAll) {
                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);
                if (removeAll) {
                    jobProperties.clear();
                }
                if (isSelected) {
                    jobProperties.put(title, value);
                } else {
                    jobProperties.remove(title);
                }
                // at least one job property stays selected
                if (jobProperties.size() == 0) {
                    // Example: with only A selected, deselecting A empties the map, so A is put
                    // back. setSelectedItem then redraws the view from the map.
                    jobProperties.put(title, value);
                }
                jobPropertyView.setSelectedItem(jobProperties);
            }

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

            }
        });
        // Items are set with the current map, so a rebind after applyRule or restore shows the
        // loaded selections.
        jobPropertyView.setItems(buildJobPropertyItems(), jobProperties);

        final ExpandView updateDateView = ViewUtils.findView(view, R.id.expand_update_date);
        updateDateView.setTitle(MainApp.getInstance().getString(R.string.title_list_date_update));
        updateDateView.setSwitchMode(false);
        updateDateView.setExpandListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_updatetime,
                        R.string.google_analytics_category_match);
                if (updateDateView.isExpanded()) {
                    updateDateView.collapse();
                } else {
                    updateDateView.expand();
                }
            }
        });
        updateDateView.setResultCallback(new ExpandView.ExcludeItemSelectionListener() {
            @Override
            public void onExcludeItemSelected(String title, String value, boolean isSelected, boolean removeAll) {
                LogUtils.debug("title: " + title + ", value: " + value + ", isSelected: " + isSelected);
                // Unlike job properties, update dates have no minimum, so deselecting the last
                // option leaves the map empty.
                if (removeAll) {
                    updateDates.clear();
                }
                if (isSelected) {
                    updateDates.put(title, value);
                } else {
                    updateDates.remove(title);
                }
                updateDateView.setSelectedItem(updateDates);
            }

            @Override
            public void onItemSelected(String title, String value, boolean isSelected) {

            }
        });
        updateDateView.setItems(buildUpdateDateItems(), updateDates);

        final ExpandView subscribedView = ViewUtils.findView(view, R.id.expand_subscribe);
        subscribedView.setTitle(MainApp.getInstance().getString(R.string.title_is_subscribed));
        subscribedView.setSwitchMode(true);
        // The switch is first checked by default, then set from subscribed below, so a "0" or
        // empty value ends unchecked.
        subscribedView.checkSwitch();
        subscribedView.setExpandListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribedView.isExpanded()) {
                    subscribedView.collapse();
                } else {
                    subscribedView.expand();
                }
            }
        });
        if ("1".equals(subscribed)) {
            subscribedView.checkSwitch();
        } else {
            subscribedView.uncheckSwitch();
        }
    }

    private List<SubExpandableItem> buildJobPropertyItems() {
        List<SubExpandableItem> subItems = new ArrayList<>();
        // Pairs the first five title and value entries by index. Both arrays need at least five
        // entries, matching the five codes passed to buildValueMap.
        for (int i = 0; i < 5; i++) {
            SubExpandableItem item = createSubItem(
                    MainApp.getAppContext().getResources().getStringArray(R.array.title_job_property)[i],
                    MainApp.getAppContext().getResources().getStringArray(R.array.value_job_property)[i],
                    true
            );
            subItems.add(item);
        }
        return subItems;
    }

    private List<SubExpandableItem> buildUpdateDateItems() {
        List<SubExpandableItem> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SubExpandableItem item = createSubItem(
                    MainApp.getAppContext().getResources().getStringArray(R.array.title_update_date)[i],
                    MainApp.getAppContext().getResources().getStringArray(R.array.value_update_date)[i],
                    true
            );
            items.add(item);
        }
        return items;
    }

    private SubExpandableItem createSubItem(String title, String value, boolean enabled) {
        // Every item is created with false as the third constructor argument; callers choose only
        // title, value and enabled.
        return new SubExpandableItem(title, value, false, enabled);
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = ViewUtils.findView(view, R.id.toolbar_custom);
        // The title follows addNewRule, which onCreate has already read from the arguments.
        if (this.addNewRule) {
            toolbar.setTitle(R.string.add_matched_tool_bar);
        } else {
            toolbar.setTitle(R.string.modify_matched_tool_bar);
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_black);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        // API 19 and below show the status-bar spacer view; later versions hide it.
        if (Build.VERSION.SDK_INT <= 19) {
            ViewUtils.findView(getView(), R.id.viewMarginForStatusBar).setVisibility(View.VISIBLE);
        } else {
            ViewUtils.findView(getView(), R.id.viewMarginForStatusBar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the name and keyword boxes from ruleName and ruleKeyword on each resume, pairing
        // with saveDraftInputs in onPause.
        bindSearchInputs();
        final GoogleAnalyticsTracker gaTracker = GoogleAnalyticsTracker.getInstance();
        gaTracker.sendScreenViewByResId(R.string.google_analytics_name_aq_rule_manual_input_page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps typed text in fields so onResume and onSaveInstanceState see it.
        saveDraftInputs();
    }

    private void saveDraftInputs() {
        EditText mMatchedRuleName = (EditText) ViewUtils.findView(getView(), R.id.edit_matched_rule_name);
        ruleName = mMatchedRuleName.getText().toString();
        EditText mKeywordEdtText = (EditText) ViewUtils.findView(getView(), R.id.edit_keyword);
        ruleKeyword = mKeywordEdtText.getText().toString();
    }


    private void bindSearchInputs() {
        final View rootView = getView();
        final EditText editMatchedRuleName = ViewUtils.findView(rootView, R.id.edit_matched_rule_name);
        editMatchedRuleName.setText(ruleName);
        // Hint is numbered one past dataCount; collectRuleFromViews saves it as the name when the
        // box is empty.
        editMatchedRuleName.setHint(MainApp.getAppContext().getString(R.string.hint_matched_rule_number, dataCount + 1));
        editMatchedRuleName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button appears only while the box has text.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    ViewUtils.findView(rootView, R.id.matched_rule_name_cancel_button).setVisibility(View.GONE);
                } else {
                    ViewUtils.findView(rootView, R.id.matched_rule_name_cancel_button).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // setFilters replaces any earlier filters. Input is capped at 15 characters, and the
        // custom filter returns "" to drop an inserted chunk that has a forbidden sign or emoji.
        // Returning null accepts the chunk unchanged.
        editMatchedRuleName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(15),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (TextValidator.hasForbiddenSign(source.toString())) {
                            return "";
                        } else if (TextValidator.containsEmoji(source.toString())) {
                            return "";
                        } else {
                            return null;
                        }
                    }
                }
        });
        // Sets the initial clear-button state, because the TextWatcher reacts only to later
        // changes.
        if (StringUtils.isEmpty(editMatchedRuleName.getText().toString())) {
            ViewUtils.findView(rootView, R.id.matched_rule_name_cancel_button).setVisibility(View.GONE);
        } else {
            ViewUtils.findView(rootView, R.id.matched_rule_name_cancel_button).setVisibility(View.VISIBLE);
        }

        EditText editKeyword = ViewUtils.findView(rootView, R.id.edit_keyword);
        editKeyword.setText(ruleKeyword);
        // Same filters as the name box, but with a 50-character cap.
        editKeyword.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(50),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (TextValidator.hasForbiddenSign(source.toString())) {
                            return "";
                        } else if (TextValidator.containsEmoji(source.toString())) {
                            return "";
                        } else {
                            return null;
                        }
                    }
                }
        });
        editKeyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the keyword box only logs an analytics event.
                    GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.google_analytics_action_add_match_key1,
                            R.string.google_analytics_category_match);

                }
            }
        );
        editKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtils.isEmpty(charSequence.toString())) {
                    ViewUtils.findView(rootView, R.id.keyword_cancel_button).setVisibility(View.GONE);
                } else {
                    ViewUtils.findView(rootView, R.id.keyword_cancel_button).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Initial clear-button state for the keyword, as for the name.
        if (StringUtils.isEmpty(editKeyword.getText().toString())) {
            ViewUtils.findView(rootView, R.id.keyword_cancel_button).setVisibility(View.GONE);
        } else {
            ViewUtils.findView(rootView, R.id.keyword_cancel_button).setVisibility(View.VISIBLE);
        }

        ImageView editMatchRuleName = (ImageView) ViewUtils.findView(rootView, R.id.matched_rule_name_cancel_button);
        editMatchRuleName.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the text fires onTextChanged, which hides this button.
                        editMatchedRuleName.setText("");
                    }
                }
        );

        ImageView imgKeyword = (ImageView) ViewUtils.findView(rootView, R.id.keyword_cancel_button);
        imgKeyword.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editKeyword.setText("");
                    }
                }
        );
        // Hides the soft keyboard for both boxes after they are refilled.
        CommonUtils.hideKeyboard(getActivity(), editMatchedRuleName);
        CommonUtils.hideKeyboard(getActivity(), editKeyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate so EventBus stops delivering to this destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (progressDialog != null) {
            progressDialog.release();
            progressDialog = null;
        }
        // Fields are dropped after unregistering, so no later event handler here runs against
        // them.
        regionValue = null;
        industryValue = null;
        jobCategoryValue = null;
        ruleName = null;
        ruleKeyword = null;
        subscribed = null;

        if (jobProperties != null) {
            jobProperties.clear();
            jobProperties = null;
        }
        if (updateDates != null) {
            updateDates.clear();
            updateDates = null;
        }
        matchedRule = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkNetworkStatus(NetworkStateEvent event) {
        // Network events can arrive while there is no view or activity; the bar is touched only
        // when both exist.
        if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
            ImageView imgNetworkStateBar = (ImageView) ViewUtils.findView(getView(), R.id.viewNetWorkState);
            // The bar is shown when the network is unavailable and hidden when it is available.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                imgNetworkStateBar.setVisibility(View.GONE);
            } else {
                imgNetworkStateBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    private void saveState(Bundle bundle) {
        if (bundle != null) {
            // These keys differ from the argument keys; restoreState reads these back.
            bundle.putString("mRegionValue", regionValue);
            bundle.putString("mIndustoryValue", industryValue);
            bundle.putString("mJobCataValue", jobCategoryValue);
            bundle.putString("isSubscribed", subscribed);
            bundle.putString("mMatchedRuleName", ruleName);
            bundle.putString("mMatchedRuleKeyword", ruleKeyword);
            // The maps are LinkedHashMaps, which are Serializable, so they fit putSerializable.
            bundle.putSerializable("expJobProperties", jobProperties);
            bundle.putSerializable("expUpdateDate", updateDates);
            bundle.putSerializable("mMatchedRuleModel", matchedRule);
            bundle.putBoolean("isAddRule", addNewRule);
            bundle.putInt("mWhich", dataCount);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Called after onViewCreated, so the restored values overwrite what the first binding
        // showed.
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Restores the model before the binders run, keeping the identity codes for update and
            // delete.
            matchedRule = (MatchedRuleModel)bundle.getSerializable("mMatchedRuleModel");
            regionValue = bundle.getString("mRegionValue", "");
            industryValue = bundle.getString("mIndustoryValue", "");
            jobCategoryValue = bundle.getString("mJobCataValue", "");
            subscribed = bundle.getString("isSubscribed", "0");
            ruleKeyword = bundle.getString("mMatchedRuleKeyword", "");
            ruleName = bundle.getString("mMatchedRuleName", "");
            // The stored LinkedHashMap is a HashMap, so the cast holds; it is copied into a new
            // LinkedHashMap for the callbacks to change.
            jobProperties = new LinkedHashMap<>((HashMap<String, String>)bundle.getSerializable("expJobProperties"));
            updateDates = new LinkedHashMap<>((HashMap<String, String>)bundle.getSerializable("expUpdateDate"));

            // A missing key gives false (edit mode), unlike the ADD_NEW_RULE argument, which
            // defaults to true.
            addNewRule = bundle.getBoolean("isAddRule");
            setLayoutVisible(getView(), addNewRule);
            dataCount = bundle.getInt("mWhich", 0);
            // Rebinds the selectors and inputs from the restored fields, then marks the selected
            // items in the selectors explicitly.
            bindExpandViews(getView());
            bindInputViews(getView());
            ExpandView expandView = ViewUtils.findView(getView(), R.id.expand_update_date);
            expandView.setSelectedItem(updateDates);
            ExpandView expandView2 = ViewUtils.findView(getView(), R.id.expand_job_property);
            expandView2.setSelectedItem(jobProperties);
            EditText editText = (EditText) ViewUtils.findView(getView(), R.id.edit_matched_rule_name);
            // The restored name and keyword are written back to the boxes here too; onResume later
            // writes the same fields again.
            editText.setText(ruleName);
            EditText editText1 = (EditText) ViewUtils.findView(getView(), R.id.edit_keyword);
            editText1.setText(ruleKeyword);
        }
    }
}
