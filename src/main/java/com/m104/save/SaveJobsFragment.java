/*
 * Shows a logged-in user's saved or subscribed jobs as a paged list with pull-to-refresh; the
 * TYPE_JOB_ACTION_ENUM argument picks the mode. requestJobList is the only fetch path: it adds
 * session parameters, runs one CommonApiTask per mode tag, and on success either replaces or
 * extends the rows, adds a type 10001 load-more row while more pages remain, and advances page.
 * The scroll listener attached in onResume asks for the next page, gated by loadMoreHelper, which
 * is disabled while a request runs. Tapping a row's save icon calls the save or unsave API, and
 * tapping elsewhere opens the job detail. refresh() sets updateContent, and reloadFirstPage
 * consumes it either at once or in the next onResume.
 */
package com.m104.save;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter.ContainerModel;
import com.e104.entity.job.BaseJob;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SubscribedJob;
import com.m104.JobDetailActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.apis.CommonBaseHttpResult;
import com.m104.fragment.BaseFragment;
import com.m104.save.models.SavedJobListWrapperModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiUrlBuilder;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.BaseTask;
import unnamed.CommonApiTask;
import unnamed.CurrentJobHolder;
import unnamed.DragCallback;
import unnamed.DialogManager;
import unnamed.EmptyViewHolder;
import unnamed.ErrorDialogHelper;
import unnamed.FinishListener;
import unnamed.ListDividerDecoration;
import unnamed.LoadMoreAdapter;
import unnamed.LogUtils;
import unnamed.LoginLauncher;
import unnamed.ParamMap;
import unnamed.ScrollLock;
import unnamed.SessionCache;
import unnamed.StringUtils;
import unnamed.TaskRegistry;
import unnamed.VisibilityApplier;
import unnamed.ViewUtils2;

