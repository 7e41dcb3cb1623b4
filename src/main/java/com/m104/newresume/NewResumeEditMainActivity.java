/*
 * Shows the edit hub for one resume version, whose version number arrives in the launching intent.
 * The hub fetches a status summary from the user service and rebuilds the title, the switch
 * description and one tappable row per resume block. Each row opens its own editor for a result,
 * and any accepted result triggers a fresh fetch through initViews. Renames come back with the new
 * title and are applied locally without a fetch. When the intent allows removal, a delete row is
 * appended that confirms and then calls the delete endpoint. Once anything has changed, leaving
 * the screen reports RESULT_OK to the caller.
 */
package com.m104.newresume;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.user.BlockListItem;
import com.e104.entity.user.NewResumeStatusList;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

public class NewResumeEditMainActivity extends BaseActivity {
    private LayoutInflater inflater;

    private LinearLayout blockContainer;
    private ImageView offlineImage, backButton, titleIcon, statusIcon;
    private TextView previewText, switchDescText, titleText;
    private Button renameButton, deleteButton;
    private ViewSwitcher viewSwitcher;

    /**
     * versionNumber identifies the resume in every request and every child intent. resumeName
     * stays empty until the first status response arrives, and the rename and preview taps do
     * nothing while it is empty.
     */
    private String versionNumber = "", resumeName = "";
    /**
     * allowRemove comes from the "addRemove" extra and controls whether populateStatus appends the
     * delete row. hasChanges becomes true after any accepted child result and decides what
     * onBackPressed returns.
     */
    private boolean loadPending = false, allowRemove, hasChanges = false;
    /**
     * Holds the latest status response that populateStatus accepted.
     */
    private NewResumeStatusList statusList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_resume_edit_main);
        context = this;
        inflater = LayoutInflater.from(context);
        // A missing "versionNo" extra leaves versionNumber null, so null is then sent as
        // version_no and passed to every child screen.
        versionNumber = getIntent().getStringExtra("versionNo");
        allowRemove = getIntent().getBooleanExtra("addRemove", false);

        offlineImage = (ImageView) findViewById(R.id.image_offline);

        backButton = (ImageView) findViewById(R.id.button_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        previewText = (TextView) findViewById(R.id.text_preview);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.newresume_switcher);
        // initViews must run after viewSwitcher is assigned, because it looks up all of its views
        // inside the switcher's current child.
        viewSwitcher.getCurrentView().requestFocus();
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here, and hasChanges keeps its value.
        if (resultCode == RESULT_OK) {
            // Code 900 is the rename screen. Its "title" extra is applied directly to the header
            // and to resumeName, so no refetch is needed.
            if (requestCode == 900) {
                String title = data.getStringExtra("title");
                titleText.setText(title);
                this.resumeName = title;
                hasChanges = true;
            } else {
                // Code 100 is the personal-info editor, the only block editor whose result also
                // starts the update check.
                if (requestCode == 100) {
                    showLoadingDialog(R.string.msg_loading);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                // All other accepted codes (200 to 600 from the block rows) rebuild the screen
                // from a fresh status fetch.
                initViews();
                hasChanges = true;
            }
        }
    }

    /**
     * Runs from onCreate and again after each block edit, so it rebinds the views and listeners
     * each time and starts a new status request. The request's query is the login parameters plus
     * version_no.
     */
    private void initViews() {
        titleIcon = (ImageView) viewSwitcher.getCurrentView().findViewById(R.id.image_newresume_list);
        statusIcon = (ImageView) viewSwitcher.getCurrentView().findViewById(R.id.image_status);
        titleText = (TextView) viewSwitcher.getCurrentView().findViewById(R.id.text_resume_title);
        switchDescText = (TextView) viewSwitcher.getCurrentView().findViewById(R.id.text_switch_desc);
        renameButton = (Button) viewSwitcher.getCurrentView().findViewById(R.id.button_rename);
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-name guard blocks renaming until a status response has supplied
                // resumeName. The request code 900 set here is the one onActivityResult handles
                // for renames.
                if (!TextUtils.isEmpty(resumeName)) {
                    Intent intent = new Intent();
                    intent.setClass(context, NewResumeEditTitleActivity.class);
                    intent.putExtra("title", resumeName);
                    intent.putExtra("version_no", versionNumber);
                    startActivityForResult(intent, 900);
                    gaUtil.trackEvent("act_cv_rename","resume_main");
                }
            }
        });
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview uses the same guard and starts ResumeDetailActivity without waiting for
                // a result, because viewing changes nothing.
                if (!TextUtils.isEmpty(resumeName)) {
                    Intent intent = new Intent();
                    intent.setClass(context, ResumeDetailActivity.class);
                    intent.putExtra("versionNo", versionNumber);
                    intent.putExtra("resumeName", resumeName);
                    intent.putExtra("show_toolbar", "no");
                    startActivity(intent);
                    gaUtil.trackEvent("act_cv_preview", "resume_main");
                }
            }
        });
        blockContainer = (LinearLayout) viewSwitcher.getCurrentView().findViewById(R.id.block_container);
        // The query is built again on each call, so a changed login state is picked up on reload.
        query = RequestParams.getInstance().getLoginParams();
        query.put("version_no", versionNumber);
        loadResumeStatus(query);
        // The loading dialog is closed by the progress listener in loadResumeStatus once the
        // request stops reporting progress.
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen as the last one paused. onResume compares this value with
        // currentActivityClass to tell a plain pause and resume of this screen from a return from
        // another screen.
        MainApp.getInstance().lastActivityClass = NewResumeEditMainActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moving to a child and back makes the child's onPause record its own class, so the two
        // classes differ and the check is skipped. The classes match only when this screen is
        // paused and resumed with no other recording screen paused in between.
        MainApp.getInstance().currentActivityClass = NewResumeEditMainActivity.class;
        // A logged-out user is not allowed to stay on this screen, so it finishes before touching
        // the network.
        if (!MainApp.getInstance().isLoggedIn()) {
            finish();
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // Resumed on the same screen that was paused: run the update check once
                if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                    MainApp.getInstance().isEvaluationShown = true;
                    showLoadingDialog(R.string.msg_loading);
                    new UpdateCheckTask(this).execute((Map<String, String>) null);
                }
                offlineImage.setVisibility(View.GONE);
            } else {
                offlineImage.setVisibility(View.VISIBLE);
            }
            WebViewHolder.loadHomePage();
            gaUtil.trackScreen("resume_main");
        }
    }

    @Override
    public void onBackPressed() {
        // With changes pending, RESULT_OK tells the caller to refresh its resume list. Otherwise
        // the default back handling applies and the caller receives whatever result the default
        // path sets.
        if (hasChanges) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open when the activity goes away, for example during an
        // in-flight request.
        dismissLoadingDialog();
    }

    /**
     * Sends the encoded params to the edit-summary endpoint and casts the response to
     * NewResumeStatusList. A null successful response draws nothing, and failures take no local
     * action. The retry hook resends the same params map.
     */
    private void loadResumeStatus(final Map<String, String> params) {
        RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.apiPath).createService(UserService.class).requestEditSummary(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack(context) {
            @Override
            public void onFail(BaseResult t) {
                onStatusFailed((NewResumeStatusList) t);
            }

            @Override
            public void onSuccess(BaseResult t) {
                onStatusLoaded((NewResumeStatusList) t);
            }

            public void onStatusLoaded(NewResumeStatusList status) {
                if (status != null) {
                    populateStatus(status);
                }
            }

            public void onStatusFailed(NewResumeStatusList status) {
            }

            @Override
            public void onRetry() {
                loadResumeStatus(params);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean showProgress) {
                // Only the end of progress is handled here. The dialog was already opened by the
                // caller.
                if (!showProgress) {
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * Draws the screen only when the response has a non-null SWITCH_DESC. Without it, the title,
     * the rows and resumeName all keep their previous values. The container is cleared first, so a
     * reload replaces the rows instead of appending to them.
     */
    private void populateStatus(final NewResumeStatusList status) {
        statusList = status;
        if (statusList != null && statusList.getSWITCH_DESC() != null) {
            switchDescText.setText(getResources().getString(R.string.tag_newresume_switch_desc) + statusList.getSWITCH_DESC());
            blockContainer.removeAllViews();
            resumeName = statusList.getRESUME_NAME();
            titleText.setText(resumeName);

            // The list is mapped by position, not by content. For example, index 2 always opens
            // the job-condition editor with request code 300. An index of 6 or more gets a row
            // with a title and progress but no icon and no click handler.
            List<BlockListItem> blocks = status.getBLOCK_LIST();
            for (int idx = 0; idx < blocks.size(); ++idx) {
                // item is final so that the click listener can read its title when the row is
                // tapped.
                final BlockListItem item = blocks.get(idx);
                View blockView = inflater.inflate(R.layout.listrow_resume_block, null);
                ImageView icon = (ImageView) blockView.findViewById(R.id.image_block);
                TextView title = (TextView) blockView.findViewById(R.id.text_title);
                TextView progress = (TextView) blockView.findViewById(R.id.button_progress);
                switch (idx) {
                    case 0:
                        icon.setImageResource(R.drawable.icon_cv_info_n);
                        blockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, EditPersonalInfoActivity.class);
                                intent.putExtra("title", item.getTITLE());
                                intent.putExtra("versionNo", versionNumber);
                                startActivityForResult(intent, 100);
                                gaUtil.trackEvent("cv_profile", "resume_main");
                            }
                        });
                        break;
                    case 1:
                        icon.setImageResource(R.drawable.icon_cv_work_n);
                        blockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, EditEduExpActivity.class);
                                intent.putExtra("title", item.getTITLE());
                                intent.putExtra("versionNo", versionNumber);
                                startActivityForResult(intent, 200);
                                gaUtil.trackEvent("cv_experience", "resume_main");
                            }
                        });
                        break;
                    case 2:
                        icon.setImageResource(R.drawable.icon_cv_jobcondition_n);
                        blockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, EditHopeJobActivity.class);
                                intent.putExtra("title", item.getTITLE());
                                intent.putExtra("versionNo", versionNumber);
                                startActivityForResult(intent, 300);
                                gaUtil.trackEvent("cv_condition", "resume_main");
                            }
                        });
                        break;
                    case 3:
                        icon.setImageResource(R.drawable.icon_cv_certificate_n);
                        blockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, EditLanSkillActivity.class);
                                intent.putExtra("title", item.getTITLE());
                                intent.putExtra("versionNo", versionNumber);
                                startActivityForResult(intent, 400);
                                gaUtil.trackEvent("cv_qualification", "resume_main");
                            }
                        });
                        break;
                    case 4:
                        icon.setImageResource(R.drawable.icon_cv_self_n);
                        blockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, EditAutoActivity.class);
                                intent.putExtra("title", item.getTITLE());
                                intent.putExtra("versionNo", versionNumber);
                                startActivityForResult(intent, 500);
                                gaUtil.trackEvent("cv_autobiography", "resume_main");
                            }
                        });
                        break;
                    case 5:
                        icon.setImageResource(R.drawable.icon_cv_reference_n);
                        blockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, EditRecommenderActivity.class);
                                intent.putExtra("title", item.getTITLE());
                                intent.putExtra("versionNo", versionNumber);
                                startActivityForResult(intent, 600);
                                gaUtil.trackEvent("cv_reference", "resume_main");
                            }
                        });
                        break;
                }

                title.setText(item.getTITLE());
                progress.setText(item.getPROGRESS());
                // Only the exact string "100%" counts as complete. Any other value, such as "95%"
                // or "100", gets the in-progress style.
                if (item.getPROGRESS().equals("100%")) {
                    progress.setBackgroundResource(R.drawable.button_round_complete);
                    progress.setTextColor(getResources().getColor(R.color.text_white));
                } else {
                    progress.setBackgroundResource(R.drawable.button_round_performance);
                    progress.setTextColor(getResources().getColor(R.color.text_blue));
                }
                blockContainer.addView(blockView);
            }
            // The delete row reuses the block row layout. It hides the edit wrapper and shows the
            // delete button, and it is always the last child of the container.
            if (allowRemove) {
                View deleteView = inflater.inflate(R.layout.listrow_resume_block, null);
                ((RelativeLayout) deleteView.findViewById(R.id.wrapper_edit)).setVisibility(View.GONE);
                deleteButton = (Button) deleteView.findViewById(R.id.button_delete);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAlertDialog(View.NO_ID, R.string.msg_confirm_delete, R.string.text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The version number is sent as the request body, while the login
                                // parameters form the query part.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("version_no", versionNumber);
                                deleteResume(RequestParams.getInstance().getLoginParams(), params);
                            }
                        }, R.string.cancel, null);
                        gaUtil.trackEvent("act_delete_resume","resume_main");
                    }
                });
                blockContainer.addView(deleteView);
            }
        }
    }

    /**
     * Disables the delete button until the request finishes, so repeated taps cannot send the
     * request twice. Success closes the screen through onResumeDeleted. Failure only re-enables
     * the button and hides the dialog, through the progress listener. A retry reuses both
     * parameter maps.
     */
    private void deleteResume(final Map<String, String> requestParams, final Map<String, String> requestBodys) {
        showLoadingDialog(R.string.msg_loading);
        deleteButton.setEnabled(false);
        RetrofitManager.getInstance(ApiConfig.apiHost + ApiConfig.apiPath).createService(UserService.class).requestResumeDel(RequestEncoder.encode(requestParams), RequestEncoder.encode(requestBodys)).enqueue(new ErrorAwareCallBack(context) {
            @Override
            public void onFail(BaseResult t) {
                onDeleteFailure((ResumeMessage) t);
            }

            @Override
            public void onSuccess(BaseResult t) {
                onDeleteSuccess((ResumeMessage) t);
            }

            public void onDeleteSuccess(ResumeMessage data) {
                onResumeDeleted();
            }

            public void onDeleteFailure(ResumeMessage data) {
            }

            @Override
            public void onRetry() {
                deleteResume(requestParams, requestBodys);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean showProgress) {
                if (!showProgress) {
                    deleteButton.setEnabled(true);
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * Reports RESULT_OK so the caller drops the deleted resume. The screen finishes instead of
     * reloading, because there is nothing left to edit.
     */
    private void onResumeDeleted() {
        Toast.makeText(context, context.getString(R.string.text_delete_done), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
