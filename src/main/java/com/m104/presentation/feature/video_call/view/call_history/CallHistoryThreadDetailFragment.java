/*
 * Shows one call-history thread: a job card summary, the list of past calls, a save-job star and a
 * call button at the bottom. onCreate injects the presenter and gives it the thread and job
 * numbers from the arguments. The presenter loads data on every resume and pushes it back through
 * renderCallHistory, which also hands over the click callbacks that the button and card listeners
 * later invoke. The call choices are rebuilt on each render: the video-call label first, then any
 * non-empty phone numbers. The call button acts directly on a single choice and opens a picker
 * dialog for several. A bulletin-board event stream and the thread's org publish status decide how
 * the call button looks and whether a tap shows a maintenance notice instead.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding3.view.RxView;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.BaseFragment;
import com.m104.presentation.app_core.view.ClickCallback;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.application.BulletinBoardHelper;
import com.m104.presentation.databinding.VcViewHistoryThreadDetailBinding;
import com.m104.presentation.extension.ContextExtensionKt;
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThreadDetail;
import com.m104.presentation.model.JobCard;
import com.m104.presentation.model.User;
import com.m104.presentation.util.rx.RxViewEvent;
import com.m104.presentation.view.activity.BaseUserActivity;
import com.m104.presentation.view.decoration.VerticalListItemDecoration;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CallHistoryThreadDetailFragment extends BaseFragment implements CallHistoryThreadDetailContract.View {

  public static final String TAG = "call_history_detail";

  private static final String ARGS_USER = "user";
  private static final String ARGS_CALL_HISTORY_THREAD = "call_history_thread";

  @Inject
  CallHistoryThreadDetailPresenter mPresenter;

  /**
   * Call choices for the bottom button. After setNumberList, index 0 is always the video-call
   * label, followed by at most two phone numbers, hence capacity 3. The list is empty until the
   * first render, so the button does nothing before then.
   */
  private final List<String> mNumberList = new ArrayList<>(3);

  private VcViewHistoryThreadDetailBinding mBinding;
  private DataViewControl mDataViewControl;

  private User mUser;
  private CallHistoryThread mCallHistoryThread;
  /**
   * The presenter supplies these callbacks in renderCallHistory. They stay null until the first
   * render, so every click handler checks them before use.
   */
  private ClickCallback mViewJobClick;
  private InvokeCallback mSaveJobClick;
  private ClickCallback1<String> mTelCallClick;
  private ClickCallback mVideoCallClick;
  /**
   * True while the save switcher shows its progress child. It lets renderJobSaveProgressing and
   * renderJobSaveStatus step the ViewSwitcher only when that state really changes.
   */
  private boolean mIsSaveProgressing;
  /**
   * The fragment owns this adapter and keeps it across view recreations; renderCallHistory
   * replaces its whole data set on each render.
   */
  private final FlexibleAdapter<CallHistoryThreadDetailItemViewModel> mAdapter = new FlexibleAdapter<>(null, null, true);
  /**
   * Starts true, is overwritten from each thread detail, and is forced false by
   * changeCallButtonStatus when the org is closed.
   */
  private boolean isCallButtonEnabled = true;


  /**
   * Stores the user as Serializable and the thread as Parcelable under the same keys that onCreate
   * reads back, so both survive fragment recreation.
   */
  public static CallHistoryThreadDetailFragment newInstance(User user, CallHistoryThread callHistoryThread) {
    CallHistoryThreadDetailFragment fragment = new CallHistoryThreadDetailFragment();
    Bundle args = new Bundle(2);
    args.putSerializable(ARGS_USER, user);
    args.putParcelable(ARGS_CALL_HISTORY_THREAD, callHistoryThread);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentActivity activity = getActivity();
    // mPresenter is only assigned when the host is a BaseUserActivity; every later presenter call
    // relies on that.
    if (activity instanceof BaseUserActivity) {
      BaseUserActivity baseUserActivity = (BaseUserActivity) activity;
      baseUserActivity.getComponent().newVideoCallComponent().inject(this);
    }

    if (getArguments() != null) {
      mUser = (User) getArguments().getSerializable(ARGS_USER);
      mCallHistoryThread = getArguments().getParcelable(ARGS_CALL_HISTORY_THREAD);
    }

    // The presenter needs the thread and job numbers before viewReady and load run. Without a
    // thread argument, neither is set.
    if (mCallHistoryThread != null) {
      mPresenter.setThreadNo(mCallHistoryThread.getThreadNo());
      mPresenter.setJob(mCallHistoryThread.getJobNo());
    }
  }

  @Override
  public boolean isRoot() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = VcViewHistoryThreadDetailBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // 撥打
    addViewDisposable(RxView.clicks(mBinding.bottomButton)
      .compose(RxViewEvent.throttleClick(500))
      .subscribe(aVoid -> {

        // This check runs before isCallButtonEnabled, so while calling is switched off the
        // maintenance dialog appears even if the button is otherwise disabled.
        if (!BulletinBoardHelper.getInstance().isMobileVoipShow()){
          showMaintenanceDialog();
          return;
        }

        // Returns early before the first render (empty list), after detach, or when calls are
        // disabled for this thread or org.
        if (!isCallButtonEnabled || getActivity() == null || mNumberList.isEmpty()) {return;}
        // 只有單一選項
        if (mNumberList.size() == 1) {
          String number = mNumberList.get(0);
          if (TextUtils.equals(number, getString(R.string.vc_dialog_option_video_call))) {
            if (mVideoCallClick != null) {
              mVideoCallClick.click();
            }
          } else if (mTelCallClick != null) {
            mTelCallClick.click(number);
          }
        } else {
          // dialog 容器
          LinearLayout container = new LinearLayout(getActivity());
          container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          container.setOrientation(LinearLayout.VERTICAL);
          // 設置dialog
          TwoButtonDialog dialog = TwoButtonDialog.makeDialog(getActivity());
          LayoutInflater inflater = LayoutInflater.from(getActivity());
          //根據數字的可選項顯示按鈕
          for (String number : mNumberList) {
            // 再取得view
            View callOptionView = inflater.inflate(R.layout.vc_item_call_option, container, false);
            // The tapped row's own text decides the action. The video-call label starts a video
            // call; any other text is passed to mTelCallClick as the number. For example, with
            // [label, cell number], tapping the second row dials the cell number. The dialog is
            // dismissed first.
            callOptionView.setOnClickListener(v -> {
              if (dialog.isShowing()) {
                dialog.dismiss();
              }
              TextView text = v.findViewById(R.id.text);
              if (text != null) {
                CharSequence num = text.getText();
                if (TextUtils.equals(num, getString(R.string.vc_dialog_option_video_call))) {
                  if (mVideoCallClick != null) {
                    mVideoCallClick.click();
                  }
                } else if (mTelCallClick != null) {
                  mTelCallClick.click(num.toString());
                }
              }
            });
            // 塞文字再加入container中
            TextView textView = callOptionView.findViewById(R.id.text);
            textView.setText(number);
            container.addView(callOptionView);
          }
          dialog.title(R.string.vc_call_method)
                  .message("")
                  .contentView(container)
                  .setRightVisible(false)
                  .setLeftVisible(false)
                  .show();
        }
      }));

    // Tapping the job card's front layer runs the presenter's view-job callback, throttled like
    // the call button.
    addViewDisposable(RxView.clicks(mBinding.layerFront)
      .compose(RxViewEvent.throttleClick(500))
      .subscribe(aVoid -> {
        if (mViewJobClick != null) {
          mViewJobClick.click();
        }
      }));

    // DataViewControl switches this view between loading, content and failure states. Its
    // pull-to-refresh reloads with the same forced flag that onResume uses.
    mDataViewControl = DataViewControl.bind(this, view, "com.m104.video_call");
    mDataViewControl.setOnRefreshListener(() -> mPresenter.load(mUser, true));

    // 儲存雙點按 debounce
    mIsSaveProgressing = false;
    // The save flag is reset because a fresh view starts its ViewSwitcher on the first child; a
    // leftover true would make the next status render step back wrongly. Taps are throttled to 100
    // ms to absorb double taps.
    addViewDisposable(RxView.clicks(mBinding.saveBtn)
      .compose(RxViewEvent.throttleClick(100))
      .subscribe(unit -> {
        if (mSaveJobClick != null) {
          mSaveJobClick.invoke();
        }
      })
    );

    // Dividers are inset 16dp from the left and omitted after the last item.
    int leftMargin = (int) getResources().getDimension(R.dimen.dimen_16dp);
    mBinding.list.setLayoutManager(new LinearLayoutManager(context()));
    mBinding.list.addItemDecoration(
        new VerticalListItemDecoration(ContextExtensionKt.getThemedContext(context()))
            .withLeftMargin(leftMargin, 1)
            .withHeadOffset(0)
            .withDivider(R.drawable.divider_list_item)
            .withDrawDividerOnLastItem(false)
            .withDrawOver(true));
    mBinding.list.setAdapter(mAdapter);

    // The view is attached only after listeners, list and adapter are set up, so any render
    // triggered by viewReady finds a complete view.
    mPresenter.setView(this);
    mPresenter.viewReady();

    // View-scoped subscription: each bulletin-board event re-evaluates the call button on the
    // main thread, since isMobileVoipShow may have changed.
    addViewDisposable(
            BulletinBoardHelper.getInstance().getEvent()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> changeCallButtonStatus()));
  }

  @Override
  public void onResume() {
    super.onResume();

    // Forces a reload every time the fragment resumes, including right after the first
    // onViewCreated.
    mPresenter.load(mUser, true);
  }

  @Override
  public void onDestroyView() {
    // Unbinds the state control and detaches the presenter before super tears down the view.
    if (mDataViewControl != null) {
      mDataViewControl.unbind();
    }

    mPresenter.viewDestroy();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs once when the fragment itself is destroyed, unlike viewDestroy, which runs once per
    // view.
    mPresenter.cleanup();
  }

  @Override
  public void renderJobSaveStatus(boolean saveStatus) {
    if (mBinding == null) {
      return;
    }

    // If a save was in progress, the switcher returns from its progress child to the star before
    // the star's icon is set.
    if (mIsSaveProgressing) {
      mIsSaveProgressing = false;
      mBinding.saveViewSwitcher.showPrevious();
    }
    mBinding.saveBtn.setImageResource(saveStatus ? R.drawable.starfilled_pumpkin : R.drawable.star_grey);
  }

  @Override
  public void openJobDetailPage(String jobNo, String appliedRootId) {
    Intent jobDetailIntent = JobDetailActivity.getLaunchIntent(requireContext(), jobNo, appliedRootId, false);
    startActivity(jobDetailIntent);
  }

  @Override
  public void renderJobSaveProgressing(boolean isProgressing) {
    // No-op when the state is unchanged. This keeps showNext only on the way into progress and
    // showPrevious only on the way out, so the switcher never drifts.
    if (mBinding == null || mIsSaveProgressing == isProgressing) {
      return;
    }
    mIsSaveProgressing = isProgressing;
    if (isProgressing) {
      mBinding.saveViewSwitcher.showNext();
    } else {
      mBinding.saveViewSwitcher.showPrevious();
    }
  }

  @Override
  public void renderCallHistory(
          CallHistoryThreadDetail threadDetail,
          ClickCallback viewJobCallback,
          InvokeCallback saveJobCallback,
          ClickCallback videoCallCallback,
          ClickCallback1<String> callPhoneCallback) {
    // Calls that arrive before the view exists are dropped. renderContent switches DataViewControl
    // to content and shows the bottom bar.
    if (!isViewCreated()) {
      return;
    }

    renderContent();

    if (getActivity() != null) {
      getActivity().setTitle(threadDetail.getJobCard().getOrgName());
    }

    if (mBinding == null) {
      return;
    }

    renderJobCardInfo(threadDetail.getJobCard());
    mBinding.hint.setText(getString(R.string.vc_call_data_transfer_charges_tip));
    mAdapter.updateDataSet(transform(threadDetail.getCallList().getContent()));

    // Order matters: the flag must be set before changeCallButtonStatus reads it, and that method
    // may then force it false for a closed org.
    isCallButtonEnabled = threadDetail.isCallButtonEnabled();
    changeCallButtonStatus();
    setNumberList(threadDetail);//把電話號碼呈現給dialog上
    // Closed orgs skip the snackbar with the disabled reason, because their button already shows
    // its own closed text.
    if(!isOrgPublishStatusClose() && !TextUtils.isEmpty(threadDetail.getCallButtonDisabledMessage())){
      ViewHelper
              .renderSnackBar(getContext(), mBinding.coordinatorLayout,
                      threadDetail.getCallButtonDisabledMessage(), Snackbar.LENGTH_LONG, null, null);
    }

    // The callbacks are stored last. Taps before the first completed render find them null and do
    // nothing.
    mViewJobClick = viewJobCallback;
    mSaveJobClick = saveJobCallback;
    mVideoCallClick = videoCallCallback;
    mTelCallClick = callPhoneCallback;
  }

  @Override
  public void renderContent() {
    if (mBinding == null) {
      return;
    }

    if (mDataViewControl != null) {
      mDataViewControl.renderContent();
    }
    // The bottom bar is visible only in the content state. The loading and failure paths hide it
    // with INVISIBLE, which keeps its space in the layout.
    mBinding.bottomBarContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void renderLoading(boolean inThisPage) {
    if (mBinding == null) {
      return;
    }

    if (mDataViewControl != null) {
      mDataViewControl.renderLoading(inThisPage);
    }
    mBinding.bottomBarContainer.setVisibility(View.INVISIBLE);
  }

  @Override
  public void renderFailureView(String title, String description, Runnable action) {
    if (mBinding == null) {
      return;
    }

    if (mDataViewControl != null) {
      mDataViewControl.renderFailureView(title, description, action);
    }
    mBinding.bottomBarContainer.setVisibility(View.INVISIBLE);
  }

  @Override
  public void renderFailurePageAction(Action action) {
    if (mBinding == null) {
      return;
    }

    if (mDataViewControl != null) {
      mDataViewControl.renderFailurePageAction(action);
    }
    mBinding.bottomBarContainer.setVisibility(View.INVISIBLE);
  }

  @Override
  public void renderPopupView(String content, String actionText, Runnable action) {
    if (mBinding == null) {
      return;
    }

    // Popups go through a static helper attached to coordinatorLayout, independent of
    // mDataViewControl's state.
    DataViewControl.renderPopupView(context(), mBinding.coordinatorLayout, content, actionText, action);
  }

  @Override
  public void renderPopupAction(Action action) {
    if (mBinding == null) {
      return;
    }

    DataViewControl.renderPopupAction(context(), mBinding.coordinatorLayout, action);
  }

  @Override
  public void goBack() {
    FragmentUtil.popFragment(getFragmentManager());
  }

  //region private function
  private List<CallHistoryThreadDetailItemViewModel> transform(List<CallHistoryThreadDetail.Call> callList) {
    // Returns an empty list for null or empty input, so updateDataSet clears the list. Otherwise
    // it builds one view model per call, in the same order.
    List<CallHistoryThreadDetailItemViewModel> itemViewModels = new ArrayList<>();

    if (callList == null || callList.isEmpty()) {
      return itemViewModels;
    }

    int size = callList.size();
    for (int i = 0; i < size; i++) {
      CallHistoryThreadDetail.Call call = callList.get(i);
      itemViewModels.add(new CallHistoryThreadDetailItemViewModel(call));
    }
    return itemViewModels;
  }

  /**
   * 顯示撥號服務暫停的確認dialog
   */
  private void showMaintenanceDialog() {
    // Skipped when the activity is gone or finishing, or when the view has been destroyed, since
    // the click may arrive late.
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (getView() == null) {
      return;
    }

    TwoButtonDialog.makeDialog(activity)
            .message(R.string.vc_call_maintenance)
            .setLeftVisible(false)
            .rightButton(R.string.btn_confirm)
            .rightListener((dialog, id) -> dialog.dismiss())
            .show();
  }

  private void changeCallButtonStatus( )
  {
    // Also called from the bulletin-board stream, which can fire while no view exists; these
    // guards cover that.
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (getView() == null) {
      return;
    }

    if (mBinding != null) {
      // The button always stays enabled and only its background and text change, so taps still
      // reach the click handler, which applies its own checks.
      mBinding.bottomButton.setEnabled(true);
      mBinding.bottomButton.setText(R.string.vc_start_call_button);
      // The primary background appears only when the thread allows calls and calling is switched
      // on; otherwise the disabled background is used.
      if (isCallButtonEnabled && BulletinBoardHelper.getInstance().isMobileVoipShow()) {
        mBinding.bottomButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_btn_primary_action));

      } else {
        mBinding.bottomButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_btn_primary_action_disable));
      }
      // 公司狀態關閉
      if (isOrgPublishStatusClose()) {
        // A closed org overrides everything: the flag goes false so taps return early, and the
        // text changes. The flag becomes true again only when renderCallHistory reassigns it.
        isCallButtonEnabled = false;
        mBinding.bottomButton.setText(R.string.company_off_unreachable);
        mBinding.bottomButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_btn_primary_action_disable));
      }
    }
  }

  private void renderJobCardInfo(JobCard jobCard) {
    if (mBinding == null) {
      return;
    }
    mBinding.title.setText(jobCard.getJobName());

    //薪水
    mBinding.salaryOffer.setText(jobCard.getSalary());

    //工作經驗&地點
    mBinding.seniorityLocation.setText(
      String.format(Locale.TAIWAN, " | %s | %s", jobCard.getJobExperienceReq(),
        jobCard.getJobLocation()));

    //公司簡稱
    mBinding.organizationName.setText(jobCard.getOrgName());

    //開始日期
    mBinding.openDate.setText(jobCard.getDateTime());

    // Status badges, then the save star (which also ends any save progress), then the colours that
    // depend on job-off.
    renderJobCardStatus(jobCard);


    //儲存狀態
    renderJobSaveStatus(jobCard.isSaved());
    renderJobCardViewStyle(jobCard);
  }

  private void renderJobCardStatus(JobCard jobCard) {
    if (mBinding == null) {
      return;
    }

    // Both badges are hidden first, so a re-render never keeps a stale one. Job-off wins over
    // applied, so at most one badge shows.
    mBinding.closeStatus.setVisibility(View.GONE);
    mBinding.applyStatus.setVisibility(View.GONE);

    if (jobCard.isJobOff()) {
      mBinding.closeStatus.setVisibility(View.VISIBLE);
      return;
    }

    if (jobCard.isApplied()) {
      mBinding.applyStatus.setVisibility(View.VISIBLE);
    }
  }

  private void renderJobCardViewStyle(JobCard jobCard) {
    if (mBinding == null) {
      return;
    }

    Context context = context();
    // Both branches set the colours explicitly, because the same views are re-rendered when the
    // job's off state changes.
    if (jobCard.isJobOff()) {
      mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.secondary_gray));
      mBinding.salaryOffer.setTextColor(ContextCompat.getColor(context, R.color.secondary_gray));
    } else {
      mBinding.title.setTextColor(ContextCompat.getColor(context, R.color.primary_gray));
      mBinding.salaryOffer.setTextColor(ContextCompat.getColor(context, R.color.pumpkin_orange));
    }
  }

  private void setNumberList(CallHistoryThreadDetail threadDetail) {
    // The list is cleared and rebuilt on each render: the label first, then the apply phone, then
    // the cell phone, each only if non-empty. For example, only a cell phone gives [label, cell],
    // size 2, so the dialog opens.
    mNumberList.clear();
    mNumberList.add(getString(R.string.vc_dialog_option_video_call));
    if(!TextUtils.isEmpty(threadDetail.getApplyPhone())) {
      mNumberList.add(threadDetail.getApplyPhone());
    }
    if(!TextUtils.isEmpty(threadDetail.getApplyCellPhone())) {
      mNumberList.add(threadDetail.getApplyCellPhone());
    }

  }

  private boolean isOrgPublishStatusClose(){
    // A missing thread counts as not closed.
    return (mCallHistoryThread != null && mCallHistoryThread.getOrgPublishStatus() == CallHistoryThread.OrgPublishStatus.CLOSE);
  }
  //endregion
}