public class SaveJobsFragment extends BaseFragment implements
		SaveMainFragment.Refreshable {
	/**
	 * The two list modes. toString returns the constant's own name, so valueOf(toString()) gives
	 * the same constant back; the bundle save and restore below rely on this.
	 */
	public enum TypeJobAction {
		TYPE_SAVED_JOBS("TYPE_SAVED_JOBS"), TYPE_SUBSCRIBE_JOBS(
				"TYPE_SUBSCRIBE_JOBS");

		private String _Type;

		private TypeJobAction(String type) {
			_Type = type;
		}

		@Override
		public String toString() {
			return _Type;
		}
	}

	/**
	 * Bundle keys under which onSaveInstanceState stores state and onViewStateRestored reads it
	 * back.
	 */
	private final String currentApiPageIdxKey = "mCurrentApiPageIdx";
	private final String adapterListKey = "mAdapterList";
	private final String isUpdateContentKey = "mIsUpdateContent";
	private final String canLoadMoreKey = "mCanLoadMore";

	private final int pageSize = 20;

	/**
	 * Key for the error dialogs registered with DialogManager, and for dismissing them in onPause.
	 * onCreate resets it to the runtime class name.
	 */
	private String fragmentTag = SaveJobsFragment.class.getName();
	/**
	 * Holds ContainerModel rows: type 10000 for jobs and type 10001 for the load-more row. It is
	 * created only when null, so it survives view recreation. It is released in onDestroy.
	 */
	private LoadMoreAdapter<ContainerModel> adapter;
	/**
	 * Paging gate. It is disabled at the start of every list request and re-enabled on failure, or
	 * on success when a load-more row exists. It stays disabled once the last page is reached.
	 */
	private ScrollLock.RecyclerScrollLock loadMoreHelper;
	private TypeJobAction typeJobAction;
	/**
	 * Pending-reload flag. It is read and written only under the lock on SaveJobsFragment.class.
	 */
	private boolean updateContent = false;
	private RecyclerView.OnScrollListener scrollListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentTag = this.getClass().getName();
		clearContentUpdated();

		SessionCache.getOrCreate(MainApp.getInstance(), "applied_joblist");

		SessionCache.getOrCreate(MainApp.getInstance(), "readed_saved_joblist");

		// Reads the mode before any view exists, because initViews, onResume and requestJobList
		// all branch on it.
		loadTypeFromArguments();
	}

	/**
	 * The argument must hold an enum name. If the key is missing, the "" default makes valueOf
	 * throw IllegalArgumentException. With no arguments bundle, typeJobAction stays null and every
	 * mode-specific branch does nothing.
	 */
	private void loadTypeFromArguments() {
		Bundle args = getArguments();
		if (args != null) {
			typeJobAction = TypeJobAction.valueOf(args.getString(
					"TYPE_JOB_ACTION_ENUM", ""));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.saved_joblist_main, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initViews must run first, because setupRecyclerView, called from initListeners, attaches
		// the adapter that initViews creates.
		initViews(view);
		initListeners();
	}

	/**
	 * Reuses the existing adapter and loadMoreHelper, so rows loaded before a view recreation stay
	 * in place.
	 */
	@Override
	protected void initViews(View v) {

		if (loadMoreHelper == null) {
			loadMoreHelper = new ScrollLock.RecyclerScrollLock();
		}

		if (adapter == null) {
			adapter = new LoadMoreAdapter<ContainerModel>();
		}

		View.OnClickListener clk = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SubscribeExplainActivity.class);
				startActivity(intent);
			}
		};

		ViewUtils2.findView((ViewGroup) v, R.id.subscribe_explain_button)
				.setOnClickListener(clk);

		// A click counts as a save toggle only when the action is R.id.saved and the view is an
		// enabled ImageView. Every other click opens the detail, and only when the job's on/off
		// flag is "1".
		adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position, int action) {

				// 儲存工作
				if (action == R.id.saved && v instanceof ImageView
						&& v.isEnabled()) {
					toggleSaveWithAnimation(v, position, action);
				} else {
					BaseJob job = (BaseJob) adapter.getListItem(position)._Model;
					// getJobOnOffFlag returns "1" for any job that is not a SavedJob, so
					// subscribed jobs always count as valid.
					if ("1".equals(getJobOnOffFlag(job))) { // 工作有效
						/** 顯示使用者行為記錄提示字眼 */
						if (TypeJobAction.TYPE_SAVED_JOBS == typeJobAction) {
							showJobActionMessage(MainApp.getInstance()
									.getString(
											R.string.SaveJobsFragment_saved_job_has_viewed));
						} else if (TypeJobAction.TYPE_SUBSCRIBE_JOBS == typeJobAction) {
							showJobActionMessage(MainApp.getInstance()
									.getString(
											R.string.SaveJobsFragment_subscribe_job_has_viewed));
						}

						/** 記錄使用者行為 */
						View viewLeftStatus = ViewUtils2.findView(
								(ViewGroup) v,
								R.id.ll_textview_area_left_status);
						// Recolors the row's status area right away and records the job as read in
						// the readed_saved_joblist cache.
						viewLeftStatus.setBackgroundColor(ContextCompat
								.getColor(
										MainApp.getInstance(),
										R.color.ljbank_saved_joblist_readed_background));
						// The job number must be numeric, or parseLong throws
						// NumberFormatException. Round-tripping through long normalizes it; for
						// example, "00123" is passed on as "123".
						long jobNo = Long.parseLong(job.getJobno());

						SessionCache.getOrCreate(MainApp.getInstance(),
								"readed_saved_joblist").markRead(
								String.valueOf(jobNo));

						// 進到職缺詳細資料
						Intent intent = new Intent(getActivity(),
								JobDetailActivity.class);
						intent.putExtra("jobno", String.valueOf(jobNo));
						intent.putExtra("j", job.getJ());
						// 需要在Detail頁左右滑動
						intent.putExtra("enableFling", true);
						// The COME_FROM_TYPE extra differs by mode. With a null mode it is not
						// set.
						if (TypeJobAction.TYPE_SAVED_JOBS == typeJobAction) {
							intent.putExtra("COME_FROM_TYPE", 3);
						} else if (TypeJobAction.TYPE_SUBSCRIBE_JOBS == typeJobAction) {
							intent.putExtra("COME_FROM_TYPE", 9);
						}
						startActivity(intent);

						// If CurrentJobHolder currently holds a job, copies this row's saved flag
						// onto it.
						if (CurrentJobHolder.getInstance().getJob() != null) {
							CurrentJobHolder.getInstance().getJob()
									.setSaved(getSavedFlag(job));
						}
					}
				}
			}
		});
	}

	/*
	 * 取得工作是否儲存
	 */
	private String getSavedFlag(BaseJob job) {
		// Defaults to "1" for other job types. Unlike getSavedValue, a null saved value from
		// SavedJob or SubscribedJob is returned unchanged.
		String saved = "1";

		if (job instanceof SavedJob) {
			saved = ((SavedJob) job).getSaved();
		} else if (job instanceof SubscribedJob) {
			saved = ((SubscribedJob) job).getSaved();
		}

		return saved;
	}

	/*
	 * 取得工作是否有效
	 */
	private String getJobOnOffFlag(BaseJob job) {
		// Only SavedJob carries an on/off flag. A null flag becomes "", which the click handler
		// treats as invalid.
		String jobonoff = "1";

		if (job instanceof SavedJob) {
			jobonoff = StringUtils.emptyIfNull(((SavedJob) job).getJobOnOff());
		}

		return jobonoff;
	}

	/**
	 * Disables the icon and starts an endless rotation first, so further taps fail the isEnabled
	 * check until restoreSaveIcon or the task's onFinish re-enables it. A saved value of "1" leads
	 * to unsave. Any other value, including "" for unknown types, leads to save.
	 */
	private void toggleSaveWithAnimation(View v, int position, int action) {
		ImageView ivSave = (ImageView) v;
		ivSave.setEnabled(false);
		ivSave.setImageResource(R.drawable.animated_ic_loader_loader);
		Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rotate_anim);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		ivSave.startAnimation(rotateAnimation);

		// 依照「已儲存」flag 來決定要呼叫哪一個 api
		ContainerModel containerModel = adapter.getListItem(position);
		String savedFlag = getSavedValue((BaseJob) containerModel._Model);
		if ("1".equals(savedFlag)) {
			/** 取消儲存 */
			unsaveJob(ivSave, (BaseJob) containerModel._Model);
		} else {
			/** 儲存工作 */
			saveJob(ivSave, (BaseJob) containerModel._Model);
		}
	}

	/**
	 * Shows an AlertDialog whose OK label depends on the mode; with a null mode nothing is shown.
	 * It serves both the "viewed" notice and the save or unsave in-progress messages.
	 */
	private void showJobActionMessage(String msg) {
		if (TypeJobAction.TYPE_SAVED_JOBS == typeJobAction) {
			String okString = MainApp.getInstance().getString(
					R.string.SaveJobsFragment_saved_job_has_viewed_ok);
			new android.app.AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton(okString, null).show();
		} else if (TypeJobAction.TYPE_SUBSCRIBE_JOBS == typeJobAction) {
			String okString = MainApp.getInstance().getString(
					R.string.SaveJobsFragment_subscribe_job_has_viewed_ok);
			new android.app.AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton(okString, null).show();
		}
	}

	/*
	 * 取得工作的「已儲存」flag, 無法判斷時為空字串
	 */
	private String getSavedValue(BaseJob job) {
		// Returns "" for other job types and for a null flag, so toggleSaveWithAnimation takes the
		// save path.
		String saved = "";

		if (job instanceof SavedJob) {
			saved = StringUtils.emptyIfNull(((SavedJob) job).getSaved());
		} else if (job instanceof SubscribedJob) {
			saved = StringUtils.emptyIfNull(((SubscribedJob) job).getSaved());
		}

		return saved;
	}

	/**
	 * When logged out, opens login and puts the icon back to the saved image, because nothing has
	 * changed.
	 */
	private void unsaveJob(final ImageView ivSave, final BaseJob job) {

		if (!isUserLoggedIn()) {
			LoginLauncher.openLoginForSource(getActivity(),
					MainApp.getInstance().getString(
							R.string.LoginFragment_source_msg));
			restoreSaveIcon(ivSave, R.drawable.ic_saved);
			return;
		}

		Map params = new ParamMap.ParamMapBuilder().put("jobno", job.getJobno())
				.build();

		params.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		params.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
		params.put(MainApp.getInstance().uidKey,
				MainApp.getInstance().userJobbankToken);
		// device_id carries the same token as the entry under MainApp's uidKey.
		params.put("device_id", MainApp.getInstance().userJobbankToken);
		params.put("device_type", "1");
		params.put("app_version", MainApp.getInstance().appVersionName);

		// The guard skips both the model update and the icon change when the response arrives
		// after the fragment left the resumed state.
		BaseTask.SuccessCallback<CommonBaseHttpResult> callbackWhenSuccess = new BaseTask.SuccessCallback<CommonBaseHttpResult>() {
			@Override
			public void onSuccess(CommonBaseHttpResult result) {

				if (getActivity() == null || getActivity().isFinishing()
						|| !isResumed()) {
					return;
				}

				// Updates the model before the icon, so the next tap reads "0" through
				// getSavedValue and calls saveJob.
				setSavedFlag(job, "0");
				// 沒有儲存時的圖示
				ivSave.setImageResource(R.drawable.ic_not_saved);
			}
		};

		// Restores the saved icon. The dialog's retry calls unsaveJob again with the same view and
		// job.
		BaseTask.FailureCallback<CommonBaseHttpResult> callbackWhenFailed = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
			@Override
			public void onFailure(final CommonBaseHttpResult result) {

				if (getActivity() == null || getActivity().isFinishing()
						|| !isResumed()) {
					return;
				}

				// 已經儲存時的圖示
				ivSave.setImageResource(R.drawable.ic_saved);
				ErrorDialogHelper eErrorDialogHelper = new ErrorDialogHelper(
						getActivity());
				Dialog errorDialog = eErrorDialogHelper.createDialog(
						result.getException(), result.getErrCode(),
						result.getErrMsg(),
						new ErrorDialogHelper.NoOpCallback() {
							@Override
							public void onRetry() {
								super.onRetry();
								unsaveJob(ivSave, job);
							}
						});
				// Registering the dialog under fragmentTag lets onPause dismiss it when the
				// activity finishes.
				if (errorDialog != null) {
					DialogManager.getInstance().addDialog(fragmentTag,
							errorDialog);
				}
			}
		};

		// onStart sets up the loader state again; this also covers retries, which do not pass
		// through toggleSaveWithAnimation. onFinish only stops the animation and re-enables the
		// icon. The final image comes from the success or failure callback.
		FinishListener finishCallback = new FinishListener() {
			@Override
			public void onStart() {
				// 圖示動畫開始
				ivSave.setEnabled(false);
				ivSave.setImageResource(R.drawable.animated_ic_loader_loader);
				Animation rotateAnimation = AnimationUtils.loadAnimation(
						getActivity(), R.anim.rotate_anim);
				rotateAnimation.setRepeatCount(Animation.INFINITE);
				ivSave.startAnimation(rotateAnimation);
			}

			@Override
			public void onFinish() {
				// 動畫結束
				ivSave.clearAnimation();
				ivSave.setEnabled(true);
			}
		};

		ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
		apiUrlBuilder.setTag("TAG_UNSAVE_JOB_URL");
		apiUrlBuilder.setCategory("GET");

		// Only one unsave request runs at a time. A tap while one is running is dropped, and its
		// icon goes back to the saved image.
		if (!TaskRegistry.getInstance().isRunning(apiUrlBuilder.getTag())) {
			String msg = MainApp.getInstance().getString(
					R.string.SaveJobsFragment_unsave_job_doing);
			showJobActionMessage(msg);
			new CommonApiTask(apiUrlBuilder)
					.setFinishListener(finishCallback)
					.setSuccessListener(callbackWhenSuccess)
					.setFailureListener(callbackWhenFailed).execute(params);
		} else {
			restoreSaveIcon(ivSave, R.drawable.ic_saved);
		}
	}

	/**
	 * Undoes the loading state set by toggleSaveWithAnimation and shows the given image.
	 */
	private void restoreSaveIcon(ImageView ivSave, int resId) {
		ivSave.clearAnimation();
		ivSave.setEnabled(true);
		ivSave.setImageResource(resId);
	}

	/**
	 * Job types other than SavedJob and SubscribedJob are left untouched.
	 */
	private void setSavedFlag(BaseJob job, String savedFlag) {
		if (job instanceof SavedJob) {
			((SavedJob) job).setSaved(savedFlag);
		} else if (job instanceof SubscribedJob) {
			((SubscribedJob) job).setSaved(savedFlag);
		}
	}

	/**
	 * Mirrors unsaveJob but also sends custno, which stays "" for other job types. A logged-out
	 * tap restores the not-saved image.
	 */
	private void saveJob(final ImageView ivSave, final BaseJob job) {

		if (!isUserLoggedIn()) {
			LoginLauncher.openLoginForSource(getActivity(),
					MainApp.getInstance().getString(
							R.string.LoginFragment_source_msg));
			restoreSaveIcon(ivSave, R.drawable.ic_not_saved);
			return;
		}

		String custno = "";
		if (job instanceof SavedJob) {
			custno = ((SavedJob) job).getCustno();
		} else if (job instanceof SubscribedJob) {
			custno = ((SubscribedJob) job).getCustno();
		}

		Map params = new ParamMap.ParamMapBuilder()
				.put("jobno", job.getJobno()).put("custno", custno).build();

		params.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		params.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
		params.put(MainApp.getInstance().uidKey,
				MainApp.getInstance().userJobbankToken);
		params.put("device_id", MainApp.getInstance().userJobbankToken);
		params.put("device_type", "1");
		params.put("app_version", MainApp.getInstance().appVersionName);

		BaseTask.SuccessCallback<CommonBaseHttpResult<String>> callbackWhenSuccess = new BaseTask.SuccessCallback<CommonBaseHttpResult<String>>() {
			@Override
			public void onSuccess(CommonBaseHttpResult<String> result) {

				if (getActivity() == null || getActivity().isFinishing()
						|| !isResumed()) {
					return;
				}

				// Sets the flag to "1" so the next tap on this row calls unsaveJob.
				setSavedFlag(job, "1");
				// 已經儲存時的圖示
				ivSave.setImageResource(R.drawable.ic_saved);
			}
		};

		BaseTask.FailureCallback<CommonBaseHttpResult> callbackWhenFailed = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
			@Override
			public void onFailure(final CommonBaseHttpResult result) {

				if (getActivity() == null || getActivity().isFinishing()
						|| !isResumed()) {
					return;
				}

				ivSave.setImageResource(R.drawable.ic_not_saved);
				ErrorDialogHelper eErrorDialogHelper = new ErrorDialogHelper(
						getActivity());
				Dialog errorDialog = eErrorDialogHelper.createDialog(
						result.getException(), result.getErrCode(),
						result.getErrMsg(),
						new ErrorDialogHelper.NoOpCallback() {
							@Override
							public void onRetry() {
								super.onRetry();
								saveJob(ivSave, job);
							}
						});
				if (errorDialog != null) {
					DialogManager.getInstance().addDialog(fragmentTag,
							errorDialog);
				}
			}
		};

		FinishListener finishCallback = new FinishListener() {
			@Override
			public void onStart() {
				// 圖示動畫開始
				ivSave.setEnabled(false);
				ivSave.setImageResource(R.drawable.animated_ic_loader_loader);
				Animation rotateAnimation = AnimationUtils.loadAnimation(
						getActivity(), R.anim.rotate_anim);
				rotateAnimation.setRepeatCount(Animation.INFINITE);
				ivSave.startAnimation(rotateAnimation);
			}

			@Override
			public void onFinish() {
				// 動畫結束
				ivSave.clearAnimation();
				ivSave.setEnabled(true);
			}
		};

		ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
		apiUrlBuilder.setTag("TAG_SAVE_JOB_URL");
		apiUrlBuilder.setCategory("GET");

		// As with unsave, a second save request while one is running is dropped and the icon
		// reverts to not-saved.
		if (!TaskRegistry.getInstance().isRunning(apiUrlBuilder.getTag())) {
			String msg = MainApp.getInstance().getString(
					R.string.SaveJobsFragment_save_job_doing);
			showJobActionMessage(msg);
			new CommonApiTask(apiUrlBuilder)
					.setFinishListener(finishCallback)
					.setSuccessListener(callbackWhenSuccess)
					.setFailureListener(callbackWhenFailed).execute(params);
		} else {
			restoreSaveIcon(ivSave, R.drawable.ic_not_saved);
		}
	}

	/**
	 * Uses a GridLayoutManager with one span. SpanSizeLookup returns 1 for every view type, so the
	 * grid behaves as a single-column list.
	 */
	private void setupRecyclerView(ViewGroup v) {
		final SpanSizeLookup spanSizeLookup = new SpanSizeLookup();
		final GridLayoutManager layoutManager = new GridLayoutManager(
				getActivity(), 1);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int type = adapter.getItemViewType(position);
				return spanSizeLookup.getSpanSize(type);
			}
		});

		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

		RecyclerView mRecyclerView = (RecyclerView) ViewUtils2.findView(v,
				R.id.recyclerView);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setRecycledViewPool(viewPool);
		// Caps pooled views of type 10000, the job row type created in requestJobList, at 20.
		viewPool.setMaxRecycledViews(10000, 20);

		mRecyclerView.addItemDecoration(new ListDividerDecoration(
				mRecyclerView.getContext()));

		disableItemAnimations(mRecyclerView);

		final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2
				.findView(v, R.id.swipe_refresh_layout);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A page request already running keeps its page count; this pull is dropped.
				if (TaskRegistry.getInstance().isRunning(TypeJobAction.TYPE_SAVED_JOBS == typeJobAction
						? "TAG_FETCH_JOB_SAVED_LIST_URL" : "TAG_FETCH_JOB_SUBSCRIBED_LIST_URL")) {
					refreshLayout.setRefreshing(false);
					return;
				}
				// Disables the layout during the load. hideRefreshing re-enables it once the
				// request succeeds or fails. Page 1 with clearExisting true replaces all rows.
				refreshLayout.setRefreshing(true);
				refreshLayout.setEnabled(false);
				page = 1;
				requestJobList(new ParamMap.ParamMapBuilder().put("page", page)
						.build(), true);
			}
		});
	}

	@Override
	protected void initListeners() {
		// Depends on getView(), so it works only after onCreateView has returned, as it has when
		// onViewCreated calls it.
		setupRecyclerView((ViewGroup) getView());
	}

	/**
	 * Copies the rows into an ArrayList so they can be stored as Serializable; a load-more row, if
	 * present, is included.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putInt(currentApiPageIdxKey, page);
			if (adapter != null) {
				outState.putSerializable(adapterListKey,
						new ArrayList<ContainerModel>(adapter.getListItems()));
			}
			if (typeJobAction != null) {
				outState.putString("TYPE_JOB_ACTION_ENUM",
						typeJobAction.toString());
			}
			outState.putBoolean(isUpdateContentKey, updateContent);

			if (loadMoreHelper != null) {
				outState.putBoolean(canLoadMoreKey, loadMoreHelper.isEnabled());
			}
		}
	}

	/**
	 * initViews has already run in onViewCreated, so loadMoreHelper exists here. The restored rows
	 * are appended to whatever the adapter holds, and paging is re-enabled only if it was enabled
	 * when saved.
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			page = savedInstanceState.getInt(currentApiPageIdxKey);
			if (adapter != null) {
				adapter.addAll((ArrayList<ContainerModel>) savedInstanceState
						.getSerializable(adapterListKey));
			}

			typeJobAction = TypeJobAction.valueOf(savedInstanceState
					.getString("TYPE_JOB_ACTION_ENUM"));
			updateContent = savedInstanceState.getBoolean(isUpdateContentKey,
					false);

			if (savedInstanceState.getBoolean(canLoadMoreKey, false)) {
				loadMoreHelper.enable();
			} else {
				loadMoreHelper.disable();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * The lock is the class object, so it is shared by every instance of this fragment.
	 */
	public boolean isUpdateContent() {
		synchronized (SaveJobsFragment.class) {
			return updateContent;
		}
	}

	private void markContentUpdated() {
		synchronized (SaveJobsFragment.class) {
			updateContent = true;
		}
	}

	private void clearContentUpdated() {
		synchronized (SaveJobsFragment.class) {
			updateContent = false;
		}
	}

	/**
	 * Acts only for a logged-in user with a live adapter. It attaches a fresh scroll listener,
	 * which onPause removes. It runs any pending reload. If there are no rows and the mode's empty
	 * view is not visible, it fetches page 1.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (isUserLoggedIn() && adapter != null) {
			attachScrollListener();

			if (isUpdateContent()) {
				reloadFirstPage();
			}

			int count = adapter.getItemCount();
			if (count == 0 && !isEmptyViewShown()) {
				page = 1;
				requestJobList(new ParamMap.ParamMapBuilder().put("page", page)
						.build(), true);
			}
		}
	}

	/**
	 * Builds a new listener on each call and keeps it in scrollListener, so onPause can remove
	 * exactly this one.
	 */
	private void attachScrollListener() {
		scrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// A logged-out user who scrolls is sent to login on each scroll callback, and
				// paging stops there.
				if (!isUserLoggedIn()) {
					LoginLauncher.openLoginForSource(
							getActivity(),
							MainApp.getInstance().getString(
									R.string.LoginFragment_source_msg));
					return;
				}

				SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2
						.findView((ViewGroup) getView(),
								R.id.swipe_refresh_layout);
				// Pull-to-refresh is enabled only when the list cannot scroll further up, that is,
				// when it sits at the top.
				if (!recyclerView.canScrollVertically(-1)) {
					refreshLayout.setEnabled(true);
				} else {
					refreshLayout.setEnabled(false);
				}

				if (!loadMoreHelper.isEnabled()) {
					return;
				}

				GridLayoutManager layoutManager = (GridLayoutManager) recyclerView
						.getLayoutManager();
				int lastVisibleItemPosition = layoutManager
						.findLastVisibleItemPosition();
				// If the last visible holder is an EmptyViewHolder, the next page is requested
				// right away. Otherwise loadMoreHelper decides when the edge is reached and calls
				// back.
				if (recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition) instanceof EmptyViewHolder) {
					loadMoreHelper.disable();
					requestJobList(new ParamMap.ParamMapBuilder()
							.put("page", page).build(), false);
					return;
				}
				loadMoreHelper.canScrollWithCallback(recyclerView, dx, dy, 5,
						new DragCallback() {
							@Override
							public void onEdgeReached() {
								// Disables the gate before requesting, so scroll events arriving
								// before the task's onStart cannot queue duplicate page requests.
								loadMoreHelper.disable();
								requestJobList(
										new ParamMap.ParamMapBuilder().put(
												"page", page).build(), false);
							}
						});
			}
		};
		((RecyclerView) ViewUtils2.findView((ViewGroup) getView(),
				R.id.recyclerView)).addOnScrollListener(scrollListener);
	}

	/**
	 * The user counts as logged in when currentUser exists and its IdCK_N is non-empty.
	 */
	private boolean isUserLoggedIn() {
		return !(MainApp.getInstance().currentUser == null || StringUtils
				.isEmpty(MainApp.getInstance().currentUser.getIdCK_N()));
	}

	/**
	 * Checks only the empty view that matches the mode. Returns false when the mode is null.
	 */
	private boolean isEmptyViewShown() {
		boolean isEmptyViewShown = false;
		View emptyViewSave = ViewUtils2.findView((ViewGroup) getView(),
				R.id.saveJobEmptyView);
		View emptyViewSubscribe = ViewUtils2.findView((ViewGroup) getView(),
				R.id.subscribeJobEmptyView);

		if (TypeJobAction.TYPE_SAVED_JOBS == typeJobAction) {
			isEmptyViewShown = emptyViewSave.getVisibility() == View.VISIBLE;
		} else if (TypeJobAction.TYPE_SUBSCRIBE_JOBS == typeJobAction) {
			isEmptyViewShown = emptyViewSubscribe.getVisibility() == View.VISIBLE;
		}

		return isEmptyViewShown;
	}

	/**
	 * Re-enables the layout and stops the spinner; showRefreshing below does the reverse. Both do
	 * nothing if the layout is not found.
	 */
	private void hideRefreshing() {
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2
				.findView((ViewGroup) getView(), R.id.swipe_refresh_layout);
		if (refreshLayout != null) {
			refreshLayout.setEnabled(true);
			refreshLayout.setRefreshing(false);
		}
	}

	private void showRefreshing() {
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2
				.findView((ViewGroup) getView(), R.id.swipe_refresh_layout);
		if (refreshLayout != null) {
			refreshLayout.setEnabled(false);
			refreshLayout.setRefreshing(true);
		}
	}

	/**
	 * Adds session keys into the caller's map; on retry the same map is reused and the same keys
	 * are overwritten. clearExisting true replaces the rows and false appends them. Nothing
	 * happens unless the fragment is resumed.
	 */
	private void requestJobList(final Map<String, Object> params,
			final boolean clearExisting) {

		if (getActivity() == null || getActivity().isFinishing()
				|| !isResumed()) {
			return;
		}

		if (!isUserLoggedIn()) {
			hideRefreshing();
			LoginLauncher.openLoginForSource(getActivity(),
					MainApp.getInstance().getString(
							R.string.LoginFragment_source_msg));
			return;
		}

		params.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		params.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
		params.put(MainApp.getInstance().uidKey,
				MainApp.getInstance().userJobbankToken);
		params.put("device_id", MainApp.getInstance().userJobbankToken);
		params.put("device_type", "1");
		params.put("app_version", MainApp.getInstance().appVersionName);

		// Subscribed mode adds query_mode "1" to the same parameter set.
		if (TypeJobAction.TYPE_SUBSCRIBE_JOBS == typeJobAction) {
			params.put("query_mode", "1");
		}

		LogUtils.debug("requestSavedJobList");

		// onStart shows the spinner when the adapter is empty or the rows are being replaced; &&
		// binds tighter than ||, so clearExisting alone is enough. It also disables paging for the
		// whole request.
		FinishListener finishListener = new FinishListener() {
			@Override
			public void onStart() {

				if (getActivity() != null && !getActivity().isFinishing()) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (adapter != null && adapter.getItemCount() == 0
									|| clearExisting) {
								showRefreshing();
							}
						}
					});
				}
				loadMoreHelper.disable();
			}

			@Override
			public void onFinish() {

				if (getActivity() != null && !getActivity().isFinishing()) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dismissLoading();
						}
					});
				}
			}
		};

		// Stops the spinner, offers a retry with the same params and clearExisting, and re-enables
		// paging so a later scroll can try again.
		BaseTask.FailureCallback<CommonBaseHttpResult> callbackWhenFailed = new BaseTask.FailureCallback<CommonBaseHttpResult>() {
			@Override
			public void onFailure(final CommonBaseHttpResult result) {

				LogUtils.debug("errorCode: " + result.getErrCode()
						+ ", errorMsg: " + result.getErrMsg());

				if (getActivity() == null || getActivity().isFinishing()
						|| !isResumed()) {
					return;
				}

				hideRefreshing();
				ErrorDialogHelper helper = new ErrorDialogHelper(getActivity());
				Dialog errorDialog = helper.createDialog(
						result.getException(), result.getErrCode(),
						result.getErrMsg(),
						new ErrorDialogHelper.NoOpCallback() {
							@Override
							public void onRetry() {
								super.onRetry();
								requestJobList(params, clearExisting);
							}
						});
				if (errorDialog != null) {
					DialogManager.getInstance().addDialog(fragmentTag,
							errorDialog);
				}

				if (loadMoreHelper != null) {
					loadMoreHelper.enable();
				}
			}
		};

		BaseTask.SuccessCallback<CommonBaseHttpResult<SavedJobListWrapperModel>> callbackWhenSuccess = new BaseTask.SuccessCallback<CommonBaseHttpResult<SavedJobListWrapperModel>>() {
			@Override
			public void onSuccess(
					CommonBaseHttpResult<SavedJobListWrapperModel> result) {

				if (getActivity() == null || getActivity().isFinishing()
						|| !isResumed()) {
					return;
				}

				// Joins the job numbers with commas, adding one only when another job follows; for
				// example, jobs 11, 22, 33 give "11,22,33". An empty page loads nothing into
				// either cache.
				SavedJobListWrapperModel data = result.getResponseData();

				List<BaseJob> list = data.getJobList();

				StringBuffer jobnoArray = new StringBuffer();

				final Iterator<BaseJob> it = list.iterator();
				while (it.hasNext()) {
					BaseJob job = it.next();

					jobnoArray.append(job.getJobno());

					if (it.hasNext()) {
						jobnoArray.append(",");
					}
				}

				if (jobnoArray.length() > 0) {
					SessionCache.getOrCreate(MainApp.getInstance(),
							"readed_saved_joblist").loadFlags(
							jobnoArray.toString());

					SessionCache.getOrCreate(MainApp.getInstance(),
							"applied_joblist").loadFlags(
							jobnoArray.toString());
				}

				List<ContainerModel> containerModels = new ArrayList<ContainerModel>();
				for (BaseJob job : list) {
					// SavedJob rows are forced to saved "1"; SubscribedJob rows keep the flag they
					// arrived with. Every job becomes a row of type 10000.
					if (job instanceof SavedJob) {
						((SavedJob) job).setSaved("1");
					}
					containerModels.add(new ContainerModel(10000, job));
				}

				// Example with totalPage 3: a refresh at page 1 clears the rows, appends the jobs,
				// adds a 10001 row and sets page to 2. Pages 2 and 3 are inserted before that row.
				// If page 4 comes back empty, the row is removed and paging stays off. With
				// totalPage 1, no load-more row is added.
				if (adapter != null) {
					if (clearExisting) {
						adapter.clearItems();
					}
					if (containerModels.size() == 0) {
						int emptyViewIndex = adapter.findLoadMoreIndex();
						if (emptyViewIndex >= 0) {
							adapter.removeItem(emptyViewIndex);
						}
						adapter.addAll(containerModels);
					} else {
						int emptyViewIndex = adapter.findLoadMoreIndex();
						if (emptyViewIndex >= 0) {
							adapter.addAll(emptyViewIndex, containerModels);
							loadMoreHelper.enable();
						} else {
							adapter.addAll(containerModels);
							if (data.getTotalPage() > 1
									&& page <= data.getTotalPage()) {
								adapter.add(new ContainerModel(10001, null));
								loadMoreHelper.enable();
							}
						}
					}
					// Advances after every successful response that reaches this point, including
					// an empty one.
					page++;

					// Passes both empty views, the mode and the adapter to VisibilityApplier;
					// isEmptyViewShown later reads the visibility it leaves.
					if (getView() != null) {
						VisibilityApplier visibilityApplier = new VisibilityApplier(
								typeJobAction, adapter);
						visibilityApplier.addView(ViewUtils2.findView(
								(ViewGroup) getView(), R.id.saveJobEmptyView));
						visibilityApplier.addView(ViewUtils2.findView(
								(ViewGroup) getView(),
								R.id.subscribeJobEmptyView));
						visibilityApplier.apply();
					}
				}

				LogUtils.debug("rawJson: " + result.getRawJson());

				hideRefreshing();
			}
		};

		// One request per mode tag runs at a time. A call made while one is running is dropped
		// without starting a task, and with a null mode nothing is sent.
		if (TypeJobAction.TYPE_SAVED_JOBS == typeJobAction) {
			ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
			apiUrlBuilder.setTag("TAG_FETCH_JOB_SAVED_LIST_URL");
			apiUrlBuilder.setCategory("GET");

			if (!TaskRegistry.getInstance()
					.isRunning(apiUrlBuilder.getTag())) {
				new CommonApiTask(apiUrlBuilder)
						.setFinishListener(finishListener)
						.setFailureListener(callbackWhenFailed)
						.setSuccessListener(callbackWhenSuccess)
						.execute(params);
			}
		} else if (TypeJobAction.TYPE_SUBSCRIBE_JOBS == typeJobAction) {
			ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();
			apiUrlBuilder.setTag("TAG_FETCH_JOB_SUBSCRIBED_LIST_URL");
			apiUrlBuilder.setCategory("GET");

			if (!TaskRegistry.getInstance()
					.isRunning(apiUrlBuilder.getTag())) {
				new CommonApiTask(apiUrlBuilder)
						.setFinishListener(finishListener)
						.setFailureListener(callbackWhenFailed)
						.setSuccessListener(callbackWhenSuccess)
						.execute(params);
			}
		}
	}

	/**
	 * Dialogs are dismissed only when the activity is finishing. The scroll listener is removed on
	 * every pause, matching the attach in each onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (getActivity() != null && getActivity().isFinishing()) {
			DialogManager.getInstance().dismissDialogs(fragmentTag);
		}
		((RecyclerView) ViewUtils2.findView((ViewGroup) getView(),
				R.id.recyclerView)).removeOnScrollListener(scrollListener);
	}


	/**
	 * Releases the adapter and drops the references held by this fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (adapter != null) {
			adapter.release();
		}

		adapter = null;
		loadMoreHelper = null;
		typeJobAction = null;
		scrollListener = null;
		MainApp.configProvider.release(this);
	}

	@Override
	public void refresh() {
		// The flag is set before reloading so that, if the view does not exist yet or the
		// fragment is not resumed, it survives and onResume performs the reload later.
		// reloadFirstPage clears it only once it actually requests.
		markContentUpdated();
		reloadFirstPage();
	}

	/**
	 * Returns early when there is no view or the fragment is not resumed, leaving updateContent
	 * set for onResume. Otherwise it clears the flag, shows the spinner and requests page 1,
	 * replacing the rows.
	 */
	private void reloadFirstPage() {
		if (getView() == null || !isResumed()) {
			return;
		}

		clearContentUpdated();
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils2
				.findView((ViewGroup) getView(), R.id.swipe_refresh_layout);
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(true);
			refreshLayout.setEnabled(false);
		}
		page = 1;
		requestJobList(new ParamMap.ParamMapBuilder().put("page",
				String.valueOf(page)).build(), true);
	}

	/**
	 * Zeroes the animator durations and turns off change animations before removing the animator.
	 * The SimpleItemAnimator cast needs the default animator to be present, and after
	 * setItemAnimator(null), getItemAnimator returns null.
	 */
	public void disableItemAnimations(RecyclerView recyclerView) {
		recyclerView.getItemAnimator().setChangeDuration(0L);
		recyclerView.getItemAnimator().setMoveDuration(0L);
		recyclerView.getItemAnimator().setAddDuration(0L);
		recyclerView.getItemAnimator().setRemoveDuration(0L);
		((SimpleItemAnimator) recyclerView.getItemAnimator())
				.setSupportsChangeAnimations(false);
		recyclerView.setItemAnimator(null);
	}

	/**
	 * Every view type gets span 1, which matches the single span set in setupRecyclerView.
	 */
	public static class SpanSizeLookup {
		public int getSpanSize(int adapterType) {
			switch (adapterType) {
			default:
				return 1;
			}
		}
	}
}
